/*
 * Supplies a LocationsBarFragment's object graph with its MVP pieces: a singleton interactor built
 * from the active user profile, the fragment as singleton view, a singleton presenter joining the
 * two, and an unscoped row adapter. It adds to FragmentModule with complete=false, so
 * IActiveUserProfile, IImageLoader and the @ForActivity Context must come from that parent graph.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.fragments.LocationsBarFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ILocationsBarInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.LocationsBarInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.LocationsBarPresenter;
import com.zalnevan.music.android.ui.mvp.views.ILocationsBarView;
import com.zalnevan.music.android.ui.widget.LocationsBarAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = FragmentModule.class,
        injects = { LocationsBarFragment.class, LocationsBarFragment.LocationsBarViewHolder.class },
        complete = false,
        library = true
)
public class LocationsBarModule {

    private static final String TAG = LocationsBarModule.class.getCanonicalName();

    private LocationsBarFragment mFragment;
    private ILocationsBarView mView;

    // Stores the fragment twice, once as itself and once typed as ILocationsBarView, which
    // requires LocationsBarFragment to implement that interface; provideView returns the second.
    public LocationsBarModule(LocationsBarFragment fragment) {
        mFragment = fragment;
        mView = fragment;
    }

    @Provides
    @Singleton
    public ILocationsBarInteractor provideInteractor(IActiveUserProfile userProfile) {
        return new LocationsBarInteractor(userProfile);
    }

    @Provides
    @Singleton
    public ILocationsBarView provideView() {
        return mView;
    }

    @Provides
    @Singleton
    public IBaseViewProxy providePresenter(ILocationsBarView view, ILocationsBarInteractor interactor) {
        return new LocationsBarPresenter(view, interactor);
    }

    @Provides
    public LocationsBarAdapter provideLocationsBarAdapter(@ForActivity Context context, IImageLoader imageLoader) {
        return new LocationsBarAdapter(context, R.layout.fragment_location_row_header, R.layout.fragment_location_row_header);
    }
}
