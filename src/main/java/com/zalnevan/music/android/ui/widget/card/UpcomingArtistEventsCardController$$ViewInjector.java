/*
 * Assigns the six views of the upcoming-artist-events controller from a layout source, and clears
 * them again in reset. inject looks up each id through findRequiredView, which fails with the
 * quoted field description when the layout lacks that id. Views held in typed fields are also
 * passed through castView.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalnevan.music.android.R;

public class UpcomingArtistEventsCardController$$ViewInjector<T extends com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upcoming_artist_events_list, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.upcoming_artist_events_list, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.upcoming_artist_events_show_more, "field 'mButton'");
    // mButton is declared as a plain View, so the found view is stored without a cast; the same
    // holds for mEmptyImage below.
    target.mButton = view;
    view = finder.findRequiredView(source, R.id.upcoming_empty, "field 'mPlaceholder'");
    target.mPlaceholder = finder.castView(view, R.id.upcoming_empty, "field 'mPlaceholder'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.upcoming_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.upcoming_empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.upcoming_empty_image, "field 'mEmptyImage'");
    target.mEmptyImage = view;
  }

  /**
   * Nulls exactly the six fields inject assigned, so the controller stops holding views from the
   * old layout.
   */
  @Override public void reset(T target) {
    target.mGroup = null;
    target.mButton = null;
    target.mPlaceholder = null;
    target.mProgressBar = null;
    target.mEmptyText = null;
    target.mEmptyImage = null;
  }
}
