package com.zalnevan.music.android.common.analytics;

import android.app.Activity;
import android.app.Application;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;

/**
 * Each method mirrors an IScreenAnalytics method and takes a pageUri ahead of that method's own
 * arguments.
 */
public interface IScreenAnalyticsProvider {

    /**
     * None of these methods take a pageUri. onAppLaunch adds a channel ahead of the selection
     * counts that its app-side form receives.
     */
    public interface Lifecycle {

        /**
         * {@link IScreenAnalytics.Lifecycle#onApplicationCreate(android.app.Application)}
         * @param application
         */
        public void onApplicationCreate(Application application);

        /**
         * {@link IScreenAnalytics.Lifecycle#onMainActivityCreate(android.app.Activity)}
         * @param activity
         */
        public void onMainActivityCreate(Activity activity);

        /**
         * {@link IScreenAnalytics.Lifecycle#onAppLaunch(com.zalnevan.music.android.model.cache.IActiveUserProfile.UserSelectionCounts)}
         */
        public void onAppLaunch(String channel, IActiveUserProfile.UserSelectionCounts artistEventCount);

        /**
         * {@link IScreenAnalytics.Lifecycle#onMainActivityResume(android.app.Activity)}
         * @param activity
         */
        public void onMainActivityResume(Activity activity);
    }

    /**
     * cardPosNum keeps the 0-based numbering of IScreenAnalytics.ViewEvents.
     */
    interface ViewEvents{

        /**
         * {@link IScreenAnalytics.ViewEvents#viewEvents()}
         * @param pageUri
         */
        public void viewEvents(String pageUri);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedMyEvents()}
         */
        public void feedMyEvents(String pageUri);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedMyEventsCardPop(int)}
         * @param cardPosNum
         */
        public void feedMyEventsCardPop(String pageUri, int cardPosNum);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedMyArtists()}
         */
        public void feedMyArtists(String pageUri);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedMyArtistsCardPop(int)}
         * @param cardPosNum
         */
        public void feedMyArtistsCardPop(String pageUri, int cardPosNum);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedMyVenues()}
         */
        public void feedMyVenues(String pageUri);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedMyVenuesCardPop(int)}
         * @param cardPosNum
         */
        public void feedMyVenuesCardPop(String pageUri, int cardPosNum);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedYouMayLike()}
         */
        public void feedYouMayLike(String pageUri);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedYouMayLikeCardPop(int)}
         * @param cardPosNum
         */
        public void feedYouMayLikeCardPop(String pageUri, int cardPosNum);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedPopular()}
         */
        public void feedPopular(String pageUri);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedPopularCardPop(int)}
         * @param cardPosNum
         */
        public void feedPopularCardPop(String pageUri, int cardPosNum);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedAllEvents()}
         */
        public void feedAllEvents(String pageUri);

        /**
         * {@link IScreenAnalytics.ViewEvents#feedAllEventsCardPop(int)}
         * @param cardPosNum
         */
        public void feedAllEventsCardPop(String pageUri, int cardPosNum);

        /**
         * {@link IScreenAnalytics.ViewEvents#TapBtnLetsFindSome()}
         */
        public void TapBtnLetsFindSome(String pageUri);
    }

    /**
     * The app-side url may be null, and nothing here narrows that, so a null can reach
     * tapEventsCardTickets.
     */
    interface EventsCard{

        /**
         * {@link IScreenAnalytics.EventsCard#tapEventsCardStar()}
         * @param pageUri
         */
        public void tapEventsCardStar(String pageUri);

        /**
         * {@link IScreenAnalytics.EventsCard#tapEventsCardShare()}
         * @param pageUri
         */
        public void tapEventsCardShare(String pageUri);

        /**
         * {@link IScreenAnalytics.EventsCard#tapEventsCardTickets(String)}
         * @param pageUri
         * @param url The URL that triggered this event
         */
        public void tapEventsCardTickets(String pageUri, String url);

        /**
         * {@link IScreenAnalytics.EventsCard#tapEventsCardPlay()}
         * @param pageUri
         */
        public void tapEventsCardPlay(String pageUri);
    }

    /**
     * This method drops the tap prefix and takes a domain instead of the URL. The caller must
     * reduce the URL to its domain first.
     */
    interface EventsCardTickets{
        /**
         * {@link IScreenAnalytics.EventsCardTickets#tapEventsCardTicketsHttp(String)}
         * @param pageUri
         * @param domain
         */
        public void eventsCardTicketsHttp(String pageUri, String domain);
    }

    interface EventsFeedback{

        /**
         * {@link IScreenAnalytics.EventsFeedback#tapEventsFeedbackNo()}
         * @param pageUri
         */
        public void tapEventsFeedbackNo(String pageUri);

        /**
         * {@link IScreenAnalytics.EventsFeedback#tapEventsFeedbackYes()}
         * @param pageUri
         */
        public void tapEventsFeedbackYes(String pageUri);
    }

    /**
     * As on the card, the app-side url may be null when it reaches tapEventPgCardTickets.
     */
    interface EventPg{

        /**
         * {@link IScreenAnalytics.EventPg#viewEventPg()}
         * @param pageUri
         */
        public void viewEventPg(String pageUri);

        /**
         * {@link IScreenAnalytics.EventPg#tapEventPgIconStar()}
         * @param pageUri
         */
        public void tapEventPgIconStar(String pageUri);

        /**
         * {@link IScreenAnalytics.EventPg#tapEventPgIconShare()}
         * @param pageUri
         */
        public void tapEventPgIconShare(String pageUri);

        /**
         * {@link IScreenAnalytics.EventPg#tapEventPgCardTickets(String)}
         * @param pageUri
         * @param url The URL that triggered this event
         */
        public void tapEventPgCardTickets(String pageUri, String url);

        /**
         * {@link IScreenAnalytics.EventPg#tapEventPgCardVenueMap()}
         * @param pageUri
         */
        public void tapEventPgCardVenueMap(String pageUri);
    }

    interface MyEventsPg{

        /**
         * {@link IScreenAnalytics.MyEventsPg#viewMyEventsPg()}
         * @param pageUri
         */
        public void viewMyEventsPg(String pageUri);
    }

    /**
     * Has no form of IScreenAnalytics.ArtistPg#tapFavoriteArtist.
     */
    interface ArtistPg{

        /**
         * {@link IScreenAnalytics.ArtistPg#viewArtistPg()}
         * @param pageUri
         */
        public void viewArtistPg(String pageUri);

        /**
         * {@link IScreenAnalytics.ArtistPg#tapArtistPgCardAboutWik()}
         * @param pageUri
         */
        public void tapArtistPgCardAboutWik(String pageUri);

        /**
         * {@link IScreenAnalytics.ArtistPg#tapArtistPgCardAboutWeb()}
         * @param pageUri
         */
        public void tapArtistPgCardAboutWeb(String pageUri);

        /**
         * {@link IScreenAnalytics.ArtistPg#tapArtistPgCardAboutFb()}
         * @param pageUri
         */
        public void tapArtistPgCardAboutFb(String pageUri);

        /**
         * {@link IScreenAnalytics.ArtistPg#tapArtistPgCardAboutTwit()}
         * @param pageUri
         */
        public void tapArtistPgCardAboutTwit(String pageUri);
    }

    interface VenuePg{

        /**
         * {@link IScreenAnalytics.VenuePg#viewVenuePg()}
         * @param pageUri
         */
        public void viewVenuePg(String pageUri);

        /**
         * {@link IScreenAnalytics.VenuePg#tapVenuePgIconStar()}
         * @param pageUri
         */
        public void tapVenuePgIconStar(String pageUri);

        /**
         * {@link IScreenAnalytics.VenuePg#tapVenuePgBtnWebsite()}
         * @param pageUri
         */
        public void tapVenuePgBtnWebsite(String pageUri);

        /**
         * {@link IScreenAnalytics.VenuePg#tapVenuePgBtnCall()}
         * @param pageUri
         */
        public void tapVenuePgBtnCall(String pageUri);
    }

    interface NotPg{

        /**
         * {@link IScreenAnalytics.NotPg#viewNotPg()}
         * @param pageUri
         */
        public void viewNotPg(String pageUri);

        /**
         * {@link IScreenAnalytics.NotPg#tapNotPgMenuNotOn()}
         * @param pageUri
         */
        public void tapNotPgMenuNotOn(String pageUri);

        /**
         * {@link IScreenAnalytics.NotPg#tapNotPgMenuNotOff()}
         * @param pageUri
         */
        public void tapNotPgMenuNotOff(String pageUri);

        /**
         * {@link IScreenAnalytics.NotPg#tapNotPgCardUpcEvnt()}
         * @param pageUri
         */
        public void tapNotPgCardUpcEvnt(String pageUri);

        /**
         * {@link IScreenAnalytics.NotPg#tapNotPgCardNewEvnt()}
         * @param pageUri
         */
        public void tapNotPgCardNewEvnt(String pageUri);

        /**
         * {@link IScreenAnalytics.NotPg#tapNotPgCardRemoveEvnt()}
         * @param pageUri
         */
        public void tapNotPgCardRemoveEvnt(String pageUri);

        /**
         * {@link IScreenAnalytics.NotPg#tapNotPgCardZalneVanDeepLink()}
         * @param pageUri
         */
        public void tapNotPgCardZalneVanDeepLink(String pageUri);
    }

    interface LocPg{

        /**
         * {@link IScreenAnalytics.LocPg#viewLocPg()}
         * @param pageUri
         */
        public void viewLocPg(String pageUri);

        /**
         * {@link IScreenAnalytics.LocPg#viewLocPgSearch()}
         * @param pageUri
         */
        public void viewLocPgSearch(String pageUri);

        /**
         * {@link IScreenAnalytics.LocPg#tapLocPgSearchUseCurrent()}
         * @param pageUri
         */
        public void tapLocPgSearchUseCurrent(String pageUri);

        /**
         * {@link IScreenAnalytics.LocPg#viewLocPgMenu()}
         * @param pageUri
         */
        public void viewLocPgMenu(String pageUri);

        /**
         * {@link IScreenAnalytics.LocPg#tapLocPgMenuBtnAddLoc()}
         * @param pageUri
         */
        public void tapLocPgMenuBtnAddLoc(String pageUri);

        /**
         * {@link IScreenAnalytics.LocPg#tapLocPgMenuListAddLoc}
         * @param pageUri
         */
        public void tapLocPgMenuListAddLoc(String pageUri);

        /**
         * {@link IScreenAnalytics.LocPg#locPgMenuBtnSearch()}
         * @param pageUri
         */
        public void locPgMenuBtnSearch(String pageUri);

        /**
         * {@link IScreenAnalytics.LocPg#tapLocPgPan()}
         * @param pageUri
         */
        public void tapLocPgPan(String pageUri);

        /**
         * {@link IScreenAnalytics.LocPg#tapLocPgRadius()}
         * @param pageUri
         */
        public void tapLocPgRadius(String pageUri);
    }

    interface Search{
        /**
         * {@link IScreenAnalytics.Search#viewSearch()}
         * @param pageUri
         */
        public void viewSearch(String pageUri);

        /**
         * {@link IScreenAnalytics.Search#viewSearchArtists()}
         */
        public void viewSearchArtists(String pageUri);

        /**
         * {@link IScreenAnalytics.Search#viewSearchEvents()}
         * @param pageUri
         */
        public void viewSearchEvents(String pageUri);

        /**
         * {@link IScreenAnalytics.Search#viewSearchVenues()}
         * @param pageUri
         */
        public void viewSearchVenues(String pageUri);
    }

    interface VenuesPg{

        /**
         * {@link IScreenAnalytics.VenuesPg#viewVenues()}
         * @param pageUri
         */
        public void viewVenues(String pageUri);

        /**
         * {@link IScreenAnalytics.VenuesPg#tapVenuesToglLikedOff()}
         * @param pageUri
         */
        public void tapVenuesToglLikedOff(String pageUri);

        /**
         * {@link IScreenAnalytics.VenuesPg#tapVenuesToglLikedOn()}
         * @param pageUri
         */
        public void tapVenuesToglLikedOn(String pageUri);

        /**
         * {@link IScreenAnalytics.VenuesPg#viewVenuesFeedAlphabetical()}
         * @param pageUri
         */
        public void viewVenuesFeedAlphabetical(String pageUri);

        /**
         * {@link IScreenAnalytics.VenuesPg#tapVenuesCarat()}
         * @param pageUri
         */
        public void tapVenuesCarat(String pageUri);

        /**
         * {@link IScreenAnalytics.VenuesPg#viewVenuesFeedDistance()}
         * @param pageUri
         */
        public void viewVenuesFeedDistance(String pageUri);

        /**
         * {@link IScreenAnalytics.VenuesPg#tapEventsCaret()}
         * @param pageUri
         */
        public void tapEventsCaret(String pageUri);
    }

    interface UpcVenuePg{

        /**
         * {@link IScreenAnalytics.UpcVenuePg#viewUpcVenuePg()}
         * @param pageUri
         */
        public void viewUpcVenuePg(String pageUri);

        /**
         * {@link IScreenAnalytics.UpcVenuePg#tapUpcVenuePgMenuFavorite()}
         * @param pageUri
         */
        public void tapUpcVenuePgMenuFavorite(String pageUri);

        /**
         * {@link IScreenAnalytics.UpcVenuePg#tapUpcVenuePgMenuVenuePg()}
         * @param pageUri
         */
        public void tapUpcVenuePgMenuVenuePg(String pageUri);
    }

    interface UpcArtistPg{

        /**
         * {@link IScreenAnalytics.UpcArtistPg#viewUpcArtistPg()}
         * @param pageUri
         */
        public void viewUpcArtistPg(String pageUri);

        /**
         * {@link IScreenAnalytics.UpcArtistPg#tapUpcArtistPgMenuFavorite()}
         * @param pageUri
         */
        public void tapUpcArtistPgMenuFavorite(String pageUri);

        /**
         * {@link IScreenAnalytics.UpcArtistPg#tapUpcArtistPgMenuVenuePg()}
         * @param pageUri
         */
        public void tapUpcArtistPgMenuVenuePg(String pageUri);
    }

    interface MusicScanning{
        /**
         * {@link IScreenAnalytics.MusicScanning#viewScanExit()}
         * @param pageUri
         */
        public void viewScanExit(String pageUri);

        /**
         * {@link IScreenAnalytics.MusicScanning#viewScanFailed()}
         * @param pageUri
         */
        public void viewScanFailed(String pageUri);

        /**
         * {@link IScreenAnalytics.MusicScanning#viewScanNoArtistsFound()}
         * @param pageUri
         */
        public void viewScanNoArtistsFound(String pageUri);

        /**
         * {@link IScreenAnalytics.MusicScanning#viewScanArtistsFound()}
         * @param pageUri
         */
        public void viewScanArtistsFound(String pageUri);

        /**
         * {@link IScreenAnalytics.MusicScanning#viewScanEventsMatched()}
         * @param pageUri
         */
        public void viewScanEventsMatched(String pageUri);

        /**
         * {@link IScreenAnalytics.MusicScanning#tapScanSpotify()}
         * @param pageUri
         */
        public void tapScanSpotify(String pageUri);

        /**
         * {@link IScreenAnalytics.MusicScanning#viewScanSpotifyDropout()}
         * @param pageUri
         */
        public void viewScanSpotifyDropout(String pageUri);

        /**
         * Call when startup screen says failed.
         */
        public void viewScanSpotifyFailed(String pageUri);

        /**
         * Call when startup screen says no artists found.
         */
        public void viewScanSpotifyNoArtistsFound(String pageUri);

        /**
         * Call when startup screen says find artists.
         */
        public void viewScanSpotifyLogin(String pageUri);

        /**
         * Call when startup screen says skip artists.
         */
        public void viewScanSpotifySkip(String pageUri);

        /**
         * Call when startup screen says artists found.
         */
        public void viewScanSpotifyArtistsFound(String pageUri);

        /**
         * Call when startup screen says events matched.
         */
        public void viewScanSpotifyEventsMatched(String pageUri);
    }

    /**
     * The parameter is named pageUrl here, but it holds the same first position that pageUri holds
     * everywhere else.
     */
    interface SettingsPgScan{
        public void viewSettingsPgScan(String pageUrl);
        public void tapSettingsPgScanDeviceOn(String pageUrl);
        public void tapSettingsPgScanDeviceOff(String pageUrl);
        public void tapSettingsPgScanSpotifyOn(String pageUrl);
        public void tapSettingsPgScanSpotifyOff(String pageUrl);
        public void tapSettingsPgScanDeviceResan(String pageUrl);
        public void tapSettingsPgScanSpotifyRescan(String pageUrl);
    }

    interface SettingsPg {

        /**
         * {@link IScreenAnalytics.SettingsPg#viewSettingsPg()}
         * @param pageUri
         */
        public void viewSettingsPg(String pageUri);

        /**
         * {@link IScreenAnalytics.SettingsPg#tapSettingsPgNotOn()}
         * @param pageUri
         */
        public void tapSettingsPgNotOn(String pageUri);

        /**
         * {@link IScreenAnalytics.SettingsPg#tapSettingsPgNotOff()}
         * @param pageUri
         */
        public void tapSettingsPgNotOff(String pageUri);

    }

    interface AddArtistsPg{

        /**
         * {@link IScreenAnalytics.AddArtistsPg#viewAddArtistsPg()}
         * @param pageUri
         */
        public void viewAddArtistsPg(String pageUri);

        /**
         * {@link IScreenAnalytics.AddArtistsPg#addArtist()}
         * @param pageUri
         */
        public void addArtist(String pageUri);
    }

    /**
     * position stays 0-based, as on the app side.
     */
    interface MngArtistsPgEdit {

        /**
         * {@link IScreenAnalytics.MngArtistsPgEdit#viewMngArtistsPgEdit()}
         * @param pageUri
         */
        public void viewMngArtistsPgEdit(String pageUri);

        /**
         * {@link IScreenAnalytics.MngArtistsPgEdit#tapMngArtistsPgEditBtnRemove(int)}
         * @param pageUri
         * @param position The card item's 0-based index position number in the list
         */
        public void tapMngArtistsPgEditBtnRemove(String pageUri, int position);
    }

    interface MngArtistsPg {

        /**
         * {@link IScreenAnalytics.MngArtistsPg#viewMngArtistsPg()}
         * @param pageUri
         */
        public void viewMngArtistsPg(String pageUri);

        /**
         * {@link IScreenAnalytics.MngArtistsPg#tapMngArtistsPgTglOnlyEventsOn()}
         * @param pageUri
         */
        public void tapMngArtistsPgTglOnlyEventsOn(String pageUri);

        /**
         * {@link IScreenAnalytics.MngArtistsPg#tapMngArtistsPgTglOnlyEventsOff()}
         * @param pageUri
         */
        public void tapMngArtistsPgTglOnlyEventsOff(String pageUri);
    }

    interface DrawerLoc {

        /**
         * {@link IScreenAnalytics.DrawerLoc#viewDrawerLoc()}
         * @param pageUri
         */
        public void viewDrawerLoc(String pageUri);

        /**
         * {@link IScreenAnalytics.DrawerLoc#tapDrawerLocAdd()}
         * @param pageUri
         */
        public void tapDrawerLocAdd(String pageUri);

        /**
         * {@link IScreenAnalytics.DrawerLoc#tapDrawerLocChange()}
         * @param pageUri
         */
        public void tapDrawerLocChange(String pageUri);

        /**
         * {@link IScreenAnalytics.DrawerLoc#tapDrawerLocUseCurrent()}
         * @param pageUri
         */
        public void tapDrawerLocUseCurrent(String pageUri);
    }

    interface Drawer {

        /**
         * {@link IScreenAnalytics.Drawer#viewDrawer()}
         * @param pageUri
         */
        public void viewDrawer(String pageUri);

        /**
         * {@link IScreenAnalytics.Drawer#tapDrawerEvents()}
         * @param pageUri
         */
        public void tapDrawerEvents(String pageUri);

        /**
         * {@link IScreenAnalytics.Drawer#tapDrawerVenues()}
         * @param pageUri
         */
        public void tapDrawerVenues(String pageUri);

        /**
         * {@link IScreenAnalytics.Drawer#tapDrawerFeedback()}
         * @param pageUri
         */
        public void tapDrawerFeedback(String pageUri);
    }

    interface EventsCardShare {

        /**
         * {@link IScreenAnalytics.EventsCardShare#viewShareLink()}
         * @param pageUri
         */
        public void viewShareLink(String pageUri);

        /**
         * {@link IScreenAnalytics.EventsCardShare#viewShareSMS()}
         * @param pageUri
         */
        public void viewShareSMS(String pageUri);

        /**
         * {@link IScreenAnalytics.EventsCardShare#viewShareEmail()}
         * @param pageUri
         */
        public void viewShareEmail(String pageUri);

        /**
         * {@link IScreenAnalytics.EventsCardShare#viewShareFacebook()}
         * @param pageUri
         */
        public void viewShareFacebook(String pageUri);

        /**
         * {@link IScreenAnalytics.EventsCardShare#viewShareTwitter()}
         * @param pageUri
         */
        public void viewShareTwitter(String pageUri);
    }

    /**
     * isFavorite carries the same new-state flag as the app-side favorite parameter: true when
     * favorited, false when unfavorited.
     */
    interface Favoriting {

        public void favoriteEvent(String pageUri, boolean isFavorite);

        public void favoriteArtist(String pageUri, boolean isFavorite);

        public void favoriteVenue(String pageUri, boolean isFavorite);
    }

    /**
     * deepLink is a string where the app side passes a NotificationIntentSource, so the caller
     * converts the source before calling.
     */
    interface AndroidNotifications {

        public void tapNotificationForArtistDetail(String pageUri, String deepLink);

        public void tapNotificationForVenueDetail(String pageUri, String deepLink);

        public void tapNotificationForEventDetail(String pageUri, String deepLink);

        public void tapNotificationForZalneVanDeepLink(String pageUri, String deepLink);
    }

    interface Daydream{

        /**
         * {@link IScreenAnalytics.Daydream#daydreamStarted()}
         * @param pageUri
         */
        public void daydreamStarted(String pageUri);

        /**
         * {@link IScreenAnalytics.Daydream#daydreamStopped()}
         * @param pageUri
         */
        public void daydreamStopped(String pageUri);

        /**
         * {@link IScreenAnalytics.Daydream#tapElsewhere()}
         * @param pageUri
         */
        public void tapElsewhere(String pageUri);

        /**
         * {@link IScreenAnalytics.Daydream#tapEventName()}
         * @param pageUri
         */
        public void tapEventName(String pageUri);

        /**
         * {@link IScreenAnalytics.Daydream#tapEventVenue()}
         * @param pageUri
         */
        public void tapEventVenue(String pageUri);
    }

    interface Permissions {

        public void tapGetStarted(String pageUri);

        public void tapLocationPermissionButton(String pageUri);

        public void tapExternalStoragePermissionButton(String pageUri);

        public void tapGrantLocationPermission(String pageUri);

        /**
         * Unlike IScreenAnalytics.Permissions, this takes no checkbox flag, so that state is not
         * passed on.
         */
        public void tapDenyLocationPermission(String pageUri);

        public void tapExternalStoragePermissionGotIt(String pageUri);

        public void tapGrantExternalStoragePermission(String pageUri);

        /**
         * Like the location form, this takes no checkbox flag.
         */
        public void tapDenyExternalStoragePermission(String pageUri);

        public void tapLocationPermissionGotIt(String pageUri);


    }
}
