package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<SearchVenuesFragment.ViewHolder>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * <li>Copying the field values from the superclass' binding and validating
 *     that the subclass does not duplicate its binding.
 * </ul>
 * <p>
 * Injectable classes have one adapter instance for the base class and one
 * for each subclass. This allows each adapter to do the minimum work
 * necessary for each class in the hierarchy.
 *
 * @generated Dagger enhancement of javax.inject.Inject
 */
public final class SearchVenuesFragment$ViewHolder$$InjectAdapter extends Binding<SearchVenuesFragment.ViewHolder>
    implements Provider<SearchVenuesFragment.ViewHolder>, MembersInjector<SearchVenuesFragment.ViewHolder> {
  private Binding<RecyclerView.LayoutManager> mLayoutManager;

  public SearchVenuesFragment$ViewHolder$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.fragments.SearchVenuesFragment$ViewHolder", "members/com.zalnevan.music.android.ui.fragments.SearchVenuesFragment$ViewHolder", false, SearchVenuesFragment.ViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mLayoutManager = (Binding<RecyclerView.LayoutManager>)linker.requestBinding("android.support.v7.widget.RecyclerView$LayoutManager", SearchVenuesFragment.ViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLayoutManager);
  }

  /**
   * Returns the fully injected instance with any dependencies inserted into
   * their fields.
   */
  @Override
  public SearchVenuesFragment.ViewHolder get() {
    SearchVenuesFragment.ViewHolder result = new SearchVenuesFragment.ViewHolder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of all injectable types inherited by the
   * concrete type.
   */
  @Override
  public void injectMembers(SearchVenuesFragment.ViewHolder object) {
    object.mLayoutManager = mLayoutManager.get();
  }
}
