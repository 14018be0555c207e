/*
 * Butter Knife view binder for EventsFragment: inject finds each required view by resource id in
 * the source, casts it to the field's type and stores it on the target, and attaches click
 * listeners to the two powered-by images. reset clears the same eight view fields so the fragment
 * keeps no views after its view hierarchy is gone. The quoted strings only describe the field or
 * method in the error raised when a required view is missing.
 */
package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

/**
 * A class calling methods to injects the views annotated by {@link butterknife.InjectView}.
 */
public class EventsFragment$$ViewInjector<T extends com.zalnevan.music.android.ui.fragments.EventsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every one of these
    // views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.events_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.events_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbarSubTitle, "field 'mToolbarSubTitle'");
    target.mToolbarSubTitle = finder.castView(view, R.id.toolbarSubTitle, "field 'mToolbarSubTitle'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbarShadow, "field 'mToolbarShadow'");
    target.mToolbarShadow = finder.castView(view, R.id.toolbarShadow, "field 'mToolbarShadow'");
    view = finder.findRequiredView(source, R.id.list_events, "field 'mEventsList'");
    target.mEventsList = finder.castView(view, R.id.list_events, "field 'mEventsList'");
    view = finder.findRequiredView(source, R.id.placeholders_layout, "field 'mPlaceholders'");
    target.mPlaceholders = finder.castView(view, R.id.placeholders_layout, "field 'mPlaceholders'");
    view = finder.findRequiredView(source, R.id.event_powered_by, "field 'mPoweredBy' and method 'onPoweredByPressed'");
    target.mPoweredBy = finder.castView(view, R.id.event_powered_by, "field 'mPoweredBy'");
    // Taps on the powered-by image go through Butter Knife's debouncing listener to the fragment's
    // onPoweredByPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPoweredByPressed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_powered_by_toolbar, "field 'mPoweredByToolbar' and method 'onPoweredToolbarByPressed'");
    target.mPoweredByToolbar = finder.castView(view, R.id.event_powered_by_toolbar, "field 'mPoweredByToolbar'");
    // The toolbar copy of the badge gets its own listener calling onPoweredToolbarByPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPoweredToolbarByPressed(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mToolbarSubTitle = null;
    target.mToolbarTitle = null;
    target.mToolbarShadow = null;
    target.mEventsList = null;
    target.mPlaceholders = null;
    target.mPoweredBy = null;
    target.mPoweredByToolbar = null;
  }
}
