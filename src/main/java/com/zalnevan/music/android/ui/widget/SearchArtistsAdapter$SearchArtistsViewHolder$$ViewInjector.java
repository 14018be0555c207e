/*
 * Binds the views of one artist search row into a SearchArtistsViewHolder and clears them again.
 * inject finds five views by id in source: the item, the favorite check box, the title, the
 * events-available icon and the divider. It stores each one in the holder's matching field, and
 * reset sets all five back to null.
 */
package com.zalnevan.music.android.ui.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class SearchArtistsAdapter$SearchArtistsViewHolder$$ViewInjector<T extends SearchArtistsAdapter.SearchArtistsViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_item, "field 'mItem'");
    // The item and the divider are stored as plain Views with no cast. The other three views go
    // through castView, which reports an error naming the field if the type does not match.
    target.mItem = view;
    view = finder.findRequiredView(source, R.id.search_favorite, "field 'mFavorite'");
    target.mFavorite = finder.castView(view, R.id.search_favorite, "field 'mFavorite'");
    view = finder.findRequiredView(source, R.id.search_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.search_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.search_events_available, "field 'mEventsAvailable'");
    target.mEventsAvailable = finder.castView(view, R.id.search_events_available, "field 'mEventsAvailable'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mViewDivider = view;
  }

  @Override public void reset(T target) {
    target.mItem = null;
    target.mFavorite = null;
    target.mTitle = null;
    target.mEventsAvailable = null;
    target.mViewDivider = null;
  }
}
