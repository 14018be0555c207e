package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.ui.mvp.interactors.IPerformersInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IPerformersPresenter;
import com.zalnevan.music.android.ui.mvp.views.IPerformersView;

/**
 * Presenter of the Performers view. This class manages of updating the interactor with any event
 * back-end related, and the UI elements after the interactor receives any update from back-end.
 * The presenter is related to 1 view, and 1 interactor.
 */
public class PerformersPresenter extends AbsBasePresenter<IPerformersView, IPerformersInteractor>
        implements IPerformersPresenter {


    /**
     * Holds no logic of its own; all behaviour comes from AbsBasePresenter with this view and
     * interactor pair.
     */
    public PerformersPresenter(IPerformersView view, IPerformersInteractor interactor) {
        super(view, interactor);
    }
}
