package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.ui.mvp.interactors.IEventInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IEventInteractorProxy;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MockEventInteractor extends AbsInteractor<IEventInteractorProxy>
        implements IEventInteractor {
    @Override
    public void requestEvent(String id) {

        // The venue id, the description and most event fields are built from the requested id, so
        // different ids give distinguishable screens.
        VenueCompact venue = new VenueCompact(id + "1000", "Title",
                37.789768, -122.394753,
                URI.create("http://some.uri.to.download/image.png"),
                "100 Sample St", "San Francisco", "CA", "94105",
                "description" + id, false);

        ArrayList<URI> imageUrls = new ArrayList<URI>(
                Arrays.asList(URI.create("http://some.uri.to.download/image1.png"),
                        URI.create("http://some.uri.to.download/image2.png"),
                        URI.create("http://some.uri.to.download/image3.png"))
        );


        // All three tickets share one id and differ only in seller name and price.
        ArrayList<TicketCompact> tickets = new ArrayList<TicketCompact>(
                Arrays.asList(
                        new TicketCompact(id + "2000", "ZalneVan", null, "USD", 1.00, false),
                        new TicketCompact(id + "2000", "Some other place", null, "USD", 2.00, false),
                        new TicketCompact(id + "2000", "And another", null, "USD", 3.00, false)
                )
        );
        ArrayList<ArtistCompact> artists = new ArrayList<ArtistCompact>(
                Arrays.asList(new ArtistCompact(id + "3000", "name" + id,
                        URI.create("http://some.uri.to.download/image3.png"),
                        "description" + id, false, false))
        );

        List<EventCompact> recommended = new ArrayList<EventCompact>();

        // Recommended events get ids "0", "1" and "2", which do not depend on the requested id, so
        // they repeat for every event.
        for (long i = 0; i < 3; i++) {
            EventCompact c = new EventCompact(
                    i + "",
                    "title" + i,
                    new ArrayList<String>(Arrays.asList("name" + i)),
                    "genre" + i,
                    "venue" + i,
                    "PST",
                    "city" + i,
                    "state" + i,
                    false,
                    new Date(),
                    new Date(),
                    "http://www.example.com/image.png",
                    null,
                    false
            );

            recommended.add(c);
        }

        // Start and end are both the creation time, so every call produces fresh dates.
        Event event = new Event(id, "title" + id, "genre" + id, venue, "city"
                + id, false, new Date(), new Date(), imageUrls, "rovi",
                "description" + id, tickets, artists, recommended,
                URI.create("http://zalnevan.com"));
        // Delivered synchronously, so the presenter receives the event while requestEvent is still
        // running.
        getPresenter().setEvent(event, true);
    }

    /**
     * Does nothing, so favorite state never changes.
     */
    @Override
    public void toggleFavorite(Event event) {
    }

    @Override
    public void share(Event event) {
    }
}
