/*
 * Callbacks that deliver a loaded event, its recommended or ticket details, or an error; the
 * boolean tells whether the event came from cache.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.Event;

public interface IEventInteractorProxy extends IBaseInteractorProxy {
    public void setEvent(Event event, boolean isFromCache);

    public void setError();

    void setRecommended(Event event);

    void setTickets(Event event);
}
