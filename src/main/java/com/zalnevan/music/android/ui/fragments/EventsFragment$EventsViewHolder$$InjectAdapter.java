package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing injections of fields to a given class.
 */
@SuppressWarnings("all")
public final class EventsFragment$EventsViewHolder$$InjectAdapter extends Binding<EventsFragment.EventsViewHolder> implements Provider<EventsFragment.EventsViewHolder>, MembersInjector<EventsFragment.EventsViewHolder> {
  /**
   * The single injected field of EventsViewHolder.
   */
  private Binding<RecyclerView.LayoutManager> mLayoutManager;

  public EventsFragment$EventsViewHolder$$InjectAdapter() {
    // NOT_SINGLETON: each get() returns a new holder. Whether the layout manager itself is shared
    // depends on its own binding.
    super("com.zalnevan.music.android.ui.fragments.EventsFragment$EventsViewHolder", "members/com.zalnevan.music.android.ui.fragments.EventsFragment$EventsViewHolder", NOT_SINGLETON, EventsFragment.EventsViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key uses the binary name with "$" for the nested LayoutManager type and must match the
    // key the module provides. A LayoutManager can be attached to only one RecyclerView at a time,
    // so the binding must not hand one instance to two live lists.
    mLayoutManager = (Binding<RecyclerView.LayoutManager>) linker.requestBinding("android.support.v7.widget.RecyclerView$LayoutManager", EventsFragment.EventsViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for injected fields.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLayoutManager);
  }

  /**
   * Returns an injected instance.
   */
  @Override
  public EventsFragment.EventsViewHolder get() {
    EventsFragment.EventsViewHolder result = new EventsFragment.EventsViewHolder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}Inject annotated fields in the given instance.
   */
  @Override
  public void injectMembers(EventsFragment.EventsViewHolder object) {
    // Sets the field in place. The fragment calls this through its object graph right after
    // creating the holder in onCreateView.
    object.mLayoutManager = mLayoutManager.get();
  }

}
