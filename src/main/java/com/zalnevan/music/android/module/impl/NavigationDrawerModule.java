/*
 * Supplies the navigation drawer's interactor, view and presenter to a graph laid over
 * FragmentModule. The fragment passed in is itself the view. The presenter is built from that view
 * and from an interactor made from the application and the active user profile. All three methods
 * are @Singleton, so the graph builds each object once and shares it.
 */
package com.zalnevan.music.android.module.impl;

import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.fragments.NavigationDrawerFragment;
import com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.NavigationDrawerInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.NavigationDrawerPresenter;
import com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Laid over FragmentModule. ZalneVanApplication, IActiveUserProfile, IAnalytics and IImageLoader
 * (for the ViewHolder) come from the parent graphs.
 */
@Module(complete = false, library = true, addsTo = FragmentModule.class,
        injects = { NavigationDrawerFragment.class, NavigationDrawerFragment.ViewHolder.class })
public class NavigationDrawerModule {

    // Set once in the constructor. Because provideView returns this field, each fragment needs its
    // own module and graph to act as its own view.
    private INavigationDrawerView mView;

    public NavigationDrawerModule(NavigationDrawerFragment fragment) {
        mView = fragment;
    }

    @Provides @Singleton
    public INavigationDrawerInteractor provideInteractor(ZalneVanApplication application, IActiveUserProfile profile) {
        // Both arguments are resolved from the parent graphs, not from this module.
        return new NavigationDrawerInteractor(application, profile);
    }

    @Provides @Singleton
    public INavigationDrawerView provideView() {
        return mView;
    }

    @Provides @Singleton
    public IBaseViewProxy providePresenter(INavigationDrawerView view, INavigationDrawerInteractor interactor) {
        // The presenter is bound as IBaseViewProxy, so that is the type NavigationDrawerFragment
        // must ask for.
        return new NavigationDrawerPresenter(view, interactor);
    }
}
