/*
 * Binds the search screen's toolbar, pager and tab strip views to SearchFragment's fields, and
 * wires two click handlers. Each lookup fails if its id is absent from the layout, and castView
 * converts the found view to the field's declared type. reset nulls all six fields when the
 * fragment's view is destroyed.
 */
package com.zalnevan.music.android.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.astuetz.PagerSlidingTabStrip;
import com.zalnevan.music.android.R;

public class SearchFragment$$ViewInjector<T extends SearchFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onBackPressed'");
    target.mBack = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.search_clear, "field 'mSearchClear' and method 'onClearSearch'");
    target.mSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClearSearch();
      }
    });
    // The search icon gets no listener; SearchFragment only toggles its visibility against the
    // clear button.
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchIcon'");
    target.mSearchIcon = view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.toolbar_title, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.search_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.search_pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.search_title_strip, "field 'mTitles'");
    target.mTitles = finder.castView(view, R.id.search_title_strip, "field 'mTitles'");
  }

  @Override public void reset(T target) {
    target.mBack = null;
    target.mSearchClear = null;
    target.mSearchIcon = null;
    target.mSearch = null;
    target.mPager = null;
    target.mTitles = null;
  }
}
