/*
 * Loads one event for the event screen, then its tickets and recommended events, and reports each
 * to the presenter. requestEvent clears state and looks the event up in the response cache. A hit
 * is shown at once and starts the ticket and recommendation requests; a miss posts a detail
 * request. Every request goes out through postMessage, which records its sequence number in a
 * shared set. The onEventMainThread handlers act only on responses whose request number is in that
 * set, and translated results are attached to mEvent.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.RestAPIRequest;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.data.EventDetailRestRequest;
import com.zalnevan.music.android.data.EventDetailRestResponse;
import com.zalnevan.music.android.data.RecommendedEventsForEventRequest;
import com.zalnevan.music.android.data.RecommendedEventsForEventResponse;
import com.zalnevan.music.android.data.TicketsRestRequest;
import com.zalnevan.music.android.data.TicketsRestResponse;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.model.sources.impl.DataObjectMapper;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IEventInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IEventInteractorProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class EventInteractor extends BusInteractor<IEventInteractorProxy> implements IEventInteractor {
    private static final String TAG = EventsInteractor.class.getCanonicalName();
    private RESTBus mBus;
    private IModelCache<Event, EventDetailRestRequest> mCache;
    private IModelCache<ArrayList<EventCompact>, RecommendedEventsForEventRequest> mRecommendedCache;

    private IModelObjectCache<EventCompact, String> mEventCompactCache;
    private Favorites mFavorites;

    private Event mEvent;
    /**
     * Sequence numbers of requests whose replies are still accepted. The value is always true, so
     * only presence matters. reset empties the set, which makes replies to requests from before
     * the last requestEvent get ignored.
     */
    private ConcurrentHashMap<Long, Boolean> mRequestSequenceNumbers = new ConcurrentHashMap<>(); //long, sequencenumber, boolean
    /**
     * Raw responses and translated pieces held between handler calls. handleResponse rebuilds the
     * event from whichever of them are set.
     */
    private TicketsRestResponse mTicketsResponse;
    private List<TicketCompact> mTickets;
    private EventDetailRestResponse mEventDetailResponse;
    private ArrayList<EventCompact> mRecommendedEvents;
    private RecommendedEventsForEventResponse mRecommendedEventsForEventResponse;

    private IActiveUserProfile mProfile;
    private IAnalytics mAnalytics;

    public EventInteractor(RESTBus bus, IActiveUserProfile profile, IModelCache<Event, EventDetailRestRequest> cache,
      IModelCache<ArrayList<EventCompact>, RecommendedEventsForEventRequest> recommendedCache,
      IModelObjectCache<EventCompact, String> eventCompactCache, Favorites favorites, IAnalytics analytics) {
        mBus = bus;
        mCache = cache;
        mRecommendedCache = recommendedCache;
        mEventCompactCache = eventCompactCache;
        mFavorites = favorites;
        mProfile = profile;
        mAnalytics = analytics;
    }

    private Event getEvent(String id) {
        return getEvent(id, false);
    }

    /**
     * Every request must be posted through here, or its response fails the set check and is
     * dropped.
     */
    private void postMessage(RestAPIRequest request) {
        mRequestSequenceNumbers.put(request.sequenceNumber, true);
        mBus.postMessage(request);
    }


    /**
     * With skipCache false, a cached event is returned and its tickets and recommendations are
     * requested again. Otherwise, or on a miss, a detail request is posted and null is returned.
     */
    private Event getEvent(String id, boolean skipCache) {
        // The cache is keyed by request objects, so a freshly built request for the id serves as
        // the lookup key.
        EventDetailRestRequest eventRequest = EventDetailRestRequest.newRequest(id);
        Event event = null;

        if (!skipCache) {
            mEvent = mCache.getCachedResponse(eventRequest);
            if(mEvent != null) {
                getTicketEvents(mEvent);
                getRecommendedEvents(mEvent);
                event = mEvent;
            }  else {
                postMessage(eventRequest);
            }
        } else {
            postMessage(eventRequest);
        }

        return event;
    }

    /**
     * Returns the cached recommendations, or null. A cached list is set on mEvent and reported at
     * once. On a miss, a request is posted only when the event has artists. Otherwise an empty
     * list is set on mEvent and reported at once. Callers pass mEvent, which both branches update
     * directly.
     */
    private ArrayList<EventCompact> getRecommendedEvents(Event event) {
        // The request is built from the event and the profile, and it is both the cache key and
        // the message posted on a miss.
        RecommendedEventsForEventRequest request = RecommendedEventsForEventRequest.newInstance(this.getClass(), event, mProfile);
        ArrayList<EventCompact> recommendedEvents = mRecommendedCache.getCachedResponse(request);
        if (recommendedEvents == null) { //not cached: either not requested yet or there are no recommended events to show
            if (event.getArtists() != null && event.getArtists().size() > 0) {
                postMessage(request);
            } else { //there are no artists -- we already checked the cache above
                mEvent.setRecommendedEvents(new ArrayList<EventCompact>()); //just set an empty array
                getPresenter().setRecommended(mEvent);
            }
        } else { //cached: shown at once
            mEvent.setRecommendedEvents(recommendedEvents);
            getPresenter().setRecommended(mEvent);
        }

        return recommendedEvents;
    }

    private void getTicketEvents(Event event) {
        // Asks for tickets by the event's server id. Each call posts a new request with its own
        // sequence number.
        TicketsRestRequest ticketRequest = new TicketsRestRequest(this.getClass(), 1, -1L, event.getServerId());
        postMessage(ticketRequest);
    }

    @Override
    public synchronized void requestEvent(String eventServerId) {
        // reset runs first so the previous event's pending requests are forgotten before new ones
        // are recorded.
        reset();
        Event event = getEvent(eventServerId);
        if(event != null) {
            // true marks an event served from cache; the handlers pass false after a network load.
            getPresenter().setEvent(event, true);
        }

    }

    @Override
    public void toggleFavorite(Event event) {
        // The tap is logged before the favourite state is set to the opposite of what Favorites
        // reports.
        mAnalytics.tapEventPgIconStar();
        boolean favorite = !mFavorites.isFavorite(event);
        String id = event.getServerId();
        mFavorites.setFavoriteEventAndNotify(id, favorite);
    }

    @Override
    public void share(Event event) {
        // Only records the tap; no share request is made here.
        mAnalytics.tapEventPgIconShare();
    }


    public void onEventMainThread(EventDetailRestResponse response) {
        // The number is removed on receipt, so this detail response is handled once even if it is
        // delivered again.
        if (mRequestSequenceNumbers.get(((EventDetailRestRequest)response.request).sequenceNumber) != null) {
            mRequestSequenceNumbers.remove(((EventDetailRestRequest)response.request).sequenceNumber);
            mEventDetailResponse = response;

            if (mEventDetailResponse != null) {
                if (mEventDetailResponse.mRestAPIError != null) {
                    // On an API error the presenter is told and no follow-up requests are made.
                    getPresenter().setError();
                    return;
                }

                if (mEventDetailResponse.mRestEventDetail != null) {
                    // The event is translated without tickets or recommendations, since those
                    // arrive through their own requests started just below.
                    mEvent = DataObjectMapper.translateEventDetail(mFavorites, mEventCompactCache, mProfile, mEventDetailResponse.mRestEventDetail, null, null);
                    if (mEvent != null) {
                        getTicketEvents(mEvent);
                        // Holds the cached recommendation list, or null while a request is still
                        // pending.
                        mRecommendedEvents = getRecommendedEvents(mEvent);
                    }
                }
            }

            if(mEvent != null) {
                // The event is cached under the request this response answers.
                mCache.putResponse(mEventDetailResponse.request, mEvent);
                getPresenter().setEvent(mEvent, false);

                if (mEventDetailResponse != null) {
                    mRequestSequenceNumbers.remove(((EventDetailRestRequest) response.request).sequenceNumber);
                    mEventDetailResponse = null;
                }
            }
        }
    }

    public void onEventMainThread(TicketsRestResponse response) {
        // Unlike in the detail handler, the sequence number stays in the set after handling.
        if (mRequestSequenceNumbers.get(((TicketsRestRequest)response.request).sequenceNumber) != null) {
            mTicketsResponse= response;

            if (mTicketsResponse != null) {
                // Tickets are translated even when mEvent is null, and in that case they stay in
                // mTickets until reset.
                mTickets = DataObjectMapper.translateTickets(mTicketsResponse.mTickets);
            }

            if(mEvent != null) {
                if (mTickets != null)
                    mEvent.setTickets(mTickets);

                // The event is re-cached with its tickets only while the detail response is still
                // held. The detail handler usually clears it right after its own put.
                if (mEventDetailResponse != null)
                    mCache.putResponse(mEventDetailResponse.request, mEvent);

                getPresenter().setTickets(mEvent);

                //clean up
                if (mTicketsResponse != null) {
                    mTicketsResponse = null;
                    mTickets = null;
                }
            }
        }
    }

    public void onEventMainThread(RecommendedEventsForEventResponse response) {
        if (mRequestSequenceNumbers.get(((RecommendedEventsForEventRequest)response.request).sequenceNumber) != null) {
            mRecommendedEventsForEventResponse = response;
            if (mRecommendedEventsForEventResponse != null) {
                // The list is translated with the compact-event cache passed along.
                mRecommendedEvents = DataObjectMapper.translateEventCompactListAndCache(mRecommendedEventsForEventResponse.getRestEvents(), mEventCompactCache, mFavorites);
            }
            if(mEvent != null) {
                if (mRecommendedEvents != null)
                    mEvent.setRecommendedEvents(mRecommendedEvents);

                if (mEventDetailResponse != null)
                    mCache.putResponse(mEventDetailResponse.request, mEvent);

                getPresenter().setRecommended(mEvent);

                //clean up
                if (mRecommendedEventsForEventResponse != null) {
                    mRecommendedEventsForEventResponse = null;
                    mRecommendedEvents = null;
                }
            }
        }
    }

    /**
     * Clears the sequence set and the event and ticket state. The recommendation fields are left
     * as they are.
     */
    private synchronized void reset() {
        mRequestSequenceNumbers.clear();

        mTicketsResponse = null;
        mEventDetailResponse = null;
        mEvent = null;
        mTickets = null;
    }

    /**
     * Rebuilds the event from whichever raw responses are held, in the order detail, tickets,
     * recommendations, then reports it with setEvent(false).
     */
    public synchronized void handleResponse() {
        if (mEventDetailResponse != null) {
            // A held detail response restarts the ticket and recommendation requests for the
            // rebuilt event.
            mEvent = DataObjectMapper.translateEventDetail(mFavorites, mEventCompactCache, mProfile, mEventDetailResponse.mRestEventDetail, null, null);
            if (mEvent != null) {
                getTicketEvents(mEvent);
                mRecommendedEvents = getRecommendedEvents(mEvent);
            }
        }

        if (mTicketsResponse != null) {
            mTickets = DataObjectMapper.translateTickets(mTicketsResponse.mTickets);
        }

        if (mRecommendedEventsForEventResponse != null) {
            mRecommendedEvents = DataObjectMapper.translateEventCompactListAndCache(mRecommendedEventsForEventResponse.getRestEvents(), mEventCompactCache, mFavorites);
        }

        if (mEvent != null) {
            if (mTickets != null)
                mEvent.setTickets(mTickets);

            if (mRecommendedEvents != null)
                mEvent.setRecommendedEvents(mRecommendedEvents);

            if (mEventDetailResponse != null)
                mCache.putResponse(mEventDetailResponse.request, mEvent);

            getPresenter().setEvent(mEvent, false);

            // State is reset only when all three responses are held; otherwise they stay for a
            // later call.
            if (mEventDetailResponse != null && mTicketsResponse != null && mRecommendedEventsForEventResponse != null) {
                reset();
            }
        }
    }
}
