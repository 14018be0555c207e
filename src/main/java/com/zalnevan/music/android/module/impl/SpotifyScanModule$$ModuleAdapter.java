/*
 * Registers the providers of SpotifyScanModule with a Dagger 1 graph under the interactor, view
 * and IBaseViewProxy keys. Every nested binding holds the module instance. attach requests the
 * bindings each provider needs, getDependencies hands them to the linker for validation, and get
 * forwards their values to the corresponding module method. The presenter's view and interactor
 * come from the two sibling bindings in this adapter, while the context, profile, bus and
 * analytics come from the parent graph.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.mvp.interactors.ISpotifyScanInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ISpotifyScanView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@linkplain dagger.Provides provided} bindings.
 */
public final class SpotifyScanModule$$ModuleAdapter extends ModuleAdapter<SpotifyScanModule> {
  /**
   * The members/ key lets the graph inject the fields of SpotifyScanFragment.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.SpotifyScanFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public SpotifyScanModule$$ModuleAdapter() {
    // overrides=false means these bindings may not replace existing keys. complete=false tolerates
    // dependencies this module does not provide, and library=true tolerates unused ones.
    super(SpotifyScanModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Each binding receives the same module object, so get calls on all three reach one
   * SpotifyScanModule and its stored fragment.
   */
  @Override public void getBindings(BindingsGroup map, SpotifyScanModule module) {
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.ISpotifyScanInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.ISpotifyScanView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ISpotifyScanInteractor>} which implements
   * {@link javax.inject.Provider}, allowing the binding to be used
   * to inject {@code Provider<ISpotifyScanInteractor>} or even
   * {@code Lazy<ISpotifyScanInteractor>}.</p>
   * 
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<ISpotifyScanInteractor> implements Provider<ISpotifyScanInteractor> {
    private final SpotifyScanModule module;
    private Binding<Context> context;
    private Binding<IActiveUserProfile> profile;
    private Binding<RESTBus> bus;
    private Binding<IAnalytics> analytics;

    public ProvideInteractorProvidesAdapter(SpotifyScanModule module) {
      // The singleton flag makes the graph keep the first interactor built instead of calling
      // provideInteractor on every request.
      super("com.zalnevan.music.android.ui.mvp.interactors.ISpotifyScanInteractor", true, "com.zalnevan.music.android.module.impl.SpotifyScanModule", "provideInteractor");
      this.module = module;
      // Library bindings are skipped when the graph reports unused bindings.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Only a Context registered under the ForApplication-qualified key matches this request, not
      // an unqualified Context.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForApplication()/android.content.Context", SpotifyScanModule.class, getClass().getClassLoader());
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", SpotifyScanModule.class, getClass().getClassLoader());
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", SpotifyScanModule.class, getClass().getClassLoader());
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SpotifyScanModule.class, getClass().getClassLoader());

    }

    /**
     * Adds the four bindings requested in attach so the linker can confirm every one is bound
     * before use.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(profile);
      getBindings.add(bus);
      getBindings.add(analytics);
    }

    @Override public ISpotifyScanInteractor get() {
      // Argument order mirrors provideInteractor: application context, active profile, REST bus,
      // analytics.
      return module.provideInteractor(context.get(), profile.get(), bus.get(), analytics.get());
    }
  }

  /**
   * A {@code Binding<ISpotifyScanView>} which implements
   * {@link javax.inject.Provider}, allowing the binding to be used
   * to inject {@code Provider<ISpotifyScanView>} or even
   * {@code Lazy<ISpotifyScanView>}.</p>
   * 
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ISpotifyScanView> implements Provider<ISpotifyScanView> {
    /**
     * With no dependencies to request, this binding keeps the default attach and getDependencies
     * and only returns the module's view.
     */
    private final SpotifyScanModule module;

    public ProvideViewProvidesAdapter(SpotifyScanModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.ISpotifyScanView", true, "com.zalnevan.music.android.module.impl.SpotifyScanModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override public ISpotifyScanView get() {
      return module.provideView();
    }
  }

  /**
   * A {@code Binding<IBaseViewProxy>} which implements
   * {@link javax.inject.Provider}, allowing the binding to be used
   * to inject {@code Provider<IBaseViewProxy>} or even
   * {@code Lazy<IBaseViewProxy>}.</p>
   * 
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final SpotifyScanModule module;
    private Binding<ISpotifyScanView> view;
    private Binding<ISpotifyScanInteractor> interactor;
    private Binding<IAnalytics> analytics;

    public ProvidePresenterProvidesAdapter(SpotifyScanModule module) {
      // Registered under the shared IBaseViewProxy key, so the scan presenter is exposed only
      // through that interface.
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.SpotifyScanModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The view and interactor keys equal those registered by the sibling bindings, so these
      // lookups resolve within this module.
      view = (Binding<ISpotifyScanView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.ISpotifyScanView", SpotifyScanModule.class, getClass().getClassLoader());
      interactor = (Binding<ISpotifyScanInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.ISpotifyScanInteractor", SpotifyScanModule.class, getClass().getClassLoader());
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SpotifyScanModule.class, getClass().getClassLoader());

    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
      getBindings.add(analytics);
    }

    @Override public IBaseViewProxy get() {
      // The presenter receives the fragment held by the module and the singleton interactor, so it
      // shares state with any other holder of that interactor in the graph.
      return module.providePresenter(view.get(), interactor.get(), analytics.get());
    }
  }
}
