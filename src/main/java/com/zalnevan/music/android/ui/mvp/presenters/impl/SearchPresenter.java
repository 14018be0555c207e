package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.ui.mvp.interactors.ISearchInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISearchView;

/**
 * Presenter of the Search view. This class manages of updating the interactor with any event
 * back-end related, and the UI elements after the interactor receives any update from back-end.
 * The presenter is related to 1 view, and 1 interactor.
 */
public class SearchPresenter extends AbsBasePresenter<ISearchView, ISearchInteractor>
        implements ISearchPresenter {

    /**
     * Holds no logic of its own; all behaviour comes from AbsBasePresenter with this view and
     * interactor pair.
     */
    public SearchPresenter(ISearchView view, ISearchInteractor interactor) {
        super(view, interactor);
    }

}
