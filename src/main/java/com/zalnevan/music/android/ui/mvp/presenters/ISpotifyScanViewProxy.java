package com.zalnevan.music.android.ui.mvp.presenters;

import android.content.Intent;

/**
 * Calls made by the Spotify scan view on its presenter.
 */
public interface ISpotifyScanViewProxy extends IBaseViewProxy {
    public void setRescan(boolean isRescan);

    public void setRescanFromSpotifyCard(boolean isRescan);

    public void clickSkip();

    public void clickSpotify();

    public void onLetGoButtonPressed();

    public void onActivityResult(int requestCode, int resultCode, Intent intent);
}
