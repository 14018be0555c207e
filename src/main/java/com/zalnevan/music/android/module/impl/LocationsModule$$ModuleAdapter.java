package com.zalnevan.music.android.module.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.mvp.interactors.ILocationsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ILocationsView;
import com.zalnevan.music.android.ui.widget.AutocompletePlacesAdapter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * The {@code ModuleAdapter} replaces the use of reflection to read the
 * bindings of the module.
 */
public final class LocationsModule$$ModuleAdapter extends ModuleAdapter<LocationsModule> {
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.LocationsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LocationsModule$$ModuleAdapter() {
    // Arguments are module class, injectable types, static injections, overrides = false,
    // includes, complete = false and library = true. They must agree with the @Module annotation
    // on LocationsModule.
    super(LocationsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Each key is the fully qualified type name that consumers request. If a type or package is
   * renamed without changing its string here, lookups no longer find the binding.
   */
  @Override public void getBindings(BindingsGroup map, LocationsModule module) {
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.ILocationsInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.ILocationsView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.AutocompletePlacesAdapter", new ProveAdapterProvidesAdapter(module));
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProveAdapterProvidesAdapter extends ProvidesBinding<AutocompletePlacesAdapter> implements Provider<AutocompletePlacesAdapter> {
    private final LocationsModule module;
    private Binding<OkHttpClient> client;
    private Binding<Gson> gson;
    private Binding<SharedPreferences> sharedPreferences;

    public ProveAdapterProvidesAdapter(LocationsModule module) {
      // singleton = true mirrors @Singleton: the graph keeps the first result, so proveAdapter
      // runs once per graph. "proveAdapter" names the module method as spelled and is used in
      // error messages.
      super("com.zalnevan.music.android.ui.widget.AutocompletePlacesAdapter", /* singleton= */ true, "com.zalnevan.music.android.module.impl.LocationsModule", "proveAdapter");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    @Override public void attach(Linker linker) {
      // attach runs before any get(). Each key must match a binding in this graph or its parents,
      // otherwise linking fails for LocationsModule.
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", LocationsModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", LocationsModule.class, getClass().getClassLoader());
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", LocationsModule.class, getClass().getClassLoader());
    }

    /**
     * Every binding resolved in attach must also be reported here, or the graph cannot validate it
     * or detect cycles through it.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
      getBindings.add(gson);
      getBindings.add(sharedPreferences);
    }

    @Override public AutocompletePlacesAdapter get() {
      // Argument order must follow the proveAdapter signature: client, gson, then preferences.
      return module.proveAdapter(client.get(), gson.get(), sharedPreferences.get());
    }
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final LocationsModule module;
    private Binding<ILocationsView> view;
    private Binding<ILocationsInteractor> interactor;

    public ProvidePresenterProvidesAdapter(LocationsModule module) {
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", /* singleton= */ true, "com.zalnevan.music.android.module.impl.LocationsModule", "providePresenter");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    @Override public void attach(Linker linker) {
      // Both keys resolve to bindings of this same module, so the presenter gets the fragment as
      // view and the scoped interactor.
      view = (Binding<ILocationsView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.ILocationsView", LocationsModule.class, getClass().getClassLoader());
      interactor = (Binding<ILocationsInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.ILocationsInteractor", LocationsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override public IBaseViewProxy get() {
      // Both dependencies are singletons, so repeated calls would pass the same view and
      // interactor. The presenter binding is itself singleton, so this runs once per graph.
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ILocationsView> implements Provider<ILocationsView> {
    private final LocationsModule module;

    public ProvideViewProvidesAdapter(LocationsModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.ILocationsView", /* singleton= */ true, "com.zalnevan.music.android.module.impl.LocationsModule", "provideView");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    /**
     * No attach or getDependencies override, because provideView takes no parameters.
     */
    @Override public ILocationsView get() {
      return module.provideView();
    }
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<ILocationsInteractor> implements Provider<ILocationsInteractor> {
    private final LocationsModule module;
    private Binding<IActiveUserProfile> profile;

    public ProvideInteractorProvidesAdapter(LocationsModule module) {
      super("com.zalnevan.music.android.ui.mvp.interactors.ILocationsInteractor", /* singleton= */ true, "com.zalnevan.music.android.module.impl.LocationsModule", "provideInteractor");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    @Override public void attach(Linker linker) {
      // IActiveUserProfile is not bound in this module, so it must come from FragmentModule or a
      // parent graph.
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", LocationsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(profile);
    }

    @Override public ILocationsInteractor get() {
      return module.provideInteractor(profile.get());
    }
  }
}
