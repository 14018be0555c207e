/*
 * Event search actions: run a query, optionally with a flag to clear cache, and mark an event
 * favorite.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.EventCompact;

public interface ISearchEventsViewProxy extends IBaseViewProxy {
    public void search(String query);

    public void search(String query, boolean clearCache);

    public void setFavorite(EventCompact event);
}
