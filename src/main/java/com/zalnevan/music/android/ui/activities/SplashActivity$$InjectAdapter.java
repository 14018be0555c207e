/*
 * Supplies Dagger with a way to build and fill a SplashActivity. attach resolves bindings for the
 * analytics, active user profile and SharedPreferences fields, plus the AbsActivity members
 * binding. getDependencies reports those bindings so the linker can check the graph. injectMembers
 * copies each resolved value into the activity and then hands the same object to the superclass
 * injector. attach must run before get or injectMembers, because the binding fields stay null
 * until it does.
 */
package com.zalnevan.music.android.ui.activities;

import android.content.SharedPreferences;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** Injection code for SplashActivity. */
public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity> implements Provider<SplashActivity>, MembersInjector<SplashActivity> {
  private Binding<IAnalytics> mAnalytics;
  private Binding<IActiveUserProfile> mActiveUserProfile;
  private Binding<SharedPreferences> mSharedPreferences;
  private Binding<AbsActivity> supertype;

  public SplashActivity$$InjectAdapter() {
    // The first key names the provided type and the second the members-injection key. The false
    // flag marks the binding as not a singleton, so each call to get builds a new activity.
    super("com.zalnevan.music.android.ui.activities.SplashActivity", "members/com.zalnevan.music.android.ui.activities.SplashActivity", false, SplashActivity.class);
  }

  @Override public void attach(Linker linker) {
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SplashActivity.class, getClass().getClassLoader());
    mActiveUserProfile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", SplashActivity.class, getClass().getClassLoader());
    mSharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SplashActivity.class, getClass().getClassLoader());
    // AbsActivity is requested by its members key with mustHaveInjections false, so it still links
    // if the superclass has no injected fields of its own.
    supertype = (Binding<AbsActivity>) linker.requestBinding("members/com.zalnevan.music.android.ui.activities.AbsActivity", SplashActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(mActiveUserProfile);
    injectMembersBindings.add(mSharedPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override public SplashActivity get() {
    SplashActivity result = new SplashActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SplashActivity object) {
    object.mAnalytics = mAnalytics.get();
    object.mActiveUserProfile = mActiveUserProfile.get();
    object.mSharedPreferences = mSharedPreferences.get();
    // Superclass fields are filled after this class's own three, through the AbsActivity binding
    // resolved in attach.
    supertype.injectMembers(object);
  }
}
