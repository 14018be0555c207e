/*
 * Robolectric tests of the Manage artists screen. They cover the sectioned list and its fast
 * scroller, the events filter, opening an artist, adding from search, removing with undo, retry
 * after a network error, and re-adding an artist already tracked. Most tests reach the screen from
 * Home through open. The others start it directly after seeding AppRun.profile(). Rows are read by
 * their visible titles, and the results are checked against the profile and against the profile
 * fetched over HTTP from StandIns.backendUrl(). texts, find and uploadedProfile are
 * package-visible because LocationsJobTest uses them.
 */
package com.zalnevan.music.android.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.StandIns;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.ui.widget.ManageArtistsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Manage artists, from Home's drawer, against the backend stand-in (artists a1 to a16). */
@RunWith(RobolectricTestRunner.class)
public class ManageArtistsJobsTest {

    @Test
    public void listsTrackedArtistsInSectionsFiltersAndOpensOne() {
        // The IDs are given out of title order, so the order of the rows can only come from the
        // screen's own sorting.
        ManageArtistsActivity screen = open("a3", "a16", "a1", "a15");
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.artists_list);
        ManageArtistsAdapter adapter = (ManageArtistsAdapter) list.getAdapter();

        // Titles are sorted as shown: "The Midnight Rivers" sorts under T, and the digit-led "4
        // Kilns" comes after every letter-led title.
        assertEquals(Arrays.asList("Copper Canyon Band", "Quiet Engines", "The Midnight Rivers", "4 Kilns"), titles(list));
        String headers = "";
        // Each header ID is cast to a char to read the row's section: C, Q and T from the first
        // letters, and "#" for the title that starts with a digit.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            headers += (char) adapter.getHeaderId(i);
        }
        assertEquals("CQT#", headers);
        ((VerticalRecyclerViewFastScroller) screen.findViewById(R.id.fast_scroller)).scrollTo(1f, true);
        assertEquals("#", texts(screen.findViewById(R.id.fast_scroller_section_title_indicator)).get(0));

        // Quiet Engines and 4 Kilns have no events.
        screen.findViewById(R.id.manage_artists_header_toggle).performClick();
        AppRun.idleFor(100);
        assertEquals(Arrays.asList("Copper Canyon Band", "The Midnight Rivers"), titles(list));

        // After the filter, child 1 is The Midnight Rivers, and the started ArtistActivity's data
        // ends in its ID, a1.
        list.getChildAt(1).performClick();
        AppRun.idleFor(100);
        Intent artist = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("a1", artist.getData().getLastPathSegment());
    }

    @Test
    public void addsAnArtistFromTheSearchSuggestions() {
        ManageArtistsActivity screen = open("a3");
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.artists_list);
        final ListView suggestions = (ListView) screen.findViewById(R.id.search_results);
        screen.findViewById(R.id.artists_fab).performClick();
        AppRun.idleFor(500);
        SearchView search = find(screen.findViewById(R.id.search_artist_toolbar), SearchView.class);

        // An empty search asks nothing.
        search.setQuery("", true);
        AppRun.idleFor(500);
        assertEquals(View.GONE, suggestions.getVisibility());

        search.setQuery("zq", false);
        // A term with no match shows one "No artists found" text in the list.
        AppRun.idleUntil(() -> texts(suggestions).equals(Arrays.asList("No artists found")));

        search.setQuery("lu", false);
        // "lu" brings up both names, including "Blue Sage" where the letters fall mid-name, with
        // Luna Vega first. Row 0 picks Luna Vega.
        AppRun.idleUntil(() -> texts(suggestions).equals(Arrays.asList("Luna Vega", "Blue Sage")));
        shadowOf(suggestions).performItemClick(0);
        AppRun.idleUntil(() -> titles(list).size() == 2);

        assertEquals(Arrays.asList("Copper Canyon Band", "Luna Vega"), titles(list));
        assertEquals("Artist added", ShadowToast.getTextOfLatestToast());
        // The profile adds a2 after a3 in the order added, while the list shows the artists sorted
        // by title.
        assertEquals(Arrays.asList("a3", "a2"), AppRun.profile().getArtistIDs());
        // Polls until the server's JSON holds the quoted ID "a2", which shows the change was
        // uploaded.
        AppRun.idleUntil(() -> uploadedProfile().contains("\"a2\""));
    }

    @Test
    public void removesCheckedArtistsWithUndo() {
        ManageArtistsActivity screen = open("a3", "a1", "a2", "a16");
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.artists_list);
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        // Edit mode is entered through the toolbar menu action, not by clicking a view.
        toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        AppRun.idleFor(500);

        // In the sorted list, rows 0 and 3 are Copper Canyon Band and 4 Kilns, so two artists go
        // and the toast counts 2.
        check(list, 0);
        check(list, 3);
        screen.findViewById(R.id.artists_remove).performClick();
        AppRun.idleFor(500);
        assertEquals(Arrays.asList("Luna Vega", "The Midnight Rivers"), titles(list));
        assertEquals("2 artists removed", ShadowToast.getTextOfLatestToast());

        assertTrue(toolbar.getMenu().findItem(R.id.action_undo).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_undo, 0);
        AppRun.idleFor(500);
        // The list reads as before, 4 Kilns last.
        assertEquals(Arrays.asList("Copper Canyon Band", "Luna Vega", "The Midnight Rivers", "4 Kilns"), titles(list));

        // Row 1 is Luna Vega, a2, which the back press later removes from the profile.
        check(list, 1);
        screen.findViewById(R.id.artists_remove).performClick();
        AppRun.idleFor(500);
        // Nothing leaves the profile until edit mode ends.
        assertEquals(Arrays.asList("a3", "a1", "a2", "a16"), AppRun.profile().getArtistIDs());
        // Leaving edit mode commits the pending removal and hides the undo action.
        screen.onBackPressed();
        AppRun.idleFor(500);

        assertFalse(toolbar.getMenu().findItem(R.id.action_undo).isVisible());
        assertEquals(Arrays.asList("Copper Canyon Band", "The Midnight Rivers", "4 Kilns"), titles(list));
        assertEquals(Arrays.asList("a3", "a1", "a16"), AppRun.profile().getArtistIDs());
        // Polls for the exact JSON array, so the upload must keep the profile's order a3, a1, a16.
        AppRun.idleUntil(() -> uploadedProfile().contains("\"artist_ids\":[\"a3\",\"a1\",\"a16\"]"));
    }

    @Test
    public void aNetworkErrorOffersRetry() {
        AppRun.profile().setArtistIDs(Arrays.asList("a5"));
        // With the server stopped before the screen starts, the first load fails and the "Network
        // error" dialog appears.
        StandIns.stopBackend();
        try {
            ManageArtistsActivity screen = AppRun.start(ManageArtistsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ManageArtistsActivity.class));
            AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Network error", shadowOf(dialog).getTitle());
            // The server is started before the positive button is clicked, so the retry can load
            // a5, Sofia Marlowe.
            StandIns.startBackend();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            final RecyclerView list = (RecyclerView) screen.findViewById(R.id.artists_list);
            AppRun.idleUntil(() -> titles(list).equals(Arrays.asList("Sofia Marlowe")));
        } finally {
            // Restarting in finally keeps the server up for later tests even when an assertion
            // here fails.
            StandIns.startBackend();
        }
    }

    @Test
    public void choosingATrackedArtistAgainKeepsOneEntry() {
        // A location and one favorite, a5 with source "internal", are seeded directly instead of
        // going through Home.
        AppRun.profile().setLocations(Arrays.asList(new ModelUserProfile.ModelLocation.Builder().setID("0")
                .setLatLong(new LatLng(30.2672, -97.7431)).setCity("Austin, TX").setRadius(50.0F).build()));
        // The lists are built as ArrayList copies because Arrays.asList returns a fixed-size list.
        AppRun.profile().setFavoriteArtists(new ArrayList<>(Arrays.asList(
                new IActiveUserProfile.FavoriteArtist("a5", new ArrayList<>(Arrays.asList("internal"))))));
        ManageArtistsActivity screen = AppRun.start(ManageArtistsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageArtistsActivity.class));
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.artists_list);
        final ListView suggestions = (ListView) screen.findViewById(R.id.search_results);
        AppRun.idleUntil(() -> titles(list).size() == 1);
        screen.findViewById(R.id.artists_fab).performClick();
        AppRun.idleFor(500);
        find(screen.findViewById(R.id.search_artist_toolbar), SearchView.class).setQuery("sofia", false);
        AppRun.idleUntil(() -> texts(suggestions).equals(Arrays.asList("Sofia Marlowe")));
        shadowOf(suggestions).performItemClick(0);
        // A fixed one-second wait, because the expected result is that the list and profile stay
        // as they are.
        AppRun.idleFor(1000);

        assertEquals("This artist is already in your list", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Sofia Marlowe"), titles(list));
        assertEquals(Arrays.asList("a5"), AppRun.profile().getArtistIDs());
        // Choosing the tracked artist again appends "manual" to that entry's sources instead of
        // adding a second entry.
        assertEquals(Arrays.asList("internal", "manual"), AppRun.profile().getFavoriteArtists().get(0).externalFavorites);
    }

    /** Reaches Home with the given tracked artists and opens Manage artists from the drawer. */
    private static ManageArtistsActivity open(String... artistIds) {
        // The coordinates are those of Austin, TX, the starting location in every test that goes
        // through open.
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin, TX", artistIds);
        home.findViewById(R.id.nav_manageartists).performClick();
        ManageArtistsActivity screen = AppRun.next(ManageArtistsActivity.class);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.artists_list);
        // Waits for one row per given ID, so every ID must name an artist the server knows.
        AppRun.idleUntil(() -> titles(list).size() == artistIds.length);
        return screen;
    }

    private static void check(RecyclerView list, int row) {
        // Uses the visible child index, matching the row order that titles reports.
        list.getChildAt(row).findViewById(R.id.manage_artists_row_checkbox).performClick();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, so the result lists the visible rows, not every item in
        // the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.manage_artists_row_title)).getText().toString());
        }
        return titles;
    }

    /** The texts of the shown TextViews in the view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Invisible or gone views are skipped together with all their children. A visible view
        // that is neither a TextView nor a ViewGroup adds nothing.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Depth-first search: it returns the view itself if it matches, then the first match in child
     * order, and null if there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The profile the backend stand-in holds for the app's user. */
    static String uploadedProfile() {
        // Fetches /user/<user ID> from the server. The Scanner's \A delimiter reads the whole
        // response as one token.
        try (InputStream in = new URL(StandIns.backendUrl() + "/user/" + AppRun.profile().getUserID()).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (IOException e) {
            // An IOException returns an empty string, so the idleUntil polls keep waiting instead
            // of throwing.
            return "";
        }
    }
}
