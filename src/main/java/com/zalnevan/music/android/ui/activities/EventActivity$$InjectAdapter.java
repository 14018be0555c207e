/*
 * Dagger binding that creates EventActivity instances and fills their injected fields. The linker
 * calls attach to resolve the three dependency bindings, and getDependencies reports them.
 * injectMembers copies their values into the activity and then hands the same object to the
 * AbsActivity members binding.
 */
package com.zalnevan.music.android.ui.activities;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EventActivity$$InjectAdapter extends Binding<EventActivity> implements Provider<EventActivity>, MembersInjector<EventActivity> {
  private Binding<IModelObjectCache<EventCompact, String>> mEventCompactCache;
  private Binding<IAnalytics> mAnalytics;
  private Binding<AbsActivity> supertype;

  /**
   * Passes false as the singleton flag, so every get() builds a new activity.
   */
  public EventActivity$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.activities.EventActivity", "members/com.zalnevan.music.android.ui.activities.EventActivity", false, EventActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mEventCompactCache = (Binding<IModelObjectCache<EventCompact, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.EventCompact, java.lang.String>", EventActivity.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", EventActivity.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's field-injection binding rather than a provider,
    // so AbsActivity's own adapter fills AbsActivity's fields.
    supertype = (Binding<AbsActivity>) linker.requestBinding("members/com.zalnevan.music.android.ui.activities.AbsActivity", EventActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mEventCompactCache);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EventActivity get() {
    EventActivity result = new EventActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EventActivity object) {
    object.mEventCompactCache = mEventCompactCache.get();
    object.mAnalytics = mAnalytics.get();
    supertype.injectMembers(object);
  }

}
