/*
 * Tests search under Robolectric: suggestions in Home's search box, the search screen with artist,
 * event and venue tabs, the debug console reached through an easter-egg term, and a search opened
 * from a URL push. Tests type into the box's EditText, submit with IME_ACTION_SEARCH, and poll
 * with AppRun.idleUntil until tabs or lists reach the expected rows. StandIns.stopBackend produces
 * backend failures, and a finally block restarts the backend each time so later steps find it up.
 * tab, row and titles read a tab's RecyclerView. EventsLoaded hears the events tab's detail
 * response over EventBus, and log reads the console's newest log file.
 */
package com.zalnevan.music.android.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.StandIns;
import com.zalnevan.music.android.data.EventsRestResponse;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.sources.impl.NotificationIntentService;
import com.zalnevan.music.android.ui.events.navigation.ReloadFeedsRequest;
import com.zalnevan.music.android.ui.fragments.SearchArtistsFragment;
import com.zalnevan.music.android.ui.fragments.SearchEventsFragment;
import com.zalnevan.music.android.ui.fragments.SearchVenuesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

import static com.zalnevan.music.android.ui.activities.ManageArtistsJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void searchBoxSuggestsArtistNamesAsYouType() throws Exception {
        // Home starts in Austin, and its coordinates appear in the suggest request checked below.
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin");
        home.findViewById(R.id.action_search).performClick();
        View box = home.findViewById(R.id.searchbox);
        EditText field = find(box, EditText.class);
        final ListView list = find(box, ListView.class);

        field.setText("lu");
        AppRun.idleUntil(() -> list.getAdapter().getCount() > 0);
        // Two names come back for "lu". The backend log must show the request that carried the
        // term, Home's coordinates and a 50.0 radius.
        assertEquals(Arrays.asList("Luna Vega", "Blue Sage"), rows(list));
        assertTrue(StandIns.log("backend").contains("/autoSuggest/artist?term=lu&latitude=30.2672&longitude=-97.7431&radius=50.0&"));
        field.setText("har");
        AppRun.idleUntil(() -> rows(list).equals(Collections.singletonList("Neon Harbor")));

        field.setText("");
        // Clearing the text empties the list at once, with no idling.
        assertEquals(0, list.getAdapter().getCount());
        field.setText("sage");
        AppRun.idleUntil(() -> list.getAdapter().getCount() > 0);
        final ProgressBar loading = find(box, ProgressBar.class);
        // With the backend down, the spinner is visible right after typing and goes away once the
        // request fails, leaving no suggestions.
        StandIns.stopBackend();
        try {
            field.setText("sag");
            assertEquals(View.VISIBLE, loading.getVisibility());
            AppRun.idleUntil(() -> loading.getVisibility() == View.GONE);
        } finally {
            StandIns.startBackend();
        }
        assertEquals(0, list.getAdapter().getCount());
        // A tap on the shadow view hides the box and clears both the field and the suggestions.
        home.findViewById(R.id.shadow).performClick();
        assertEquals(View.GONE, box.getVisibility());
        assertEquals("", field.getText().toString());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void submittedTermShowsArtistsEventsAndVenuesThatOpen() {
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin");
        home.findViewById(R.id.action_search).performClick();
        EditText field = find(home.findViewById(R.id.searchbox), EditText.class);
        final EventsLoaded loaded = new EventsLoaded();
        // EventsLoaded is registered before the search so it cannot miss the events tab's
        // response.
        EventBus.getDefault().register(loaded);
        field.setText("river");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final SearchActivity search = AppRun.next(SearchActivity.class);

        // The poll waits for the events response as well as the counts: one artist, four events
        // and one venue.
        AppRun.idleUntil(() -> loaded.done && titles(search, SearchArtistsFragment.class).size() == 1
                && titles(search, SearchEventsFragment.class).size() == 4 && titles(search, SearchVenuesFragment.class).size() == 1);
        assertEquals(Collections.singletonList("The Midnight Rivers"), titles(search, SearchArtistsFragment.class));
        assertEquals(Arrays.asList("The Midnight Rivers", "Luna Vega with Neon Harbor", "Static Bloom and Iron Wolves",
                "Rosa Delgado"), titles(search, SearchEventsFragment.class));
        assertEquals(Collections.singletonList("Riverside Amphitheater"), titles(search, SearchVenuesFragment.class));

        // Each click starts a page, and assertOpened consumes that intent before the next click,
        // checking the class and the deep link.
        row(search, SearchArtistsFragment.class, 0).findViewById(R.id.search_item).performClick();
        assertOpened(ArtistActivity.class, "zalnevan://com.zalnevan/artist/a1");
        row(search, SearchEventsFragment.class, 1).findViewById(R.id.search_item).performClick();
        assertOpened(EventActivity.class, "zalnevan://com.zalnevan/event/1002");
        row(search, SearchVenuesFragment.class, 0).findViewById(R.id.search_item).performClick();
        assertOpened(VenueActivity.class, "zalnevan://com.zalnevan/venue/v102");

        CheckBox favorite = (CheckBox) row(search, SearchEventsFragment.class, 1).findViewById(R.id.search_favorite);
        favorite.performClick();
        // The favorite tap is checked without idling: event 1002 must be in the profile and the
        // box checked right after the click.
        assertTrue(AppRun.profile().getEventIDs().contains("1002"));
        assertTrue(favorite.isChecked());

        search.findViewById(R.id.back).performClick();
        assertTrue(search.isFinishing());
        EventBus.getDefault().unregister(loaded);
    }

    @Test
    public void easterEggOpensTheDebugConsoleThatLogsAndWritesTheLog() throws Exception {
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin");
        AppRun.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.action_search).performClick();
        EditText field = find(home.findViewById(R.id.searchbox), EditText.class);
        field.setText(home.getString(R.string.debug_console_easter_egg));
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        DebugConsoleActivity console = AppRun.next(DebugConsoleActivity.class);
        TextView build = (TextView) console.findViewById(R.id.dc_buildconfig_tv);
        assertEquals("name: 1.4.0 code: 9999 type: release flavor: prod", build.getText().toString());
        // The console's buttons are found by position among the build text's siblings: 1 clear, 2
        // enable, 3 disable, 4 write. Reordering that layout breaks these lookups.
        ViewGroup buttons = (ViewGroup) build.getParent();
        View clear = buttons.getChildAt(1);
        View enable = buttons.getChildAt(2);
        View disable = buttons.getChildAt(3);
        View write = buttons.getChildAt(4);

        // Of three ReloadFeedsRequest posts, only the one between enable and disable, sent with
        // SearchJobsTest.class, is expected in the log. The count of 1 and the pattern ending in
        // SearchJobsTest:1 check this.
        EventBus.getDefault().post(new ReloadFeedsRequest(Object.class));
        enable.performClick();
        EventBus.getDefault().post(new ReloadFeedsRequest(SearchJobsTest.class));
        disable.performClick();
        EventBus.getDefault().post(new ReloadFeedsRequest(String.class));
        write.performClick();
        List<String> log = log();
        assertTrue(log.get(0).startsWith("ZalneVan Music Android message log created: "));
        assertEquals(1, log.stream().filter(line -> line.contains("ReloadFeedsRequest")).count());
        assertTrue(log.stream().anyMatch(line -> line.matches("\\d+:ReloadFeedsRequest:\\d+:SearchJobsTest:1")));

        // After clear, a fresh write must hold no ReloadFeedsRequest line.
        clear.performClick();
        write.performClick();
        assertFalse(log().stream().anyMatch(line -> line.contains("ReloadFeedsRequest")));
    }

    /**
     * A URL push of kind search opens the search screen with its term; with the backend down the
     * tabs fail into one dialog whose retry searches again; a term without matches shows the empty
     * text in every tab.
     */
    @Test
    public void searchScreenFromANotificationRetriesAfterAnErrorAndShowsNoMatches() {
        // No Home is started here, so the Austin location with a 50.0 radius is set on the profile
        // directly.
        AppRun.profile().setLocations(Collections.singletonList(new ModelUserProfile.ModelLocation.Builder()
                .setID("0").setLatLong(new LatLng(30.2672, -97.7431)).setCity("Austin").setRadius(50.0F).build()));
        Application app = RuntimeEnvironment.getApplication();
        // The intent mimics a delivered push: action NOTIFY_EVENT, type url, and a payload whose
        // url is URL_PREFIX plus search/sage.
        Intent push = new Intent(app, NotificationIntentService.class)
                .setAction(NotificationIntentService.NotificationAction.NOTIFY_EVENT.name())
                .putExtra(NotificationIntentService.NotificationParam.NOTIFICATION_TYPE.name(), "url")
                .putExtra(NotificationIntentService.NotificationParam.NOTIFICATION_PAYLOAD.name(),
                        "{'alert':'Blue Sage\\r\\nnear you','url':'" + SHMusic.URLNotification.URL_PREFIX + "search/sage'}");
        // handleIntent runs the service's work on the test thread, so the notification exists when
        // the next line reads it.
        Robolectric.buildIntentService(NotificationIntentService.class, push).create().handleIntent();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent[] tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntents();
        // The last saved intent of the notification's tap is the search page, and its field then
        // shows "sage", the term from the URL.
        final SearchActivity search = AppRun.start(SearchActivity.class, tap[tap.length - 1]);
        EditText field = (EditText) search.findViewById(R.id.toolbar_title);
        assertEquals("sage", field.getText().toString());
        AppRun.idleUntil(() -> titles(search, SearchEventsFragment.class).size() == 1
                && titles(search, SearchArtistsFragment.class).size() == 1);
        assertEquals(Collections.singletonList("Blue Sage"), titles(search, SearchArtistsFragment.class));
        assertEquals(Collections.singletonList("Blue Sage"), titles(search, SearchEventsFragment.class));

        StandIns.stopBackend();
        try {
            field.setText("wolves");
            // Typing "wolves" with the backend down must raise an alert dialog.
            AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            StandIns.startBackend();
        }
        // Though every tab searches, only one dialog is shown, and its positive button searches
        // again with the backend back up.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil(() -> titles(search, SearchEventsFragment.class).size() == 1
                && titles(search, SearchArtistsFragment.class).size() == 1);
        assertEquals(Collections.singletonList("Iron Wolves"), titles(search, SearchArtistsFragment.class));
        assertEquals(Collections.singletonList("Static Bloom and Iron Wolves"), titles(search, SearchEventsFragment.class));

        // A term with no matches shows each tab's error view, and the events list itself is
        // hidden.
        field.setText("zzz");
        AppRun.idleUntil(() -> tab(search, SearchVenuesFragment.class).findViewById(R.id.error).getVisibility() == View.VISIBLE
                && tab(search, SearchArtistsFragment.class).findViewById(R.id.error).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tab(search, SearchEventsFragment.class).findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, tab(search, SearchEventsFragment.class).findViewById(R.id.search_list).getVisibility());
    }

    /**
     * Notes when the events tab's request for the found events' details is answered; the tab's own
     * delivery is queued on the main looper with this one, so it has run once the looper idles.
     */
    public static class EventsLoaded {
        /**
         * It is set in the bus callback and read by the poll, so it is volatile.
         */
        volatile boolean done;

        public void onEventMainThread(EventsRestResponse response) {
            // The |= keeps done true once it is set; responses from other senders leave it as it
            // is.
            done |= response.request.sendingContext.contains("SearchEventsInteractor");
        }
    }

    private static void assertOpened(Class<?> page, String data) {
        // getNextStartedActivity consumes the intent, so each call checks the page opened since
        // the previous call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(data, intent.getDataString());
    }

    private static View tab(SearchActivity search, Class<? extends Fragment> type) {
        // The first fragment of the type wins. Class.isInstance is false for null, so empty slots
        // in the fragment list are skipped, and a missing tab fails the test.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static View row(SearchActivity search, Class<? extends Fragment> type, int position) {
        // position is a child index among the rows laid out, not an adapter position.
        return ((RecyclerView) tab(search, type).findViewById(R.id.search_list)).getChildAt(position);
    }

    /** The titles of the rows a tab shows, empty while it shows none. */
    private static List<String> titles(SearchActivity search, Class<? extends Fragment> type) {
        RecyclerView list = (RecyclerView) tab(search, type).findViewById(R.id.search_list);
        List<String> titles = new ArrayList<>();
        // The visibility test sits in the loop condition, so a hidden list yields no titles, as
        // when a tab shows its error view.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.search_title)).getText().toString());
        }
        return titles;
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // String.valueOf turns each adapter item into text and gives "null" for a null item.
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    /** The lines of the newest log file in the public Documents directory. */
    private static List<String> log() throws Exception {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).listFiles();
        // Files sort by path name, so the last one is the newest only while names sort in creation
        // order.
        Arrays.sort(files);
        return Files.readAllLines(files[files.length - 1].toPath());
    }
}
