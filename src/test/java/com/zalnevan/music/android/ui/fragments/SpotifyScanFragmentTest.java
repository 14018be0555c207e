package com.zalnevan.music.android.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.spotify.sdk.android.authentication.LoginActivity;
import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.SettingsActivity;
import com.zalnevan.music.android.ui.mvp.presenters.impl.SpotifyScanPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.zalnevan.music.android.ui.fragments.ConnectedLibrariesFragmentTest.answer;
import static com.zalnevan.music.android.ui.fragments.ConnectedLibrariesFragmentTest.connectedLibraries;
import static com.zalnevan.music.android.ui.fragments.ConnectedLibrariesFragmentTest.favourites;
import static com.zalnevan.music.android.ui.fragments.ConnectedLibrariesFragmentTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpotifyScanFragmentTest {

    /** The favourites a scan of the stand-in's library gives, after a device scan that found a1. */
    private static final String SCANNED = "[a1:spotify,internal, a2:spotify, a3:spotify, a4:spotify, a5:spotify,"
            + " a6:spotify, a7:spotify, a8:spotify, a9:spotify, a10:spotify, a11:spotify, a12:spotify, a13:spotify,"
            + " a14:spotify, a15:spotify]";

    /** Signs in through the sign-in stand-in the host opened: with the token, or cancelled when it is null. */
    static void signIn(Activity host, String token) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SpotifyScanPresenter.REQUEST_CODE, request.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        if (token == null) {
            login.onBackPressed();
        } else {
            login.finishWithToken(token);
        }
        shadowOf(host).receiveResult(request.intent, shadowOf(login).getResultCode(),
                shadowOf(login).getResultIntent());
    }

    /** Runs Settings as the drawer opens it. */
    static SettingsActivity settings() {
        return AppRun.start(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    /** Waits for the scan's result and its "let's go" button; returns the text shown. */
    static String result(final Activity host) {
        AppRun.idleUntil(() -> host.findViewById(R.id.scan_next_button).getAlpha() >= 0.9f);
        return ((TextView) host.findViewById(R.id.scan_texView)).getText().toString();
    }

    @Test
    public void theFeedsSpotifyCardScansTheLibraryAndLetsGoOpensForYou() {
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin", "a1");
        RecyclerView forYou = (RecyclerView) AppRun.feeds(home).get(0).getView().findViewById(R.id.list_events);
        forYou.scrollToPosition(1);
        AppRun.idleFor(300);
        forYou.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        SettingsActivity settings = AppRun.next(SettingsActivity.class);
        signIn(settings, "listener-token");

        String shown = result(settings);
        String count = ((TextView) settings.findViewById(R.id.scan_result_textView)).getText().toString();
        assertTrue(Integer.parseInt(count) > 0);
        assertEquals(count + " events found for you", shown);
        assertEquals(SCANNED, favourites());
        assertTrue(prefs().getBoolean("spotify_scanned", false));

        settings.findViewById(R.id.scan_next_button).performClick();
        HomeActivity next = AppRun.next(HomeActivity.class);
        assertEquals(0, next.getIntent().getIntExtra(HomeActivity.TAB_TO_SHOW, -1));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void connectAfterAFailedSignInScansTheLibraryAndLetsGoReturnsToConnectedLibraries() {
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin", "a1");
        SettingsActivity settings = connectedLibraries(home, false);
        settings.findViewById(R.id.spotify_checkBox).performClick();
        AppRun.idleFor(300);
        signIn(settings, "");
        AppRun.idleFor(300);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.spotify_layout).getVisibility());

        settings.findViewById(R.id.spotify_scannow).performClick();
        signIn(settings, "listener-token");
        result(settings);
        assertEquals(SCANNED, favourites());

        settings.findViewById(R.id.scan_next_button).performClick();
        AppRun.idleFor(300);
        assertTrue(((CheckBox) settings.findViewById(R.id.spotify_checkBox)).isChecked());
        assertTrue(prefs().getBoolean("spotify_scanned", false));
    }

    @Test
    public void aCancelledSignInOrSkipLeavesWithoutScanning() {
        SettingsActivity settings = settings();
        SettingsActivity.start(settings, true);
        SettingsActivity card = AppRun.next(SettingsActivity.class);
        signIn(card, null);
        assertTrue(card.isFinishing());

        settings = settings();
        settings.findViewById(R.id.conneted_libs_layout).performClick();
        AppRun.idleFor(300);
        settings.findViewById(R.id.spotify_checkBox).performClick();
        AppRun.idleFor(300);
        signIn(settings, null);
        AppRun.idleFor(300);
        settings.findViewById(R.id.spotify_skip).performClick();
        AppRun.idleFor(300);
        assertFalse(((CheckBox) settings.findViewById(R.id.spotify_checkBox)).isChecked());
        assertFalse(prefs().getBoolean("spotify_scanned", false));
        assertEquals("[]", favourites());
    }

    @Test
    public void aLibraryTheBackendDoesNotKnowAddsNoArtistsEvenAfterAnEarlierScan() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.conneted_libs_layout).performClick();
        AppRun.idleFor(300);
        settings.findViewById(R.id.spotify_checkBox).performClick();
        AppRun.idleFor(300);
        signIn(settings, "listener-token");
        result(settings);
        settings.findViewById(R.id.scan_next_button).performClick();
        AppRun.idleFor(300);
        settings.findViewById(R.id.spotify_checkBox).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("[]", favourites());

        settings.findViewById(R.id.spotify_checkBox).performClick();
        AppRun.idleFor(300);
        signIn(settings, "newcomer");
        assertEquals("0 events found for you", result(settings));
        AppRun.idleFor(2000);
        assertEquals("[]", favourites());
    }
}
