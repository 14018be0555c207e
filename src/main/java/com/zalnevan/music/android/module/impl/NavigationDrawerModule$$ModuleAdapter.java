/*
 * Hands NavigationDrawerModule to the Dagger 1 runtime through string keys. getBindings puts one
 * ProvidesBinding per @Provides method into the group under the interface's name. Each binding's
 * attach asks the Linker for the keys its method takes, and getDependencies reports them so the
 * graph can be checked. get then calls the module method with the linked values. The presenter
 * binding depends on the view and interactor bindings of this same module, while the interactor's
 * inputs come from parent graphs.
 */
package com.zalnevan.music.android.module.impl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers NavigationDrawerModule's three bindings with the Dagger 1 runtime. The keys must match
 * the binary type names exactly.
 */
public final class NavigationDrawerModule$$ModuleAdapter extends ModuleAdapter<com.zalnevan.music.android.module.impl.NavigationDrawerModule> {
  /**
   * Members-injection keys for the two classes in the module's injects list. The nested ViewHolder
   * is written with $, its binary name, so renaming either class or changing injects must be
   * mirrored here.
   */
  private static final java.lang.String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.NavigationDrawerFragment", "members/com.zalnevan.music.android.ui.fragments.NavigationDrawerFragment$ViewHolder", };
  /**
   * Both arrays are empty because the module has no static injections and includes no other
   * module.
   */
  private static final java.lang.Class<?>[] STATIC_INJECTIONS = { };
  private static final java.lang.Class<?>[] INCLUDES = { };

  public NavigationDrawerModule$$ModuleAdapter() {
    // overrides=false, complete=false and library=true, as on the @Module annotation.
    super(com.zalnevan.music.android.module.impl.NavigationDrawerModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(dagger.internal.BindingsGroup map,
      com.zalnevan.music.android.module.impl.NavigationDrawerModule module) {
    // Each key is the bound interface's fully qualified name. It must equal the key an injecting
    // class asks for, or the binding is not found.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
  }

  /**
   * Binds INavigationDrawerInteractor by calling provideInteractor with two values that are linked
   * from the parent graph.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor> implements Provider<com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor> {
    private final com.zalnevan.music.android.module.impl.NavigationDrawerModule module;
    /**
     * Null until attach runs, so get works only after the linker has attached this binding.
     */
    private Binding<com.zalnevan.music.android.ZalneVanApplication> application;
    private Binding<com.zalnevan.music.android.model.cache.IActiveUserProfile> profile;

    public ProvideInteractorProvidesAdapter(com.zalnevan.music.android.module.impl.NavigationDrawerModule module) {
      // true marks the binding as a singleton, matching @Singleton on provideInteractor. The last
      // two arguments name the module and method this binding stands for when the runtime reports
      // it.
      super("com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor", true, "com.zalnevan.music.android.module.impl.NavigationDrawerModule", "provideInteractor");
      this.module = module;
      // Follows library = true on the module, so the runtime does not flag this binding when
      // nothing in the graph uses it.
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both come from ApplicationModule in the parent graph.
      application = (Binding<com.zalnevan.music.android.ZalneVanApplication>) linker.requestBinding("com.zalnevan.music.android.ZalneVanApplication", com.zalnevan.music.android.module.impl.NavigationDrawerModule.class, getClass().getClassLoader());
      // The module class is passed as the requester, so a missing binding is reported against
      // NavigationDrawerModule.
      profile = (Binding<com.zalnevan.music.android.model.cache.IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", com.zalnevan.music.android.module.impl.NavigationDrawerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only get-dependencies are reported, because this binding injects no members.
      getBindings.add(application);
      getBindings.add(profile);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor get() {
      // The argument order follows the provideInteractor signature: application first, then
      // profile.
      return module.provideInteractor(application.get(), profile.get());
    }
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView> implements Provider<com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView> {
    private final com.zalnevan.music.android.module.impl.NavigationDrawerModule module;

    public ProvideViewProvidesAdapter(com.zalnevan.music.android.module.impl.NavigationDrawerModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView", true, "com.zalnevan.music.android.module.impl.NavigationDrawerModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView get() {
      // Returns the fragment held by the module, so this binding needs no attach and reports no
      // dependencies.
      return module.provideView();
    }
  }

  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy> implements Provider<com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy> {
    private final com.zalnevan.music.android.module.impl.NavigationDrawerModule module;
    private Binding<com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView> view;
    private Binding<com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor> interactor;

    public ProvidePresenterProvidesAdapter(com.zalnevan.music.android.module.impl.NavigationDrawerModule module) {
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.NavigationDrawerModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both keys are bound in this same module, so the presenter links to the view and interactor
      // adapters above.
      view = (Binding<com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView", com.zalnevan.music.android.module.impl.NavigationDrawerModule.class, getClass().getClassLoader());
      interactor = (Binding<com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor", com.zalnevan.music.android.module.impl.NavigationDrawerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting both lets the graph check finds a missing view or interactor before get is ever
      // called.
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy get() {
      // The argument order must follow the providePresenter signature.
      return module.providePresenter(view.get(), interactor.get());
    }
  }
}
