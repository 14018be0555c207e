/*
 * ButterKnife view binder for EventFragment. inject looks up each required view by id under
 * source, casts it to the field's declared type and stores it on the target. It also wires click
 * listeners on the powered-by, favorite and return-home views to the fragment's handler methods.
 * reset clears the same view fields. A missing id makes findRequiredView fail, so inject stops at
 * the first absent view and leaves the fields before it already set.
 */
package com.zalnevan.music.android.ui.fragments;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.widget.VerticalTextView;

/**
 * The type parameter T lets the same injector serve subclasses of EventFragment, since it only
 * touches fields and methods declared on EventFragment.
 */
public class EventFragment$$ViewInjector<T extends EventFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root passed to ButterKnife.inject. view is reused as a scratch variable for each
   * lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the failure message and names the field or method
    // that needed the view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.content_cards, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content_cards, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.content, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.content, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.event_background, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.event_background, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.event_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.event_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.event_artist, "field 'mArtistName'");
    target.mArtistName = finder.castView(view, R.id.event_artist, "field 'mArtistName'");
    view = finder.findRequiredView(source, R.id.event_genre, "field 'mGenre'");
    target.mGenre = finder.castView(view, R.id.event_genre, "field 'mGenre'");
    view = finder.findRequiredView(source, R.id.card_tickets, "field 'mTickets'");
    target.mTickets = finder.castView(view, R.id.card_tickets, "field 'mTickets'");
    view = finder.findRequiredView(source, R.id.card_artist, "field 'mArtist'");
    target.mArtist = finder.castView(view, R.id.card_artist, "field 'mArtist'");
    view = finder.findRequiredView(source, R.id.card_artists, "field 'mArtists'");
    target.mArtists = finder.castView(view, R.id.card_artists, "field 'mArtists'");
    view = finder.findRequiredView(source, R.id.card_venue, "field 'mVenue'");
    target.mVenue = finder.castView(view, R.id.card_venue, "field 'mVenue'");
    view = finder.findRequiredView(source, R.id.card_recommended, "field 'mRecommended'");
    target.mRecommended = finder.castView(view, R.id.card_recommended, "field 'mRecommended'");
    view = finder.findRequiredView(source, R.id.card_problems, "field 'mProblems'");
    target.mProblems = finder.castView(view, R.id.card_problems, "field 'mProblems'");
    // No cast is needed because mPoweredBy is declared as a plain View. The same view also
    // receives the click listener below.
    view = finder.findRequiredView(source, R.id.event_powered_by, "field 'mPoweredBy' and method 'onPoweredByPressed'");
    target.mPoweredBy = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts has run, so
    // a quick double tap reaches onPoweredByPressed only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPoweredByPressed(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.event_date, "field 'mEventDate'");
    target.mEventDate = finder.castView(view, R.id.event_date, "field 'mEventDate'");
    view = finder.findRequiredView(source, R.id.event_time, "field 'mEventTime'");
    target.mEventTime = finder.castView(view, R.id.event_time, "field 'mEventTime'");
    // The listener is set on the uncast view, which is the same object that is stored in
    // mFavoriteLayout.
    view = finder.findRequiredView(source, R.id.event_favorite_layout, "field 'mFavoriteLayout' and method 'onFavoriteLayoutPressed'");
    target.mFavoriteLayout = finder.castView(view, R.id.event_favorite_layout, "field 'mFavoriteLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFavoriteLayoutPressed(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.event_favorite_text, "field 'mFavoriteText'");
    target.mFavoriteText = finder.castView(view, R.id.event_favorite_text, "field 'mFavoriteText'");
    view = finder.findRequiredView(source, R.id.artist_copyright, "field 'mCopyright'");
    target.mCopyright = finder.castView(view, R.id.artist_copyright, "field 'mCopyright'");
    // The return-home button routes to onReturnHomePressed, again through a debouncing listener.
    view = finder.findRequiredView(source, R.id.return_home, "field 'mReturnHome' and method 'onReturnHomePressed'");
    target.mReturnHome = finder.castView(view, R.id.return_home, "field 'mReturnHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onReturnHomePressed(
            p0
          );
        }
      });
  }

  /**
   * Only the fields are nulled. The click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mContent = null;
    target.mNestedScrollView = null;
    target.mBackground = null;
    target.mTitle = null;
    target.mArtistName = null;
    target.mGenre = null;
    target.mTickets = null;
    target.mArtist = null;
    target.mArtists = null;
    target.mVenue = null;
    target.mRecommended = null;
    target.mProblems = null;
    target.mPoweredBy = null;
    target.mEventDate = null;
    target.mEventTime = null;
    target.mFavoriteLayout = null;
    target.mFavoriteText = null;
    target.mCopyright = null;
    target.mReturnHome = null;
  }
}
