/*
 * Wraps one OkHttp GET in an AsyncTask. The constructor builds the call and cache key,
 * doInBackground runs and parses it on a worker thread, and onPostExecute hands the outcome to the
 * listener on the main thread. cancel stops both the task and the HTTP call.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.os.AsyncTask;
import android.os.NetworkOnMainThreadException;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IModelObjectCache;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

/**
 * Runs one autosuggest GET off the main thread. Given a cache, it caches a parsed result under the
 * key the interactors look up. It then reports the result to a weakly held listener.
 */
public class SearchTask extends AsyncTask<Void, Void, SHMusic.AutoSuggest> {

    /**
     * Sent as the limit parameter of every request.
     */
    public final static int SEARCH_LIMIT = 999;

    private static final String TAG = SearchTask.class.getCanonicalName();
    /**
     * Held weakly so a pending task does not keep its interactor alive; if the listener has been
     * collected, the result is dropped.
     */
    private WeakReference<SearchListener> mListener;
    private IModelObjectCache<SHMusic.AutoSuggest, String> mCache;
    private Gson mGson;
    private String mCacheKey;
    private Call mCall;

    static String cacheKey(String type, String term, Double latitude, Double longitude, Float radius) {
        // Unset coordinates appear as null, e.g. ("venue", "jazz", null, null, null) gives
        // "venue:jazz:null:null:null".
        return type + ":" + term + ":" + latitude + ":" + longitude + ":" + radius;
    }

    public interface SearchListener {
        void onSearchResult(SHMusic.AutoSuggest result);
    }

    public SearchTask(OkHttpClient httpClient, IModelObjectCache<SHMusic.AutoSuggest, String> cache, Gson gson, SearchListener l,
                      String type, String term, Double latitude, Double longitude, Float radius, String endpoint) {
        super();
        mListener = new WeakReference<SearchListener>(l);
        mCache = cache;
        mGson = gson;
        // The term is URL-encoded but the coordinates are appended as they are, so a missing
        // location is sent as latitude=null and so on.
        Request request = new Request.Builder()
                .get()
                .url(endpoint + "/autoSuggest/" + type + "?term=" + URLEncoder.encode(term) + "&latitude=" + latitude+"&longitude="+longitude+"&radius="+radius+"&limit="+SEARCH_LIMIT)
                .build();
        mCall = httpClient.newCall(request);
        // This is the same key the interactors check before starting a task, so a later identical
        // search is answered from the cache.
        mCacheKey = cacheKey(type, term, latitude, longitude, radius);
    }

    protected SHMusic.AutoSuggest doInBackground(Void... params) {

        SHMusic.AutoSuggest result = null;

        try {
            Response response = mCall.execute();
            JsonReader reader = new JsonReader(new InputStreamReader(response.body().byteStream()));

            try {
                // A non-2xx status is turned into an exception, so it takes the same logging path
                // as a parse failure and yields null.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                result = (SHMusic.AutoSuggest)mGson.fromJson(reader, SHMusic.AutoSuggest.class);
                // Only non-null parsed results are cached; a failure leaves no entry, and the next
                // identical search goes to the network again.
                if (result != null && mCache != null) {
                    mCache.putObject(mCacheKey, result);
                }
            } catch (Throwable t) {
                result = null;
                Log.e(TAG, "Error in auto suggest API: http error: " + response.code() + " " + t.getMessage());
            } finally {
                reader.close();
            }

        } catch (IOException ioe) {
            // request failed, no result
        }

        return result;
    }

    @Override
    public void onPostExecute(SHMusic.AutoSuggest result) {
        SearchListener listener = mListener.get();
        // A null result (failed request or unreadable answer) is delivered too, as the error.
        if (listener != null) {
            listener.onSearchResult(result);
        }
    }

    public void cancel() {
        // cancel the task and the pending HTTP call
        cancel(true);
        // After cancel(true), AsyncTask does not run onPostExecute, so a replaced search never
        // reports back; cancelling the call also aborts the request in flight. A
        // NetworkOnMainThreadException from it is swallowed.
        try {
            mCall.cancel();
        } catch (NetworkOnMainThreadException e) {
            // ignored
        }
    }
}
