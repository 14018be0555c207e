/*
 * Loads the user's notifications into the view and reports the user's actions on them back to the
 * interactor. requestNotifications shows the loading state, which is cleared only in
 * showNotifications when a non-empty list arrives. Seen and read marks are sent per notification
 * by concrete type. Per-location notification preferences are passed one by one before a separate
 * finalize call.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter;
import com.zalnevan.music.android.ui.mvp.views.INotificationsView;

import java.util.List;

/**
 * Presenter of the Notifications view. This class manages of updating the interactor with any event
 * back-end related, and the UI elements after the interactor receives any update from back-end.
 * The presenter is related to 1 view, and 1 interactor.
 */
public class NotificationsPresenter extends AbsBasePresenter<INotificationsView, INotificationsInteractor>
        implements INotificationsPresenter {

    public NotificationsPresenter(INotificationsView view, INotificationsInteractor provider) {
        super(view, provider);
    }

    @Override
    public void requestNotifications() {
        getView().showLoading();
        getInteractor().showNotifications();
    }

    @Override
    public List<ModelUserProfile.ModelLocation> getUserLocations() {
        return getInteractor().getUserLocations();
    }

    @Override
    public void setAlreadySeen(List<ZalneVanNotification.Base> notifications) {
        // A null list is ignored. Each item is tested against both concrete types so that the cast
        // selects the matching interactor overload; items of any other subtype are skipped
        // unmarked.
        if (notifications != null) {
            for (ZalneVanNotification.Base n : notifications) {
                if (n instanceof ZalneVanNotification.EventNotification) {
                    getInteractor().markNotificationAlreadySeen((ZalneVanNotification.EventNotification) n);
                }
                if (n instanceof ZalneVanNotification.URLNotification) {
                    getInteractor().markNotificationAlreadySeen((ZalneVanNotification.URLNotification) n);
                }
            }
        }
    }

    @Override
    public void setAlreadyRead(ZalneVanNotification.Base notification) {
        if (notification!= null) {
            // Same type dispatch as setAlreadySeen, for a single notification; null and other
            // subtypes do nothing.
            if (notification instanceof ZalneVanNotification.EventNotification) {
                getInteractor().markNotificationAlreadyRead((ZalneVanNotification.EventNotification) notification);
            }
            if (notification instanceof ZalneVanNotification.URLNotification) {
                getInteractor().markNotificationAlreadyRead((ZalneVanNotification.URLNotification) notification);
            }
        }
    }

    @Override
    public void handleWantsNotifications(ModelUserProfile.ModelLocation location, boolean isPressed) {
        getInteractor().handleWantsNotifications(location, isPressed);
    }

    @Override
    public void finalizeWantsNotificationsChanges() {
        getInteractor().finalizeWantsNotificationsChanges();
    }

    @Override
    public void showNotifications(List<ZalneVanNotification.Base> notifications) {
        // Null and empty lists both go to showError; hideLoading is called only when there are
        // notifications to show.
        if (notifications == null || notifications.size() == 0) {
            getView().showError();
        } else {
            getView().hideLoading();
            getView().showNotifications(notifications);
        }
    }

    @Override
    public void deleteNotification(Long... ids) {
        // The ids are passed on as the varargs array, so a call with no ids sends an empty array.
        getInteractor().deleteNotification(ids);
    }
}
