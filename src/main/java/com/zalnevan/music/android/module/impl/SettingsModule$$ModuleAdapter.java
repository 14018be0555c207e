/*
 * Registers the three provider methods of SettingsModule with a Dagger 1 graph: the settings
 * interactor, the settings view, and the presenter that combines them with analytics. getBindings
 * adds the bindings, attach looks up the presenter's dependencies through the Linker,
 * getDependencies reports them for graph validation, and get then calls providePresenter with the
 * resolved values. All three bindings are singletons, so each graph builds one interactor, one
 * view value and one presenter. The interactor and view need no other bindings because
 * SettingsModule builds them from its stored view.
 */
package com.zalnevan.music.android.module.impl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SettingsModule$$ModuleAdapter extends ModuleAdapter<com.zalnevan.music.android.module.impl.SettingsModule> {
  /**
   * Only SettingsFragment may be field-injected from this graph.
   */
  private static final java.lang.String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.SettingsFragment", };
  private static final java.lang.Class<?>[] STATIC_INJECTIONS = { };
  private static final java.lang.Class<?>[] INCLUDES = { };

  public SettingsModule$$ModuleAdapter() {
    // overrides false, complete false, library true, as declared on the module; IAnalytics is not
    // provided here and must come from the graph this module is added to.
    super(com.zalnevan.music.android.module.impl.SettingsModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(dagger.internal.BindingsGroup map,
      com.zalnevan.music.android.module.impl.SettingsModule module) {
    // These key strings must equal those the presenter binding requests below; the presenter is
    // registered under IBaseViewProxy, not under its concrete class.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.ISettingsView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
  }

  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor> implements Provider<com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor> {
    private final com.zalnevan.music.android.module.impl.SettingsModule module;

    public ProvideInteractorProvidesAdapter(com.zalnevan.music.android.module.impl.SettingsModule module) {
      // true makes this a singleton, so the interactor and its SharedPreferences lookup happen
      // once per graph.
      super("com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor", true, "com.zalnevan.music.android.module.impl.SettingsModule", "provideInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor get() {
      // provideInteractor takes no arguments, so no attach or getDependencies override is needed.
      return module.provideInteractor();
    }
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.views.ISettingsView> implements Provider<com.zalnevan.music.android.ui.mvp.views.ISettingsView> {
    private final com.zalnevan.music.android.module.impl.SettingsModule module;

    public ProvideViewProvidesAdapter(com.zalnevan.music.android.module.impl.SettingsModule module) {
      // Singleton binding that returns the view stored by the module constructor.
      super("com.zalnevan.music.android.ui.mvp.views.ISettingsView", true, "com.zalnevan.music.android.module.impl.SettingsModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.views.ISettingsView get() {
      return module.provideView();
    }
  }

  /**
   * The presenter depends on the view and interactor from this module and on analytics from the
   * graph this module is added to.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy> implements Provider<com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy> {
    private final com.zalnevan.music.android.module.impl.SettingsModule module;
    private Binding<com.zalnevan.music.android.ui.mvp.views.ISettingsView> view;
    private Binding<com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor> interactor;
    private Binding<com.zalnevan.music.android.common.analytics.IAnalytics> analytics;

    public ProvidePresenterProvidesAdapter(com.zalnevan.music.android.module.impl.SettingsModule module) {
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.SettingsModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      view = (Binding<com.zalnevan.music.android.ui.mvp.views.ISettingsView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.ISettingsView", com.zalnevan.music.android.module.impl.SettingsModule.class, getClass().getClassLoader());
      interactor = (Binding<com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor", com.zalnevan.music.android.module.impl.SettingsModule.class, getClass().getClassLoader());
      // IAnalytics is not in getBindings above, so this lookup must be satisfied by the graph this
      // module is added to.
      analytics = (Binding<com.zalnevan.music.android.common.analytics.IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", com.zalnevan.music.android.module.impl.SettingsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports each binding from attach so the graph checks them before get is used.
      getBindings.add(view);
      getBindings.add(interactor);
      getBindings.add(analytics);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy get() {
      // Argument order follows providePresenter(view, interactor, analytics).
      return module.providePresenter(view.get(), interactor.get(), analytics.get());
    }
  }
}
