/*
 * Loads one venue for a presenter, together with its list of upcoming events, reading each from a
 * cache and otherwise posting a request on the REST bus. requestVenue clears state and looks the
 * venue up; a cache hit goes to the presenter at once, while a miss is completed later by the
 * venue-detail handler. Whenever a venue is available, its upcoming events are looked up next,
 * again from cache or by a posted request whose sequence number is remembered so that only its
 * reply is applied. Venue, event list, requested id and sequence number are shared fields that
 * reset clears between requests.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.data.EventsRestResponse;
import com.zalnevan.music.android.data.VenueDetailRestRequest;
import com.zalnevan.music.android.data.VenueDetailRestResponse;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.model.sources.impl.DataObjectMapper;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IVenueInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IVenueInteractorProxy;

import java.util.ArrayList;
import java.util.List;

public class VenueInteractor extends BusInteractor<IVenueInteractorProxy> implements IVenueInteractor {

    private RESTBus mBus;
    private IModelCache<Venue, VenueDetailRestRequest> mVenueDetailsCache;
    private IModelCache<ArrayList<EventCompact>, EventsRestRequest> mUpcomingEventsCache;
    private IModelObjectCache<EventCompact, String> mEventCompactCache;

    /**
     * Venue being built; upcoming events are attached to it, so it has to be set before
     * getUpcomingEvents runs.
     */
    private Venue mVenue;
    private List<EventCompact> mUpcomingEvents;
    private IActiveUserProfile mUserProfile;
    private Favorites mFavorites;

    /**
     * Id of the venue last asked for; the venue-detail handler reuses it to request upcoming
     * events instead of reading an id from the response.
     */
    private String mRequestedId;
    /**
     * Sequence number of the newest upcoming-events request, compared against each events reply;
     * reset sets it to 0.
     */
    private long mUpcomingEventsRequestSequenceNumber;

    public VenueInteractor(RESTBus bus,
                           IModelCache<Venue, VenueDetailRestRequest> venueDetailsCache,
                           IModelCache<ArrayList<EventCompact>, EventsRestRequest> upcomingEventsCache,
                           IModelObjectCache<EventCompact, String> eventCompactCache,
                           IActiveUserProfile userProfile,
                           Favorites favorites) {
        mVenueDetailsCache = venueDetailsCache;
        mUpcomingEventsCache = upcomingEventsCache;
        mEventCompactCache = eventCompactCache;
        mBus = bus;
        mFavorites = favorites;
        mUserProfile = userProfile;
    }

    /**
     * Returns the cached venue after also starting its upcoming-events lookup, or null after
     * posting a detail request on a cache miss.
     */
    private Venue getVenue(String id) {
        mRequestedId = id;
        VenueDetailRestRequest request = VenueDetailRestRequest.newInstance(getClass(), mRequestedId);
        mVenue = mVenueDetailsCache.getCachedResponse(request);
        if (mVenue != null) {
            // mVenue is already assigned here, which getUpcomingEvents needs because its cache-hit
            // branch attaches events to it; when both lookups hit, the presenter gets setUpcoming
            // before requestVenue calls setVenue.
            getUpcomingEvents(mRequestedId);
            return mVenue;
        } else {
            mBus.postMessage(request);
        }

        return null;
    }

    @Override
    public void requestVenue(String id) {
        // Clearing first keeps the id, events and sequence number of an earlier venue out of this
        // request.
        reset();
        mVenue = getVenue(id);
        if (mVenue != null) {
            // true marks the venue as served from cache; on a miss nothing is shown until the
            // detail response arrives.
            getPresenter().setVenue(mVenue, true);
        }
    }

    /**
     * Returns the cached list, which is set on mVenue and sent at once, or null after posting the
     * request. In the null case the list arrives through onEventMainThread(EventsRestResponse).
     */
    private List<EventCompact> getUpcomingEvents(String venueID) {
        EventsRestRequest request = EventsRestRequest.newInstanceForVenueUpcomingEvents(getClass(), venueID);
        // Stored before the cache lookup, so a later reply to this request can be matched by the
        // events handler.
        mUpcomingEventsRequestSequenceNumber = request.sequenceNumber;
        mUpcomingEvents = mUpcomingEventsCache.getCachedResponse(request);
        if (mUpcomingEvents == null) {
            mBus.postMessage(request);
        } else {
            mVenue.setUpcomingEvents(mUpcomingEvents);
            getPresenter().setUpcoming(mVenue);
        }
        return mUpcomingEvents;
    }

    private synchronized void reset() {
        mRequestedId = null;
        // A reply to an earlier upcoming-events request is dropped from now on unless that request
        // also carried sequence number 0.
        mUpcomingEventsRequestSequenceNumber = 0;
        mUpcomingEvents = null;
        mVenue = null;
    }

    /**
     * Handles a venue-detail reply: an API error goes to the presenter and stops here; otherwise
     * the detail is mapped to a Venue using favorites and the user's current coordinates, and its
     * upcoming events are then looked up.
     */
    public void onEventMainThread(VenueDetailRestResponse response) {
        if (response != null) {
            if (response.mRestAPIError != null) {
                getPresenter().setError();
                return;
            }
            if (response.mRestVenueDetail != null) {
                mVenue = DataObjectMapper.translateVenueDetail(mFavorites, response.mRestVenueDetail,
                        mUserProfile.getCurrentLocation().latitude,
                        mUserProfile.getCurrentLocation().longitude);
                if (mVenue != null) {
                    /* load upcoming events */
                    mUpcomingEvents = getUpcomingEvents(mRequestedId);
                }
            }
        }
        // Also reached when the response is null or has no detail; mVenue then keeps its earlier
        // value and, if non-null, is sent again with false, meaning not from cache.
        if (mVenue != null) {
            getPresenter().setVenue(mVenue, false);
        }
    }

    /**
     * Upcoming-events reply handler; the list is translated by DataObjectMapper with the
     * compact-event cache and favorites before it is attached to the venue.
     */
    public void onEventMainThread(EventsRestResponse response) {
        // Only the reply to the latest upcoming-events request is taken; replies to earlier or
        // foreign requests are ignored.
        if (((EventsRestRequest) response.request).sequenceNumber == mUpcomingEventsRequestSequenceNumber
                && response.getRestEvents() != null) {
            //translate the rest response to our model objects
            mUpcomingEvents = DataObjectMapper.translateEventCompactListAndCache(response.getRestEvents(), mEventCompactCache, mFavorites);
            // A null translation leaves the venue's events unchanged and notifies nothing.
            if (mUpcomingEvents != null) {
                mVenue.setUpcomingEvents(mUpcomingEvents);
                getPresenter().setUpcoming(mVenue);
            }
        }
    }
}
