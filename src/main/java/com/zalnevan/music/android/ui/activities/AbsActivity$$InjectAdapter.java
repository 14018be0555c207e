/*
 * Dagger binding that fills AbsActivity's injected mBus. attach resolves the message bus binding,
 * getDependencies reports it as a member dependency, and injectMembers assigns its value, so
 * attach must run first. The null provide key means it only injects members and never constructs
 * the abstract class.
 */
package com.zalnevan.music.android.ui.activities;

import com.zalnevan.music.android.common.ZalneVanMessageBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link AbsActivity}.
 */
public final class AbsActivity$$InjectAdapter extends Binding<AbsActivity> implements MembersInjector<AbsActivity> {
  private Binding<ZalneVanMessageBus> mBus;

  public AbsActivity$$InjectAdapter() {
    super(null, "members/com.zalnevan.music.android.ui.activities.AbsActivity", false, com.zalnevan.music.android.ui.activities.AbsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<ZalneVanMessageBus>) linker.requestBinding("com.zalnevan.music.android.common.ZalneVanMessageBus", com.zalnevan.music.android.ui.activities.AbsActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
  }

  @Override
  public void injectMembers(AbsActivity object) {
    // Subclass adapters reach this through their supertype binding.
    object.mBus = mBus.get();
  }

}
