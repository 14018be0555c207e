/*
 * Supplies per-activity objects to a Dagger 1 graph built from one Activity: the activity itself
 * as the @ForActivity Context, an image loader wrapping Picasso, and a private shared preferences
 * file opened through that Context. Because every method is @Singleton, each value is created once
 * for the graph holding this module and is then reused. The module adds to the ApplicationModule
 * graph, which must supply Picasso.
 */
package com.zalnevan.music.android.module.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.PicassoImageLoader;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.activities.ArtistActivity;
import com.zalnevan.music.android.ui.activities.DebugConsoleActivity;
import com.zalnevan.music.android.ui.activities.EventActivity;
import com.zalnevan.music.android.ui.activities.EventsActivity;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.LocationsActivity;
import com.zalnevan.music.android.ui.activities.ManageArtistsActivity;
import com.zalnevan.music.android.ui.activities.PerformersActivity;
import com.zalnevan.music.android.ui.activities.SearchActivity;
import com.zalnevan.music.android.ui.activities.SettingsActivity;
import com.zalnevan.music.android.ui.activities.SplashActivity;
import com.zalnevan.music.android.ui.activities.VenueActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Only the listed activities may have their fields injected from this graph; a new activity class
 * has to be added here before injection into it works.
 */
@Module(
        addsTo = ApplicationModule.class,
        library = true,
        injects = {
                HomeActivity.class,
                SplashActivity.class,
                EventsActivity.class,
                EventActivity.class,
                ArtistActivity.class,
                VenueActivity.class,
                SettingsActivity.class,
                SearchActivity.class,
                LocationsActivity.class,
                ManageArtistsActivity.class,
                PerformersActivity.class,
                DebugConsoleActivity.class
        },
        complete = false
)
public class ActivityModule {
    // The graph holds this module, so the activity stays reachable for as long as the graph does.
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides @Singleton @ForActivity
    public Context provideContext() {
        return mActivity;
    }

    @Provides @Singleton
    public IImageLoader provideImageLoader(Picasso picasso) {
        // Picasso comes from the parent graph; callers see it only through the IImageLoader
        // wrapper.
        return new PicassoImageLoader(picasso);
    }

    @Provides @Singleton
    public SharedPreferences provideSharedPreferences(@ForActivity Context context) {
        // Named preference files are shared across the whole app, so opening it through the
        // activity gives the same "zalnevan_prefs" file any other Context of the app would get;
        // MODE_PRIVATE limits access to this app.
        return context.getSharedPreferences(
                "zalnevan_prefs", Context.MODE_PRIVATE);
    }

}
