/*
 * Binds the recommended card's list, show-more view, empty-state views and progress bar to a
 * RecommendedCardController's fields, and nulls all six in reset. Each view is found by id in the
 * source through ButterKnife's Finder; a missing id fails with a message naming the quoted field.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class RecommendedCardController$$ViewInjector<T extends RecommendedCardController> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recommended_event_list, "field 'mGroup'");
    target.mGroup = (ViewGroup) finder.castView(view, R.id.recommended_event_list, "field 'mGroup'");
    view = (View) finder.findRequiredView(source, R.id.recommended_event_show_more, "field 'mButton'");
    // mButton and mEmptyImage are declared as plain View, so they are stored without a castView
    // check, while the other fields are cast to their declared types.
    target.mButton = view;
    view = (View) finder.findRequiredView(source, R.id.recommended_empty, "field 'mPlaceholder'");
    target.mPlaceholder = (ViewGroup) finder.castView(view, R.id.recommended_empty, "field 'mPlaceholder'");
    view = (View) finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = (SmoothProgressBar) finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.recommended_empty_text, "field 'mEmptyText'");
    target.mEmptyText = (ViewStub) finder.castView(view, R.id.recommended_empty_text, "field 'mEmptyText'");
    view = (View) finder.findRequiredView(source, R.id.recommended_empty_image, "field 'mEmptyImage'");
    target.mEmptyImage = view;
  }

  @Override public void reset(T target) {
    target.mGroup = null;
    target.mButton = null;
    target.mPlaceholder = null;
    target.mProgressBar = null;
    target.mEmptyText = null;
    target.mEmptyImage = null;
  }
}
