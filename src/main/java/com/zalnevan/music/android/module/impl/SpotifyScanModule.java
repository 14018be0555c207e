/*
 * Declares the Dagger 1 module for the Spotify scan screen. It keeps the SpotifyScanFragment as
 * the view, creates a SpotifyScanInteractor from application services, and creates a
 * SpotifyScanPresenter that links view and interactor. Since it is incomplete and added to
 * FragmentModule, context, active profile, bus and analytics must be bound in that parent graph.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.module.ForApplication;
import com.zalnevan.music.android.ui.fragments.SpotifyScanFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ISpotifyScanInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.SpotifyScanInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.SpotifyScanPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISpotifyScanView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = FragmentModule.class,
        complete = false,
        library = true,
        injects = {
                SpotifyScanFragment.class,
        }
)
public class SpotifyScanModule {

    private static final String TAG = SpotifyScanModule.class.getCanonicalName();
    
    private ISpotifyScanView mView;
    // Stores the fragment as the view, so provideView returns this exact instance and the module
    // belongs to one fragment.
    public SpotifyScanModule(SpotifyScanFragment view) {
        mView = view;
    }

    @Provides @Singleton
    public ISpotifyScanInteractor provideInteractor(@ForApplication Context appContext, IActiveUserProfile activeUserProfile, RESTBus restBus, IAnalytics analytics) {
        return new SpotifyScanInteractor(appContext,  activeUserProfile, restBus, analytics);
    }

    @Provides @Singleton
    public ISpotifyScanView provideView() {
        return mView;
    }

    // As a singleton, the presenter is built once per graph, using the stored fragment and the
    // single interactor instance.
    @Provides @Singleton
    public IBaseViewProxy providePresenter(ISpotifyScanView view, ISpotifyScanInteractor interactor, IAnalytics analytics) {
        return new SpotifyScanPresenter(view, interactor, analytics);
    }

}
