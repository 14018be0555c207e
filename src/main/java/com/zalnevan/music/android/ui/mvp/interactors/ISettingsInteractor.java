/*
 * Push-notification settings: one boolean query plus separate enable and disable calls instead of
 * a single setter.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.ui.mvp.presenters.ISettingsInteractorProxy;

public interface ISettingsInteractor extends IBaseInteractor<ISettingsInteractorProxy> {
    boolean isEnabledPushNotifications();
    void disablePushNotifications();
    void enablePushNotifications();
}
