/*
 * Binds the three views of the search events layout to the fragment's fields with ButterKnife;
 * findRequiredView fails when an id is absent, and reset nulls every field, which is why the
 * fragment checks them for null after its view is destroyed.
 */
package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class SearchEventsFragment$$ViewInjector<T extends SearchEventsFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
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
