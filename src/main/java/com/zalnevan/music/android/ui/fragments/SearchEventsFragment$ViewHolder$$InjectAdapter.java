/*
 * Dagger 1 binding for the fragment's nested ViewHolder, whose only injected field is a
 * RecyclerView layout manager. attach resolves the manager's binding from the linker, and
 * injectMembers asks that binding for a value each time a holder is injected. The fragment creates
 * its holder itself and injects it from its object graph in onCreateView.
 */
package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchEventsFragment$ViewHolder$$InjectAdapter extends Binding<SearchEventsFragment.ViewHolder> implements Provider<SearchEventsFragment.ViewHolder>, MembersInjector<SearchEventsFragment.ViewHolder> {
  private Binding<RecyclerView.LayoutManager> mLayoutManager;

  public SearchEventsFragment$ViewHolder$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.fragments.SearchEventsFragment$ViewHolder", "members/com.zalnevan.music.android.ui.fragments.SearchEventsFragment$ViewHolder", false, SearchEventsFragment.ViewHolder.class);
  }
  @Override
  public void attach(Linker linker) {
    mLayoutManager = (Binding<RecyclerView.LayoutManager>) linker.requestBinding("android.support.v7.widget.RecyclerView$LayoutManager", SearchEventsFragment.ViewHolder.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLayoutManager);
  }
  @Override
  public SearchEventsFragment.ViewHolder get() {
    SearchEventsFragment.ViewHolder result = new SearchEventsFragment.ViewHolder();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(SearchEventsFragment.ViewHolder object) {
    // Whether this yields a new or a shared manager depends on how the bound module provides it.
    object.mLayoutManager = mLayoutManager.get();
  }

}
