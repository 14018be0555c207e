/*
 * Callbacks through which an events-list interactor appends events, updates one event's favorite
 * flag or ticket list, reports errors, and asks for favorite toasts or a list refresh.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.TicketCompact;

import java.util.List;

public interface IEventsInteractorProxy extends IBaseInteractorProxy {
    public void setError();

    public void setFavorite(String event, boolean isFavorite);

    public void notifyDataSetChanged();

    public void addEvents(List<EventCompact> events);

    public void setTickets(List<TicketCompact> tickets, long eventId);

    public void showFavoritedToast();

    public void showUnfavoritedToast();
}
