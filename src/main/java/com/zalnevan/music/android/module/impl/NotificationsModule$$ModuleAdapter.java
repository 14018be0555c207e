/*
 * Hands NotificationsModule to the Dagger 1 runtime through string keys. getBindings adds one
 * ProvidesBinding per @Provides method. attach links each binding to the keys its method needs,
 * getDependencies reports those keys for graph checking, and get calls the module method with the
 * linked values. The presenter is bound under INotificationsPresenter and draws on the view and
 * interactor bindings of this same adapter. The interactor draws on a notification cache and the
 * profile from parent graphs.
 */
package com.zalnevan.music.android.module.impl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers NotificationsModule's three bindings with the Dagger 1 runtime. The keys must match
 * the binary type names exactly.
 */
public final class NotificationsModule$$ModuleAdapter extends ModuleAdapter<com.zalnevan.music.android.module.impl.NotificationsModule> {
  /**
   * The single members-injection key, for NotificationsActivity, matching the module's injects
   * list.
   */
  private static final java.lang.String[] INJECTS = { "members/com.zalnevan.music.android.ui.activities.NotificationsActivity", };
  /**
   * Both arrays are empty because the module has no static injections and includes no other
   * module.
   */
  private static final java.lang.Class<?>[] STATIC_INJECTIONS = { };
  private static final java.lang.Class<?>[] INCLUDES = { };

  public NotificationsModule$$ModuleAdapter() {
    // overrides=false, complete=false and library=true, as on the @Module annotation.
    super(com.zalnevan.music.android.module.impl.NotificationsModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(dagger.internal.BindingsGroup map,
      com.zalnevan.music.android.module.impl.NotificationsModule module) {
    // Each key is the bound interface's fully qualified name and must equal the key an injecting
    // class asks for.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.INotificationsView", new ProvideViewProvidesAdapter(module));
    // The presenter key is INotificationsPresenter, so injecting it as IBaseViewProxy would not
    // find this binding.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter", new ProvidePresenterProvidesAdapter(module));
  }

  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor> implements Provider<com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor> {
    private final com.zalnevan.music.android.module.impl.NotificationsModule module;
    /**
     * The field type writes ZalneVanNotification.Base with a dot, but the key requested in attach
     * uses $Base, the binary name. The key has to keep that form to match the parent's binding.
     */
    private Binding<com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.ZalneVanNotification.Base, java.lang.String>> cache;
    private Binding<com.zalnevan.music.android.model.cache.IActiveUserProfile> profile;

    public ProvideInteractorProvidesAdapter(com.zalnevan.music.android.module.impl.NotificationsModule module) {
      // true marks the binding as a singleton, matching @Singleton. The module and method names
      // identify this binding when the runtime reports it.
      super("com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor", true, "com.zalnevan.music.android.module.impl.NotificationsModule", "provideInteractor");
      this.module = module;
      // Follows library = true on the module, so an unused binding is not flagged.
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both come from ApplicationModule in the parent graph; the cache key is the one HomeModule uses.
      cache = (Binding<com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.ZalneVanNotification.Base, java.lang.String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.ZalneVanNotification$Base, java.lang.String>", com.zalnevan.music.android.module.impl.NotificationsModule.class, getClass().getClassLoader());
      // The module class is passed as the requester, so a missing key is reported against
      // NotificationsModule.
      profile = (Binding<com.zalnevan.music.android.model.cache.IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", com.zalnevan.music.android.module.impl.NotificationsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only get-dependencies are listed, because this binding injects no members.
      getBindings.add(cache);
      getBindings.add(profile);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor get() {
      // The argument order follows the provideInteractor signature: cache first, then profile.
      return module.provideInteractor(cache.get(), profile.get());
    }
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.views.INotificationsView> implements Provider<com.zalnevan.music.android.ui.mvp.views.INotificationsView> {
    private final com.zalnevan.music.android.module.impl.NotificationsModule module;

    public ProvideViewProvidesAdapter(com.zalnevan.music.android.module.impl.NotificationsModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.INotificationsView", true, "com.zalnevan.music.android.module.impl.NotificationsModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.views.INotificationsView get() {
      // Returns the activity held by the module, so this binding links nothing and reports no
      // dependencies.
      return module.provideView();
    }
  }

  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter> implements Provider<com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter> {
    private final com.zalnevan.music.android.module.impl.NotificationsModule module;
    private Binding<com.zalnevan.music.android.ui.mvp.views.INotificationsView> view;
    private Binding<com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor> interactor;

    public ProvidePresenterProvidesAdapter(com.zalnevan.music.android.module.impl.NotificationsModule module) {
      super("com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter", true, "com.zalnevan.music.android.module.impl.NotificationsModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both keys are bound by this same adapter, so the presenter links to the view and
      // interactor bindings above.
      view = (Binding<com.zalnevan.music.android.ui.mvp.views.INotificationsView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.INotificationsView", com.zalnevan.music.android.module.impl.NotificationsModule.class, getClass().getClassLoader());
      interactor = (Binding<com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.INotificationsInteractor", com.zalnevan.music.android.module.impl.NotificationsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting both lets a missing view or interactor show up when the graph is checked, before
      // get runs.
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter get() {
      // The argument order must follow the providePresenter signature.
      return module.providePresenter(view.get(), interactor.get());
    }
  }
}
