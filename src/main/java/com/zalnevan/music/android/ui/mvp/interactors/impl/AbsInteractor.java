/*
 * Base interactor that stores the presenter handed to attach and returns it from getPresenter. Its
 * start and stop do nothing, so subclasses supply the behaviour.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.ui.mvp.interactors.IBaseInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseInteractorProxy;

public class AbsInteractor<P extends IBaseInteractorProxy> implements IBaseInteractor<P> {

    private static final String TAG = AbsInteractor.class.getCanonicalName();
    /**
     * Set only by attach, so getPresenter returns null until attach has run.
     */
    private P mPresenter;

    @Override
    public void attach(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void start() {
        // to be overridden
    }

    @Override
    public void stop() {
        // to be overridden
    }

    public P getPresenter() {
        return mPresenter;
    }
}
