/*
 * Checks DataObjectMapper.translateTickets on a Tickets object whose ticketUrls list is empty.
 * With a venue link it yields one venue-website ticket whose URI is that link. Without a link it
 * yields an empty list, and a null Tickets gives null.
 */
package com.zalnevan.music.android.model.sources.impl;

import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.entities.TicketCompact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the tickets card and panel get for an event without ticket sources. */
@RunWith(RobolectricTestRunner.class)
public class TicketsRulesTest {

    @Test
    public void withoutSourcesTheVenueWebsiteOrNothing() {
        SHMusic.Tickets tickets = new SHMusic.Tickets();
        tickets.ticketUrls = new ArrayList<>();
        tickets.venue = new SHMusic.VenueDetail();
        tickets.venue.link = "https://red-oak-club.example";
        List<TicketCompact> shown = DataObjectMapper.translateTickets(tickets);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).isVenueWebsite());
        assertEquals(URI.create("https://red-oak-club.example"), shown.get(0).getUri());

        // Only the link changes on the same object, so the empty result comes from the missing
        // link alone.
        tickets.venue.link = null;
        assertTrue(DataObjectMapper.translateTickets(tickets).isEmpty());
        // The cast fixes which translateTickets overload receives the null.
        assertNull(DataObjectMapper.translateTickets((SHMusic.Tickets) null));
    }
}
