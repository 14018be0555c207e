/*
 * Marker view bound to IPerformersViewProxy, with no methods beyond IBaseView.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.ui.mvp.presenters.IPerformersViewProxy;

public interface IPerformersView extends IBaseView<IPerformersViewProxy> {
}
