package com.zalnevan.music.android.ui.fragments;

import android.view.View;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

/**
 * Injector used by ButterKnife to set view references.
 * This is generated automatically and saves us from having
 * to call findViewById
 *
 * @generated Butter Knife annotation processor.
 */
public class SplashGetStartedFragment$$ViewInjector<T extends SplashGetStartedFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_get_started_button, "field 'mButton' and method 'onGetStartedButtonPressed'");
    target.mButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGetStartedButtonPressed(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.splash_video, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.splash_video, "field 'mVideo'");
  }

  @Override public void reset(T target) {
    target.mButton = null;
    target.mVideo = null;
  }
}
