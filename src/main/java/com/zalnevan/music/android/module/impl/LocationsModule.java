/*
 * Supplies a Dagger graph for a locations fragment: the fragment itself serves as the view, and a
 * presenter is built from it and an interactor that wraps the active user profile. An autocomplete
 * adapter is built from the fragment's context plus an HTTP client, Gson and shared preferences.
 */
package com.zalnevan.music.android.module.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.fragments.LocationsFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ILocationsInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.LocationsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.LocationsPresenter;
import com.zalnevan.music.android.ui.mvp.views.ILocationsView;
import com.zalnevan.music.android.ui.widget.AutocompletePlacesAdapter;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Because complete = false, this module can use IActiveUserProfile, OkHttpClient, Gson and
 * SharedPreferences without declaring them; the FragmentModule graph it is added to must supply
 * them.
 */
@dagger.Module(library = true, complete = false, injects = { LocationsFragment.class }, addsTo = FragmentModule.class)
public class LocationsModule {

    private static final boolean DEBUG = true;

    private static final String TAG = LocationsModule.class.getCanonicalName();

    private ILocationsView mView;

    private LocationsFragment mFragment;

    public LocationsModule(LocationsFragment f) {
        // One fragment object fills both roles: its context feeds the adapter, and it is the view
        // the presenter receives.
        mFragment = f;
        mView = f;
    }

    @Provides
    @Singleton
    public ILocationsInteractor provideInteractor(IActiveUserProfile p) {
        return new LocationsInteractor(p);
    }

    @Provides
    @Singleton
    public ILocationsView provideView() {
        return mView;
    }

    @Provides
    @Singleton
    public IBaseViewProxy providePresenter(ILocationsView v, ILocationsInteractor i) {
        return new LocationsPresenter(v, i);
    }

    @Provides
    @Singleton
    public AutocompletePlacesAdapter proveAdapter(OkHttpClient client,
                                           Gson gson,
                                           SharedPreferences preferences){
        // The context is read when the adapter is first requested, not when the module is built,
        // and as a singleton the adapter keeps it for the graph's lifetime.
        return new AutocompletePlacesAdapter(mFragment.getContext(), client, gson, preferences);
    }
}
