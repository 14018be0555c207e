/*
 * Stores and reads the single push-notification switch in SharedPreferences, under the key
 * push_notifications, for the settings presenter.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.content.SharedPreferences;

import com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISettingsInteractorProxy;

public class SettingsInteractor extends AbsInteractor<ISettingsInteractorProxy>
        implements ISettingsInteractor {

    private SharedPreferences sharedPreferences;

    public SettingsInteractor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void enablePushNotifications() {
        // commit writes synchronously, so the new value is stored by the time the call returns.
        sharedPreferences.edit()
                .putBoolean("push_notifications", true)
                .commit();
    }

    @Override
    public void disablePushNotifications() {
        sharedPreferences.edit()
                .putBoolean("push_notifications", false)
                .commit();
    }

    @Override
    public boolean isEnabledPushNotifications() {
        // Notifications count as enabled until they are first turned off, because the default here
        // is true.
        return sharedPreferences.getBoolean("push_notifications", true);
    }

}
