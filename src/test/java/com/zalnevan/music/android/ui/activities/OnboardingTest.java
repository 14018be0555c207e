/*
 * Walks through the splash onboarding under Robolectric: the get-started page, the location and
 * storage permission steps, the library scan, and where each path lands. Tests click the splash's
 * buttons in order, idle 500 ms between pages and answer permission requests through
 * AppRun.answerPermissions. They then check the started activity, Home's carousel page or the
 * saved profile. toStorageStep repeats the clicks that reach the storage step, started waits for
 * and consumes a started activity intent, and text reads a TextView that may not exist yet.
 */
package com.zalnevan.music.android.ui.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.cache.impl.ArtistPreFetchService;
import com.zalnevan.music.android.ui.fragments.SplashFragment;
import com.zalnevan.music.android.ui.fragments.SplashGetStartedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** Get started, location and storage granted, the library scanned, Home on For You. */
    @Test
    public void firstRunScansTheLibraryAndOpensForYou() {
        // The scan's rings turn until the count is in. Robolectric stops an endless repeat after
        // one, so the test puts it back as on a device; frames then come only as the clock
        // advances, so that idling ends.
        ShadowChoreographer.setPaused(true);
        AppRun.deviceAt(30.2672, -97.7431);
        // Each row pairs an artist name with a count string. Besides plain names, the library
        // holds a name that differs only in case, "<unknown>", an empty and a null name, and a row
        // with "0". The asserts below expect only two artist IDs from all of these rows.
        AppRun.library(new String[] {"The Midnight Rivers", "1"}, new String[] {"Luna Vega", "1"},
                new String[] {"luna vega", "1"}, new String[] {"Nobody Known", "1"},
                new String[] {"<unknown>", "1"}, new String[] {"", "1"}, new String[] {null, "1"},
                new String[] {"Copper Canyon Band", "0"});
        final SplashActivity splash = AppRun.launch();
        splash.findViewById(R.id.splash_get_started_button).performClick();
        AppRun.idleFor(500);
        splash.findViewById(R.id.splash_bottom_button).performClick();
        // The first bottom-button click asks for location and the second asks for storage; both
        // are granted.
        AppRun.answerPermissions(splash, true);
        AppRun.idleFor(500);
        splash.findViewById(R.id.splash_bottom_button).performClick();
        AppRun.answerPermissions(splash, true);

        // a1 and a2 play 6 upcoming events between them.
        AppRun.idleUntil(() -> {
            Fragment scan = splash.getSupportFragmentManager().findFragmentByTag(SplashFragment.TAG);
            for (String rings : new String[] {"mAnimRotateClock", "mAnimRotateCounterClock"}) {
                // This runs on every poll because the scan fragment and its animators may not
                // exist yet; the null checks skip them until they do.
                ValueAnimator animator = scan == null ? null : (ValueAnimator) ReflectionHelpers.getField(scan, rings);
                if (animator != null) {
                    ReflectionHelpers.setField(ValueAnimator.class, animator, "mRepeatCount", ValueAnimator.INFINITE);
                }
            }
            // The loop ends when the scan's result text reads "6". text returns null while the
            // view is missing, and equals called on the literal handles that null.
            return "6".equals(text(splash, R.id.scan_result_textView));
        });
        HomeActivity home = AppRun.next(HomeActivity.class);

        assertEquals(0, ((ViewPager) home.findViewById(R.id.home_carousel)).getCurrentItem());
        // The profile holds a1 and a2 in that order, and its active location has the device's
        // latitude.
        assertEquals(Arrays.asList("a1", "a2"), AppRun.profile().getArtistIDs());
        assertEquals(30.2672, AppRun.profile().getActiveLocation().mLatitude, 1e-6);
        ArtistPreFetchService service = Robolectric.buildService(ArtistPreFetchService.class).create().get();
        // The prefetch service's artist cache is read by reflection, and a2 must already be in it.
        IModelObjectCache<?, String> artists = ReflectionHelpers.getField(service, "mArtistCache");
        assertNotNull(artists.getCachedObject("a2"));
    }

    /** A later launch shows the scan, not the get-started pages, and goes on to Home. */
    @Test
    public void laterLaunchGoesFromTheScanToHome() {
        AppRun.onboarded(47.6062, -122.3321, "Seattle", "a6");
        SplashActivity splash = AppRun.launch();

        // Once onboarded, the launch puts up the scan fragment and never the get-started one.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag(SplashGetStartedFragment.TAG));
        assertNotNull(splash.getSupportFragmentManager().findFragmentByTag(SplashFragment.TAG));
        HomeActivity home = AppRun.next(HomeActivity.class);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.home_carousel)).getCurrentItem());
    }

    /** The screen turns on the location step: the activity made again goes on from that step. */
    @Test
    public void aSplashMadeAgainGoesOnFromItsStep() {
        // setup runs the activity through create, start and resume; recreate below destroys it and
        // builds a new one, as a configuration change does.
        ActivityController<SplashActivity> run = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        run.get().findViewById(R.id.splash_get_started_button).performClick();
        AppRun.idleFor(500);
        SplashActivity splash = run.recreate().get();
        splash.findViewById(R.id.splash_bottom_button).performClick();
        // The location step's button asks for the permission, as before the turn.
        AppRun.answerPermissions(splash, false);
        assertEquals(LocationsActivity.class.getName(),
                shadowOf(splash).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void locationRefusedForGoodWithNoSavedLocationAsksForOne() {
        SplashActivity splash = AppRun.launch();
        splash.findViewById(R.id.splash_get_started_button).performClick();
        AppRun.idleFor(500);
        splash.findViewById(R.id.splash_bottom_button).performClick();
        AppRun.answerPermissions(splash, false);

        ShadowActivity.IntentForResult locations = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(LocationsActivity.class.getName(), locations.intent.getComponent().getClassName());
        assertEquals(66, locations.requestCode);
    }

    @Test
    public void storageRefusedForGoodOpensHomeOnPopular() {
        // With location granted beforehand, the location step asks for nothing, so toStorageStep's
        // second click moves straight on.
        AppRun.grant(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = toStorageStep();
        splash.findViewById(R.id.splash_bottom_button).performClick();
        AppRun.answerPermissions(splash, false);

        // TAB_TO_SHOW defaults to -1 here, so a missing extra fails the check; 1 is the tab
        // asserted for the Popular case.
        assertEquals(1, started(HomeActivity.class).getIntExtra(HomeActivity.TAB_TO_SHOW, -1));
        // Because the default is true, the check passes only if false was stored for
        // PREFS_AUTO_SCAN.
        assertTrue(!RuntimeEnvironment.getApplication().getSharedPreferences("zalnevan_prefs", 0)
                .getBoolean(SplashActivity.PREFS_AUTO_SCAN, true));
    }

    @Test
    public void libraryWithoutArtistsOpensHomeOnPopular() {
        // Both permissions are granted up front, so the storage click needs no answerPermissions
        // call.
        AppRun.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.deviceAt(47.6062, -122.3321);
        AppRun.library(new String[] {"<unknown>", "1"}, new String[] {"", "1"}, new String[] {"Luna Vega", "0"});
        SplashActivity splash = toStorageStep();
        splash.findViewById(R.id.splash_bottom_button).performClick();

        assertEquals(1, started(HomeActivity.class).getIntExtra(HomeActivity.TAB_TO_SHOW, -1));
        assertTrue(AppRun.profile().getArtistIDs().isEmpty());
    }

    /** From the launcher to the storage step, with location already granted. */
    private static SplashActivity toStorageStep() {
        SplashActivity splash = AppRun.launch();
        splash.findViewById(R.id.splash_get_started_button).performClick();
        AppRun.idleFor(500);
        splash.findViewById(R.id.splash_bottom_button).performClick();
        AppRun.idleFor(500);
        return splash;
    }

    private static Intent started(final Class<? extends Activity> type) {
        AppRun.idleUntil(() -> {
            // peekNextStartedActivity looks without consuming and checks only the oldest
            // unconsumed intent, so the wanted one must come first; getNextStartedActivity then
            // consumes it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        // Null when the activity has no view with this id.
        return view == null ? null : view.getText().toString();
    }
}
