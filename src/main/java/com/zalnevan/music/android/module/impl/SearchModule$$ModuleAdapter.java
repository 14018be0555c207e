/*
 * Registers SearchModule's two providers with a Dagger graph: the FragmentManager and the search
 * tabs pager adapter. The adapter binding requests the FragmentManager binding by the same key, so
 * building the adapter calls provideFragmentManager first. Its result is passed along with the
 * IAnalytics object from the enclosing graph. Neither binding is a singleton, so each request
 * calls into the module again. attach must run before get, since get reads the dependency fields
 * that attach sets.
 */
package com.zalnevan.music.android.module.impl;

import android.support.v4.app.FragmentManager;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.widget.SearchTabsFragmentPagerAdapter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link SearchModule}.
 */
public final class SearchModule$$ModuleAdapter extends ModuleAdapter<SearchModule> {
  /**
   * Only SearchFragment's members may be injected through this module, matching the injects list
   * on SearchModule.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.SearchFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SearchModule$$ModuleAdapter() {
    // The arguments mirror the annotation: no overrides or includes, incomplete because IAnalytics
    // is bound elsewhere, and library so an unused binding raises no error.
    super(SearchModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, SearchModule module) {
    // Keyed by the unqualified FragmentManager type, so a FragmentManager request in this graph
    // resolves to the stored fragment's manager.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.SearchTabsFragmentPagerAdapter", new ProvideAdapterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for
   * {@link android.support.v4.app.FragmentManager}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final SearchModule module;

    public ProvideFragmentManagerProvidesAdapter(SearchModule module) {
      // Not a singleton, so each get asks the fragment for its manager again instead of reusing an
      // earlier result.
      super("android.support.v4.app.FragmentManager", false, "com.zalnevan.music.android.module.impl.SearchModule", "provideFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * A {@code @Provides} method for
   * {@link com.zalnevan.music.android.ui.widget.SearchTabsFragmentPagerAdapter}.
   */
  public static final class ProvideAdapterProvidesAdapter extends ProvidesBinding<SearchTabsFragmentPagerAdapter> implements Provider<SearchTabsFragmentPagerAdapter> {
    private final SearchModule module;
    /**
     * Left null until attach runs; get dereferences both fields.
     */
    private Binding<FragmentManager> mgr;
    private Binding<IAnalytics> analytics;

    public ProvideAdapterProvidesAdapter(SearchModule module) {
      super("com.zalnevan.music.android.ui.widget.SearchTabsFragmentPagerAdapter", false, "com.zalnevan.music.android.module.impl.SearchModule", "provideAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolved by the binding contributed just above under the same key.
      mgr = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", SearchModule.class, getClass().getClassLoader());
      // IAnalytics has no provider in this module; the graph this module is added to must supply
      // it.
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SearchModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(mgr);
      getBindings.add(analytics);
    }

    @Override
    public SearchTabsFragmentPagerAdapter get() {
      // Passes the manager and analytics in provideAdapter's parameter order; a new pager adapter
      // is built on every call.
      return module.provideAdapter(mgr.get(), analytics.get());
    }
  }
}
