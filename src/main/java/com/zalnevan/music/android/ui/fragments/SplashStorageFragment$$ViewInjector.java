/*
 * Binds the views of the splash storage layout to a SplashStorageFragment's fields and clears them
 * again. inject looks up nine ids in the given source through the finder and assigns each view to
 * its matching field. reset nulls the same nine fields, which is how the fragment's null checks
 * learn that its views are gone.
 */
package com.zalnevan.music.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class SplashStorageFragment$$ViewInjector<T extends SplashStorageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain all nine ids; the quoted field label is
    // the text the finder uses when it reports a missing id.
    view = finder.findRequiredView(source, R.id.splash_storage_title, "field 'mTitle'");
    target.mTitle = view;
    view = finder.findRequiredView(source, R.id.splash_storage_icon, "field 'mIcon'");
    target.mIcon = view;
    view = finder.findRequiredView(source, R.id.splash_storage_icon_wire, "field 'mWire'");
    target.mWire = view;
    view = finder.findRequiredView(source, R.id.splash_storage_lightning1, "field 'mLightning1'");
    target.mLightning1 = view;
    view = finder.findRequiredView(source, R.id.splash_storage_lightning2, "field 'mLightning2'");
    target.mLightning2 = view;
    view = finder.findRequiredView(source, R.id.splash_storage_lightning3, "field 'mLightning3'");
    target.mLightning3 = view;
    view = finder.findRequiredView(source, R.id.splash_storage_lightning4, "field 'mLightning4'");
    target.mLightning4 = view;
    view = finder.findRequiredView(source, R.id.splash_storage_lightning5, "field 'mLightning5'");
    target.mLightning5 = view;
    view = finder.findRequiredView(source, R.id.splash_storage_lightning6, "field 'mLightning6'");
    target.mLightning6 = view;
  }

  /**
   * ButterKnife.reset in the fragment's onDestroyView reaches this method, after which the
   * fragment's delayed callbacks see null views and skip their work.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mIcon = null;
    target.mWire = null;
    target.mLightning1 = null;
    target.mLightning2 = null;
    target.mLightning3 = null;
    target.mLightning4 = null;
    target.mLightning5 = null;
    target.mLightning6 = null;
  }
}
