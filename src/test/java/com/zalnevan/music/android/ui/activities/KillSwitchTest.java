/*
 * Robolectric tests of the kill switch, which sends the user to a blocking screen with an update
 * button. The first test overwrites the stored switch in the "zalnevan_prefs" shared preferences
 * after the start-up fetch has written it. It then checks that the splash screen opens the
 * kill-switch screen and that the update button starts a view intent for the stored address. The
 * second test posts ShowKillerSwitchScreen on the default EventBus twice: once while an activity
 * is in front, and once when none is.
 */
package com.zalnevan.music.android.ui.activities;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.sources.impl.RetrofitRestModel;
import com.zalnevan.music.android.ui.events.navigation.ShowKillerSwitchScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KillSwitchTest {

    private static final String UPDATE_URL = "https://update.example.test/zalnevan";

    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE. The first test writes the switch into this file and expects
     * the launch to read it from there.
     */
    private final SharedPreferences mPrefs = mApp.getSharedPreferences("zalnevan_prefs", 0);

    @Test
    public void storedSwitchOpensUpdateScreenAtLaunch() {
        // The config fetched at start stores the switch (off); a later launch reads it.
        AppRun.idleUntil(() -> mPrefs.contains(RetrofitRestModel.KILL_SWITCH_PREF));
        // The wait above has to come first, so the fetched value is already stored and this write
        // replaces it. commit() writes synchronously, so the values are in place before
        // SplashActivity is built.
        mPrefs.edit().putBoolean(RetrofitRestModel.KILL_SWITCH_PREF, true)
                .putString(RetrofitRestModel.KILL_SWITCH_PREF_UPDATE_URL, UPDATE_URL).commit();

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent started = shadowOf(mApp).getNextStartedActivity();
        assertEquals(KillerSwitchActivity.class.getName(), started.getComponent().getClassName());
        // Built from the intent the splash screen started, so the activity gets whatever extras
        // that intent carries.
        KillerSwitchActivity screen = Robolectric.buildActivity(KillerSwitchActivity.class, started).setup().get();
        screen.findViewById(R.id.killer_switch_update).performClick();

        Intent update = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(UPDATE_URL, update.getDataString());
    }

    @Test
    public void switchArrivingInFrontOpensScreenAndInBackgroundIsDropped() {
        // One screen hands over to another, as Splash does to Home: the first stops after the
        // second is in front.
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing the first screen before the second is set up, and stopping it only afterwards,
        // keeps one activity started throughout the handover.
        first.pause();
        ActivityController<DebugConsoleActivity> second = Robolectric.buildActivity(DebugConsoleActivity.class).setup();
        first.stop();
        // Drops the intents queued by the two setups, so the next read returns only what the event
        // starts.
        shadowOf(mApp).clearNextStartedActivities();

        EventBus.getDefault().post(new ShowKillerSwitchScreen(true, UPDATE_URL));
        Intent started = shadowOf(mApp).getNextStartedActivity();
        assertEquals(KillerSwitchActivity.class.getName(), started.getComponent().getClassName());
        // The update address travels in the "arg_killer_switch_url" extra.
        assertEquals(UPDATE_URL, started.getStringExtra("arg_killer_switch_url"));

        // Once both screens are stopped, nothing is in front, so the same event must start no
        // activity and the read returns null.
        second.pause().stop();
        EventBus.getDefault().post(new ShowKillerSwitchScreen(true, UPDATE_URL));
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }
}
