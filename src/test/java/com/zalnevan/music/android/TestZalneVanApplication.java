package com.zalnevan.music.android;

import android.Manifest;

import com.zalnevan.music.android.model.sources.impl.RetrofitRestModel;
import com.zalnevan.music.android.spotify.SpotifyApi;

import org.robolectric.Shadows;

import de.greenrobot.event.EventBus;

/**
 * The application Robolectric runs the tests with (it takes the class named "Test" + the manifest's
 * application class on its own). It starts the stand-in servers and points the app at them before
 * ZalneVanApplication builds its object graph: MTENDPOINT in zalnevan_prefs for the backend, the
 * com.parse.SERVER_URL meta-data for Parse and the spotify.api.url property for SpotifyApi.
 */
public class TestZalneVanApplication extends ZalneVanApplication {

    @Override
    public void onCreate() {
        // Robolectric keeps static state between the tests of one sandbox; each app gets a bus of
        // its own, as each process does, and view clicks enabled (a click's re-enable runnable is
        // dropped with the looper when the test that made it ends).
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        StandIns.start();
        getSharedPreferences("zalnevan_prefs", MODE_PRIVATE).edit()
                .putString(RetrofitRestModel.MT_ENDPOINT_PREF, StandIns.backendUrl()).commit();
        // The package manager hands out copies, so the meta-data is changed in its own record.
        Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                .applicationInfo.metaData.putString("com.parse.SERVER_URL", StandIns.parseUrl());
        System.setProperty(SpotifyApi.ENDPOINT_PROPERTY, StandIns.spotifyUrl());
        // Granted at install on a device; Parse queues app-open tracking only with it.
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }

    @Override
    protected Object[] getAdditionalModules() {
        return new Object[] {new TestApplicationModule()};
    }
}
