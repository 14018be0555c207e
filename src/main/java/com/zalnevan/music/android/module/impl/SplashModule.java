/*
 * Declares the Dagger 1 module for the splash screen. It holds the SplashFragment as the view,
 * builds a SplashInteractor from application-wide services, and builds a SplashPresenter joining
 * the two. Because the module is incomplete and added to FragmentModule, the context, profile, bus
 * and analytics arguments must come from that parent graph.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.module.ForApplication;
import com.zalnevan.music.android.ui.fragments.SplashFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ISplashInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.SplashInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.SplashPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISplashView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = FragmentModule.class,
        complete = false,
        library = true,
        injects = {
                SplashFragment.class,
        }
)
public class SplashModule {

    private static final String TAG = SplashModule.class.getCanonicalName();
    private static final boolean DEBUG = true;

    private ISplashView mView;

    // The fragment passed here is the only ISplashView this module provides, so each module
    // instance is tied to one fragment.
    public SplashModule(SplashFragment view) {
        mView = view;
    }

    @Provides @Singleton
    public ISplashInteractor provideInteractor(@ForApplication Context appContext, IActiveUserProfile activeUserProfile, RESTBus restBus, IAnalytics analytics) {
        return new SplashInteractor(appContext,  activeUserProfile, restBus, analytics);
    }

    @Provides @Singleton
    public ISplashView provideView() {
        return mView;
    }

    // Singleton scope means each graph built with this module creates one presenter, wired to the
    // stored fragment and the single interactor.
    @Provides @Singleton
    public IBaseViewProxy providePresenter(ISplashView view, ISplashInteractor interactor, IAnalytics analytics) {
        return new SplashPresenter(view, interactor, analytics);
    }
}
