/*
 * ButterKnife injector that binds the fragment's layout views to its fields and wires three click
 * handlers. inject looks up each id in source through the Finder. findRequiredView fails when the
 * id is missing and castView fails on a wrong view type; in both cases the quoted text names the
 * field or method in the error. reset nulls every field that inject sets, so the fragment keeps no
 * views. The fragment reaches it through ButterKnife.inject in onCreateView and ButterKnife.reset
 * in onDestroyView.
 */
package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnykov.fab.FloatingActionButton;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.widget.ManageArtistsSectionTitleIndicator;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public class ManageArtistsFragment$$ViewInjector<T extends ManageArtistsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the root view that onCreateView inflated, so every id must exist in that layout or
    // injection fails right away.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.artists_list, "field 'mList'");
    target.mList = (RecyclerView) finder.castView(view, R.id.artists_list, "field 'mList'");
    // This view backs both a field and a click method, so a missing id reports both in one
    // message.
    view = (View) finder.findRequiredView(source, R.id.artists_fab, "field 'mAdd' and method 'onAddArtistPressed'");
    target.mAdd = (FloatingActionButton) finder.castView(view, R.id.artists_fab, "field 'mAdd'");
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a rapid double tap calls onAddArtistPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onAddArtistPressed(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.artists_remove, "field 'mRemove' and method 'onClickRemove'");
    target.mRemove = (Button) finder.castView(view, R.id.artists_remove, "field 'mRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickRemove(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.manage_artists_header_toggle, "field 'mSwitch'");
    target.mSwitch = (Switch) finder.castView(view, R.id.manage_artists_header_toggle, "field 'mSwitch'");
    view = (View) finder.findRequiredView(source, R.id.search_artist_toolbar, "field 'mSearchToolbar'");
    target.mSearchToolbar = (Toolbar) finder.castView(view, R.id.search_artist_toolbar, "field 'mSearchToolbar'");
    // R.id.toolbarTitle differs from R.id.toolbar_title above; this one is the title shown in the
    // search toolbar.
    view = (View) finder.findRequiredView(source, R.id.toolbarTitle, "field 'mSearchToolbarTitle'");
    target.mSearchToolbarTitle = (TextView) finder.castView(view, R.id.toolbarTitle, "field 'mSearchToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.search_results, "field 'mSearchResults'");
    target.mSearchResults = (ListView) finder.castView(view, R.id.search_results, "field 'mSearchResults'");
    view = (View) finder.findRequiredView(source, R.id.shadow_mask, "field 'mShadowMask' and method 'onShadowPressed'");
    // The shadow mask is stored as a plain View, so it needs no cast, and its listener sends taps
    // to onShadowPressed.
    target.mShadowMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onShadowPressed(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.loading, "field 'mSearchLoading'");
    target.mSearchLoading = (ProgressBar) finder.castView(view, R.id.loading, "field 'mSearchLoading'");
    view = (View) finder.findRequiredView(source, R.id.artists_empty_list, "field 'mEmpty'");
    // The empty and loading placeholders stay ViewStubs here; they are inflated only when the
    // fragment first makes them VISIBLE.
    target.mEmpty = (ViewStub) finder.castView(view, R.id.artists_empty_list, "field 'mEmpty'");
    view = (View) finder.findRequiredView(source, R.id.artists_loading, "field 'mLoading'");
    target.mLoading = (ViewStub) finder.castView(view, R.id.artists_loading, "field 'mLoading'");
    view = (View) finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = (VerticalRecyclerViewFastScroller) finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = (View) finder.findRequiredView(source, R.id.fast_scroller_section_title_indicator, "field 'mSectionTitleIndicator'");
    target.mSectionTitleIndicator = (ManageArtistsSectionTitleIndicator) finder.castView(view, R.id.fast_scroller_section_title_indicator, "field 'mSectionTitleIndicator'");
  }

  /**
   * Keep this list in step with inject: any field added there must also be nulled here, or the
   * fragment would hold the old view after its view is destroyed.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mList = null;
    target.mAdd = null;
    target.mRemove = null;
    target.mSwitch = null;
    target.mSearchToolbar = null;
    target.mSearchToolbarTitle = null;
    target.mSearchResults = null;
    target.mShadowMask = null;
    target.mSearchLoading = null;
    target.mEmpty = null;
    target.mLoading = null;
    target.mFastScroller = null;
    target.mSectionTitleIndicator = null;
  }
}
