/*
 * Notifications view contract attached to INotificationsPresenter instead of a view proxy; it
 * shows the notification list plus loading and error states.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter;

import java.util.List;

public interface INotificationsView extends IBaseView<INotificationsPresenter> {
    void showNotifications(List<ZalneVanNotification.Base> result);

    void showError();

    void showLoading();

    void hideLoading();
}
