package com.zalnevan.music.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.ui.events.navigation.ShowArtistRequest;
import com.zalnevan.music.android.ui.fragments.PerformersFragment;

import java.io.Serializable;
import java.util.List;

/**
 * Hosts PerformersFragment with the full performer list of an event.
 */
public class PerformersActivity extends AbsActivity {

    private static final String EXTRA_ARTISTS = "artists";

    /**
     * The list must be Serializable, such as an ArrayList, as PerformersFragment also requires.
     */
    public static void start(Activity activity, List<ArtistCompact> artists) {
        Intent intent = new Intent(activity, PerformersActivity.class);
        intent.putExtra(EXTRA_ARTISTS, (Serializable) artists);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performers);

        if (savedInstanceState == null) {
            List<ArtistCompact> artists = (List<ArtistCompact>) getIntent().getSerializableExtra(EXTRA_ARTISTS);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, PerformersFragment.newInstance(artists))
                    .commit();
        }
    }

    public void onEventMainThread(ShowArtistRequest request) {
        ArtistActivity.start(this, request.getData(), request.getView());
    }
}
