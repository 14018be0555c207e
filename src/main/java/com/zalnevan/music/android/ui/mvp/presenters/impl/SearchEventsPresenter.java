package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchEventsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchEventsPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISearchEventsView;

import java.util.List;

/**
 * Presenter of the Events search view. This class manages of updating the interactor with any event
 * back-end related, and the UI elements after the interactor receives any update from back-end.
 * The presenter is related to 1 view, and 1 interactor.
 */
public class SearchEventsPresenter extends AbsBasePresenter<ISearchEventsView, ISearchEventsInteractor>
        implements ISearchEventsPresenter {

    private List<EventCompact> mData;

    public SearchEventsPresenter(ISearchEventsView view, ISearchEventsInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void search(String query) {
        search(query, false);
    }

    @Override
    public void search(String query, boolean overwrite) {
        if (!overwrite) {
            getView().showLoading();
        }
        getInteractor().search(query);
    }

    @Override
    public void setData(List<EventCompact> data) {
        mData = data;
        if (mData == null || data.size() == 0) {
            getView().showEmpty();
        } else {
            getView().setEvents(data);
        }
    }

    @Override
    public void setFavorite(EventCompact event) {
        // A null event is ignored. The event is flipped in place after the interactor call, so
        // every holder of that object sees the new flag.
        if (event != null) {
            getInteractor().setFavorite(event); // Updating back-end
            event.setFavorite(!event.isFavorite()); // Updating UI
        }
    }

    @Override
    public void notifyDataSetChanged() {
        getView().notifyDataSetChanged();
    }

    @Override
    public void setError() {
        getView().showError();
    }
}
