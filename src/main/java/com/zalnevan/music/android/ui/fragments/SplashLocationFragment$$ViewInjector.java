/*
 * Binds the splash fragment's view fields to views looked up by id in an inflated layout, and
 * clears them again. inject finds fifteen views, the icon and fourteen stars, and stores each one
 * in its matching field; reset nulls the same fifteen fields. ButterKnife.inject and
 * ButterKnife.reset reach these two methods, so the fields hold views only between those calls.
 */
package com.zalnevan.music.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

/**
 * The type bound lets this class write the package-private fields of SplashLocationFragment
 * directly, which works because both classes sit in the same package.
 */
public class SplashLocationFragment$$ViewInjector<T extends SplashLocationFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws instead of returning null when the id is absent from source, and the
   * quoted string names the field in that error, so a layout missing any of these ids fails here
   * rather than at first use.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_location_icon, "field 'mIcon'");
    target.mIcon = view;
    view = finder.findRequiredView(source, R.id.splash_location_star1, "field 'mStar1'");
    target.mStar1 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star2, "field 'mStar2'");
    target.mStar2 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star3, "field 'mStar3'");
    target.mStar3 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star4, "field 'mStar4'");
    target.mStar4 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star5, "field 'mStar5'");
    target.mStar5 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star6, "field 'mStar6'");
    target.mStar6 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star7, "field 'mStar7'");
    target.mStar7 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star8, "field 'mStar8'");
    target.mStar8 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star9, "field 'mStar9'");
    target.mStar9 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star10, "field 'mStar10'");
    target.mStar10 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star11, "field 'mStar11'");
    target.mStar11 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star12, "field 'mStar12'");
    target.mStar12 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star13, "field 'mStar13'");
    target.mStar13 = view;
    view = finder.findRequiredView(source, R.id.splash_location_star14, "field 'mStar14'");
    target.mStar14 = view;
  }

  /**
   * Nulls every field that inject set, so the fragment drops its view references; the fragment's
   * animation listener depends on the star fields reading null after this runs.
   */
  @Override public void reset(T target) {
    target.mIcon = null;
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;
    target.mStar4 = null;
    target.mStar5 = null;
    target.mStar6 = null;
    target.mStar7 = null;
    target.mStar8 = null;
    target.mStar9 = null;
    target.mStar10 = null;
    target.mStar11 = null;
    target.mStar12 = null;
    target.mStar13 = null;
    target.mStar14 = null;
  }
}
