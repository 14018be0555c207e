/*
 * Event screen calls to its presenter: load by id, share, toggle favorite.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

public interface IEventViewProxy extends IBaseViewProxy {
    public void requestEvent(String id);

    public void onClickShare();

    public void onClickFavorite();
}
