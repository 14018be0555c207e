/*
 * Binds SearchArtistsFragment's list, error and loading views from the inflated layout by id, and
 * each of them is required to be present. mError and mLoading are stored as plain Views without a
 * cast. reset nulls all three, so the fragment's visibility methods see them as gone.
 */
package com.zalnevan.music.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class SearchArtistsFragment$$ViewInjector<T extends com.zalnevan.music.android.ui.fragments.SearchArtistsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.search_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.error, "field 'mError'");
    target.mError = view;
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = view;
  }

  @Override public void reset(T target) {
    target.mList = null;
    target.mError = null;
    target.mLoading = null;
  }
}
