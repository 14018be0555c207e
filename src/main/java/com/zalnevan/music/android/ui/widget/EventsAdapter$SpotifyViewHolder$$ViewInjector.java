/*
 * Binds the clickable card of the Spotify promotion row to SpotifyViewHolder.mCard, failing if the
 * layout lacks the card id, and nulls the field on reset; the holder sets its click listener right
 * after injecting.
 */
package com.zalnevan.music.android.ui.widget;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class EventsAdapter$SpotifyViewHolder$$ViewInjector<T extends EventsAdapter.SpotifyViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
  }

  @Override public void reset(T target) {
    target.mCard = null;
  }
}
