/*
 * Dagger binding that creates a ManageArtistsFragment and fills its injected fields. attach must
 * run first: it asks the linker for the IAnalytics, ManageArtistsAdapter and AbsFragment members
 * bindings. getDependencies then reports all three as member-injection dependencies. get builds
 * the fragment with its no-arg constructor and passes it to injectMembers, which sets the two own
 * fields and then delegates the inherited fields to the AbsFragment binding.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.widget.ManageArtistsAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ManageArtistsFragment$$InjectAdapter extends Binding<ManageArtistsFragment> implements Provider<ManageArtistsFragment>, MembersInjector<ManageArtistsFragment> {
  private Binding<IAnalytics> mAnalytics;
  private Binding<ManageArtistsAdapter> mAdapter;
  private Binding<AbsFragment> supertype;

  public ManageArtistsFragment$$InjectAdapter() {
    // The first key is for providing instances and the second for member injection; false marks
    // the binding as not a singleton.
    super("com.zalnevan.music.android.ui.fragments.ManageArtistsFragment", "members/com.zalnevan.music.android.ui.fragments.ManageArtistsFragment", false, ManageArtistsFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", ManageArtistsFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<ManageArtistsAdapter>) linker.requestBinding("com.zalnevan.music.android.ui.widget.ManageArtistsAdapter", ManageArtistsFragment.class, getClass().getClassLoader());
    // The two extra flags relax the checks for the supertype binding: AbsFragment need not declare
    // injectable members of its own.
    supertype = (Binding<AbsFragment>) linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", ManageArtistsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ManageArtistsFragment get() {
    ManageArtistsFragment result = new ManageArtistsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ManageArtistsFragment object) {
    object.mAnalytics = mAnalytics.get();
    object.mAdapter = mAdapter.get();
    // Inherited fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
