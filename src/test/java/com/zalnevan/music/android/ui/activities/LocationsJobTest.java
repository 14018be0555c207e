/*
 * Robolectric tests that drive the locations screen as a user would, with clicks, typed search
 * terms, drawn frames, swipes and pinches. After each step they check both the visible texts and
 * the locations stored in AppRun.profile(). HostGeocoder replaces the platform Geocoder and
 * answers only for the addresses each test registers through knows. The tests reach the screen
 * either from Home's toolbar or directly through openWith. Each user step is followed by frames
 * before anything is read. The static helpers texts, find and uploadedProfile come from
 * ManageArtistsJobsTest.
 */
package com.zalnevan.music.android.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.os.SystemClock;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.HostGeocoder;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.ui.fragments.LocationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static com.zalnevan.music.android.ui.activities.ManageArtistsJobsTest.find;
import static com.zalnevan.music.android.ui.activities.ManageArtistsJobsTest.texts;
import static com.zalnevan.music.android.ui.activities.ManageArtistsJobsTest.uploadedProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The locations screen, from Home's toolbar; the device's Geocoder knows Austin and Seattle. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class LocationsJobTest {

    @Test
    public void addsPicksRemovesAndSizesLocations() {
        // Home starts at exactly Austin's registered coordinates, so the first saved location is
        // named from this address.
        HostGeocoder.knows(address("Austin", "Texas", 30.2672, -97.7431), address("Seattle", "Washington", 47.6062, -122.3321));
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin, TX", "a1");
        home.findViewById(R.id.action_locations).performClick();
        LocationsActivity screen = AppRun.next(LocationsActivity.class);
        ListView saved = (ListView) screen.findViewById(R.id.list_locations);
        AppRun.idleFor(500);
        // texts flattens every visible TextView in the list. The active row therefore reads as its
        // name, the "Active location" label, the radius number and the unit, and the list ends
        // with the "Add location" text.
        assertEquals(Arrays.asList("Austin, TX", "Active location", "50", "mi", "Add location"), texts(saved));
        assertEquals("50 mi radius", text(screen, R.id.map_zoom_distance));

        // Row 0 of the suggestions is always "Use my current location", so row 1 picks the Seattle
        // the Geocoder knows. The new entry goes first and becomes active with radius 50, while
        // Austin keeps its own row without the label.
        choose(screen, "se", Arrays.asList("Use my current location", "Seattle, WA"), 1);
        assertEquals(Arrays.asList("Seattle, WA", "Active location", "50", "mi", "Austin, TX", "50", "mi", "Add location"), texts(saved));
        // saved reads the profile rather than the views, so this checks that the model matches the
        // list shown.
        assertEquals(Arrays.asList("Seattle, WA", "Austin, TX"), saved());

        // Adding it again asks first; "Yes" keeps the list as it is.
        choose(screen, "se", Arrays.asList("Use my current location", "Seattle, WA"), 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location already saved", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(screen);
        // A place the Geocoder can't resolve adds nothing.
        choose(screen, "lee", Arrays.asList("Use my current location", "Leeds, UK"), 1);
        // "Leeds, UK" is still suggested, but the Geocoder was given no Leeds address. The loading
        // indicator must be hidden again and the profile unchanged.
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
        assertEquals(Arrays.asList("Seattle, WA", "Austin, TX"), saved());

        // A row sets the active location.
        expand(screen);
        // Seattle is row 0 at this point, so item 1 is Austin. Clicking it makes Austin active and
        // moves it to the front of the profile's list.
        shadowOf(saved).performItemClick(1);
        frames(screen);
        assertEquals(Arrays.asList("Austin, TX", "Seattle, WA"), saved());

        // A swipe removes one; the next becomes active.
        expand(screen);
        // Row 0 is now the active Austin. Removing it leaves Seattle, which takes the "Active
        // location" label.
        swipe(saved, 0);
        frames(screen);
        assertEquals(Arrays.asList("Seattle, WA", "Active location", "50", "mi", "Add location"), texts(saved));
        assertEquals(Arrays.asList("Seattle, WA"), saved());
        // This back press only leaves the expanded list. The later press at the end of the test is
        // the one that finishes the activity.
        screen.onBackPressed();
        frames(screen);

        // Pinching the map in widens the radius.
        pinch(screen.findViewById(R.id.map), 300, 150);
        frames(screen);
        // The label reads "<n> mi radius". Stripping the suffix leaves the number, which is parsed
        // as an int, so the label must show a whole number.
        String radius = text(screen, R.id.map_zoom_distance).replace(" mi radius", "");
        assertTrue(radius, Integer.parseInt(radius) > 50);
        // The shown radius must equal the float stored on the active location. For example, a
        // label of "73 mi radius" requires mRadius to be 73.0.
        assertEquals(Float.valueOf(radius), AppRun.profile().getActiveLocation().mRadius);

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Finishing returns RESULT_OK with ARG_LOCATION_SET set, which the test treats as Home's
        // signal to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(LocationsFragment.ARG_LOCATION_SET, false));
        // Home's feeds now show events around Seattle.
        AppRun.back(home);
        // Polls until Home's first feed has loaded and one of its visible texts contains
        // "Seattle", the location left active.
        AppRun.idleUntil(() -> AppRun.feedsLoaded(home) && texts(AppRun.feeds(home).get(0).getView()).contains("Seattle"));
    }

    @Test
    public void usesTheDevicesLocationOnlyWithThePermission() {
        // Both cities are registered so that either the last known place or the device's new place
        // can be named.
        HostGeocoder.knows(address("Austin", "Texas", 30.2672, -97.7431), address("Seattle", "Washington", 47.6062, -122.3321));
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin, TX", "a1");
        // The user turns the permission off, and the device moves to Seattle.
        shadowOf(home.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppRun.deviceAt(47.6062, -122.3321);
        home.findViewById(R.id.action_locations).performClick();
        LocationsActivity screen = AppRun.next(LocationsActivity.class);
        AppRun.idleFor(500);

        // Without it, the app uses the last place it saw the device, Austin (named by the Geocoder).
        choose(screen, "sea", Arrays.asList("Use my current location", "Seattle, WA"), 0);
        // Without the permission, a second entry named Austin is saved in front of the first.
        assertEquals(Arrays.asList("Austin, TX", "Austin, TX"), saved());

        // With it, the device's place; opening the list again drops the repeated name.
        AppRun.grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // AppRun.grant gives back only the fine permission, and that is enough for the device's
        // Seattle position to be used.
        choose(screen, "sea", Arrays.asList("Use my current location", "Seattle, WA"), 0);
        assertEquals(Arrays.asList("Seattle, WA", "Austin, TX"), saved());
    }

    @Test
    public void choosingASavedPlaceAgainCanMakeItActive() {
        HostGeocoder.knows(address("Atlanta", "Georgia", 33.749, -84.388));
        // The three entries get IDs "0", "1" and "2", all share London's coordinates, and only
        // their names differ.
        LocationsActivity screen = openWith("Austin, TX", "Seattle, WA", "Atlanta, GA");
        // Index 1 is Seattle, so only Seattle stops wanting notifications.
        AppRun.profile().setNotifiable(AppRun.profile().getAllLocations().get(1), false);
        // Atlanta is already saved, so picking it opens the "Location already saved" dialog.
        choose(screen, "atl", Arrays.asList("Use my current location", "Atlanta, GA"), 1);
        // "No" keeps the saved one, moved first; the others keep their order and notifications.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        frames(screen);
        assertEquals(Arrays.asList("Atlanta, GA", "Austin, TX", "Seattle, WA"), saved());
        assertEquals("Atlanta, GA", texts(screen.findViewById(R.id.list_locations)).get(0));
        List<Boolean> wanted = new ArrayList<>();
        for (ModelUserProfile.ModelLocation location : AppRun.profile().getAllLocations()) {
            wanted.add(location.notificationsWanted());
        }
        // The flags follow the new order: Atlanta and Austin still want notifications, and Seattle
        // still does not.
        assertEquals(Arrays.asList(true, true, false), wanted);

        // Leaving the screen uploads the two that want notifications.
        screen.onBackPressed();
        // Home is started fresh after the back press, and the test then waits until the server's
        // copy of the profile names Atlanta.
        AppRun.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppRun.idleUntil(() -> uploadedProfile().contains("Atlanta"));
        assertTrue(uploadedProfile().contains("Austin"));
        // Seattle does not want notifications, so it must be missing from the uploaded profile.
        assertFalse(uploadedProfile().contains("Seattle"));
    }

    @Test
    public void theLastLocationStays() {
        LocationsActivity screen = openWith("London, UK");
        ListView saved = (ListView) screen.findViewById(R.id.list_locations);
        expand(screen);
        // Swiping the only saved location leaves it and its "Active location" label in place.
        swipe(saved, 0);
        frames(screen);
        assertEquals(Arrays.asList("London, UK", "Active location", "50", "mi", "Add location"), texts(saved));
        assertEquals(Arrays.asList("London, UK"), saved());
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void metricLocalesShowKilometres() {
        LocationsActivity screen = openWith("London, UK");
        assertEquals(Arrays.asList("London, UK", "Active location", "50", "km", "Add location"),
                texts(screen.findViewById(R.id.list_locations)));
        assertEquals("50 km radius", text(screen, R.id.map_zoom_distance));
    }

    /** Opens the screen directly, with saved locations of those names (radius 50), the first active. */
    private static LocationsActivity openWith(String... names) {
        List<ModelUserProfile.ModelLocation> locations = new ArrayList<>();
        for (String name : names) {
            // Each ID is the list size before adding, so they run "0", "1", "2" in the order of
            // names.
            locations.add(new ModelUserProfile.ModelLocation.Builder().setID(String.valueOf(locations.size()))
                    .setLatLong(new LatLng(51.5074, -0.1278)).setCity(name).setRadius(50.0F).build());
        }
        AppRun.profile().setLocations(locations);
        LocationsActivity screen = AppRun.start(LocationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationsActivity.class));
        // Gives the screen half a second of idle time to load the saved list before the test reads
        // it.
        AppRun.idleFor(500);
        return screen;
    }

    private static Address address(String city, String state, double latitude, double longitude) {
        // Every address is a US one, and the state goes into the admin area; the tests expect the
        // screen to show it as "Seattle, WA".
        Address address = new Address(Locale.US);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setCountryCode("US");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /** The saved locations' names, the active one first. */
    private static List<String> saved() {
        List<String> names = new ArrayList<>();
        for (ModelUserProfile.ModelLocation location : AppRun.profile().getAllLocations()) {
            names.add(location.mCity);
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the search with the add button, types the term and picks a suggestion. */
    private static void choose(LocationsActivity screen, String term, List<String> suggested, int row) {
        // The same floating button also serves expand, so this call relies on the screen's state
        // at the time of the click.
        screen.findViewById(R.id.locations_fab).performClick();
        frames(screen);
        final ListView suggestions = (ListView) screen.findViewById(R.id.search_results);
        // submit is false, so the suggestions come from the typed text alone and no search is
        // submitted.
        find(screen.findViewById(R.id.search_map_toolbar), SearchView.class).setQuery(term, false);
        // Waits for the exact expected suggestions, so a list left over from an earlier query is
        // never clicked.
        AppRun.idleUntil(() -> texts(suggestions).equals(suggested));
        // Clicks by position in the suggestion list, so row must match the index in suggested.
        shadowOf(suggestions).performItemClick(row);
        frames(screen);
    }

    private static void expand(LocationsActivity screen) {
        screen.findViewById(R.id.locations_fab).performClick();
        frames(screen);
    }

    /** Draws the screen for a second of frames, as the device does; the sliding panel moves only then. */
    private static void frames(Activity activity) {
        // Bitmap.createBitmap rejects a zero width or height, so the window must already be laid
        // out.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Sixty draws with 16 ms of idle time each cover about 960 ms, roughly one second at 60
        // frames per second.
        for (int i = 0; i < 60; i++) {
            root.draw(new Canvas(bitmap));
            AppRun.idleFor(16);
        }
    }

    /** Drags the row sideways across the list. */
    private static void swipe(ListView list, int row) {
        // getChildAt counts only laid-out children, so row is a visible position, not an adapter
        // position.
        View child = list.getChildAt(row);
        // Touches at the vertical middle of the row.
        float y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Five moves, 20 ms apart, take x from 10 through 70, 130, 190 and 250 to 310. The release
        // at 120 ms is also at 310, a 300 px drag to the right.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, 10 + i * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 310, y, 0));
    }

    /** Two fingers, level across the view's middle, move from one distance apart to another. */
    private static void pinch(View view, float fromSpan, float toSpan) {
        // Both fingers stay on the view's horizontal centre line, so only their distance apart
        // changes.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(fingers(down, 0, MotionEvent.ACTION_DOWN, x, y, fromSpan, 1));
        // Encoding pointer index 1 into the action tells the view that the second finger, not the
        // first, went down. The POINTER_UP below does the same when it lifts.
        view.dispatchTouchEvent(fingers(down, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, fromSpan, 2));
        // Moves 16 ms apart interpolate the span linearly. For 300 to 150, step 5 gives 300 +
        // (-150) * 5 / 10 = 225, and step 10 reaches 150 at 170 ms.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(fingers(down, 10 + i * 16, MotionEvent.ACTION_MOVE, x, y, fromSpan + (toSpan - fromSpan) * i / 10, 2));
        }
        view.dispatchTouchEvent(fingers(down, 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, toSpan, 2));
        // The final ACTION_UP carries one pointer, finger 0.
        view.dispatchTouchEvent(fingers(down, 210, MotionEvent.ACTION_UP, x, y, toSpan, 1));
    }

    /**
     * after is added to down to give the event time. count is 1 for the single-finger events and 2
     * while both are down.
     */
    private static MotionEvent fingers(long down, long after, int action, float x, float y, float span, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits span/2 left of x and finger 1 span/2 right, so their distance equals
            // span. For example, x = 200 with span 300 puts them at 50 and 350.
            coords[i].x = x + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The trailing arguments set metaState 0, buttonState 0, precision 1 on both axes, and
        // deviceId, edgeFlags, source and flags to 0.
        return MotionEvent.obtain(down, down + after, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
