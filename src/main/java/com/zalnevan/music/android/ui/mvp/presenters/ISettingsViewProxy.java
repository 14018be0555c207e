package com.zalnevan.music.android.ui.mvp.presenters;

/**
 * Calls made by the settings view on its presenter.
 */
public interface ISettingsViewProxy extends IBaseViewProxy {
    public boolean isEnabledPushNotifications();

    public void enablePushNotifications();

    public void disablePushNotifications();
}
