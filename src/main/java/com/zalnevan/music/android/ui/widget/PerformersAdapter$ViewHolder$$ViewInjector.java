/*
 * Binds the views of one performers row into a PerformersAdapter.ViewHolder and clears them again.
 * inject looks up the row, image and title by id inside source and stores each one in the holder's
 * field, and reset sets the same three fields back to null.
 */
package com.zalnevan.music.android.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class PerformersAdapter$ViewHolder$$ViewInjector<T extends PerformersAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name is used
    // in that error; the row is stored as a plain View with no cast.
    view = finder.findRequiredView(source, R.id.performers_row, "field 'mRow'");
    target.mRow = view;
    view = finder.findRequiredView(source, R.id.performers_row_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.performers_row_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.performers_row_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.performers_row_title, "field 'mTitle'");
  }

  @Override public void reset(T target) {
    target.mRow = null;
    target.mImage = null;
    target.mTitle = null;
  }
}
