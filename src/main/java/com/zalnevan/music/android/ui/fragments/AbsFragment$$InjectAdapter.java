package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing members injected when a new {@code AbsFragment} is constructed.
 */
public final class AbsFragment$$InjectAdapter extends Binding<AbsFragment> implements Provider<AbsFragment>, MembersInjector<AbsFragment> {
  private Binding<IBaseViewProxy> mPresenter;
  private Binding<ZalneVanMessageBus> mBus;

  /**
   * Creates a binding for {@code AbsFragment}.
   */
  public AbsFragment$$InjectAdapter() {
    // The provide key carries the type parameter and the members key has the "members/" prefix.
    // false marks the binding as not a singleton.
    super("com.zalnevan.music.android.ui.fragments.AbsFragment<P>", "members/com.zalnevan.music.android.ui.fragments.AbsFragment", false, AbsFragment.class);
  }

  /**
   * Links this binding with its dependencies. The method is expected to acquire the dependency's
   * bindings using {@code linker.requestBinding()} for each dependency.
   */
  @Override 
  public void attach(Linker linker) {
    // The keys must match the field types. The graph must bind IBaseViewProxy and
    // ZalneVanMessageBus, or linking fails.
    mPresenter = (Binding<IBaseViewProxy>)linker.requestBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", AbsFragment.class, getClass().getClassLoader());
    mBus = (Binding<ZalneVanMessageBus>)linker.requestBinding("com.zalnevan.music.android.common.ZalneVanMessageBus", AbsFragment.class, getClass().getClassLoader());
  }

  /**
   * Adds this binding's dependencies to the {@code dependencies} set. This method is invoked on each
   * of a binding's dependencies after {@link #attach} has been invoked.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field dependencies, so they go in the members set, not the get set.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mBus);
  }

  /**
   * Creates a new {@code AbsFragment} and injects its members.
   */
  @Override 
  public AbsFragment get() {
    // Uses the no-arg constructor, then fills the fields exactly as injectMembers does.
    AbsFragment result = new AbsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the {@code mPresenter} and {@code mBus} fields of the given object.
   */
  @Override 
  public void injectMembers(AbsFragment object) {
    // Each call asks the binding again, so an unscoped binding gives each fragment its own
    // instance.
    object.mPresenter = mPresenter.get();
    object.mBus = mBus.get();
  }

}
