package com.zalnevan.music.android.ui.mvp.presenters.impl;

import android.view.View;

import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.ui.mvp.interactors.IEventsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IEventsPresenter;
import com.zalnevan.music.android.ui.mvp.views.IEventsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the Events view. A wipe request shows the loading state first, a silent one keeps
 * the current list on screen, and a load-more request asks from the end of the current list and
 * appends to it. An empty result shows the no-artists state on a feed built from the user's
 * artists when there are none, otherwise the no-events state.
 */
public class EventsPresenter extends AbsBasePresenter<IEventsView, IEventsInteractor> implements IEventsPresenter {

    private Parameters mParams;
    private int mRequestType;
    private List<EventCompact> mEvents = new ArrayList<>();

    public EventsPresenter(IEventsView view, IEventsInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void requestEvents(Parameters params) {
        requestEvents(params, TYPE_WIPE_AND_REPLACE);
    }

    @Override
    public void requestEvents(Parameters p, int type) {
        mParams = p;
        mRequestType = type;
        if (type == TYPE_WIPE_AND_REPLACE) {
            getView().showLoading();
            getView().hideContent();
        }
        // EventsInteractor takes (type, limit, eventIds, venueIds, artistIds, after) after the
        // coordinates, whatever the interface's parameter names say.
        getInteractor().requestEvents(p.getLatitude(), p.getLongitude(), p.getRadius(), p.getType(),
                p.getLimit(), p.getEventIds(), p.getVenueIds(), p.getArtistIds(),
                type == TYPE_LOAD_MORE ? mEvents.size() : null);
    }

    @Override
    public void addEvents(List<EventCompact> events) {
        if (mRequestType != TYPE_LOAD_MORE) {
            mEvents = new ArrayList<>();
        }
        mEvents.addAll(events);
        // The view gets its own copy, since its adapter keeps the list and may insert cards.
        getView().showEvents(new ArrayList<>(mEvents), !mEvents.isEmpty());

        if (mEvents.isEmpty()) {
            String type = mParams != null ? mParams.getType() : null;
            if (("ForYou".equals(type) || "MyArtists".equals(type)) && !getInteractor().haveArtists()) {
                getView().showNoArtists();
            } else {
                getView().showNoEventForArtist();
            }
        } else {
            getView().showContent();
            getView().hidePlaceholders();
        }
    }

    @Override
    public void setError() {
        getView().showError();
    }

    @Override
    public void setFavorite(String event, boolean isFavorite) {
        getView().setFavorite(event, isFavorite);
    }

    @Override
    public void notifyDataSetChanged() {
        getView().notifyDataSetChanged();
    }

    @Override
    public void setTickets(List<TicketCompact> tickets, long eventId) {
        getView().setTickets(tickets, eventId);
    }

    @Override
    public void showFavoritedToast() {
        getView().showFavoritedToast();
    }

    @Override
    public void showUnfavoritedToast() {
        getView().showUnfavoritedToast();
    }

    @Override
    public boolean isSpotifyScanned() {
        return getInteractor().isSpotifyScanned();
    }

    @Override
    public void requestTickets(long id) {
        getInteractor().getTickets(id);
    }

    @Override
    public void clickFavorite(EventCompact event) {
        getInteractor().toggleFavorite(event);
    }

    @Override
    public void clickTicket(EventCompact event) {
        getView().showTickets(event);
    }

    @Override
    public void clickShare(EventCompact event) {
        getView().showShare(event);
    }

    @Override
    public void clickPoweredBy() {
        getView().showPoweredBy();
    }

    @Override
    public void clickItem(View imageButton, EventCompact event) {
        getView().showEvent(imageButton, event);
    }

    @Override
    public void clickPlay(EventCompact event) {
        getView().showPlay(event);
    }
}
