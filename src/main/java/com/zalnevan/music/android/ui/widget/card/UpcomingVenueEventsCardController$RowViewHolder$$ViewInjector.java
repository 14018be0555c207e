/*
 * Looks up the four views of one venue-event row and stores them on a RowViewHolder, then nulls
 * them in reset. A row layout missing any id fails in findRequiredView with the quoted field name.
 * The date and artist fields are cast to TextView and the image to its circular image view type.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalnevan.music.android.R;

public class UpcomingVenueEventsCardController$RowViewHolder$$ViewInjector<T extends com.zalnevan.music.android.ui.widget.card.UpcomingVenueEventsCardController.RowViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upcoming_venue_events_row, "field 'mRow'");
    target.mRow = view;
    view = finder.findRequiredView(source, R.id.upcoming_venue_events_row_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.upcoming_venue_events_row_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.upcoming_venue_events_row_artist, "field 'mArtist'");
    target.mArtist = finder.castView(view, R.id.upcoming_venue_events_row_artist, "field 'mArtist'");
    view = finder.findRequiredView(source, R.id.upcoming_venue_events_row_image, "field 'mImage'");
    // The cast must match the CircleImageView field type, since bindRow passes this view to the
    // image loader.
    target.mImage = finder.castView(view, R.id.upcoming_venue_events_row_image, "field 'mImage'");
  }

  /**
   * Nulls all four row fields that inject set.
   */
  @Override public void reset(T target) {
    target.mRow = null;
    target.mDate = null;
    target.mArtist = null;
    target.mImage = null;
  }
}
