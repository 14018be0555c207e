/*
 * Exercises the event, artist, venue, event-list and performers screens under Robolectric, each
 * reached from Home. AppRun.home receives coordinates, a city and artist ids. Each test taps a
 * card, button or menu item, then either follows the started activity with AppRun.next or
 * nextWithTransition, or pops the started intent with started() and checks its data. The helpers
 * search the visible view tree by id and wait with AppRun.idleUntil until the expected content is
 * shown. Favourite changes are confirmed on the server by fetching the user's profile from
 * StandIns.backendUrl() over HTTP. started() consumes the intent it returns, so each click's
 * intent must be taken before the next click.
 */
package com.zalnevan.music.android.ui.activities;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the event, artist and venue pages, the event lists and the performers list, each run
 * from Home against the backend stand-in (stubs/server/data/backend.json).
 */
@RunWith(RobolectricTestRunner.class)
public class EventPagesJobsTest {

    /**
     * Latitude first, then longitude. Both are passed to AppRun.home as separate arguments.
     */
    private static final double[] AUSTIN = {30.2672, -97.7431};

    @Test
    public void feedCardOpensTheEventPage() {
        HomeActivity home = AppRun.home(AUSTIN[0], AUSTIN[1], "Austin", "a2");
        // Feed 0, position 0 is the first For You card. openEvent returns once the page shows that
        // card's title and at least one ticket seller.
        EventActivity page = openEvent(card(home, 0, 0));

        assertEquals("Luna Vega with Neon Harbor", text(page, R.id.event_title));
        assertEquals("Pop / Dance", text(page, R.id.event_genre));
        assertFalse(text(page, R.id.event_date).isEmpty());
        assertEquals("7:30 PM", text(page, R.id.event_time));
        // texts returns its results id by id, so the order is name, first address line, second
        // address line, then distance.
        assertEquals(Arrays.asList("Riverside Amphitheater", "2100 Barton Springs Rd", "Austin, TX 78704", "1.0 mi"),
                texts(page.findViewById(R.id.card_venue), R.id.venue_name, R.id.venue_address_line_1,
                        R.id.venue_address_line_2, R.id.venue_distance));
        assertEquals(Arrays.asList("Zalnevan.com", "$55.0"),
                texts(page.findViewById(R.id.card_tickets), R.id.ticket_seller, R.id.ticket_price));
        assertEquals(Arrays.asList("Luna Vega", "Neon Harbor"), texts(page.findViewById(R.id.card_artists), R.id.artist_title));
        // The recommended rows are waited for separately, because openEvent's condition only
        // covers the title and the tickets.
        AppRun.idleUntil(() -> texts(page, R.id.recommended_event_row_event).size() == 3);
        assertEquals(Arrays.asList("DJ Ferrous All Night", "Rosa Delgado", "Ella Winters"),
                texts(page, R.id.recommended_event_row_event));
    }

    @Test
    public void favouriteFromFeedCardAndEventPage() throws Exception {
        HomeActivity home = AppRun.home(AUSTIN[0], AUSTIN[1], "Austin", "a1");
        View card = card(home, 0, 0);
        card.findViewById(R.id.event_favorite).performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        // The toast only proves the local change. The wait also needs the card's star checked, a
        // first card in the Favorites feed (feed 2), and event 1001 in the server's copy of the
        // profile.
        AppRun.idleUntil(() -> ((CheckBox) card(home, 0, 0).findViewById(R.id.event_favorite)).isChecked()
                && card(home, 2, 0) != null && backendHoldsEvent("1001"));
        assertEquals("The Midnight Rivers", text(card(home, 2, 0), R.id.event_title));

        EventActivity page = openEvent(card(home, 0, 0));
        assertEquals("Favorited", text(page, R.id.event_favorite_text));
        // Removal goes through the favourite layout and re-adding through the toolbar menu item,
        // so both paths on the page are covered.
        page.findViewById(R.id.event_favorite_layout).performClick();
        assertEquals("Favorite", text(page, R.id.event_favorite_text));
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        // The menu tap waits until the server has dropped the event, so the add that follows
        // starts from a known state.
        AppRun.idleUntil(() -> !backendHoldsEvent("1001"));
        shadowOf(page).clickMenuItem(R.id.action_favorite);
        assertEquals("Favorited", text(page, R.id.event_favorite_text));
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        // A second tap comes frames after the first, once ButterKnife takes clicks again.
        AppRun.idleFor(100);
        page.findViewById(R.id.event_favorite_layout).performClick();
        AppRun.idleUntil(() -> !backendHoldsEvent("1001"));

        // Back on Home, the star must be cleared and the Favorites feed empty. An empty feed makes
        // card(home, 2, 0) return null through the adapter-count check in cardIn.
        page.onBackPressed();
        AppRun.back(home);
        AppRun.idleUntil(() -> !((CheckBox) card(home, 0, 0).findViewById(R.id.event_favorite)).isChecked()
                && card(home, 2, 0) == null);
        assertEquals(Collections.emptyList(), AppRun.profile().getEventIDs());
    }

    @Test
    public void shareFromFeedCardAndEventPage() {
        HomeActivity home = AppRun.home(AUSTIN[0], AUSTIN[1], "Austin", "a1");
        // The card's share button and the page's share menu item must both start the same chooser,
        // which assertShared checks.
        card(home, 0, 0).findViewById(R.id.event_share).performClick();
        assertShared(started());

        EventActivity page = openEvent(card(home, 0, 0));
        shadowOf(page).clickMenuItem(R.id.action_share);
        assertShared(started());
    }

    @Test
    public void ticketsPanelFromFeedCards() {
        // This time Home gets two artist ids, a1 and a10.
        HomeActivity home = AppRun.home(AUSTIN[0], AUSTIN[1], "Austin", "a1", "a10");
        View panel = home.findViewById(R.id.card_tickets_modal);
        card(home, 0, 0).findViewById(R.id.event_tickets).performClick();
        // The panel counts as open when its translationY reaches 0 and it lists both sellers.
        AppRun.idleUntil(() -> panel.getTranslationY() == 0 && texts(panel, R.id.ticket_seller).size() == 2);
        assertEquals(Arrays.asList("Zalnevan.com", "Congress-avenue-theatre.example"), texts(panel, R.id.ticket_seller));
        // Row 1 is the venue's own link. The test compares only the part before the query string,
        // since the URL carries more after the "?".
        all(panel, R.id.ticket_row).get(1).performClick();
        assertTrue(started().getDataString().startsWith("https://congress-avenue-theatre.example/tickets/e1001?"));
        panel.findViewById(R.id.tickets_modal_close).performClick();
        // Closing counts as done once the panel has moved off (translationY above 0) and the
        // shadow view is gone.
        AppRun.idleUntil(() -> panel.getTranslationY() > 0 && home.findViewById(R.id.shadow).getVisibility() == View.GONE);

        // Blue Sage (event 1006) has no ticket sources and its venue no website; the card after the
        // first is the Spotify card.
        card(home, 0, 2).findViewById(R.id.event_tickets).performClick();
        AppRun.idleUntil(() -> panel.getTranslationY() == 0);
        // With no ticket rows shown, the panel must show its tickets_empty view instead.
        assertTrue(all(panel, R.id.ticket_row).isEmpty());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tickets_empty).getVisibility());
    }

    @Test
    public void artistPageFromTheEventPage() {
        HomeActivity home = AppRun.home(AUSTIN[0], AUSTIN[1], "Austin", "a1");
        EventActivity event = openEvent(card(home, 0, 0));
        event.findViewById(R.id.artist_page).performClick();
        ArtistActivity page = AppRun.nextWithTransition(ArtistActivity.class);
        // The artist page counts as loaded once its two recommended rows are shown.
        AppRun.idleUntil(() -> texts(page, R.id.recommended_event_row_event).size() == 2);

        assertEquals("The Midnight Rivers", text(page, R.id.artist_title));
        assertEquals("Rock / Indie", text(page, R.id.artist_genre));
        assertTrue(text(page, R.id.artist_description_description).startsWith("A four-piece rock band from Austin."));
        TextView more = (TextView) page.findViewById(R.id.artist_description_show_more);
        assertEquals("Show more", more.getText().toString());
        more.performClick();
        // Three more lines still hide the last of the seven that the spaced text takes.
        assertEquals("Show more", more.getText().toString());
        // As with the favourite taps, the next tap on the toggle needs frames after the previous
        // one before it is taken.
        AppRun.idleFor(100);
        more.performClick();
        assertEquals("Show less", more.getText().toString());
        more.performClick();
        assertEquals("Show more", more.getText().toString());
        assertEquals(Arrays.asList("Congress Avenue Theatre", "Capitol Hill Ballroom", "Camden Lock Hall"),
                texts(page, R.id.upcoming_artist_events_row_venue));
        assertEquals(Arrays.asList("Static Bloom and Iron Wolves", "Hollow Pines"), texts(page, R.id.recommended_event_row_event));

        // a1 is among the artist ids Home started with, so the first tap removes it and the second
        // adds it back. Each step is checked in both the toast and the profile.
        shadowOf(page).clickMenuItem(R.id.action_favorite);
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.profile().getArtistIDs().contains("a1"));
        shadowOf(page).clickMenuItem(R.id.action_favorite);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.profile().getArtistIDs().contains("a1"));

        ViewGroup links = (ViewGroup) page.findViewById(R.id.artist_description_links);
        assertEquals(3, links.getChildCount());
        // Each link click starts one intent, which started() consumes. The loop therefore accepts
        // each link's URL from the three, in any order.
        for (int i = 0; i < links.getChildCount(); i++) {
            links.getChildAt(i).performClick();
            assertTrue(Arrays.asList("https://midnight-rivers.example", "https://facebook.example/midnightrivers",
                    "https://twitter.example/midnightrivers").contains(started().getDataString()));
        }
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void venuePageFromTheEventPage() {
        HomeActivity home = AppRun.home(51.5074, -0.1278, "London", "a13");
        EventActivity event = openEvent(card(home, 0, 0));
        event.findViewById(R.id.venue_page).performClick();
        VenueActivity page = AppRun.nextWithTransition(VenueActivity.class);
        // London is started with artist a13. The venue page counts as loaded once three upcoming
        // rows show.
        AppRun.idleUntil(() -> texts(page, R.id.upcoming_venue_events_row_artist).size() == 3);

        assertEquals("Camden Lock Hall", text(page, R.id.venue_title));
        assertEquals(Arrays.asList("1 Chalk Farm Rd", "London,  NW1 8AB", "3 km"),
                texts(page.findViewById(R.id.card_venue), R.id.venue_address_line_1, R.id.venue_address_line_2,
                        R.id.venue_distance));
        assertEquals(Arrays.asList("The Cartographers", "Static Bloom", "The Midnight Rivers"),
                texts(page, R.id.upcoming_venue_events_row_artist));
        // Call starts an ACTION_DIAL with the venue's number, the web button a view of its site,
        // and the venue image a geo: URI with its coordinates and name.
        page.findViewById(R.id.venue_call).performClick();
        Intent call = started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:020 7946 0301", call.getDataString());
        page.findViewById(R.id.venue_web_page).performClick();
        assertEquals("https://camden-lock-hall.example", started().getDataString());
        page.findViewById(R.id.card_venue).findViewById(R.id.venue_image).performClick();
        assertEquals("geo:51.5413,-0.1466?q=Camden+Lock+Hall", started().getDataString());
    }

    @Test
    public void venueEventListActsAsOnHome() throws Exception {
        HomeActivity home = AppRun.home(AUSTIN[0], AUSTIN[1], "Austin", "a1");
        EventActivity event = openEvent(card(home, 0, 0));
        event.findViewById(R.id.venue_page).performClick();
        VenueActivity venue = AppRun.nextWithTransition(VenueActivity.class);
        // The show-more button only becomes visible once the venue's upcoming events have arrived,
        // so the wait is needed before the click.
        AppRun.idleUntil(() -> venue.findViewById(R.id.upcoming_venue_events_show_more).getVisibility() == View.VISIBLE);
        venue.findViewById(R.id.upcoming_venue_events_show_more).performClick();
        // next, not nextWithTransition, because the list screen is expected to be started without
        // the transition that the detail pages use.
        EventsActivity list = AppRun.next(EventsActivity.class);
        AppRun.idleUntil(() -> card(list, 0) != null);

        assertEquals(Arrays.asList("Upcoming", "Congress Avenue Theatre"), texts(list, R.id.toolbarTitle, R.id.toolbarSubTitle));
        // The list holds four events. The card checks that follow repeat the Home card jobs
        // (favourite, share, tickets and open) on the list's first card.
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.list_events)).getAdapter().getItemCount());
        assertEquals("The Midnight Rivers", text(card(list, 0), R.id.event_title));
        card(list, 0).findViewById(R.id.event_favorite).performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        AppRun.idleUntil(() -> backendHoldsEvent("1001") && ((CheckBox) card(list, 0).findViewById(R.id.event_favorite)).isChecked());
        card(list, 0).findViewById(R.id.event_share).performClick();
        assertShared(started());
        View panel = list.findViewById(R.id.card_tickets_modal);
        card(list, 0).findViewById(R.id.event_tickets).performClick();
        AppRun.idleUntil(() -> panel.getTranslationY() == 0 && texts(panel, R.id.ticket_seller).size() == 2);
        // Row 0 is the app's own seller. Its link has a query string after the event path, so only
        // the prefix is checked.
        all(panel, R.id.ticket_row).get(0).performClick();
        assertTrue(started().getDataString().startsWith("https://www.zalnevan.com/event/e1001?"));
        panel.findViewById(R.id.tickets_modal_close).performClick();
        AppRun.idleUntil(() -> panel.getTranslationY() > 0);
        card(list, 0).performClick();
        assertEquals("zalnevan://com.zalnevan/event/1001", started().getDataString());
    }

    @Test
    public void artistAndRecommendedEventListsOpen() {
        // Seattle with artist a9 gives an event page whose recommended list and artist upcoming
        // list both have a show-more button.
        HomeActivity home = AppRun.home(47.6062, -122.3321, "Seattle", "a9");
        EventActivity event = openEvent(card(home, 0, 0));
        AppRun.idleUntil(() -> event.findViewById(R.id.recommended_event_show_more).getVisibility() == View.VISIBLE);
        event.findViewById(R.id.recommended_event_show_more).performClick();
        EventsActivity recommended = AppRun.next(EventsActivity.class);
        AppRun.idleUntil(() -> card(recommended, 0) != null);
        assertEquals(Arrays.asList("Recommended", "Neon Harbor"), texts(recommended, R.id.toolbarTitle, R.id.toolbarSubTitle));
        assertEquals(4, ((RecyclerView) recommended.findViewById(R.id.list_events)).getAdapter().getItemCount());
        assertEquals("Luna Vega", text(card(recommended, 0), R.id.event_title));

        // Back from the recommended list, the event page is resumed so its artist button can be
        // tapped next.
        recommended.onBackPressed();
        AppRun.back(event);
        event.findViewById(R.id.artist_page).performClick();
        ArtistActivity artist = AppRun.nextWithTransition(ArtistActivity.class);
        AppRun.idleUntil(() -> artist.findViewById(R.id.upcoming_artist_events_show_more).getVisibility() == View.VISIBLE);
        artist.findViewById(R.id.upcoming_artist_events_show_more).performClick();
        EventsActivity upcoming = AppRun.next(EventsActivity.class);
        AppRun.idleUntil(() -> card(upcoming, 0) != null);
        assertEquals(Arrays.asList("Upcoming", "Neon Harbor"), texts(upcoming, R.id.toolbarTitle, R.id.toolbarSubTitle));
        assertEquals(4, ((RecyclerView) upcoming.findViewById(R.id.list_events)).getAdapter().getItemCount());
        assertEquals("Neon Harbor", text(card(upcoming, 0), R.id.event_title));
    }

    @Test
    public void festivalPerformersListOpensAnArtist() {
        HomeActivity home = AppRun.home(33.7490, -84.3880, "Atlanta", "a9");
        EventActivity event = openEvent(card(home, 0, 0));
        View artists = event.findViewById(R.id.card_artists);
        assertEquals(Arrays.asList("Neon Harbor", "Copper Canyon Band", "DJ Ferrous"), texts(artists, R.id.artist_title));
        TextView more = (TextView) artists.findViewById(R.id.artists_more);
        assertEquals("Show more", more.getText().toString());
        // The first tap expands the card to ten artists and relabels the button "Show all". The
        // second tap opens PerformersActivity with all eleven.
        more.performClick();
        assertEquals(10, texts(artists, R.id.artist_title).size());
        assertEquals("Show all", more.getText().toString());
        more.performClick();
        PerformersActivity performers = AppRun.next(PerformersActivity.class);
        RecyclerView list = (RecyclerView) performers.findViewById(R.id.performers_list);
        AppRun.idleUntil(() -> !texts(performers, R.id.performers_row_title).isEmpty());
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Sofia Marlowe", texts(performers, R.id.performers_row_title).get(3));

        all(performers, R.id.performers_row).get(3).performClick();
        // peek leaves the intent pending, so nextWithTransition can still start the ArtistActivity
        // from it.
        Intent artist = shadowOf(app()).peekNextStartedActivity();
        assertEquals("zalnevan://com.zalnevan/artist/a5", artist.getDataString());
        ArtistActivity page = AppRun.nextWithTransition(ArtistActivity.class);
        AppRun.idleUntil(() -> "Sofia Marlowe".equals(text(page, R.id.artist_title)));
    }

    @Test
    public void poweredByAndProblemsCards() {
        // Registers a package that resolves mailto view intents, so that query finds a handler in
        // Robolectric's package manager.
        Intent mail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:letusknow@zalnevan.example"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.resolvePackageName = "com.example.mail";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        HomeActivity home = AppRun.home(AUSTIN[0], AUSTIN[1], "Austin", "a1");
        EventActivity event = openEvent(card(home, 0, 0));

        event.findViewById(R.id.event_powered_by).performClick();
        // The powered-by card starts a plain view of the echonest address. The problems card on
        // both the event and the artist pages starts the same feedback mail.
        assertEquals("http://www.echonest.com", started().getDataString());
        event.findViewById(R.id.card_problems).performClick();
        assertFeedbackMail(started());
        event.findViewById(R.id.artist_page).performClick();
        ArtistActivity artist = AppRun.nextWithTransition(ArtistActivity.class);
        artist.findViewById(R.id.card_problems).performClick();
        assertFeedbackMail(started());
    }

    @Test
    public void unknownEventShowsRetryAndCancel() {
        AppRun.home(AUSTIN[0], AUSTIN[1], "Austin", "a1");
        // Event 999 is started straight from a deep link, with the transition extra the pages
        // read.
        EventActivity page = AppRun.start(EventActivity.class, new Intent(app(), EventActivity.class)
                .setData(Uri.parse("zalnevan://com.zalnevan/event/999")).putExtra("transition_animation", true));
        AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first dialog must be the network error dialog.
        assertEquals(page.getString(R.string.network_error_alert_title), shadowOf(dialog).getTitle().toString());
        // Its positive button must bring up another dialog instance, which the wait detects by
        // reference.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        // The negative button on that new dialog must finish the page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idleUntil(page::isFinishing);
    }

    @Test
    public void venueWithNoUpcomingEvents() {
        AppRun.home(AUSTIN[0], AUSTIN[1], "Austin", "a1");
        // Venue v104 is started straight from its deep link.
        VenueActivity page = AppRun.start(VenueActivity.class, new Intent(app(), VenueActivity.class)
                .setData(Uri.parse("zalnevan://com.zalnevan/venue/v104")).putExtra("transition_animation", true));
        View upcoming = page.findViewById(R.id.card_venue_upcoming_events);
        // The card's empty text is a stub, inflated when the (empty) list arrives.
        AppRun.idleUntil(() -> upcoming.findViewById(R.id.upcoming_empty_text) == null);
        assertEquals("Mueller Hall", text(page, R.id.venue_title));
        // The inflated empty text has no id, so it is searched among the visible views with
        // View.NO_ID. No upcoming-event rows may be shown.
        assertTrue(texts(upcoming, View.NO_ID).contains(page.getString(R.string.la_card_empty)));
        assertTrue(texts(upcoming, R.id.upcoming_venue_events_row_artist).isEmpty());
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps the card and runs the event page it opens until the event is on it. */
    private static EventActivity openEvent(View card) {
        // The title is read before the click, because the page counts as loaded only when it shows
        // the same title and at least one ticket seller.
        String title = text(card, R.id.event_title);
        card.performClick();
        EventActivity page = AppRun.nextWithTransition(EventActivity.class);
        AppRun.idleUntil(() -> title.equals(text(page, R.id.event_title)) && !texts(page, R.id.ticket_seller).isEmpty());
        return page;
    }

    /** The card at the adapter position of the home feed (0 For You, 1 Popular, 2 Favorites). */
    private static View card(HomeActivity home, int feed, int position) {
        // AppRun.feeds(home) is indexed 0 For You, 1 Popular, 2 Favorites. The card is taken from
        // the list inside the chosen feed's view.
        return cardIn(AppRun.feeds(home).get(feed).getView(), position);
    }

    private static View card(EventsActivity list, int position) {
        // The events list screen keeps its RecyclerView under R.id.container.
        return cardIn(list.findViewById(R.id.container), position);
    }

    /** Scrolls the list to the card, as the user does, and returns it (null for an empty list). */
    private static View cardIn(View root, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.list_events);
        // An adapter with no item at this position gives null without scrolling. Callers use this
        // to test for an empty feed, for example card(home, 2, 0) == null.
        if (list.getAdapter().getItemCount() <= position) {
            return null;
        }
        // Scrolling and then idling lets the RecyclerView lay out the holder. If it still isn't
        // laid out, null is returned instead of a stale view.
        list.scrollToPosition(position);
        AppRun.idleFor(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The next activity the app started, after the click that starts it (and a frame for the next). */
    private static Intent started() {
        // It idles briefly, then waits until an intent is pending, then pops it. Each call
        // therefore returns the next intent the app started, not one it peeks again.
        AppRun.idleFor(20);
        AppRun.idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    private static void assertShared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text is read from the intent wrapped in the chooser's EXTRA_INTENT. Only its
        // start and end are fixed, since the date in the middle is left unchecked.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("The Midnight Rivers at Congress Avenue Theatre on "));
        assertTrue(text, text.endsWith(", 8:00 PM. https://zalnevan.example/event/1001?v=1&c=US"));
    }

    private static void assertFeedbackMail(Intent mail) {
        assertEquals("mailto:letusknow@zalnevan.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("ZalneVan Music feedback"));
    }

    /** Whether the profile the backend stand-in holds for this user lists the event. */
    private static boolean backendHoldsEvent(String id) throws Exception {
        // Fetches the server's JSON for this user. The id is matched with its quotes, so "1001" is
        // not found inside a longer id such as "10010".
        URL url = new URL(StandIns.backendUrl() + "/user/" + AppRun.profile().getUserID());
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"" + id + "\"");
        } catch (java.io.FileNotFoundException none) {
            return false;
        }
    }

    private static String text(Object root, int id) {
        List<String> texts = texts(root, id);
        // Returns null when no visible TextView has the id, which the idle conditions compare
        // against without throwing.
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** The texts of the shown views with these ids, in layout order, one id after another. */
    private static List<String> texts(Object root, int... ids) {
        // The outer loop runs over the ids, so results are grouped by id. For example, ids (name,
        // line1) give all names first, then all first address lines.
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            for (View v : all(root, id)) {
                if (v instanceof TextView) {
                    texts.add(((TextView) v).getText().toString());
                }
            }
        }
        return texts;
    }

    /** The shown views with the id inside root (a view or an activity), in layout order. */
    private static List<View> all(Object root, int id) {
        List<View> found = new ArrayList<>();
        // root must be a View or an Activity. For an Activity the search starts at its window's
        // decor view, and any other type makes the cast throw.
        collect(root instanceof View ? (View) root : ((android.app.Activity) root).getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // A view that isn't VISIBLE is skipped together with its whole subtree, so a visible child
        // inside a gone parent is not found.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
