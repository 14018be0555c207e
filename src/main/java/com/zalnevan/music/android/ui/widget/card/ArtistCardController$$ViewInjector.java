/*
 * Wires an ArtistCardController's view fields to its card's views. inject finds each required view
 * by id and stores it, cast to the field's type, and reset sets every field back to null. The base
 * controller's bind and unbind reach these methods through ButterKnife.inject and
 * ButterKnife.reset.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalnevan.music.android.R;

public class ArtistCardController$$ViewInjector<T extends ArtistCardController> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing, so the card
    // layout must hold all eight ids.
    view = finder.findRequiredView(source, R.id.artist_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.artist_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.artist_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.artist_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.artist_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.artist_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.artist_page, "field 'mPage'");
    // mPage is declared as a plain View, so it is stored without a cast.
    target.mPage = view;
    view = finder.findRequiredView(source, R.id.artist_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.artist_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.artist_empty, "field 'mPlaceholder'");
    target.mPlaceholder = finder.castView(view, R.id.artist_empty, "field 'mPlaceholder'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.artist_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.artist_empty_text, "field 'mEmptyText'");
  }

  @Override public void reset(T target) {
    // After this the controller's view fields stay null until the next bind injects them again, so
    // nothing may touch them while unbound.
    target.mTitle = null;
    target.mImage = null;
    target.mDescription = null;
    target.mPage = null;
    target.mContent = null;
    target.mPlaceholder = null;
    target.mProgressBar = null;
    target.mEmptyText = null;
  }
}
