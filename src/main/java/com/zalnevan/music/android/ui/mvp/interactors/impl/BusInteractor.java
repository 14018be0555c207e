/*
 * Base for interactors that receive responses on the default EventBus. start registers the object
 * and stop unregisters it. Both check that subclass onStart and onStop overrides call super.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.ui.mvp.presenters.IBaseInteractorProxy;

import de.greenrobot.event.EventBus;

/**
 * A base class for an interactor that listens to bus events
 *
 */
public class BusInteractor <P extends IBaseInteractorProxy> extends AbsInteractor<P> {

    private static final String TAG = BusInteractor.class.getCanonicalName();
    /**
     * A separate presenter copy. attach here does not call the base, so getPresenter is overridden
     * to return this field.
     */
    private P mPresenter;
    private boolean mSuperCalled;

    @Override
    public void attach(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public final void start() {
        EventBus.getDefault().register(this);

        mSuperCalled = false;
        onStart();
        if (!mSuperCalled) {
            throw new IllegalStateException("Super must be called!");
        }
    }

    public void onStart() {
        mSuperCalled = true;
    }

    @Override
    public final void stop() {
        // onStop runs while the object is still registered. Unregistering happens before the super
        // check, so the object is off the bus even when the check throws.
        mSuperCalled = false;
        onStop();
        EventBus.getDefault().unregister(this);
        if (!mSuperCalled) {
            throw new IllegalStateException("Super must be called!");
        }
    }

    public void onStop() {
        mSuperCalled = true;
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }
}
