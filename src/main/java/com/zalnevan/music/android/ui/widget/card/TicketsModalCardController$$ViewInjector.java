/*
 * Binds the modal tickets card layout to the fields of a TicketsModalCardController, and reset
 * clears them so the controller drops its views. inject has to run before the controller uses any
 * of these fields.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class TicketsModalCardController$$ViewInjector<T extends TicketsModalCardController> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required, so the modal layout must contain every view looked up here; a missing
    // one fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.tickets_list, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.tickets_list, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.tickets_empty, "field 'mPlaceholder'");
    target.mPlaceholder = finder.castView(view, R.id.tickets_empty, "field 'mPlaceholder'");
    view = finder.findRequiredView(source, R.id.tickets_placeholder_text, "field 'mPlaceholderText'");
    target.mPlaceholderText = finder.castView(view, R.id.tickets_placeholder_text, "field 'mPlaceholderText'");
    view = finder.findRequiredView(source, R.id.tickets_empty_image, "field 'mEmptyImage'");
    target.mEmptyImage = view;
    // mClose is cast to Button, and the controller compares that reference to recognise a close
    // tap.
    view = finder.findRequiredView(source, R.id.tickets_modal_close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.tickets_modal_close, "field 'mClose'");
  }

  @Override public void reset(T target) {
    target.mGroup = null;
    target.mPlaceholder = null;
    target.mPlaceholderText = null;
    target.mEmptyImage = null;
    target.mClose = null;
  }
}
