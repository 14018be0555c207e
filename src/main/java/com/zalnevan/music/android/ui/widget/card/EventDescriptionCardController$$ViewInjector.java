/*
 * Binds the event date and time text views to an EventDescriptionCardController and nulls them in
 * reset; each lookup fails with a message naming the field if the id is missing or the view is not
 * a TextView.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class EventDescriptionCardController$$ViewInjector<T extends EventDescriptionCardController> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.event_date, "field 'mEventDate'");
    target.mEventDate = (TextView) finder.castView(view, R.id.event_date, "field 'mEventDate'");
    view = (View) finder.findRequiredView(source, R.id.event_time, "field 'mEventTime'");
    target.mEventTime = (TextView) finder.castView(view, R.id.event_time, "field 'mEventTime'");
  }

  @Override public void reset(T target) {
    target.mEventDate = null;
    target.mEventTime = null;
  }
}
