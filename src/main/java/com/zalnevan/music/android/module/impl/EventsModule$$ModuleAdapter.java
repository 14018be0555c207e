/*
 * Registers each @Provides method of EventsModule with Dagger's object graph under a string key,
 * with one binding class per method. getBindings installs eleven bindings. During linking, each
 * binding's attach asks the Linker for the bindings of its method's parameters by key, and
 * getDependencies reports those same bindings so the graph can be validated. Later, get pulls a
 * value from each dependency and passes them to the module method in declared parameter order. A
 * binding therefore has to be attached before get runs, and a key string that matches no binding
 * in the graph makes linking fail.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IEventsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IEventsView;
import com.zalnevan.music.android.ui.widget.EventsAdapter;
import com.zalnevan.music.android.ui.widget.card.TicketsModalCardController;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Provider;

/**
 * Contributes the {@code @Provides} bindings of {@link EventsModule} to the object graph.
 */
public final class EventsModule$$ModuleAdapter extends ModuleAdapter<EventsModule> {
  /**
   * Members-injection keys, marked by the members/ prefix, for the two classes this module may
   * inject; they mirror the injects list declared on EventsModule.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.EventsFragment", "members/com.zalnevan.music.android.ui.fragments.EventsFragment$EventsViewHolder", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EventsModule$$ModuleAdapter() {
    // The arguments after the arrays are overrides=false, complete=false and library=true. The
    // module may lean on bindings supplied by the graph it is added to, and its unused bindings
    // are not reported. EventsModule has no no-arg constructor and no newModule override exists
    // here, so the caller must supply the module instance.
    super(EventsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Each key is the binary class name of the provided type, with nested types joined by $. A
   * consumer asking for EventsAdapter.Listener is therefore matched against the string ending in
   * EventsAdapter$Listener, and any request must spell the key exactly this way.
   */
  @Override public void getBindings(BindingsGroup map, EventsModule module) {
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.IEventsInteractor", new ProvideProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.IEventsView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.EventsAdapter$Listener", new ProvideListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.EventsAdapter$SpotifyListener", new ProvidesSpotifyListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.EventsAdapter", new ProvideEventsAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.widget.RecyclerView$LayoutManager", new ProvideLayoutManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration", new ProvideHeadersDecoratorProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.widget.RecyclerView$ItemDecoration", new GetItemDecorationProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController$OnTicketModalListener", new ProvideTicketListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController", new ProvideTicketsModalCardControllerProvidesAdapter(module));
  }

  /**
   * A {@code Provider<IEventsInteractor>} implementation that calls
   * its module's {@code provideProvider()} method for the object graph.
   */
  public static final class ProvideProviderProvidesAdapter extends ProvidesBinding<IEventsInteractor> implements Provider<IEventsInteractor> {
    /**
     * The module whose method get delegates to; every binding created by one getBindings call
     * shares the same instance.
     */
    private final EventsModule module;
    /**
     * These stay null until attach runs, and get dereferences them without checks, so get depends
     * on attach having been called first.
     */
    private Binding<RESTBus> bus;
    private Binding<IActiveUserProfile> profile;
    private Binding<IModelCache<ArrayList<String>, EventsRestRequest>> idCache;
    private Binding<IModelObjectCache<EventCompact, String>> objectCache;
    private Binding<Favorites> favorites;
    private Binding<IAnalytics> analytics;

    public ProvideProviderProvidesAdapter(EventsModule module) {
      // The second argument, true, marks this binding as a singleton, so the graph calls
      // provideProvider once and reuses the interactor. The last two arguments name the module
      // class and method that identify where the binding comes from.
      super("com.zalnevan.music.android.ui.mvp.interactors.IEventsInteractor", true, "com.zalnevan.music.android.module.impl.EventsModule", "provideProvider");
      this.module = module;
      // Library status exempts this binding from unused-binding checks, matching library = true on
      // the module.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // Every request names EventsModule.class as the requirer, which is reported when a key
      // cannot be resolved. It also passes this binding's own class loader, used to load bindings
      // for the requested types.
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", EventsModule.class, getClass().getClassLoader());
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", EventsModule.class, getClass().getClassLoader());
      // Generic keys spell out their full type arguments, separated by a comma and a space, so the
      // binding that supplies this cache must be registered under exactly this string.
      idCache = (Binding<IModelCache<ArrayList<String>, EventsRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<java.lang.String>, com.zalnevan.music.android.data.EventsRestRequest>", EventsModule.class, getClass().getClassLoader());
      objectCache = (Binding<IModelObjectCache<EventCompact, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.EventCompact, java.lang.String>", EventsModule.class, getClass().getClassLoader());
      favorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", EventsModule.class, getClass().getClassLoader());
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", EventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports all six parameter bindings as provision dependencies. injectMembersBindings is
      // left untouched because nothing here is member-injected.
      getBindings.add(bus);
      getBindings.add(profile);
      getBindings.add(idCache);
      getBindings.add(objectCache);
      getBindings.add(favorites);
      getBindings.add(analytics);
    }

    @Override
    public IEventsInteractor get() {
      // Arguments are fetched left to right in the order of provideProvider's parameters. Because
      // the binding is a singleton, this call runs once per graph, and every later request
      // receives the same interactor.
      return module.provideProvider(bus.get(), profile.get(), idCache.get(), objectCache.get(), favorites.get(), analytics.get());
    }
  }

  /**
   * A {@code Provider<IEventsView>} implementation that calls
   * its module's {@code provideView()} method for the object graph.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IEventsView> implements Provider<IEventsView> {
    private final EventsModule module;

    public ProvideViewProvidesAdapter(EventsModule module) {
      // A singleton with no parameters, so it needs no attach or getDependencies override; get
      // simply returns the view the module was constructed with.
      super("com.zalnevan.music.android.ui.mvp.views.IEventsView", true, "com.zalnevan.music.android.module.impl.EventsModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IEventsView get() {
      return module.provideView();
    }
  }

  /**
   * A {@code Provider<IBaseViewProxy>} implementation that calls
   * its module's {@code providePresenter()} method for the object graph.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final EventsModule module;
    private Binding<IEventsView> view;
    private Binding<IEventsInteractor> interactor;

    public ProvidePresenterProvidesAdapter(EventsModule module) {
      // Also a singleton, so the presenter is built once and keeps the single view and interactor
      // it was given.
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.EventsModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // Requests the IEventsView and IEventsInteractor keys registered in getBindings above, so
      // the presenter receives the same singleton interactor as any other consumer.
      view = (Binding<IEventsView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.IEventsView", EventsModule.class, getClass().getClassLoader());
      interactor = (Binding<IEventsInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.IEventsInteractor", EventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override
    public IBaseViewProxy get() {
      // View first, then interactor, matching providePresenter's parameter order.
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * A {@code Provider<EventsAdapter.Listener>} implementation that calls
   * its module's {@code provideListener()} method for the object graph.
   */
  public static final class ProvideListenerProvidesAdapter extends ProvidesBinding<EventsAdapter.Listener> implements Provider<EventsAdapter.Listener> {
    private final EventsModule module;
    private Binding<Context> context;

    public ProvideListenerProvidesAdapter(EventsModule module) {
      // The second argument, false, leaves this binding unscoped, so every get calls
      // provideListener again.
      super("com.zalnevan.music.android.ui.widget.EventsAdapter$Listener", false, "com.zalnevan.music.android.module.impl.EventsModule", "provideListener");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // This is a qualified key: the @ForActivity() prefix means only a Context bound with that
      // qualifier matches. Linking this binding therefore needs such a Context somewhere in the
      // graph.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public EventsAdapter.Listener get() {
      return module.provideListener(context.get());
    }
  }

  /**
   * A {@code Provider<EventsAdapter.SpotifyListener>} implementation that calls
   * its module's {@code providesSpotifyListener()} method for the object graph.
   */
  public static final class ProvidesSpotifyListenerProvidesAdapter extends ProvidesBinding<EventsAdapter.SpotifyListener> implements Provider<EventsAdapter.SpotifyListener> {
    private final EventsModule module;
    private Binding<Context> context;

    public ProvidesSpotifyListenerProvidesAdapter(EventsModule module) {
      // Unscoped, like the plain listener: each request calls providesSpotifyListener again.
      super("com.zalnevan.music.android.ui.widget.EventsAdapter$SpotifyListener", false, "com.zalnevan.music.android.module.impl.EventsModule", "providesSpotifyListener");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // Requests the same qualified activity Context key as the other bindings in this module.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public EventsAdapter.SpotifyListener get() {
      return module.providesSpotifyListener(context.get());
    }
  }

  /**
   * A {@code Provider<EventsAdapter>} implementation that calls
   * its module's {@code provideEventsAdapter()} method for the object graph.
   */
  public static final class ProvideEventsAdapterProvidesAdapter extends ProvidesBinding<EventsAdapter> implements Provider<EventsAdapter> {
    private final EventsModule module;
    private Binding<Context> context;
    private Binding<IImageLoader> loader;
    private Binding<Favorites> favorites;
    private Binding<EventsAdapter.Listener> listener;
    private Binding<EventsAdapter.SpotifyListener> spotifyListener;

    public ProvideEventsAdapterProvidesAdapter(EventsModule module) {
      // Unscoped, so each request builds a new EventsAdapter through provideEventsAdapter, which
      // also replaces the adapter the module keeps for provideHeadersDecorator.
      super("com.zalnevan.music.android.ui.widget.EventsAdapter", false, "com.zalnevan.music.android.module.impl.EventsModule", "provideEventsAdapter");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventsModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", EventsModule.class, getClass().getClassLoader());
      favorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", EventsModule.class, getClass().getClassLoader());
      // Depends on the Listener and SpotifyListener bindings of this same module, so linking this
      // binding pulls those two into the graph as well.
      listener = (Binding<EventsAdapter.Listener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.EventsAdapter$Listener", EventsModule.class, getClass().getClassLoader());
      spotifyListener = (Binding<EventsAdapter.SpotifyListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.EventsAdapter$SpotifyListener", EventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(favorites);
      getBindings.add(listener);
      getBindings.add(spotifyListener);
    }

    @Override
    public EventsAdapter get() {
      // Five dependencies are resolved in parameter order: context, loader, favorites, listener,
      // spotifyListener.
      return module.provideEventsAdapter(context.get(), loader.get(), favorites.get(), listener.get(), spotifyListener.get());
    }
  }

  /**
   * A {@code Provider<RecyclerView.LayoutManager>} implementation that calls
   * its module's {@code provideLayoutManager()} method for the object graph.
   */
  public static final class ProvideLayoutManagerProvidesAdapter extends ProvidesBinding<RecyclerView.LayoutManager> implements Provider<RecyclerView.LayoutManager> {
    private final EventsModule module;
    private Binding<Context> context;

    public ProvideLayoutManagerProvidesAdapter(EventsModule module) {
      // Unscoped, so each request gets a fresh layout manager, and a RecyclerView never has to
      // share one.
      super("android.support.v7.widget.RecyclerView$LayoutManager", false, "com.zalnevan.music.android.module.impl.EventsModule", "provideLayoutManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // The layout manager is built from the qualified activity Context.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public RecyclerView.LayoutManager get() {
      return module.provideLayoutManager(context.get());
    }
  }

  /**
   * A {@code Provider<StickyRecyclerHeadersDecoration>} implementation that calls
   * its module's {@code provideHeadersDecorator()} method for the object graph.
   */
  public static final class ProvideHeadersDecoratorProvidesAdapter extends ProvidesBinding<StickyRecyclerHeadersDecoration> implements Provider<StickyRecyclerHeadersDecoration> {
    private final EventsModule module;

    public ProvideHeadersDecoratorProvidesAdapter(EventsModule module) {
      // No dependencies are declared here, yet provideHeadersDecorator reads the adapter the
      // module last built. The graph does not order this binding after the adapter binding, so a
      // caller must obtain the EventsAdapter before the decoration.
      super("com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration", false, "com.zalnevan.music.android.module.impl.EventsModule", "provideHeadersDecorator");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public StickyRecyclerHeadersDecoration get() {
      // No attach step is needed; the value depends only on module state at the moment of the
      // call.
      return module.provideHeadersDecorator();
    }
  }

  /**
   * A {@code Provider<RecyclerView.ItemDecoration>} implementation that calls
   * its module's {@code getItemDecoration()} method for the object graph.
   */
  public static final class GetItemDecorationProvidesAdapter extends ProvidesBinding<RecyclerView.ItemDecoration> implements Provider<RecyclerView.ItemDecoration> {
    private final EventsModule module;
    private Binding<Context> context;

    public GetItemDecorationProvidesAdapter(EventsModule module) {
      // The key comes from the return type, RecyclerView$ItemDecoration, while the last argument
      // records the method name getItemDecoration; the two are independent.
      super("android.support.v7.widget.RecyclerView$ItemDecoration", false, "com.zalnevan.music.android.module.impl.EventsModule", "getItemDecoration");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public RecyclerView.ItemDecoration get() {
      // Whatever getItemDecoration returns is passed straight through to the requester.
      return module.getItemDecoration(context.get());
    }
  }

  /**
   * A {@code Provider<TicketsModalCardController.OnTicketModalListener>} implementation that calls
   * its module's {@code provideTicketListener()} method for the object graph.
   */
  public static final class ProvideTicketListenerProvidesAdapter extends ProvidesBinding<TicketsModalCardController.OnTicketModalListener> implements Provider<TicketsModalCardController.OnTicketModalListener> {
    private final EventsModule module;

    public ProvideTicketListenerProvidesAdapter(EventsModule module) {
      // Unscoped and without dependencies; each get returns the module's answer from
      // provideTicketListener.
      super("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController$OnTicketModalListener", false, "com.zalnevan.music.android.module.impl.EventsModule", "provideTicketListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public TicketsModalCardController.OnTicketModalListener get() {
      return module.provideTicketListener();
    }
  }

  /**
   * A {@code Provider<TicketsModalCardController>} implementation that calls
   * its module's {@code provideTicketsModalCardController()} method for the object graph.
   */
  public static final class ProvideTicketsModalCardControllerProvidesAdapter extends ProvidesBinding<TicketsModalCardController> implements Provider<TicketsModalCardController> {
    private final EventsModule module;
    private Binding<Context> context;
    private Binding<TicketsModalCardController.OnTicketModalListener> listener;
    private Binding<IAnalytics> analytics;

    public ProvideTicketsModalCardControllerProvidesAdapter(EventsModule module) {
      // Unscoped, so each request constructs a new ticket controller.
      super("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController", false, "com.zalnevan.music.android.module.impl.EventsModule", "provideTicketsModalCardController");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventsModule.class, getClass().getClassLoader());
      // The listener comes through its own binding rather than from the module directly, so the
      // controller receives whatever that binding returns.
      listener = (Binding<TicketsModalCardController.OnTicketModalListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.TicketsModalCardController$OnTicketModalListener", EventsModule.class, getClass().getClassLoader());
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", EventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(listener);
      getBindings.add(analytics);
    }

    @Override
    public TicketsModalCardController get() {
      // Context, listener and analytics are resolved in that order and passed to
      // provideTicketsModalCardController.
      return module.provideTicketsModalCardController(context.get(), listener.get(), analytics.get());
    }
  }
}
