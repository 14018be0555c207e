package com.zalnevan.music.android.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalnevan.music.android.R;

/**
 * Shown while the remote kill switch is on: this version may no longer be used, and the button
 * opens the update URL. Back leaves the app instead of returning into it.
 */
public class KillerSwitchActivity extends AppCompatActivity {

    /**
     * Set by ZalneVanApplication, together with "arg_killer_switch", which is only ever true.
     */
    private static final String ARG_KILLER_SWITCH_URL = "arg_killer_switch_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_killer_switch);

        findViewById(R.id.killer_switch_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getIntent().getStringExtra(ARG_KILLER_SWITCH_URL);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes every activity of the app below this one as well.
        finishAffinity();
    }
}
