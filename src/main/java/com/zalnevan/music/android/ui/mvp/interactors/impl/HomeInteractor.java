/*
 * Gives the home presenter the notifications held in the notification cache; nothing is fetched
 * over the bus here.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.ui.fragments.AbsFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IHomeInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IHomePresenter;

import android.util.Log;

import java.util.List;

public class HomeInteractor extends BusInteractor<IHomePresenter> implements IHomeInteractor {

    private final IModelObjectCache<ZalneVanNotification.Base, String> mNotificationCache;

    RESTBus mBus;

    IActiveUserProfile
            mActiveUserProfile;

    public HomeInteractor(RESTBus bus, IActiveUserProfile iActiveUserProfile, IModelObjectCache<ZalneVanNotification.Base, String> cache) {
        mActiveUserProfile = iActiveUserProfile;
        mBus = bus;
        mNotificationCache = cache;
    }

    @Override
    public void requestNotifications() {

        List<ZalneVanNotification.Base> notifications;

        try {
            // Any failure reading the cache, including errors as well as exceptions, is logged,
            // and the presenter then receives null instead of a list. showNotifications must
            // therefore accept null.
            notifications = mNotificationCache.asList();
        } catch (Throwable e) {
            Log.e("HomeInteractor", "Failed to read notification cache", e);
            notifications = null;
        }
        getPresenter().showNotifications(notifications);
    }

    public void onEventMainThread(AbsFragment.DummyEvent event) {

    }
}
