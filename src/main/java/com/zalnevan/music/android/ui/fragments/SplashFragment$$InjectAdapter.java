package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger adapter for the {@link com.zalnevan.music.android.ui.fragments.SplashFragment} class.
 */
public final class SplashFragment$$InjectAdapter extends Binding<SplashFragment> implements Provider<SplashFragment>, MembersInjector<SplashFragment> {
  /**
   * Dagger binding that creates SplashFragment and injects its fields. It fills mAppLifeCycle
   * first and then hands the object to the AbsFragment members binding.
   */
  private Binding<IAnalytics> mAppLifeCycle;
  private Binding<AbsFragment> supertype;

  public SplashFragment$$InjectAdapter() {
    // The key strings must match the class names exactly. The false flag means every get() builds
    // a new fragment.
    super("com.zalnevan.music.android.ui.fragments.SplashFragment", "members/com.zalnevan.music.android.ui.fragments.SplashFragment", false, SplashFragment.class);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by the Dagger framework and should not be invoked by application
   * code.
   */
    @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mAppLifeCycle = (Binding<IAnalytics>)linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SplashFragment.class, getClass().getClassLoader());
    supertype = (Binding<AbsFragment>)linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", SplashFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by the Dagger framework and should not be invoked by application
   * code.
   */
    @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAppLifeCycle);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by the Dagger framework and should not be invoked by application
   * code.
   */
    @Override
  public SplashFragment get() {
    SplashFragment result = new SplashFragment();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by the Dagger framework and should not be invoked by application
   * code.
   */
    @Override
  public void injectMembers(SplashFragment object) {
    // The own field is set before the supertype's members, so AbsFragment's injection sees
    // mAppLifeCycle already filled.
    object.mAppLifeCycle = mAppLifeCycle.get();
    supertype.injectMembers(object);
  }

}
