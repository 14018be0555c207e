/*
 * Binds SplashActivity's bottom-bar views from a layout source into its fields and wires the
 * bottom button's clicks to onBottomButtonPressed. reset clears the same six fields so the
 * activity no longer holds references to the views. inject must run after the layout exists,
 * because every lookup here is required.
 */
package com.zalnevan.music.android.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is found by id with findRequiredView, which fails with the quoted field description
   * if the id is absent, and is then cast to the field's type. The source is the object the finder
   * searches.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.splash_bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = (ViewGroup) finder.castView(view, R.id.splash_bottom_layout, "field 'mBottomLayout'");
    view = (View) finder.findRequiredView(source, R.id.splash_bottom_page_indicator1, "field 'mPageIndicator1'");
    target.mPageIndicator1 = (ImageView) finder.castView(view, R.id.splash_bottom_page_indicator1, "field 'mPageIndicator1'");
    view = (View) finder.findRequiredView(source, R.id.splash_bottom_page_indicator2, "field 'mPageIndicator2'");
    target.mPageIndicator2 = (ImageView) finder.castView(view, R.id.splash_bottom_page_indicator2, "field 'mPageIndicator2'");
    view = (View) finder.findRequiredView(source, R.id.splash_bottom_page_indicator3, "field 'mPageIndicator3'");
    target.mPageIndicator3 = (ImageView) finder.castView(view, R.id.splash_bottom_page_indicator3, "field 'mPageIndicator3'");
    view = (View) finder.findRequiredView(source, R.id.splash_bottom_text, "field 'mBottomText'");
    target.mBottomText = (TextView) finder.castView(view, R.id.splash_bottom_text, "field 'mBottomText'");
    view = (View) finder.findRequiredView(source, R.id.splash_bottom_button, "field 'mBottomButton' and method 'onBottomButtonPressed'");
    target.mBottomButton = (Button) finder.castView(view, R.id.splash_bottom_button, "field 'mBottomButton'");
    // The listener goes on the same view that was just cast to mBottomButton.
    // DebouncingOnClickListener drops rapid repeat clicks before it forwards to doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBottomButtonPressed(p0);
        }
      });
  }

  /**
   * Clears exactly the fields that inject set; the click listener stays on the view itself.
   */
  @Override public void reset(T target) {
    target.mBottomLayout = null;
    target.mPageIndicator1 = null;
    target.mPageIndicator2 = null;
    target.mPageIndicator3 = null;
    target.mBottomText = null;
    target.mBottomButton = null;
  }
}
