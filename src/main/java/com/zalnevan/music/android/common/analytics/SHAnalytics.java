/*
 * Fans each analytics event out to a fixed list of IAnalyticsProvider instances supplied at
 * construction, so a caller reports an event once through IAnalytics and each registered provider
 * gets its own call. Nearly every method loops over mAnalyticsProviders in list order and calls
 * the provider method of matching purpose with a constant event-name string; some also pass a
 * payload such as a card count, a ticket domain, a notification source or a favorited flag. The
 * provider list is set once in the constructor and is the only state the methods share. Two static
 * helpers turn a user's selection counts into parameter maps that a provider can attach to an
 * event.
 */
package com.zalnevan.music.android.common.analytics;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.Nullable;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.activities.AbsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHAnalytics implements IAnalytics {

  /**
   * Providers in the order given to the constructor. Every dispatch loop walks this list front to
   * back, so earlier providers see each event first, and an exception thrown by one provider ends
   * the loop before the later providers are called for that event.
   */
  private final List<IAnalyticsProvider> mAnalyticsProviders;

  /**
   * Copies the varargs array into a new ArrayList before wrapping it, so later writes to the
   * caller's array do not change the providers, and the unmodifiable wrapper rejects adds or
   * removals through the field. Passing no providers gives an empty list, and then every event
   * method returns without doing anything. Passing an explicit null array makes Arrays.asList
   * throw a NullPointerException here.
   */
  public SHAnalytics(IAnalyticsProvider... providers) {
    mAnalyticsProviders = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(providers)));
  }

  /**
   * The three lifecycle hooks differ from the event methods: they pass the Android Application or
   * Activity straight through and supply no event-name string, leaving any setup or session
   * handling to each provider.
   */
  @Override
  public void onApplicationCreate(Application application) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.onApplicationCreate(application);
    }
  }

  @Override
  public void onMainActivityCreate(Activity activity) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.onMainActivityCreate(activity);
    }
  }

  @Override
  public void onMainActivityResume(Activity activity) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.onMainActivityResume(activity);
    }
  }

  /**
   * The event name is fixed here and the selection counts object is passed to each provider as is,
   * not converted. The static getParamMap helpers below can turn it into a key/value map.
   */
  @Override
  public void onAppLaunch(IActiveUserProfile.UserSelectionCounts userSelectionCounts) {

    for (IAnalyticsProvider provider : mAnalyticsProviders) {

      provider.onAppLaunch("splash_stop_fav_status", userSelectionCounts);
    }
  }

  /**
   * Produces one entry per count, keyed favArtists, favEvents, notiLocs and allLocs, with boxed
   * Integer values. For example, counts of 3 favorite artists, 2 bookmarked events, 1 notifiable
   * location and 5 notifications give {favArtists=3, favEvents=2, notiLocs=1, allLocs=5}. A null
   * argument throws a NullPointerException on the first field read.
   */
  public static Map<String, Object> getParamMap (IActiveUserProfile.UserSelectionCounts userSelectionCounts) {
    // A new map is built on every call, so the caller owns it and may change it without affecting
    // later calls.
    Map<String, Object> params = new HashMap<>(4);
    // new Integer allocates a fresh box each time instead of reusing the Integer.valueOf cache.
    // Map lookups and equals comparisons on the values still behave the same.
    params.put("favArtists", new Integer(userSelectionCounts.numFavoriteArtists));
    params.put("favEvents", new Integer(userSelectionCounts.numBookmarkedEvents));
    params.put("notiLocs", new Integer(userSelectionCounts.numNotifiableLocations));
    params.put("allLocs", new Integer(userSelectionCounts.numAllNotifications));

    return params;
  }

  /**
   * Uses the same four keys as getParamMap, but the values are decimal strings from
   * Integer.toString. For example, 12 becomes "12" and a negative count such as -1 becomes "-1",
   * so the two maps line up entry for entry with only the value type differing.
   */
  public static Map<String, String> getParamMap2 (IActiveUserProfile.UserSelectionCounts userSelectionCounts) {
    Map<String, String> params = new HashMap<>(4);
    params.put("favArtists", Integer.toString(userSelectionCounts.numFavoriteArtists));
    params.put("favEvents", Integer.toString(userSelectionCounts.numBookmarkedEvents));
    params.put("notiLocs", Integer.toString(userSelectionCounts.numNotifiableLocations));
    params.put("allLocs", Integer.toString(userSelectionCounts.numAllNotifications));

    return params;
  }

  /**
   * Each screen-view and tap method below has this shape: one provider call per registered
   * provider, passing a fixed literal. That literal is the only event identity the provider
   * receives, so editing it changes the name the event is recorded under.
   */
  @Override
  public void viewArtistPg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewArtistPg("View_ArtistPg");
    }
  }

  @Override
  public void tapArtistPgCardAboutWeb() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapArtistPgCardAboutWeb("Tap_ArtistPg_Card_About_Web");
    }
  }

  @Override
  public void tapArtistPgCardAboutWik() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapArtistPgCardAboutWik("Tap_ArtistPg_Card_About_Wik");
    }
  }

  @Override
  public void tapArtistPgCardAboutTwit() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapArtistPgCardAboutTwit("Tap_ArtistPg_Card_About_Twit");
    }
  }

  @Override
  public void tapArtistPgCardAboutFb() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapArtistPgCardAboutFb("Tap_ArtistPg_Card_About_Fb");
    }
  }

  /**
   * Forwards nothing to any provider. favoriteArtist(boolean) further down is the method in this
   * class that dispatches an artist-favorite event, and it carries the new state.
   */
  @Override
  public void tapFavoriteArtist() {
    // NOOP
  }

  @Override
  public void viewEventPg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewEventPg("View_EventPg");
    }
  }

  @Override
  public void tapEventPgIconStar() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventPgIconStar("Tap_EventPg_Icon_Star");
    }
  }

  @Override
  public void tapEventPgIconShare() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventPgIconShare("Tap_EventPg_Icon_Share");
    }
  }

  @Override
  public void tapEventPgCardVenueMap() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventPgCardVenueMap("Tap_EventPg_Card_Venue_Map");
    }
  }

  /**
   * A null domain drops the event for every provider rather than sending it with a missing
   * parameter. Any non-null value is passed to each provider unchanged, as a second argument next
   * to the fixed name.
   */
  @Override
  public void tapEventPgCardTickets(@Nullable String domainName) {
    if (domainName != null) {
      for (IAnalyticsProvider provider : mAnalyticsProviders) {
        provider.tapEventPgCardTickets("Tap_EventPg_Card_Tickets", domainName);
      }
    }
  }

  @Override
  public void tapEventsCardStar() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventsCardStar("Tap_Events_Card_Star");
    }
  }

  @Override
  public void tapEventsCardShare() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventsCardShare("Tap_Events_Card_Share");
    }
  }

  /**
   * Applies the same null-domain rule as tapEventPgCardTickets: nothing is sent unless a domain is
   * given, and a given domain reaches each provider unchanged.
   */
  @Override
  public void tapEventsCardTickets(@Nullable String domainName) {
    if (domainName != null) {
      for (IAnalyticsProvider provider : mAnalyticsProviders) {
        provider.tapEventsCardTickets("Tap_Events_Card_Tickets", domainName);
      }
    }
  }

  @Override
  public void tapEventsCardPlay() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventsCardPlay("Tap_Events_Card_Play");
    }
  }

  /**
   * The five share-view methods differ only in the name they send, one per share channel. Each
   * goes to a provider method of its own rather than to one shared method with a channel argument.
   */
  @Override
  public void viewShareFacebook() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewShareFacebook("View_Share_Facebook");
    }
  }

  @Override
  public void viewShareTwitter() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewShareTwitter("View_Share_Twitter");
    }
  }

  @Override
  public void viewShareEmail() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewShareEmail("View_Share_Email");
    }
  }

  @Override
  public void viewShareSMS() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewShareSMS("View_Share_SMS");
    }
  }

  @Override
  public void viewShareLink() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewShareLink("View_Share_Link");
    }
  }

  /**
   * Also skips the event when the domain is null. It calls eventsCardTicketsHttp rather than a
   * tap-prefixed provider method, and passes the name, which ends in an underscore, separately
   * from the domain; how the two are combined is left to the provider.
   */
  @Override
  public void tapEventsCardTicketsHttp(@Nullable String domainName) {
    if (domainName != null) {
      for (IAnalyticsProvider provider : mAnalyticsProviders) {
        provider.eventsCardTicketsHttp("Events_Card_Tickets_", domainName);
      }
    }
  }

  /**
   * The Yes and No feedback taps are two separate events rather than one event with an answer
   * flag, so a provider counts each answer under its own name.
   */
  @Override
  public void tapEventsFeedbackYes() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventsFeedbackYes("Tap_Events_Feedback_Yes");
    }
  }

  @Override
  public void tapEventsFeedbackNo() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventsFeedbackNo("Tap_Events_Feedback_No");
    }
  }

  /**
   * Location-page events follow: the page view, map pan and radius changes, the search screen, and
   * the menu with its list and button ways of adding a location.
   */
  @Override
  public void viewLocPg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewLocPg("View_LocPg");
    }
  }

  @Override
  public void tapLocPgPan() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapLocPgPan("Tap_LocPg_Pan");
    }
  }

  @Override
  public void tapLocPgRadius() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapLocPgRadius("Tap_LocPg_Radius");
    }
  }

  @Override
  public void viewLocPgSearch() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewLocPgSearch("View_LocPg_Search");
    }
  }

  @Override
  public void tapLocPgSearchUseCurrent() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapLocPgSearchUseCurrent("Tap_LocPg_Search_UseCurrent");
    }
  }

  @Override
  public void viewLocPgMenu() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewLocPgMenu("View_LocPg_Menu");
    }
  }

  @Override
  public void tapLocPgMenuListAddLoc() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapLocPgMenuListAddLoc("Tap_LocPg_Menu_List_AddLoc");
    }
  }

  @Override
  public void tapLocPgMenuBtnAddLoc() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapLocPgMenuBtnAddLoc("Tap_LocPg_Menu_Btn_AddLoc");
    }
  }

  /**
   * The provider method name lacks the tap prefix, but the name it sends starts with "Tap_" like
   * the other menu taps.
   */
  @Override
  public void locPgMenuBtnSearch() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.locPgMenuBtnSearch("Tap_LocPg_Menu_Btn_Search");
    }
  }

  /**
   * The scan results events come in two parallel groups, a plain set and a set whose names carry a
   * service prefix. Each outcome, such as artists found, events matched, none found or failed, has
   * its own method and name in both groups.
   */
  @Override
  public void viewScanArtistsFound() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanArtistsFound("View_Scan_ArtistsFound");
    }
  }

  @Override
  public void viewScanEventsMatched() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanEventsMatched("View_Scan_EventsMatched");
    }
  }

  @Override
  public void viewScanNoArtistsFound() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanNoArtistsFound("View_Scan_NoArtistsFound");
    }
  }

  @Override
  public void viewScanFailed() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanFailed("View_Scan_Failed");
    }
  }

  @Override
  public void viewScanExit() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanExit("View_Scan_Exit");
    }
  }

  /**
   * Login, skip and dropout exist only in the prefixed scan group, giving that flow three more
   * named steps than the plain scan flow.
   */
  @Override
  public void tapScanSpotify() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapScanSpotify("Tap_Scan_Spotify");
    }
  }

  @Override
  public void viewScanSpotifyLogin() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanSpotifyLogin("View_Scan_Spotify_Login");
    }
  }

  @Override
  public void viewScanSpotifySkip() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanSpotifySkip("View_Scan_Spotify_Skip");
    }
  }

  @Override
  public void viewScanSpotifyDropout() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanSpotifyDropout("View_Scan_Spotify_Dropout");
    }
  }

  @Override
  public void viewScanSpotifyArtistsFound() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanSpotifyArtistsFound("View_Scan_Spotify_ArtistsFound");
    }
  }

  @Override
  public void viewScanSpotifyEventsMatched() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanSpotifyEventsMatched("View_Scan_Spotify_EventsMatched");
    }
  }

  @Override
  public void viewScanSpotifyNoArtistsFound() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanSpotifyNoArtistsFound("View_Scan_Spotify_NoArtistsFound");
    }
  }

  @Override
  public void viewScanSpotifyFailed() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewScanSpotifyFailed("View_Scan_Spotify_Failed");
    }
  }

  @Override
  public void viewMyEventsPg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewMyEventsPg("View_MyEventsPg");
    }
  }

  /**
   * Notification-page events: the page view, the menu on/off toggles sent as two separate names,
   * and taps on the different card kinds.
   */
  @Override
  public void viewNotPg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewNotPg("View_NotPg");
    }
  }

  @Override
  public void tapNotPgMenuNotOn() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapNotPgMenuNotOn("Tap_NotPg_Menu_NotOn");
    }
  }

  @Override
  public void tapNotPgMenuNotOff() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapNotPgMenuNotOff("Tap_NotPg_Menu_NotOff");
    }
  }

  @Override
  public void tapNotPgCardZalneVanDeepLink() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapNotPgCardZalneVanDeepLink("Tap_NotPg_Card_ZalneVan_DeepLink");
    }
  }

  @Override
  public void tapNotPgCardUpcEvnt() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapNotPgCardUpcEvnt("Tap_NotPg_Menu_UpcEvnt");
    }
  }

  @Override
  public void tapNotPgCardNewEvnt() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapNotPgCardNewEvnt("Tap_NotPg_Menu_NewEvnt");
    }
  }

  @Override
  public void tapNotPgCardRemoveEvnt() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapNotPgCardRemoveEvnt("Tap_NotPg_Menu_RemoveEvnt");
    }
  }

  /**
   * The search view and its three result tabs, artists, events and venues, are four separate
   * events, so a provider can count both the screen and the tab picked.
   */
  @Override
  public void viewSearch() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewSearch("View_Search");
    }
  }

  @Override
  public void viewSearchArtists() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewSearchArtists("View_Search_Artists");
    }
  }

  @Override
  public void viewSearchEvents() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewSearchEvents("View_Search_Events");
    }
  }

  @Override
  public void viewSearchVenues() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewSearchVenues("View_Search_Venues");
    }
  }

  /**
   * Upcoming-artist and upcoming-venue pages each send a view event plus two menu taps. The names
   * come from the literals exactly as written, character for character.
   */
  @Override
  public void viewUpcArtistPg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewUpcArtistPg("View_UpcArtistPg");
    }
  }

  @Override
  public void tapUpcArtistPgMenuVenuePg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapUpcArtistPgMenuVenuePg("Tap_UpcArtistPg_Menu_VenuPg");
    }
  }

  @Override
  public void tapUpcArtistPgMenuFavorite() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapUpcArtistPgMenuFavorite("Tap_UpcArtistPg_Menu_Favorite");
    }
  }

  @Override
  public void viewUpcVenuePg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewUpcVenuePg("View_UpcVenuePg");
    }
  }

  @Override
  public void tapUpcVenuePgMenuVenuePg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapUpcVenuePgMenuVenuePg("Tap_UpcVenuPg_Menu_VenuePg");
    }
  }

  @Override
  public void tapUpcVenuePgMenuFavorite() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapUpcVenuePgMenuFavorite("Tap_UpcVenuePg_Menu_Favorite");
    }
  }

  /**
   * Venue-page events: the page view, the star icon, and the website and call buttons, one
   * provider call each per registered provider.
   */
  @Override
  public void viewVenuePg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewVenuePg("View_VenuePg");
    }
  }

  @Override
  public void tapVenuePgIconStar() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapVenuePgIconStar("Tap_VenuePg_Icon_Star");
    }
  }

  @Override
  public void tapVenuePgBtnWebsite() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapVenuePgBtnWebsite("Tap_VenuePg_Btn_Website");
    }
  }

  @Override
  public void tapVenuePgBtnCall() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapVenuePgBtnCall("Tap_VenuePg_Btn_Call");
    }
  }

  /**
   * The venues list view and its two sort orders, alphabetical and distance, are reported as
   * separate events, in the same way as the event feeds below.
   */
  @Override
  public void viewVenues() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewVenues("View_Venues");
    }
  }

  @Override
  public void viewVenuesFeedAlphabetical() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewVenuesFeedAlphabetical("View_Venues_Feed_Alphabetical");
    }
  }

  @Override
  public void viewVenuesFeedDistance() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewVenuesFeedDistance("View_Venues_Feed_Distance");
    }
  }

  @Override
  public void tapEventsCaret() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventsCaret("Tap_Events_Caret");
    }
  }

  @Override
  public void tapVenuesCarat() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapVenuesCarat("Tap_Venues_Caret");
    }
  }

  /**
   * The liked-venues toggle sends a different name for on and for off instead of passing the new
   * state as a flag, unlike the favorite methods further down, which use a boolean.
   */
  @Override
  public void tapVenuesToglLikedOn() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapVenuesToglLikedOn("Tap_Venues_Togl_LikedOn");
    }
  }

  @Override
  public void tapVenuesToglLikedOff() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapVenuesToglLikedOff("Tap_Venues_Togl_LikedOff");
    }
  }

  /**
   * Events feed views: the base screen plus one method per feed. Each feed name extends
   * "View_Events_Feed_" with its own suffix, and the matching CardPop names add "_CardsPop" to it.
   */
  @Override
  public void viewEvents() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewEvents("View_Events");
    }
  }

  @Override
  public void feedMyArtists() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedMyArtists("View_Events_Feed_MyArtists");
    }
  }

  @Override
  public void feedYouMayLike() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedYouMayLike("View_Events_Feed_YouMayLike");
    }
  }

  @Override
  public void feedPopular() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedPopular("View_Events_Feed_Popular");
    }
  }

  @Override
  public void feedAllEvents() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedAllEvents("View_Events_Feed_AllEvents");
    }
  }

  @Override
  public void feedMyVenues() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedMyVenues("View_Events_Feed_MyVenues");
    }
  }

  @Override
  public void feedMyEvents() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedMyEvents("View_Events_Feed_MyEvents");
    }
  }

  @Override
  public void TapBtnLetsFindSome() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.TapBtnLetsFindSome("Tap_Btn_LetsFindSome");
    }
  }

  /**
   * cardCount is passed through with no range check, so zero, negative or very large values reach
   * each provider exactly as given. For example, a call with 7 sends
   * ("View_Events_Feed_MyArtists_CardsPop", 7) to each provider.
   */
  @Override
  public void feedMyArtistsCardPop(int cardCount) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedMyArtistsCardPop("View_Events_Feed_MyArtists_CardsPop", cardCount);
    }
  }

  @Override
  public void feedYouMayLikeCardPop(int cardCount) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedYouMayLikeCardPop("View_Events_Feed_YouMayLike_CardsPop", cardCount);
    }
  }

  @Override
  public void feedPopularCardPop(int cardCount) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedPopularCardPop("View_Events_Feed_Popular_CardsPop", cardCount);
    }
  }

  @Override
  public void feedAllEventsCardPop(int cardCount) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedAllEventsCardPop("View_Events_Feed_AllEvents_CardsPop", cardCount);
    }
  }

  @Override
  public void feedMyVenuesCardPop(int cardCount) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedMyVenuesCardPop("View_Events_Feed_MyVenues_CardsPop", cardCount);
    }
  }

  @Override
  public void feedMyEventsCardPop(int cardCount) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.feedMyEventsCardPop("View_Events_Feed_MyEvents_CardsPop", cardCount);
    }
  }

  /**
   * Add-artist page view and the add action. The add event carries no artist data, only the fixed
   * name.
   */
  @Override
  public void viewAddArtistsPg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewAddArtistsPg("View_AddArtistsPg");
    }
  }

  @Override
  public void addArtist() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.addArtist("Add_Artist");
    }
  }

  /**
   * Drawer events: the drawer view, its section taps, and the location sub-panel with use-current,
   * change and add actions, each mapped to one fixed name.
   */
  @Override
  public void viewDrawer() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewDrawer("View_Drawer");
    }
  }

  @Override
  public void tapDrawerEvents() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapDrawerEvents("Tap_Drawer_Events");
    }
  }

  @Override
  public void tapDrawerVenues() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapDrawerVenues("Tap_Drawer_Venues");
    }
  }

  @Override
  public void tapDrawerFeedback() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapDrawerFeedback("Tap_Drawer_Feedback");
    }
  }

  @Override
  public void viewDrawerLoc() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewDrawerLoc("View_Drawer_Loc");
    }
  }

  @Override
  public void tapDrawerLocUseCurrent() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapDrawerLocUseCurrent("Tap_Drawer_Loc_UseCurrent");
    }
  }

  @Override
  public void tapDrawerLocChange() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapDrawerLocChange("Tap_Drawer_Loc_Change");
    }
  }

  @Override
  public void tapDrawerLocAdd() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapDrawerLocAdd("Tap_Drawer_Loc_Add");
    }
  }

  /**
   * Manage-artists page: the view, the only-events toggle sent as separate On and Off names, the
   * edit view, and the remove button with a count.
   */
  @Override
  public void viewMngArtistsPg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewMngArtistsPg("View_MngArtistsPg");
    }
  }

  @Override
  public void tapMngArtistsPgTglOnlyEventsOn() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapMngArtistsPgTglOnlyEventsOn("Tap_MngArtistsPg_Tgl_OnlyEvents_On");
    }
  }

  @Override
  public void tapMngArtistsPgTglOnlyEventsOff() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapMngArtistsPgTglOnlyEventsOff("Tap_MngArtistsPg_Tgl_OnlyEvents_Off");
    }
  }

  @Override
  public void viewMngArtistsPgEdit() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewMngArtistsPgEdit("View_MngArtistsPg_Edit");
    }
  }

  /**
   * numRemoved is forwarded as its own argument next to a name that ends in an underscore. It is
   * not checked, so a count of 0 is still reported.
   */
  @Override
  public void tapMngArtistsPgEditBtnRemove(int numRemoved) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapMngArtistsPgEditBtnRemove("Tap_MngArtistsPg_Edit_Btn_Remove_", numRemoved);
    }
  }

  /**
   * Settings-page events: notification on/off, the scan sub-page, rescan taps for each scan
   * source, and on/off toggles for each source, each with its own name.
   */
  @Override
  public void viewSettingsPg() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewSettingsPg("View_SettingsPg");
    }
  }

  @Override
  public void tapSettingsPgNotOn() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapSettingsPgNotOn("Tap_SettingsPgNotOn");
    }
  }

  @Override
  public void tapSettingsPgNotOff() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapSettingsPgNotOff("Tap_SettingsPgNotOff");
    }
  }

  @Override
  public void viewSettingsPgScan() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.viewSettingsPgScan("View_SettingsPg_Scan");
    }
  }

  @Override
  public void tapSettingsPgScanSpotifyRescan() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapSettingsPgScanSpotifyRescan("Tap_SettingsPg_Scan_Spotify_Rescan");
    }
  }

  @Override
  public void tapSettingsPgScanDeviceResan() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapSettingsPgScanDeviceResan("Tap_SettingsPg_Scan_Device_Rescan");
    }
  }

  @Override
  public void tapSettingsPgScanSpotifyOn() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapSettingsPgScanSpotifyOn("Tap_SettingsPg_Scan_Spotify_On");
    }
  }

  @Override
  public void tapSettingsPgScanSpotifyOff() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapSettingsPgScanSpotifyOff("Tap_SettingsPg_Scan_Spotify_Off");
    }
  }

  @Override
  public void tapSettingsPgScanDeviceOn() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapSettingsPgScanDeviceOn("Tap_SettingsPg_Scan_Device_On");
    }
  }

  @Override
  public void tapSettingsPgScanDeviceOff() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapSettingsPgScanDeviceOff("Tap_SettingsPg_Scan_Device_Off");
    }
  }

  /**
   * The source is turned into text with toString inside the loop. With a null source the first
   * iteration throws a NullPointerException, so no provider receives the event; with no providers,
   * the source is never read.
   */
  @Override
  public void tapNotificationForEventDetail(AbsActivity.NotificationIntentSource source) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapNotificationForEventDetail("Tap_Notification_For_Event_Detail", source.toString());
    }
  }

  /**
   * Same pattern for artist detail: a fixed name plus the source's toString text, sent to each
   * provider in list order.
   */
  @Override
  public void tapNotificationForArtistDetail(AbsActivity.NotificationIntentSource source) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapNotificationForArtistDetail("Tap_Notification_For_ArtistDetail", source.toString());
    }
  }

  @Override
  public void tapNotificationForVenueDetail(AbsActivity.NotificationIntentSource source) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapNotificationForVenueDetail("Tap_Notification_For_VenueDetail", source.toString());
    }
  }

  @Override
  public void tapNotificationForZalneVanDeepLink(AbsActivity.NotificationIntentSource source) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapNotificationForZalneVanDeepLink("Tap_Notification_For_ZalneVanDeepLink", source.toString());
    }
  }

  //Daydream
  @Override
  public void daydreamStarted() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventName("Daydream_start");
    }
  }

  @Override
  public void daydreamStopped() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventName("Daydream_stop");
    }
  }

  @Override
  public void tapEventName() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventName("Tap_Daydream_EventName");
    }
  }

  @Override
  public void tapEventVenue() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapEventVenue("Tap_Daydream_Venue");
    }
  }

  @Override
  public void tapElsewhere() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapElsewhere("Tap_Daydream_Elsewhere");
    }
  }

  /**
   * One event name is used for both directions. The boolean is passed along unchanged, so
   * providers tell favoriting from unfavoriting only by that flag. The venue and event versions
   * below work the same way.
   */
  @Override
  public void favoriteArtist(boolean favorited) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.favoriteArtist("Favorite_artist", favorited);
    }
  }

  @Override
  public void favoriteVenue(boolean favorited) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.favoriteVenue("Favorite_venue", favorited);
    }
  }

  @Override
  public void favoriteEvent(boolean favorited) {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.favoriteEvent("Favorite_event", favorited);
    }
  }

  /**
   * Splash and onboarding events: the start button, then the location and external-storage
   * permission flows. Each flow has a prompt button, a grant, a deny and a got-it acknowledgement.
   */
  @Override
  public void tapGetStarted() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapGetStarted("tap_splash_btn_getStarted");
    }
  }

  @Override
  public void tapLocationPermissionButton() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapLocationPermissionButton("tap_splash_btn_location");
    }
  }

  @Override
  public void tapGrantLocationPermission() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapGrantLocationPermission("tap_splash_btn_grantLocationPermission");
    }
  }

  /**
   * The deny outcome is folded into the event name rather than passed as a parameter, so the two
   * cases appear as two distinct event names.
   */
  @Override
  public void tapDenyLocationPermission(boolean shouldOkToAskAgain) {
    String okToAskAgain;
    // Picks the suffix appended to the name below. true gives
    // "tap_splash_btn_denyLocationPermissionOKtoAskAgain" and false gives
    // "tap_splash_btn_denyLocationPermissionNeverAskAgain"; there is no separator between the two
    // parts.
    if (shouldOkToAskAgain) {
      okToAskAgain = "OKtoAskAgain";
    } else {
      okToAskAgain = "NeverAskAgain";
    }
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapDenyLocationPermission("tap_splash_btn_denyLocationPermission" + okToAskAgain);
    }
  }

  @Override
  public void tapLocationPermissionGotIt() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapLocationPermissionGotIt("tap_splash_btn_locationPermissionGotIt");
    }
  }

  /**
   * The external-storage flow mirrors the location flow, with each step sent under its own fixed
   * name.
   */
  @Override
  public void tapExternalStoragePermissionButton() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapExternalStoragePermissionButton("tap_splash_btn_externalStoragePermission");
    }
  }

  @Override
  public void tapGrantExternalStoragePermission() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapGrantExternalStoragePermission("tap_splash_btn_grantExternalStoragePermission");
    }
  }

  @Override
  public void tapDenyExternalStoragePermission(boolean shouldOkToAskAgain) {
    String okToAskAgain;
    // Same suffix choice as the location deny, so true yields
    // "tap_splash_btn_denyExternalStoragePermissionOKtoAskAgain" and false yields the
    // NeverAskAgain form.
    if (shouldOkToAskAgain) {
      okToAskAgain = "OKtoAskAgain";
    } else {
      okToAskAgain = "NeverAskAgain";
    }
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapDenyExternalStoragePermission("tap_splash_btn_denyExternalStoragePermission" + okToAskAgain);
    }
  }

  @Override
  public void tapExternalStoragePermissionGotIt() {
    for (IAnalyticsProvider provider : mAnalyticsProviders) {
      provider.tapExternalStoragePermissionGotIt("tap_splash_btn_DenyExternalStoragePermissionGotIt");
    }
  }

}
