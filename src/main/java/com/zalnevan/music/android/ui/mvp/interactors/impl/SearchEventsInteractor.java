/*
 * Searches events by free text and then asks for full details of every event found. search and
 * getSearch follow the same cache-or-SearchTask path as the other search interactors.
 * onSearchResult hands compact events to the presenter at once and posts an EventsRestRequest on
 * the RESTBus for their ids. The matching EventsRestResponse comes back through onEventMainThread,
 * which translates events into mEventCompactCache only for the latest request. setFavorite depends
 * on that cache, so it acts only once an event's id is cached there.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.data.EventsRestResponse;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.sources.impl.DataObjectMapper;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchEventsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchEventsInteractorProxy;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchEventsInteractor
        extends BusInteractor<ISearchEventsInteractorProxy>
        implements ISearchEventsInteractor, SearchTask.SearchListener {

    private static final String TAG = SearchEventsInteractor.class.getCanonicalName();

    private final String type = "event";
    private IModelObjectCache<EventCompact, String> mEventCompactCache;
    private OkHttpClient mHttpClient;
    private RESTBus mBus;

    private IModelObjectCache<SHMusic.AutoSuggest, String> mCache;
    private SearchTask mTask;

    private Gson mGson;

    private IActiveUserProfile mActiveUserProfile;
    private Favorites mFavorites;
    private String mEndpoint;

    // Rest request management stuff
    private EventsRestRequest mEventsRestRequest;
    /**
     * Sequence number of the most recent detail request; a response carrying any other number is
     * stale and is dropped.
     */
    private long mEventsRestRequestSequenceNumber;

    public SearchEventsInteractor(OkHttpClient httpClient, RESTBus bus,
            IModelObjectCache<SHMusic.AutoSuggest, String> cache,
            IModelObjectCache<EventCompact, String> eventCompactCache, Gson gson,
            IActiveUserProfile activeUserProfile,
            Favorites favorites, SharedPreferences sharedPreferences) {
        mHttpClient = httpClient;
        mBus = bus;
        mCache = cache;
        mEventCompactCache = eventCompactCache;
        mGson = gson;
        mActiveUserProfile = activeUserProfile;
        mFavorites = favorites;
        mEndpoint = sharedPreferences.getString("MTENDPOINT", com.zalnevan.music.android.BuildConfig.ENDPOINT);
    }

    private void getSearch(String type, String term, Double latitude, Double longitude, Float radius) {

        // Even a cache hit goes through onSearchResult, so it posts a fresh detail request as
        // well.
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
        // Without an active location the coordinates are null in the search itself; the detail
        // request later reads the active location directly.
        final boolean hasLocation = mActiveUserProfile.getActiveLocation() != null;
        getSearch(type, term,
                hasLocation ? mActiveUserProfile.getActiveLocation().mLatitude : null,
                hasLocation ? mActiveUserProfile.getActiveLocation().mLongitude : null,
                hasLocation ? mActiveUserProfile.getActiveLocation().mRadius : null);
    }

    @Override
    public void onSearchResult(SHMusic.AutoSuggest result) {
        final List<EventCompact> eventCompactList = new ArrayList<>();
        if (result != null) {
            if(result.events != null) {
                // Ids are collected in the same order as the compact list, one per returned event.
                List<String> eventIDList = new ArrayList<>(result.events.size());
                for(SHMusic.Event em : result.events) {
                    EventCompact event = DataObjectMapper.translateEventCompact(mFavorites, em);
                    eventCompactList.add(event);
                    eventIDList.add(event.getServerId());
                }
                // get full events for complete model objects
                updateEventCompactCache(eventIDList);
            }
            // The presenter gets the compact list right away, and the detail request only fills
            // the cache afterwards. A result with no events gives an empty list, not an error.
            getPresenter().setData(eventCompactList);
        } else {
            getPresenter().setError();
        }
    }

    /**
     * Requests full event details for the given ids from the server. The response is
     * translated into the event compact cache asynchronously.
     *
     * @param eventIDs List of ids for which to get full info
     */
    private void updateEventCompactCache(List<String> eventIDs) {

        // A null or empty id list posts nothing and leaves the previous sequence number in place.
        if (eventIDs != null && eventIDs.size() > 0) {

            Map<String,String> params = new HashMap<String,String>();
            ModelUserProfile.ModelLocation l = mActiveUserProfile.getActiveLocation();

            // TextUtil joins the ids into one comma-separated value for the eventIDs parameter.
            String eventIDStringList = TextUtil.toCommaSeparatedArray(eventIDs);

            params.put("eventIDs", eventIDStringList);
            params.put("latitude", l.mLatitude.toString());
            params.put("longitude", l.mLongitude.toString());
            params.put("radius", l.mRadius.toString());
            params.put("fields", "id,name,venue,eventDateLocal,eventDateUTC,imageUrl,performers,link,genres");
            // Asks for up to 999 events, the same ceiling as SearchTask.SEARCH_LIMIT.
            params.put("limit", Integer.toString(999));

            mEventsRestRequest = new EventsRestRequest(this.getClass(), 2, -1L, params );

            // we need to save off the request sequence number in order to ignore old instances of this response
            mEventsRestRequestSequenceNumber = mEventsRestRequest.sequenceNumber;
            mBus.postMessage(mEventsRestRequest);

        }

    }

    public void onEventMainThread(EventsRestResponse eventsRestResponse) {

        EventsRestRequest request = (EventsRestRequest) eventsRestResponse.request;

        // Example: one search posts request 5 and a second search posts request 6. When the reply
        // to 5 arrives, 5 differs from 6 and it is ignored, so only the reply to 6 is translated
        // into the cache.
        if (request.sequenceNumber == mEventsRestRequestSequenceNumber) {
            DataObjectMapper.translateEventCompactListAndCache(eventsRestResponse.getRestEvents(), mEventCompactCache, mFavorites);
        }

    }

    @Override
    public void setFavorite(EventCompact eventCompact) {
        // Favoriting goes through the event id rather than the object, and only for ids already in
        // mEventCompactCache; otherwise it logs and changes nothing.
        if (mEventCompactCache.isCached(eventCompact.getServerId())) {
            mFavorites.setFavoriteEventAndNotify(eventCompact.getServerId(), !eventCompact.isFavorite());
        } else {
            Log.e(TAG, "setFavorite() no cached event: " + eventCompact.getServerId());
        }
    }
}
