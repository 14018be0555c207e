/*
 * Dagger binding that creates and member-injects DebugConsoleActivity, whose only injected field
 * is mMessageBusAnalytics. attach resolves that binding, getDependencies reports it, get
 * constructs an instance and injects it, and injectMembers assigns the field. No supertype binding
 * is requested, as the activity extends AppCompatActivity directly.
 */
package com.zalnevan.music.android.ui.activities;

import com.zalnevan.music.android.common.analytics.MessageBusAnalytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides and injects {@link DebugConsoleActivity}.
 */
public final class DebugConsoleActivity$$InjectAdapter extends Binding<DebugConsoleActivity> implements Provider<DebugConsoleActivity>, MembersInjector<DebugConsoleActivity> {
  private Binding<MessageBusAnalytics> mMessageBusAnalytics;

  public DebugConsoleActivity$$InjectAdapter() {
    // Provide key and members key both name the class; false means the binding is not a singleton.
    super("com.zalnevan.music.android.ui.activities.DebugConsoleActivity", "members/com.zalnevan.music.android.ui.activities.DebugConsoleActivity", false, com.zalnevan.music.android.ui.activities.DebugConsoleActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mMessageBusAnalytics = (Binding<MessageBusAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.MessageBusAnalytics", com.zalnevan.music.android.ui.activities.DebugConsoleActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMessageBusAnalytics);
  }

  @Override
  public DebugConsoleActivity get() {
    DebugConsoleActivity result = new DebugConsoleActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DebugConsoleActivity object) {
    object.mMessageBusAnalytics = mMessageBusAnalytics.get();
  }

}
