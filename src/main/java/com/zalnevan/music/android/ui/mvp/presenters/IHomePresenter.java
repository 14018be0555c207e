/*
 * Home presenter joining both sides, adding a request for notifications and a call that shows the
 * fetched list.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ZalneVanNotification;

import java.util.List;

public interface IHomePresenter extends IHomeViewProxy, IHomeInteractorProxy {
    public void requestNotifications();
    public void showNotifications(List<ZalneVanNotification.Base> notifications);
}
