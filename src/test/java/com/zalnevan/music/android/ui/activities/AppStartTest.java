/*
 * Builds SplashActivity through its full lifecycle under Robolectric. It checks that a first run
 * adds the fragment tagged SplashGetStartedFragment.TAG and shows the get-started button.
 */
package com.zalnevan.music.android.ui.activities;

import android.view.View;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.fragments.SplashGetStartedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunShowsGetStarted() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNotNull(splash.getSupportFragmentManager().findFragmentByTag(SplashGetStartedFragment.TAG));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_get_started_button).getVisibility());
    }
}
