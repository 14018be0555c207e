/*
 * Wires an ArtistDescriptionCardController's view fields to its card's views. inject finds each
 * required view by id and stores it, cast to the field's type, and reset sets every field back to
 * null. The base controller's bind and unbind reach these methods through ButterKnife.inject and
 * ButterKnife.reset.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zalnevan.music.android.R;

public class ArtistDescriptionCardController$$ViewInjector<T extends ArtistDescriptionCardController> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the card lacks that id. The layout must
    // therefore hold all eight views, including the placeholder ids it shares with the artist
    // card.
    view = finder.findRequiredView(source, R.id.artist_description_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.artist_description_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.artist_description_links, "field 'mLinkList'");
    target.mLinkList = finder.castView(view, R.id.artist_description_links, "field 'mLinkList'");
    view = finder.findRequiredView(source, R.id.artist_description_show_more, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.artist_description_show_more, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.artist_description_divider, "field 'mBottomDivider'");
    // mBottomDivider and mEmptyImage are plain View fields, so they are stored without a cast.
    target.mBottomDivider = view;
    view = finder.findRequiredView(source, R.id.artist_empty, "field 'mPlaceholder'");
    target.mPlaceholder = finder.castView(view, R.id.artist_empty, "field 'mPlaceholder'");
    view = finder.findRequiredView(source, R.id.artist_description_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.artist_description_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.artist_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.artist_empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.artist_empty_image, "field 'mEmptyImage'");
    target.mEmptyImage = view;
  }

  @Override public void reset(T target) {
    // After reset the controller's view fields are null until the next bind injects them again.
    target.mDescription = null;
    target.mLinkList = null;
    target.mButton = null;
    target.mBottomDivider = null;
    target.mPlaceholder = null;
    target.mContent = null;
    target.mEmptyText = null;
    target.mEmptyImage = null;
  }
}
