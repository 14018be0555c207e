/*
 * Binds the views of the tickets card layout to the fields of a TicketsCardController: inject
 * looks up each id in source and stores the view in the matching field, and reset clears those
 * fields again. inject has to run before the controller touches any of these fields.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class TicketsCardController$$ViewInjector<T extends TicketsCardController> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here, and the quoted
    // field name labels that failure.
    view = finder.findRequiredView(source, R.id.tickets_list, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.tickets_list, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.tickets_empty, "field 'mPlaceholder'");
    target.mPlaceholder = finder.castView(view, R.id.tickets_empty, "field 'mPlaceholder'");
    view = finder.findRequiredView(source, R.id.tickets_placeholder_text, "field 'mPlaceholderText'");
    target.mPlaceholderText = finder.castView(view, R.id.tickets_placeholder_text, "field 'mPlaceholderText'");
    view = finder.findRequiredView(source, R.id.tickets_empty_image, "field 'mEmptyImage'");
    // mEmptyImage is a plain View, so the found view is assigned without castView.
    target.mEmptyImage = view;
    view = finder.findRequiredView(source, R.id.tickets_zalnevan_logo, "field 'mZalnevanLogo'");
    target.mZalnevanLogo = finder.castView(view, R.id.tickets_zalnevan_logo, "field 'mZalnevanLogo'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
  }

  /**
   * Nulls every bound field so the controller stops holding the old views.
   */
  @Override public void reset(T target) {
    target.mGroup = null;
    target.mPlaceholder = null;
    target.mPlaceholderText = null;
    target.mEmptyImage = null;
    target.mZalnevanLogo = null;
    target.mProgressBar = null;
  }
}
