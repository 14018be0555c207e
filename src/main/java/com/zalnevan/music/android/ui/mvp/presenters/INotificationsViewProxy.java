/*
 * View-side call to show notifications; its signature matches the interactor-side one, so a
 * presenter implementing both has a single method.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ZalneVanNotification;

import java.util.List;

public interface INotificationsViewProxy extends IBaseViewProxy {
    void showNotifications(List<ZalneVanNotification.Base> notifications);
}
