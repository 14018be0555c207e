package com.zalnevan.music.android.common.analytics;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.Nullable;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.activities.AbsActivity;

/**
 * Base interface for analytics that hold the events for a specific group or feature
 * of this app. These individually-defined groupings are then combined for the full set
 * of analytic events of this app.
 *
 * @see IAnalytics
 */
public interface IScreenAnalytics {

    /**
     * These are parameter keys attached to analytics events. Changing a value renames the key in
     * reported data, so reports from before and after the change would no longer line up.
     */
    public static final String ARTIST_COUNT_PARAM = "artistCount";
    public static final String EVENT_COUNT = "eventCount";
    public static final String USER_SEL_ALL_LOCATIONS = "allLocs";
    public static final String USER_SEL_NOTIFIABLE_LOCATIONS = "notiLocs";
    public static final String USER_SEL_EVENTS = "favEvents";
    public static final String USER_SEL_ARTISTS = "favArtists";
    public static final String DOMAIN = "domain";
    public static final String NOTIFICATION_FROM = "from";

    /**
     * onApplicationCreate initializes the analytics provider, so it has to come before the other
     * hooks here report anything.
     */
    interface Lifecycle {

        /**
         * Call this when the app is launched after being closed
         * @param artistEventCount the number of artists and events the user has
         */
        public void onAppLaunch(IActiveUserProfile.UserSelectionCounts artistEventCount);

        /**
         * Call this during app launch to initialize the analytics provider
         * @param application
         */
        public void onApplicationCreate(Application application);

        /**
         * Call this when an activity is being created
         * @param activity
         */
        public void onMainActivityCreate(Activity activity);

        /**
         * Call this when an activity is being resumed
         * @param activity
         */
        public void onMainActivityResume(Activity activity);
    }

    /**
     * These are events from the daydream screen. tapElsewhere covers every tap that does not land
     * on the event name or the venue, so the three tap methods together count each tap once.
     */
    interface Daydream{

        /**
         * Call this when the daydream is started by the user
         */
        public void daydreamStarted();

        /**
         * Call this when the daydream is stopped by the user
         */
        public void daydreamStopped();

        /**
         * Call this when the user taps anywhere other than the event name or venue
         */
        public void tapElsewhere();

        /**
         * Call this when the user taps on the event name
         */
        public void tapEventName();

        /**
         * Call this when the user taps on the event's venue
         */
        public void tapEventVenue();
    }
    /**
     * Each feed has a paired *CardPop method. cardPosNum is 0-based: the first card reports 0 and
     * the fifth reports 4.
     */
    interface ViewEvents{

        /**
         * Call this from view events screen.
         */
        public void viewEvents();

        /**
         * Call this from view events screen when it has data for user
         * that is based on their location and favorites (artist, venue, or
         * concert).
         */
        public void feedMyEvents();

        /**
         * Call this from feed my events screen
         * @param cardPosNum The card item's 0-based index position number in the list
         */
        public void feedMyEventsCardPop(int cardPosNum);

        /**
         * Call this from view events screen when it has data for user
         * based on their selected favorite artists
         */
        public void feedMyArtists();

        /**
         * Call this from feed my artists screen
         * @param cardPosNum The card item's 0-based index position number in the list
         */
        public void feedMyArtistsCardPop(int cardPosNum);

        /**
         * Call this from view events screen when it has data for user
         * based on their location and selected favorite venues
         */
        public void feedMyVenues();

        /**
         * Call this from feed my venues screen
         * @param cardPosNum The card item's 0-based index position number in the list
         */
        public void feedMyVenuesCardPop(int cardPosNum);

        /**
         * Call this from view events screen when it has data for user
         * based on their selected favorite artists and venues
         */
        public void feedYouMayLike();

        /**
         * Call this from view you may like screen
         * @param cardPosNum The card item's 0-based index position number in the list
         */
        public void feedYouMayLikeCardPop(int cardPosNum);

        /**
         * Call this from view events screen when it has data for popular
         * places to go (different venues for a certain location at a
         * specific time).
         */
        public void feedPopular();

        /**
         * Call this from feed popular screen
         * @param cardPosNum The card item's 0-based index position number in the list
         */
        public void feedPopularCardPop(int cardPosNum);

        /**
         * Call this from view events screen when it has data for
         * all events for location.
         */
        public void feedAllEvents();

        /**
         * Call this from feed all events screen
         * @param cardPosNum The card item's 0-based index position number in the list
         */
        public void feedAllEventsCardPop(int cardPosNum);

        /**
         * Call this from view events when there are no more cards after
         * the last card and the user taps on the Let's Find Some button.
         */
        public void TapBtnLetsFindSome();
    }

    /**
     * The url of tapEventsCardTickets may be null, so implementations must not assume a link is
     * present.
     */
    interface EventsCard{

        /**
         * Call when user taps star icon to
         * favorite the event.
         */
        public void tapEventsCardStar();

        /**
         * Call when user taps share icon.
         */
        public void tapEventsCardShare();

        /**
         * Call when user taps tickets button.
         * @param url The URL that triggered this event
         */
        public void tapEventsCardTickets(@Nullable String url);

        /**
         * Call when user taps play icon.
         */
        public void tapEventsCardPlay();
    }

    /**
     * This is never fired alone. Each call comes with a tapEventsCardTickets call for the same
     * tap, so the counts of the two should match.
     */
    interface EventsCardTickets{
        /**
         * Call with the domain from the tickets button when user taps tickets button.
         * This event is not logged by itself, it will always accompany {@link EventsCard#tapEventsCardTickets(String)}.
         * @param url The URL that triggered this event
         */
        public void tapEventsCardTicketsHttp(@Nullable String url);
    }

    interface EventsFeedback{

        /**
         * Call when user taps the "No" button.
         */
        public void tapEventsFeedbackNo();

        /**
         * Call when user taps the "Yes" button.
         */
        public void tapEventsFeedbackYes();
    }

    /**
     * tapEventPgCardTickets takes a nullable URL, just like the card version.
     */
    interface EventPg{

        /**
         * Call when event page is viewed.
         */
        public void viewEventPg();

        /**
         * Call when the user taps on the event icon's star
         * to favorite the event.
         */
        public void tapEventPgIconStar();

        /**
         * Call when the user taps on the event icon's
         * share button.
         */
        public void tapEventPgIconShare();

        /**
         * Call when the user taps on the play button in the tickets card.
         * @param url The URL that triggered this event
         */
        public void tapEventPgCardTickets(@Nullable String url);

        /**
         * Call when the user taps on the venue map button
         * in the tickets card.
         */
        public void tapEventPgCardVenueMap();
    }

    interface MyEventsPg{

        /**
         * Call when user taps on MYEVENTS button of the
         * navigation drawer.
         */
        public void viewMyEventsPg();
    }

    /**
     * tapFavoriteArtist has no counterpart in IScreenAnalyticsProvider.ArtistPg.
     */
    interface ArtistPg{

        /**
         * Call when artist page is viewed.
         */
        public void viewArtistPg();

        /**
         * Call when the user taps on the star in the upper right
         * of the artist page card to favorite an artist.
         */
        public void tapFavoriteArtist();

        /**
         * Call when the user taps on the wikipedia link on the
         * artist page.
         */
        public void tapArtistPgCardAboutWik();

        /**
         * Call when the user taps on the website link on the
         * artist page.
         */
        public void tapArtistPgCardAboutWeb();

        /**
         * Call when the user taps on the facebook link on the
         * artist page.
         */
        public void tapArtistPgCardAboutFb();

        /**
         * Call when the user taps on the Twitter link on the
         * artist page.
         */
        public void tapArtistPgCardAboutTwit();
    }

    interface VenuePg{

        /**
         * Call when venue page is viewed.
         */
        public void viewVenuePg();

        /**
         * Call when the user taps on the star in the upper right
         * of the venue page to favorite a venue.
         */
        public void tapVenuePgIconStar();

        /**
         * Call when the user taps on the website button in the
         * venue page card.
         */
        public void tapVenuePgBtnWebsite();

        /**
         * Call when the user taps on the call button in the
         * venue page card.
         */
        public void tapVenuePgBtnCall();
    }

    interface NotPg{

        /**
         * Call when notifications page is viewed.
         */
        public void viewNotPg();

        /**
         * Call when user taps on the Notifications button of the
         * navigation drawer.
         */
        public void tapNotPgMenuNotOn();

        /**
         * Call when user taps Notifications "Off" button.
         */
        public void tapNotPgMenuNotOff();

        /**
         * Call when user taps hightlighted event for a card.
         * With Music, only one event can be highlighted at a time.
         */
        public void tapNotPgCardUpcEvnt();

        /**
         * Call when user taps a different event for a card.
         * This call is useful for tracking how often the event
         * a user is notified for changes.
         */
        public void tapNotPgCardNewEvnt();

        /**
         * Call when user taps remove event menu link for a card.
         */
        public void tapNotPgCardRemoveEvnt();

        /**
         * Call when user taps a ZalneVan deeplink link from a card.
         */
        public void tapNotPgCardZalneVanDeepLink();
    }

    interface LocPg{

        /**
         * Call when location page is viewed.
         */
        public void viewLocPg();

        /**
         * Call when location page search is viewed.
         */
        public void viewLocPgSearch();

        /**
         * Call when on location page, user taps use current location.
         */
        public void tapLocPgSearchUseCurrent();

        /**
         * Call when location page menu is viewed.
         */
        public void viewLocPgMenu();

        /**
         * Call when user taps on the (+) plus button in
         * the location page menu.
         */
        public void tapLocPgMenuBtnAddLoc();

        /**
         * Call when user taps on the "Add Location" link
         * in a list.
         */
        public void tapLocPgMenuListAddLoc();

        /**
         * Call when user taps search button from location pg menu view
         */
        public void locPgMenuBtnSearch();

        /**
         * Call when user taps location box from location pg menu view.
         * This event is used because tap action from inside the box also
         * effects map pan and zoom action.
         */
        public void tapLocPgPan();

        /**
         * Call when user taps radius button from location pg view.
         */
        public void tapLocPgRadius();

    }

    interface Search{

        /**
         * Call when search is viewed.
         */
        public void viewSearch();

        /**
         * Call when search artists is viewed.
         */
        public void viewSearchArtists();

        /**
         * Call when search events is viewed.
         */
        public void viewSearchEvents();

        /**
         * Call when search venues is viewed.
         */
        public void viewSearchVenues();
    }

    interface VenuesPg{

        /**
         * Call when view venues is viewed.
         */
        public void viewVenues();

        /**
         * Call when user taps the like toggle at the top of venues feed.
         */
        public void tapVenuesToglLikedOff();

        /**
         * Call when user taps the like toggle at the top of venues feed.
         */
        public void tapVenuesToglLikedOn();

        /**
         * Call when view venues feed alphabetical is viewed.
         */
        public void viewVenuesFeedAlphabetical();

        /**
         * Call when user taps carat to top of page.
         */
        public void tapVenuesCarat();

        /**
         * Call when view venues feed by distance is viewed.
         */
        public void viewVenuesFeedDistance();

        /**
         * Call when user taps carat to next view.
         */
        public void tapEventsCaret();
    }

    interface UpcVenuePg{

        /**
         * Call when venue page is viewed from navigation drawer
         * of the upcoming screen.
         */
        public void viewUpcVenuePg();

        /**
         * Call when user taps a favorite from the upc venue pg.
         */
        public void tapUpcVenuePgMenuFavorite();

        /**
         * Call from upc venue pg menu to navigate user to upc venue pg.
         */
        public void tapUpcVenuePgMenuVenuePg();

    }

    interface UpcArtistPg{

        /**
         * Call when artist page is viewed from navigation drawer
         * of the upcoming screen.
         */
        public void viewUpcArtistPg();

        /**
         * Call when user taps a favorite from the upc artist pg
         */
        public void tapUpcArtistPgMenuFavorite();

        /**
         * Call from upc artist pg menu to navigate user to upc venue pg.
         */
        public void tapUpcArtistPgMenuVenuePg();
    }

    /**
     * Methods with Spotify in their name report the startup screen. The others report the device
     * scanning screen, so the two flows are counted separately.
     */
    interface MusicScanning{
        /**
         * Call when scanning device screen is opened.
         */
        public void viewScanExit();

        /**
         * Call when scanning device screen says failed.
         */
        public void viewScanFailed();

        /**
         * Call when scanning device screen says no artists found.
         */
        public void viewScanNoArtistsFound();

        /**
         * Call when scanning device screen says artists found.
         */
        public void viewScanArtistsFound();

        /**
         * Call when scanning device screen says events found.
         */
        public void viewScanEventsMatched();

        /**
         * Call when user taps login for scanning.
         */
        public void tapScanSpotify();

        /**
         * Call when user taps skip scan.
         */
        public void viewScanSpotifyDropout();

        /**
         * Call when startup screen says failed.
         */
        public void viewScanSpotifyFailed();

        /**
         * Call when startup screen says no artists found.
         */
        public void viewScanSpotifyNoArtistsFound();

        /**
         * Call when startup screen says find artists.
         */
        public void viewScanSpotifyLogin();

        /**
         * Call when startup screen says skip artists.
         */
        public void viewScanSpotifySkip();

        /**
         * Call when startup screen says artists found.
         */
        public void viewScanSpotifyArtistsFound();

        /**
         * Call when startup screen says events matched.
         */
        public void viewScanSpotifyEventsMatched();
    }

    /**
     * The device and Spotify sources each have On, Off and rescan taps. The device rescan method
     * is named tapSettingsPgScanDeviceResan, and implementations must match that exact name.
     */
    interface SettingsPgScan {

        public void viewSettingsPgScan();

        public void tapSettingsPgScanDeviceOn();

        public void tapSettingsPgScanDeviceOff();

        public void tapSettingsPgScanSpotifyOn();

        public void tapSettingsPgScanSpotifyOff();

        public void tapSettingsPgScanDeviceResan();

        public void tapSettingsPgScanSpotifyRescan();
    }

    interface SettingsPg {

        /**
         * Call when view settings is viewed.
         */
        public void viewSettingsPg();

        /**
         * Call when user taps on the Notifications "On" button.
         */
        public void tapSettingsPgNotOn();

        /**
         * Call when user taps on the Notifications "Off" button.
         */
        public void tapSettingsPgNotOff();

    }

    interface AddArtistsPg{

        /**
         * Call when view add artists screen is used.
         */
        public void viewAddArtistsPg();

        /**
         * Call when user adds an artist from the navigation drawer
         * of the favorite artists screen or add artists screen.
         */
        public void addArtist();

    }

    /**
     * position is 0-based, like the cardPosNum values of the feeds.
     */
    interface MngArtistsPgEdit {

        /**
         * Call when when user views manage artists-edit page.
         */
        public void viewMngArtistsPgEdit();

        /**
         * Call when when user removes an artist from their favorites
         * from the manage artists-edit screen.
         * 0-based index position of the card the action was performed on.
         */
        public void tapMngArtistsPgEditBtnRemove(int position);
    }

    interface MngArtistsPg {

        /**
         * Call when when user views manage artists page.
         */
        public void viewMngArtistsPg();

        /**
         * Call when when user's only events setting
         * is turned on.
         */
        public void tapMngArtistsPgTglOnlyEventsOn();

        /**
         * Call when when user's only events setting
         * is turned off.
         */
        public void tapMngArtistsPgTglOnlyEventsOff();
    }

    interface DrawerLoc {

        /**
         * Call when when user views location list of drawer.
         */
        public void viewDrawerLoc();

        /**
         * Call when when user taps on the add location
         * button of the drawer location view.
         */
        public void tapDrawerLocAdd();

        /**
         * Call when when user taps on the change button
         * of the drawer location view.
         */
        public void tapDrawerLocChange();

        /**
         * Call when when user taps on the "use current
         * location" link of the location views.
         */
        public void tapDrawerLocUseCurrent();
    }

    interface Drawer {

        /**
         * Call when when user views the navigation drawer.
         */
        public void viewDrawer();

        /**
         * Call when when user taps events from the navigation drawer,
         * which opens view events with the all events filter list.
         */
        public void tapDrawerEvents();

        /**
         * Call when when user taps venues from the navigation drawer,
         * which opens view events with the venues filter list.
         */
        public void tapDrawerVenues();

        /**
         * Call when when user taps feedback from the navigation drawer,
         * which opens an email for feedback.
         */
        public void tapDrawerFeedback();
    }

    /**
     * The source tells which notification opened the screen. The provider forms take a deepLink
     * string in its place.
     */
    interface AndroidNotifications {

        public void tapNotificationForArtistDetail(AbsActivity.NotificationIntentSource source);

        public void tapNotificationForVenueDetail(AbsActivity.NotificationIntentSource source);

        public void tapNotificationForEventDetail(AbsActivity.NotificationIntentSource source);

        public void tapNotificationForZalneVanDeepLink(AbsActivity.NotificationIntentSource source);
    }

    interface EventsCardShare {

        /**
         * Call when when user taps on an event's sharing option and
         * selects the share link option.
         */
        public void viewShareLink();

        /**
         * Call when when user taps on an event's sharing option and
         * selects the share SMS option.
         */
        public void viewShareSMS();

        /**
         * Call when when user taps on an event's sharing option and
         * selects the share Email option.
         */
        public void viewShareEmail();

        /**
         * Call when when user taps on an event's sharing option and
         * selects the share Facebook option.
         */
        public void viewShareFacebook();

        /**
         * Call when when user taps on an event's sharing option and
         * selects the share Twitter option.
         */
        public void viewShareTwitter();
    }

    /**
     * The flag is the new state: true when the item was favorited and false when it was
     * unfavorited. One method covers both directions.
     */
    interface Favoriting {

        public void favoriteEvent(boolean favorite);

        public void favoriteArtist(boolean favorite);

        public void favoriteVenue(boolean favorite);
    }

    interface Permissions {

        public void tapGetStarted();

        public void tapLocationPermissionButton();

        public void tapExternalStoragePermissionButton();

        public void tapGrantLocationPermission();

        /**
         * isCheckBoxChecked records the state of the checkbox shown with the deny action. The
         * provider form of this method does not take it.
         */
        public void tapDenyLocationPermission(boolean isCheckBoxChecked);

        public void tapExternalStoragePermissionGotIt();

        public void tapGrantExternalStoragePermission();

        /**
         * Carries the same checkbox flag as tapDenyLocationPermission, and the provider form
         * likewise drops it.
         */
        public void tapDenyExternalStoragePermission(boolean isCheckBoxChecked);

        public void tapLocationPermissionGotIt();
    }
}
