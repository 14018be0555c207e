package com.zalnevan.music.android.ui.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.StandIns;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.ManageArtistsActivity;
import com.zalnevan.music.android.ui.activities.NotificationsActivity;
import com.zalnevan.music.android.ui.activities.SettingsActivity;
import com.zalnevan.music.android.ui.widget.EventsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerFragmentTest {

    /** The drawer's location switch and its menu items. */
    @Test
    public void drawerSwitchesTheLocationAndOpensItsItems() throws Exception {
        AppRun.onboarded(30.2672, -97.7431, "Austin", "a1");
        AppRun.profile().setLocations(Arrays.asList(AppRun.profile().getActiveLocation(),
                new ModelUserProfile.ModelLocation.Builder().setID("1").setCity("Seattle")
                        .setLatLong(new LatLng(47.6062, -122.3321)).setRadius(50.0F).build()));
        final HomeActivity home = AppRun.home();
        assertEquals("Austin", text(home, R.id.nav_user_location));

        home.findViewById(R.id.nav_user_layout).performClick();
        ViewGroup locations = (ViewGroup) home.findViewById(R.id.nav_my_locations);
        assertEquals("Seattle", ((TextView) locations.getChildAt(1).findViewById(R.id.nav_location_text)).getText().toString());
        locations.getChildAt(1).performClick();

        assertEquals("Seattle", text(home, R.id.nav_user_location));
        assertEquals("Seattle", AppRun.profile().getActiveLocation().mCity);
        // Popular reloads for Seattle; the stand-in has the profile with Seattle first.
        AppRun.idleUntil(() -> AppRun.feedsLoaded(home) && popular(home).contains("2001") && !popular(home).contains("1001"));
        final URL stored = new URL(StandIns.backendUrl() + "/user/" + AppRun.profile().getUserID());
        AppRun.idleUntil(() -> read(stored).matches("(?s).*Seattle.*Austin.*"));

        home.findViewById(R.id.nav_notifications).performClick();
        assertEquals(NotificationsActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.nav_manageartists).performClick();
        assertEquals(ManageArtistsActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.nav_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), next(home).getComponent().getClassName());

        // The device's mail app answers mailto links.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("mailto:" + home.getString(R.string.feedback_email))), mail);
        home.findViewById(R.id.nav_sendfeedback).performClick();
        Intent email = next(home);
        assertEquals(Intent.ACTION_VIEW, email.getAction());
        assertEquals("mailto:" + home.getString(R.string.feedback_email), email.getDataString());

        // Events shows the Favorites tab in a HomeFragment that Home still finds by its tag.
        home.findViewById(R.id.nav_events).performClick();
        AppRun.idleFor(500);
        HomeFragment events = (HomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag(HomeActivity.class.getCanonicalName());
        assertTrue(events.isAdded());
        final ViewPager carousel = (ViewPager) events.getView().findViewById(R.id.home_carousel);
        assertEquals(2, carousel.getCurrentItem());
        AppRun.idleUntil(() -> AppRun.feeds(home).size() == 3 && AppRun.feedsLoaded(home));
        for (EventsFragment feed : AppRun.feeds(home)) {
            assertTrue(feed.getView().getParent() == carousel);
        }
    }

    /** The events the Popular feed lists. */
    private static List<String> popular(HomeActivity home) {
        List<String> ids = new ArrayList<>();
        for (EventsFragment feed : AppRun.feeds(home)) {
            EventsAdapter adapter = (EventsAdapter) ((RecyclerView) feed.getView().findViewById(R.id.list_events)).getAdapter();
            if (EventsFragment.TYPE_POPULAR.equals(feed.getArguments().getString(EventsFragment.ARG_TYPE))
                    && adapter.getData() != null) {
                for (EventCompact event : adapter.getData()) {
                    ids.add(event.getServerId());
                }
            }
        }
        return ids;
    }

    private static Intent next(HomeActivity home) {
        AppRun.idleFor(100);
        return shadowOf(home).getNextStartedActivity();
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The body the URL answers, or "" while it answers 404. */
    private static String read(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (FileNotFoundException notYet) {
            return "";
        }
    }
}
