package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing members injected when a new {@code AbsListFragment} is constructed.
 */
public final class AbsListFragment$$InjectAdapter extends Binding<AbsListFragment> implements Provider<AbsListFragment>, MembersInjector<AbsListFragment> {
  private Binding<IBaseViewProxy> mPresenter;
  private Binding<ZalneVanMessageBus> mBus;

  /**
   * Creates a binding for {@code AbsListFragment}.
   */
  public AbsListFragment$$InjectAdapter() {
    // No type parameter is kept beyond the key text. Only the "members/" prefix separates the two
    // keys, and false means not a singleton.
    super("com.zalnevan.music.android.ui.fragments.AbsListFragment<P>", "members/com.zalnevan.music.android.ui.fragments.AbsListFragment", false, AbsListFragment.class);
  }

  /**
   * Links this binding with its dependencies. The method is expected to acquire the dependency's
   * bindings using {@code linker.requestBinding()} for each dependency.
   */
  @Override 
  public void attach(Linker linker) {
    // The graph must bind both keys exactly as written, or linking fails for AbsListFragment.
    mPresenter = (Binding<IBaseViewProxy>)linker.requestBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", AbsListFragment.class, getClass().getClassLoader());
    mBus = (Binding<ZalneVanMessageBus>)linker.requestBinding("com.zalnevan.music.android.common.ZalneVanMessageBus", AbsListFragment.class, getClass().getClassLoader());
  }

  /**
   * Adds this binding's dependencies to the {@code dependencies} set. This method is invoked on each
   * of a binding's dependencies after {@link #attach} has been invoked.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are injected into fields, so they belong to the members set and the get set stays
    // empty.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mBus);
  }

  /**
   * Creates a new {@code AbsListFragment} and injects its members.
   */
  @Override 
  public AbsListFragment get() {
    // Constructs with the no-arg constructor, then fills the fields the same way injectMembers
    // does.
    AbsListFragment result = new AbsListFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the {@code mPresenter} and {@code mBus} fields of the given object.
   */
  @Override 
  public void injectMembers(AbsListFragment object) {
    // Each call asks the binding again, so unscoped bindings give each fragment its own instance.
    object.mPresenter = mPresenter.get();
    object.mBus = mBus.get();
  }

}
