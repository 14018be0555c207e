/*
 * Looks up the four views of one artist-event row in a layout source and stores them on a
 * RowViewHolder, and nulls them again in reset. Each lookup goes through findRequiredView, so a
 * row layout missing any of these ids fails with the quoted field name. The date, venue and
 * location views are cast to their TextView field type.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalnevan.music.android.R;

public class UpcomingArtistEventsCardController$RowViewHolder$$ViewInjector<T extends com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController.RowViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upcoming_artist_events_row, "field 'mRow'");
    // mRow is a plain View field, so no cast is needed.
    target.mRow = view;
    view = finder.findRequiredView(source, R.id.upcoming_artist_events_row_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.upcoming_artist_events_row_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.upcoming_artist_events_row_venue, "field 'mVenue'");
    target.mVenue = finder.castView(view, R.id.upcoming_artist_events_row_venue, "field 'mVenue'");
    view = finder.findRequiredView(source, R.id.upcoming_artist_events_row_location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.upcoming_artist_events_row_location, "field 'mLocation'");
  }

  /**
   * Releases the row's views by nulling all four fields that inject set.
   */
  @Override public void reset(T target) {
    target.mRow = null;
    target.mDate = null;
    target.mVenue = null;
    target.mLocation = null;
  }
}
