/*
 * Registers the three providers of SplashModule with a Dagger 1 object graph, keyed by the fully
 * qualified names of ISplashInteractor, ISplashView and IBaseViewProxy. Each nested binding keeps
 * the module instance. During linking, attach looks up the bindings it needs by key and
 * getDependencies reports them for graph validation. get then calls the matching module method
 * with their current values. The presenter binding consumes the view and interactor bindings
 * registered beside it, so the chain ends at the fragment stored in the module and at services
 * from the parent graph.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.mvp.interactors.ISplashInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ISplashView;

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
public final class SplashModule$$ModuleAdapter extends ModuleAdapter<SplashModule> {
  /**
   * A key with the members/ prefix names a class whose fields the graph may inject, here
   * SplashFragment.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.SplashFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public SplashModule$$ModuleAdapter() {
    // Arguments in order are module class, injectable keys, static injections, overrides=false,
    // includes, complete=false and library=true. complete=false lets the Context, profile, bus and
    // analytics bindings come from the graph this module is added to.
    super(SplashModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, SplashModule module) {
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.ISplashInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.ISplashView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ISplashInteractor>} which implements
   * {@link javax.inject.Provider}, allowing the binding to be used
   * to inject {@code Provider<ISplashInteractor>} or even
   * {@code Lazy<ISplashInteractor>}.</p>
   * 
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<ISplashInteractor> implements Provider<ISplashInteractor> {
    private final SplashModule module;
    private Binding<Context> context;
    private Binding<IActiveUserProfile> profile;
    private Binding<RESTBus> bus;
    private Binding<IAnalytics> analytics;

    public ProvideInteractorProvidesAdapter(SplashModule module) {
      // The true flag marks the binding as a singleton, so the graph calls provideInteractor once
      // and reuses the result; the last two arguments name the module method this binding stands
      // for.
      super("com.zalnevan.music.android.ui.mvp.interactors.ISplashInteractor", true, "com.zalnevan.music.android.module.impl.SplashModule", "provideInteractor");
      this.module = module;
      // Exempts the binding from unused-binding checks, matching library = true on the module.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The Context key carries the ForApplication qualifier prefix, so only a Context bound with
      // that qualifier satisfies it.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForApplication()/android.content.Context", SplashModule.class, getClass().getClassLoader());
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", SplashModule.class, getClass().getClassLoader());
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", SplashModule.class, getClass().getClassLoader());
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SplashModule.class, getClass().getClassLoader());

    }

    /**
     * Reports all four bindings so the linker can check and order them; attach must run first
     * because these fields are assigned there.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(profile);
      getBindings.add(bus);
      getBindings.add(analytics);
    }

    @Override public ISplashInteractor get() {
      // Resolves each dependency at call time and passes them in the module method's parameter
      // order: context, profile, bus, analytics.
      return module.provideInteractor(context.get(), profile.get(), bus.get(), analytics.get());
    }
  }

  /**
   * A {@code Binding<ISplashView>} which implements
   * {@link javax.inject.Provider}, allowing the binding to be used
   * to inject {@code Provider<ISplashView>} or even
   * {@code Lazy<ISplashView>}.</p>
   * 
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ISplashView> implements Provider<ISplashView> {
    /**
     * There is no attach or getDependencies override because provideView takes no arguments, so
     * this binding has nothing to link.
     */
    private final SplashModule module;

    public ProvideViewProvidesAdapter(SplashModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.ISplashView", true, "com.zalnevan.music.android.module.impl.SplashModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override public ISplashView get() {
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
    private final SplashModule module;
    private Binding<ISplashView> view;
    private Binding<ISplashInteractor> interactor;
    private Binding<IAnalytics> analytics;

    public ProvidePresenterProvidesAdapter(SplashModule module) {
      // Bound under the IBaseViewProxy key, so injection sites receive the splash presenter only
      // through that interface.
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.SplashModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // These keys match the ones the interactor and view bindings register in getBindings, so
      // they resolve inside this module.
      view = (Binding<ISplashView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.ISplashView", SplashModule.class, getClass().getClassLoader());
      interactor = (Binding<ISplashInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.ISplashInteractor", SplashModule.class, getClass().getClassLoader());
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SplashModule.class, getClass().getClassLoader());

    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
      getBindings.add(analytics);
    }

    @Override public IBaseViewProxy get() {
      // Because those bindings are singletons, the view and interactor passed here are the same
      // instances that other injection sites in this graph receive.
      return module.providePresenter(view.get(), interactor.get(), analytics.get());
    }
  }
}
