/*
 * Joins the events-list view and interactor sides, redeclaring setTickets from the interactor side
 * with the same signature.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.TicketCompact;

import java.util.List;

public interface IEventsPresenter extends IEventsViewProxy, IEventsInteractorProxy {
    @Override
    public void setTickets(List<TicketCompact> tickets, long eventId);
}
