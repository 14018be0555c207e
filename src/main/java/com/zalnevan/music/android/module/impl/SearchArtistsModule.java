/*
 * Declares how the artist-search screen's objects are built and wired for injection into the
 * fragment that owns the module. That fragment is captured in the constructor and serves as the
 * fragment, the view and the list listener. The interactor and presenter are singletons built from
 * dependencies supplied by the enclosing graph. The layout manager and list adapter are created
 * anew for each request.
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
import com.zalnevan.music.android.ui.fragments.SearchArtistsFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.SearchArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.SearchArtistsPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISearchArtistsView;
import com.zalnevan.music.android.ui.widget.SearchArtistsAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete=false is needed because the Context, image loader, HTTP client, Gson, cache, profile,
 * favorites and preferences are not provided here. They are expected from the graph this module is
 * added to.
 */
@Module(
        complete = false,
        library = true,
        addsTo = FragmentModule.class,
        injects = {
                SearchArtistsFragment.class,
                SearchArtistsFragment.ViewHolder.class
        }
)
public class SearchArtistsModule {

    private static final String TAG = SearchArtistsModule.class.getCanonicalName();
    private static final boolean DEBUG = false;

    // Assigned once in the constructor. It backs the fragment, view and listener bindings.
    private SearchArtistsFragment mFragment;
    private ISearchArtistsView mView;

    public SearchArtistsModule(SearchArtistsFragment fragment) {
        mFragment = fragment;
    }


    // Not scoped, but it always returns the same stored fragment.
    @Provides public SearchArtistsFragment provideFragment() {
        return mFragment;
    }


    // Scoped as a singleton, so the presenter and any other injection point share one interactor.
    @Provides @Singleton public ISearchArtistsInteractor provideInteractor(OkHttpClient client,
                                                                            IModelObjectCache<SHMusic.AutoSuggest, String> cache,
                                                                            Gson gson,
                                                                            IActiveUserProfile iActiveUserProfile,
                                                                            Favorites favorites,
                                                                            SharedPreferences sharedPreferences) {
        return new SearchArtistsInteractor(client, cache, gson, iActiveUserProfile, favorites, sharedPreferences);
    }

    // The fragment doubles as the view that the presenter drives.
    @Provides @Singleton public ISearchArtistsView provideView() {
        return mFragment;
    }


    @Provides @Singleton public IBaseViewProxy providePresenter(ISearchArtistsView view, ISearchArtistsInteractor interactor) {
        return new SearchArtistsPresenter(view, interactor);
    }


    // The list scrolls vertically and is not reversed (reverseLayout false).
    @Provides public RecyclerView.LayoutManager provideLayoutManager(@ForActivity Context context) {
        LinearLayoutManager mgr = new LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
        );
        return mgr;
    }

    // Returns the injected fragment, which in this module is the same object as mFragment.
    @Provides SearchArtistsAdapter.Listener provideListener(SearchArtistsFragment fragment) {
        return fragment;
    }

    @Provides public SearchArtistsAdapter provideAdapter(
            @ForActivity Context context,
            IImageLoader loader,
            SearchArtistsAdapter.Listener listener,
            Favorites faves
    ) {
        // R.layout.search_list_item is passed as the row layout, along with the listener and
        // favorites the adapter uses.
        SearchArtistsAdapter adapter = new SearchArtistsAdapter(context, loader, R.layout.search_list_item, listener, faves);

        return adapter;
    }


}
