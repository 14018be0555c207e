/*
 * Home view contract attached to IHomePresenter instead of a view proxy; it receives the
 * notification list to show.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.ui.mvp.presenters.IHomePresenter;

import java.util.List;

public interface IHomeView extends IBaseView<IHomePresenter> {
    void showNotificaitons(List<ZalneVanNotification.Base> result);
}
