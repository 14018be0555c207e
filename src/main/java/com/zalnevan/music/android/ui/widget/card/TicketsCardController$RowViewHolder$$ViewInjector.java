/*
 * Binds the five views of one ticket row layout to a TicketsCardController.RowViewHolder and
 * clears them in reset. The controller injects each freshly inflated row and stores the holder as
 * that row's tag.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class TicketsCardController$RowViewHolder$$ViewInjector<T extends TicketsCardController.RowViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts each found view to the field's declared type, and a missing id stops
    // injection with the quoted field named.
    view = finder.findRequiredView(source, R.id.ticket_row, "field 'mRow'");
    target.mRow = finder.castView(view, R.id.ticket_row, "field 'mRow'");
    view = finder.findRequiredView(source, R.id.ticket_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.ticket_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.ticket_seller, "field 'mSeller'");
    target.mSeller = finder.castView(view, R.id.ticket_seller, "field 'mSeller'");
    view = finder.findRequiredView(source, R.id.ticket_no_price, "field 'mNoPrice'");
    target.mNoPrice = finder.castView(view, R.id.ticket_no_price, "field 'mNoPrice'");
    view = finder.findRequiredView(source, R.id.ticket_divider, "field 'mDivider'");
    // The divider stays a plain View, since only its visibility is changed.
    target.mDivider = view;
  }

  @Override public void reset(T target) {
    target.mRow = null;
    target.mPrice = null;
    target.mSeller = null;
    target.mNoPrice = null;
    target.mDivider = null;
  }
}
