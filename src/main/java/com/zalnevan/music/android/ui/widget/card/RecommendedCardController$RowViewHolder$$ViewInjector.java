/*
 * Fills a RecommendedCardController RowViewHolder with one event row's root, title, date and image
 * views, and nulls them in reset. The controller runs inject once per inflated row and keeps the
 * holder on the row's tag.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class RecommendedCardController$RowViewHolder$$ViewInjector<T extends RecommendedCardController.RowViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recommended_event_row, "field 'mRow'");
    target.mRow = view;
    // castView checks that the title and date views are TextViews and the image an ImageView,
    // failing with the quoted field name otherwise.
    view = (View) finder.findRequiredView(source, R.id.recommended_event_row_event, "field 'mEvent'");
    target.mEvent = (TextView) finder.castView(view, R.id.recommended_event_row_event, "field 'mEvent'");
    view = (View) finder.findRequiredView(source, R.id.recommended_event_row_date, "field 'mDate'");
    target.mDate = (TextView) finder.castView(view, R.id.recommended_event_row_date, "field 'mDate'");
    view = (View) finder.findRequiredView(source, R.id.recommended_event_row_image, "field 'mImage'");
    target.mImage = (ImageView) finder.castView(view, R.id.recommended_event_row_image, "field 'mImage'");
  }

  @Override public void reset(T target) {
    target.mRow = null;
    target.mEvent = null;
    target.mDate = null;
    target.mImage = null;
  }
}
