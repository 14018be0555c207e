/*
 * Records analytics events as Crittercism breadcrumbs. onApplicationCreate initializes the
 * Crittercism library with the application context. Each other callback that records anything
 * builds one string and sends it through the one-argument log, which caps its length before
 * calling Crittercism.leaveBreadcrumb. That string is the first argument, optionally followed by
 * "#" and key:value pairs. The main-activity lifecycle callbacks and the favorite callbacks record
 * nothing, and the class keeps no state besides its log tag.
 */
package com.zalnevan.music.android.common.analytics.crittercism;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.crittercism.app.Crittercism;
import com.zalnevan.music.android.common.analytics.IAnalyticsProvider;
import com.zalnevan.music.android.common.analytics.SHAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SHCrittercismAnalytics implements IAnalyticsProvider {
	
	/**
	 * Used only for Android Log output (truncation warnings and the initialization error), never
	 * as part of a breadcrumb.
	 */
	private static final String TAG = SHCrittercismAnalytics.class.getCanonicalName();
	
	/**
	 * Final step for every breadcrumb. A tag longer than 140 characters is first logged in full as
	 * a warning, then cut to its first 139 characters. For example, a 200-character tag becomes
	 * 139 characters, while a tag of exactly 140 passes unchanged. The tag must be non-null
	 * because length() is called on it directly.
	 */
	private void log(String tag) {
		if (tag.length() > 140) {
			Log.w(TAG, "truncated crittercism tag: " + tag);
			tag = tag.substring(0, 139);
		}
		Crittercism.leaveBreadcrumb(tag);
	}
	
	/**
	 * Formats the tag as "tag#key:value|key:value|", with a trailing pipe after each pair, then
	 * applies the length cap. For example, tag "Home" with map {a=1} gives "Home#a:1|". An empty
	 * map still appends "#", giving "Home#". Pair order is whatever order the map's entrySet
	 * iterates in. Each value must be non-null because toString() is called on it.
	 */
	private void log(String tag, Map<String, Object> paramMap) {
		StringBuilder sb = new StringBuilder(tag);
		List<Map.Entry<String, Object>> list = new ArrayList<Map.Entry<String, Object>>(paramMap.entrySet());
		sb.append("#");
		for (Map.Entry<String, Object> e : list) {
			sb.append(e.getKey());
			sb.append(':');
			sb.append(e.getValue().toString());
			sb.append('|');
		}
		log(sb.toString());
	}

	/**
	 * Formats a single pair as "tag#name:value", with no trailing pipe, then applies the length
	 * cap. Primitive ints passed by callers are boxed, so a count of 3 yields
	 * "origin#artistCount:3". StringBuilder.append(Object) uses String.valueOf, so a null value
	 * appears as "null" rather than throwing.
	 */
	private void log(String tag, String paramName, Object paramValue) {
		StringBuilder sb = new StringBuilder(tag);
		sb.append("#").append(paramName).append(':').append(paramValue);
		log(sb.toString());
	}

	@Override
	public void onApplicationCreate(Application app) {
		// Catching Throwable means a failed initialization only logs the message, so application
		// creation continues.
		try {
			Crittercism.initialize(app.getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");
		} catch (Throwable t) {
			Log.e(TAG, "Crittercism initialization failed: " + t.getMessage());
		}
	}
	
	@Override
	public void onAppLaunch(String openingPage, IActiveUserProfile.UserSelectionCounts uSelectionCounts) {
		// The launch breadcrumb uses the opening page as its tag, followed by the pairs from the
		// map that SHAnalytics.getParamMap builds from the selection counts.
		log(openingPage, SHAnalytics.getParamMap(uSelectionCounts));
	}

	/**
	 * Main-activity creation is not recorded.
	 */
	@Override
	public void onMainActivityCreate(Activity a) {
	}

	/**
	 * Main-activity resume is not recorded.
	 */
	@Override
	public void onMainActivityResume(Activity a) {
	}

	/**
	 * Like most single-argument callbacks here, this logs only the argument, not the event's own
	 * name. For example, viewLocPg("X") and tapLocPgPan("X") leave identical breadcrumbs.
	 */
	@Override
	public void viewLocPg(String origin) {
		log(origin);
	}
	
	@Override
	public void tapLocPgPan(String origin) {
		log(origin);
	}
	
	@Override
	public void tapLocPgRadius(String origin) {
		log(origin);
	}
	
	@Override
	public void viewLocPgSearch(String origin) {
		log(origin);
	}
	
	@Override
	public void tapLocPgSearchUseCurrent(String origin) {
		log(origin);
	}

	@Override
	public void viewLocPgMenu(String origin) {
		log(origin);
	}

	@Override
	public void tapLocPgMenuListAddLoc(String origin) {
		log(origin);
	}

	@Override
	public void tapLocPgMenuBtnAddLoc(String origin) {
		log(origin);
	}

	@Override
	public void locPgMenuBtnSearch(String origin) {
		log(origin);
	}
	
	/**
	 * Notification taps use the tapped item's identifier as the tag and add the source as a "from"
	 * pair, for example "evt1#from:push".
	 */
	@Override
	public void tapNotificationForEventDetail(String eventId, String from) {
		log(eventId, "from", from);
	}

	@Override
	public void tapNotificationForArtistDetail(String artistName, String from) {
		log(artistName, "from", from);
	}

	@Override
	public void tapNotificationForVenueDetail(String venueName, String from) {
		log(venueName, "from", from);
	}

	/**
	 * The deep link string itself becomes the tag, so a long link is cut to 139 characters by the
	 * length cap.
	 */
	@Override
	public void tapNotificationForZalneVanDeepLink(String deepLink, String from) {
		log(deepLink, "from", from);
	}

	@Override
	public void viewMngArtistsPg(String origin) {
		log(origin);
	}

	@Override
	public void tapMngArtistsPgTglOnlyEventsOn(String origin) {
		log(origin);
	}

	@Override
	public void tapMngArtistsPgTglOnlyEventsOff(String origin) {
		log(origin);
	}

	@Override
	public void viewMngArtistsPgEdit(String origin) {
		log(origin);
	}

	/**
	 * The removal count is recorded as an "artistCount" pair after the origin.
	 */
	@Override
	public void tapMngArtistsPgEditBtnRemove(String origin, int artistCount) {
		log(origin, "artistCount", artistCount);
	}
	
	/**
	 * The artist name alone is the breadcrumb, with no marker that an add occurred.
	 */
	@Override
	public void addArtist(String artistName) {
		log(artistName);
	}

	@Override
	public void viewScanArtistsFound(String origin) {
		log(origin);
	}

	@Override
	public void viewScanEventsMatched(String origin) {
		log(origin);
	}

	@Override
	public void viewScanNoArtistsFound(String origin) {
		log(origin);
	}

	@Override
	public void viewScanFailed(String origin) {
		log(origin);
	}

	@Override
	public void viewScanExit(String origin) {
		log(origin);
	}

	/**
	 * The scan callbacks from here down to viewScanSpotifyFailed each record only the origin
	 * string.
	 */
	@Override
	public void tapScanSpotify(String origin) {
		log(origin);
	}

	@Override
	public void viewScanSpotifyLogin(String origin) {
		log(origin);
	}

	@Override
	public void viewScanSpotifySkip(String origin) {
		log(origin);
	}

	@Override
	public void viewScanSpotifyDropout(String origin) {
		log(origin);
	}

	@Override
	public void viewScanSpotifyArtistsFound(String origin) {
		log(origin);
	}

	@Override
	public void viewScanSpotifyEventsMatched(String origin) {
		log(origin);
	}

	@Override
	public void viewScanSpotifyNoArtistsFound(String origin) {
		log(origin);
	}

	@Override
	public void viewScanSpotifyFailed(String origin) {
		log(origin);
	}

	/**
	 * The daydream start and stop callbacks record only the location string, so a start and a stop
	 * at the same location are indistinguishable.
	 */
	@Override
	public void daydreamStarted(String location) {
		log(location);
	}

	@Override
	public void daydreamStopped(String location) {
		log(location);
	}

	/**
	 * The event-name, venue and elsewhere taps record the page the user came from.
	 */
	@Override
	public void tapEventName(String lastPage) {
		log(lastPage);
	}

	@Override
	public void tapEventVenue(String lastPage) {
		log(lastPage);
	}

	@Override
	public void tapElsewhere(String lastPage) {
		log(lastPage);
	}

	/**
	 * Drawer callbacks record the page that was showing when the drawer was used.
	 */
	@Override
	public void viewDrawer(String currentPage) {
		log(currentPage);
	}

	@Override
	public void tapDrawerEvents(String currentPage) {
		log(currentPage);
	}

	@Override
	public void tapDrawerVenues(String currentPage) {
		log(currentPage);
	}

	@Override
	public void tapDrawerFeedback(String currentPage) {
		log(currentPage);
	}

	@Override
	public void viewDrawerLoc(String currentPage) {
		log(currentPage);
	}

	@Override
	public void tapDrawerLocUseCurrent(String currentPage) {
		log(currentPage);
	}

	@Override
	public void tapDrawerLocChange(String currentPage) {
		log(currentPage);
	}

	@Override
	public void tapDrawerLocAdd(String currentPage) {
		log(currentPage);
	}

	@Override
	public void viewMyEventsPg(String origin) {
		log(origin);
	}

	@Override
	public void viewNotPg(String origin) {
		log(origin);
	}

	/**
	 * Turning notifications on or off records the same origin string either way, so the toggle
	 * direction is not kept.
	 */
	@Override
	public void tapNotPgMenuNotOn(String origin) {
		log(origin);
	}

	@Override
	public void tapNotPgMenuNotOff(String origin) {
		log(origin);
	}

	@Override
	public void tapNotPgCardUpcEvnt(String origin) {
		log(origin);
	}

	@Override
	public void tapNotPgCardNewEvnt(String origin) {
		log(origin);
	}

	@Override
	public void tapNotPgCardRemoveEvnt(String origin) {
		log(origin);
	}

	@Override
	public void tapNotPgCardZalneVanDeepLink(String origin) {
		log(origin);
	}

	@Override
	public void viewSearch(String origin) {
		log(origin);
	}

	@Override
	public void viewSearchArtists(String origin) {
		log(origin);
	}

	@Override
	public void viewSearchEvents(String origin) {
		log(origin);
	}

	@Override
	public void viewSearchVenues(String origin) {
		log(origin);
	}

	@Override
	public void viewSettingsPg(String origin) {
		log(origin);
	}

	/**
	 * As with the notification page menu, the on and off callbacks here produce identical
	 * breadcrumbs for the same origin.
	 */
	@Override
	public void tapSettingsPgNotOn(String origin) {
		log(origin);
	}

	@Override
	public void tapSettingsPgNotOff(String origin) {
		log(origin);
	}

	@Override
	public void viewSettingsPgScan(String origin) {
		log(origin);
	}

	@Override
	public void tapSettingsPgScanSpotifyRescan(String origin) {
		log(origin);
	}

	@Override
	public void tapSettingsPgScanDeviceResan(String origin) {
		log(origin);
	}

	@Override
	public void tapSettingsPgScanSpotifyOn(String origin) {
		log(origin);
	}

	@Override
	public void tapSettingsPgScanSpotifyOff(String origin) {
		log(origin);
	}

	@Override
	public void tapSettingsPgScanDeviceOn(String origin) {
		log(origin);
	}

	@Override
	public void tapSettingsPgScanDeviceOff(String origin) {
		log(origin);
	}

	/**
	 * The upcoming artist and venue page callbacks record the passed identifier only.
	 */
	@Override
	public void viewUpcArtistPg(String artistId) {
		log(artistId);
	}

	@Override
	public void tapUpcArtistPgMenuVenuePg(String artistId) {
		log(artistId);
	}

	@Override
	public void tapUpcArtistPgMenuFavorite(String artistId) {
		log(artistId);
	}

	@Override
	public void viewUpcVenuePg(String venueId) {
		log(venueId);
	}

	@Override
	public void tapUpcVenuePgMenuVenuePg(String venueId) {
		log(venueId);
	}

	@Override
	public void tapUpcVenuePgMenuFavorite(String venueId) {
		log(venueId);
	}

	/**
	 * The venue page callbacks log whatever identifier they receive, unchanged.
	 */
	@Override
	public void viewVenuePg(String artistId) {
		log(artistId);
	}
	
	@Override
	public void tapVenuePgIconStar(String artistId) {
		log(artistId);
	}
	
	@Override
	public void tapVenuePgBtnWebsite(String artistId) {
		log(artistId);
	}
	
	@Override
	public void tapVenuePgBtnCall(String artistId) {
		log(artistId);
	}

	@Override
	public void viewVenues(String origin) {
		log(origin);
	}

	@Override
	public void viewVenuesFeedAlphabetical(String origin) {
		log(origin);
	}

	@Override
	public void viewVenuesFeedDistance(String origin) {
		log(origin);
	}

	/**
	 * Each share channel records just the origin, so the channel is not distinguishable in the
	 * breadcrumb.
	 */
	@Override
	public void viewShareFacebook(String origin) {
		log(origin);
	}

	@Override
	public void viewShareTwitter(String origin) {
		log(origin);
	}

	@Override
	public void viewShareEmail(String origin) {
		log(origin);
	}

	@Override
	public void viewShareSMS(String origin) {
		log(origin);
	}

	@Override
	public void viewShareLink(String origin) {
		log(origin);
	}

	@Override
	public void tapEventsFeedbackYes(String origin) {
		log(origin);
	}

	@Override
	public void tapEventsFeedbackNo(String origin) {
		log(origin);
	}

	@Override
	public void viewAddArtistsPg(String origin) {
		log(origin);
	}

	@Override
	public void tapEventsCaret(String origin) {
		log(origin);
	}
	
	@Override
	public void tapVenuesCarat(String origin) {
		log(origin);
	}

	@Override
	public void tapVenuesToglLikedOn(String origin) {
		log(origin);
	}

	@Override
	public void tapVenuesToglLikedOff(String origin) {
		log(origin);
	}

	@Override
	public void viewArtistPg(String artistName) {
		log(artistName);
	}
	
	@Override
	public void tapArtistPgCardAboutWeb(String artistName) {
		log(artistName);
	}
	
	@Override
	public void tapArtistPgCardAboutWik(String artistName) {
		log(artistName);
	}
	
	@Override
	public void tapArtistPgCardAboutTwit(String artistName) {
		log(artistName);
	}
	
	@Override
	public void tapArtistPgCardAboutFb(String artistName) {
		log(artistName);
	}

	/**
	 * Favorite changes are not recorded, and the favorite flag is ignored.
	 */
	@Override
	public void favoriteArtist(String origin, boolean favorite) {
	}

	@Override
	public void favoriteVenue(String origin, boolean favorite) {
	}

	@Override
	public void favoriteEvent(String origin, boolean favorite) {
	}

	@Override
	public void viewEvents(String origin) {
		log(origin);
	}

	@Override
	public void viewEventPg(String eventId) {
		log(eventId);
	}

	@Override
	public void tapEventPgIconStar(String eventId) {
		log(eventId);
	}

	@Override
	public void tapEventPgIconShare(String eventId) {
		log(eventId);
	}

	@Override
	public void tapEventsCardStar(String eventId) {
		log(eventId);
	}

	@Override
	public void tapEventsCardShare(String eventId) {
		log(eventId);
	}

	/**
	 * Ticket taps add the ticket domain as a "domain" pair after the event id.
	 */
	@Override
	public void tapEventsCardTickets(String eventId, String domain) {
		log(eventId, "domain", domain);
	}

	@Override
	public void feedMyArtists(String origin) {
		log(origin);
	}

	@Override
	public void feedYouMayLike(String origin) {
		log(origin);
	}

	@Override
	public void feedPopular(String origin) {
		log(origin);
	}

	@Override
	public void feedAllEvents(String origin) {
		log(origin);
	}

	@Override
	public void feedMyVenues(String origin) {
		log(origin);
	}

	@Override
	public void feedMyEvents(String origin) {
		log(origin);
	}

	@Override
	public void TapBtnLetsFindSome(String origin) {
		log(origin);
	}

	/**
	 * The card-pop callbacks record the artist identifier with an "eventCount" pair, for example
	 * "a7#eventCount:4".
	 */
	@Override
	public void feedMyArtistsCardPop(String artistId, int eventCount) {
		log(artistId, "eventCount", eventCount);
	}

	@Override
	public void feedYouMayLikeCardPop(String artistId, int eventCount) {
		log(artistId, "eventCount", eventCount);
	}

	@Override
	public void feedPopularCardPop(String artistId, int eventCount) {
		log(artistId, "eventCount", eventCount);
	}

	@Override
	public void feedAllEventsCardPop(String artistId, int eventCount) {
		log(artistId, "eventCount", eventCount);
	}

	@Override
	public void feedMyVenuesCardPop(String artistId, int eventCount) {
		log(artistId, "eventCount", eventCount);
	}
	
	@Override
	public void feedMyEventsCardPop(String artistId, int eventCount) {
		log(artistId, "eventCount", eventCount);
	}

	/**
	 * Uses the same "eventId#domain:..." format as the ticket tap callbacks.
	 */
	@Override
	public void eventsCardTicketsHttp(String eventId, String domain) {
		log(eventId, "domain", domain);
	}

	@Override
	public void tapEventPgCardVenueMap(String eventId) {
		log(eventId);
	}

	@Override
	public void tapEventPgCardTickets(String eventId, String domain) {
		log(eventId, "domain", domain);
	}

	@Override
	public void tapEventsCardPlay(String eventId) {
		log(eventId);
	}

	/**
	 * The permission callbacks from here to the end record only the origin, so grant, deny and
	 * got-it taps for the same origin leave identical breadcrumbs.
	 */
	@Override
	public void tapGetStarted(String origin) {
		log(origin);
	}

	@Override
	public void tapLocationPermissionButton(String origin) {
		log(origin);
	}

	@Override
	public void tapGrantLocationPermission(String origin) {
		log(origin);
	}

	@Override
	public void tapDenyLocationPermission(String origin) {
		log(origin);
	}

	@Override
	public void tapLocationPermissionGotIt(String origin) {
		log(origin);
	}

	@Override
	public void tapExternalStoragePermissionButton(String origin) {
		log(origin);
	}

	@Override
	public void tapGrantExternalStoragePermission(String origin) {
		log(origin);
	}

	@Override
	public void tapDenyExternalStoragePermission(String origin) {
		log(origin);
	}

	@Override
	public void tapExternalStoragePermissionGotIt(String origin) {
		log(origin);
	}
}
