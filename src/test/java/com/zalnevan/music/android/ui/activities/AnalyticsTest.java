/*
 * Drives the app under Robolectric and counts what reaches each analytics provider by reading its
 * Android log tag, plus what the debug console's MessageLogger keeps. The first test opens Home
 * and waits until the Parse log records an app open. It checks one screen entry per provider, then
 * one more entry per provider after a tap on a card's favourite star. The second test switches
 * logging on and off and clears it through the console's buttons, which it finds by their text.
 * Between these it uploads the profile and checks whether the upload request was kept, ignored or
 * cleared.
 */
package com.zalnevan.music.android.ui.activities;

import android.app.Activity;
import android.view.View;

import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.StandIns;
import com.zalnevan.music.android.common.analytics.MessageLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void homeScreenAndTapReachEveryProvider() throws Exception {
        // The wait only searches the Parse log from this length on, so text logged before Home
        // starts can't satisfy it.
        final int parseLogged = StandIns.log("parse").length();
        HomeActivity home = AppRun.home(51.5074, -0.1278, "London", "a13");
        // Opening Home: Parse's server records the app open, the other providers the screen.
        AppRun.idleUntil(() -> StandIns.log("parse").indexOf("tracked AppOpened", parseLogged) >= 0);
        assertEquals(1, logged("Appsee", "event View_Events"));
        assertEquals(1, logged("FlurryAgent", "event View_Events"));
        assertEquals(1, logged("MobileAppTracker", "session"));
        // The Crittercism count is kept as a baseline, because only the growth caused by the tap
        // is asserted.
        int breadcrumbs = ShadowLog.getLogsForTag("Crittercism").size();

        home.findViewById(R.id.event_favorite).performClick();
        assertEquals(1, logged("Appsee", "event Tap_Events_Card_Star"));
        assertEquals(1, logged("FlurryAgent", "event Tap_Events_Card_Star"));
        assertEquals(1, logged("MobileAppTracker", "event FAV_EVENT"));
        // Crittercism gets each event as a breadcrumb; it declines them, as the app id in
        // SHCrittercismAnalytics is a placeholder.
        assertEquals(breadcrumbs + 1, ShadowLog.getLogsForTag("Crittercism").size());
    }

    @Test
    public void debugConsoleLogsBusMessagesWhileOn() {
        DebugConsoleActivity console = Robolectric.buildActivity(DebugConsoleActivity.class).setup().get();
        MessageLogger log = console.mMessageBusAnalytics.getMessageLogger();

        // An upload puts its request on the bus at once (its answer comes later).
        tap(console, R.string.la_dc_enable_log);
        AppRun.profile().uploadProfileToServer();
        assertTrue(log.getLogMessages(0L, Long.MAX_VALUE).toString().contains(":UserProfileUploadRequest:"));

        tap(console, R.string.la_dc_disable_log);
        // This size is taken with logging off, so the second upload must leave it unchanged.
        int logged = log.getLogMessages(0L, Long.MAX_VALUE).size();
        AppRun.profile().uploadProfileToServer();
        assertEquals(logged, log.getLogMessages(0L, Long.MAX_VALUE).size());

        tap(console, R.string.la_dc_clear_log);
        assertEquals(0, log.getLogMessages(0L, Long.MAX_VALUE).size());
    }

    /**
     * Counts entries under the tag whose message equals the text exactly. A longer message that
     * merely starts with the text doesn't count.
     */
    private static int logged(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.equals(text) ? 1 : 0;
        }
        return count;
    }

    /**
     * Clicks the first view in the activity's window whose text matches the string resource.
     * found.get(0) throws if no such view is shown.
     */
    private static void tap(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
