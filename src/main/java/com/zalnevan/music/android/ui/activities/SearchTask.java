package com.zalnevan.music.android.ui.activities;

import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.module.impl.ApplicationModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests artist names for a search term near a location. The request is the interactors'
 * autosuggest task, run without a cache; this class turns its result into a list of names.
 */
public class SearchTask implements com.zalnevan.music.android.ui.mvp.interactors.impl.SearchTask.SearchListener {

    private static final String TYPE = "artist";

    public interface SearchListener {
        void onSearchResult(List<String> results);
    }

    private final SearchListener mListener;
    private final com.zalnevan.music.android.ui.mvp.interactors.impl.SearchTask mTask;

    /**
     * The autosuggest task holds this object weakly, so the caller must keep it until the result
     * arrives.
     */
    public SearchTask(OkHttpClient httpClient, SearchListener listener, String term, Double latitude,
                      Double longitude, Float radius, String endpoint) {
        mListener = listener;
        mTask = new com.zalnevan.music.android.ui.mvp.interactors.impl.SearchTask(httpClient, null,
                ApplicationModule.makeGson(), this, TYPE, term, latitude, longitude, radius, endpoint);
    }

    public void execute() {
        mTask.execute();
    }

    public void cancel() {
        mTask.cancel();
    }

    @Override
    public void onSearchResult(SHMusic.AutoSuggest result) {
        if (result == null) {
            mListener.onSearchResult(null);
            return;
        }
        List<String> names = new ArrayList<>();
        if (result.performers != null) {
            for (SHMusic.Performer performer : result.performers) {
                names.add(performer.name);
            }
        }
        mListener.onSearchResult(names);
    }
}
