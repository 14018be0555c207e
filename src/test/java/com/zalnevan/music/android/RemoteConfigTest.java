package com.zalnevan.music.android;

import android.content.Intent;
import android.content.SharedPreferences;

import com.zalnevan.music.android.ui.activities.KillerSwitchActivity;
import com.zalnevan.music.android.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import retrofit.RetrofitError;

import static com.zalnevan.music.android.model.sources.impl.RetrofitRestModel.KILL_SWITCH_PREF;
import static com.zalnevan.music.android.model.sources.impl.RetrofitRestModel.KILL_SWITCH_PREF_UPDATE_URL;
import static com.zalnevan.music.android.model.sources.impl.RetrofitRestModel.MT_ENDPOINT_PREF;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The config Parse serves (the stand-in's parse-config.json) as the app fetches it: once when
 * RetrofitRestModel's Factory is built at start, then each time the 15-minute timer of
 * ZalneVanApplication calls requestConfig, which the tests call in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private static final String MOVED = "https://localhost:1/api/v1";

    private final ZalneVanApplication mApp = (ZalneVanApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences mPrefs = mApp.getSharedPreferences("zalnevan_prefs", 0);

    @Test
    public void newConfigMovesEndpointAndOpensKillSwitch() throws Exception {
        awaitConfig();
        assertEquals("https://play.google.com/store/apps/details?id=com.zalnevan.music.android",
                mPrefs.getString(KILL_SWITCH_PREF_UPDATE_URL, null));
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(mApp).clearNextStartedActivities();

        StandIns.setParseConfig("SHMusicApiUrlBase", MOVED);
        StandIns.setParseConfig("killswitch", true);
        try {
            refreshConfig();
        } finally {
            StandIns.setParseConfig("SHMusicApiUrlBase", "${backend}");
            StandIns.setParseConfig("killswitch", false);
        }

        assertEquals(MOVED, mPrefs.getString(MT_ENDPOINT_PREF, null));
        assertTrue(mPrefs.getBoolean(KILL_SWITCH_PREF, false));
        Intent started = shadowOf(mApp).getNextStartedActivity();
        assertEquals(KillerSwitchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(MOVED + "/user/u13", nextRequestUrl());
    }

    @Test
    public void configWithoutEndpointOrFailedFetchKeepsEndpoint() throws Exception {
        awaitConfig();
        StandIns.setParseConfig("SHMusicApiUrlBase", null); // drops the key
        try {
            refreshConfig();
        } finally {
            StandIns.setParseConfig("SHMusicApiUrlBase", "${backend}");
        }
        assertEquals(StandIns.backendUrl(), mPrefs.getString(MT_ENDPOINT_PREF, null));
        assertEquals(StandIns.backendUrl() + "/user/u13", nextRequestUrl());

        StandIns.stopParse();
        // Parse retries a failed connection four times, from about a second on; its first delay
        // is shortened here.
        java.lang.reflect.Method delay = Class.forName("com.parse.ParseRequest")
                .getDeclaredMethod("setDefaultInitialRetryDelay", long.class);
        delay.setAccessible(true);
        delay.invoke(null, 1L);
        try {
            mApp.mRetrofitRestModelFactory.requestConfig();
            AppRun.idleUntil(() -> logged("DCS Parse exception"));
        } finally {
            delay.invoke(null, 1000L);
            StandIns.startParse();
        }
        assertEquals(StandIns.backendUrl(), mPrefs.getString(MT_ENDPOINT_PREF, null));
        assertEquals(StandIns.backendUrl() + "/user/u13", nextRequestUrl());
    }

    /** The URL of the next backend request; u13 has no profile, so it fails wherever it goes. */
    private String nextRequestUrl() {
        try {
            mApp.mRetrofitRestModelFactory.get().downloadUserProfile("u13");
            throw new AssertionError("u13 has a profile");
        } catch (RetrofitError e) {
            return e.getUrl();
        }
    }

    /** Waits for the config of the fetch made at start: it stores the kill-switch keys. */
    private void awaitConfig() {
        AppRun.idleUntil(() -> mPrefs.contains(KILL_SWITCH_PREF));
    }

    private void refreshConfig() {
        mPrefs.edit().remove(KILL_SWITCH_PREF).commit();
        mApp.mRetrofitRestModelFactory.requestConfig();
        awaitConfig();
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
