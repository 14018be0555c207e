/*
 * Drives one event's screen: requestEvent asks the interactor by id, and setEvent, setError,
 * setRecommended and setTickets are the calls that pass results on to the view.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.ui.mvp.interactors.IEventInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IEventPresenter;
import com.zalnevan.music.android.ui.mvp.views.IEventView;

/**
 * Presenter of the Event view. Keeps the last event it was given, since onClickFavorite and
 * onClickShare take none.
 */
public class EventPresenter extends AbsBasePresenter<IEventView, IEventInteractor> implements IEventPresenter {

    private Event mEvent;

    public EventPresenter(IEventView view, IEventInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void requestEvent(String id) {
        // Content stays hidden until the interactor answers through setEvent or setError.
        getView().hideContent();
        getInteractor().requestEvent(id);
    }

    @Override
    public void onClickShare() {
        // Share and favorite act on whatever setEvent stored last, which is null before the first
        // setEvent call.
        getInteractor().share(mEvent);
    }

    @Override
    public void onClickFavorite() {
        getInteractor().toggleFavorite(mEvent);
    }

    @Override
    public void setEvent(Event event, boolean isFromCache) {
        // Stored even when null, so a failed load also clears the event that the share and
        // favorite clicks would use.
        mEvent = event;
        getView().setEvent(event, isFromCache);

        // A null event counts as a failed load: the view still receives it through setEvent first,
        // then shows the error state instead of the content.
        if (event == null) {
            getView().showError();
        } else {
            getView().showContent();
        }
    }

    @Override
    public void setError() {
        getView().showError();
    }

    @Override
    public void setRecommended(Event event) {
        getView().setRecommended(event);
    }

    @Override
    public void setTickets(Event event) {
        getView().setTickets(event);
    }
}
