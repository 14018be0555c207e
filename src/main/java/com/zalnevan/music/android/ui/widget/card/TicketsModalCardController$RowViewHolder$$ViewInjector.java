/*
 * Binds one modal ticket row, including its seller image, to a
 * TicketsModalCardController.RowViewHolder and clears the six fields in reset. The controller
 * injects each freshly inflated row and keeps the holder as the row's tag.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class TicketsModalCardController$RowViewHolder$$ViewInjector<T extends TicketsModalCardController.RowViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticket_row, "field 'mRow'");
    target.mRow = finder.castView(view, R.id.ticket_row, "field 'mRow'");
    view = finder.findRequiredView(source, R.id.ticket_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.ticket_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.ticket_seller, "field 'mSeller'");
    target.mSeller = finder.castView(view, R.id.ticket_seller, "field 'mSeller'");
    // The seller image has to exist in the row layout even though the controller hides it whenever
    // a row is bound.
    view = finder.findRequiredView(source, R.id.ticket_seller_image, "field 'mSellerImage'");
    target.mSellerImage = finder.castView(view, R.id.ticket_seller_image, "field 'mSellerImage'");
    view = finder.findRequiredView(source, R.id.ticket_no_price, "field 'mNoPrice'");
    target.mNoPrice = finder.castView(view, R.id.ticket_no_price, "field 'mNoPrice'");
    view = finder.findRequiredView(source, R.id.ticket_divider, "field 'mDivider'");
    // The divider needs no cast because the holder declares it as a plain View.
    target.mDivider = view;
  }

  /**
   * Clearing every field lets the holder release the row's views.
   */
  @Override public void reset(T target) {
    target.mRow = null;
    target.mPrice = null;
    target.mSeller = null;
    target.mSellerImage = null;
    target.mNoPrice = null;
    target.mDivider = null;
  }
}
