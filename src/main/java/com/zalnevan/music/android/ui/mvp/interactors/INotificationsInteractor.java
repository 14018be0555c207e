/*
 * Notification operations bound to an INotificationsInteractorProxy. They show notifications,
 * handle per-location notification opt-in, and track read, seen and deleted state.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.ui.mvp.presenters.INotificationsInteractorProxy;

import java.util.List;

public interface INotificationsInteractor extends IBaseInteractor<INotificationsInteractorProxy> {
    void showNotifications();
    List<ModelUserProfile.ModelLocation> getUserLocations();
    void handleWantsNotifications(ModelUserProfile.ModelLocation userLocation, boolean wantNotifications);
    /**
     * Takes no arguments, so it can only apply changes that the implementation kept from earlier
     * handleWantsNotifications calls.
     */
    void finalizeWantsNotificationsChanges();
    /**
     * The read and seen markers are overloaded for URL and event notifications. Java picks the
     * overload at compile time from the argument's static type.
     */
    void markNotificationAlreadyRead(ZalneVanNotification.URLNotification urlNotification);
    void markNotificationAlreadyRead(ZalneVanNotification.EventNotification eventNotification);
    void markNotificationAlreadySeen(ZalneVanNotification.URLNotification urlNotification);
    void markNotificationAlreadySeen(ZalneVanNotification.EventNotification eventNotification);
    /**
     * A varargs of boxed Long lets callers pass one id, several ids, none, or an existing Long
     * array in a single call.
     */
    void deleteNotification(Long... notificationIds);
}
