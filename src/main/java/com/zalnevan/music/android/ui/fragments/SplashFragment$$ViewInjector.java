/*
 * Binds the splash screen's views to a SplashFragment's package-visible fields and clears them
 * again. inject is run while the view tree exists. It finds each view by id in source and assigns
 * it, running every view that is not a plain View through castView first. reset sets each field
 * back to null, so the fragment's callbacks can test fields against null to learn that its view is
 * gone.
 */
package com.zalnevan.music.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

/**
 * One injector serves any SplashFragment subtype T, because it only writes fields declared on
 * SplashFragment.
 */
public class SplashFragment$$ViewInjector<T extends com.zalnevan.music.android.ui.fragments.SplashFragment> implements ButterKnife.Injector<T> {
  /**
   * Twenty-seven views are bound in a fixed order: title, phone group, twenty tiles, then the
   * progress and result widgets. The first id that findRequiredView cannot resolve throws, and the
   * fields after it stay unassigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field and only goes into the error message when the view is
    // missing. It has no effect on which view is found.
    view = finder.findRequiredView(source, R.id.splash_scan_title, "field 'mTitle'");
    target.mTitle = view;
    view = finder.findRequiredView(source, R.id.splash_phone_content, "field 'mPhone'");
    // castView returns the view as the field's declared type, ViewGroup here. It fails with the
    // same field description if the view has some other class.
    target.mPhone = finder.castView(view, R.id.splash_phone_content, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.splash_scan_tile1, "field 'mTile1'");
    target.mTile1 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile2, "field 'mTile2'");
    target.mTile2 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile3, "field 'mTile3'");
    target.mTile3 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile4, "field 'mTile4'");
    target.mTile4 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile5, "field 'mTile5'");
    target.mTile5 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile6, "field 'mTile6'");
    target.mTile6 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile7, "field 'mTile7'");
    target.mTile7 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile8, "field 'mTile8'");
    target.mTile8 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile9, "field 'mTile9'");
    target.mTile9 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile10, "field 'mTile10'");
    target.mTile10 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile11, "field 'mTile11'");
    target.mTile11 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile12, "field 'mTile12'");
    target.mTile12 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile13, "field 'mTile13'");
    target.mTile13 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile14, "field 'mTile14'");
    target.mTile14 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile15, "field 'mTile15'");
    target.mTile15 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile16, "field 'mTile16'");
    target.mTile16 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile17, "field 'mTile17'");
    target.mTile17 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile18, "field 'mTile18'");
    target.mTile18 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile19, "field 'mTile19'");
    target.mTile19 = view;
    view = finder.findRequiredView(source, R.id.splash_scan_tile20, "field 'mTile20'");
    target.mTile20 = view;
    // The field name is used exactly as SplashFragment declares it, so both must change together.
    view = finder.findRequiredView(source, R.id.scan_progress_inner_imageView, "field 'mPorgressInner'");
    target.mPorgressInner = finder.castView(view, R.id.scan_progress_inner_imageView, "field 'mPorgressInner'");
    view = finder.findRequiredView(source, R.id.scan_progress_outer_imageView, "field 'mProgressOuter'");
    target.mProgressOuter = finder.castView(view, R.id.scan_progress_outer_imageView, "field 'mProgressOuter'");
    view = finder.findRequiredView(source, R.id.scan_result_imageView, "field 'mResultImage'");
    target.mResultImage = finder.castView(view, R.id.scan_result_imageView, "field 'mResultImage'");
    view = finder.findRequiredView(source, R.id.scan_result_textView, "field 'mResultText'");
    target.mResultText = finder.castView(view, R.id.scan_result_textView, "field 'mResultText'");
    view = finder.findRequiredView(source, R.id.scan_progress_textView, "field 'mProgressText'");
    target.mProgressText = finder.castView(view, R.id.scan_progress_textView, "field 'mProgressText'");
  }

  /**
   * Nulls the same twenty-seven fields that inject assigns. The views can then be collected while
   * the fragment itself lives on, and later null checks skip work on a destroyed view.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mPhone = null;
    target.mTile1 = null;
    target.mTile2 = null;
    target.mTile3 = null;
    target.mTile4 = null;
    target.mTile5 = null;
    target.mTile6 = null;
    target.mTile7 = null;
    target.mTile8 = null;
    target.mTile9 = null;
    target.mTile10 = null;
    target.mTile11 = null;
    target.mTile12 = null;
    target.mTile13 = null;
    target.mTile14 = null;
    target.mTile15 = null;
    target.mTile16 = null;
    target.mTile17 = null;
    target.mTile18 = null;
    target.mTile19 = null;
    target.mTile20 = null;
    target.mPorgressInner = null;
    target.mProgressOuter = null;
    target.mResultImage = null;
    target.mResultText = null;
    target.mProgressText = null;
  }
}
