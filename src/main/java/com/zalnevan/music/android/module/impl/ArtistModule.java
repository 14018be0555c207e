/*
 * Dagger 1 module for the artist screen, added onto the FragmentModule graph, whose provisions are
 * injected into ArtistFragment. It supplies the artist view, an interactor and presenter, the four
 * card controllers and the recommended events list pieces. The view given to the constructor also
 * serves as the Fragment and as every card listener. That one object must therefore be a Fragment
 * that implements all four listener interfaces. Interactor, view and presenter are singletons;
 * cards, adapter and layout manager are created anew on each request. Context, buses, caches,
 * favorites, profile, image loader and analytics are not provided here and must come from
 * elsewhere in the graph.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.fragments.ArtistFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IArtistInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.ArtistInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.ArtistPresenter;
import com.zalnevan.music.android.ui.mvp.views.IArtistView;
import com.zalnevan.music.android.ui.widget.RecommendedEventAdapter;
import com.zalnevan.music.android.ui.widget.card.ArtistDescriptionCardController;
import com.zalnevan.music.android.ui.widget.card.ProblemsCardController;
import com.zalnevan.music.android.ui.widget.card.RecommendedCardController;
import com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController;

import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

/**
 * complete=false lets parameters such as RESTBus go unresolved within this module. library=true
 * allows provisions that nothing injects.
 */
@dagger.Module(addsTo = FragmentModule.class, injects = ArtistFragment.class, complete= false, library=true)
public class ArtistModule {
    private static final String TAG = EventModule.class.getCanonicalName();
    private static final boolean DEBUG = true;

    /**
     * Both fields refer to the same object passed to the constructor, seen through two types.
     */
    private IArtistView mView;
    private Fragment mFragment;

    public ArtistModule(IArtistView view) {
        this.mView = view;
        // Throws ClassCastException at construction time if the view is not a Fragment.
        this.mFragment = (Fragment) mView;
    }

    @Provides
    @Singleton
    public IArtistInteractor provideInteractor(RESTBus bus, EventBus eventBus, IModelObjectCache<Artist,String> gson, IModelObjectCache<EventCompact, String> eventCompactCache, Favorites favorite, IActiveUserProfile activeUserProfile){
        return new ArtistInteractor(bus, gson, eventCompactCache, favorite, activeUserProfile);
    }

    @Provides
    @Singleton
    public IArtistView provideView() {
        // Returns the constructor's view, not a new object.
        return mView;
    }

    @Provides @Singleton
    public IBaseViewProxy providePresenter(IArtistView view, IArtistInteractor interactor) {
        return new ArtistPresenter(view, interactor);
    }

    @Provides
    public UpcomingArtistEventsCardController.OnEventListener provideEventListener() {
        // The cast is checked on each call and throws ClassCastException if the fragment does not
        // implement this listener.
        return (UpcomingArtistEventsCardController.OnEventListener)mFragment;
    }

    @Provides
    public RecommendedCardController.OnEventListener provideRecommendedListener() {
        return (RecommendedCardController.OnEventListener)mFragment;
    }

    @Provides
    public ArtistDescriptionCardController.OnArtistDescriptionListener provideArtistDescriptionListener() {
        return (ArtistDescriptionCardController.OnArtistDescriptionListener)mFragment;
    }

    @Provides
    public ProblemsCardController.OnProblemListener provideProblemListener() {
        return (ProblemsCardController.OnProblemListener)mFragment;
    }

    /**
     * A new controller on each request, wired with the activity context, the fragment as listener
     * and analytics, plus three fixed integer arguments.
     */
    @Provides
    public ArtistDescriptionCardController provideArtistDescriptionCardController(@ForActivity Context context,
            ArtistDescriptionCardController.OnArtistDescriptionListener listener, IAnalytics analytics) {
        return new ArtistDescriptionCardController(context, listener, Integer.MAX_VALUE, 3, 3, analytics);
    }

    @Provides
    public UpcomingArtistEventsCardController provideUpcomingArtistEventsCardController(@ForActivity Context context,
            UpcomingArtistEventsCardController.OnEventListener listener) {
        return new UpcomingArtistEventsCardController(context, listener);
    }

    @Provides
    public RecommendedCardController provideRecommendedController(@ForActivity Context context,
            IImageLoader imageLoader, RecommendedCardController.OnEventListener listener) {
        return new RecommendedCardController(context, imageLoader, listener);
    }

    @Provides
    public RecyclerView.LayoutManager provideRecommendedLayoutManager(@ForActivity Context context) {
        // HORIZONTAL with reverseLayout false lays the recommended items out in one
        // sideways-scrolling row, in adapter order.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Provides
    public RecommendedEventAdapter provideRecommendedEventsAdapter(@ForActivity Context context, IImageLoader imageLoader){
        // Passes the card_event_small layout resource along with the context and image loader.
        return new RecommendedEventAdapter(context, imageLoader,R.layout.card_event_small);
    }

    @Provides
    public ProblemsCardController provideProblemCardController(@ForActivity Context context,
            ProblemsCardController.OnProblemListener listener) {
        // The fragment, by way of the problem listener binding, receives this card's callbacks.
        return new ProblemsCardController(context, listener);
    }
}
