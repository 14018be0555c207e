/*
 * Marker view bound to ISettingsViewProxy, with no methods beyond IBaseView.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.ui.mvp.presenters.ISettingsViewProxy;

public interface ISettingsView extends IBaseView<ISettingsViewProxy>{
}
