/*
 * Registers the seven provider methods of SearchVenuesModule with a Dagger 1 object graph, each
 * under the string key of the type it returns, and wraps each method in a nested ProvidesBinding.
 * The graph collects the bindings through getBindings. It then calls attach on each one so it can
 * look up the bindings it depends on through the Linker, and uses getDependencies to check that
 * the graph is complete; get relies on attach having run and forwards the resolved values to the
 * module method. The bindings share only the one module instance passed to all of them. The
 * presenter depends on the view and interactor bindings registered here, and the adapter depends
 * on the listener binding, which in turn depends on the fragment binding.
 */
package com.zalnevan.music.android.module.impl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Describes SearchVenuesModule to Dagger's runtime: which classes it injects, which modules it
 * includes, and how to build its bindings.
 */
public final class SearchVenuesModule$$ModuleAdapter extends ModuleAdapter<com.zalnevan.music.android.module.impl.SearchVenuesModule> {
  /**
   * Keys with the members/ prefix ask for field injection into these classes rather than a
   * provided instance; ViewHolder is nested, so its key uses the binary name with $.
   */
  private static final java.lang.String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.SearchVenuesFragment", "members/com.zalnevan.music.android.ui.fragments.SearchVenuesFragment$ViewHolder", };
  /**
   * Empty, so the module asks for no static field injection; bindings it does not provide come
   * through addsTo on the module, not through includes.
   */
  private static final java.lang.Class<?>[] STATIC_INJECTIONS = { };
  private static final java.lang.Class<?>[] INCLUDES = { };

  public SearchVenuesModule$$ModuleAdapter() {
    // The flags after INCLUDES are overrides = false, complete = false and library = true,
    // matching the @Module annotation, so the module may depend on bindings it does not provide,
    // such as OkHttpClient or Gson.
    super(com.zalnevan.music.android.module.impl.SearchVenuesModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(dagger.internal.BindingsGroup map,
      com.zalnevan.music.android.module.impl.SearchVenuesModule module) {
    // Each entry pairs a key string with an adapter that calls one @Provides method on the given
    // module instance.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.fragments.SearchVenuesFragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    // Nested types use binary names in keys, so RecyclerView.LayoutManager becomes
    // RecyclerView$LayoutManager; this string must equal the one passed to requestBinding
    // elsewhere or the lookup fails.
    map.contributeProvidesBinding("android.support.v7.widget.RecyclerView$LayoutManager", new ProvideLayoutManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.SearchVenuesAdapter$Listener", new ProvideListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.SearchVenuesAdapter", new ProvideAdapterProvidesAdapter(module));
  }

  /**
   * Returns the fragment the module was built with; it needs no other bindings, so it keeps the
   * base attach and getDependencies.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.fragments.SearchVenuesFragment> implements Provider<com.zalnevan.music.android.ui.fragments.SearchVenuesFragment> {
    private final com.zalnevan.music.android.module.impl.SearchVenuesModule module;

    public ProvideFragmentProvidesAdapter(com.zalnevan.music.android.module.impl.SearchVenuesModule module) {
      // The false argument means this binding is not a singleton, so get calls provideFragment on
      // each request; the last two strings name the module and method that back the binding.
      super("com.zalnevan.music.android.ui.fragments.SearchVenuesFragment", false, "com.zalnevan.music.android.module.impl.SearchVenuesModule", "provideFragment");
      this.module = module;
      // Marks the binding as library so the graph does not report it as an error when nothing
      // injects it.
      setLibrary(true);
    }

    @Override
    public com.zalnevan.music.android.ui.fragments.SearchVenuesFragment get() {
      return module.provideFragment();
    }
  }

  /**
   * Builds the search interactor from six bindings that this module does not provide, so all six
   * must come from the graph it is added to.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor> implements Provider<com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor> {
    private final com.zalnevan.music.android.module.impl.SearchVenuesModule module;
    /**
     * The Binding fields stay null until attach runs, so get only works after linking.
     */
    private Binding<com.squareup.okhttp.OkHttpClient> client;
    private Binding<com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.data.apis.SHMusic.AutoSuggest, java.lang.String>> cache;
    private Binding<com.google.gson.Gson> gson;
    private Binding<com.zalnevan.music.android.model.cache.IActiveUserProfile> iActiveUserProfile;
    private Binding<com.zalnevan.music.android.model.sources.impl.Favorites> favorites;
    private Binding<android.content.SharedPreferences> sharedPreferences;

    public ProvideInteractorProvidesAdapter(com.zalnevan.music.android.module.impl.SearchVenuesModule module) {
      // true makes this a singleton binding, matching @Singleton on provideInteractor, so the
      // graph keeps the first instance and later requests reuse it.
      super("com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor", true, "com.zalnevan.music.android.module.impl.SearchVenuesModule", "provideInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Each lookup names SearchVenuesModule as the requester and passes the class loader used to
      // load the type named by the key.
      client = (Binding<com.squareup.okhttp.OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
      // The key keeps the generic arguments inside the string, so only a binding declared for
      // IModelObjectCache of SHMusic$AutoSuggest and String matches; the same cache type with
      // other arguments is a different key.
      cache = (Binding<com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.data.apis.SHMusic.AutoSuggest, java.lang.String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.data.apis.SHMusic$AutoSuggest, java.lang.String>", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
      gson = (Binding<com.google.gson.Gson>) linker.requestBinding("com.google.gson.Gson", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
      iActiveUserProfile = (Binding<com.zalnevan.music.android.model.cache.IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
      favorites = (Binding<com.zalnevan.music.android.model.sources.impl.Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
      sharedPreferences = (Binding<android.content.SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting every attached binding lets graph validation see each dependency; a binding left
      // out here would not be checked.
      getBindings.add(client);
      getBindings.add(cache);
      getBindings.add(gson);
      getBindings.add(iActiveUserProfile);
      getBindings.add(favorites);
      getBindings.add(sharedPreferences);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor get() {
      // Argument order must follow the parameters of provideInteractor: client, cache, gson,
      // profile, favorites, preferences.
      return module.provideInteractor(client.get(), cache.get(), gson.get(), iActiveUserProfile.get(), favorites.get(), sharedPreferences.get());
    }
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView> implements Provider<com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView> {
    private final com.zalnevan.music.android.module.impl.SearchVenuesModule module;

    public ProvideViewProvidesAdapter(com.zalnevan.music.android.module.impl.SearchVenuesModule module) {
      // Singleton binding, so the fragment is handed out as ISearchVenuesView and the first value
      // is kept for the graph.
      super("com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView", true, "com.zalnevan.music.android.module.impl.SearchVenuesModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView get() {
      return module.provideView();
    }
  }

  /**
   * Builds the presenter from two bindings that this same module provides, so the presenter
   * receives the singleton view and interactor.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy> implements Provider<com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy> {
    private final com.zalnevan.music.android.module.impl.SearchVenuesModule module;
    private Binding<com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView> view;
    private Binding<com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor> interactor;

    public ProvidePresenterProvidesAdapter(com.zalnevan.music.android.module.impl.SearchVenuesModule module) {
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.SearchVenuesModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both keys are registered in getBindings above, so the linker resolves them to this
      // module's own singleton bindings.
      view = (Binding<com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
      interactor = (Binding<com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override
    public com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy get() {
      // The presenter is itself a singleton, so providePresenter runs once per graph with the
      // single view and interactor.
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * Not a singleton, so each request builds a new layout manager.
   */
  public static final class ProvideLayoutManagerProvidesAdapter extends ProvidesBinding<android.support.v7.widget.RecyclerView.LayoutManager> implements Provider<android.support.v7.widget.RecyclerView.LayoutManager> {
    private final com.zalnevan.music.android.module.impl.SearchVenuesModule module;
    private Binding<android.content.Context> context;

    public ProvideLayoutManagerProvidesAdapter(com.zalnevan.music.android.module.impl.SearchVenuesModule module) {
      super("android.support.v7.widget.RecyclerView$LayoutManager", false, "com.zalnevan.music.android.module.impl.SearchVenuesModule", "provideLayoutManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The key puts the ForActivity qualifier in front of the type, so only a Context bound with
      // that qualifier matches, not an unqualified Context binding.
      context = (Binding<android.content.Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public android.support.v7.widget.RecyclerView.LayoutManager get() {
      // Passes the activity-qualified Context resolved in attach.
      return module.provideLayoutManager(context.get());
    }
  }

  /**
   * Exposes the fragment as the adapter's listener by depending on the fragment binding rather
   * than reading the module field.
   */
  public static final class ProvideListenerProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.widget.SearchVenuesAdapter.Listener> implements Provider<com.zalnevan.music.android.ui.widget.SearchVenuesAdapter.Listener> {
    private final com.zalnevan.music.android.module.impl.SearchVenuesModule module;
    private Binding<com.zalnevan.music.android.ui.fragments.SearchVenuesFragment> fragment;

    public ProvideListenerProvidesAdapter(com.zalnevan.music.android.module.impl.SearchVenuesModule module) {
      super("com.zalnevan.music.android.ui.widget.SearchVenuesAdapter$Listener", false, "com.zalnevan.music.android.module.impl.SearchVenuesModule", "provideListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Resolves to ProvideFragmentProvidesAdapter registered above, so listener and fragment are
      // the same object.
      fragment = (Binding<com.zalnevan.music.android.ui.fragments.SearchVenuesFragment>) linker.requestBinding("com.zalnevan.music.android.ui.fragments.SearchVenuesFragment", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragment);
    }

    @Override
    public com.zalnevan.music.android.ui.widget.SearchVenuesAdapter.Listener get() {
      // provideListener returns the fragment it receives, typed as SearchVenuesAdapter.Listener.
      return module.provideListener(fragment.get());
    }
  }

  /**
   * Builds a new SearchVenuesAdapter per request from the activity Context, an image loader from
   * the enclosing graph, and the listener binding above.
   */
  public static final class ProvideAdapterProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.widget.SearchVenuesAdapter> implements Provider<com.zalnevan.music.android.ui.widget.SearchVenuesAdapter> {
    private final com.zalnevan.music.android.module.impl.SearchVenuesModule module;
    private Binding<android.content.Context> context;
    private Binding<com.zalnevan.music.android.common.IImageLoader> loader;
    private Binding<com.zalnevan.music.android.ui.widget.SearchVenuesAdapter.Listener> listener;

    public ProvideAdapterProvidesAdapter(com.zalnevan.music.android.module.impl.SearchVenuesModule module) {
      super("com.zalnevan.music.android.ui.widget.SearchVenuesAdapter", false, "com.zalnevan.music.android.module.impl.SearchVenuesModule", "provideAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Same qualified key as the layout manager uses, so both receive the same ForActivity
      // Context binding.
      context = (Binding<android.content.Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
      loader = (Binding<com.zalnevan.music.android.common.IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
      // Creates the chain adapter to listener to fragment, all resolved within this module.
      listener = (Binding<com.zalnevan.music.android.ui.widget.SearchVenuesAdapter.Listener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.SearchVenuesAdapter$Listener", com.zalnevan.music.android.module.impl.SearchVenuesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(listener);
    }

    @Override
    public com.zalnevan.music.android.ui.widget.SearchVenuesAdapter get() {
      // Argument order matches provideAdapter(context, loader, listener).
      return module.provideAdapter(context.get(), loader.get(), listener.get());
    }
  }
}
