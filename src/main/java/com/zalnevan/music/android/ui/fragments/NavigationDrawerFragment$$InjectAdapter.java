/*
 * Wires the dependency-injection binding for the navigation drawer fragment: attach asks the
 * linker for an analytics binding and for the members binding of the AbsFragment supertype,
 * getDependencies reports both as member-injection dependencies, and get builds a new fragment and
 * fills it through injectMembers. attach has to run before get or injectMembers, since both read
 * the bindings it stores.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NavigationDrawerFragment$$InjectAdapter extends Binding<NavigationDrawerFragment>
  implements Provider<NavigationDrawerFragment>, MembersInjector<NavigationDrawerFragment> {
  private Binding<IAnalytics> mAnalytics;
  private Binding<AbsFragment> supertype;

  public NavigationDrawerFragment$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.fragments.NavigationDrawerFragment", "members/com.zalnevan.music.android.ui.fragments.NavigationDrawerFragment", false, NavigationDrawerFragment.class);
  }

  @Override public void attach(Linker linker) {
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", NavigationDrawerFragment.class, getClass().getClassLoader());
    supertype = (Binding<AbsFragment>) linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", NavigationDrawerFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(supertype);
  }

  @Override public NavigationDrawerFragment get() {
    NavigationDrawerFragment result = new NavigationDrawerFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(NavigationDrawerFragment object) {
    object.mAnalytics = mAnalytics.get();
    // Delegating to the supertype's members binding lets AbsFragment fill its own injected fields
    // after the analytics field is set here.
    supertype.injectMembers(object);
  }

}
