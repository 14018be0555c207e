package com.zalnevan.music.android.ui.fragments;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.spotify.sdk.android.authentication.LoginActivity;
import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.SettingsActivity;
import com.zalnevan.music.android.ui.mvp.presenters.impl.SpotifyScanPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectedLibrariesFragmentTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("zalnevan_prefs", 0);
    }

    /** Sets the favourite artists, each "id:source,source". */
    static void favourites(String... artists) {
        List<IActiveUserProfile.FavoriteArtist> list = new ArrayList<>();
        for (String artist : artists) {
            String[] parts = artist.split(":");
            list.add(new IActiveUserProfile.FavoriteArtist(parts[0], Arrays.asList(parts[1].split(","))));
        }
        AppRun.profile().setFavoriteArtists(list);
    }

    /** The favourite artists, as "id:source,source" in order. */
    static String favourites() {
        List<String> list = new ArrayList<>();
        for (IActiveUserProfile.FavoriteArtist artist : AppRun.profile().getFavoriteArtists()) {
            list.add(artist.id + ":" + String.join(",", artist.externalFavorites));
        }
        return list.toString();
    }

    /** Opens Settings, then Connected Libraries, after the device library and maybe Spotify were scanned. */
    static SettingsActivity connectedLibraries(HomeActivity home, boolean spotifyScanned) {
        prefs().edit().putBoolean("device_scanned", true).putBoolean("spotify_scanned", spotifyScanned).commit();
        home.findViewById(R.id.nav_settings).performClick();
        SettingsActivity settings = AppRun.next(SettingsActivity.class);
        settings.findViewById(R.id.conneted_libs_layout).performClick();
        AppRun.idleFor(300);
        return settings;
    }

    static AlertDialog answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        AppRun.idleFor(100);
        return dialog;
    }

    @Test
    public void disconnectSpotifyRescanTheDeviceAndOpenTheSpotifyScan() {
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin", "a1");
        favourites("a1:internal", "a2:internal,spotify", "a3:spotify");
        final SettingsActivity settings = connectedLibraries(home, true);
        CheckBox spotify = (CheckBox) settings.findViewById(R.id.spotify_checkBox);
        assertTrue(spotify.isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.device_checkBox)).isChecked());

        spotify.performClick();
        assertEquals("Disconnect this library? Its artists will no longer be used for your events.",
                shadowOf(answer(AlertDialog.BUTTON_POSITIVE)).getMessage().toString());
        assertEquals("[a1:internal, a2:internal]", favourites());
        assertFalse(prefs().getBoolean("spotify_scanned", true));
        assertEquals(View.GONE, settings.findViewById(R.id.rescan_spoitfy_button).getVisibility());

        AppRun.library(new String[] {"Blue Sage", "1"}, new String[] {"Mira Sol", "1"});
        settings.findViewById(R.id.rescan_device_button).performClick();
        AppRun.idleFor(300);
        assertNotNull(settings.findViewById(R.id.splash_scan_title));
        AppRun.idleUntil(() -> settings.findViewById(R.id.device_checkBox) != null);
        assertEquals("[a10:internal, a1:internal, a2:internal]", favourites());

        settings.findViewById(R.id.spotify_checkBox).performClick();
        AppRun.idleFor(300);
        assertNotNull(settings.findViewById(R.id.spotify_scannow));
        ShadowActivity.IntentForResult signIn = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(SpotifyScanPresenter.REQUEST_CODE, signIn.requestCode);
    }

    @Test
    public void keepingALibraryLeavesItsArtistsAndDisconnectingTheDeviceKeepsArtistsOfOtherSources() {
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin", "a1");
        favourites("a1:internal", "a2:internal,spotify", "a3:manual");
        SettingsActivity settings = connectedLibraries(home, true);
        CheckBox device = (CheckBox) settings.findViewById(R.id.device_checkBox);

        device.performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(device.isChecked());
        assertEquals("[a1:internal, a2:internal,spotify, a3:manual]", favourites());

        device.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("[a2:spotify, a3:manual]", favourites());
        assertFalse(prefs().getBoolean("device_scanned", true));
        assertTrue(prefs().getBoolean("spotify_scanned", false));
    }
}
