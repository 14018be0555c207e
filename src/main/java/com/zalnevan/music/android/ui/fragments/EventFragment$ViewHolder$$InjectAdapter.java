/*
 * Dagger 1 binding for EventFragment.ViewHolder, which has one injected field. attach resolves the
 * IImageLoader binding, and injectMembers copies its get() into the holder; EventFragment's
 * onCreateView creates the holder and injects it through the object graph.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.IImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object field that can be injected.
 */
public final class EventFragment$ViewHolder$$InjectAdapter extends Binding<EventFragment.ViewHolder> implements Provider<EventFragment.ViewHolder>, MembersInjector<EventFragment.ViewHolder> {
  /**
   * Stays null until attach runs, so injectMembers depends on attach having been called.
   */
  private Binding<IImageLoader> mImageLoader;

  public EventFragment$ViewHolder$$InjectAdapter() {
    // The keys use the binary name with $ for the nested class. false means each get() creates a
    // new holder.
    super("com.zalnevan.music.android.ui.fragments.EventFragment$ViewHolder", "members/com.zalnevan.music.android.ui.fragments.EventFragment$ViewHolder", false, EventFragment.ViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mImageLoader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", EventFragment.ViewHolder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mImageLoader);
  }

  @Override
  public EventFragment.ViewHolder get() {
    // Builds the holder with the no-argument constructor, then injects its single field.
    EventFragment.ViewHolder result = new EventFragment.ViewHolder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EventFragment.ViewHolder object) {
    object.mImageLoader = mImageLoader.get();
  }

}
