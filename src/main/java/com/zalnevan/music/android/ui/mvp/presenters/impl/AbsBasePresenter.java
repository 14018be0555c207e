package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.ui.mvp.interactors.IBaseInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseInteractorProxy;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IBaseView;

/**
 * Base of every presenter: holds 1 view and 1 interactor. Both are attached to this presenter at
 * construction, since views may ask for data before start(). start() and stop() start and stop
 * the interactor; pause() and resume() do nothing unless overridden.
 */
@SuppressWarnings("unchecked")
public abstract class AbsBasePresenter<V extends IBaseView, I extends IBaseInteractor>
        implements IBaseViewProxy, IBaseInteractorProxy {

    private final V mView;
    private final I mInteractor;

    public AbsBasePresenter(V view, I interactor) {
        mView = view;
        mInteractor = interactor;
        interactor.attach(this);
        view.attach(this);
    }

    public V getView() {
        return mView;
    }

    public I getInteractor() {
        return mInteractor;
    }

    @Override
    public void start() {
        mInteractor.start();
    }

    @Override
    public void stop() {
        mInteractor.stop();
    }

    @Override
    public void pause() {
        // to be overridden
    }

    @Override
    public void resume() {
        // to be overridden
    }
}
