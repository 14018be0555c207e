/*
 * Binds the three views PerformersFragment declares with @InjectView. inject looks each one up by
 * id in the given source, fails if it is absent, and casts it to the field's type. reset clears
 * the same fields so the destroyed view hierarchy is not kept.
 */
package com.zalnevan.music.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class PerformersFragment$$ViewInjector<T extends com.zalnevan.music.android.ui.fragments.PerformersFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.performers_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.performers_list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mList = null;
  }
}
