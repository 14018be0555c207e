/*
 * Artist screen calls to its presenter: load by id, toggle favorite.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

public interface IArtistViewProxy extends IBaseViewProxy {
    public void requestArtist(String id);

    public void onClickFavorite();
}
