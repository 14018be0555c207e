/*
 * Base contract that every interactor here extends, directly or through IBaseSearchInteractor.
 * Attach binds a proxy whose type P each subinterface fixes, and start and stop sit alongside it.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.ui.mvp.presenters.IBaseInteractorProxy;

public interface IBaseInteractor<P extends IBaseInteractorProxy> {
    void attach(P baseInteractorProxy);
    void start();
    void stop();
}
