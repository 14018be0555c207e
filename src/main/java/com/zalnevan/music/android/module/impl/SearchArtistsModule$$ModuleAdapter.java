/*
 * Supplies a dependency graph with the objects that the search-artists module's provider methods
 * create, so they can be injected into the search fragment and its ViewHolder. getBindings
 * registers one provides binding per provider method, each under a string key. The linker then
 * calls attach on each binding so it can look up the bindings it needs, and uses getDependencies
 * to check the graph. After that, get() forwards the resolved values to the matching module
 * method. Bindings depend on each other only through those keys. The presenter, for instance,
 * pulls the view and interactor bindings that are registered in the same getBindings call.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.fragments.SearchArtistsFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ISearchArtistsView;
import com.zalnevan.music.android.ui.widget.SearchArtistsAdapter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers the bindings of {@link SearchArtistsModule}.
 */
public final class SearchArtistsModule$$ModuleAdapter extends ModuleAdapter<SearchArtistsModule> {
  /**
   * The "members/" prefix marks members-injection keys. These name the two types the module lists
   * in its injects attribute, and the nested ViewHolder is written with "$" as in its binary class
   * name.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.SearchArtistsFragment", "members/com.zalnevan.music.android.ui.fragments.SearchArtistsFragment$ViewHolder", };

  /**
   * No static injections and no included modules, so every other dependency must come from the
   * graph this module is added to.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public SearchArtistsModule$$ModuleAdapter() {
    // The booleans are overrides=false, complete=false and library=true, matching the module
    // annotation. Because it is incomplete, keys such as OkHttpClient, Gson or the @ForActivity
    // Context may stay unresolved here.
    super(SearchArtistsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Each key string must match, character for character, the string that other bindings pass to
   * requestBinding. For example, the presenter requests "…ISearchArtistsView", and that resolves
   * to the ProvideViewProvidesAdapter registered here.
   */
  @Override public void getBindings(BindingsGroup map, SearchArtistsModule module) {
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.fragments.SearchArtistsFragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.ISearchArtistsInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.ISearchArtistsView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.widget.RecyclerView$LayoutManager", new ProvideLayoutManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.SearchArtistsAdapter$Listener", new ProvideListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.SearchArtistsAdapter", new ProvideAdapterProvidesAdapter(module));
  }

  /**
   * Manages access to {@code @Provides}-annotated methods on {@link SearchArtistsModule}.
   */
  public static final class ProvideAdapterProvidesAdapter extends ProvidesBinding<SearchArtistsAdapter> implements Provider<SearchArtistsAdapter> {
    private final SearchArtistsModule module;
    /**
     * These four Binding fields are null until attach runs, so get() must not be called before the
     * linker has attached this binding.
     */
    private Binding<Context> context;
    private Binding<IImageLoader> loader;
    private Binding<SearchArtistsAdapter.Listener> listener;
    private Binding<Favorites> faves;

    public ProvideAdapterProvidesAdapter(SearchArtistsModule module) {
      // The arguments are the key this binding answers, its scope (NOT_SINGLETON), and the module
      // class and method that produce the value.
      super("com.zalnevan.music.android.ui.widget.SearchArtistsAdapter", NOT_SINGLETON, "com.zalnevan.music.android.module.impl.SearchArtistsModule", "provideAdapter");
      this.module = module;
      // Library bindings are not reported as unused when nothing in the graph requests them.
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // A qualified key has the form "@Annotation()/type". This one asks for the Context bound
      // with @ForActivity, not for a plain Context binding.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", SearchArtistsModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", SearchArtistsModule.class, getClass().getClassLoader());
      // This resolves to ProvideListenerProvidesAdapter in this module, which in turn needs the
      // fragment binding. The adapter therefore depends indirectly on the fragment.
      listener = (Binding<SearchArtistsAdapter.Listener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.SearchArtistsAdapter$Listener", SearchArtistsModule.class, getClass().getClassLoader());
      faves = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", SearchArtistsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four bindings are reported so that graph validation sees every value that get() will
      // read. If one were left out, the check would no longer cover that dependency.
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(listener);
      getBindings.add(faves);
    }

    @Override
    public SearchArtistsAdapter get() {
      // Because the scope is NOT_SINGLETON, every call creates a new adapter. The arguments are
      // read in the same order as the parameters of provideAdapter.
      return module.provideAdapter(context.get(), loader.get(), listener.get(), faves.get());
    }
  }

  /**
   * Manages access to {@code @Provides}-annotated methods on {@link SearchArtistsModule}.
   */
  public static final class ProvideListenerProvidesAdapter extends ProvidesBinding<SearchArtistsAdapter.Listener> implements Provider<SearchArtistsAdapter.Listener> {
    private final SearchArtistsModule module;
    private Binding<SearchArtistsFragment> fragment;

    public ProvideListenerProvidesAdapter(SearchArtistsModule module) {
      // The module's provideListener has no public modifier, but this binding still reaches it by
      // name through the module reference.
      super("com.zalnevan.music.android.ui.widget.SearchArtistsAdapter$Listener", NOT_SINGLETON, "com.zalnevan.music.android.module.impl.SearchArtistsModule", "provideListener");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      fragment = (Binding<SearchArtistsFragment>) linker.requestBinding("com.zalnevan.music.android.ui.fragments.SearchArtistsFragment", SearchArtistsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragment);
    }

    @Override
    public SearchArtistsAdapter.Listener get() {
      // Whatever the fragment binding yields becomes the adapter listener, so the fragment itself
      // receives the adapter callbacks.
      return module.provideListener(fragment.get());
    }
  }

  /**
   * Manages access to {@code @Provides}-annotated methods on {@link SearchArtistsModule}.
   */
  public static final class ProvideLayoutManagerProvidesAdapter extends ProvidesBinding<RecyclerView.LayoutManager> implements Provider<RecyclerView.LayoutManager> {
    private final SearchArtistsModule module;
    private Binding<Context> context;

    public ProvideLayoutManagerProvidesAdapter(SearchArtistsModule module) {
      super("android.support.v7.widget.RecyclerView$LayoutManager", NOT_SINGLETON, "com.zalnevan.music.android.module.impl.SearchArtistsModule", "provideLayoutManager");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Uses the same @ForActivity-qualified Context key as the adapter binding.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", SearchArtistsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public RecyclerView.LayoutManager get() {
      // Not a singleton, so each injection point receives its own layout manager instance.
      return module.provideLayoutManager(context.get());
    }
  }

  /**
   * Manages access to {@code @Provides}-annotated methods on {@link SearchArtistsModule}.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final SearchArtistsModule module;
    private Binding<ISearchArtistsView> view;
    private Binding<ISearchArtistsInteractor> interactor;

    public ProvidePresenterProvidesAdapter(SearchArtistsModule module) {
      // IS_SINGLETON makes the graph keep the first presenter it builds and return that same
      // instance on later requests.
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", IS_SINGLETON, "com.zalnevan.music.android.module.impl.SearchArtistsModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both the view and interactor keys resolve to singleton bindings from this module, so the
      // one presenter is wired to one view and one interactor.
      view = (Binding<ISearchArtistsView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.ISearchArtistsView", SearchArtistsModule.class, getClass().getClassLoader());
      interactor = (Binding<ISearchArtistsInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.ISearchArtistsInteractor", SearchArtistsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override
    public IBaseViewProxy get() {
      // The view is read before the interactor. This follows the parameter order of
      // providePresenter.
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * Manages access to {@code @Provides}-annotated methods on {@link SearchArtistsModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ISearchArtistsView> implements Provider<ISearchArtistsView> {
    private final SearchArtistsModule module;

    public ProvideViewProvidesAdapter(SearchArtistsModule module) {
      // This binding is a singleton with no dependencies, so it needs no attach or getDependencies
      // override.
      super("com.zalnevan.music.android.ui.mvp.views.ISearchArtistsView", IS_SINGLETON, "com.zalnevan.music.android.module.impl.SearchArtistsModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ISearchArtistsView get() {
      // Returns the fragment that was passed to the module's constructor.
      return module.provideView();
    }
  }

  /**
   * Manages access to {@code @Provides}-annotated methods on {@link SearchArtistsModule}.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<ISearchArtistsInteractor> implements Provider<ISearchArtistsInteractor> {
    private final SearchArtistsModule module;
    private Binding<OkHttpClient> client;
    /**
     * The cache is requested with a generic type, so its key must contain the full type arguments.
     */
    private Binding<IModelObjectCache<SHMusic.AutoSuggest, String>> cache;
    private Binding<Gson> gson;
    private Binding<IActiveUserProfile> iActiveUserProfile;
    private Binding<Favorites> favorites;
    private Binding<SharedPreferences> sharedPreferences;

    public ProvideInteractorProvidesAdapter(SearchArtistsModule module) {
      // As a singleton, the interactor is created once per graph and shared with the presenter
      // binding.
      super("com.zalnevan.music.android.ui.mvp.interactors.ISearchArtistsInteractor", IS_SINGLETON, "com.zalnevan.music.android.module.impl.SearchArtistsModule", "provideInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", SearchArtistsModule.class, getClass().getClassLoader());
      // In the generic key, the nested type uses "$" and a space follows the comma. The binding
      // that supplies the cache must be registered under exactly this spelling.
      cache = (Binding<IModelObjectCache<SHMusic.AutoSuggest, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.data.apis.SHMusic$AutoSuggest, java.lang.String>", SearchArtistsModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", SearchArtistsModule.class, getClass().getClassLoader());
      iActiveUserProfile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", SearchArtistsModule.class, getClass().getClassLoader());
      favorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", SearchArtistsModule.class, getClass().getClassLoader());
      // SharedPreferences is requested without a qualifier, so it resolves to the unqualified
      // binding elsewhere in the graph.
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SearchArtistsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
      getBindings.add(cache);
      getBindings.add(gson);
      getBindings.add(iActiveUserProfile);
      getBindings.add(favorites);
      getBindings.add(sharedPreferences);
    }

    @Override
    public ISearchArtistsInteractor get() {
      // The six arguments follow the parameter order of provideInteractor.
      return module.provideInteractor(client.get(), cache.get(), gson.get(), iActiveUserProfile.get(), favorites.get(), sharedPreferences.get());
    }
  }

  /**
   * Manages access to {@code @Provides}-annotated methods on {@link SearchArtistsModule}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<SearchArtistsFragment> implements Provider<SearchArtistsFragment> {
    private final SearchArtistsModule module;

    public ProvideFragmentProvidesAdapter(SearchArtistsModule module) {
      // Although this binding is NOT_SINGLETON, provideFragment returns a stored field, so every
      // call yields the same fragment.
      super("com.zalnevan.music.android.ui.fragments.SearchArtistsFragment", NOT_SINGLETON, "com.zalnevan.music.android.module.impl.SearchArtistsModule", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SearchArtistsFragment get() {
      return module.provideFragment();
    }
  }
}
