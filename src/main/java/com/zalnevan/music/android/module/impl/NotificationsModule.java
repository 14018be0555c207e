/*
 * Supplies the notifications screen's interactor, view and presenter to a graph laid over
 * ActivityModule. The activity handed to the constructor is returned as the view. The interactor
 * is built from the shared notification cache and the active user profile, both taken from parent
 * graphs. The presenter joins the view and interactor. Each method is @Singleton, so one instance
 * of each is kept per graph.
 */
package com.zalnevan.music.android.module.impl;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.ui.activities.NotificationsActivity;
import com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.NotificationsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter;
import com.zalnevan.music.android.ui.mvp.presenters.impl.NotificationsPresenter;
import com.zalnevan.music.android.ui.mvp.views.INotificationsView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Laid over ActivityModule for NotificationsActivity, which is the view. The activity injects the
 * presenter as INotificationsPresenter, not as IBaseViewProxy.
 */
@Module(complete = false, library = true, addsTo = ActivityModule.class,
        injects = { NotificationsActivity.class })
public class NotificationsModule {

    // Set once in the constructor. Since provideView returns this field, each activity instance
    // needs its own module and graph.
    private INotificationsView mView;

    public NotificationsModule(NotificationsActivity activity) {
        mView = activity;
    }

    @Provides @Singleton
    public INotificationsInteractor provideInteractor(IModelObjectCache<ZalneVanNotification.Base, String> cache,
                                                      IActiveUserProfile profile) {
        // The cache is keyed by String and holds ZalneVanNotification.Base values. This exact
        // parameterised type is the key the parent graph has to bind.
        return new NotificationsInteractor(cache, profile);
    }

    @Provides @Singleton
    public INotificationsView provideView() {
        return mView;
    }

    @Provides @Singleton
    public INotificationsPresenter providePresenter(INotificationsView view, INotificationsInteractor interactor) {
        // The return type INotificationsPresenter decides the key under which the presenter is
        // bound.
        return new NotificationsPresenter(view, interactor);
    }
}
