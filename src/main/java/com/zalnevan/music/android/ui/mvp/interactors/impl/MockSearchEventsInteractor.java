/*
 * Supplies generated events to an event search screen through AbsMockSearchInteractor, which calls
 * newDataItem for each position it needs. favorite returns a rebuilt copy with the favorite flag
 * inverted instead of changing the given event.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchEventsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchEventsInteractorProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class MockSearchEventsInteractor extends AbsMockSearchInteractor<EventCompact, ISearchEventsInteractorProxy>
        implements ISearchEventsInteractor {
    @Override
    public EventCompact newDataItem(int position) {
        // Every text field is built from the position, so position 4 gives id "4", title "title4",
        // the single artist "artist4", "venue4", "city4" and "state4". Both dates are the time of
        // the call, and the image URL is the same for every item.
        return new EventCompact(Long.toString(position), "title" + position,
                new ArrayList(Arrays.asList("artist" + position)),
                "genre" + position, "venue" + position,
                "PST", "city" + position, "state" + position,
                false, new Date(), new Date(), "http://www.something.com/test.png", null, false);
    }

    @Override
    public EventCompact favorite(EventCompact data) {
        // Copies every field through the builder and inverts only the favorite flag, so calling it
        // twice brings the flag back to its first value.
        return new EventCompact.Builder().from(data).setFavorite(!data.isFavorite()).build();
    }

}
