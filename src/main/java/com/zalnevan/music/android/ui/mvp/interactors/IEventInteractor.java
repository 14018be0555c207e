/*
 * Single-event operations: the event is fetched by string id, while favorite toggling and sharing
 * take the full Event object.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.ui.mvp.presenters.IEventInteractorProxy;

public interface IEventInteractor extends IBaseInteractor<IEventInteractorProxy> {
    void requestEvent(String eventId);
    void toggleFavorite(Event event);
    void share(Event event);
}
