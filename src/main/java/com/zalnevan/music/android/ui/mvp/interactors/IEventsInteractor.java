/*
 * Event-list operations: a filtered request by location, radius, unit, day span and id arrays,
 * plus cancel and isLoading for the current load.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.mvp.presenters.IEventsInteractorProxy;

public interface IEventsInteractor extends IBaseInteractor<IEventsInteractorProxy> {
    /**
     * The numeric filters are boxed types, so this signature lets callers pass null for any of
     * them.
     */
    void requestEvents(Double latitude, Double longitude, Float radius, String unit,Integer nDays,String[] artistIds, String[] venueIds,String[] reqParams,Integer resetPageI);
    void getTickets(long eventId);
    void cancel();
    boolean isSpotifyScanned();
    boolean isLoading();
    void toggleFavorite(EventCompact event);
    boolean haveArtists();
}
