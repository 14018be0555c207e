/*
 * Relays the home screen's notification flow: requestNotifications asks the interactor, and
 * showNotifications hands the resulting list to the view. No state is kept between the two calls.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.ui.mvp.interactors.IHomeInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IHomePresenter;
import com.zalnevan.music.android.ui.mvp.views.IHomeView;

import java.util.List;

/**
 * Presenter of the Home view: passes the notifications request on and the result back.
 */
public class HomePresenter extends AbsBasePresenter<IHomeView, IHomeInteractor> implements IHomePresenter {

    public HomePresenter(IHomeView view, IHomeInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void requestNotifications() {
        getInteractor().requestNotifications();
    }

    @Override
    public void showNotifications(List<ZalneVanNotification.Base> notifications) {
        // The same list object goes to the view, with no copy or filtering here.
        getView().showNotificaitons(notifications);
    }
}
