package com.zalnevan.music.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.fragments.SettingsFragment;
import com.zalnevan.music.android.ui.fragments.SpotifyScanFragment;

/**
 * Hosts SettingsFragment, which replaces itself in the container with ConnectedLibrariesFragment
 * or LegalFragment, and those with SplashFragment or SpotifyScanFragment for a rescan. Started
 * with rescanSpotify from the Spotify card of the event lists, it shows the Spotify rescan alone.
 */
public class SettingsActivity extends ScanHostActivity {

    private static final String EXTRA_RESCAN_SPOTIFY = "rescan_spotify";

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean rescanSpotify) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(EXTRA_RESCAN_SPOTIFY, rescanSpotify);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra(EXTRA_RESCAN_SPOTIFY, false)) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, SpotifyScanFragment.newInstance(true, true), SpotifyScanFragment.TAG)
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, SettingsFragment.newInstance(), SettingsFragment.TAG)
                        .commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        SettingsFragment fragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag(SettingsFragment.TAG);
        if (fragment != null) {
            fragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
