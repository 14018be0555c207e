/*
 * Registers HomeModule's eight provider methods with the Dagger 1 runtime under string keys, with
 * one nested binding class per method. The graph calls getBindings with a HomeModule instance, and
 * each binding keeps that instance. Bindings whose method takes parameters ask the Linker for each
 * parameter's binding in attach, report those bindings from getDependencies, and on get call the
 * module method with their current values. The HomeFragment key feeds the FragmentManager and
 * pager adapter bindings, the IHomeView and IHomeInteractor keys feed the presenter, and the
 * listener key feeds the ticket controller.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.ui.fragments.HomeFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IHomeInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IHomeView;
import com.zalnevan.music.android.ui.widget.EventsCarouselTabsFragmentPagerAdapter;
import com.zalnevan.music.android.ui.widget.card.TicketsModalCardController;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class HomeModule$$ModuleAdapter extends ModuleAdapter<HomeModule> {
  /**
   * Keys prefixed with "members/" name member-injection targets, so a graph built with this module
   * can inject HomeFragment's fields; this list mirrors the injects attribute on HomeModule.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.HomeFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public HomeModule$$ModuleAdapter() {
    // The flags after INCLUDES are, in ModuleAdapter's order, overrides=false, complete=false and
    // library=true, matching HomeModule's @Module attributes. Being incomplete means parameters
    // such as RESTBus or IAnalytics must come from the graph this one adds to, and being a library
    // exempts unused bindings from Dagger's unused-binding check.
    super(HomeModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Each key is the fully qualified type name the binding satisfies, and nested types use '$' as
   * in TicketsModalCardController$OnTicketModalListener; a request spelled any other way will not
   * find these bindings.
   */
  @Override public void getBindings(BindingsGroup map, HomeModule module) {
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.fragments.HomeFragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.EventsCarouselTabsFragmentPagerAdapter", new ProvidePagerAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.IHomeInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.IHomeView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController$OnTicketModalListener", new ProvideTicketListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController", new ProvideTicketsModalCardControllerProvidesAdapter(module));
  }

  /**
   * Takes no parameters, so it overrides neither attach nor getDependencies; the false flag leaves
   * it unscoped, yet every get still returns the one fragment stored in the module.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<HomeFragment> implements Provider<HomeFragment> {
    private final HomeModule module;

    public ProvideFragmentProvidesAdapter(HomeModule module) {
      super("com.zalnevan.music.android.ui.fragments.HomeFragment", false, "com.zalnevan.music.android.module.impl.HomeModule", "provideFragment");
      this.module = module;
      // Repeats the module-level library flag on this binding so it too is exempt from the
      // unused-binding check; every binding below does the same.
      setLibrary(true);
    }

    @Override public HomeFragment get() {
      return module.provideFragment();
    }
  }

  /**
   * Derives the FragmentManager from whatever the HomeFragment key resolves to, not from the
   * module field directly.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final HomeModule module;
    private Binding<HomeFragment> fragment;

    public ProvideFragmentManagerProvidesAdapter(HomeModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.zalnevan.music.android.module.impl.HomeModule", "provideFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    /**
     * The Linker calls attach before any get; until then fragment is null, and get would throw a
     * NullPointerException.
     */
    @Override public void attach(Linker linker) {
      fragment = (Binding<HomeFragment>) linker.requestBinding("com.zalnevan.music.android.ui.fragments.HomeFragment", HomeModule.class, getClass().getClassLoader());
    }

    /**
     * Reporting the fragment binding lets the graph confirm at link time that the parameter has a
     * provider; the second set stays empty because nothing is field-injected into the result.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragment);
    }

    /**
     * Unscoped, so getFragmentManager is read again on every injection and reflects the fragment's
     * state at that moment.
     */
    @Override public FragmentManager get() {
      return module.provideFragmentManager(fragment.get());
    }
  }

  /**
   * Requests both the HomeFragment and IAnalytics bindings because providePagerAdapter declares
   * both parameters, and resolves both on each get.
   */
  public static final class ProvidePagerAdapterProvidesAdapter extends ProvidesBinding<EventsCarouselTabsFragmentPagerAdapter> implements Provider<EventsCarouselTabsFragmentPagerAdapter> {
    private final HomeModule module;
    private Binding<HomeFragment> fragment;
    private Binding<IAnalytics> analytics;

    public ProvidePagerAdapterProvidesAdapter(HomeModule module) {
      super("com.zalnevan.music.android.ui.widget.EventsCarouselTabsFragmentPagerAdapter", false, "com.zalnevan.music.android.module.impl.HomeModule", "providePagerAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      fragment = (Binding<HomeFragment>) linker.requestBinding("com.zalnevan.music.android.ui.fragments.HomeFragment", HomeModule.class, getClass().getClassLoader());
      // IAnalytics has no provider in HomeModule, so with complete=false this key must be
      // satisfied by the parent graph.
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", HomeModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragment);
      getBindings.add(analytics);
    }

    @Override public EventsCarouselTabsFragmentPagerAdapter get() {
      return module.providePagerAdapter(fragment.get(), analytics.get());
    }
  }

  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<IHomeInteractor> implements Provider<IHomeInteractor> {
    private final HomeModule module;
    private Binding<RESTBus> bus;
    private Binding<IActiveUserProfile> profile;
    private Binding<IModelObjectCache<ZalneVanNotification.Base, String>> notificationCache;

    public ProvideInteractorProvidesAdapter(HomeModule module) {
      super("com.zalnevan.music.android.ui.mvp.interactors.IHomeInteractor", true, "com.zalnevan.music.android.module.impl.HomeModule", "provideInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", HomeModule.class, getClass().getClassLoader());
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", HomeModule.class, getClass().getClassLoader());
      // A generic key spells out its type arguments, with the nested Base written as
      // ZalneVanNotification$Base; only a binding registered under exactly this string satisfies
      // it.
      notificationCache = (Binding<IModelObjectCache<ZalneVanNotification.Base, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.ZalneVanNotification$Base, java.lang.String>", HomeModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(profile);
      getBindings.add(notificationCache);
    }

    /**
     * Arguments go in the order of provideInteractor's parameters: bus, profile, notification
     * cache.
     */
    @Override public IHomeInteractor get() {
      return module.provideInteractor(bus.get(), profile.get(), notificationCache.get());
    }
  }

  /**
   * A singleton returning the stored fragment as IHomeView, so the presenter and every other
   * IHomeView consumer in the graph share that one object.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IHomeView> implements Provider<IHomeView> {
    private final HomeModule module;

    public ProvideViewProvidesAdapter(HomeModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.IHomeView", true, "com.zalnevan.music.android.module.impl.HomeModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override public IHomeView get() {
      return module.provideView();
    }
  }

  /**
   * The provider field holds the IHomeInteractor binding. Since the view, the interactor and this
   * binding are all singletons, one presenter is built per graph and it receives the shared
   * interactor.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final HomeModule module;
    private Binding<IHomeView> view;
    private Binding<IHomeInteractor> provider;

    public ProvidePresenterProvidesAdapter(HomeModule module) {
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.HomeModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      view = (Binding<IHomeView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.IHomeView", HomeModule.class, getClass().getClassLoader());
      provider = (Binding<IHomeInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.IHomeInteractor", HomeModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(provider);
    }

    @Override public IBaseViewProxy get() {
      return module.providePresenter(view.get(), provider.get());
    }
  }

  /**
   * Unscoped, but provideTicketListener returns the same stored fragment each time, so the
   * fragment receives the ticket-modal callbacks.
   */
  public static final class ProvideTicketListenerProvidesAdapter extends ProvidesBinding<TicketsModalCardController.OnTicketModalListener> implements Provider<TicketsModalCardController.OnTicketModalListener> {
    private final HomeModule module;

    public ProvideTicketListenerProvidesAdapter(HomeModule module) {
      super("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController$OnTicketModalListener", false, "com.zalnevan.music.android.module.impl.HomeModule", "provideTicketListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public TicketsModalCardController.OnTicketModalListener get() {
      return module.provideTicketListener();
    }
  }

  /**
   * Unscoped (false flag), so each injection of TicketsModalCardController builds a new controller
   * from the current Context, listener and analytics values.
   */
  public static final class ProvideTicketsModalCardControllerProvidesAdapter extends ProvidesBinding<TicketsModalCardController> implements Provider<TicketsModalCardController> {
    private final HomeModule module;
    private Binding<Context> context;
    private Binding<TicketsModalCardController.OnTicketModalListener> listener;
    private Binding<IAnalytics> analytics;

    public ProvideTicketsModalCardControllerProvidesAdapter(HomeModule module) {
      super("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController", false, "com.zalnevan.music.android.module.impl.HomeModule", "provideTicketsModalCardController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The key starts with the @ForActivity qualifier, so only a Context bound with that
      // qualifier matches, never a plain Context.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", HomeModule.class, getClass().getClassLoader());
      // Resolves to the listener binding this module registers, which routes the controller's
      // callbacks to the HomeFragment.
      listener = (Binding<TicketsModalCardController.OnTicketModalListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController$OnTicketModalListener", HomeModule.class, getClass().getClassLoader());
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", HomeModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(listener);
      getBindings.add(analytics);
    }

    @Override public TicketsModalCardController get() {
      return module.provideTicketsModalCardController(context.get(), listener.get(), analytics.get());
    }
  }
}
