/*
 * Search that takes only a query string and has no favorite method, unlike the artist, event and
 * venue searches.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.ui.mvp.presenters.ISearchInteractorProxy;

public interface ISearchInteractor extends IBaseInteractor<ISearchInteractorProxy> {
    void search(String query);
}
