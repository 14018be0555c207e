/*
 * Sends the app's analytics events to Flurry as one implementation of IAnalyticsProvider.
 * onApplicationCreate initializes the static FlurryAgent, and every other call logs through it.
 * Most callbacks forward the caller's event name alone through log. A few attach one parameter
 * through logWithIntParam or logWithStringParam, reached directly or via logWithEventCount and
 * logWithDomain. onAppLaunch attaches a whole map built by SHAnalytics. The class keeps no state
 * of its own beyond a constant, so all tracking state lives inside FlurryAgent.
 */
package com.zalnevan.music.android.common.analytics.flurry;

import android.app.Activity;
import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalyticsProvider;
import com.zalnevan.music.android.common.analytics.SHAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;

import java.util.HashMap;
import java.util.Map;

public class SHFlurryAnalytics implements IAnalyticsProvider {

    private static final String TAG = SHFlurryAnalytics.class.getCanonicalName();

    /**
     * Turns off Flurry's own console logging, then starts the agent with the production API key
     * read from the string resource flurry_apikey_prod through the Application. Both calls are
     * static, so this configures the one process-wide FlurryAgent that every log call below goes
     * through.
     */
    @Override
    public void onApplicationCreate(Application app) {
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(app, app.getString(R.string.flurry_apikey_prod));

    }

    /**
     * Flurry is set up once in onApplicationCreate, so no per-activity setup happens here and the
     * body is empty.
     */
    @Override
    public void onMainActivityCreate(Activity activity) {

    }

    /**
     * Like onMainActivityCreate, this hook does nothing for Flurry.
     */
    @Override
    public void onMainActivityResume(Activity activity) {

    }

    /**
     * Converts the user's selection counts into a String-to-String map through
     * SHAnalytics.getParamMap2 and sends it with the launch event. One Flurry event thus carries
     * all the counts as parameters instead of sending separate events.
     */
    @Override
    public void onAppLaunch(String eventName, IActiveUserProfile.UserSelectionCounts counter) {
        Map<String, String> map = SHAnalytics.getParamMap2(counter);
        FlurryAgent.logEvent(eventName, map);
    }

    /**
     * Base path for most callbacks: the event name given by the caller is sent with no parameters.
     * The name is passed through unchanged, so whatever spelling the caller uses is what Flurry
     * receives.
     */
    private void log(String eventName) {
        FlurryAgent.logEvent(eventName);
    }

    /**
     * Fixes the parameter key to "eventCount"; for example, feedPopularCardPop("x", 12) reaches
     * Flurry as event "x" with {"eventCount": "12"}.
     */
    private void logWithEventCount(String eventName, int eventCount) {
        logWithIntParam(eventName, "eventCount", eventCount);

    }

    /**
     * Flurry event parameters are string pairs, so the int is turned into its decimal text before
     * sending; -3 becomes "-3" and 0 becomes "0". A fresh one-entry map is built on each call, so
     * no map is shared between events.
     */
    private void logWithIntParam(String eventName, String key, int value) {
        Map<String, String> eventCountParamMap = new HashMap<>(1);
        eventCountParamMap.put(key, Integer.toString(value));
        FlurryAgent.logEvent(eventName, eventCountParamMap);
    }

    /**
     * Fixes the key to "domain"; the ticket callbacks pass their deep link host here, so their
     * events can be grouped by that host string.
     */
    private void logWithDomain(String eventName, String value) {
        logWithStringParam(eventName, "domain", value);
    }

    /**
     * Shared one-parameter sender used by logWithDomain and the notification callbacks. The value
     * is put into the map as given, with no trimming or null check, and each event carries exactly
     * this one key.
     */
    private void logWithStringParam(String eventName, String key, String value) {
        Map<String, String> singleParam = new HashMap<>(1);
        singleParam.put(key, value);
        FlurryAgent.logEvent(eventName, singleParam);
    }

    //Artist Pg

    @Override
    public void viewArtistPg(String eventName) {
        // Every artist page callback, like most in this class, forwards only the name. Which
        // screen or card was used is carried by the name itself, not by a parameter.
        log(eventName);
    }

    @Override
    public void tapArtistPgCardAboutWeb(String eventName) {
        log(eventName);
    }

    @Override
    public void tapArtistPgCardAboutWik(String eventName) {
        log(eventName);
    }

    @Override
    public void tapArtistPgCardAboutTwit(String eventName) {
        log(eventName);
    }

    @Override
    public void tapArtistPgCardAboutFb(String eventName) {
        log(eventName);
    }

    //Event Pg
    @Override
    public void viewEventPg(String eventName) {
        // Event page views and icon taps send plain events; only the ticket tap below attaches a
        // parameter.
        log(eventName);
    }

    @Override
    public void tapEventPgIconStar(String eventName) {
        log(eventName);
    }

    @Override
    public void tapEventPgIconShare(String eventName) {
        log(eventName);
    }

    @Override
    public void tapEventPgCardVenueMap(String eventName) {
        log(eventName);
    }

    /**
     * Unlike the other event page taps, the ticket tap adds the deep link host as the "domain"
     * parameter. This lets ticket destinations be told apart within one event name.
     */
    @Override
    public void tapEventPgCardTickets(String eventName, String deepLinkHost) {
        logWithDomain(eventName, deepLinkHost);
    }

    //Events Tab
    @Override
    public void tapEventsCardStar(String eventName) {
        log(eventName);
    }

    @Override
    public void tapEventsCardShare(String eventName) {
        log(eventName);
    }



    /**
     * Same "domain" parameter as the event page ticket tap, so both ticket entry points report the
     * host the same way.
     */
    @Override
    public void tapEventsCardTickets(String eventName, String deepLinkHost) {
        logWithDomain(eventName, deepLinkHost);
    }

    @Override
    public void tapEventsCardPlay(String eventName) {
        log(eventName);
    }

    @Override
    public void viewShareFacebook(String eventName) {
        // Each share-sheet callback sends a plain event. The channel (Facebook, Twitter, email,
        // SMS, link) is known only from which method the caller invoked and the name it passes.
        log(eventName);
    }

    @Override
    public void viewShareTwitter(String eventName) {
        log(eventName);
    }

    @Override
    public void viewShareEmail(String eventName) {
        log(eventName);
    }

    @Override
    public void viewShareSMS(String eventName) {
        log(eventName);
    }

    @Override
    public void viewShareLink(String eventName) {
        log(eventName);
    }

    @Override
    public void eventsCardTicketsHttp(String eventName, String deepLinkHost) {
        // Also reports the host under "domain", making this the third caller of logWithDomain
        // alongside the two ticket taps.
        logWithDomain(eventName, deepLinkHost);
    }

    @Override
    public void tapEventsFeedbackYes(String eventName) {
        log(eventName);
    }

    @Override
    public void tapEventsFeedbackNo(String eventName) {
        log(eventName);
    }


    //Loc pg

    @Override
    public void viewLocPg(String eventName) {
        // Location page callbacks, including its search and menu, each send a plain event with no
        // coordinates or radius values attached.
        log(eventName);
    }

    @Override
    public void tapLocPgPan(String eventName) {
        log(eventName);
    }

    @Override
    public void tapLocPgRadius(String eventName) {
        log(eventName);
    }

    @Override
    public void viewLocPgSearch(String eventName) {
        log(eventName);
    }

    @Override
    public void tapLocPgSearchUseCurrent(String eventName) {
        log(eventName);
    }

    @Override
    public void viewLocPgMenu(String eventName) {
        log(eventName);
    }

    @Override
    public void tapLocPgMenuListAddLoc(String eventName) {
        log(eventName);
    }

    @Override
    public void tapLocPgMenuBtnAddLoc(String eventName) {
        log(eventName);
    }

    @Override
    public void locPgMenuBtnSearch(String eventName) {
        log(eventName);
    }

    //Scan

    @Override
    public void viewScanArtistsFound(String eventName) {
        // Scan results are logged as a separate named event for each outcome (found, matched,
        // none, failed, exit). No counts of artists or events are attached here.
        log(eventName);
    }

    @Override
    public void viewScanEventsMatched(String eventName) {
        log(eventName);
    }

    @Override
    public void viewScanNoArtistsFound(String eventName) {
        log(eventName);
    }

    @Override
    public void viewScanFailed(String eventName) {
        log(eventName);
    }

    @Override
    public void viewScanExit(String eventName) {
        log(eventName);
    }

    @Override
    public void tapScanSpotify(String eventName) {
        // The Spotify scan callbacks mirror the device scan ones, with one plain event for each
        // step of the Spotify flow.
        log(eventName);
    }

    @Override
    public void viewScanSpotifyLogin(String eventName) {
        log(eventName);
    }

    @Override
    public void viewScanSpotifySkip(String eventName) {
        log(eventName);
    }

    @Override
    public void viewScanSpotifyDropout(String eventName) {
        log(eventName);
    }

    @Override
    public void viewScanSpotifyArtistsFound(String eventName) {
        log(eventName);
    }

    @Override
    public void viewScanSpotifyEventsMatched(String eventName) {
        log(eventName);
    }

    @Override
    public void viewScanSpotifyNoArtistsFound(String eventName) {
        log(eventName);
    }

    @Override
    public void viewScanSpotifyFailed(String eventName) {
        log(eventName);
    }

    @Override
    public void viewMyEventsPg(String eventName) {
        log(eventName);
    }

    //Notifications tab
    @Override
    public void viewNotPg(String eventName) {
        // Notification tab callbacks send plain events. Turning notifications on and off are
        // separate methods rather than one method with a boolean parameter.
        log(eventName);
    }

    @Override
    public void tapNotPgMenuNotOn(String eventName) {
        log(eventName);
    }

    @Override
    public void tapNotPgMenuNotOff(String eventName) {
        log(eventName);
    }

    @Override
    public void tapNotPgCardUpcEvnt(String eventName) {
        log(eventName);
    }

    @Override
    public void tapNotPgCardNewEvnt(String eventName) {
        log(eventName);
    }

    @Override
    public void tapNotPgCardRemoveEvnt(String eventName) {
        log(eventName);
    }

    @Override
    public void tapNotPgCardZalneVanDeepLink(String eventName) {
        log(eventName);
    }



    //Search
    @Override
    public void viewSearch(String eventName) {
        // Search views send plain events, one for each result tab.
        log(eventName);
    }

    @Override
    public void viewSearchArtists(String eventName) {
        log(eventName);
    }

    @Override
    public void viewSearchEvents(String eventName) {
        log(eventName);
    }

    @Override
    public void viewSearchVenues(String eventName) {
        log(eventName);
    }


    //Upcoming Artists
    @Override
    public void viewUpcArtistPg(String eventName) {
        // Upcoming artist and venue page callbacks send plain events for the page view and each
        // menu action.
        log(eventName);
    }

    @Override
    public void tapUpcArtistPgMenuVenuePg(String eventName) {
        log(eventName);
    }

    @Override
    public void tapUpcArtistPgMenuFavorite(String eventName) {
        log(eventName);
    }

    //Upcoming Venue Pg
    @Override
    public void viewUpcVenuePg(String eventName) {
        log(eventName);
    }

    @Override

    public void tapUpcVenuePgMenuVenuePg(String eventName) {
        log(eventName);
    }

    @Override
    public void tapUpcVenuePgMenuFavorite(String eventName) {
        log(eventName);
    }

    //Venue Pg

    @Override
    public void viewVenuePg(String eventName) {
        log(eventName);
    }

    @Override
    public void tapVenuePgIconStar(String eventName) {
        log(eventName);
    }

    @Override
    public void tapVenuePgBtnWebsite(String eventName) {
        log(eventName);
    }

    @Override
    public void tapVenuePgBtnCall(String eventName) {
        log(eventName);
    }


    //Venues tab

    @Override
    public void viewVenues(String eventName) {
        // The venue feed order (alphabetical or distance) is told apart by method, and each sends
        // its own named event.
        log(eventName);
    }

    @Override
    public void viewVenuesFeedAlphabetical(String eventName) {
        log(eventName);
    }

    @Override
    public void viewVenuesFeedDistance(String eventName) {
        log(eventName);
    }

    @Override
    public void tapEventsCaret(String eventName) {
        log(eventName);
    }

    @Override
    public void tapVenuesCarat(String eventName) {
        log(eventName);
    }

    @Override
    public void tapVenuesToglLikedOn(String eventName) {
        log(eventName);
    }

    @Override
    public void tapVenuesToglLikedOff(String eventName) {
        log(eventName);
    }


    @Override
    public void viewEvents(String eventName) {
        log(eventName);
    }

    @Override
    public void feedMyArtists(String eventName) {
        log(eventName);
    }

    @Override
    public void feedYouMayLike(String eventName) {
        log(eventName);
    }

    @Override
    public void feedPopular(String eventName) {
        log(eventName);
    }

    @Override
    public void feedAllEvents(String eventName) {
        log(eventName);
    }

    @Override
    public void feedMyVenues(String eventName) {
        log(eventName);
    }

    @Override
    public void feedMyEvents(String eventName) {
        log(eventName);
    }

    @Override
    public void TapBtnLetsFindSome(String eventName) {
        log(eventName);
    }

    @Override
    public void feedMyArtistsCardPop(String eventName, int eventCount) {
        // Card pop callbacks differ from the feed view callbacks above them only by the count they
        // attach under "eventCount". A count of 0, for example, is still sent as "0" rather than
        // left out.
        logWithEventCount(eventName, eventCount);
    }

    @Override
    public void feedYouMayLikeCardPop(String eventName, int eventCount) {
        logWithEventCount(eventName, eventCount);
    }

    @Override
    public void feedPopularCardPop(String eventName, int eventCount) {
        logWithEventCount(eventName, eventCount);
    }

    @Override
    public void feedAllEventsCardPop(String eventName, int eventCount) {
        logWithEventCount(eventName, eventCount);
    }

    @Override
    public void feedMyVenuesCardPop(String eventName, int eventCount) {
        logWithEventCount(eventName, eventCount);
    }

    @Override
    public void feedMyEventsCardPop(String eventName, int eventCount) {
        logWithEventCount(eventName, eventCount);
    }

    @Override
    public void viewAddArtistsPg(String eventName) {
        log(eventName);
    }

    @Override
    public void addArtist(String eventName) {
        log(eventName);
    }

    //Drawer
    @Override
    public void viewDrawer(String eventName) {
        // Opening the drawer and tapping each drawer item are plain events; the location entries
        // (use current, change, add) each get their own method.
        log(eventName);
    }

    @Override
    public void tapDrawerEvents(String eventName) {
        log(eventName);
    }

    @Override
    public void tapDrawerVenues(String eventName) {
        log(eventName);
    }


    @Override
    public void tapDrawerFeedback(String eventName ) {
        log(eventName);
    }

    @Override
    public void viewDrawerLoc(String eventName ) {
        log(eventName);
    }

    @Override
    public void tapDrawerLocUseCurrent(String eventName ) {
        log(eventName);
    }

    @Override
    public void tapDrawerLocChange(String eventName ) {
        log(eventName);
    }

    @Override
    public void tapDrawerLocAdd(String eventName ) {
        log(eventName);
    }

    //Manage Artists Pg

    @Override
    public void viewMngArtistsPg(String eventName) {
        // Manage artists page views and the only-events toggle send plain events; only the remove
        // button attaches a count.
        log(eventName);
    }

    @Override
    public void tapMngArtistsPgTglOnlyEventsOn(String eventName) {
        log(eventName);
    }

    @Override
    public void tapMngArtistsPgTglOnlyEventsOff(String eventName) {
        log(eventName);
    }

    @Override
    public void viewMngArtistsPgEdit(String eventName) {
        log(eventName);
    }


    @Override
    public void tapMngArtistsPgEditBtnRemove(String eventName, int artistCount) {
        // Reuses logWithIntParam with the key "artistCount" instead of "eventCount", so removing 4
        // artists arrives as {"artistCount": "4"}.
        logWithIntParam(eventName, "artistCount", artistCount);
    }

    //Settings Pg
    @Override
    public void viewSettingsPg(String eventName) {
        // Settings toggles are logged as paired on and off events, and each method sends only its
        // name.
        log(eventName);
    }

    @Override
    public void tapSettingsPgNotOn(String eventName) {
        log(eventName);
    }

    @Override
    public void tapSettingsPgNotOff(String eventName) {
        log(eventName);
    }

    @Override
    public void viewSettingsPgScan(String eventName) {
        log(eventName);
    }

    @Override
    public void tapSettingsPgScanSpotifyRescan(String eventName) {
        log(eventName);
    }

    @Override
    public void tapSettingsPgScanDeviceResan(String eventName) {
        log(eventName);
    }

    @Override
    public void tapSettingsPgScanSpotifyOn(String eventName) {
        log(eventName);
    }

    @Override
    public void tapSettingsPgScanSpotifyOff(String eventName) {
        log(eventName);
    }

    @Override
    public void tapSettingsPgScanDeviceOn(String eventName) {
        log(eventName);
    }

    @Override
    public void tapSettingsPgScanDeviceOff(String eventName) {
        log(eventName);
    }

    @Override
    public void favoriteArtist(String eventName, boolean isFavorite) {
    }

    @Override
    public void favoriteVenue(String eventName, boolean isFavorite) {
    }

    @Override
    public void favoriteEvent(String eventName, boolean isFavorite) {
    }

    @Override
    public void tapGetStarted(String eventName) {
        // Onboarding and permission callbacks, from the get-started tap through the grant, deny
        // and got-it taps, each send one plain event, so granting and denying are reported under
        // separate names.
        log(eventName);
    }

    @Override
    public void tapLocationPermissionButton(String eventName) {
        log(eventName);
    }

    @Override
    public void tapGrantLocationPermission(String eventName) {
        log(eventName);
    }

    @Override
    public void tapDenyLocationPermission(String eventName) {
        log(eventName);
    }

    @Override
    public void tapLocationPermissionGotIt(String eventName) {
        log(eventName);
    }

    @Override
    public void tapExternalStoragePermissionButton(String eventName) {
        log(eventName);
    }

    @Override
    public void tapGrantExternalStoragePermission(String eventName) {
        log(eventName);
    }

    @Override
    public void tapDenyExternalStoragePermission(String eventName) {
        log(eventName);
    }

    @Override
    public void tapExternalStoragePermissionGotIt(String eventName) {
        log(eventName);
    }

    /**
     * One-line form of the same plain log call.
     */
    @Override
    public void tapEventName(String eventName) { log(eventName); }

    @Override
    public void tapEventVenue(String eventName) { log(eventName); }

    @Override
    public void tapElsewhere(String eventName) { log(eventName); }

    @Override
    public void daydreamStarted(String eventName) {
        // Daydream start and stop are sent as two plain events, and no duration is computed here.
        log(eventName);
    }

    @Override
    public void daydreamStopped(String eventName) {
        log(eventName);
    }

    @Override
    public void tapNotificationForArtistDetail(String eventName, String activityCaller) {
        // Tags the event with the caller's activity under the key "from", so one notification tap
        // can be split by where it came from. The venue, event and deep link variants below use
        // the same key.
        logWithStringParam(eventName, "from", activityCaller);
    }
    @Override
    public void tapNotificationForVenueDetail(String eventName, String activityCaller) {
        logWithStringParam(eventName, "from", activityCaller);
    }

    @Override
    public void tapNotificationForEventDetail(String eventName, String activityCaller) {
        logWithStringParam(eventName, "from", activityCaller);
    }

    @Override
    public void tapNotificationForZalneVanDeepLink(String eventName, String activityCaller) {
        // Same "from" parameter as the other notification taps, sent through logWithStringParam.
        logWithStringParam(eventName, "from", activityCaller);
    }

}
