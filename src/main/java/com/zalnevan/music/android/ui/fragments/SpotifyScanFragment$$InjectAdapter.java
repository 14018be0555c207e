/*
 * Supplies SpotifyScanFragment instances to a Dagger 1 object graph and injects the fields of
 * fragments created elsewhere. attach must run before get or injectMembers, since it resolves the
 * two bindings they read: the IAnalytics provider and the members binding of AbsFragment.
 * getDependencies reports both as members-injection dependencies. Each get builds a new fragment,
 * because the binding is registered as not singleton, and then runs the same injection as
 * injectMembers.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SpotifyScanFragment$$InjectAdapter extends Binding<SpotifyScanFragment> implements Provider<SpotifyScanFragment>, MembersInjector<SpotifyScanFragment> {
  private Binding<IAnalytics> mAnalytics;
  private Binding<AbsFragment> supertype;

  public SpotifyScanFragment$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.fragments.SpotifyScanFragment", "members/com.zalnevan.music.android.ui.fragments.SpotifyScanFragment", false, SpotifyScanFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SpotifyScanFragment.class, getClass().getClassLoader());
    supertype = (Binding<AbsFragment>) linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", SpotifyScanFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SpotifyScanFragment get() {
    SpotifyScanFragment result = new SpotifyScanFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SpotifyScanFragment object) {
    object.mAnalytics = mAnalytics.get();
    // The subclass field is set first, then the members binding of AbsFragment fills the fields
    // that AbsFragment declares.
    supertype.injectMembers(object);
  }

}
