/*
 * Runs HomeActivity after AppRun.onboarded sets a location and artists. Each of Home's three feeds
 * is found by the ARG_TYPE argument of its EventsFragment and read through its EventsAdapter's
 * data. The tests cover which events each feed lists and in what order. They also cover the device
 * location saved into the profile, the placeholder button each feed shows when it has nothing, and
 * a reload from the error placeholder after the backend stops and starts again. The static helpers
 * search AppRun.feeds(home) and fail with the feed type named when none matches.
 */
package com.zalnevan.music.android.ui.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.StandIns;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.fragments.EventsFragment;
import com.zalnevan.music.android.ui.widget.EventsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The three feeds load for the active location, in date order under date headers. */
    @Test
    public void feedsLoadForTheActiveLocation() {
        AppRun.onboarded(30.2672, -97.7431, "Austin", "a1", "a2");
        // The favourites are given as 1006 then 1003 but must be listed as 1003 then 1006. The
        // feed's order therefore doesn't follow the profile's order.
        AppRun.profile().setEventIDs(Arrays.asList("1006", "1003"));
        HomeActivity home = AppRun.home();

        assertEquals(Arrays.asList("1001", "1002"), ids(feed(home, "ForYou")));
        assertEquals(Arrays.asList("1003", "1006"), ids(feed(home, "Favorites")));
        EventsAdapter favorites = adapter(feed(home, "Favorites"));
        // Different header ids for the two favourites mean they fall under separate date headers.
        assertNotEquals(favorites.getHeaderId(0), favorites.getHeaderId(1));
        List<String> popular = ids(feed(home, "Popular"));
        assertEquals(10, popular.size());
        assertEquals("1003", popular.get(0));
        List<EventCompact> events = adapter(feed(home, "Popular")).getData();
        // Each date may equal the previous one but may never be earlier.
        for (int i = 1; i < events.size(); i++) {
            assertTrue(!events.get(i).getDate().before(events.get(i - 1).getDate()));
        }
        assertEquals(View.GONE, feed(home, "Popular").getView().findViewById(R.id.placeholders_layout).getVisibility());

        // A tap on the tab that shows scrolls its list back to the top.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.home_carousel_titles)).getChildAt(0);
        // The first tap selects the Popular tab (child 1). The second tap, on the tab already
        // shown, is the one expected to scroll back to the top.
        tabs.getChildAt(1).performClick();
        final RecyclerView list = (RecyclerView) feed(home, "Popular").getView().findViewById(R.id.list_events);
        list.scrollToPosition(events.size() - 1);
        AppRun.idleUntil(() -> first(list) > 0);
        tabs.getChildAt(1).performClick();
        AppRun.idleUntil(() -> first(list) == 0);
    }

    /** Home saves where the device is into the profile when it starts. */
    @Test
    public void homeSavesTheDeviceLocation() {
        AppRun.onboarded(30.2672, -97.7431, "Austin", "a1");
        // The device is placed in Seattle after onboarding in Austin. The profile's current
        // location must become the device's, while the active location stays in Austin.
        AppRun.deviceAt(47.6062, -122.3321);
        AppRun.home();

        assertEquals(47.6062, AppRun.profile().getCurrentLocation().latitude, 1e-6);
        assertEquals(-122.3321, AppRun.profile().getCurrentLocation().longitude, 1e-6);
        assertEquals(30.2672, AppRun.profile().getActiveLocation().mLatitude, 1e-6);
    }

    @Test
    public void feedsWithNothingToShowShowTheirPlaceholders() {
        // Salem is onboarded with no artist ids, so each feed is expected to show its own
        // placeholder button.
        AppRun.onboarded(44.9429, -123.0351, "Salem");
        HomeActivity home = AppRun.home();

        assertTrue(AppRun.shows(placeholder(home, "ForYou", R.id.noartists_button), Button.class));
        assertTrue(AppRun.shows(placeholder(home, "Popular", R.id.noevents_button), Button.class));
        assertTrue(AppRun.shows(placeholder(home, "Favorites", R.id.noeventsforartists_button), Button.class));
    }

    @Test
    public void feedErrorReloadsOnATapOnceTheBackendIsBack() {
        // The backend is stopped before onboarding, and the finally block restarts it even if an
        // assertion fails.
        StandIns.stopBackend();
        try {
            AppRun.onboarded(30.2672, -97.7431, "Austin", "a1");
            final HomeActivity home = AppRun.home();
            assertTrue(AppRun.shows(placeholder(home, "ForYou", R.id.error_button), Button.class));
            assertTrue(AppRun.shows(placeholder(home, "Popular", R.id.error_button), Button.class));

            StandIns.startBackend();
            ViewGroup placeholders = (ViewGroup) feed(home, "Popular").getView().findViewById(R.id.placeholders_layout);
            // The first child of the placeholders layout is tapped. A ProgressBar must then show
            // while the feed reloads.
            placeholders.getChildAt(0).performClick();
            assertTrue(AppRun.shows(placeholders, ProgressBar.class));
            // The wait covers both feeds, so it only ends if For You also reloads after the tap on
            // Popular's placeholder.
            AppRun.idleUntil(() -> ids(feed(home, "Popular")).size() == 10 && ids(feed(home, "ForYou")).equals(Arrays.asList("1001")));
            assertEquals(View.GONE, feed(home, "ForYou").getView().findViewById(R.id.placeholders_layout).getVisibility());
        } finally {
            StandIns.startBackend();
        }
    }

    static EventsFragment feed(HomeActivity home, String type) {
        for (EventsFragment f : AppRun.feeds(home)) {
            if (type.equals(f.getArguments().getString(EventsFragment.ARG_TYPE))) {
                return f;
            }
        }
        throw new AssertionError("no " + type + " feed");
    }

    static EventsAdapter adapter(EventsFragment feed) {
        return (EventsAdapter) ((RecyclerView) feed.getView().findViewById(R.id.list_events)).getAdapter();
    }

    /** The events the feed lists, without the Spotify card. */
    static List<String> ids(EventsFragment feed) {
        List<String> ids = new ArrayList<>();
        List<EventCompact> events = adapter(feed).getData();
        // Null adapter data counts as an empty feed rather than throwing.
        for (EventCompact e : events != null ? events : new ArrayList<EventCompact>()) {
            if (!e.isSpotifyCard()) {
                ids.add(e.getServerId());
            }
        }
        return ids;
    }

    private static View placeholder(HomeActivity home, String type, int id) {
        return feed(home, type).getView().findViewById(R.id.placeholders_layout).findViewById(id);
    }

    private static int first(RecyclerView list) {
        // The cast assumes a LinearLayoutManager. The result is -1 (RecyclerView.NO_POSITION)
        // while no item is visible.
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
