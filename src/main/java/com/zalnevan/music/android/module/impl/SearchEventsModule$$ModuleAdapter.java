/*
 * Registers the providers of SearchEventsModule with a Dagger object graph under string keys, one
 * Provider per @Provides method. getBindings wraps the single module instance in each binding. The
 * linker then calls attach on each binding to look up the bindings for its parameters, and
 * getDependencies to report them for graph checks. Only after that does get read each dependency
 * and call the matching module method. Several bindings chain through one another: the adapter
 * needs the Listener, the Listener needs the fragment, and the presenter needs the view and
 * interactor.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.fragments.SearchEventsFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchEventsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ISearchEventsView;
import com.zalnevan.music.android.ui.widget.SearchEventsAdapter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link SearchEventsModule}.
 */
public final class SearchEventsModule$$ModuleAdapter extends ModuleAdapter<SearchEventsModule> {
  /**
   * Keys with the members/ prefix name the classes whose fields this module may inject: the
   * fragment and its nested ViewHolder. They must match the injects list of the module annotation.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.SearchEventsFragment", "members/com.zalnevan.music.android.ui.fragments.SearchEventsFragment$ViewHolder", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SearchEventsModule$$ModuleAdapter() {
    // Arguments in order: module class, injectable keys, static injections, overrides=false,
    // includes, complete=false and library=true. Incomplete means parameters not bound here, such
    // as OkHttpClient or Gson, may come from the graph this module is added to. Library means
    // bindings nobody consumes are not reported as errors.
    super(SearchEventsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, SearchEventsModule module) {
    // Each key is the fully qualified type name, with nested types written using $. A consumer is
    // matched by this exact string, so moving or renaming a type without updating its key breaks
    // the lookup.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.fragments.SearchEventsFragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.ISearchEventsInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.ISearchEventsView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    // Because the key is the unqualified LayoutManager type, a plain LayoutManager request in this
    // graph resolves to provideLayoutManager.
    map.contributeProvidesBinding("android.support.v7.widget.RecyclerView$LayoutManager", new ProvideLayoutManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.SearchEventsAdapter$Listener", new ProvideListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.SearchEventsAdapter", new ProvideAdapterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for
   * {@link com.zalnevan.music.android.ui.fragments.SearchEventsFragment}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<SearchEventsFragment> implements Provider<SearchEventsFragment> {
    /**
     * The one module instance shared by all seven bindings; it holds the fragment passed to its
     * constructor.
     */
    private final SearchEventsModule module;

    public ProvideFragmentProvidesAdapter(SearchEventsModule module) {
      // The second argument, false, makes this binding non-singleton, so each get calls
      // provideFragment again; that method returns the same stored fragment anyway.
      super("com.zalnevan.music.android.ui.fragments.SearchEventsFragment", false, "com.zalnevan.music.android.module.impl.SearchEventsModule", "provideFragment");
      this.module = module;
      // Marks the binding as library, matching the module flag, so graph validation does not flag
      // it when nothing consumes it.
      setLibrary(true);
    }

    @Override
    public SearchEventsFragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@code @Provides} method for
   * {@link com.zalnevan.music.android.ui.mvp.interactors.ISearchEventsInteractor}.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<ISearchEventsInteractor> implements Provider<ISearchEventsInteractor> {
    private final SearchEventsModule module;
    /**
     * The dependency fields stay null until attach runs, so calling get before linking would throw
     * a NullPointerException.
     */
    private Binding<OkHttpClient> client;
    private Binding<RESTBus> bus;
    private Binding<IModelObjectCache<SHMusic.AutoSuggest, String>> cache;
    private Binding<IModelObjectCache<EventCompact, String>> eventCompactCache;
    private Binding<Gson> gson;
    private Binding<IActiveUserProfile> iActiveUserProfile;
    private Binding<Favorites> favorites;
    private Binding<SharedPreferences> sharedPreferences;

    public ProvideInteractorProvidesAdapter(SearchEventsModule module) {
      // Here the flag is true, so the interactor is a singleton. The graph keeps the first
      // instance and hands it to every consumer, including the presenter binding.
      super("com.zalnevan.music.android.ui.mvp.interactors.ISearchEventsInteractor", true, "com.zalnevan.music.android.module.impl.SearchEventsModule", "provideInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // requestBinding looks a binding up by key and names SearchEventsModule as the requester.
      // The class loader is used to load the type when no binding for the key exists yet.
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", SearchEventsModule.class, getClass().getClassLoader());
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", SearchEventsModule.class, getClass().getClassLoader());
      // Generic types are keyed with their full type arguments. The AutoSuggest cache and the
      // EventCompact cache on the next line therefore resolve to separate bindings, even though
      // both are IModelObjectCache.
      cache = (Binding<IModelObjectCache<SHMusic.AutoSuggest, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.data.apis.SHMusic$AutoSuggest, java.lang.String>", SearchEventsModule.class, getClass().getClassLoader());
      eventCompactCache = (Binding<IModelObjectCache<EventCompact, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.EventCompact, java.lang.String>", SearchEventsModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", SearchEventsModule.class, getClass().getClassLoader());
      iActiveUserProfile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", SearchEventsModule.class, getClass().getClassLoader());
      favorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", SearchEventsModule.class, getClass().getClassLoader());
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SearchEventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting all eight dependencies lets the graph verify that each one can be satisfied
      // before any get call builds the interactor.
      getBindings.add(client);
      getBindings.add(bus);
      getBindings.add(cache);
      getBindings.add(eventCompactCache);
      getBindings.add(gson);
      getBindings.add(iActiveUserProfile);
      getBindings.add(favorites);
      getBindings.add(sharedPreferences);
    }

    @Override
    public ISearchEventsInteractor get() {
      // Each dependency is resolved when get runs and passed in the order provideInteractor
      // declares its parameters. Because the binding is a singleton, this line runs once per
      // graph.
      return module.provideInteractor(client.get(), bus.get(), cache.get(), eventCompactCache.get(), gson.get(), iActiveUserProfile.get(), favorites.get(), sharedPreferences.get());
    }
  }

  /**
   * A {@code @Provides} method for
   * {@link com.zalnevan.music.android.ui.mvp.views.ISearchEventsView}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ISearchEventsView> implements Provider<ISearchEventsView> {
    private final SearchEventsModule module;

    public ProvideViewProvidesAdapter(SearchEventsModule module) {
      // Singleton, so the fragment-as-view is cached and the presenter receives that same object.
      super("com.zalnevan.music.android.ui.mvp.views.ISearchEventsView", true, "com.zalnevan.music.android.module.impl.SearchEventsModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ISearchEventsView get() {
      return module.provideView();
    }
  }

  /**
   * A {@code @Provides} method for
   * {@link com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy}.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final SearchEventsModule module;
    /**
     * Filled in attach from the ISearchEventsView and ISearchEventsInteractor bindings registered
     * alongside this one in getBindings.
     */
    private Binding<ISearchEventsView> view;
    private Binding<ISearchEventsInteractor> interactor;

    public ProvidePresenterProvidesAdapter(SearchEventsModule module) {
      // Singleton presenter. Its view and interactor are singletons too, so it wraps the same
      // instances that any other consumer of those keys receives.
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.SearchEventsModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      view = (Binding<ISearchEventsView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.ISearchEventsView", SearchEventsModule.class, getClass().getClassLoader());
      interactor = (Binding<ISearchEventsInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.ISearchEventsInteractor", SearchEventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override
    public IBaseViewProxy get() {
      // Both dependencies are read at call time. The first call therefore also creates the
      // interactor if nothing has requested it yet.
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * A {@code @Provides} method for
   * {@link android.support.v7.widget.RecyclerView.LayoutManager}.
   */
  public static final class ProvideLayoutManagerProvidesAdapter extends ProvidesBinding<RecyclerView.LayoutManager> implements Provider<RecyclerView.LayoutManager> {
    private final SearchEventsModule module;
    private Binding<Context> context;

    public ProvideLayoutManagerProvidesAdapter(SearchEventsModule module) {
      // Not a singleton, so every request builds a fresh LayoutManager rather than sharing one
      // instance.
      super("android.support.v7.widget.RecyclerView$LayoutManager", false, "com.zalnevan.music.android.module.impl.SearchEventsModule", "provideLayoutManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key starts with the ForActivity qualifier. Only a Context bound with that annotation
      // satisfies it; a plain Context binding does not.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", SearchEventsModule.class, getClass().getClassLoader());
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
   * A {@code @Provides} method for
   * {@link com.zalnevan.music.android.ui.widget.SearchEventsAdapter.Listener}.
   */
  public static final class ProvideListenerProvidesAdapter extends ProvidesBinding<SearchEventsAdapter.Listener> implements Provider<SearchEventsAdapter.Listener> {
    private final SearchEventsModule module;
    /**
     * Resolved from the fragment binding, so the listener ends up being the same fragment object
     * the module was constructed with.
     */
    private Binding<SearchEventsFragment> fragment;

    public ProvideListenerProvidesAdapter(SearchEventsModule module) {
      super("com.zalnevan.music.android.ui.widget.SearchEventsAdapter$Listener", false, "com.zalnevan.music.android.module.impl.SearchEventsModule", "provideListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // This uses the same key as ProvideFragmentProvidesAdapter, which getBindings contributes
      // from this module.
      fragment = (Binding<SearchEventsFragment>) linker.requestBinding("com.zalnevan.music.android.ui.fragments.SearchEventsFragment", SearchEventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragment);
    }

    @Override
    public SearchEventsAdapter.Listener get() {
      // Hands the resolved fragment to provideListener, which returns it unchanged as the
      // Listener.
      return module.provideListener(fragment.get());
    }
  }

  /**
   * A {@code @Provides} method for
   * {@link com.zalnevan.music.android.ui.widget.SearchEventsAdapter}.
   */
  public static final class ProvideAdapterProvidesAdapter extends ProvidesBinding<SearchEventsAdapter> implements Provider<SearchEventsAdapter> {
    private final SearchEventsModule module;
    private Binding<Context> context;
    /**
     * Filled in attach. IImageLoader has no provider in this module, so the enclosing graph must
     * bind it.
     */
    private Binding<IImageLoader> loader;
    private Binding<SearchEventsAdapter.Listener> listener;
    private Binding<Favorites> faves;

    public ProvideAdapterProvidesAdapter(SearchEventsModule module) {
      // Not a singleton: each request constructs a new SearchEventsAdapter with freshly resolved
      // dependencies.
      super("com.zalnevan.music.android.ui.widget.SearchEventsAdapter", false, "com.zalnevan.music.android.module.impl.SearchEventsModule", "provideAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Uses the same ForActivity-qualified Context key as the layout manager binding.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", SearchEventsModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", SearchEventsModule.class, getClass().getClassLoader());
      // Resolved through the Listener binding contributed above, which in turn resolves the
      // fragment. Building the adapter therefore pulls in the fragment as its listener.
      listener = (Binding<SearchEventsAdapter.Listener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.SearchEventsAdapter$Listener", SearchEventsModule.class, getClass().getClassLoader());
      // Same Favorites key the interactor binding requests, so both receive whatever the graph
      // binds to that key.
      faves = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", SearchEventsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(listener);
      getBindings.add(faves);
    }

    @Override
    public SearchEventsAdapter get() {
      // Arguments follow provideAdapter's parameter order: context, image loader, listener,
      // favorites.
      return module.provideAdapter(context.get(), loader.get(), listener.get(), faves.get());
    }
  }
}
