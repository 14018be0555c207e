/*
 * Binds the artists card's layout views to an ArtistsCardController's fields and later clears
 * them. inject finds each view by id in the source through ButterKnife's Finder, casts it to the
 * field type and stores it; reset nulls the same five fields.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class ArtistsCardController$$ViewInjector<T extends ArtistsCardController> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView fail with a
    // message naming the quoted field, so layout mismatches surface here instead of as nulls
    // later.
    view = (View) finder.findRequiredView(source, R.id.artists_list, "field 'mGroup'");
    target.mGroup = (ViewGroup) finder.castView(view, R.id.artists_list, "field 'mGroup'");
    view = (View) finder.findRequiredView(source, R.id.artists_more, "field 'mButton'");
    target.mButton = (Button) finder.castView(view, R.id.artists_more, "field 'mButton'");
    view = (View) finder.findRequiredView(source, R.id.artists_empty, "field 'mPlaceholder'");
    target.mPlaceholder = (ViewGroup) finder.castView(view, R.id.artists_empty, "field 'mPlaceholder'");
    view = (View) finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = (SmoothProgressBar) finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.artists_empty_text, "field 'mEmptyText'");
    target.mEmptyText = (ViewStub) finder.castView(view, R.id.artists_empty_text, "field 'mEmptyText'");
  }

  @Override public void reset(T target) {
    target.mGroup = null;
    target.mButton = null;
    target.mPlaceholder = null;
    target.mProgressBar = null;
    target.mEmptyText = null;
  }
}
