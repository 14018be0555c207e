/*
 * Supplies the event screen's dependencies from one module instance per view, which holds that
 * view and the same object as a Fragment. Its provider methods hand out the view, a singleton
 * interactor built from shared caches and services, a singleton presenter joining view and
 * interactor, and card controllers whose listeners are that fragment cast to each listener
 * interface. What it does not provide itself, such as the ForActivity Context, IImageLoader,
 * RESTBus and the caches, must come from the FragmentModule graph this module is added to.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.data.EventDetailRestRequest;
import com.zalnevan.music.android.data.RecommendedEventsForEventRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.fragments.EventFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IEventInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.EventInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.EventPresenter;
import com.zalnevan.music.android.ui.mvp.views.IEventView;
import com.zalnevan.music.android.ui.widget.card.ArtistCardController;
import com.zalnevan.music.android.ui.widget.card.ArtistsCardController;
import com.zalnevan.music.android.ui.widget.card.ProblemsCardController;
import com.zalnevan.music.android.ui.widget.card.RecommendedCardController;
import com.zalnevan.music.android.ui.widget.card.TicketsCardController;
import com.zalnevan.music.android.ui.widget.card.VenueCardController;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

/**
 * complete false lets those dependencies stay unmet here; library true lets bindings go unused by
 * EventFragment and its ViewHolder.
 */
@Module(
        library = true,
        complete = false,
        injects = {
                EventFragment.class,
                EventFragment.ViewHolder.class
        },
        addsTo = FragmentModule.class
)
public class EventModule {
    private static final boolean DEBUG = true;
    private static final String TAG = EventModule.class.getCanonicalName();

    private IEventView mView;
    private Fragment mFragment;

    // The view must also be a Fragment, or the cast throws ClassCastException here, before any
    // binding is built.
    public EventModule(IEventView view) {
        mView = view;
        mFragment = (Fragment)view;
    }

    @Provides
    @Singleton
    public IEventInteractor provideInteractor(RESTBus restBus, IActiveUserProfile activeUserProfile,
                                              IModelCache<Event,EventDetailRestRequest> eventCache,
                                              IModelCache<ArrayList<EventCompact>, RecommendedEventsForEventRequest> recommendedEventsCache,
                                              IModelObjectCache<EventCompact, String> eventCompactCache,
                                              Favorites favorites,
                                              IAnalytics analytics) {
        // Singleton, so every injectee in this graph shares one interactor and, through it, the
        // same caches, favorites and analytics.
        return new EventInteractor(restBus, activeUserProfile, eventCache, recommendedEventsCache, eventCompactCache, favorites, analytics);
    }

    @Provides
    @Singleton
    public IEventView provideView() {
        return mView;
    }

    @Provides
    @Singleton
    public IBaseViewProxy providePresenter(IEventView view, IEventInteractor interactor) {
        // Receives the singleton view and interactor through the graph, so the presenter works
        // with the view this module was built with.
        return new EventPresenter(view, interactor);
    }

    @Provides
    public ArtistCardController.OnArtistListener provideArtistListener() {
        // The fragment must implement each listener interface provided here; a missing one shows
        // up as ClassCastException only when that listener or its controller is first requested.
        return (ArtistCardController.OnArtistListener)mFragment;
    }

    @Provides
    public ArtistsCardController.OnArtistListener provideArtistsListener() {
        return (ArtistsCardController.OnArtistListener)mFragment;
    }

    @Provides
    public VenueCardController.OnVenueListener provideVenueListener() {
        return (VenueCardController.OnVenueListener)mFragment;
    }

    @Provides
    public TicketsCardController.OnTicketListener provideTicketListener() {
        return (TicketsCardController.OnTicketListener)mFragment;
    }

    @Provides
    public RecommendedCardController.OnEventListener provideRecommendedListener() {
        return (RecommendedCardController.OnEventListener)mFragment;
    }

    @Provides
    public ProblemsCardController.OnProblemListener provideProblemsListener() {
        return (ProblemsCardController.OnProblemListener)mFragment;
    }

    @Provides
    public ArtistCardController provideArtistCardController(@ForActivity Context context, IImageLoader imageLoader, ArtistCardController.OnArtistListener listener) {
        // Not singleton: each injection point gets its own controller, and all of them share the
        // one fragment as listener.
        return new ArtistCardController(context,imageLoader,listener);
    }

    @Provides
    public ArtistsCardController provideArtistsCardController(@ForActivity Context context, IImageLoader imageLoader, ArtistsCardController.OnArtistListener listener) {
        return new ArtistsCardController(context,imageLoader,3,listener);
    }

    @Provides
    public VenueCardController provideVenueCardController(@ForActivity Context context, IActiveUserProfile activeUserProfile, IImageLoader imageLoader, VenueCardController.OnVenueListener listener) {
        return new VenueCardController(context, 3, activeUserProfile, imageLoader, listener);
    }

    @Provides
    public TicketsCardController provideTicketsCardController(@ForActivity Context context, TicketsCardController.OnTicketListener listener, IAnalytics analytics) {
        return new TicketsCardController(context,listener, analytics);
    }

    @Provides
    public RecommendedCardController provideRecommendedController(@ForActivity Context context, IImageLoader imageLoader, RecommendedCardController.OnEventListener listener) {
        return new RecommendedCardController(context,imageLoader,listener);
    }

    @Provides
    public ProblemsCardController provideProblemsController(@ForActivity Context context, ProblemsCardController.OnProblemListener listener) {
        // Context comes from the parent graph under the ForActivity qualifier, not from the
        // fragment held here.
        return new ProblemsCardController(context, listener);
    }
}
