package com.zalnevan.music.android.ui.mvp.views;

import android.view.View;

import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.ui.mvp.presenters.IEventsViewProxy;

import java.util.List;

/**
 * The View in this case is the "layout" holding the Event RecyclerViews.
 */
public interface IEventsView extends IBaseView<IEventsViewProxy> {

    void showEvents(List<EventCompact> events, boolean showHeader);

    void notifyDataSetChanged();

    /**
     * eventId is a String here, while setTickets identifies its event by a long zalnevanId; the two
     * ids have different types.
     */
    void setFavorite(String eventId, boolean fav);

    void setTickets(List<TicketCompact> result, long zalnevanId);

    void showError();

    void showLoading();

    void hideContent();

    void showContent();

    void showUnfavoritedToast();

    void showFavoritedToast();

    void hidePlaceholders();

    void showNoArtists();

    void showNoEventForArtist();

    void showShare(EventCompact event);

    void showTickets(EventCompact event);

    void showPlay(EventCompact event);

    void showPoweredBy();

    /**
     * Takes the row's View as well as the event, unlike showShare, showTickets and showPlay, which
     * get only the event.
     */
    void showEvent(View itemView, EventCompact event);
}
