/*
 * Binds the views of one event card to the fields of an EventsAdapter.EventsViewHolder, and clears
 * them again on reset. inject looks up each id under source through the ButterKnife finder, casts
 * the view to the field's type and stores it on the target. reset sets the same fourteen fields
 * back to null. The holder's constructor calls ButterKnife.inject, which runs inject here, so
 * every field is set before the constructor attaches click listeners to them.
 */
package com.zalnevan.music.android.ui.widget;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class EventsAdapter$EventsViewHolder$$ViewInjector<T extends EventsAdapter.EventsViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each id is required: findRequiredView fails with an exception whose message carries the quoted
   * field description, so a layout that lacks any of these ids cannot yield a half-bound holder.
   * The string argument is used only for that message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.event_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.event_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.event_artist, "field 'mArtist'");
    target.mArtist = finder.castView(view, R.id.event_artist, "field 'mArtist'");
    view = finder.findRequiredView(source, R.id.event_genre, "field 'mGenre'");
    target.mGenre = finder.castView(view, R.id.event_genre, "field 'mGenre'");
    view = finder.findRequiredView(source, R.id.event_venue, "field 'mVenue'");
    target.mVenue = finder.castView(view, R.id.event_venue, "field 'mVenue'");
    view = finder.findRequiredView(source, R.id.event_city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.event_city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.event_background, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.event_background, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.event_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.event_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.event_am_pm, "field 'mAmPm'");
    target.mAmPm = finder.castView(view, R.id.event_am_pm, "field 'mAmPm'");
    view = finder.findRequiredView(source, R.id.event_favorite, "field 'mFavorite'");
    target.mFavorite = finder.castView(view, R.id.event_favorite, "field 'mFavorite'");
    view = finder.findRequiredView(source, R.id.event_share, "field 'mShare'");
    target.mShare = finder.castView(view, R.id.event_share, "field 'mShare'");
    view = finder.findRequiredView(source, R.id.event_tickets, "field 'mTickets'");
    target.mTickets = finder.castView(view, R.id.event_tickets, "field 'mTickets'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    // The view with id event_similarTo goes into mSimilarOrLibrary; bind uses this one view for
    // either the library badge or the similar-artist line.
    view = finder.findRequiredView(source, R.id.event_similarTo, "field 'mSimilarOrLibrary'");
    target.mSimilarOrLibrary = finder.castView(view, R.id.event_similarTo, "field 'mSimilarOrLibrary'");
  }

  /**
   * Drops every view reference, so the holder no longer points into the inflated layout; any use
   * of these fields before another inject sees null.
   */
  @Override public void reset(T target) {
    target.mCard = null;
    target.mTitle = null;
    target.mArtist = null;
    target.mGenre = null;
    target.mVenue = null;
    target.mCity = null;
    target.mBackground = null;
    target.mTime = null;
    target.mAmPm = null;
    target.mFavorite = null;
    target.mShare = null;
    target.mTickets = null;
    target.mProgressBar = null;
    target.mSimilarOrLibrary = null;
  }
}
