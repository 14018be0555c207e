/*
 * Wires the artist-management screen into Dagger. The fragment passed to the constructor is handed
 * out as itself, as the view and as the adapter's listener. One interactor and one presenter per
 * graph are built from shared profile, bus, cache and favorites bindings. The list adapter and
 * layout manager are unscoped, so each injection point gets a new one built on the
 * activity-qualified context.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.ArtistRestRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.impl.BaseCache;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.fragments.ManageArtistsFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IManageArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.ManageArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.ManageArtistsPresenter;
import com.zalnevan.music.android.ui.mvp.views.IManageArtistsView;
import com.zalnevan.music.android.ui.widget.ManageArtistsAdapter;

import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@dagger.Module(library = true, complete = false, injects = {ManageArtistsFragment.class, ManageArtistsFragment.ViewHolder.class}, addsTo = FragmentModule.class)
public class ManageArtistsModule {

    private static final boolean DEBUG = false;

    private static final String TAG = ManageArtistsModule.class.getCanonicalName();

    private ManageArtistsFragment mFragment;
    private IManageArtistsView mView;

    public ManageArtistsModule(ManageArtistsFragment f) {
        mFragment = f;
    }

    @Provides
    public ManageArtistsFragment provideFragment(){
        return mFragment;
    }

    @Provides @Singleton
    public IManageArtistsInteractor provideInteractor(IActiveUserProfile profile,
                                               RESTBus bus,
                                               BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest> cache,
                                               Favorites favorites) {
        return new ManageArtistsInteractor(profile, bus, cache, favorites);
    }

    @Provides @Singleton
    public IManageArtistsView provideView(){
        return mFragment;
    }

    @Provides @Singleton
    public IBaseViewProxy providePresenter(IManageArtistsView v, IManageArtistsInteractor i) {
        return new ManageArtistsPresenter(v, i);
    }

    @Provides
    public ManageArtistsAdapter.Listener provideListener(){
        // Adapter callbacks go straight to the fragment, which must implement
        // ManageArtistsAdapter.Listener. Though unscoped, every call returns the same stored
        // fragment.
        return mFragment;
    }

    @Provides
    public ManageArtistsAdapter provideAdapter(@ForActivity Context context,
                                        IImageLoader imageLoader,
                                        ManageArtistsAdapter.Listener listener){
        return new ManageArtistsAdapter(context, imageLoader, listener);
    }

    @Provides
    public LinearLayoutManager provideLayoutManager(@ForActivity Context context){
        return new LinearLayoutManager(context);
    }
}
