/*
 * Declares the Dagger 1 providers for the venue search screen around one SearchVenuesFragment
 * passed to the constructor. The fragment fills three roles: it is returned as itself, as
 * ISearchVenuesView and, through provideListener, as the adapter's listener. The interactor, view
 * and presenter are singletons in the graph this module is added to, while the fragment, layout
 * manager, listener and adapter bindings are resolved anew on each request. OkHttpClient, Gson,
 * the image loader and the ForActivity Context must come from the graph this module is added to,
 * so the module is marked incomplete.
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
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.fragments.SearchVenuesFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.SearchVenuesInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.SearchVenuesPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView;
import com.zalnevan.music.android.ui.widget.SearchVenuesAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * library = true lets providers go unused without an error, and injects lists the classes that may
 * be field-injected from this graph.
 */
@Module(complete = false, library = true, addsTo = FragmentModule.class,
        injects = { SearchVenuesFragment.class, SearchVenuesFragment.ViewHolder.class })
public class SearchVenuesModule {

    private static final boolean DEBUG = false;

    private static final String TAG = SearchVenuesModule.class.getCanonicalName();

    private ISearchVenuesView mView;
    private SearchVenuesFragment mFragment;

    // The fragment's declared type must implement ISearchVenuesView and
    // SearchVenuesAdapter.Listener, since provideView and provideListener return it as those
    // types.
    public SearchVenuesModule(SearchVenuesFragment iView) {
        mFragment = iView;
    }

    @Provides
    public SearchVenuesFragment provideFragment() {
        return mFragment;
    }

    @Provides
    @Singleton
    public ISearchVenuesInteractor provideInteractor(OkHttpClient okHttpClient,
            IModelObjectCache<SHMusic.AutoSuggest, String> cache,
            Gson gson, IActiveUserProfile activeUserProfile,
            Favorites favorites, SharedPreferences sharedPreferences) {
        return new SearchVenuesInteractor(okHttpClient, cache, gson, activeUserProfile, favorites,
                sharedPreferences);
    }

    @Provides
    @Singleton
    public ISearchVenuesView provideView() {
        // Returns the same fragment instance as provideFragment, typed as the view interface.
        return mFragment;
    }

    @Provides
    @Singleton
    public IBaseViewProxy providePresenter(ISearchVenuesView view,
                                           ISearchVenuesInteractor interactor) {
        return new SearchVenuesPresenter(view, interactor);
    }

    @Provides
    public RecyclerView.LayoutManager provideLayoutManager(@ForActivity Context context) {
        // Vertical orientation and not reversed, so items run top to bottom.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Provides
    SearchVenuesAdapter.Listener provideListener(SearchVenuesFragment fragment) {
        // Takes the fragment from the graph rather than mFragment; both resolve to the same
        // object.
        return fragment;
    }

    @Provides
    public SearchVenuesAdapter provideAdapter(@ForActivity Context context, IImageLoader loader,
                                              SearchVenuesAdapter.Listener listener) {
        // R.layout.search_list_item is the row layout passed to the adapter.
        return new SearchVenuesAdapter(context, loader, R.layout.search_list_item, listener);
    }
}
