/*
 * Dagger 1 binding that builds a LocationsFragment and fills its two injected fields. attach()
 * asks the linker for bindings for the analytics field, the places adapter field and the members
 * of AbsFragment. getDependencies() reports all three as members-injection dependencies. get()
 * creates a fragment and calls injectMembers(), which sets the two fields and then passes the
 * object to the AbsFragment members binding. attach() has to run before get() or injectMembers(),
 * because the binding fields stay null until then.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.widget.AutocompletePlacesAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LocationsFragment$$InjectAdapter extends Binding<LocationsFragment>
    implements Provider<LocationsFragment>, MembersInjector<LocationsFragment> {
  private Binding<IAnalytics> mAnalytics;
  private Binding<AutocompletePlacesAdapter> mAutocompletePlacesAdapter;
  private Binding<AbsFragment> supertype;

  public LocationsFragment$$InjectAdapter() {
    // The first key is the provider key and the second is the members-injection key; false means
    // the fragment is not a singleton.
    super("com.zalnevan.music.android.ui.fragments.LocationsFragment", "members/com.zalnevan.music.android.ui.fragments.LocationsFragment", false, LocationsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", LocationsFragment.class, getClass().getClassLoader());
    mAutocompletePlacesAdapter = (Binding<AutocompletePlacesAdapter>) linker.requestBinding("com.zalnevan.music.android.ui.widget.AutocompletePlacesAdapter", LocationsFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key only, so AbsFragment's own fields get injected
    // without it needing a provider.
    supertype = (Binding<AbsFragment>) linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", LocationsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(mAutocompletePlacesAdapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LocationsFragment get() {
    LocationsFragment result = new LocationsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LocationsFragment object) {
    object.mAnalytics = mAnalytics.get();
    object.mAutocompletePlacesAdapter = mAutocompletePlacesAdapter.get();
    supertype.injectMembers(object);
  }

}
