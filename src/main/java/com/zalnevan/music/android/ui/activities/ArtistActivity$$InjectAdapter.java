/*
 * Dagger binding that both creates and member-injects ArtistActivity. attach resolves the
 * IAnalytics binding and AbsActivity's members-only binding, and getDependencies reports both as
 * member dependencies. get builds a new instance with the no-argument constructor and injects it;
 * injectMembers assigns mAnalytics and then lets the supertype binding fill the inherited mBus, so
 * one call covers the whole hierarchy. attach must run before get or injectMembers, since both
 * fields start null.
 */
package com.zalnevan.music.android.ui.activities;

import com.zalnevan.music.android.common.analytics.IAnalytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides and injects {@link ArtistActivity}.
 */
public final class ArtistActivity$$InjectAdapter extends Binding<ArtistActivity> implements Provider<ArtistActivity>, MembersInjector<ArtistActivity> {
  private Binding<IAnalytics> mAnalytics;
  private Binding<AbsActivity> supertype;

  public ArtistActivity$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.activities.ArtistActivity", "members/com.zalnevan.music.android.ui.activities.ArtistActivity", false, com.zalnevan.music.android.ui.activities.ArtistActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", com.zalnevan.music.android.ui.activities.ArtistActivity.class, getClass().getClassLoader());
    // The members/ key selects AbsActivity's members-only binding rather than a provider.
    supertype = (Binding<AbsActivity>) linker.requestBinding("members/com.zalnevan.music.android.ui.activities.AbsActivity", com.zalnevan.music.android.ui.activities.ArtistActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ArtistActivity get() {
    ArtistActivity result = new ArtistActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ArtistActivity object) {
    object.mAnalytics = mAnalytics.get();
    supertype.injectMembers(object);
  }

}
