/*
 * Fetches event lists for a presenter, either by posting an events request on the REST bus or, for
 * the favorites feed, by rebuilding the list from the event cache. requestEvents calls getEvents;
 * a non-null result goes to the presenter at once, while null means a request is in flight and the
 * matching onEventMainThread handler later filters the events, caches them, records analytics and
 * delivers them. mRequest, mType and mEventIDs are shared between the request and response paths,
 * so only the latest events request's response is used, and the last type decides how favoriting
 * updates are shown. Ticket lookups follow the same pattern of posting a request and then matching
 * its response, but by sequence number.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.content.SharedPreferences;
import android.util.Log;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.data.EventsRestResponse;
import com.zalnevan.music.android.data.TicketsRestRequest;
import com.zalnevan.music.android.data.TicketsRestResponse;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.model.sources.impl.DataObjectMapper;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IEventsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IEventsInteractorProxy;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventsInteractor extends BusInteractor<IEventsInteractorProxy>
        implements IEventsInteractor {

    private RESTBus mBus;

    private static final boolean DBG = false;
    private static final String TAG = EventsInteractor.class.getCanonicalName();

    /**
     * Server ids of the events currently shown, in display order. The favorites path compares its
     * length with the profile's favorites to tell whether ids were added or removed, and the
     * favoriting handler uses it to decide whether an update concerns a visible event.
     */
    private List<String>
            mEventIDs = new ArrayList<String>();

    IModelObjectCache<EventCompact, String>
            mEventCompactCache;

    private SharedPreferences mSharedPreferences;
    /**
     * Sequence number of the latest tickets request; a response carrying any other number is
     * ignored.
     */
    private long mSequenceNumber;
    /**
     * Event id handed back to the presenter along with the tickets from that latest request.
     */
    private long mCurrentId;

    private Favorites
            mFavorites;

    /**
     * Stores the id list of each successful events response, keyed by the request that produced
     * it.
     */
    IModelCache<ArrayList<String>, EventsRestRequest>
            mIdCache;

    /**
     * Latest posted events request. Responses are matched to it by identity, so the response to an
     * earlier request is dropped.
     */
    private EventsRestRequest
            mRequest;

    /**
     * Feed type of the latest getEvents call; read again when its response arrives and when
     * favoriting updates come in.
     */
    private String
            mType;

    private IActiveUserProfile
            mProfile;

    private IAnalytics
            mAnalytics;

    public EventsInteractor(RESTBus bus, IActiveUserProfile profile,
                            IModelCache<ArrayList<String>, EventsRestRequest> idCache,
                            IModelObjectCache<EventCompact, String> eventCompactCache,
                            Favorites favorites,
                            SharedPreferences sharedPreferences,
                            IAnalytics analytics) {
        mAnalytics = analytics;
        mFavorites = favorites;
        mIdCache = idCache;
        mProfile = profile;
        mBus = bus;
        mEventCompactCache = eventCompactCache;
        mSharedPreferences = sharedPreferences;
    }

    /**
     * Builds and posts the events request, or returns cached favorites directly.
     *
     * @param latitude  nullable
     * @param longitude nullable
     * @param radius    nullable
     * @param type      nullable
     * @param eventIds  nullable
     * @param after     offset, nullable
     * @return the favorites list when it can be built from cache, otherwise null
     */
    private ArrayList<EventCompact> getEvents(Double latitude, Double longitude, Float radius,
                                              String type,
                                              Integer limit,
                                              String[] eventIds,
                                              String[] venueIds,
                                              String[] artistIds,
                                              Integer after) {

        mType = type;

        // If any of the three is missing and the profile has an active location, all three are
        // replaced. A caller's latitude without a radius is therefore discarded in favour of the
        // profile's values. Without an active location, whichever values are non-null are still
        // sent.
        if (latitude == null || longitude == null || radius == null) {
            ModelUserProfile.ModelLocation loc = mProfile.getActiveLocation();
            if (loc != null) {
                latitude = loc.mLatitude;
                longitude = loc.mLongitude;
                radius = loc.mRadius;
            }
        }

        Map<String, String> params = new HashMap<String, String>();
        if (latitude != null) {
            params.put("latitude", Double.toString(latitude));
        }
        if (longitude != null) {
            params.put("longitude", Double.toString(longitude));
        }
        if (radius != null) {
            params.put("radius", Float.toString(radius));
        }

        if (eventIds != null && eventIds.length > 0) {
            params.put("eventIDs", TextUtil.toCommaSeparatedArray(eventIds));
        }
        if (venueIds != null && venueIds.length > 0) {
            params.put("venueIDs", TextUtil.toCommaSeparatedArray(venueIds));
        }
        if (artistIds != null && artistIds.length > 0) {
            params.put("artistIDs", TextUtil.toCommaSeparatedArray(artistIds));
        }

        // Defaults to 250 results starting at offset 0 when the caller gives no limit or offset.
        params.put("limit", limit != null ? limit.toString() : Integer.toString(250));
        params.put("offset", after != null ? after.toString() : Integer.toString(0));
        params.put("fields", "id,name,venue,eventDateLocal,eventDateUTC,imageUrl,performers,link,genres");

        String[] artistIds1;

        // A null type, or a type that matches no case, sends the generic request built above with
        // no type parameter.
        if (type != null) {
            switch (type) {
                case "Popular":
                    params.put("type", "popular");
                    break;
                case "AllEvents":
                    // Unlike the fallback above, this overwrites any caller-supplied coordinates
                    // with the active location whenever one exists.
                    if (mProfile.getActiveLocation() != null) {
                        ModelUserProfile.ModelLocation l = mProfile.getActiveLocation();

                        params.put("latitude", Double.toString(l.mLatitude));
                        params.put("longitude", Double.toString(l.mLongitude));
                        params.put("radius", Float.toString(l.mRadius));
                    }
                    params.put("type", "allEvents");
                    break;
                case "MyArtists":
                    // The profile's artists replace any artistIds the caller passed. With none, an
                    // empty list is returned, and requestEvents hands it to the presenter without
                    // posting a request.
                    artistIds1 = mProfile.getArtistIDs().toArray(new String[mProfile.getArtistIDs().size()]);
                    if (artistIds1.length == 0) {
                        return new ArrayList<>();
                    }
                    params.put("artistIDs", TextUtil.toCommaSeparatedArray(artistIds1));
                    break;
                case "ForYou":
                    artistIds1 = mProfile.getYouMayLikeArtists().toArray
                            (new String[mProfile.getYouMayLikeArtists().size()]);

                    if (artistIds1.length == 0) {
                        return new ArrayList<>();
                    }
                    params.put("userID", mProfile.getUserID());
                    params.put("artistIDs", TextUtil.toCommaSeparatedArray(artistIds1));
                    params.put("type", "forYou");
                    // The ForYou feed asks for all fields plus genres and ticket info instead of
                    // the fixed field list.
                    params.remove("fields");
                    params.put("fields", "*,genres,ticketInfo");
                    params.put("start", "0");
                    break;
                case "Favorites":
                    ArrayList<EventCompact> faves = new ArrayList<>();
                    List<String> profileFavorites = mProfile.getEventIDs();
                    List<String> unexpiredFavorites = new ArrayList<>();
                    List<String> uncachedFavorites = new ArrayList<>();

                    // Splits the profile's favorites. Ids with no cached event need the server;
                    // cached ones are kept only if their date is not stale. Stale cached ids land
                    // in neither list and are dropped.
                    for (String id : profileFavorites) {
                        EventCompact e = mEventCompactCache.getCachedObject(id);
                        if (e == null) {
                            uncachedFavorites.add(id);
                            continue;
                        }

                        if (!mFavorites.favoriteEventIsStale(e.getUtcDate())) {
                            unexpiredFavorites.add(id);
                        }
                    }

                    // Any uncached favorite forces a server request for the uncached ids plus the
                    // unexpired cached ones. Example: profile a, b, c, with a cached and current,
                    // b cached and stale, and c uncached, requests c then a. Null is returned, and
                    // the response handler delivers the list.
                    if (uncachedFavorites.size() > 0) {
                        uncachedFavorites.addAll(unexpiredFavorites);
                        params.put("eventIDs", TextUtil.toCommaSeparatedArray(uncachedFavorites));
                        mRequest = new EventsRestRequest(getClass(), 1, -1L, params);
                        mBus.postMessage(mRequest);
                        return null;
                    }

                    // All favorites are cached at this point, so stale ones are removed from the
                    // profile itself.
                    if (unexpiredFavorites.size() < profileFavorites.size()) {
                        profileFavorites = unexpiredFavorites;
                        mProfile.setEventIDs(profileFavorites);
                    }

                    // More shown ids than favorites means some were unfavorited. Each shown event
                    // is cloned with its current favorite flag and written back, and only events
                    // that are still favorites are kept. Example: shown a, b with profile a leaves
                    // both faves and mEventIDs as just a.
                    if (mEventIDs.size() > profileFavorites.size()) {
                        boolean inCache = true;
                        for (String id : mEventIDs) {
                            EventCompact old = mEventCompactCache.getCachedObject(id);
                            if (old == null) {
                                inCache = false;
                                break;
                            } else {
                                boolean isFave = mProfile.getEventIDs().contains(id);
                                EventCompact e = EventCompact.cloneAndSetFavorite(old, isFave);
                                mEventCompactCache.putObject(e.getServerId(), e);

                                if (e.isFavorite()) {
                                    faves.add(e);
                                }
                            }
                        }

                        // A single shown id missing from the cache abandons the cached list. break
                        // leaves the switch, so the request below is posted for the profile's
                        // favorites; if there are no favorites, an empty list is returned instead.
                        if (!inCache) {
                            // cached values missing, fall through to a server request
                            faves.clear();
                            mEventIDs.clear();
                            if (profileFavorites.isEmpty()) {
                                return faves;
                            }
                            params.put("eventIDs", TextUtil.toCommaSeparatedArray(profileFavorites));
                            break;
                        } else {
                            mEventIDs.clear();
                            for (EventCompact ev : faves) {
                                mEventIDs.add(ev.getServerId());
                            }
                        }

                    }
                    /* A record has been added to the profile, but not to the id list */
                    else if (mEventIDs.size() < profileFavorites.size()) {
                        // Fewer shown ids than favorites means one was added. The list is rebuilt
                        // from the profile, with each cached event cloned as a favorite; a single
                        // cache miss empties both lists.
                        mEventIDs.clear();
                        for (String id : profileFavorites) {
                            EventCompact old = mEventCompactCache.getCachedObject(id);
                            if (old == null) {
                                faves.clear();
                                mEventIDs.clear();
                                break;
                            } else {
                                EventCompact e = EventCompact.cloneAndSetFavorite(old, true);
                                if (e.isFavorite()) {
                                    mEventIDs.add(e.getServerId());
                                    faves.add(e);
                                    mEventCompactCache.putObject(e.getServerId(), e);
                                }
                            }
                        }
                    }
                    /*
                        Ids match profile.  rebuild list
                    */
                    else {
                        // Equal sizes: the list is rebuilt in profile order straight from the
                        // cache, and again both lists are emptied on any miss.
                        mEventIDs.clear();
                        for (String id : mProfile.getEventIDs()) {
                            EventCompact c = mEventCompactCache.getCachedObject(id);
                            if (c == null) {
                                faves.clear();
                                mEventIDs.clear();
                                break;
                            }
                            faves.add(mEventCompactCache.getCachedObject(id));
                            mEventIDs.add((id));
                        }
                    }

                    // Sorting uses EventCompact's natural ordering while mEventIDs keeps its
                    // unsorted order, so only the lengths are compared below.
                    Collections.sort(faves);

                    // faves and mEventIDs must have the same length here; a mismatch throws rather
                    // than returning an inconsistent list.
                    if (faves.size() != mEventIDs.size()) {
                        throw new IllegalStateException("favorites list and event ids list lengths differ ");
                    } else {
                        return faves;
                    }
            }

        }

        // Reached for every type other than favorites, and for favorites that fell through. Null
        // tells requestEvents to wait for onEventMainThread.
        mRequest = new EventsRestRequest(getClass(), 1, -1L, params);
        mBus.postMessage(mRequest);

        return null;
    }

    @Override
    public void requestEvents(Double latitude, Double longitude, Float radius,
                              String type,
                              Integer limit,
                              String[] eventIds,
                              String[] venueIds,
                              String[] artistIds,
                              Integer after) {

        // Null from getEvents means a request was posted and the results will arrive through the
        // response handler. An empty list is still passed on.
        List<EventCompact> events = getEvents(latitude, longitude, radius, type, limit, eventIds, venueIds, artistIds, after);

        if (events != null) {
            getPresenter().addEvents(events);
        }
    }

    public void onEventMainThread(EventsRestResponse responseMessage) {
        // Identity comparison with the latest request drops responses to superseded requests.
        if (responseMessage.request == mRequest) {
            if (responseMessage.mRestAPIError != null) {
                getPresenter().setError();
            } else if (responseMessage.getRestEventsCompact() != null) {
                getPresenter().addEvents(responseMessage.getRestEventsCompact());
            } else {
                Date now = Calendar.getInstance().getTime();
                ArrayList<EventCompact> events = new ArrayList<EventCompact>();

                if (responseMessage.getRestEvents() != null) {
                    for (SHMusic.Event restEvent : responseMessage.getRestEvents()) {
                        // Only events whose local date is after now are kept; null entries and
                        // events without a local date are skipped.
                        if (restEvent != null && restEvent.eventDateLocal != null && now.compareTo(restEvent.eventDateLocal) < 0) {
                            events.add(DataObjectMapper.translateEventCompact(mFavorites, restEvent));
                        }
                    }

                    if (events.size() > 0) {
                        mEventIDs.clear();
                        for (EventCompact e : events) {
                            if (e.getServerId() != null && e.getServerId().length() > 0) {
                                EventCompact old = mEventCompactCache.getCachedObject(e.getServerId());
                                // A cached entry that already carries similar-to data or a library
                                // flag is kept in preference to the fresh translation, so that
                                // information survives a refresh.
                                if (old != null && (old.getSimilarTo() != null || old.isInYourLibrary())) {
                                    mEventIDs.add(old.getServerId());
                                    mEventCompactCache.putObject(old.getServerId(), old);
                                } else {
                                    mEventIDs.add(e.getServerId());
                                    mEventCompactCache.putObject(e.getServerId(), e);
                                }
                            }
                        }

                        // Events with a null or empty server id are left out of mEventIDs, so the
                        // id list is cached only if at least one id remained.
                        if (mEventIDs.size() > 0) {
                            mIdCache.putResponse(responseMessage.request, new ArrayList<String>(mEventIDs));
                        }
                    } else {
                        Log.w(TAG, "attempt to cache zero length list");
                    }
                }
                // Reports how many events were delivered for the feed. ForYou and unknown types
                // are not reported, and a response with no events reports zero.
                if (mType != null) {
                    switch (mType) {
                        case "Popular":
                            mAnalytics.feedPopularCardPop(events.size());
                            break;
                        case "AllEvents":
                            mAnalytics.feedAllEventsCardPop(events.size());
                            break;
                        case "MyArtists":
                            mAnalytics.feedMyArtistsCardPop(events.size());
                            break;
                        case "Favorites":
                            mAnalytics.feedMyEventsCardPop(events.size());
                            break;
                    }
                }
                getPresenter().addEvents(events);
            }
        }
    }

    //=================================================================
    // Flag favorites based on database record from favorites record.
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(Favorites.FavoritingResponseMessage response) {

        // Only event favoriting matters here. In the favorites feed the presenter refreshes its
        // whole list; elsewhere it updates a single event, and only when that event is currently
        // shown.
        if (response.mRequest.mKind == Favorites.Kind.EVENT) {
            String eventID = response.mRequest.mId;
            boolean isFave = response.mRequest.mIsFavorite;
            IEventsInteractorProxy presenter = getPresenter();

            if ("Favorites".equals(mType)) {
                presenter.notifyDataSetChanged();
            }
            else {
                if (mEventIDs.contains(eventID)) {
                    presenter.setFavorite(eventID, isFave);
                }
            }
        }
    }

    @Override
    public void toggleFavorite(EventCompact event) {
        // isFave is the new state, the inverse of the current one. The toast is shown before the
        // change is stored and announced.
        boolean isFave = !mFavorites.isFavorite(event);

        if(isFave){
            getPresenter().showFavoritedToast();
        } else {
            getPresenter().showUnfavoritedToast();
        }

        mFavorites.setFavoriteAndNotify(event, isFave);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void cancel() {
        // no-op
    }

    @Override
    public boolean haveArtists() {
        // True when the profile has at least one favorite artist.
        return mProfile.getFavoriteArtists().size() != 0;
    }



    @Override
    public void getTickets(long id) {
        TicketsRestRequest ticketsRestRequest = new TicketsRestRequest(getClass(), 1, -1L, String.valueOf(id));
        // Overwriting the sequence number and id means only the newest tickets request's response
        // reaches the presenter.
        mSequenceNumber = ticketsRestRequest.sequenceNumber;
        mCurrentId = id;
        mBus.postMessage(ticketsRestRequest);
        return;
    }

    @Override
    public boolean isSpotifyScanned() {
        // Defaults to false when the flag has never been stored.
        return mSharedPreferences.getBoolean("spotify_scanned", false);
    }

    public void onEventMainThread(TicketsRestResponse response) {
        // The response's request is cast to TicketsRestRequest and matched by sequence number
        // rather than by identity.
        if (mSequenceNumber == ((TicketsRestRequest)response.request).sequenceNumber) {
            List<TicketCompact> mTickets = DataObjectMapper.translateTickets(response.mTickets);
            getPresenter().setTickets(mTickets, mCurrentId);
        }


    }
}
