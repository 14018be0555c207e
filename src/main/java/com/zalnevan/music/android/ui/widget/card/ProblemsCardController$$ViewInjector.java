/*
 * Stores the card's clickable root, found by id card_problems, in ProblemsCardController's mView
 * and clears it again in reset.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class ProblemsCardController$$ViewInjector<T extends ProblemsCardController> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.card_problems, "field 'mView'");
    target.mView = view;
  }

  @Override public void reset(T target) {
    target.mView = null;
  }
}
