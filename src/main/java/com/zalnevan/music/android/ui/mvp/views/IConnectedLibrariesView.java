/*
 * Marker view bound to IConnectedLibrariesViewProxy, adding no methods beyond IBaseView.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.ui.mvp.presenters.IConnectedLibrariesViewProxy;

public interface IConnectedLibrariesView extends IBaseView<IConnectedLibrariesViewProxy> {
}
