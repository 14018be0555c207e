package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.mvp.interactors.IEventsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IEventsInteractorProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class MockEventsInteractor extends AbsInteractor<IEventsInteractorProxy>
        implements IEventsInteractor {
    private static final String TAG = MockEventsInteractor.class
            .getSimpleName();
    private static final boolean DEBUG = false;

    @Override
    public void requestEvents(Double latitude, Double longitude, Float radius,
                              String type, Integer limit, String[] eventIds, String[] venueIds,
                              String[] artistIds, Integer after) {

        // A null after marks the first page; any non-null value ends the feed with an empty list.
        if (after == null) {
            ArrayList<EventCompact> events = new ArrayList<EventCompact>();

            Date d = new Date();
            // The date moves forward before each event is built, so event 0 falls one day after
            // now and event 49 fifty days after, with start and end set to the same instant.
            for (int i = 0; i < 50; i++) {
                // add one day per iteration
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                c.add(Calendar.DATE, 1);
                d = c.getTime();
                EventCompact event = new EventCompact(Long.toString(i), "title"
                        + i, new ArrayList<String>(
                        Arrays.asList("name" + i)), "genre"
                        + i, "venue" + i, "PST", "city" + i, "state"
                        + i, false, d, d,
                        "http://some.random.image.url.com", null, false);
                events.add(event);
            }
            // Results are delivered synchronously inside requestEvents.
            getPresenter().addEvents(events);
        } else {
            getPresenter().addEvents(new ArrayList<EventCompact>());
        }

    }

    @Override
    public void toggleFavorite(EventCompact event) {

    }

    /**
     * Always false, since results are delivered before requestEvents returns.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void cancel() {

    }

    @Override
    public boolean haveArtists() {
        // Always true, so callers act as if the user has artists.
        return true;
    }

    @Override
    public void getTickets(long id) {

    }

    @Override
    public boolean isSpotifyScanned() {
        return false;
    }
}
