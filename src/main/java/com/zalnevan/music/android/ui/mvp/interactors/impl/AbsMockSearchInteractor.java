/*
 * Mock search backend that needs no network. The constructor fills a list of 50 items from the
 * subclass factory. search hands the presenter a cloned copy of all items whatever the term is.
 * setFavorite swaps in the subclass's updated item and then pushes a fresh copy.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.entities.IData;
import com.zalnevan.music.android.ui.mvp.interactors.IBaseSearchInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseSearchInteractorProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsMockSearchInteractor<T extends IData, P extends IBaseSearchInteractorProxy<T>>
        extends AbsInteractor<P>
        implements IBaseSearchInteractor<T, P> {

    private static final String TAG = AbsMockSearchInteractor.class.getCanonicalName();

    private static final boolean DEBUG = false;

    private List<T> mData;

    /**
     * newDataItem runs inside this constructor, before any subclass field initialisers have run.
     */
    public AbsMockSearchInteractor() {
        mData = new ArrayList<>();
        for(int idx = 0; idx < 50; idx++) {
            mData.add(newDataItem(idx));
        }
    }

    protected abstract T newDataItem(int idx);

    public List<T> cloned() {
        List<T> cloned = new ArrayList<>();
        for(T child : mData) {
            cloned.add((T)child.clone());
        }

        return cloned;
    }

    @Override
    public void search(String term) {
        // mock search: simply return all,
        // as if we had sent the request to the backend and got response

        getPresenter().setData(cloned());
    }

    @Override
    public void setFavorite(T data) {
        T updated = favorite(data);

        // The id is used as the list index. For id 7, element 7 is removed and the updated item is
        // inserted at 7, so the size stays 50. An id outside 0..49 throws
        // IndexOutOfBoundsException.
        mData.remove((int)updated.getId());
        mData.add((int)updated.getId(), updated);

        getPresenter().setData(cloned());
    }

    protected abstract T favorite(T data);
}
