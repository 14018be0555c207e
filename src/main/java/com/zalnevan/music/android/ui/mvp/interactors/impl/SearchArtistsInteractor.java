/*
 * Searches artists by free text for the presenter, scoped to the user's active location when the
 * profile has one. search builds the location arguments. getSearch then either answers at once
 * from the shared autosuggest cache or replaces any running SearchTask with a new one.
 * onSearchResult maps the returned performers to ArtistCompact objects for the presenter. Only one
 * task is tracked at a time, through mTask.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.sources.impl.DataObjectMapper;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchArtistsInteractorProxy;

import java.util.ArrayList;
import java.util.List;

public class SearchArtistsInteractor
    extends AbsInteractor<ISearchArtistsInteractorProxy>
    implements ISearchArtistsInteractor, SearchTask.SearchListener {


    private final String type = "artist";
    private OkHttpClient mHttpClient;
    private IModelObjectCache<SHMusic.AutoSuggest, String> mCache;
    private SearchTask mTask;
    private Gson mGson;
    IActiveUserProfile mActiveUserProfile;
    private Favorites mFavorites;
    private String mEndpoint;

    public SearchArtistsInteractor(OkHttpClient httpClient, IModelObjectCache<SHMusic.AutoSuggest, String> cache, Gson gson,
                                   IActiveUserProfile activeUserProfile, Favorites favorites, SharedPreferences sharedPreferences) {
        mHttpClient = httpClient;
        mCache = cache;
        mGson = gson;
        mActiveUserProfile = activeUserProfile;
        mFavorites = favorites;
        // The endpoint is read once here, from the MTENDPOINT preference with the build's ENDPOINT
        // as default, so a later change to that preference only reaches interactors built
        // afterwards.
        mEndpoint = sharedPreferences.getString("MTENDPOINT", com.zalnevan.music.android.BuildConfig.ENDPOINT);
    }

    private void getSearch(String type, String term, Double latitude, Double longitude, Float radius) {

        // A hit calls onSearchResult synchronously, so the presenter gets data before search
        // returns; the key is the one SearchTask caches under, e.g. "artist:abba:null:null:null"
        // when there is no location.
        SHMusic.AutoSuggest cachedResult = mCache.getCachedObject(SearchTask.cacheKey(type, term, latitude, longitude, radius));
        if (cachedResult != null) {
            onSearchResult(cachedResult);
        } else {
            // cancel pending task
            if (mTask != null) {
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
        // Without an active location all three coordinates are passed as null, and they still go
        // into the cache key and query string as the text null.
        final boolean hasLocation = mActiveUserProfile.getActiveLocation() != null;
        getSearch(type, term,
                hasLocation ? mActiveUserProfile.getActiveLocation().mLatitude : null,
                hasLocation ? mActiveUserProfile.getActiveLocation().mLongitude : null,
                hasLocation ? mActiveUserProfile.getActiveLocation().mRadius : null);
    }

    @Override
    public void setFavorite(ArtistCompact artistCompact) {
        // Toggles the flag: the new value is the inverse of the one this compact object currently
        // carries.
        mFavorites.setFavoriteAndNotify(artistCompact, !artistCompact.isFavorite());
    }

    @Override
    public void onSearchResult(SHMusic.AutoSuggest result) {
        final List<ArtistCompact> artistCompactList = new ArrayList<>();
        // A null result stands for a failed request or unreadable answer and becomes an error; a
        // result without performers still reaches setData as an empty list.
        if (result != null) {
            if (result.performers != null) {
                for(SHMusic.Performer p : result.performers) {
                    artistCompactList.add(DataObjectMapper.translateArtistCompact(mFavorites, p));
                }
            }
            getPresenter().setData(artistCompactList);
        } else {
            getPresenter().setError();
        }
    }


}
