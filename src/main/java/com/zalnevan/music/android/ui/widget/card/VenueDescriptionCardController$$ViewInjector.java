/*
 * Fills the view fields of a VenueDescriptionCardController from a layout source and clears them
 * again. inject finds each id through the ButterKnife finder, which requires the view to exist,
 * and casts it to the field's type. reset nulls the same seven fields. Unlike the compact card's
 * injector there is no button view, since this controller only reacts to taps on the image.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class VenueDescriptionCardController$$ViewInjector<T extends com.zalnevan.music.android.ui.widget.card.VenueDescriptionCardController> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.venue_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.venue_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.venue_distance, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.venue_distance, "field 'mDistance'");
    view = finder.findRequiredView(source, R.id.venue_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.venue_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.venue_address_line_1, "field 'mAddressLine1'");
    target.mAddressLine1 = finder.castView(view, R.id.venue_address_line_1, "field 'mAddressLine1'");
    view = finder.findRequiredView(source, R.id.venue_address_line_2, "field 'mAddressLine2'");
    target.mAddressLine2 = finder.castView(view, R.id.venue_address_line_2, "field 'mAddressLine2'");
    view = finder.findRequiredView(source, R.id.venue_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.venue_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.venue_empty, "field 'mPlaceholder'");
    target.mPlaceholder = finder.castView(view, R.id.venue_empty, "field 'mPlaceholder'");
  }

  /**
   * Nulls every field inject set, so the controller holds no view references until the next
   * inject.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mDistance = null;
    target.mImage = null;
    target.mAddressLine1 = null;
    target.mAddressLine2 = null;
    target.mContent = null;
    target.mPlaceholder = null;
  }
}
