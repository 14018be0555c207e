/*
 * Event search over compact events, with favorite marking declared here rather than inherited from
 * the generic IBaseSearchInteractor.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchEventsInteractorProxy;

public interface ISearchEventsInteractor extends IBaseInteractor<ISearchEventsInteractorProxy> {
    void search(String query);
    void setFavorite(EventCompact eventCompact);
}
