/*
 * Dagger member injector and provider for EventsFragment: attach looks up one binding per injected
 * field plus the members binding of the AbsFragment superclass, getDependencies reports those same
 * bindings to the graph, and get or injectMembers fills a fragment from them. attach must run
 * before get or injectMembers, since until then every binding field is null. Fields are filled in
 * declaration order, and the superclass's fields are filled last.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.widget.EventsAdapter;
import com.zalnevan.music.android.ui.widget.card.TicketsModalCardController;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing injections of fields to a given class.
 */
@SuppressWarnings("all")
public final class EventsFragment$$InjectAdapter extends Binding<EventsFragment> implements Provider<EventsFragment>, MembersInjector<EventsFragment> {
  private Binding<IAnalytics> mAnalytics;
  private Binding<EventsAdapter> mAdapter;
  private Binding<StickyRecyclerHeadersDecoration> mStickyRecyclerHeadersDecoration;
  private Binding<IImageLoader> mLoader;
  private Binding<TicketsModalCardController> mTicketsModalCardController;
  /**
   * Members-only binding for the superclass, so AbsFragment's own injected fields are filled
   * through its own injector.
   */
  private Binding<AbsFragment> supertype;

  public EventsFragment$$InjectAdapter() {
    // The first key provides whole instances, the second only injects members; NOT_SINGLETON makes
    // every get build a new fragment.
    super("com.zalnevan.music.android.ui.fragments.EventsFragment", "members/com.zalnevan.music.android.ui.fragments.EventsFragment", NOT_SINGLETON, EventsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", EventsFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<EventsAdapter>) linker.requestBinding("com.zalnevan.music.android.ui.widget.EventsAdapter", EventsFragment.class, getClass().getClassLoader());
    mStickyRecyclerHeadersDecoration = (Binding<StickyRecyclerHeadersDecoration>) linker.requestBinding("com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration", EventsFragment.class, getClass().getClassLoader());
    mLoader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", EventsFragment.class, getClass().getClassLoader());
    mTicketsModalCardController = (Binding<TicketsModalCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController", EventsFragment.class, getClass().getClassLoader());
    // The "members/" prefix asks for AbsFragment's member injector rather than a provider of
    // AbsFragment instances.
    supertype = (Binding<AbsFragment>) linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", EventsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for injected fields.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mStickyRecyclerHeadersDecoration);
    injectMembersBindings.add(mLoader);
    injectMembersBindings.add(mTicketsModalCardController);
    // All six bindings go into injectMembersBindings and getBindings stays empty, because the
    // fragment is built with its no-argument constructor and takes no constructor dependencies.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an injected instance.
   */
  @Override
  public EventsFragment get() {
    EventsFragment result = new EventsFragment();
    // The new fragment is run through the same field injection used for instances created
    // elsewhere.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}Inject annotated fields in the given instance.
   */
  @Override
  public void injectMembers(EventsFragment object) {
    object.mAnalytics = mAnalytics.get();
    object.mAdapter = mAdapter.get();
    object.mStickyRecyclerHeadersDecoration = mStickyRecyclerHeadersDecoration.get();
    object.mLoader = mLoader.get();
    object.mTicketsModalCardController = mTicketsModalCardController.get();
    // The superclass is injected after the subclass fields, so AbsFragment's fields are set last.
    supertype.injectMembers(object);
  }

}
