package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.widget.SearchVenuesAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<SearchVenuesFragment>} implementation which satisfies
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
public final class SearchVenuesFragment$$InjectAdapter extends Binding<SearchVenuesFragment>
    implements Provider<SearchVenuesFragment>, MembersInjector<SearchVenuesFragment> {
  private Binding<SearchVenuesAdapter> mAdapter;
  private Binding<IAnalytics> mAnalytics;
  private Binding<AbsFragment> supertype;

  public SearchVenuesFragment$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.fragments.SearchVenuesFragment", "members/com.zalnevan.music.android.ui.fragments.SearchVenuesFragment", false, SearchVenuesFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mAdapter = (Binding<SearchVenuesAdapter>)linker.requestBinding("com.zalnevan.music.android.ui.widget.SearchVenuesAdapter", SearchVenuesFragment.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>)linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SearchVenuesFragment.class, getClass().getClassLoader());
    supertype = (Binding<AbsFragment>)linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", SearchVenuesFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance with any dependencies inserted into
   * their fields.
   */
  @Override
  public SearchVenuesFragment get() {
    SearchVenuesFragment result = new SearchVenuesFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of all injectable types inherited by the
   * concrete type.
   */
  @Override
  public void injectMembers(SearchVenuesFragment object) {
    object.mAdapter = mAdapter.get();
    object.mAnalytics = mAnalytics.get();
    supertype.injectMembers(object);
  }
}
