/*
 * Provides and fills the fragment's ViewHolder for the dependency graph: attach looks up the
 * image-loader binding, getDependencies lists it as a member-injection dependency, get builds a
 * new holder and injectMembers sets its image-loader field from that binding. The holder has no
 * supertype binding, so only its own field is filled, and attach must run before get or
 * injectMembers.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.IImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NavigationDrawerFragment$ViewHolder$$InjectAdapter extends Binding<NavigationDrawerFragment.ViewHolder>
  implements Provider<NavigationDrawerFragment.ViewHolder>, MembersInjector<NavigationDrawerFragment.ViewHolder> {
  private Binding<IImageLoader> mImageLoader;

  public NavigationDrawerFragment$ViewHolder$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.fragments.NavigationDrawerFragment$ViewHolder", "members/com.zalnevan.music.android.ui.fragments.NavigationDrawerFragment$ViewHolder", false, NavigationDrawerFragment.ViewHolder.class);
  }

  @Override public void attach(Linker linker) {
    mImageLoader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", NavigationDrawerFragment.ViewHolder.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mImageLoader);
  }

  @Override public NavigationDrawerFragment.ViewHolder get() {
    // The holder is built with its no-argument constructor, so its image loader stays null until
    // injectMembers runs on the next line.
    NavigationDrawerFragment.ViewHolder result = new NavigationDrawerFragment.ViewHolder();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(NavigationDrawerFragment.ViewHolder object) {
    object.mImageLoader = mImageLoader.get();
  }

}
