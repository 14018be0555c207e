/*
 * Turns push notifications on or off through the interactor and logs each change as an analytics
 * tap event; the current setting is read back from the interactor.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISettingsPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISettingsView;

public class SettingsPresenter extends AbsBasePresenter<ISettingsView, ISettingsInteractor> implements ISettingsPresenter{

    /**
     * Supplied by the constructor and used only for the two push-notification tap events.
     */
    private IAnalytics mAnalytics;

    public SettingsPresenter(ISettingsView view, ISettingsInteractor interactor, IAnalytics analytics) {
        super(view, interactor);
        mAnalytics = analytics;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void enablePushNotifications() {
        // The interactor is updated before the tap is logged, and disablePushNotifications keeps
        // the same order.
        getInteractor().enablePushNotifications();
        mAnalytics.tapSettingsPgNotOn();
    }

    @Override
    public void disablePushNotifications() {
        getInteractor().disablePushNotifications();
        mAnalytics.tapSettingsPgNotOff();
    }

    @Override
    public boolean isEnabledPushNotifications() {
        return getInteractor().isEnabledPushNotifications();
    }
}
