/*
 * Assigns the five views of the upcoming-venue-events controller from a layout source, and clears
 * them in reset. Each id is found through findRequiredView, which fails with the quoted field
 * description when it is missing. Typed fields are also passed through castView.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalnevan.music.android.R;

public class UpcomingVenueEventsCardController$$ViewInjector<T extends com.zalnevan.music.android.ui.widget.card.UpcomingVenueEventsCardController> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upcoming_venue_events_list, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.upcoming_venue_events_list, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.upcoming_venue_events_show_more, "field 'mButton'");
    // mButton is a plain View field, so the found view is stored as is.
    target.mButton = view;
    view = finder.findRequiredView(source, R.id.upcoming_empty, "field 'mPlaceholder'");
    target.mPlaceholder = finder.castView(view, R.id.upcoming_empty, "field 'mPlaceholder'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.upcoming_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.upcoming_empty_text, "field 'mEmptyText'");
  }

  /**
   * Nulls the same five fields that inject assigned, releasing the controller's hold on the
   * layout.
   */
  @Override public void reset(T target) {
    target.mGroup = null;
    target.mButton = null;
    target.mPlaceholder = null;
    target.mProgressBar = null;
    target.mEmptyText = null;
  }
}
