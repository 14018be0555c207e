/*
 * Binds the single date label of a sticky day header to HeaderViewHolder.mDate through a required
 * lookup, and nulls it on reset; a header layout without event_date makes inject throw.
 */
package com.zalnevan.music.android.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class EventsAdapter$HeaderViewHolder$$ViewInjector<T extends EventsAdapter.HeaderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.event_date, "field 'mDate'");
  }

  @Override public void reset(T target) {
    target.mDate = null;
  }
}
