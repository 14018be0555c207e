package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchEventsViewProxy;

import java.util.List;

/**
 * The View in this case is the "layout" holding the Events RecyclerView.
 */
public interface ISearchEventsView extends IBaseView<ISearchEventsViewProxy> {

    /**
     * Setting data and redrawing are separate calls; notifyDataSetChanged carries no list of its
     * own.
     */
    void setEvents(List<EventCompact> data);

    void showEmpty();

    void showLoading();

    void showError();

    void notifyDataSetChanged();
}
