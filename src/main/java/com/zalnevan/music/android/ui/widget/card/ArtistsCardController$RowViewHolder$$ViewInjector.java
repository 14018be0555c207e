/*
 * Fills a RowViewHolder with the root, image and title views of one inflated artist row, and nulls
 * them in reset. ArtistsCardController runs inject once per row it inflates and keeps the holder
 * on the row's tag.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class ArtistsCardController$RowViewHolder$$ViewInjector<T extends ArtistsCardController.RowViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.artist_row, "field 'mRow'");
    // The row root is stored as a plain View, so no cast is needed.
    target.mRow = view;
    view = (View) finder.findRequiredView(source, R.id.artist_image, "field 'mImage'");
    target.mImage = (ImageView) finder.castView(view, R.id.artist_image, "field 'mImage'");
    view = (View) finder.findRequiredView(source, R.id.artist_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.artist_title, "field 'mTitle'");
  }

  @Override public void reset(T target) {
    target.mRow = null;
    target.mImage = null;
    target.mTitle = null;
  }
}
