/*
 * Lifecycle hooks start, stop, pause and resume that view-side presenter interfaces inherit.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

public interface IBaseViewProxy {
    public void start();

    public void stop();

    public void pause();

    public void resume();
}
