/*
 * Loads one artist for the artist screen, then that artist's upcoming and recommended events, and
 * reports each piece to the presenter as it arrives. requestArtist clears state and checks the
 * artist cache. A cache hit is shown at once and starts the two event requests; a miss posts a
 * detail request on the REST bus. The onEventMainThread handlers act only when the response's
 * request sequence number matches the one last recorded for that kind, so replies to superseded
 * requests are ignored. The detail handler caches the artist and starts the event requests, and
 * their handlers attach the lists to mArtist.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.ArtistDetailRestRequest;
import com.zalnevan.music.android.data.ArtistDetailRestResponse;
import com.zalnevan.music.android.data.ArtistRecommendedEventsRequest;
import com.zalnevan.music.android.data.ArtistRecommendedEventsResponse;
import com.zalnevan.music.android.data.ArtistUpcomingEventsRequest;
import com.zalnevan.music.android.data.ArtistUpcomingEventsResponse;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.DataObjectMapper;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IArtistInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IArtistInteractorProxy;

import java.util.ArrayList;

public class ArtistInteractor extends BusInteractor<IArtistInteractorProxy> implements IArtistInteractor {
    private static final String TAG = ArtistInteractor.class.getCanonicalName();
    private static final boolean DBG = false;

    private RESTBus mBus;
    private IModelObjectCache<Artist, String> mCache;
    private IModelObjectCache<EventCompact, String> mEventCompactCache;
    private Favorites mFavorites;
    private final IActiveUserProfile mProfile;

    private Artist mArtist;
    /**
     * The id of the current request. The event requests and the cache put read it, so it must be
     * set before they run.
     */
    private String mRequestedId;

    private ArtistDetailRestResponse mArtistResponse;
    private ArrayList<EventCompact> mRecommendedEvents;
    private ArrayList<EventCompact> mUpcomingEvents;

    private ArtistRecommendedEventsResponse mRecommendedResponse;
    private ArtistUpcomingEventsResponse mUpcomingResponse;

    /**
     * Sequence numbers of the last request posted of each kind. reset sets them to 0, and each
     * handler compares a response's request number against its own field.
     */
    private long mArtistSequenceNumber;
    private long mRecommendedEventsRequestSequenceNumber;
    private long mUpcomingEventsRequestSequenceNumber;

    public ArtistInteractor(RESTBus bus, IModelObjectCache<Artist, String> cache, IModelObjectCache<EventCompact, String> eventCompactCache, Favorites favorites, IActiveUserProfile profile) {
        mCache = cache;
        mEventCompactCache = eventCompactCache;
        mBus = bus;
        mFavorites = favorites;
        mProfile = profile;
    }

    /**
     * Returns the cached artist, or null when a detail request had to be posted; in that case the
     * artist arrives later in the detail handler. On a hit the events are still fetched fresh.
     */
    public synchronized Artist getArtist(String id) {
        Artist artist = null;
        mRequestedId = id;

        mArtist = mCache.getCachedObject(id);
        if(mArtist != null) {
            getUpcomingEvents();
            getRecommendedEvents();
            artist = mArtist;
        }  else {
                ArtistDetailRestRequest request = ArtistDetailRestRequest.newInstance(this.getClass(), id);
                mArtistSequenceNumber = request.sequenceNumber;
                mBus.postMessage(request);
            }

        return artist;
    }

    /**
     * Called before each new request so that state and sequence numbers left from a previous
     * artist do not carry over.
     */
    private synchronized void reset() {
        mRequestedId = null;
        mArtistSequenceNumber = 0;
        mRecommendedEventsRequestSequenceNumber = 0;

        mArtistResponse = null;
        mRecommendedResponse = null;
        mArtist = null;
        mRecommendedEvents = null;
        mUpcomingEvents = null;
        mUpcomingResponse = null;
        mUpcomingEventsRequestSequenceNumber = 0;
    }

    @Override
    public void requestArtist(String id) {
        // reset runs first so the lookup and any posted requests start from cleared state. true
        // tells the presenter the artist came from cache; the detail handler passes false.
        reset();
        Artist artist = getArtist(id);
        if (artist != null) {
            getPresenter().setArtist(artist, true);
        }
    }

    @Override
    public void toggleFavorite(Artist artist) {
        // The new state is the opposite of what Favorites currently reports for this server id.
        boolean favorite = !mFavorites.isFavoriteArtist(artist.getServerId());
        String id = artist.getServerId();
        mFavorites.setFavoriteArtistAndNotify(id, favorite);
    }

    /**
     * Delivered on the main thread once start has registered this object with EventBus. A response
     * is ignored unless its request carries the sequence number recorded by getArtist.
     */
    public void onEventMainThread(ArtistDetailRestResponse response) {
       if (mArtistSequenceNumber == ((ArtistDetailRestRequest)response.request).sequenceNumber) {
           mArtistResponse = response;

           if (mArtistResponse != null) {
               // On an API error the presenter is told, nothing is cached and the sequence number
               // stays set.
               if (mArtistResponse.mRestAPIError != null) {
                   getPresenter().setError();
                   return;
               }

               if (mArtistResponse.mRestArtistDetail != null) {
                   mArtist = DataObjectMapper.translateArtistDetail(mFavorites, mArtistResponse.mRestArtistDetail, mUpcomingEvents, mRecommendedEvents);
                   if (mArtist != null) {
                       // The event requests need a translated artist, so they start only once the
                       // detail is known.
                       getUpcomingEvents();
                       getRecommendedEvents();
                   }
               }
           }

            if (mArtist != null) {
                // Cached under the requested id, so a later getArtist for the same id is a cache
                // hit.
                mCache.putObject(mRequestedId, mArtist);
                getPresenter().setArtist(mArtist, false);

                if (mArtistResponse != null) {
                    // Clearing the number stops a repeated copy of this response from matching
                    // again.
                    mArtistSequenceNumber = 0;
                    mArtistResponse = null;
                }
            }
        }
    }


    private void getUpcomingEvents() {
        ArtistUpcomingEventsRequest request = ArtistUpcomingEventsRequest.newInstance(this.getClass(), mRequestedId);
        mUpcomingEventsRequestSequenceNumber = request.sequenceNumber;
        mBus.postMessage(request);
    }


    /**
     * Translates the event list, attaches it to the artist and notifies the presenter. If mArtist
     * is null, the list stays in mUpcomingEvents until reset.
     */
    public void onEventMainThread(ArtistUpcomingEventsResponse response) {
        if (((ArtistUpcomingEventsRequest)response.request).sequenceNumber == mUpcomingEventsRequestSequenceNumber) {
            mUpcomingResponse = response;

            if (mUpcomingResponse != null) {
                mUpcomingEvents = DataObjectMapper.translateEventCompactListAndCache(mUpcomingResponse.getRestEvents(), mEventCompactCache, mFavorites);
            }

            if (mArtist != null) {
                if (mUpcomingEvents != null)
                    mArtist.setUpcomingEvents(mUpcomingEvents);
                // When no list was translated, setUpcoming still runs and the artist keeps its
                // previous list.
                getPresenter().setUpcoming(mArtist);

                //clean up
                if (mUpcomingResponse != null) {
                    mUpcomingResponse = null;
                    mUpcomingEvents = null;
                }
            }
        }
    }

    private void getRecommendedEvents() {
        // Recommendations depend on the user's active location as well as the artist id.
        ArtistRecommendedEventsRequest request = ArtistRecommendedEventsRequest.newInstance(this.getClass(), mRequestedId, mProfile.getActiveLocation());
        mRecommendedEventsRequestSequenceNumber = request.sequenceNumber;
        mBus.postMessage(request);
    }

    /**
     * Works like the upcoming handler, but for recommended events and matched against its own
     * sequence number.
     */
    public void onEventMainThread(ArtistRecommendedEventsResponse response) {
        if (((ArtistRecommendedEventsRequest)response.request).sequenceNumber == mRecommendedEventsRequestSequenceNumber) {
            mRecommendedResponse = response;

            if (mRecommendedResponse != null) {
                mRecommendedEvents = DataObjectMapper.translateEventCompactListAndCache(mRecommendedResponse.getRestEvents(), mEventCompactCache, mFavorites);
            }

            if (mArtist != null) {
                if (mRecommendedEvents != null)
                    mArtist.setRecommendedEvents(mRecommendedEvents);
                getPresenter().setRecommended(mArtist);

                //clean up
                if (mRecommendedResponse != null) {
                    mRecommendedResponse = null;
                    mRecommendedEvents = null;
                }
            }
        }
    }
}
