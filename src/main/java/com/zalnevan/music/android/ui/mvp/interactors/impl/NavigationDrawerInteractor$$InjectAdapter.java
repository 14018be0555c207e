/*
 * Performs field injection for NavigationDrawerInteractor inside a Dagger object graph. attach
 * looks up the application binding and the AbsInteractor members binding from the linker;
 * getDependencies reports both as members-injection dependencies; injectMembers sets mApplication
 * and then injects the superclass fields. attach must run before injectMembers, because both
 * bindings stay null until it does.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.ZalneVanApplication;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class NavigationDrawerInteractor$$InjectAdapter extends Binding<NavigationDrawerInteractor> implements MembersInjector<NavigationDrawerInteractor> {
  private Binding<ZalneVanApplication> mApplication;
  private Binding<AbsInteractor> supertype;

  public NavigationDrawerInteractor$$InjectAdapter() {
    // A null provide key registers this binding only for injecting into objects created elsewhere,
    // not for constructing them; false marks it as not a singleton.
    super(null, "members/com.zalnevan.music.android.ui.mvp.interactors.impl.NavigationDrawerInteractor", false, NavigationDrawerInteractor.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mApplication = (Binding<ZalneVanApplication>) linker.requestBinding("com.zalnevan.music.android.ZalneVanApplication", NavigationDrawerInteractor.class, getClass().getClassLoader());
    supertype = (Binding<AbsInteractor>) linker.requestBinding("members/com.zalnevan.music.android.ui.mvp.interactors.impl.AbsInteractor", NavigationDrawerInteractor.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mApplication);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(NavigationDrawerInteractor object) {
    object.mApplication = mApplication.get();
    // The superclass fields are injected after the subclass field has been set.
    supertype.injectMembers(object);
  }

}
