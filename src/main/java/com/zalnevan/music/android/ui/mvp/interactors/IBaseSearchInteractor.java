/*
 * Ties the searched data type T to a search proxy over that same T. As a result, setFavorite and
 * the proxy share one element type.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.model.entities.IData;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseSearchInteractorProxy;

public interface IBaseSearchInteractor<T extends IData, P extends IBaseSearchInteractorProxy<T>> extends IBaseInteractor<P> {
    void search(String query);
    void setFavorite(T data);
}
