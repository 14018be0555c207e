/*
 * Declares the Dagger providers for the event search screen, built around the SearchEventsFragment
 * passed to the constructor. That fragment is returned as itself, as the MVP view, and as the list
 * adapter's listener. The presenter joins that view with a SearchEventsInteractor. The interactor
 * is assembled from an HTTP client, bus, two caches, Gson, the active profile, favorites and
 * preferences, all supplied by the enclosing graph. View, interactor and presenter are singletons
 * per graph, while the layout manager and list adapter are rebuilt on every request.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.fragments.SearchEventsFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchEventsInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.SearchEventsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.SearchEventsPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISearchEventsView;
import com.zalnevan.music.android.ui.widget.SearchEventsAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete is false because most parameters below, such as OkHttpClient and Gson, come from the
 * FragmentModule graph this module is added to.
 */
@SuppressWarnings("UnusedDeclaration")
@Module(
        complete = false,
        library = true,
        addsTo = FragmentModule.class,
        injects = {
                SearchEventsFragment.class,
                SearchEventsFragment.ViewHolder.class
        }
)
public class SearchEventsModule {
    private static final String TAG = SearchEventsModule.class.getCanonicalName();
    private static final boolean DEBUG = false;

    // Set once in the constructor and returned by provideFragment, provideView, and, through the
    // fragment binding, provideListener.
    private SearchEventsFragment mFragment;
    private ISearchEventsView mView;

    public SearchEventsModule(SearchEventsFragment f) {
        mFragment = f;
    }

    @Provides
    public SearchEventsFragment provideFragment() {
        return mFragment;
    }

    @Provides
    @Singleton
    public ISearchEventsInteractor provideInteractor(OkHttpClient client, RESTBus bus, IModelObjectCache<SHMusic.AutoSuggest, String> cache, IModelObjectCache<EventCompact, String> eventCompactCache, Gson gson, IActiveUserProfile iActiveUserProfile, Favorites favorites, SharedPreferences sharedPreferences) {
          // Constructs the interactor directly from the eight resolved dependencies, in the same
          // order they arrive.
          return new SearchEventsInteractor(client, bus, cache, eventCompactCache, gson, iActiveUserProfile, favorites, sharedPreferences);
    }

    // Returning the fragment here requires SearchEventsFragment to implement ISearchEventsView.
    // The singleton scope hands the presenter that same fragment.
    @Provides
    @Singleton
    public ISearchEventsView provideView() { return mFragment; }

    @Provides
    @Singleton
    public IBaseViewProxy providePresenter(ISearchEventsView view, ISearchEventsInteractor interactor) { return new SearchEventsPresenter(view, interactor); }

    @Provides
    public RecyclerView.LayoutManager provideLayoutManager(@ForActivity Context context) {
        // Orientation 1 is LinearLayoutManager.VERTICAL and false disables reverse layout, giving
        // a top-to-bottom list.
        return new LinearLayoutManager(context, 1, false);
    }

    @Provides
    SearchEventsAdapter.Listener provideListener(SearchEventsFragment fragment){
        // The fragment doubles as the adapter's listener, so adapter callbacks reach the fragment
        // itself.
        return fragment;
    }

    @Provides
    public SearchEventsAdapter provideAdapter(@ForActivity Context context, IImageLoader loader, SearchEventsAdapter.Listener listener, Favorites faves){
        // Passes the search_list_item layout resource along with the activity context, image
        // loader, listener and favorites.
        return new SearchEventsAdapter(context,
                loader,
                R.layout.search_list_item,
                listener,
                faves);
    }

}
