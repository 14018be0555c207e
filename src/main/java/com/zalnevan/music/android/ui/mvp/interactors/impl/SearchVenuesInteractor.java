/*
 * Searches venues by free text for the presenter, using the active location when the user profile
 * has one. It shares the cache-or-SearchTask flow of the other search interactors. A cached
 * autosuggest answer is mapped at once; otherwise a new SearchTask replaces the pending one and
 * calls back into onSearchResult. Returned venues are mapped to VenueCompact objects and sorted by
 * name before they reach the presenter.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.model.sources.impl.DataObjectMapper;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchVenuesInteractorProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchVenuesInteractor
    extends AbsInteractor<ISearchVenuesInteractorProxy>
    implements ISearchVenuesInteractor, SearchTask.SearchListener{

    private static final String TAG = SearchVenuesInteractor.class.getCanonicalName();

    private final String type = "venue";

    private SearchTask mTask;

    private OkHttpClient mHttpClient;
    private IModelObjectCache<SHMusic.AutoSuggest, String> mCache;
    private Gson mGson;
    private IActiveUserProfile mActiveUserProfile;
    private Favorites mFavorites;
    private String mEndpoint;

    public SearchVenuesInteractor(OkHttpClient httpClient, IModelObjectCache<SHMusic.AutoSuggest, String> cache,
                                  Gson gson, IActiveUserProfile activeUserProfile, Favorites favorites, SharedPreferences sharedPreferences) {
        mHttpClient = httpClient;
        mCache = cache;
        mGson = gson;
        mActiveUserProfile = activeUserProfile;
        mFavorites = favorites;
        // Read once from the MTENDPOINT preference with the build's ENDPOINT as fallback; later
        // preference changes only affect interactors built afterwards.
        mEndpoint = sharedPreferences.getString("MTENDPOINT", com.zalnevan.music.android.BuildConfig.ENDPOINT);
    }

    private void getSearch(String type, String term, Double latitude, Double longitude, Float radius) {

        // Example: with an active location at 51.5, -0.1 and radius 10.0, a search for "o2" looks
        // up "venue:o2:51.5:-0.1:10.0", the same key SearchTask writes.
        SHMusic.AutoSuggest cachedResult = mCache.getCachedObject(SearchTask.cacheKey(type, term, latitude, longitude, radius));
        if (cachedResult != null) {
            onSearchResult(cachedResult);
        } else {
            // cancel pending task
            if (mTask != null) {
                // Replacing the task leaves only the newest network search able to call back; the
                // older task's result is not delivered.
                mTask.cancel();
            }
            // start new task
            mTask = new SearchTask(mHttpClient, mCache, mGson, this,
                    type, term, latitude, longitude, radius, mEndpoint);
            mTask.execute();
        }
    }

    @Override
    public void search(String term) {
        final boolean hasLocation = mActiveUserProfile.getActiveLocation() != null;
        getSearch(type, term,
                  hasLocation ? mActiveUserProfile.getActiveLocation().mLatitude : null,
                  hasLocation ? mActiveUserProfile.getActiveLocation().mLongitude : null,
                  hasLocation ? mActiveUserProfile.getActiveLocation().mRadius : null);
    }

    @Override
    public void setFavorite(VenueCompact venueCompact) {
        // Toggles the flag by passing the inverse of the one this compact object carries.
        mFavorites.setFavoriteAndNotify(venueCompact, !venueCompact.isFavorite());
    }

    @Override
    public void onSearchResult(SHMusic.AutoSuggest result) {
        final List<VenueCompact> venueCompactList = new ArrayList<>();
        if (result != null) {
            // A null result becomes an error, while a result without venues still reaches setData
            // as an empty list.
            if (result.venues != null) {
                for (SHMusic.Venue v : result.venues) {
                    venueCompactList.add(DataObjectMapper.translateVenueCompact(mFavorites, v));
                }
                // sort venues alphabetically, ignoring case
                Collections.sort(venueCompactList, new Comparator<VenueCompact>() {
                    @Override
                    public int compare(VenueCompact v1, VenueCompact v2) {
                        // The comparison is case-insensitive, so "arena" sorts before "Bowl";
                        // Collections.sort is stable, so names equal apart from case keep the
                        // server's order.
                        return v1.getName().compareToIgnoreCase(v2.getName());
                    }
                });
            }
            getPresenter().setData(venueCompactList);
        } else {
            getPresenter().setError();
        }
    }
}
