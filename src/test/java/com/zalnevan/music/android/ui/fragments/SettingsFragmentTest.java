package com.zalnevan.music.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.sources.impl.Push;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Taps the Up arrow of the toolbar the activity shows. */
    static void up(Activity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        AppRun.idleFor(300);
    }

    @Test
    public void settingsSwitchPushOffShowTheVersionAndLegalThenUpGoesHome() throws Exception {
        HomeActivity home = AppRun.home(30.2672, -97.7431, "Austin", "a1");
        home.findViewById(R.id.nav_settings).performClick();
        SettingsActivity settings = AppRun.next(SettingsActivity.class);

        Switch push = (Switch) settings.findViewById(R.id.notifications_switch);
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("zalnevan_prefs", 0)
                .getBoolean("push_notifications", true));
        assertFalse(Push.send("{'push_hash':'s1','type':'new_event','eventID':'1001'}"));
        TextView version = (TextView) settings.findViewById(R.id.version_textView);
        assertEquals("1.4.0 build 9999", version.getText().toString());

        settings.findViewById(R.id.legal_layout).performClick();
        AppRun.idleFor(300);
        assertEquals("Legal", ((TextView) settings.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("file:///android_asset/zalnevan_legal.html",
                shadowOf((WebView) settings.findViewById(R.id.webView)).getLastLoadedUrl());
        up(settings);
        assertNull(settings.findViewById(R.id.webView));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.notifications_switch).getVisibility());

        // Up is the system's to carry out (Robolectric leaves it out): the test takes the request.
        Intent upTo = AppRun.up(settings, () -> up(settings));
        assertEquals(HomeActivity.class.getName(), upTo.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, upTo.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
