/*
 * Binds ArtistFragment's view fields and click handlers to the views of an inflated layout, and
 * clears them again. inject looks up each view by resource id in source through the Finder, casts
 * it to the field's type and stores it on the target. Two views also get click listeners that call
 * back into the fragment. reset nulls the same view fields so the fragment drops its references to
 * the old view tree.
 */
package com.zalnevan.music.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

/**
 * The type parameter lets the same injector serve ArtistFragment and any subclass of it.
 */
public class ArtistFragment$$ViewInjector<T extends ArtistFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids makes inject fail; castView uses the same text
    // if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appbarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appbarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.artist_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.artist_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.artist_genre, "field 'mGenre'");
    target.mGenre = finder.castView(view, R.id.artist_genre, "field 'mGenre'");
    view = finder.findRequiredView(source, R.id.artist_background, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.artist_background, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.artist_copyright, "field 'mCopyright'");
    target.mCopyright = finder.castView(view, R.id.artist_copyright, "field 'mCopyright'");
    view = finder.findRequiredView(source, R.id.artist_foreground, "field 'mForeground'");
    target.mForeground = finder.castView(view, R.id.artist_foreground, "field 'mForeground'");
    view = finder.findRequiredView(source, R.id.card_artist_description, "field 'mDescriptionCard'");
    target.mDescriptionCard = finder.castView(view, R.id.card_artist_description, "field 'mDescriptionCard'");
    view = finder.findRequiredView(source, R.id.card_artist_upcoming_events, "field 'mUpcomingEventsCard'");
    target.mUpcomingEventsCard = finder.castView(view, R.id.card_artist_upcoming_events, "field 'mUpcomingEventsCard'");
    view = finder.findRequiredView(source, R.id.card_recommended, "field 'mRecommendedCard'");
    target.mRecommendedCard = finder.castView(view, R.id.card_recommended, "field 'mRecommendedCard'");
    view = finder.findRequiredView(source, R.id.card_problems, "field 'mProblemsCard'");
    target.mProblemsCard = finder.castView(view, R.id.card_problems, "field 'mProblemsCard'");
    // The return_home view is both stored and wired, so its description names both the field and
    // the handler that depend on it.
    view = finder.findRequiredView(source, R.id.return_home, "field 'mReturnHome' and method 'onReturnHomePressed'");
    target.mReturnHome = finder.castView(view, R.id.return_home, "field 'mReturnHome'");
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a fast
    // double tap calls onReturnHomePressed once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onReturnHomePressed(p0);
        }
      });
    // artist_powered_by has no field on the target; it is looked up only to attach the click
    // listener, which is why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.artist_powered_by, "method 'onPoweredByPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPoweredByPressed(p0);
        }
      });
  }

  /**
   * reset clears only the view fields and leaves the click listeners that inject set on their
   * views.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mContent = null;
    target.mTitle = null;
    target.mGenre = null;
    target.mBackground = null;
    target.mCopyright = null;
    target.mForeground = null;
    target.mDescriptionCard = null;
    target.mUpcomingEventsCard = null;
    target.mRecommendedCard = null;
    target.mProblemsCard = null;
    target.mReturnHome = null;
  }
}
