/*
 * Dagger binding for the fragment's nested ViewHolder, whose only injected member is a
 * LinearLayoutManager. attach requests that binding and getDependencies lists it for member
 * injection. injectMembers copies mLayoutManager.get() into the holder, and get builds a new
 * holder and injects it the same way. The fragment creates the holder itself and passes it to its
 * object graph's inject.
 */
package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ManageArtistsFragment$ViewHolder$$InjectAdapter extends Binding<ManageArtistsFragment.ViewHolder> implements Provider<ManageArtistsFragment.ViewHolder>, MembersInjector<ManageArtistsFragment.ViewHolder> {
  private Binding<LinearLayoutManager> mLayoutManager;

  public ManageArtistsFragment$ViewHolder$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.fragments.ManageArtistsFragment$ViewHolder", "members/com.zalnevan.music.android.ui.fragments.ManageArtistsFragment$ViewHolder", false, ManageArtistsFragment.ViewHolder.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // LinearLayoutManager has no injectable constructor of its own, so a module in the fragment's
    // graph has to provide this key.
    mLayoutManager = (Binding<LinearLayoutManager>) linker.requestBinding("android.support.v7.widget.LinearLayoutManager", ManageArtistsFragment.ViewHolder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLayoutManager);
  }

  @Override
  public ManageArtistsFragment.ViewHolder get() {
    ManageArtistsFragment.ViewHolder result = new ManageArtistsFragment.ViewHolder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ManageArtistsFragment.ViewHolder object) {
    object.mLayoutManager = mLayoutManager.get();
  }

}
