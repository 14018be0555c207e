/*
 * Joins the Spotify scan view and interactor calls into one presenter type.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

public interface ISpotifyScanPresenter extends ISpotifyScanViewProxy, ISpotifyScanInteractorProxy {
}
