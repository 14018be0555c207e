/*
 * Sends push payloads through Push and checks what they leave in the shadow NotificationManager:
 * titles, texts, the targets of content and action intents, and which payloads are dropped. The
 * result of send is asserted for each case. It is false for a repeated hash, a payload with no
 * push_hash, text that is not JSON and any push while switched off, but true for an unknown type
 * that posts nothing.
 */
package com.zalnevan.music.android.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.model.sources.impl.Push;
import com.zalnevan.music.android.ui.activities.ArtistActivity;
import com.zalnevan.music.android.ui.activities.EventActivity;
import com.zalnevan.music.android.ui.activities.EventsActivity;
import com.zalnevan.music.android.ui.activities.SearchActivity;
import com.zalnevan.music.android.ui.activities.VenueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationReceiverTest {

    /**
     * The prefs file whose push_notifications flag the third test switches off and on.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("zalnevan_prefs", 0);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A PendingIntent can hold a stack of intents. The last one is the screen that opens, and any
     * earlier ones lie under it in the back stack.
     */
    private static Intent target(PendingIntent pendingIntent) {
        Intent[] stack = shadowOf(pendingIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    @Test
    public void eventPushBecomesASystemNotificationWithItsActions() throws Exception {
        assertTrue(Push.send(Push.event("h1", "one_day")));

        // The event notification is posted under id 1001, the same number as the event in its deep
        // link at action 0.
        Notification n = shadowOf(notifications()).getNotification(1001);
        // Newer Android time formats put a narrow no-break space (U+202F) before AM or PM, so it
        // is swapped for a plain space before comparing.
        assertEquals("Upcoming event reminder \u2014 Sat, May 4 @ 8:00 PM",
                n.extras.getCharSequence(Notification.EXTRA_TITLE).toString().replace('\u202f', ' '));
        assertEquals("The Midnight Rivers", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(EventActivity.class.getName(), target(n.contentIntent).getComponent().getClassName());
        // The three actions are, in order, the event itself, its venue (v101) and its artist (a1).
        assertEquals(3, n.actions.length);
        assertEquals("zalnevan://com.zalnevan/event/1001", target(n.actions[0].actionIntent).getDataString());
        assertEquals(VenueActivity.class.getName(), target(n.actions[1].actionIntent).getComponent().getClassName());
        assertEquals("zalnevan://com.zalnevan/venue/v101", target(n.actions[1].actionIntent).getDataString());
        assertEquals(ArtistActivity.class.getName(), target(n.actions[2].actionIntent).getComponent().getClassName());
        assertEquals("zalnevan://com.zalnevan/artist/a1", target(n.actions[2].actionIntent).getDataString());

        // Clearing first leaves the URL push as the only notification, so get(0) is the one it
        // posted. Its id is not known here.
        notifications().cancelAll();
        assertTrue(Push.send(Push.url("h2", "artist/a9")));
        Notification url = shadowOf(notifications()).getAllNotifications().get(0);
        // Title and text are joined with CR-LF so one assertion checks both.
        assertEquals("Fresh dates\r\nfor Neon Harbor", url.extras.getCharSequence(Notification.EXTRA_TITLE) + "\r\n"
                + url.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(ArtistActivity.class.getName(), target(url.contentIntent).getComponent().getClassName());
        assertEquals("zalnevan://com.zalnevan/artist/a9", target(url.contentIntent).getDataString());
    }

    @Test
    public void urlPushesOpenTheirTargetsAndOneWithNoTargetIsDropped() throws Exception {
        // Each row holds the URL target, the expected activity class (null for an intent with no
        // component, as for the store link) and the expected data string.
        String[][] cases = {
                {"venue/v101", VenueActivity.class.getName(), "zalnevan://com.zalnevan/venue/v101"},
                {"venue-events/v101", EventsActivity.class.getName(), "zalnevan://com.zalnevan/events/venue/v101"},
                {"search/rock", SearchActivity.class.getName(), "zalnevan://com.zalnevan/search/rock"},
                {"appstore", null, ZalneVanNotification.URLNotification.getPlayStoreURL()}};
        for (int i = 0; i < cases.length; i++) {
            // Cleared on each pass so that get(0) is this case's notification.
            notifications().cancelAll();
            assertTrue(Push.send(Push.url("u" + i, cases[i][0])));
            Intent target = target(shadowOf(notifications()).getAllNotifications().get(0).contentIntent);
            assertEquals(cases[i][1], target.getComponent() == null ? null : target.getComponent().getClassName());
            assertEquals(cases[i][2], target.getDataString());
        }
        // article/7 has no target. The count stays at 1, the appstore notification left by the
        // last loop pass, which shows nothing was added.
        assertTrue(Push.send(Push.url("u9", "article/7")));
        assertEquals(1, shadowOf(notifications()).size());
    }

    @Test
    public void dropsRepeatsPushesWithNoHashAndAnyWhileSwitchedOff() throws Exception {
        assertTrue(Push.send(Push.event("h1", "new_event")));
        assertTrue(shadowOf(notifications()).getNotification(1001).extras
                .getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("New event near you"));
        assertFalse(Push.send(Push.event("h1", "new_event")));
        assertFalse(Push.send("{'type':'new_event','eventID':'1002'}"));
        prefs().edit().putBoolean("push_notifications", false).commit();
        // Dropped while switched off. The resend of h2 at the next step succeeds, so a drop here
        // does not record the hash as seen.
        assertFalse(Push.send(Push.event("h2", "one_week")));
        prefs().edit().putBoolean("push_notifications", true).commit();
        assertTrue(Push.send(Push.event("h2", "one_week")));
    }

    @Test
    public void dropsAPayloadThatIsNotJsonAndIgnoresAnUnknownType() throws Exception {
        assertFalse(Push.send("not json"));
        // The unknown type quiz is accepted but posts no notification, and the count of 0 also
        // shows the non-JSON payload before it posted none.
        assertTrue(Push.send("{'push_hash':'h3','type':'quiz','eventID':'1001'}"));
        assertEquals(0, shadowOf(notifications()).size());
    }
}
