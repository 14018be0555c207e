/*
 * Keeps the active user's favorite artists, events and venues as id lists in the active user
 * profile, and tells listeners on the REST bus when they change. Changes arrive either as
 * FavoritingRequestMessage posts delivered to onEvent, which first clears the affected cached
 * responses, or through the direct setFavorite...AndNotify calls. Both paths edit the profile's
 * lists under a lock on the profile, ask the profile to upload itself, and then post a
 * FavoritingResponseMessage. Readers get copies of the id sets taken under the same lock.
 * Separately, a background task keeps a 12-hour cutoff used to judge whether a favorite event's
 * time is stale.
 */
package com.zalnevan.music.android.model.sources.impl;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.ZalneVanMessage;
import com.zalnevan.music.android.data.ArtistDetailRestRequest;
import com.zalnevan.music.android.data.EventDetailRestRequest;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.data.VenueDetailRestRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.ui.activities.HomeActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/*
 * Here's what the Favorites model does in regards to its observers (Models that depend on this one, Controllers that interact with this one
 * via Views, etc):
 * 
 * When favorites are modified via the favoriteEvent() and other methods (e.g., modified in the UserProfile), this model
 * instantiates and sends a FavoritingResponseMessage as an indication to all observers that favorites have changed state. Observers can then
 * query this model for the latest state.
 * 
 * The response is not the original FavoritingRequestMessage.
 */
public class Favorites {
	private static final String TAG = Favorites.class.getCanonicalName();
	
	public static enum Kind {ARTIST, EVENT, VENUE}
	/**
	 * Also serves as the lock that guards every read-modify-write of the profile's id lists.
	 */
	private final IActiveUserProfile mActiveUserProfile;
	private final RESTBus mMessageBus;
	private IModelObjectCache<EventCompact, String> mEventCompactCache;
	private IModelCache<ArrayList<EventCompact>, EventsRestRequest> mEventsCache;
	private IModelCache<Event, EventDetailRestRequest> mEventCache;
	private IModelCache<Artist, ArtistDetailRestRequest> mArtistCache;
	private IModelCache<Venue, VenueDetailRestRequest> mVenueCache;
	/**
	 * Shared between the scheduler thread and callers, so every access to it is synchronized on
	 * the calendar itself.
	 */
	private final Calendar mFavoritesExpirationCalendar;
	private static final int FAVORITE_EXPIRATION_INTERVAL = 12;
	private static final int FAVORITE_EXPIRATION_TIME_UNIT = Calendar.HOUR;
	
	public Favorites(IActiveUserProfile activeUserProfile, RESTBus restBus, IModelObjectCache<EventCompact, String> eventCompactCache, 
			IModelCache<ArrayList<EventCompact>, EventsRestRequest> eventsCache , IModelCache<Event, EventDetailRestRequest> eventCache, 
			IModelCache<Artist, ArtistDetailRestRequest> artistCache, IModelCache<Venue, VenueDetailRestRequest> venueCache) {
		
		mActiveUserProfile = activeUserProfile;
		mMessageBus = restBus;
		// Registering here makes the bus deliver posted FavoritingRequestMessage objects to
		// onEvent.
		mMessageBus.register(this);
		mEventCompactCache = eventCompactCache;
		mEventsCache=eventsCache;
		mEventCache=eventCache;
		mArtistCache=artistCache;
		mVenueCache=venueCache;
		
		mFavoritesExpirationCalendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
		// Sets the cutoff to construction time minus 12 hours, so staleness checks work before the
		// first scheduled refresh.
		mFavoritesExpirationCalendar.add(FAVORITE_EXPIRATION_TIME_UNIT, -FAVORITE_EXPIRATION_INTERVAL);
		ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor();
		// The cutoff is reset to now minus 12 hours every 60 minutes, starting 60 minutes after
		// construction, so between refreshes it lags real time by up to an hour.
		ex.scheduleAtFixedRate(new Runnable(){
			@Override
			public void run() {
				synchronized (mFavoritesExpirationCalendar) {
					mFavoritesExpirationCalendar.setTime(new Date());
					mFavoritesExpirationCalendar.add(FAVORITE_EXPIRATION_TIME_UNIT, -FAVORITE_EXPIRATION_INTERVAL);
				}
			}
		}, 60, 60, TimeUnit.MINUTES);
	}
	
	/**
	 * Returns true when the given time is before the cutoff. Example: if the cutoff was last set
	 * at 10:00, it holds 22:00 of the previous day; a time of 21:30 that day is stale, while 22:30
	 * is not.
	 */
	public boolean favoriteEventIsStale(Date utc) {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		cal.setTime(utc);
		synchronized(mFavoritesExpirationCalendar) {
			return mFavoritesExpirationCalendar.after(cal);
		}
	}
	
	public static class FavoritingRequestMessage extends ZalneVanMessage {
		public final Kind mKind;
		public final String mId;
		public final boolean mIsFavorite;
		public FavoritingRequestMessage(Class<?> sender, Kind kind, String id, boolean isFavorite) {
			super(sender);
			mKind = kind;
			mId = id;
			mIsFavorite = isFavorite;
		}
	}
		
	public static class FavoritingResponseMessage extends ZalneVanMessage {
		public final FavoritingRequestMessage mRequest;
		public FavoritingResponseMessage(Class<?> sender, FavoritingRequestMessage request) {
			super(sender);
			mRequest = request;
		}
	}
	
	/**
	 * Clears the matching cached detail response before changing the profile, so the next detail
	 * load is fetched again and shows the new favorite state. An artist change also drops every
	 * cached events list. A response is posted for every request, including kinds that change
	 * nothing.
	 */
	public void onEvent(FavoritingRequestMessage event) {
		
		switch (event.mKind) {
		case ARTIST:
			mArtistCache.clearResponse(ArtistDetailRestRequest.newInstance(this.getClass(),event.mId));
			mEventsCache.clearAll();
			if (event.mIsFavorite) {
				favoriteArtist(event.mId);
			} else {
				unFavoriteArtist(event.mId);
			}
			break;
		case EVENT:
			mEventCache.clearResponse(EventDetailRestRequest.newRequest(event.mId));
			favoriteEvent(event.mId, event.mIsFavorite);
			break;
		case VENUE:
			mVenueCache.clearResponse(VenueDetailRestRequest.newInstance(this.getClass(),event.mId));
			if (event.mIsFavorite) {
				favoriteVenue(event.mId);
			} else {
				unFavoriteVenue(event.mId);
			}	
			break;
		default:
			break;
		}
		
		
		// The response carries the original request, so observers can tell which kind and id
		// changed.
		mMessageBus.postMessage(new FavoritingResponseMessage(this.getClass(), event));
	}
	
	
	public Set<String> getEvents() {
		synchronized(mActiveUserProfile) {
			// Returns a copy, so callers can iterate or test membership while other threads edit
			// the profile's list.
			return new HashSet<String>(mActiveUserProfile.getEventIDs()); 
		}
	}
	public boolean isFavorite(EventCompact event) {
		return isFavoriteEvent(event.getServerId());
	}
	public boolean isFavorite(Event event) {
		return isFavoriteEvent(event.getServerId());
	}
	
	public boolean isFavoriteEvent(String eventID) {
		return this.getEvents().contains(eventID);
	}
	/**
	 * The list changes only when membership differs, so repeated calls add no duplicates. The
	 * cached EventCompact's flag, when one is cached, is rewritten either way. getEvents re-enters
	 * the same monitor, which Java allows.
	 */
	public void favoriteEvent(String eventID, boolean isFavorite) {
		synchronized(mActiveUserProfile) {
			if (isFavorite && !getEvents().contains(eventID)) {
				// The profile's own list is edited and then passed back through setEventIDs so the
				// profile records the change.
				List<String> events = mActiveUserProfile.getEventIDs();
				events.add(eventID);
				mActiveUserProfile.setEventIDs(events);
			} else if (!isFavorite && getEvents().contains(eventID)) {
				List<String> events = mActiveUserProfile.getEventIDs();
				events.remove(eventID);
				mActiveUserProfile.setEventIDs(events);				
			}
			EventCompact e = mEventCompactCache.getCachedObject(eventID);
			if (e != null) {
				e.setFavorite(isFavorite);
				mEventCompactCache.putObject(e.getServerId(), e);
			}
		}
		// The upload runs after the lock is released, so other favorite edits are not held up by
		// it.
		updateServerEventFavorites(eventID, isFavorite);
		
	}
	/**
	 * Both arguments are ignored; the whole profile is uploaded.
	 */
	public void updateServerEventFavorites(String eventID, boolean isFavorite){
		mActiveUserProfile.uploadProfileToServer();
	}
	/**
	 * Besides updating the profile, records the change through HomeActivity.putFavorite and posts
	 * a response built around a new request message. A null event only logs an error.
	 */
	public void setFavoriteAndNotify(EventCompact event, boolean isFav) {
		if(event != null){
			favoriteEvent(event.getServerId(), isFav);
			HomeActivity.putFavorite(event.getServerId(), isFav);
			mMessageBus.postMessage(new FavoritingResponseMessage(this.getClass(), 
					new FavoritingRequestMessage(this.getClass(), Kind.EVENT, event.getServerId(), isFav)));
		} else {
			Log.e(TAG, "setFavoriteAndNotify() null event");
		}
	}
	
	/**
	 * An event that is not in the cache is favorited by its id.
	 */
	public void setFavoriteEventAndNotify(String eventID, boolean isFav) {
		EventCompact event = mEventCompactCache.getCachedObject(eventID);
		// When the event is cached, setFavoriteAndNotify uses the cached object's server id
		// instead. If the cache returns nothing for a null id, the call also reaches
		// setFavoriteAndNotify, which only logs.
		if (event == null && eventID != null) {
			favoriteEvent(eventID, isFav);
			HomeActivity.putFavorite(eventID, isFav);
			mMessageBus.postMessage(new FavoritingResponseMessage(this.getClass(),
					new FavoritingRequestMessage(this.getClass(), Kind.EVENT, eventID, isFav)));
			return;
		}
		setFavoriteAndNotify(event, isFav);
	}
	
	public Set<String> getArtists() {
		synchronized(mActiveUserProfile) {
			return new HashSet<String>(mActiveUserProfile.getArtistIDs());
		}
	}
	public boolean isFavoriteArtist(String artistID) {
		return getArtists().contains(artistID);
	}
	public void favoriteArtist(String artistID) {
		synchronized(mActiveUserProfile) {
			// Checking membership first keeps the list free of duplicate ids when the same artist
			// is favorited twice.
			if (!getArtists().contains(artistID)) {
				List<String> artists = mActiveUserProfile.getArtistIDs();
				artists.add(artistID);
				mActiveUserProfile.setArtistIDs(artists);
			}
		}
		updateServerArtistFavorites(artistID, true);	
	}
	public void unFavoriteArtist(String artistID) {
		synchronized(mActiveUserProfile) {
			if (getArtists().contains(artistID)) {
				List<String> artists = mActiveUserProfile.getArtistIDs();
				artists.remove(artistID);
				mActiveUserProfile.setArtistIDs(artists);
			}
		}
		// The profile is uploaded even when the artist was not in the list.
		updateServerArtistFavorites(artistID, false);	
	}
	
	public void updateServerArtistFavorites(String eventID, boolean isFavorite){
		mActiveUserProfile.uploadProfileToServer();
	}
	
	/**
	 * A null artist is ignored: nothing is logged and no message is posted.
	 */
	public void setFavoriteAndNotify(ArtistCompact artist, boolean isFav) {
		if(artist != null){
			if (isFav) {
				favoriteArtist(artist.getServerId());
			} else {
				unFavoriteArtist(artist.getServerId());
			}
			mMessageBus.postMessage(new FavoritingResponseMessage(this.getClass(), 
					new FavoritingRequestMessage(this.getClass(), Kind.ARTIST, artist.getServerId(), isFav)));
			}
	}
		
	/**
	 * Unlike the ArtistCompact overload, this method passes the id on without a null check.
	 */
	public void setFavoriteArtistAndNotify(String artistId, boolean isFav) {
		if (isFav) {
			favoriteArtist(artistId);			
		} else {
			unFavoriteArtist(artistId);
		}
		
		mMessageBus.postMessage(new FavoritingResponseMessage(this.getClass(), 
				new FavoritingRequestMessage(this.getClass(), Kind.ARTIST, artistId, isFav)));
	}

	public Set<String> getVenues() {
		synchronized(mActiveUserProfile) {
			return new HashSet<String>(mActiveUserProfile.getVenueIDs()); 
		}
	}
	public boolean isFavoriteVenue(String venueID) {
		return getVenues().contains(venueID);
	}
	public void favoriteVenue(String venueID) {
		synchronized(mActiveUserProfile) {
			// Uses the same rule as for artists and events: add the id only if it is absent, and
			// remove it only if it is present.
			if (!getVenues().contains(venueID)) {
				List<String> venues = mActiveUserProfile.getVenueIDs();
				venues.add(venueID);
				mActiveUserProfile.setVenueIDs(venues);
			}
		}
		updateServerVenueFavorites(venueID, true);	
	}
	public void unFavoriteVenue(String venueID) {
		synchronized(mActiveUserProfile) {
			if (getVenues().contains(venueID)) {
				List<String> venues = mActiveUserProfile.getVenueIDs();
				venues.remove(venueID);
				mActiveUserProfile.setVenueIDs(venues);
			}
		}
		updateServerVenueFavorites(venueID, false);	
	}
	
	public void updateServerVenueFavorites(String eventID, boolean isFavorite){
		mActiveUserProfile.uploadProfileToServer();
	}
	
	public void setFavoriteAndNotify(VenueCompact venue, boolean isFav) {
		if (venue != null) {
			if (isFav) {
				favoriteVenue(venue.getServerId());
			} else {
				unFavoriteVenue(venue.getServerId());
			}
			mMessageBus.postMessage(new FavoritingResponseMessage(this.getClass(), 
					new FavoritingRequestMessage(this.getClass(), Kind.VENUE, venue.getServerId(), isFav)));
		}
	}
	
	/**
	 * Picks the "added" or "removed" string resource from the flag and shows it as a short toast.
	 */
	public static void showFavoritingToast(Context context, boolean isFavorite) {
		int toastMessage = isFavorite ? R.string.favorite_added : R.string.favorite_removed;
		Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
	}
}
