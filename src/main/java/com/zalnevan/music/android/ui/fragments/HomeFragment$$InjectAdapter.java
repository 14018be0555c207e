package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.widget.EventsCarouselTabsFragmentPagerAdapter;
import com.zalnevan.music.android.ui.widget.card.TicketsModalCardController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HomeFragment$$InjectAdapter extends Binding<HomeFragment> implements Provider<HomeFragment>, MembersInjector<HomeFragment> {
  private Binding<TicketsModalCardController> mTicketsModalCardController;
  private Binding<EventsCarouselTabsFragmentPagerAdapter> mCarouselAdapter;
  private Binding<IAnalytics> mAnalytics;
  private Binding<AbsFragment> supertype;

  public HomeFragment$$InjectAdapter() {
    // Registers under both the provide key and the members key. The false flag marks it as not a
    // singleton, so each get() builds a new fragment.
    super("com.zalnevan.music.android.ui.fragments.HomeFragment", "members/com.zalnevan.music.android.ui.fragments.HomeFragment", false, HomeFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mTicketsModalCardController = (Binding<TicketsModalCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController", HomeFragment.class, getClass().getClassLoader());
    mCarouselAdapter = (Binding<EventsCarouselTabsFragmentPagerAdapter>) linker.requestBinding("com.zalnevan.music.android.ui.widget.EventsCarouselTabsFragmentPagerAdapter", HomeFragment.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", HomeFragment.class, getClass().getClassLoader());
    // Requested as a members-only binding, so AbsFragment's own injected fields are filled through
    // it.
    supertype = (Binding<AbsFragment>) linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", HomeFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather a complete list of the transitive dependencies
   * of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTicketsModalCardController);
    injectMembersBindings.add(mCarouselAdapter);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HomeFragment get() {
    HomeFragment result = new HomeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HomeFragment object) {
    // This class's fields are set first; the inherited fields are filled by the supertype call
    // last.
    object.mTicketsModalCardController = mTicketsModalCardController.get();
    object.mCarouselAdapter = mCarouselAdapter.get();
    object.mAnalytics = mAnalytics.get();
    supertype.injectMembers(object);
  }

}
