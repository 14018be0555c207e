/*
 * Feeds app lifecycle and screen events to Parse analytics as an IAnalyticsProvider. setup starts
 * the Parse SDK and must run before the Parse calls made here. onApplicationCreate then injects
 * mUserProfile from the application's Dagger graph and saves the user's ID on the current Parse
 * installation. Only app opens (onMainActivityCreate) and artist page views (viewArtistPg) are
 * sent to Parse. Every other callback either writes a debug log, which DBG keeps off, or has an
 * empty body.
 */
package com.zalnevan.music.android.common.analytics.parse;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.common.analytics.IAnalyticsProvider;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.module.impl.ApplicationModule;

import dagger.ObjectGraph;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Keeps no per-event state: each tracking callback stands alone and only reads the fixed fields
 * set during onApplicationCreate.
 */
public class SHParseAnalytics implements IAnalyticsProvider {

    /**
     * This is a compile-time false, so each if(DBG) guard below skips its Log.d call. Setting it
     * to true logs the method name under TAG for every guarded callback.
     */
    private static final boolean DBG = false;
    /**
     * Fully qualified class name, used as the tag for every Log.d call in this class.
     */
    private static final String TAG = SHParseAnalytics.class.getCanonicalName();

    /**
     * The graph last used by inject: either the application graph itself, or a child graph from
     * plus when modules are passed. It is kept after injection finishes.
     */
    private ObjectGraph mScopedGraph;
    /**
     * Set in onApplicationCreate and read by inject to reach the object graph, so inject must not
     * run before that assignment.
     */
    private ZalneVanApplication mZalneVanApplication;

    /**
     * Package-private so the generated SHParseAnalytics$$InjectAdapter in this package can assign
     * it in injectMembers. It stays null until inject(this) runs.
     */
    @Inject IActiveUserProfile mUserProfile;

    /**
     * Static and independent of injection. It reads the production app ID and client key from
     * string resources and initialises Parse, which must happen before onApplicationCreate touches
     * ParsePush or ParseInstallation.
     */
    public static void setup(ZalneVanApplication context){
        Parse.initialize(context, context.getString(R.string.sh_prod_app_id), context.getString(R.string.sh_prod_client_key));
    }

    @Override
    public void onApplicationCreate(Application application) {
        // The cast throws ClassCastException for any other Application type. The field must be set
        // here because inject reads the object graph through it.
        mZalneVanApplication = (ZalneVanApplication) application;
        // Runs in the background, so onApplicationCreate carries on without waiting for the
        // unsubscribe to finish.
        ParsePush.unsubscribeInBackground("");

        // Injects from the application graph. mUserProfile is only usable once inject() below has
        // returned.
        ArrayList<Object> modules = new ArrayList<>();
        // An empty list becomes a zero-length array, so inject skips plus and injects straight
        // from the application graph.
        inject(modules.toArray());

        String deviceId = mUserProfile.getUserID();
        // The user ID is stored on the current installation under the key deviceId. put only
        // changes the local object until the saveInBackground call below persists it.
        ParseInstallation.getCurrentInstallation().put("deviceId", deviceId);

        //Save the registration information.
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    /** A convenience method to inject a bunch of stuff into things */
    void inject(Object ...modules) {
        // Starts from the application graph on every call, so calling inject again never stacks
        // child graphs on top of earlier ones.
        mScopedGraph = mZalneVanApplication.getObjectGraph();
        // For example, inject() with no arguments uses the application graph as is.
        // inject(someModule) builds a child graph that adds someModule's bindings to those of the
        // application.
        if ( modules.length > 0 )
            mScopedGraph = mScopedGraph.plus(modules);
        // Fills the @Inject field through the generated adapter, which assigns mUserProfile from
        // its IActiveUserProfile binding.
        mScopedGraph.inject(this);
    }

    @Override
    public void onMainActivityCreate(Activity activity) {
        // Records an app open with Parse and passes along the intent that launched the activity.
        // This is the only tracking tied to the activity lifecycle.
        ParseAnalytics.trackAppOpenedInBackground(activity.getIntent());
    }

    /**
     * Resuming records nothing, so an app open is counted once per main activity creation, not
     * each time the app returns to the foreground.
     */
    @Override
    public void onMainActivityResume(Activity activity) {
    }

    @Override
    public void onAppLaunch(String analyticsConfID, IActiveUserProfile.UserSelectionCounts usc) {
        // The configuration ID and selection counts are ignored; with DBG false, this method has
        // no effect.
        if(DBG) Log.d(TAG, "onAppLaunch");
    }

    @Override
    public void viewArtistPg(String eventTitle){
        if(DBG) Log.d(TAG, "viewArtistPg");
        // The only screen or tap callback that reaches Parse. The caller's eventTitle becomes the
        // custom event name, so each distinct title shows up as a separate event.
        ParseAnalytics.trackEventInBackground(eventTitle);
    }

    /**
     * This method and the three tapArtistPgCardAbout methods after it only log their name when DBG
     * is true. eventTitle is not used and nothing is sent to Parse.
     */
    @Override
    public void tapArtistPgCardAboutWeb(String eventTitle){

        if(DBG) Log.d(TAG, "tapArtistPgCardAboutWeb");
    }

    @Override
    public void tapArtistPgCardAboutWik(String eventTitle){

        if(DBG) Log.d(TAG, "tapArtistPgCardAboutWik");
    }

    @Override
    public void tapArtistPgCardAboutTwit(String eventTitle){

        if(DBG) Log.d(TAG, "tapArtistPgCardAboutTwit");
    }

    @Override
    public void tapArtistPgCardAboutFb(String eventTitle){

        if(DBG) Log.d(TAG, "tapArtistPgCardAboutFb");
    }

    /**
     * Unlike viewArtistPg, viewing an event page sends nothing to Parse. The event page callbacks
     * through tapEventPgCardTickets all work this way.
     */
    @Override
    public void viewEventPg( String eventTitle ){

        if(DBG) Log.d(TAG, "viewEventPg");
    }

    @Override
    public void tapEventPgIconStar( String eventTitle ){

        if(DBG) Log.d(TAG, "tapEventPgIconStar");
    }

    @Override
    public void tapEventPgIconShare( String eventTitle ){

        if(DBG) Log.d(TAG, "tapEventPgIconShare");
    }

    @Override
    public void tapEventPgCardVenueMap( String eventTitle ){

        if(DBG) Log.d(TAG, "tapEventPgCardVenueMap");
    }

    /**
     * Both eventTitle and the host argument are ignored; only the DBG log runs.
     */
    @Override
    public void tapEventPgCardTickets( String eventTitle,  String host){

        if(DBG) Log.d(TAG, "tapEventPgCardTickets");
    }

    /**
     * The events card callbacks (star, share, tickets, play) record nothing with Parse and only
     * log under DBG.
     */
    @Override
    public void tapEventsCardStar(String eventTitle){

        if(DBG) Log.d(TAG, "tapEventsCardStar");
    }

    @Override
    public void tapEventsCardShare(String eventTitle){

        if(DBG) Log.d(TAG, "tapEventsCardShare");
    }

    /**
     * host is accepted to match the interface but is never read.
     */
    @Override
    public void tapEventsCardTickets(String eventTitle, String host){

        if(DBG) Log.d(TAG, "tapEventsCardTickets");
    }

    @Override
    public void tapEventsCardPlay(String eventTitle){

        if(DBG) Log.d(TAG, "tapEventsCardPlay");
    }

    /**
     * This method and the four viewShare methods after it log only under DBG, so share choices are
     * not reported to Parse.
     */
    @Override
    public void viewShareFacebook(String eventTitle){

        if(DBG) Log.d(TAG, "viewShareFacebook");
    }

    @Override
    public void viewShareTwitter(String eventTitle){

        if(DBG) Log.d(TAG, "viewShareTwitter");
    }

    @Override
    public void viewShareEmail(String eventTitle){

        if(DBG) Log.d(TAG, "viewShareEmail");
    }

    @Override
    public void viewShareSMS(String eventTitle){

        if(DBG) Log.d(TAG, "viewShareSMS");
    }

    @Override
    public void viewShareLink(String eventTitle){

        if(DBG) Log.d(TAG, "viewShareLink");
    }

    /**
     * host and eventTitle are both unused; this method has no effect while DBG is false.
     */
    @Override
    public void eventsCardTicketsHttp(String eventTitle,  String host){

        if(DBG) Log.d(TAG, "eventsCardTicketsHttp");
    }

    /**
     * The feedback yes and no taps each log only their own name under DBG and send no answer to
     * Parse.
     */
    @Override
    public void tapEventsFeedbackYes(String eventTitle){

        if(DBG) Log.d(TAG, "tapEventsFeedbackYes");
    }

    @Override
    public void tapEventsFeedbackNo(String eventTitle){

        if(DBG) Log.d(TAG, "tapEventsFeedbackNo");
    }

    /**
     * This method and the location page callbacks through locPgMenuBtnSearch have empty bodies.
     * They do not even write a DBG log.
     */
    @Override
    public void viewLocPg(String eventTitle){

    }

    @Override
    public void tapLocPgPan(String eventTitle){

    }

    @Override
    public void tapLocPgRadius(String eventTitle){

    }

    @Override
    public void viewLocPgSearch(String eventTitle){

    }

    @Override
    public void tapLocPgSearchUseCurrent(String eventTitle){

    }

    @Override
    public void viewLocPgMenu(String eventTitle){

    }

    @Override
    public void tapLocPgMenuListAddLoc(String eventTitle){

    }

    @Override
    public void tapLocPgMenuBtnAddLoc(String eventTitle){

    }

    @Override
    public void locPgMenuBtnSearch(String eventTitle){

    }

    /**
     * The device scan outcomes, from viewScanArtistsFound through viewScanExit, only log under
     * DBG. Scan results are not tracked.
     */
    @Override
    public void viewScanArtistsFound(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanArtistsFound");
    }

    @Override
    public void viewScanEventsMatched(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanEventsMatched");
    }

    @Override
    public void viewScanNoArtistsFound(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanNoArtistsFound");
    }

    @Override
    public void viewScanFailed(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanFailed");
    }

    @Override
    public void viewScanExit(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanExit");
    }

    /**
     * The Spotify scan callbacks, from here through viewScanSpotifyFailed, follow the same
     * pattern: a DBG-guarded log and no Parse call.
     */
    @Override
    public void tapScanSpotify(String eventTitle){

        if(DBG) Log.d(TAG, "tapScanSpotify");
    }

    @Override
    public void viewScanSpotifyLogin(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanSpotifyLogin");
    }

    @Override
    public void viewScanSpotifySkip(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanSpotifySkip");
    }

    @Override
    public void viewScanSpotifyDropout(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanSpotifyDropout");
    }

    @Override
    public void viewScanSpotifyArtistsFound(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanSpotifyArtistsFound");
    }

    @Override
    public void viewScanSpotifyEventsMatched(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanSpotifyEventsMatched");
    }

    @Override
    public void viewScanSpotifyNoArtistsFound(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanSpotifyNoArtistsFound");
    }

    @Override
    public void viewScanSpotifyFailed(String eventTitle){

        if(DBG) Log.d(TAG, "viewScanSpotifyFailed");
    }

    /**
     * Logs only under DBG. eventTitle is ignored.
     */
    @Override
    public void viewMyEventsPg(String eventTitle){

        if(DBG) Log.d(TAG, "viewMyEventsPg");
    }

    /**
     * The callbacks for the notification page and its menu and cards, through
     * tapNotPgCardZalneVanDeepLink, only log under DBG.
     */
    @Override
    public void viewNotPg(String eventTitle){

        if(DBG) Log.d(TAG, "viewNotPg");
    }

    @Override
    public void tapNotPgMenuNotOn(String eventTitle){

        if(DBG) Log.d(TAG, "tapNotPgMenuNotOn");
    }

    @Override
    public void tapNotPgMenuNotOff(String eventTitle){

        if(DBG) Log.d(TAG, "tapNotPgMenuNotOff");
    }

    @Override
    public void tapNotPgCardUpcEvnt(String eventTitle){

        if(DBG) Log.d(TAG, "tapNotPgCardUpcEvnt");
    }

    @Override
    public void tapNotPgCardNewEvnt(String eventTitle){

        if(DBG) Log.d(TAG, "tapNotPgCardNewEvnt");
    }

    @Override
    public void tapNotPgCardRemoveEvnt(String eventTitle){

        if(DBG) Log.d(TAG, "tapNotPgCardRemoveEvnt");
    }

    @Override
    public void tapNotPgCardZalneVanDeepLink(String eventTitle){

        if(DBG) Log.d(TAG, "tapNotPgCardZalneVanDeepLink");
    }

    /**
     * The search views for artists, events and venues send nothing to Parse and log only when DBG
     * is true.
     */
    @Override
    public void viewSearch(String eventTitle){

        if(DBG) Log.d(TAG, "viewSearch");
    }

    @Override
    public void viewSearchArtists(String eventTitle){

        if(DBG) Log.d(TAG, "viewSearchArtists");
    }

    @Override
    public void viewSearchEvents(String eventTitle){

        if(DBG) Log.d(TAG, "viewSearchEvents");
    }

    @Override
    public void viewSearchVenues(String eventTitle){

        if(DBG) Log.d(TAG, "viewSearchVenues");
    }

    /**
     * The Upc artist and venue page callbacks, through tapUpcVenuePgMenuFavorite, only write a
     * DBG-guarded log.
     */
    @Override
    public void viewUpcArtistPg(String eventTitle){

        if(DBG) Log.d(TAG, "viewUpcArtistPg");
    }

    @Override
    public void tapUpcArtistPgMenuVenuePg(String eventTitle){

        if(DBG) Log.d(TAG, "tapUpcArtistPgMenuVenuePg");
    }

    @Override
    public void tapUpcArtistPgMenuFavorite(String eventTitle){

        if(DBG) Log.d(TAG, "tapUpcArtistPgMenuFavorite");
    }

    @Override
    public void viewUpcVenuePg(String eventTitle){

        if(DBG) Log.d(TAG, "viewUpcVenuePg");
    }

    @Override
    public void tapUpcVenuePgMenuVenuePg(String eventTitle){

        if(DBG) Log.d(TAG, "tapUpcVenuePgMenuVenuePg");
    }

    @Override
    public void tapUpcVenuePgMenuFavorite(String eventTitle){

        if(DBG) Log.d(TAG, "tapUpcVenuePgMenuFavorite");
    }

    /**
     * The venue page view and its star, website and call taps are not reported to Parse.
     */
    @Override
    public void viewVenuePg(String eventTitle){

        if(DBG) Log.d(TAG, "viewVenuePg");
    }

    @Override
    public void tapVenuePgIconStar(String eventTitle){

        if(DBG) Log.d(TAG, "tapVenuePgIconStar");
    }

    @Override
    public void tapVenuePgBtnWebsite(String eventTitle){

        if(DBG) Log.d(TAG, "tapVenuePgBtnWebsite");
    }

    @Override
    public void tapVenuePgBtnCall(String eventTitle){

        if(DBG) Log.d(TAG, "tapVenuePgBtnCall");
    }

    /**
     * The venue list views and their alphabetical and distance feeds log only under DBG.
     */
    @Override
    public void viewVenues(String eventTitle){

        if(DBG) Log.d(TAG, "viewVenues");
    }

    @Override
    public void viewVenuesFeedAlphabetical(String eventTitle){

        if(DBG) Log.d(TAG, "viewVenuesFeedAlphabetical");
    }

    @Override
    public void viewVenuesFeedDistance(String eventTitle){

        if(DBG) Log.d(TAG, "viewVenuesFeedDistance");
    }

    /**
     * The caret taps for events and venues each log just their own name under DBG.
     */
    @Override
    public void tapEventsCaret(String eventTitle){

        if(DBG) Log.d(TAG, "tapEventsCaret");
    }

    @Override
    public void tapVenuesCarat(String eventTitle){

        if(DBG) Log.d(TAG, "tapVenuesCarat");
    }

    /**
     * The liked-toggle on and off taps are not forwarded to Parse; the DBG log does not record the
     * toggle state either.
     */
    @Override
    public void tapVenuesToglLikedOn(String eventTitle){

        if(DBG) Log.d(TAG, "tapVenuesToglLikedOn");
    }

    @Override
    public void tapVenuesToglLikedOff(String eventTitle){

        if(DBG) Log.d(TAG, "tapVenuesToglLikedOff");
    }

    /**
     * Logs only under DBG, so event list views are not tracked.
     */
    @Override
    public void viewEvents(String eventTitle){

        if(DBG) Log.d(TAG, "viewEvents");
    }

    /**
     * The feed selections, from feedMyArtists through feedMyEvents, only log their name when DBG
     * is true.
     */
    @Override
    public void feedMyArtists(String eventTitle){

        if(DBG) Log.d(TAG, "feedMyArtists");
    }

    @Override
    public void feedYouMayLike(String eventTitle){

        if(DBG) Log.d(TAG, "feedYouMayLike");
    }

    @Override
    public void feedPopular(String eventTitle){

        if(DBG) Log.d(TAG, "feedPopular");
    }

    @Override
    public void feedAllEvents(String eventTitle){

        if(DBG) Log.d(TAG, "feedAllEvents");
    }

    @Override
    public void feedMyVenues(String eventTitle){

        if(DBG) Log.d(TAG, "feedMyVenues");
    }

    @Override
    public void feedMyEvents(String eventTitle){

        if(DBG) Log.d(TAG, "feedMyEvents");
    }

    /**
     * This override starts with a capital letter, matching its interface name. Like its
     * neighbours, it only logs under DBG.
     */
    @Override
    public void TapBtnLetsFindSome(String eventTitle){

        if(DBG) Log.d(TAG, "TapBtnLetsFindSome");
    }

    /**
     * The int i argument is ignored here and in the other CardPop callbacks. Only the DBG log
     * runs.
     */
    @Override
    public void feedMyArtistsCardPop(String eventTitle, int i) {
        if(DBG) Log.d(TAG, "feedMyArtistsCardPop");
    }

    @Override
    public void feedYouMayLikeCardPop(String eventTitle, int i) {
        if(DBG) Log.d(TAG, "feedYouMayLikeCardPop");
    }

    @Override
    public void feedPopularCardPop(String eventTitle, int i) {
        if(DBG) Log.d(TAG, "feedPopularCardPop");
    }

    @Override
    public void feedAllEventsCardPop(String eventTitle, int i) {
        if(DBG) Log.d(TAG, "feedAllEventsCardPop");
    }

    @Override
    public void feedMyVenuesCardPop(String eventTitle, int i){

        if(DBG) Log.d(TAG, "feedMyVenuesPop");
    }

    @Override
    public void feedMyEventsCardPop(String eventTitle, int i){

        if(DBG) Log.d(TAG, "feedMyEventsCardPop");
    }

    /**
     * Viewing the add-artists page is logged only under DBG.
     */
    @Override
    public void viewAddArtistsPg(String eventTitle){

        if(DBG) Log.d(TAG, "viewAddArtistsPg");
    }

    /**
     * artistTitle is not used; adding an artist sends nothing to Parse.
     */
    @Override
    public void addArtist(String artistTitle){

        if(DBG) Log.d(TAG, "addArtist");
    }

    /**
     * The drawer callbacks, including its location options through tapDrawerLocAdd, only log under
     * DBG.
     */
    @Override
    public void viewDrawer(String eventTitle){

        if(DBG) Log.d(TAG, "viewDrawer");
    }

    @Override
    public void tapDrawerEvents(String eventTitle){

        if(DBG) Log.d(TAG, "tapDrawerEvents");
    }

    @Override
    public void tapDrawerVenues(String eventTitle){

        if(DBG) Log.d(TAG, "tapDrawerVenues");
    }

    @Override
    public void tapDrawerFeedback(String eventTitle){

        if(DBG) Log.d(TAG, "tapDrawerFeedback");
    }

    @Override
    public void viewDrawerLoc(String eventTitle){

        if(DBG) Log.d(TAG, "viewDrawerLoc");
    }

    @Override
    public void tapDrawerLocUseCurrent(String eventTitle){

        if(DBG) Log.d(TAG, "tapDrawerLocUseCurrent");
    }

    @Override
    public void tapDrawerLocChange(String eventTitle){

        if(DBG) Log.d(TAG, "tapDrawerLocChange");
    }

    @Override
    public void tapDrawerLocAdd(String eventTitle){

        if(DBG) Log.d(TAG, "tapDrawerLocAdd");
    }

    /**
     * The manage-artists page callbacks, through tapMngArtistsPgEditBtnRemove, log only under DBG.
     */
    @Override
    public void viewMngArtistsPg(String eventTitle){

        if(DBG) Log.d(TAG, "viewMngArtistsPg");
    }

    @Override
    public void tapMngArtistsPgTglOnlyEventsOn(String eventTitle){

        if(DBG) Log.d(TAG, "tapMngArtistsPgTglOnlyEventsOn");
    }

    @Override
    public void tapMngArtistsPgTglOnlyEventsOff(String eventTitle){

        if(DBG) Log.d(TAG, "tapMngArtistsPgTglOnlyEventsOff");
    }

    @Override
    public void viewMngArtistsPgEdit(String eventTitle){

        if(DBG) Log.d(TAG, "viewMngArtistsPgEdit");
    }

    /**
     * The int i argument and eventTitle are both ignored.
     */
    @Override
    public void tapMngArtistsPgEditBtnRemove(String eventTitle, int i){

        if(DBG) Log.d(TAG, "tapMngArtistsPgEditBtnRemove");
    }

    /**
     * The settings page callbacks, including the scan toggles and rescans below, only log when DBG
     * is true and never call Parse.
     */
    @Override
    public void viewSettingsPg(String eventTitle){

        if(DBG) Log.d(TAG, "viewSettingsPg");
    }

    @Override
    public void tapSettingsPgNotOn(String eventTitle){

        if(DBG) Log.d(TAG, "tapSettingsPgNotOn");
    }

    @Override
    public void tapSettingsPgNotOff(String eventTitle){

        if(DBG) Log.d(TAG, "tapSettingsPgNotOff");
    }

    /**
     * The scan settings view and its Spotify and device options each write only their own DBG log.
     */
    @Override
    public void viewSettingsPgScan(String eventTitle){

        if(DBG) Log.d(TAG, "viewSettingsPgScan");
    }

    @Override
    public void tapSettingsPgScanSpotifyRescan(String eventTitle){

        if(DBG) Log.d(TAG, "tapSettingsPgScanSpotifyRescan");
    }

    @Override
    public void tapSettingsPgScanDeviceResan(String eventTitle){

        if(DBG) Log.d(TAG, "tapSettingsPgScanDeviceResan");
    }

    @Override
    public void tapSettingsPgScanSpotifyOn(String eventTitle){

        if(DBG) Log.d(TAG, "tapSettingsPgScanSpotifyOn");
    }

    @Override
    public void tapSettingsPgScanSpotifyOff(String eventTitle){

        if(DBG) Log.d(TAG, "tapSettingsPgScanSpotifyOff");
    }

    @Override
    public void tapSettingsPgScanDeviceOn(String eventTitle){

        if(DBG) Log.d(TAG, "tapSettingsPgScanDeviceOn");
    }

    @Override
    public void tapSettingsPgScanDeviceOff(String eventTitle){

        if(DBG) Log.d(TAG, "tapSettingsPgScanDeviceOff");
    }

    /**
     * This method and the three notification-tap callbacks after it have empty bodies. Their type,
     * ID and link arguments are not read.
     */
    @Override
    public void tapNotificationForEventDetail(String type, String eventId) {

    }

    @Override
    public void tapNotificationForArtistDetail(String type, String artistId) {

    }

    @Override
    public void tapNotificationForVenueDetail(String type, String venueId) {

    }

    @Override
    public void tapNotificationForZalneVanDeepLink(String link, String type) {

    }

    /**
     * The daydream start and stop callbacks do nothing.
     */
    @Override
    public void daydreamStarted(String eventTitle) {

    }

    @Override
    public void daydreamStopped(String eventTitle) {

    }

    /**
     * This tap and the two after it have empty bodies and produce no log.
     */
    @Override
    public void tapEventName(String eventTitle){

    }

    @Override
    public void tapEventVenue(String eventTitle){

    }

    @Override
    public void tapElsewhere(String eventTitle){

    }

    /**
     * isFavorite is ignored, so neither favouriting nor unfavouriting is recorded. The same holds
     * for favoriteVenue and favoriteEvent.
     */
    @Override
    public void favoriteArtist(String eventTitle, boolean isFavorite){

    }

    @Override
    public void favoriteVenue(String eventTitle, boolean isFavorite){

    }

    @Override
    public void favoriteEvent(String eventTitle, boolean isFavorite){

    }

    /**
     * This method has an empty body.
     */
    @Override
    public void tapGetStarted(String eventTitle){

    }

    /**
     * The location permission callbacks, through tapLocationPermissionGotIt, have empty bodies, so
     * permission choices are not tracked.
     */
    @Override
    public void tapLocationPermissionButton(String eventTitle){

    }

    @Override
    public void tapGrantLocationPermission(String eventTitle){

    }

    @Override
    public void tapDenyLocationPermission(String eventTitle){

    }

    @Override
    public void tapLocationPermissionGotIt(String eventTitle){

    }

    /**
     * The external storage permission callbacks behave the same way: they have empty bodies and
     * record nothing.
     */
    @Override
    public void tapExternalStoragePermissionButton(String eventTitle){

    }

    @Override
    public void tapGrantExternalStoragePermission(String eventTitle){

    }

    @Override
    public void tapDenyExternalStoragePermission(String eventTitle){

    }

    /**
     * This method has an empty body, like the other permission callbacks.
     */
    @Override
    public void tapExternalStoragePermissionGotIt(String eventTitle){

    }
}
