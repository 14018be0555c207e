package com.zalnevan.music.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.events.navigation.RetryRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowArtistRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowVenueRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.fragments.SearchFragment;

import javax.inject.Inject;

/**
 * Hosts SearchFragment and opens what its artist, event and venue tabs pick. The query comes from
 * start, or from the data URI zalnevan://com.zalnevan/search/&lt;term&gt; of a URL notification.
 */
public class SearchActivity extends AbsActivity {

    private static final String EXTRA_QUERY = "query";

    @Inject
    IAnalytics mAnalytics;

    public static void start(Context context, String query) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_QUERY, query);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        if (savedInstanceState == null) {
            String query = getIntent().getStringExtra(EXTRA_QUERY);
            if (query == null && getIntent().getData() != null) {
                query = getIntent().getData().getLastPathSegment();
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SearchFragment.newInstance(query))
                    .commit();
        }

        if (mFrom != null) {
            mAnalytics.tapNotificationForZalneVanDeepLink(mFrom);
        }
    }

    public void onEventMainThread(ShowArtistRequest request) {
        ArtistActivity.start(this, request.getData(), request.getView());
    }

    public void onEventMainThread(ShowEventRequest request) {
        EventActivity.startForResult(this, request.getView(), request.getData());
    }

    public void onEventMainThread(ShowVenueRequest request) {
        VenueActivity.start(this, request.getData(), request.getView());
    }

    public void onEventMainThread(UpRequest request) {
        onBackPressed();
    }

    /**
     * Posted from a tab's network error dialog; the query is searched again in every tab.
     */
    public void onEventMainThread(RetryRequest request) {
        SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.search(request.getQuery());
        }
    }
}
