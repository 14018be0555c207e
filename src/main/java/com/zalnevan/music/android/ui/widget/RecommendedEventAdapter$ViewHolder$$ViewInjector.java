/*
 * Binds the views of one recommended-event row into a RecommendedEventAdapter.ViewHolder and
 * clears them. inject finds the image, the artist text and the venue text by id in source and
 * stores each one in its holder field. reset sets all three fields back to null.
 */
package com.zalnevan.music.android.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class RecommendedEventAdapter$ViewHolder$$ViewInjector<T extends RecommendedEventAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required and then cast to its field's type; a missing id or a wrong type
    // produces an error that names the field.
    view = finder.findRequiredView(source, R.id.event_small_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.event_small_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.event_small_title, "field 'mArtist'");
    target.mArtist = finder.castView(view, R.id.event_small_title, "field 'mArtist'");
    view = finder.findRequiredView(source, R.id.event_small_venue, "field 'mVenue'");
    target.mVenue = finder.castView(view, R.id.event_small_venue, "field 'mVenue'");
  }

  @Override public void reset(T target) {
    target.mImage = null;
    target.mArtist = null;
    target.mVenue = null;
  }
}
