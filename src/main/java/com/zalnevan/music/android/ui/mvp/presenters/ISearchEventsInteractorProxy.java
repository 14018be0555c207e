/*
 * Event search callbacks: setData narrows the generic result list to EventCompact, plus a refresh
 * notice and an error.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.EventCompact;

import java.util.List;

public interface ISearchEventsInteractorProxy extends IBaseSearchInteractorProxy<EventCompact> {
    public void notifyDataSetChanged();
    @Override
    public void setData(List<EventCompact> events);
    public void setError();
}
