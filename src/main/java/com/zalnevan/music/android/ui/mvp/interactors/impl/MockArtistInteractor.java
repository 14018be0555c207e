package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ExternalLink;
import com.zalnevan.music.android.ui.mvp.interactors.IArtistInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IArtistInteractorProxy;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class MockArtistInteractor extends AbsInteractor<IArtistInteractorProxy>
        implements IArtistInteractor {
    @Override
    public void requestArtist(String id) {
        // Two links whose kinds are official and facebook, both pointing at the same placeholder
        // location.
        ArrayList<ExternalLink> links = new ArrayList<ExternalLink>(
                Arrays.asList(
                        new ExternalLink("official_url", URI.create("http://some.link.com/image")),
                        new ExternalLink("facebook_url", URI.create("http://some.link.com/image"))
                )
        );
        // Upcoming events use ids "0" and "1", and each lists one artist name.
        ArrayList<EventCompact> upcomingEvents = new ArrayList<EventCompact>(
                Arrays.asList(
                        new EventCompact("0", "title0", new ArrayList<String>(
                                Arrays.asList("artist0")), "genre0",
                                "venue0", "PST", "city0", "state0", false,
                                new Date(), new Date(), URI.create(
                                "http://some.link.com/image")
                                .toString(), null, false),
                        new EventCompact("1", "title1", new ArrayList<String>(
                                Arrays.asList("artist1")), "genre1",
                                "venue1", "PST", "city1", "state1", false,
                                new Date(), new Date(), URI.create(
                                "http://some.link.com/image")
                                .toString(), null, false)
                )
        );
        // Recommended events continue the numbering with ids "2" and "3", so ids do not clash with
        // the upcoming ones.
        ArrayList<EventCompact> recommendedEvents = new ArrayList<EventCompact>(
                Arrays.asList(
                        new EventCompact("2", "title2", new ArrayList<String>(
                                Arrays.asList("artist2")), "genre2",
                                "venue2", "PST", "city2", "state2", false,
                                new Date(), new Date(),
                                URI.create("http://some.link.com/image")
                                        .toString(), null, false),
                        new EventCompact("3", "title3", new ArrayList<String>(
                                Arrays.asList("artist3")), "genre3",
                                "venue3", "PST", "city3", "state3", false,
                                new Date(), new Date(),
                                URI.create("http://some.link.com/image")
                                        .toString(), null, false)
                )
        );

        // Only the id comes from the caller; every other value is fixed, so two calls with
        // different ids differ only in the id.
        Artist artist = new Artist(id, "name", "genre", "description",
                false, links, upcomingEvents, recommendedEvents,
                URI.create("http://some.link.com/image"),
                "some copyright", 2);
        // The presenter is called synchronously, inside requestArtist, instead of later from a
        // callback.
        getPresenter().setArtist(artist, true);
    }

    /**
     * Does nothing, so the artist's favorite state never changes.
     */
    @Override
    public void toggleFavorite(Artist artist) {
    }
}
