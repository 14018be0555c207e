/*
 * Marker view bound to ISearchViewProxy, with no methods beyond IBaseView.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.ui.mvp.presenters.ISearchViewProxy;

public interface ISearchView extends IBaseView<ISearchViewProxy> {
}
