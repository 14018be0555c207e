package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing members injected when a new {@code ConnectedLibrariesFragment} is constructed.
 */
public final class ConnectedLibrariesFragment$$InjectAdapter extends Binding<ConnectedLibrariesFragment> implements Provider<ConnectedLibrariesFragment>, MembersInjector<ConnectedLibrariesFragment> {
  private Binding<IAnalytics> mAnalytics;
  /**
   * Binding for the inherited AbsFragment fields, so mPresenter and mBus get filled along with
   * mAnalytics.
   */
  private Binding<AbsFragment> supertype;

  /**
   * Creates a binding for {@code ConnectedLibrariesFragment}.
   */
  public ConnectedLibrariesFragment$$InjectAdapter() {
    // No type parameter here, so the two keys differ only by the "members/" prefix. false means
    // not a singleton.
    super("com.zalnevan.music.android.ui.fragments.ConnectedLibrariesFragment", "members/com.zalnevan.music.android.ui.fragments.ConnectedLibrariesFragment", false, ConnectedLibrariesFragment.class);
  }

  /**
   * Links this binding with its dependencies. The method is expected to acquire the dependency's
   * bindings using {@code linker.requestBinding()} for each dependency.
   */
  @Override 
  public void attach(Linker linker) {
    mAnalytics = (Binding<IAnalytics>)linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", ConnectedLibrariesFragment.class, getClass().getClassLoader());
    // Keyed with "members/", so only field injection, never construction, is requested for the
    // superclass.
    supertype = (Binding<AbsFragment>)linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", ConnectedLibrariesFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds this binding's dependencies to the {@code dependencies} set. This method is invoked on each
   * of a binding's dependencies after {@link #attach} has been invoked.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAnalytics);
    // The superclass members binding counts as a dependency, so linking fails if AbsFragment's own
    // fields cannot be resolved.
    injectMembersBindings.add(supertype);
  }

  /**
   * Creates a new {@code ConnectedLibrariesFragment} and injects its members.
   */
  @Override 
  public ConnectedLibrariesFragment get() {
    // Constructs with the no-arg constructor, then injects both this class's field and the
    // inherited ones.
    ConnectedLibrariesFragment result = new ConnectedLibrariesFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code mAnalytics} field and the inherited {@code AbsFragment} members
   * of the given object.
   */
  @Override 
  public void injectMembers(ConnectedLibrariesFragment object) {
    // The own field is set first, then the superclass fields. Neither step reads what the other
    // writes.
    object.mAnalytics = mAnalytics.get();
    supertype.injectMembers(object);
  }

}
