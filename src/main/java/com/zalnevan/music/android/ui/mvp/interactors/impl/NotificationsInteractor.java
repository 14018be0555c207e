/*
 * Connects the notifications screen to a cache of notifications keyed by timestamp strings and to
 * the active user profile. start shows the cached list. Marking a notification seen or read builds
 * a copy with those flags set and stores it under the same key, replacing the old entry, and
 * deleting clears entries by key. Per-location notification choices are set on the profile by
 * handleWantsNotifications and reach the server only when finalizeWantsNotificationsChanges
 * uploads the profile.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.util.Log;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.INotificationsInteractorProxy;

import java.util.List;

public class NotificationsInteractor extends AbsInteractor<INotificationsInteractorProxy>
        implements INotificationsInteractor{

    private static final String TAG = NotificationsInteractor.class.getCanonicalName();
    /**
     * Keys are Long.toString of a notification's timestamp, so 1700 becomes "1700"; the mark and
     * delete methods build keys the same way in order to hit an existing entry.
     */
    private final IModelObjectCache<ZalneVanNotification.Base, String> mNotificationCache;
    private IActiveUserProfile mProfile;

    public NotificationsInteractor(IModelObjectCache<ZalneVanNotification.Base, String> cache,
                                   IActiveUserProfile profile) {
        mNotificationCache = cache;
        mProfile = profile;
    }

    @Override
    public void showNotifications() {
        // Any Throwable while reading the cache or showing the list is logged, and the presenter
        // then receives null instead of a list.
        try {
            List<ZalneVanNotification.Base> notifications = mNotificationCache.asList();
            getPresenter().showNotifications(notifications);
        }
        catch (Throwable e){
            Log.e(TAG, "Unable to show notifications", e);
            getPresenter().showNotifications(null);
        }
    }

    @Override
    public void deleteNotification(Long... timestamps){
        // Each timestamp becomes its string key; an empty call clears nothing, and a null element
        // throws on toString.
        for(Long stamp : timestamps){
            mNotificationCache.clearObject(stamp.toString());
        }
    }

    @Override
    public List<ModelUserProfile.ModelLocation> getUserLocations() {
        return mProfile.getAllLocations();
    }

    @Override
    public void handleWantsNotifications(ModelUserProfile.ModelLocation location,
                                         boolean wantNotifications) {
        mProfile.setNotifiable(location, wantNotifications);
    }

    @Override
    public void finalizeWantsNotificationsChanges() {
        mProfile.uploadProfileToServer();
    }

    @Override
    public void markNotificationAlreadySeen(ZalneVanNotification.URLNotification n) {
        // Copies n through from(), then sets seen to true and carries the read flag over from n.
        ZalneVanNotification.URLNotification notification = new ZalneVanNotification.URLNotification.Builder()
                .from(n)
                .setHasBeenSeen(true)
                .setHasBeenRead(n.mHasBeenRead)
                .build();
        // Uses the same timestamp key as the original, so the update replaces that entry instead
        // of adding a second one.
        mNotificationCache.putObject(Long.toString(notification.mTimeStamp), notification);
    }

    @Override
    public void markNotificationAlreadySeen(ZalneVanNotification.EventNotification n) {
        // The event copy is built field by field; null event and performer names become empty
        // strings, and mImageURL must be non-null because toString is called on it.
        ZalneVanNotification.EventNotification notification = new ZalneVanNotification.EventNotification.Builder()
                .setTimeStamp(n.mTimeStamp)
                .setKind(n.mKind)
                .setEventName(n.mEventName != null ? n.mEventName : "")
                .setNotificationTitle(n.mNotificationTitle)
                .setVenueName(n.mVenueName)
                .setVenueCity(n.mVenueCity)
                .setVenueState(n.mVenueState)
                .setPerformerName(n.mPerformerName != null ? n.mPerformerName : "")
                .setEventDate(n.mEventDate)
                .setEventID(n.mEventID)
                .setImageUrl(n.mImageURL.toString())
                .setHasBeenSeen(true)
                .setHasBeenRead(n.mHasBeenRead)
                .build();
        // Same timestamp key as n, so the unseen entry is overwritten.
        mNotificationCache.putObject(Long.toString(n.mTimeStamp), notification);
    }

    @Override
    public void markNotificationAlreadyRead(ZalneVanNotification.EventNotification notification) {
        // Builds the same copy as the seen variant, but with both seen and read set to true, so a
        // read notification is also marked seen.
        ZalneVanNotification.EventNotification updatedNotification = new ZalneVanNotification.EventNotification.Builder()
                .setTimeStamp(notification.mTimeStamp)
                .setKind(notification.mKind)
                .setEventName(notification.mEventName != null ? notification.mEventName : "")
                .setNotificationTitle(notification.mNotificationTitle)
                .setVenueName(notification.mVenueName)
                .setVenueCity(notification.mVenueCity)
                .setVenueState(notification.mVenueState)
                .setPerformerName(notification.mPerformerName != null ? notification.mPerformerName : "")
                .setEventDate(notification.mEventDate)
                .setEventID(notification.mEventID)
                .setImageUrl(notification.mImageURL.toString())
                .setHasBeenSeen(true)
                .setHasBeenRead(true)
                .build();

        mNotificationCache.putObject(Long.toString(notification.mTimeStamp), updatedNotification);
    }

    @Override
    public void markNotificationAlreadyRead(ZalneVanNotification.URLNotification notification) {
        // Copies the URL notification through from() with both flags set to true, then stores it
        // under the original timestamp key.
        ZalneVanNotification.URLNotification updatedNotification = new ZalneVanNotification.URLNotification.Builder()
                .from(notification)
                .setHasBeenSeen(true)
                .setHasBeenRead(true)
                .build();

        mNotificationCache.putObject(Long.toString(notification.mTimeStamp), updatedNotification);
    }

    @Override
    public void start() {
        // Starting shows the current cache contents straight away.
        showNotifications();
    }
}
