/*
 * Supplies SearchEventsFragment instances to a Dagger 1 object graph and fills their injected
 * fields. attach resolves three bindings from the linker by string key. getDependencies reports
 * them so the graph can link and check them. get and injectMembers then read the resolved values.
 * attach must run before either of those two, because the binding fields start out null.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.widget.SearchEventsAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchEventsFragment$$InjectAdapter extends Binding<SearchEventsFragment> implements Provider<SearchEventsFragment>, MembersInjector<SearchEventsFragment> {
  private Binding<SearchEventsAdapter> mAdapter;
  private Binding<IAnalytics> mAnalytics;
  private Binding<AbsFragment> supertype;

  public SearchEventsFragment$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.fragments.SearchEventsFragment", "members/com.zalnevan.music.android.ui.fragments.SearchEventsFragment", false, SearchEventsFragment.class);
  }
  @Override
  public void attach(Linker linker) {
    mAdapter = (Binding<SearchEventsAdapter>) linker.requestBinding("com.zalnevan.music.android.ui.widget.SearchEventsAdapter", SearchEventsFragment.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SearchEventsFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so AbsFragment's own injected fields are
    // filled by its binding rather than repeated here.
    supertype = (Binding<AbsFragment>) linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", SearchEventsFragment.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(supertype);
  }
  @Override
  public SearchEventsFragment get() {
    SearchEventsFragment result = new SearchEventsFragment();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(SearchEventsFragment object) {
    object.mAdapter = mAdapter.get();
    object.mAnalytics = mAnalytics.get();
    // The fragment's own fields are set first, and the base class fields after them, through the
    // superclass binding.
    supertype.injectMembers(object);
  }

}
