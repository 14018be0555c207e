package com.zalnevan.music.android.ui.mvp.presenters;

/**
 * Declares nothing beyond the IBaseViewProxy lifecycle calls.
 */
public interface ISearchViewProxy extends IBaseViewProxy {
}
