/*
 * Dagger 1 binding that fills SearchFragment's analytics and pager adapter fields. attach looks
 * both bindings up by key, getDependencies lists them as member dependencies, and injectMembers
 * copies their current values into the fragment. The fragment calls inject on a graph extended
 * with SearchModule in onAttach, so these fields are set before onCreateView uses the adapter.
 * There is no supertype binding, since SearchFragment extends the support Fragment directly.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.widget.SearchTabsFragmentPagerAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchFragment$$InjectAdapter extends Binding<SearchFragment> implements Provider<SearchFragment>, MembersInjector<SearchFragment> {
  private Binding<IAnalytics> mAnalytics;
  private Binding<SearchTabsFragmentPagerAdapter> mAdapter;

  public SearchFragment$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.fragments.SearchFragment", "members/com.zalnevan.music.android.ui.fragments.SearchFragment", false, SearchFragment.class);
  }
  @Override
  public void attach(Linker linker) {
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SearchFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<SearchTabsFragmentPagerAdapter>) linker.requestBinding("com.zalnevan.music.android.ui.widget.SearchTabsFragmentPagerAdapter", SearchFragment.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(mAdapter);
  }
  @Override
  public SearchFragment get() {
    SearchFragment result = new SearchFragment();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(SearchFragment object) {
    object.mAnalytics = mAnalytics.get();
    object.mAdapter = mAdapter.get();
  }

}
