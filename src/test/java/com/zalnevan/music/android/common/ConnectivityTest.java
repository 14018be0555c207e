/*
 * Checks that the no_network toast shows when the network is lost while the splash activity is in
 * front.
 */
package com.zalnevan.music.android.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    @Test
    public void losingNetworkInFrontShowsToast() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow manager report no connection at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling runs the broadcast delivery and any work it queues on the main looper, so the
        // toast exists before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }
}
