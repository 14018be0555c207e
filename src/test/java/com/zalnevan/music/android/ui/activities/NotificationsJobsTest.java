/*
 * Checks notification behaviour end to end under Robolectric: pushes sent with Push must show up
 * in Home's badge, in the notifications screen, and as system notifications whose actions open the
 * right pages. Each test starts Home through AppRun, sends pushes, then polls with
 * AppRun.idleUntil until the screen catches up. touch fakes taps and swipes on list rows, and
 * showsText searches a view tree for visible text. storedProfile reads the profile back from the
 * backend, so a test can wait until a change has been saved.
 */
package com.zalnevan.music.android.ui.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.StandIns;
import com.zalnevan.music.android.model.sources.impl.Push;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsJobsTest {

    /**
     * Opens Home for Austin with the same arguments in every test that calls it.
     */
    private static HomeActivity home() {
        return AppRun.home(30.2672, -97.7431, "Austin", "a1");
    }

    @Test
    public void homeBadgeCountsUnreadNotificationsAndFollowsPushes() throws Exception {
        HomeActivity home = home();
        final TextView badge = (TextView) home.findViewById(R.id.notification_badge);
        assertEquals(View.GONE, badge.getVisibility());

        // The two pushes carry different ids, h1 and h2, and the badge must count both: 1 after
        // the first push and 2 after the second.
        assertTrue(Push.send(Push.event("h1", "new_event")));
        AppRun.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        assertTrue(Push.send(Push.url("h2", "venue/v101")));
        AppRun.idleUntil(() -> badge.getText().toString().equals("2"));
    }

    /** A tap (or, with dx, a horizontal swipe) on the list's row. */
    private static void touch(RecyclerView list, View row, float dx) {
        // The point is a quarter of the way across the row and halfway down. For a row at left 0
        // and 400 wide, x is 100, so a swipe with dx 400 passes 300 and ends at 500, past the
        // row's right edge.
        float x = row.getLeft() + row.getWidth() / 4f;
        float y = row.getTop() + row.getHeight() / 2f;
        // All events share one down time and are 20 ms apart. With dx 0 there are no moves, so a
        // down and an up at one point make a tap.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** True when the view, or a view inside it, is a shown TextView with this text. */
    private static boolean showsText(View view, String text) {
        // A view that is not VISIBLE stops the search, so text inside a hidden container never
        // counts, even if the child itself is visible.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup runs
        // the loop zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject storedProfile(String userId) throws Exception {
        URL url = new URL(StandIns.backendUrl() + "/user/" + userId);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (java.io.FileNotFoundException none) {
            return null;
        }
    }

    @Test
    public void notificationsScreenOpensDeletesAndStopsALocation() throws Exception {
        HomeActivity home = home();
        // The one-second sleeps give the three pushes different times, and the list's newest-first
        // order depends on that.
        assertTrue(Push.send(Push.event("h1", "one_week")));
        SystemClock.sleep(1000);
        assertTrue(Push.send(Push.url("h2", "artist/a9")));
        SystemClock.sleep(1000);
        assertTrue(Push.send(Push.url("h3", "venue-events/v101")));
        home.findViewById(R.id.action_notifications).performClick();
        final NotificationsActivity screen = AppRun.next(NotificationsActivity.class);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Three rows: h3 at position 0, the artist push h2 at 1 and the event push h1 at 2.
        AppRun.idleUntil(() -> list.getChildCount() == 3);
        // Newest first: the two URL notifications, then the event.
        assertEquals("Fresh dates", ((TextView) list.getChildAt(1).findViewById(R.id.tv_line1)).getText().toString());
        TextView date = (TextView) list.getChildAt(2).findViewById(R.id.tv_date);
        assertEquals("Upcoming event \u2014 Sat, May 4 @ 8:00 PM", date.getText().toString().replace('\u202f', ' '));

        // A full-width swipe on row 2 removes the event notification.
        touch(list, list.getChildAt(2), list.getWidth());
        AppRun.idleUntil(() -> list.getChildCount() == 2);

        // Unchecking Austin and tapping the overlay closes the menu; the poll then waits until the
        // backend's copy of the profile has no locations left.
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        View menu = screen.findViewById(R.id.notifications_menu);
        CheckBox austin = (CheckBox) menu.findViewById(R.id.notification_menu_checkbox);
        assertEquals("Austin", ((TextView) menu.findViewById(R.id.notification_menu_city)).getText().toString());
        assertTrue(austin.isChecked());
        austin.performClick();
        screen.findViewById(R.id.overlay).performClick();
        final String user = AppRun.profile().getUserID();
        AppRun.idleUntil(() -> {
            JsonObject profile = storedProfile(user);
            return profile != null && profile.getAsJsonArray("locations").size() == 0;
        });

        // After the deletion the artist push is still at row 1, so this tap opens the artist page
        // with its deep link.
        touch(list, list.getChildAt(1), 0);
        ArtistActivity artist = AppRun.next(ArtistActivity.class);
        assertEquals("zalnevan://com.zalnevan/artist/a9", artist.getIntent().getDataString());
        artist.onBackPressed();

        // Up to Home: of the two notifications left, the one read is not counted.
        Intent upTo = AppRun.up(screen, () -> shadowOf(screen).clickMenuItem(android.R.id.home));
        final TextView badge = (TextView) AppRun.start(HomeActivity.class, upTo).findViewById(R.id.notification_badge);
        AppRun.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void notificationActionsOpenTheirPagesAndUpReturnsHome() throws Exception {
        home();
        assertTrue(Push.send(Push.event("h1", "new_event")));
        // The system notification for this push is looked up by its id, 1001.
        Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);

        // Each action's PendingIntent saves a stack of intents: index 0 is Home and index 1 is the
        // page, which is how leaving the page leads to Home.
        Intent[] stack = shadowOf(n.actions[0].actionIntent).getSavedIntents();
        assertEquals(HomeActivity.class.getName(), stack[0].getComponent().getClassName());
        final EventActivity event = AppRun.start(EventActivity.class, stack[1]);
        AppRun.idleUntil(() -> showsText(event.getWindow().getDecorView(), "Congress Avenue Theatre"));
        assertEquals(HomeActivity.class.getName(),
                AppRun.up(event, () -> shadowOf(event).clickMenuItem(android.R.id.home)).getComponent().getClassName());

        stack = shadowOf(n.actions[1].actionIntent).getSavedIntents();
        final VenueActivity venue = AppRun.start(VenueActivity.class, stack[1]);
        AppRun.idleUntil(() -> showsText(venue.getWindow().getDecorView(), "Congress Avenue Theatre"));
        // Here Up is checked by the venue page finishing, and Home is then started from stack[0]
        // by hand.
        shadowOf(venue).clickMenuItem(android.R.id.home);
        assertTrue(venue.isFinishing());
        AppRun.start(HomeActivity.class, stack[0]);

        stack = shadowOf(n.actions[2].actionIntent).getSavedIntents();
        final ArtistActivity artist = AppRun.start(ArtistActivity.class, stack[1]);
        AppRun.idleUntil(() -> showsText(artist.getWindow().getDecorView(), "The Midnight Rivers"));
        assertEquals(HomeActivity.class.getName(),
                AppRun.up(artist, () -> shadowOf(artist).clickMenuItem(android.R.id.home)).getComponent().getClassName());
    }

    @Test
    public void anEventOpenedFromItsNotificationCanBeFavorited() throws Exception {
        // Seattle's feeds hold none of Austin's events, so the page's event is in no cache.
        AppRun.home(47.6062, -122.3321, "Seattle", "a1");
        assertTrue(Push.send(Push.event("h1", "new_event")));
        Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        final EventActivity event = AppRun.start(EventActivity.class, shadowOf(n.actions[0].actionIntent).getSavedIntents()[1]);
        AppRun.idleUntil(() -> showsText(event.getWindow().getDecorView(), "Congress Avenue Theatre"));
        // The poll waits until the backend's stored profile contains the quoted "1001"; only then
        // is the app's own list of event IDs checked.
        event.findViewById(R.id.event_favorite_layout).performClick();
        final String user = AppRun.profile().getUserID();
        AppRun.idleUntil(() -> {
            JsonObject profile = storedProfile(user);
            return profile != null && profile.toString().contains("\"1001\"");
        });
        assertEquals(Arrays.asList("1001"), AppRun.profile().getEventIDs());
    }

    @Test
    public void anArtistUrlPushOpensThePageWithTheArtist() throws Exception {
        home();
        assertTrue(Push.send(Push.url("h1", "artist/a9")));
        Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        // The last saved intent is the page itself, and any intents before it form the back stack.
        final ArtistActivity artist = AppRun.start(ArtistActivity.class, stack[stack.length - 1]);
        final TextView name = (TextView) artist.findViewById(R.id.artist_title);
        // The title fills in once the artist loads, so it is polled rather than asserted at once.
        AppRun.idleUntil(() -> name.getText().toString().equals("Neon Harbor"));
    }
}
