/*
 * Callbacks to show a list of notifications or delete notifications by one or more ids passed as
 * varargs.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ZalneVanNotification;

import java.util.List;

public interface INotificationsInteractorProxy extends IBaseInteractorProxy {

    void showNotifications(List<ZalneVanNotification.Base> notifications);
    void deleteNotification(Long... ids);
}
