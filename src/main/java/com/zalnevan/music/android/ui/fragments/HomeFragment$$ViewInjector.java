package com.zalnevan.music.android.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.zalnevan.music.android.R;

/**
 * ButterKnife injector for HomeFragment. findRequiredView fails if either id is absent from the
 * layout. reset nulls both fields.
 */
public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_carousel, "field 'mCarousel'");
    target.mCarousel = (ViewPager) finder.castView(view, R.id.home_carousel, "field 'mCarousel'");
    view = finder.findRequiredView(source, R.id.home_carousel_titles, "field 'mTitleStrip'");
    target.mTitleStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.home_carousel_titles, "field 'mTitleStrip'");
  }

  @Override public void reset(T target) {
    target.mCarousel = null;
    target.mTitleStrip = null;
  }
}
