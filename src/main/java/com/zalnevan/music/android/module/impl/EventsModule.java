/*
 * Supplies the events screen's objects to Dagger, built around one EventsFragment. The fragment
 * doubles as the view and as the adapter, Spotify and ticket listeners. The interactor, presenter,
 * adapter, layout manager and ticket controller are built from dependencies in the graph. The
 * interactor, view and presenter are singletons within the graph, while the other bindings are
 * built on each request. The adapter is also kept in a field so that the header decoration built
 * later wraps that same adapter.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.fragments.EventsFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IEventsInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.EventsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.EventsPresenter;
import com.zalnevan.music.android.ui.mvp.views.IEventsView;
import com.zalnevan.music.android.ui.widget.EventsAdapter;
import com.zalnevan.music.android.ui.widget.card.TicketsModalCardController;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@Module(injects = {
		EventsFragment.class,
        EventsFragment.EventsViewHolder.class
}, complete = false, library = true, addsTo = FragmentModule.class)
public class EventsModule {
    private static final boolean DEBUG = true;
    private static final String TAG = EventsModule.class.getCanonicalName();

    // Set by each provideEventsAdapter call and read by provideHeadersDecorator; it stays null
    // until an adapter has been provided.
    private EventsAdapter mAdapter;
    private EventsFragment mFragment;
    private IEventsView mView;

    // The fragment must implement IEventsView, and it is also returned as the adapter, Spotify and
    // ticket listeners.
    public EventsModule(EventsFragment fragment) {
        mFragment = fragment;
        mView = fragment;
    }

    // Opens the private preferences file through the fragment's context, so the fragment must have
    // a context when the interactor is first requested.
    @Provides @Singleton public IEventsInteractor provideProvider(RESTBus bus, IActiveUserProfile profile,
            IModelCache<ArrayList<String>, EventsRestRequest> idCache,
            IModelObjectCache<EventCompact, String> objectCache, Favorites favorites, IAnalytics analytics) {
        return new EventsInteractor(bus, profile, idCache, objectCache, favorites,
                mFragment.getContext().getSharedPreferences("zalnevan_prefs", Context.MODE_PRIVATE),
                analytics);
    }

    // Returns the fragment stored by the constructor.
    @Provides @Singleton public IEventsView provideView() {
        return mView;
    }

    @Provides @Singleton public IBaseViewProxy providePresenter(IEventsView view, IEventsInteractor interactor) {
        return new EventsPresenter(view, interactor);
    }

    @Provides public EventsAdapter.Listener provideListener(@ForActivity Context context) {
        return mFragment;
    }

    @Provides public EventsAdapter.SpotifyListener providesSpotifyListener(@ForActivity Context context) {
        return mFragment;
    }

    @Provides public EventsAdapter provideEventsAdapter(@ForActivity Context context, IImageLoader loader, Favorites favorites,
            EventsAdapter.Listener listener, EventsAdapter.SpotifyListener spotifyListener) {
       // Passes the placeholder drawable plus two row layouts, event_list_item and
       // event_list_spotify, alongside the two listeners.
       mAdapter = new EventsAdapter(context, loader, favorites, R.drawable.placeholder, listener,
               R.layout.event_list_item, spotifyListener, R.layout.event_list_spotify);
        return mAdapter;
    }

    @Provides public RecyclerView.LayoutManager provideLayoutManager(@ForActivity Context context) {
        // A vertical list that is not reversed.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Provides public StickyRecyclerHeadersDecoration provideHeadersDecorator() {
        // Wraps whichever adapter provideEventsAdapter built last, so the adapter must be
        // requested before this decoration.
        return new StickyRecyclerHeadersDecoration(mAdapter);
    }

    @Provides public RecyclerView.ItemDecoration getItemDecoration(@ForActivity Context context) {
        return null;
    }

    @Provides public TicketsModalCardController.OnTicketModalListener provideTicketListener() {
        return mFragment;
    }

    @Provides public TicketsModalCardController provideTicketsModalCardController(@ForActivity Context context,
            TicketsModalCardController.OnTicketModalListener listener, IAnalytics analytics) {
        // A new controller on every call, since this method carries no @Singleton.
        return new TicketsModalCardController(context, listener, analytics);
    }
}
