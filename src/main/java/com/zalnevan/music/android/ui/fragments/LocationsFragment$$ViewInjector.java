/*
 * Butter Knife injector that ties LocationsFragment's view fields and click handlers to views
 * looked up by id in the inflated layout. inject() finds each required view, casts it to the
 * field's declared type and assigns it. For the shadow mask, the confirm button and the
 * my-location button it also attaches a DebouncingOnClickListener that forwards the click to the
 * matching fragment method. findRequiredView throws when an id is absent, and it uses the quoted
 * description in the error. reset() nulls the same fields, so any access after it fails until the
 * next inject.
 */
package com.zalnevan.music.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

public class LocationsFragment$$ViewInjector<T extends com.zalnevan.music.android.ui.fragments.LocationsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.map_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.map_toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.search_map_toolbar, "field 'search_toolbar'");
    target.search_toolbar = finder.castView(view, R.id.search_map_toolbar, "field 'search_toolbar'");
    view = (View) finder.findRequiredView(source, R.id.toolbarTitle, "field 'search_toolbar_title'");
    target.search_toolbar_title = finder.castView(view, R.id.toolbarTitle, "field 'search_toolbar_title'");
    view = (View) finder.findRequiredView(source, R.id.map_zoom_distance, "field 'zoomDistance'");
    target.zoomDistance = finder.castView(view, R.id.map_zoom_distance, "field 'zoomDistance'");
    view = (View) finder.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingUpPanelLayout'");
    target.mSlidingUpPanelLayout = finder.castView(view, R.id.sliding_layout, "field 'mSlidingUpPanelLayout'");
    view = (View) finder.findRequiredView(source, R.id.locations_fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.locations_fab, "field 'fab'");
    view = (View) finder.findRequiredView(source, R.id.search_results, "field 'search_results'");
    target.search_results = finder.castView(view, R.id.search_results, "field 'search_results'");
    // shadowMask is declared as a plain View, so it is assigned without castView; the same view
    // then gets the shadow-press click handler.
    view = (View) finder.findRequiredView(source, R.id.shadow_mask, "field 'shadowMask' and method 'onShadowPressed'");
    target.shadowMask = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShadowPressed(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = (View) finder.findRequiredView(source, R.id.map_confirm, "field 'mConfirm' and method 'onConfirmPressed'");
    target.mConfirm = finder.castView(view, R.id.map_confirm, "field 'mConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmPressed(p0);
      }
    });
    // The my-location button has no field, so the looked-up view only gets a click listener and
    // reset() has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.maps_btn_myl, "method 'onMapsBtnMylPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapsBtnMylPressed(p0);
      }
    });
  }

  /**
   * Only field references are cleared here; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.search_toolbar = null;
    target.search_toolbar_title = null;
    target.zoomDistance = null;
    target.mSlidingUpPanelLayout = null;
    target.fab = null;
    target.search_results = null;
    target.shadowMask = null;
    target.loading = null;
    target.mConfirm = null;
  }
}
