/*
 * Declares no operations of its own and only binds the base lifecycle to
 * IPerformersInteractorProxy.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.ui.mvp.presenters.IPerformersInteractorProxy;

public interface IPerformersInteractor extends IBaseInteractor<IPerformersInteractorProxy> {

}
