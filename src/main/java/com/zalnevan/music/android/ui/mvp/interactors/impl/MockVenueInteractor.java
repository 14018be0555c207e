/*
 * Answers a venue request at once with one fixed venue built around the requested id. The venue
 * carries three upcoming and three recommended sample events and is passed to the presenter with
 * false as the second argument, on the thread that called requestVenue.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.ui.mvp.interactors.IVenueInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IVenueInteractorProxy;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MockVenueInteractor extends AbsInteractor<IVenueInteractorProxy>
        implements IVenueInteractor {

    private static final boolean DBG = false;
    public static String TAG = MockVenueInteractor.class.getCanonicalName();

    @Override
    public void requestVenue(String id) {

        List<EventCompact> upcoming = new ArrayList<>();
        // Upcoming events use ids 0..2 and recommended events use 3..5, so the two lists never
        // share an id.
        for (long i = 0; i < 3; ++i) {
            EventCompact c = new EventCompact(Long.toString(i), "title" + i,
                    new ArrayList(Arrays.asList("name" + i)),
                    "genre" + i,
                    "venue" + i,
                    "PST", "city" + i,
                    "state" + i, false, new Date(),
                    new Date(),
                    "http://www.example.com/image.png",
                    null,
                    false);
            upcoming.add(c);
        }

        List<EventCompact> recommended = new ArrayList<>();
        for (long i = 3; i < 6; ++i) {
            EventCompact c = new EventCompact(Long.toString(i), "title" + i,
                    new ArrayList(Arrays.asList("name" + i)),
                    "genre" + i,
                    "venue" + i,
                    "PST", "city" + i,
                    "state" + i, false, new Date(),
                    new Date(),
                    "http://www.example.com/image.png",
                    null,
                    false);
            recommended.add(c);
        }
        // Only the name, type and description depend on the argument: id "42" gives "name42",
        // "type42" and "description42". The phone, coordinates, address and URIs are the same for
        // every id.
        Venue venue = new Venue(id, "name" + id, "type" + id,
                "123456789", URI.create("http://www.google.com/"),
                37.789768, -122.394753,
                URI.create("http://www.example.com/image.png"),
                "100 Example St","San Francisco", "CA", "00000",
                "description" + id, false,
                upcoming,
                recommended);
        getPresenter().setVenue(venue, false);
    }
}
