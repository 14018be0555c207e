package com.zalnevan.music.android.ui.mvp.views;

import android.content.Context;

import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;

/**
 * This interface is a way to force the Views that extend it knowing about which Presenter
 * they have to attach to its lifecycle
 */
public interface IBaseView<P extends IBaseViewProxy> {
    /**
     * Attach the View to the Presenter lifecycle
     */
     void attach(P presenter);

    /**
     * Gives the presenter side an Android Context through the view, without a separate parameter.
     */
    Context getContext();
}
