/*
 * Binds directly to IHomePresenter as its proxy type and adds one notifications request.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.ui.mvp.presenters.IHomePresenter;

public interface IHomeInteractor extends IBaseInteractor<IHomePresenter> {
    void requestNotifications();
}
