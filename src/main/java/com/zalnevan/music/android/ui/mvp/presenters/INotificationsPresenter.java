/*
 * Notifications presenter joining both sides and adding calls to fetch notifications, mark one
 * read or a list seen, read the user's locations, toggle per-location notification wishes and
 * finalize those changes.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;

import java.util.List;

public interface INotificationsPresenter extends INotificationsInteractorProxy, INotificationsViewProxy {
    public void requestNotifications();
    public void setAlreadyRead(ZalneVanNotification.Base notification);
    public List<ModelUserProfile.ModelLocation> getUserLocations();
    public void setAlreadySeen(List<ZalneVanNotification.Base> notif);
    public void finalizeWantsNotificationsChanges();
    public void handleWantsNotifications(ModelUserProfile.ModelLocation location, boolean enable);
}
