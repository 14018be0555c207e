/*
 * Fills the view fields of a VenueCardController from a layout source and clears them again.
 * inject looks up each id through the ButterKnife finder, which requires every view to be present,
 * then casts it to the field's type. reset nulls the same eight fields so the controller drops its
 * view references. The field names passed as descriptions appear only in the finder's error
 * message when a view is missing or has the wrong type.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class VenueCardController$$ViewInjector<T extends com.zalnevan.music.android.ui.widget.card.VenueCardController> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.venue_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.venue_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.venue_address_line_1, "field 'mAddressLine1'");
    target.mAddressLine1 = finder.castView(view, R.id.venue_address_line_1, "field 'mAddressLine1'");
    view = finder.findRequiredView(source, R.id.venue_address_line_2, "field 'mAddressLine2'");
    target.mAddressLine2 = finder.castView(view, R.id.venue_address_line_2, "field 'mAddressLine2'");
    view = finder.findRequiredView(source, R.id.venue_distance, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.venue_distance, "field 'mDistance'");
    view = finder.findRequiredView(source, R.id.venue_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.venue_image, "field 'mImage'");
    // mButton is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.venue_page, "field 'mButton'");
    target.mButton = view;
    view = finder.findRequiredView(source, R.id.venue_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.venue_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.venue_empty, "field 'mPlaceholder'");
    target.mPlaceholder = finder.castView(view, R.id.venue_empty, "field 'mPlaceholder'");
  }

  /**
   * Must cover every field set in inject; after it the controller's view fields stay null until
   * inject runs again.
   */
  @Override public void reset(T target) {
    target.mName = null;
    target.mAddressLine1 = null;
    target.mAddressLine2 = null;
    target.mDistance = null;
    target.mImage = null;
    target.mButton = null;
    target.mContent = null;
    target.mPlaceholder = null;
  }
}
