/*
 * Forwards a handful of app analytics callbacks to the MobileAppTracker library and ignores the
 * rest, most of which have empty bodies. onMainActivityCreate builds the tracker from two string
 * resources and records a session. Every reporting path then goes through log or
 * logNavToTicketing, and both drop the event while the tracker is still null. Star taps, share
 * taps, artist adds and favorites become plain named events, while ticket taps become a TICKETS
 * event that carries the domain as its first attribute. The from argument is ignored except in the
 * favorite callbacks, where it becomes the event name itself.
 */
package com.zalnevan.music.android.common.analytics.tune;

import android.app.Activity;
import android.app.Application;

import com.mobileapptracker.MATEvent;
import com.mobileapptracker.MobileAppTracker;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalyticsProvider;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;

public class SHTuneAnalytics implements
        IAnalyticsProvider {
    private static final String TAG = SHTuneAnalytics.class.getCanonicalName();

    /**
     * Null until onMainActivityCreate runs. Both logging helpers test it, so any callback that
     * fires earlier sends nothing. A second onMainActivityCreate call replaces it with the tracker
     * returned by a fresh init.
     */
    public MobileAppTracker mobileAppTracker = null;

    /**
     * Fixed event names passed to the tracker. Several callbacks share one name, so reports cannot
     * tell, for example, an event-page star from an events-card star.
     */
    private static final String NAV_TO_TICKETING = "TICKETS";
    private static final String NAV_TO_SHARE = "SHARE";
    private static final String FAVORITING_EVENT = "FAV_EVENT";
    private static final String FAVORITING_ARTIST = "FAV_ARTIST";

    /**
     * Does no setup; the tracker is created later, in onMainActivityCreate.
     */
    public SHTuneAnalytics() {
    }

    // Application
    @Override
    public void onApplicationCreate(Application application) {

    }

    // Main Activity
    @Override
    public void onMainActivityCreate(Activity activity) {
        // Both the advertiser id and the conversion key come from string resources, so changing
        // accounts means editing resources, not code. init must run first because the next two
        // calls use the tracker it returns.
        mobileAppTracker = MobileAppTracker.init(activity, activity.getResources().getString(R.string.tune_advertiser_id), activity.getResources().getString(R.string.tune_conversion_key));
        mobileAppTracker.setReferralSources(activity);
        // Called only after init and setReferralSources, so the session is measured on a tracker
        // that already holds this activity's referral sources.
        mobileAppTracker.measureSession();
    }

    /**
     * Resume does nothing. measureSession is called only from onMainActivityCreate, so a resumed
     * activity starts no session here.
     */
    @Override
    public void onMainActivityResume(Activity activity) {

    }

    /**
     * Sends a bare named event. A null name, or a tracker that is not yet created, makes this a
     * silent no-op. For example, tapEventPgIconShare reaches measureEvent("SHARE"), but only after
     * onMainActivityCreate has run.
     */
    private void log(String logName){
        if(logName != null && mobileAppTracker != null){
            mobileAppTracker.measureEvent(logName);
        }
    }

    // Make sure to use MATEvent to add ad-hoc name value pairs.
    private void logNavToTicketing(String logDetails){
        // Unlike log, this tests the detail rather than the name, because the name is always the
        // fixed TICKETS. A null domain drops the whole event instead of sending it without an
        // attribute; a non-null domain becomes attribute1 of the MATEvent.
        if(logDetails != null && mobileAppTracker != null){
            MATEvent addFavoriteItemEvent = new MATEvent(NAV_TO_TICKETING).withAttribute1(logDetails);
            if (addFavoriteItemEvent != null) {
               mobileAppTracker.measureEvent(addFavoriteItemEvent);
            }
        }
    }

    // SH Analytics
    @Override
    public void onAppLaunch(String from, IActiveUserProfile.UserSelectionCounts selectionCounts) {

    }

    /**
     * This callback and the others with empty bodies report nothing to the tracker. To start
     * measuring one, its body has to call log or logNavToTicketing.
     */
    @Override
    public void viewAddArtistsPg(String from) {

    }

    /**
     * Ignores from, so every artist add reports the same FAV_ARTIST name.
     */
    @Override
    public void addArtist(String from) {
        log(FAVORITING_ARTIST);
    }

    @Override
    public void tapNotificationForEventDetail(String from, String eventId) {

    }

    @Override
    public void tapNotificationForArtistDetail(String from, String artistId) {

    }

    @Override
    public void tapNotificationForVenueDetail(String from, String venueId) {

    }

    @Override
    public void tapNotificationForZalneVanDeepLink(String from, String domain) {

    }

    @Override
    public void viewArtistPg(String from) {

    }

    @Override
    public void tapArtistPgCardAboutWeb(String from) {

    }

    @Override
    public void tapArtistPgCardAboutWik(String from) {

    }

    @Override
    public void tapArtistPgCardAboutTwit(String from) {

    }

    @Override
    public void tapArtistPgCardAboutFb(String from) {

    }

    @Override
    public void daydreamStarted(String from) {

    }

    @Override
    public void daydreamStopped(String from) {

    }

    @Override
    public void tapEventName(String from) {

    }

    @Override
    public void tapEventVenue(String from) {

    }

    @Override
    public void tapElsewhere(String from) {

    }

    @Override
    public void viewDrawer(String from) {

    }

    @Override
    public void tapDrawerEvents(String from) {

    }

    @Override
    public void tapDrawerVenues(String from) {

    }

    @Override
    public void tapDrawerFeedback(String from) {

    }

    @Override
    public void viewDrawerLoc(String from) {

    }

    @Override
    public void tapDrawerLocUseCurrent(String from) {

    }

    @Override
    public void tapDrawerLocChange(String from) {

    }

    @Override
    public void tapDrawerLocAdd(String from) {

    }

    @Override
    public void viewEventPg(String from) {

    }

    /**
     * Star taps here and on the events card both report FAV_EVENT, and the from value is dropped,
     * so the two sources merge in tracker reports.
     */
    @Override
    public void tapEventPgIconStar(String from) {
        log(FAVORITING_EVENT);
    }

    @Override
    public void tapEventPgIconShare(String from) {
        // Share taps from the event page and from the events card both map to the one SHARE event.
        log(NAV_TO_SHARE);
    }

    @Override
    public void tapEventPgCardVenueMap(String from) {

    }

    /**
     * Passes domain, not from, as the event detail. If domain is null, the ticket tap is not
     * reported at all.
     */
    @Override
    public void tapEventPgCardTickets(String from, String domain) {
        logNavToTicketing(domain);
    }

    @Override
    public void tapEventsCardStar(String from) {
        log(FAVORITING_EVENT);
    }

    @Override
    public void tapEventsCardShare(String from) {
        log(NAV_TO_SHARE);
    }

    @Override
    public void tapEventsCardTickets(String from, String domain) {
        logNavToTicketing(domain);
    }

    @Override
    public void tapEventsCardPlay(String from) {

    }

    @Override
    public void viewShareFacebook(String from) {

    }

    @Override
    public void viewShareTwitter(String from) {

    }

    @Override
    public void viewShareEmail(String from) {

    }

    @Override
    public void viewShareSMS(String from) {

    }

    @Override
    public void viewShareLink(String from) {

    }

    /**
     * Also reports TICKETS with the domain as its attribute, so by event name alone it cannot be
     * told apart from the two ticket-tap callbacks.
     */
    @Override
    public void eventsCardTicketsHttp(String from, String domain) {
        logNavToTicketing(domain);
    }

    @Override
    public void tapEventsFeedbackYes(String from) {

    }

    @Override
    public void tapEventsFeedbackNo(String from) {

    }

    @Override
    public void viewLocPg(String from) {

    }

    @Override
    public void tapLocPgPan(String from) {

    }

    @Override
    public void tapLocPgRadius(String from) {

    }

    @Override
    public void viewLocPgSearch(String from) {

    }

    @Override
    public void tapLocPgSearchUseCurrent(String from) {

    }

    @Override
    public void viewLocPgMenu(String from) {

    }

    @Override
    public void tapLocPgMenuListAddLoc(String from) {

    }

    @Override
    public void tapLocPgMenuBtnAddLoc(String from) {

    }

    @Override
    public void locPgMenuBtnSearch(String from) {

    }

    @Override
    public void viewMngArtistsPg(String from) {

    }

    @Override
    public void tapMngArtistsPgTglOnlyEventsOn(String from) {

    }

    @Override
    public void tapMngArtistsPgTglOnlyEventsOff(String from) {

    }

    @Override
    public void viewMngArtistsPgEdit(String from) {

    }

    /**
     * Empty, so neither the tap nor removalCount reaches the tracker.
     */
    @Override
    public void tapMngArtistsPgEditBtnRemove(String from, int removalCount) {

    }

    @Override
    public void viewScanArtistsFound(String from) {

    }

    @Override
    public void viewScanEventsMatched(String from) {

    }

    @Override
    public void viewScanNoArtistsFound(String from) {

    }

    @Override
    public void viewScanFailed(String from) {

    }

    @Override
    public void viewScanExit(String from) {

    }

    @Override
    public void tapScanSpotify(String from) {

    }

    @Override
    public void viewScanSpotifyLogin(String from) {

    }

    @Override
    public void viewScanSpotifySkip(String from) {

    }

    @Override
    public void viewScanSpotifyDropout(String from) {

    }

    @Override
    public void viewScanSpotifyArtistsFound(String from) {

    }

    @Override
    public void viewScanSpotifyEventsMatched(String from) {

    }

    @Override
    public void viewScanSpotifyNoArtistsFound(String from) {

    }

    @Override
    public void viewScanSpotifyFailed(String from) {

    }

    @Override
    public void viewMyEventsPg(String from) {

    }

    @Override
    public void viewNotPg(String from) {

    }

    @Override
    public void tapNotPgMenuNotOn(String from) {

    }

    @Override
    public void tapNotPgMenuNotOff(String from) {

    }

    @Override
    public void tapNotPgCardUpcEvnt(String from) {

    }

    @Override
    public void tapNotPgCardNewEvnt(String from) {

    }

    @Override
    public void tapNotPgCardRemoveEvnt(String from) {

    }

    @Override
    public void tapNotPgCardZalneVanDeepLink(String from) {

    }

    @Override
    public void viewSearch(String from) {

    }

    @Override
    public void viewSearchArtists(String from) {

    }

    @Override
    public void viewSearchEvents(String from) {

    }

    @Override
    public void viewSearchVenues(String from) {

    }

    @Override
    public void viewSettingsPg(String from) {

    }

    @Override
    public void tapSettingsPgNotOn(String from) {

    }

    @Override
    public void tapSettingsPgNotOff(String from) {

    }

    @Override
    public void viewSettingsPgScan(String from) {

    }

    @Override
    public void tapSettingsPgScanSpotifyRescan(String from) {

    }

    @Override
    public void tapSettingsPgScanDeviceResan(String from) {

    }

    @Override
    public void tapSettingsPgScanSpotifyOn(String from) {

    }

    @Override
    public void tapSettingsPgScanSpotifyOff(String from) {

    }

    @Override
    public void tapSettingsPgScanDeviceOn(String from) {

    }

    @Override
    public void tapSettingsPgScanDeviceOff(String from) {

    }

    @Override
    public void viewUpcArtistPg(String from) {

    }

    @Override
    public void tapUpcArtistPgMenuVenuePg(String from) {

    }

    @Override
    public void tapUpcArtistPgMenuFavorite(String from) {

    }

    @Override
    public void viewUpcVenuePg(String from) {

    }

    @Override
    public void tapUpcVenuePgMenuVenuePg(String from) {

    }

    @Override
    public void tapUpcVenuePgMenuFavorite(String from) {

    }

    @Override
    public void viewVenuePg(String from) {

    }

    /**
     * Unlike the event-page star, a venue-page star tap reports nothing. Venue favorites reach the
     * tracker only through favoriteVenue.
     */
    @Override
    public void tapVenuePgIconStar(String from) {

    }

    @Override
    public void tapVenuePgBtnWebsite(String from) {

    }

    @Override
    public void tapVenuePgBtnCall(String from) {

    }

    @Override
    public void viewVenues(String from) {

    }

    @Override
    public void viewVenuesFeedAlphabetical(String from) {

    }

    @Override
    public void viewVenuesFeedDistance(String from) {

    }

    @Override
    public void tapEventsCaret(String from) {

    }

    @Override
    public void tapVenuesCarat(String from) {

    }

    @Override
    public void tapVenuesToglLikedOn(String from) {

    }

    @Override
    public void tapVenuesToglLikedOff(String from) {

    }

    @Override
    public void viewEvents(String from) {

    }

    @Override
    public void feedMyArtists(String from) {

    }

    @Override
    public void feedYouMayLike(String from) {

    }

    @Override
    public void feedPopular(String from) {

    }

    @Override
    public void feedAllEvents(String from) {

    }

    @Override
    public void feedMyVenues(String from) {

    }

    @Override
    public void feedMyEvents(String from) {

    }

    @Override
    public void TapBtnLetsFindSome(String from) {

    }

    /**
     * The six CardPop callbacks, here and below, are empty, so their callerId values are not
     * reported.
     */
    @Override
    public void feedMyArtistsCardPop(String from, int callerId) {

    }

    @Override
    public void feedYouMayLikeCardPop(String from, int callerId) {

    }

    @Override
    public void feedPopularCardPop(String from, int callerId) {

    }

    @Override
    public void feedAllEventsCardPop(String from, int callerId) {

    }

    @Override
    public void feedMyVenuesCardPop(String from, int callerId) {

    }

    @Override
    public void feedMyEventsCardPop(String from, int callerId) {

    }

    /**
     * Shared by the three favorite callbacks. A favorite (true) logs from itself as the event
     * name, while an unfavorite (false) logs nothing. For example, favoriteVenue("VenuePg", true)
     * sends measureEvent("VenuePg"), and a null from is dropped by log.
     */
    private void favoriteHelper(String from, boolean isFavorite){
        if(isFavorite){
            log(from);
        }
    }

    /**
     * Artist, venue and event favorites all go through favoriteHelper with no type prefix, so
     * equal from values produce identical events.
     */
    @Override
    public void favoriteArtist(String from, boolean isFavorite) {
        favoriteHelper(from,isFavorite);

    }

    @Override
    public void favoriteVenue(String from, boolean isFavorite) {
        favoriteHelper(from,isFavorite);

    }

    @Override
    public void favoriteEvent(String from, boolean isFavorite) {
        favoriteHelper(from,isFavorite);
    }

    /**
     * The onboarding and permission callbacks from here to the end are empty, so grants and
     * denials are not measured by this provider.
     */
    @Override
    public void tapGetStarted(String from) {

    }

    @Override
    public void tapLocationPermissionButton(String from) {

    }

    @Override
    public void tapGrantLocationPermission(String from) {

    }

    @Override
    public void tapDenyLocationPermission(String from) {

    }

    @Override
    public void tapLocationPermissionGotIt(String from) {

    }

    @Override
    public void tapExternalStoragePermissionButton(String from) {

    }

    @Override
    public void tapGrantExternalStoragePermission(String from) {

    }

    @Override
    public void tapDenyExternalStoragePermission(String from) {

    }

    @Override
    public void tapExternalStoragePermissionGotIt(String from) {

    }


}
