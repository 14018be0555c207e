/*
 * Forwards the app's analytics callbacks to the Appsee SDK as named events. The session is started
 * in onMainActivityCreate from the production API key in string resources, and the other callbacks
 * only add events or do nothing. Most callbacks pass their id straight through as an event with no
 * properties. A few attach one property: eventCount for card pops, domain for ticket taps,
 * artistCount for artist removal and from for notification taps. onAppLaunch sends a whole
 * property map built by SHAnalytics.getParamMap.
 */
package com.zalnevan.music.android.common.analytics.appsee;

import android.app.Activity;
import android.app.Application;

import com.appsee.Appsee;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalyticsProvider;
import com.zalnevan.music.android.common.analytics.SHAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;

import java.util.HashMap;
import java.util.Map;

public class SHAppseeAnalytics implements IAnalyticsProvider {

    /**
     * No work at application creation; Appsee.start is called from onMainActivityCreate instead.
     */
    @Override
    public void onApplicationCreate(Application zalneVanApplication) {
    }

    @Override
    public void onMainActivityCreate(Activity mainActivity) {
        // The production key resource is used; no other key is chosen here.
        final int apikey = R.string.appsee_apikey_prod;
        final String apiKeyString = mainActivity.getApplication().getString(apikey);
        // Starts the Appsee session; every event below goes through the same static Appsee API.
        Appsee.start(apiKeyString);
    }

    /**
     * Nothing is sent on resume.
     */
    @Override
    public void onMainActivityResume(Activity mainActivity) {
    }

    @Override
    public void onAppLaunch(final String screenViewId, final IActiveUserProfile.UserSelectionCounts userSelectionCounts) {
        // Converts the selection counts into a property map via SHAnalytics and sends it under
        // screenViewId.
        final Map<String, Object> propMap = SHAnalytics.getParamMap(userSelectionCounts);
        Appsee.addEvent(screenViewId, propMap);
    }

    /**
     * Event with no properties, where the id is the whole record; most callbacks below use it.
     */
    private void log(final String screenViewId) {
        Appsee.addEvent(screenViewId);
    }

    /**
     * Puts the count, boxed as an Integer, under the fixed key eventCount: feed id X with 12
     * events becomes event X with {eventCount: 12}.
     */
    private void logWithEventCount(final String feed, final int numEvents) {
        logWithParam(feed, "eventCount", numEvents);
    }

    /**
     * A null URL is sent as an empty string, so the domain property is always present: a null
     * deepLinkUrl gives {domain: ""}.
     */
    private void logWithDomain(final String domain, final String deepLinkUrl) {
        logWithParam(domain, "domain", deepLinkUrl == null ? "" : deepLinkUrl);
    }

    /**
     * The first argument becomes the event name and the second the property key that holds o.
     */
    private void logWithParam(final String param, final String data, final Object o) {
        // A new one-entry map per call, so no property state carries over between events.
        final Map<String, Object> map = new HashMap<>(1);
        map.put(data, o);
        Appsee.addEvent(param, map);
    }

    private void log(final String screenViewId, final Map<String, Object> propMap) {
        Appsee.addEvent(screenViewId, propMap);
    }

    //************************************************************//
    //*************            View Analytics            *************//
    //************************************************************//
    @Override
    public void viewArtistPg(final String artistPgView) {
        // Artist page view, reported under the caller's id with no prefix or property added here.
        log(artistPgView);
    }

    /**
     * The four about-card tap callbacks each only forward their id, so the caller's id alone tells
     * them apart in Appsee.
     */
    @Override
    public void tapArtistPgCardAboutWeb(final String tapArtistPgCardAboutWeb) {
        log(tapArtistPgCardAboutWeb);
    }

    @Override
    public void tapArtistPgCardAboutWik(final String tapArtistPgCardAboutWik) {
        log(tapArtistPgCardAboutWik);
    }

    @Override
    public void tapArtistPgCardAboutTwit(final String tapArtistPgCardAboutTwit) {
        log(tapArtistPgCardAboutTwit);
    }

    @Override
    public void tapArtistPgCardAboutFb(final String tapArtistPgCardAboutFb) {
        log(tapArtistPgCardAboutFb);
    }

    /**
     * Event page view, sent with no properties.
     */
    @Override
    public void viewEventPg(final String eventPgViewId) {
        log(eventPgViewId);
    }

    /**
     * Records that the star was tapped; which event it was is not sent.
     */
    @Override
    public void tapEventPgIconStar(final String tapEventPgIconStarId) {
        log(tapEventPgIconStarId);
    }

    /**
     * Share tap on the event page; no share target or event data is attached.
     */
    @Override
    public void tapEventPgIconShare(final String tapEventPgIconShareId) {
        log(tapEventPgIconShareId);
    }

    /**
     * Venue map tap on the event page; no venue data is attached.
     */
    @Override
    public void tapEventPgCardVenueMap(final String tapEventPgCardVenueMapId) {
        log(tapEventPgCardVenueMapId);
    }

    /**
     * Ticket tap with a domain property, which logWithDomain reports as an empty string when
     * domain is null.
     */
    @Override
    public void tapEventPgCardTickets(final String tapEventPgCardTicketsId, final String domain) {
        logWithDomain(tapEventPgCardTicketsId, domain);
    }

    /**
     * Star tap on an events card, kept apart from the event-page star only by its id.
     */
    @Override
    public void tapEventsCardStar(final String tapEventsCardStarViewId) {
        log(tapEventsCardStarViewId);
    }

    /**
     * Share tap on an events card, sent with no properties.
     */
    @Override
    public void tapEventsCardShare(final String tapEventsCardShareViewId) {
        log(tapEventsCardShareViewId);
    }

    /**
     * Same domain handling as the event-page ticket tap.
     */
    @Override
    public void tapEventsCardTickets(final String tapEventsCardTicketsViewId, final String domain) {
        logWithDomain(tapEventsCardTicketsViewId, domain);
    }

    /**
     * Play tap on an events card; nothing about the track or event is sent.
     */
    @Override
    public void tapEventsCardPlay(final String tapEventsCardPlayViewId) {
        log(tapEventsCardPlayViewId);
    }

    /**
     * The content argument itself becomes the Appsee event name, so each distinct content string
     * shows up as a separate event.
     */
    @Override
    public void viewShareFacebook(final String content) {
        log(content);
    }

    /**
     * Same as viewShareFacebook: content is the event name.
     */
    @Override
    public void viewShareTwitter(final String content) {
        log(content);
    }

    /**
     * Content is the event name here too.
     */
    @Override
    public void viewShareEmail(final String content) {
        log(content);
    }

    /**
     * Content is the event name, with no properties.
     */
    @Override
    public void viewShareSMS(final String content) {
        log(content);
    }

    /**
     * Content is the event name; link data beyond the string is not sent.
     */
    @Override
    public void viewShareLink(final String content) {
        log(content);
    }

    /**
     * Reuses logWithDomain, so this event also carries a domain property, empty when domain is
     * null.
     */
    @Override
    public void eventsCardTicketsHttp(final String eventsCardTicketsHttp, final String domain) {
        logWithDomain(eventsCardTicketsHttp, domain);
    }

    /**
     * Yes and No feedback are separate event names rather than one event with a value property.
     */
    @Override
    public void tapEventsFeedbackYes(final String eventsFeedbackYesViewId) {
        log(eventsFeedbackYesViewId);
    }

    @Override
    public void tapEventsFeedbackNo(final String eventsFeedbackNoViewId) {
        // Counterpart of tapEventsFeedbackYes, sent under its own id.
        log(eventsFeedbackNoViewId);
    }

    //************************************************************//
    //*************           Location Pg            *************//
    //************************************************************//
    @Override
    public void viewLocPg(final String locPgViewId) {
        // Location page view, sent as a bare event.
        log(locPgViewId);
    }

    @Override
    public void tapLocPgPan(final String locPgPanId) {
        // Pan on the location page; no coordinates are sent.
        log(locPgPanId);
    }

    @Override
    public void tapLocPgRadius(final String locPgSetRadiusId) {
        // Radius tap; the chosen radius value is not attached.
        log(locPgSetRadiusId);
    }

    @Override
    public void viewLocPgSearch(final String locPgSearchViewId) {
        // Search view on the location page, sent with no properties.
        log(locPgSearchViewId);
    }

    @Override
    public void tapLocPgSearchUseCurrent(final String locPgSearchUseCurrentId) {
        // Use-current tap in location search; no location data is attached.
        log(locPgSearchUseCurrentId);
    }

    @Override
    public void viewLocPgMenu(final String locPgMenuViewId) {
        // Location menu view.
        log(locPgMenuViewId);
    }

    @Override
    public void tapLocPgMenuListAddLoc(final String locPgMenuListAddLocId) {
        // The list and button add-location taps are separate callbacks with separate ids.
        log(locPgMenuListAddLocId);
    }

    @Override
    public void tapLocPgMenuBtnAddLoc(final String locPgMenuBtnAddLocId) {
        // Button variant of adding a location, with no properties.
        log(locPgMenuBtnAddLocId);
    }

    @Override
    public void locPgMenuBtnSearch(final String locPgMenuBtnSearchId) {
        // Search button in the location menu, sent as a bare event.
        log(locPgMenuBtnSearchId);
    }

    //************************************************************//
    //************* Scan Analytics *************//
    //************************************************************//
    @Override
    public void viewScanArtistsFound(final String scanArtistsFoundId) {
        // Scan results with artists found; the number found is not attached.
        log(scanArtistsFoundId);
    }

    @Override
    public void viewScanEventsMatched(final String scanEventsMatchedId) {
        // Scan view with matched events; no count is sent.
        log(scanEventsMatchedId);
    }

    @Override
    public void viewScanNoArtistsFound(final String viewScanNoArtistsFoundId) {
        // Scan view with no artists found.
        log(viewScanNoArtistsFoundId);
    }

    @Override
    public void viewScanFailed(final String viewScanFailedId) {
        // Scan failure view; no error detail is sent.
        log(viewScanFailedId);
    }

    @Override
    public void viewScanExit(final String viewScanExitId) {
        // Exit from the scan view.
        log(viewScanExitId);
    }

    @Override
    public void tapScanSpotify(final String tapScanSpotifyId) {
        // Spotify tap during the scan, sent as a bare event.
        log(tapScanSpotifyId);
    }

    @Override
    public void viewScanSpotifyLogin(String viewScanSpotifyLoginId) {
        // The Spotify scan callbacks that follow mirror the device-scan ones, each forwarding its
        // own id with no properties.
        log(viewScanSpotifyLoginId);
    }

    @Override
    public void viewScanSpotifySkip(String viewScanSpotifySkipId) {
        // Skip on the Spotify login step.
        log(viewScanSpotifySkipId);
    }

    @Override
    public void viewScanSpotifyDropout(String viewScanSpotifyDropoutId) {
        // Dropout from the Spotify flow.
        log(viewScanSpotifyDropoutId);
    }

    @Override
    public void viewScanSpotifyArtistsFound(String viewScanSpotifyArtistsFoundId) {
        // Spotify scan with artists found; the count is not attached.
        log(viewScanSpotifyArtistsFoundId);
    }

    @Override
    public void viewScanSpotifyEventsMatched(String viewScanSpotifyEventsMatchedId) {
        // Spotify scan with matched events.
        log(viewScanSpotifyEventsMatchedId);
    }

    @Override
    public void viewScanSpotifyNoArtistsFound(String viewScanSpotifyNoArtistsFoundId) {
        // Spotify scan with no artists found.
        log(viewScanSpotifyNoArtistsFoundId);
    }

    @Override
    public void viewScanSpotifyFailed(String viewScanSpotifyFailedId) {
        // Spotify scan failure; no error detail is sent.
        log(viewScanSpotifyFailedId);
    }

    //************************************************************//
    //*************         my EventsPg          *************//
    //************************************************************//
    @Override
    public void viewMyEventsPg(final String myEventsPgViewId) {
        // My-events page view.
        log(myEventsPgViewId);
    }

    @Override
    public void viewNotPg(final String notPgViewId) {
        // Page view with no properties.
        log(notPgViewId);
    }

    @Override
    public void tapNotPgMenuNotOn(final String tapNotPgMenuNotOnId) {
        // Menu toggle on; the off state has its own callback below.
        log(tapNotPgMenuNotOnId);
    }

    @Override
    public void tapNotPgMenuNotOff(final String tapNotPgMenuNotOffId) {
        // Menu toggle off, sent under its own id.
        log(tapNotPgMenuNotOffId);
    }

    @Override
    public void tapNotPgCardUpcEvnt(final String tapNotPgCardUpcEvntId) {
        // Card tap; no event identifier is attached beyond the id string.
        log(tapNotPgCardUpcEvntId);
    }

    @Override
    public void tapNotPgCardNewEvnt(final String tapNotPgCardNewEvntId) {
        // Card tap, forwarded as a bare event.
        log(tapNotPgCardNewEvntId);
    }

    @Override
    public void tapNotPgCardRemoveEvnt(final String tapNotPgCardRemoveEvntId) {
        // Card removal tap, forwarded as a bare event.
        log(tapNotPgCardRemoveEvntId);
    }

    @Override
    public void tapNotPgCardZalneVanDeepLink(final String tapNotPgCardZalneVanDeepLinkId) {
        // Deep-link card tap; unlike the notification deep-link callback, no from property is
        // added.
        log(tapNotPgCardZalneVanDeepLinkId);
    }

    //************************************************************//
    //*************              Search              *************//
    //************************************************************//
    @Override
    public void viewSearch(final String searchViewId) {
        // Search screen view.
        log(searchViewId);
    }

    @Override
    public void viewSearchArtists(final String searchArtistsViewId) {
        // The three search tab views each forward their own id, so tabs are told apart only by id.
        log(searchArtistsViewId);
    }

    @Override
    public void viewSearchEvents(final String searchEventsViewId) {
        // Events tab of search.
        log(searchEventsViewId);
    }

    @Override
    public void viewSearchVenues(final String searchVenuesViewId) {
        // Venues tab of search.
        log(searchVenuesViewId);
    }

    //************************************************************//
    //*************      Upcoming Artists Details    *************//
    //************************************************************//
    @Override
    public void viewUpcArtistPg(String viewUpcArtistPgId) {
        // Upcoming-artist page view.
        log(viewUpcArtistPgId);
    }

    @Override
    public void tapUpcArtistPgMenuVenuePg(String tapUpcArtistPgMenuVenuePgId) {
        // Menu tap toward the venue page from the upcoming-artist page.
        log(tapUpcArtistPgMenuVenuePgId);
    }

    @Override
    public void tapUpcArtistPgMenuFavorite(String tapUpcArtistPgMenuFavoriteId) {
        // Favorite tap from the upcoming-artist menu; the favoriting state is not sent.
        log(tapUpcArtistPgMenuFavoriteId);
    }

    //************************************************************//
    //*************      Upcoming Venue Details    *************//
    //************************************************************//
    @Override
    public void viewUpcVenuePg(String viewUpcVenuePgId) {
        // Upcoming-venue page view.
        log(viewUpcVenuePgId);
    }

    @Override
    public void tapUpcVenuePgMenuVenuePg(String tapUpcVenuePgMenuVenuePgId) {
        // Menu tap toward the venue page from the upcoming-venue page.
        log(tapUpcVenuePgMenuVenuePgId);
    }

    @Override
    public void tapUpcVenuePgMenuFavorite(String tapUpcVenuePgMenuFavoriteId) {
        // Favorite tap from the upcoming-venue menu; the favoriting state is not sent.
        log(tapUpcVenuePgMenuFavoriteId);
    }

    //************************************************************//
    //*************            Venues Pg            *************//
    //************************************************************//
    @Override
    public void viewVenuePg(String viewVenuePgId) {
        // Venue page view.
        log(viewVenuePgId);
    }

    @Override
    public void tapVenuePgIconStar(String tapVenuePgIconStarId) {
        // Star tap on the venue page, with no venue data attached.
        log(tapVenuePgIconStarId);
    }

    @Override
    public void tapVenuePgBtnWebsite(String tapVenuePgBtnWebsiteId) {
        // Website button tap; the URL is not sent.
        log(tapVenuePgBtnWebsiteId);
    }

    @Override
    public void tapVenuePgBtnCall(String tapVenuePgBtnCallId) {
        // Call button tap; the number is not sent.
        log(tapVenuePgBtnCallId);
    }

    @Override
    public void viewVenues(String viewVenuesId) {
        // Venues list view.
        log(viewVenuesId);
    }

    @Override
    public void viewVenuesFeedAlphabetical(String viewVenuesAlphabeticalId) {
        // Alphabetical and distance feeds are separate events rather than one event with a sort
        // property.
        log(viewVenuesAlphabeticalId);
    }

    @Override
    public void viewVenuesFeedDistance(String viewVenuesDistanceId) {
        // Distance-sorted venues feed view.
        log(viewVenuesDistanceId);
    }

    @Override
    public void tapEventsCaret(String tapEventsCaretId) {
        // Caret tap on events, forwarded as a bare event.
        log(tapEventsCaretId);
    }

    @Override
    public void tapVenuesCarat(String tapVenuesCaratId) {
        // Caret tap on venues, forwarded as a bare event.
        log(tapVenuesCaratId);
    }

    @Override
    public void tapVenuesToglLikedOn(String venueToggleLikedOnId) {
        // Liked toggle on; the off state has its own callback below.
        log(venueToggleLikedOnId);
    }

    @Override
    public void tapVenuesToglLikedOff(String venueToggleLikedOffId) {
        // Liked toggle off, sent under its own id.
        log(venueToggleLikedOffId);
    }

    //************************************************************//
    //*************            events feed            *************//
    //************************************************************//
    @Override
    public void viewEvents(final String eventsViewId) {
        // Events feed view.
        log(eventsViewId);
    }

    //************************************************************//
    //*************             feed sources          *************//
    //************************************************************//
    @Override
    public void feedMyArtists(final String feedMyArtistsId) {
        // Feed-source views carry no event count; the card-pop variants further down add one.
        log(feedMyArtistsId);
    }

    @Override
    public void feedYouMayLike(final String feedYouMayLikeId) {
        // Feed source view, sent as a bare event.
        log(feedYouMayLikeId);
    }

    @Override
    public void feedPopular(final String feedPopularId) {
        // Feed source view, sent as a bare event.
        log(feedPopularId);
    }

    @Override
    public void feedAllEvents(final String feedAllEventsId) {
        // Feed source view, sent as a bare event.
        log(feedAllEventsId);
    }

    @Override
    public void feedMyVenues(final String feedMyVenuesId) {
        // Feed source view, sent as a bare event.
        log(feedMyVenuesId);
    }

    @Override
    public void feedMyEvents(final String feedMyEventsId) {
        // Feed source view, sent as a bare event.
        log(feedMyEventsId);
    }

    //************************************************************//
    //*************             feed messaging        *************//
    //************************************************************//
    @Override
    public void TapBtnLetsFindSome(String tapBtnLetsFindSomeId) {
        // Button tap in feed messaging, sent as a bare event.
        log(tapBtnLetsFindSomeId);
    }

    //************************************************************//
    //*************             feed sources          *************//
    //************************************************************//
    @Override
    public void feedMyArtistsCardPop(final String feedMyArtistsCardPopId, final int numEvents) {
        // Sends {eventCount: numEvents}; a count of 0 is still sent as 0.
        logWithEventCount(feedMyArtistsCardPopId, numEvents);
    }

    @Override
    public void feedYouMayLikeCardPop(final String feedYouMayLikeCardPopId, final int numEvents) {
        // Same eventCount property as the other card-pop callbacks.
        logWithEventCount(feedYouMayLikeCardPopId, numEvents);
    }

    @Override
    public void feedPopularCardPop(final String feedPopularCardPopId, final int numEvents) {
        // Card pop with eventCount.
        logWithEventCount(feedPopularCardPopId, numEvents);
    }

    @Override
    public void feedAllEventsCardPop(final String feedAllEventsCardPopId, final int numEvents) {
        // Card pop with eventCount.
        logWithEventCount(feedAllEventsCardPopId, numEvents);
    }

    @Override
    public void feedMyVenuesCardPop(final String feedMyVenuesCardPopId, final int numEvents) {
        // Card pop with eventCount, even though the feed lists venues.
        logWithEventCount(feedMyVenuesCardPopId, numEvents);
    }

    @Override
    public void feedMyEventsCardPop(final String feedMyEventsCardPopId, final int numEvents) {
        // Card pop with eventCount.
        logWithEventCount(feedMyEventsCardPopId, numEvents);
    }

    //************************************************************//
    //*************             Artist Search            *************//
    //************************************************************//
    @Override
    public void viewAddArtistsPg(final String addArtistsPgViewId) {
        // Add-artists page view.
        log(addArtistsPgViewId);
    }

    @Override
    public void addArtist(final String addArtist) {
        // Added artist, reported under the given string; which artist is known only if the caller
        // puts it in that string.
        log(addArtist);
    }

    //************************************************************//
    //*************                Drawer                *************//
    //************************************************************//
    @Override
    public void viewDrawer(final String drawerViewId) {
        // Drawer opened.
        log(drawerViewId);
    }

    @Override
    public void tapDrawerEvents(final String drawerEventsTapId) {
        // Drawer taps each forward their own id with no properties.
        log(drawerEventsTapId);
    }

    @Override
    public void tapDrawerVenues(final String drawerVenuesTapId) {
        // Venues entry in the drawer.
        log(drawerVenuesTapId);
    }

    @Override
    public void tapDrawerFeedback(final String drawerFeedbackTapId) {
        // Feedback entry in the drawer.
        log(drawerFeedbackTapId);
    }

    @Override
    public void viewDrawerLoc(final String drawerLocViewId) {
        // Location section of the drawer.
        log(drawerLocViewId);
    }

    @Override
    public void tapDrawerLocUseCurrent(final String drawerLocUseCurrentTapId) {
        // Use-current-location tap in the drawer.
        log(drawerLocUseCurrentTapId);
    }

    @Override
    public void tapDrawerLocChange(final String drawerLocChangeTapId) {
        // Change-location tap in the drawer.
        log(drawerLocChangeTapId);
    }

    @Override
    public void tapDrawerLocAdd(final String drawerLocAddTapId) {
        // Add-location tap in the drawer.
        log(drawerLocAddTapId);
    }

    //************************************************************//
    //*************             Manage Artists           *************//
    //************************************************************//
    @Override
    public void viewMngArtistsPg(final String mngArtistsPgViewId) {
        // Manage-artists page view.
        log(mngArtistsPgViewId);
    }

    @Override
    public void tapMngArtistsPgTglOnlyEventsOn(final String mngArtistsPgOnTogButtonId) {
        // Only-events toggle on; the off state is a separate event.
        log(mngArtistsPgOnTogButtonId);
    }

    @Override
    public void tapMngArtistsPgTglOnlyEventsOff(final String mngArtistsPgOnlyEventsOffId) {
        // Only-events toggle off.
        log(mngArtistsPgOnlyEventsOffId);
    }

    @Override
    public void viewMngArtistsPgEdit(final String mngArtistsPgEditViewId) {
        // Edit mode of the manage-artists page.
        log(mngArtistsPgEditViewId);
    }

    @Override
    public void tapMngArtistsPgEditBtnRemove(final String mngArtistsPgEditBtnRemoveId, final int numArtists) {
        // The count goes under artistCount rather than eventCount, through logWithParam directly:
        // removing 3 artists gives {artistCount: 3}.
        logWithParam(mngArtistsPgEditBtnRemoveId, "artistCount", numArtists);
    }

    //************************************************************//
    //*************               Settings               *************//
    //************************************************************//
    @Override
    public void viewSettingsPg(final String settingsPgViewId) {
        // Settings page view.
        log(settingsPgViewId);
    }

    @Override
    public void tapSettingsPgNotOn(final String settingsPgNotOnId) {
        // Notifications on and off are separate events.
        log(settingsPgNotOnId);
    }

    @Override
    public void tapSettingsPgNotOff(final String settingsPgNotOffId) {
        // Notifications off, sent under its own id.
        log(settingsPgNotOffId);
    }

    @Override
    public void viewSettingsPgScan(final String viewSettingsPgScanId) {
        // Scan settings view.
        log(viewSettingsPgScanId);
    }

    @Override
    public void tapSettingsPgScanSpotifyRescan(final String tapSettingsPgScanSpotifyRescanId) {
        // Spotify and device rescans are told apart only by id.
        log(tapSettingsPgScanSpotifyRescanId);
    }

    @Override
    public void tapSettingsPgScanDeviceResan(final String tapSettingsPgScanDeviceResanId) {
        // Device rescan tap, sent as a bare event.
        log(tapSettingsPgScanDeviceResanId);
    }

    @Override
    public void tapSettingsPgScanSpotifyOn(final String tapSettingsPgScanSpotifyOnId) {
        // Spotify scanning on and off each send their own id.
        log(tapSettingsPgScanSpotifyOnId);
    }

    @Override
    public void tapSettingsPgScanSpotifyOff(final String tapSettingsPgScanSpotifyOffId) {
        // Spotify scanning off.
        log(tapSettingsPgScanSpotifyOffId);
    }

    @Override
    public void tapSettingsPgScanDeviceOn(final String tapSettingsPgScanDeviceOnId) {
        // Device scanning on and off each send their own id.
        log(tapSettingsPgScanDeviceOnId);
    }

    @Override
    public void tapSettingsPgScanDeviceOff(final String tapSettingsPgScanDeviceOffId) {
        // Device scanning off.
        log(tapSettingsPgScanDeviceOffId);
    }

    //************************************************************//
    //*************            Notifications            *************//
    //************************************************************//
    @Override
    public void tapNotificationForEventDetail(final String tapNotificationForEventDetailId, final String from) {
        // The from value is sent as-is under the key from; unlike logWithDomain, a null here is
        // not replaced with an empty string.
        logWithParam(tapNotificationForEventDetailId, "from", from);
    }

    @Override
    public void tapNotificationForArtistDetail(final String tapNotificationForArtistDetailId, final String from) {
        // Same from property as the event-detail notification.
        logWithParam(tapNotificationForArtistDetailId, "from", from);
    }

    @Override
    public void tapNotificationForVenueDetail(final String tapNotificationForVenueDetailId, final String from) {
        // Same from property as the other notification taps.
        logWithParam(tapNotificationForVenueDetailId, "from", from);
    }

    @Override
    public void tapNotificationForZalneVanDeepLink(final String tapNotificationForZalneVanDeepLinkId, final String from) {
        // Deep-link notification tap, with the from property attached.
        logWithParam(tapNotificationForZalneVanDeepLinkId, "from", from);
    }

    //************************************************************//
    //*************                Daydream                *************//
    //************************************************************//
    @Override
    public void daydreamStarted(final String daydreamStartedEventId) {
        // Daydream start, sent as a bare event.
        log(daydreamStartedEventId);
    }

    @Override
    public void daydreamStopped(final String daydreamStoppedEventId) {
        // Daydream stop, sent as a bare event.
        log(daydreamStoppedEventId);
    }

    @Override
    public void tapEventName(final String tapEventViewId) {
        // tapEventName and tapEventVenue both take a parameter named tapEventViewId; each sends
        // whatever id it is given.
        log(tapEventViewId);
    }

    @Override
    public void tapEventVenue(final String tapEventViewId) {
        // Venue tap, reported under the id the caller supplies.
        log(tapEventViewId);
    }

    @Override
    public void tapElsewhere(String tapElsewhere) {
        // The argument itself is the event name.
        log(tapElsewhere);
    }

    //************************************************************//
    //*************               Actions               *************//
    //************************************************************//
    @Override
    public void favoriteArtist(final String s, final boolean isFavoriting) {
        //TODO: Appsee logging step needed here, if we favorite or interest an artist.
    }

    @Override
    public void favoriteVenue(final String s, final boolean isFavoriting) {
        //TODO: Appsee logging step needed here, if we favorite or interest a venue.
    }

    @Override
    public void favoriteEvent(final String s, final boolean isFavoriting) {
        //TODO: Appsee logging step needed here, if we favorite or interest an event.
    }

    @Override
    public void tapGetStarted(final String tapGetStartedId) {
        // Get-started tap, sent as a bare event.
        log(tapGetStartedId);
    }

    @Override
    public void tapLocationPermissionButton(final String tapLocationPermissionButtonId) {
        // The location and external-storage permission flows each report button, grant, deny and
        // got-it taps as separate events.
        log(tapLocationPermissionButtonId);
    }

    @Override
    public void tapGrantLocationPermission(final String tapGrantLocationPermissionId) {
        // Grant choice for location permission.
        log(tapGrantLocationPermissionId);
    }

    @Override
    public void tapDenyLocationPermission(final String tapDenyLocationPermisionId) {
        // Deny choice for location permission.
        log(tapDenyLocationPermisionId);
    }

    @Override
    public void tapLocationPermissionGotIt(final String tapLocationPermissionGotItId) {
        // Acknowledgement tap after the location permission prompt.
        log(tapLocationPermissionGotItId);
    }

    @Override
    public void tapExternalStoragePermissionButton(final String tapExternalStoragePermissionButtonId) {
        // External-storage permission button tap.
        log(tapExternalStoragePermissionButtonId);
    }

    @Override
    public void tapGrantExternalStoragePermission(final String tapGrantExternalStoragePermisionId) {
        // Grant choice for external storage.
        log(tapGrantExternalStoragePermisionId);
    }

    @Override
    public void tapDenyExternalStoragePermission(final String tapDenyExternalStoragePermissionId) {
        // Deny choice for external storage.
        log(tapDenyExternalStoragePermissionId);
    }

    @Override
    public void tapExternalStoragePermissionGotIt(final String tapExternalStoragePermissionGotItId) {
        // Acknowledgement tap after the external-storage prompt.
        log(tapExternalStoragePermissionGotItId);
    }
}
