/*
 * View contract for a single event, attached to IEventViewProxy: the presenter supplies the event,
 * its tickets and recommendations, and switches loading, error and content states.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.ui.mvp.presenters.IEventViewProxy;

public interface IEventView extends IBaseView<IEventViewProxy> {
    void showError();
    void showLoading();
    void hideLoading();
    void showContent();
    void hideContent();
    void setEvent(Event event, boolean hasTitanEvent);
    void setTickets(Event event);
    void setRecommended(Event event);
}
