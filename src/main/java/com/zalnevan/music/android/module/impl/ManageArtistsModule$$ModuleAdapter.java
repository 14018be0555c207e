package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.ArtistRestRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.impl.BaseCache;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.fragments.ManageArtistsFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IManageArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IManageArtistsView;
import com.zalnevan.music.android.ui.widget.ManageArtistsAdapter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Provider;

/**
 * The {@code ModuleAdapter} replaces the use of reflection to read the
 * bindings of the module.
 */
public final class ManageArtistsModule$$ModuleAdapter extends ModuleAdapter<ManageArtistsModule> {
  /**
   * Nested types use binary names with '$', so ViewHolder's key is
   * "ManageArtistsFragment$ViewHolder", not a dotted name.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.ManageArtistsFragment", "members/com.zalnevan.music.android.ui.fragments.ManageArtistsFragment$ViewHolder", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ManageArtistsModule$$ModuleAdapter() {
    // Same flag order as the @Module annotation: overrides = false, complete = false, library =
    // true. A mismatch would change how the graph validates this module.
    super(ManageArtistsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, ManageArtistsModule module) {
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.fragments.ManageArtistsFragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.IManageArtistsInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.IManageArtistsView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    // The nested Listener key uses '$'. The request in ProvideAdapterProvidesAdapter.attach must
    // use the identical string to find it.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.ManageArtistsAdapter$Listener", new ProvideListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.ManageArtistsAdapter", new ProvideAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.widget.LinearLayoutManager", new ProvideLayoutManagerProvidesAdapter(module));
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProvideLayoutManagerProvidesAdapter extends ProvidesBinding<LinearLayoutManager> implements Provider<LinearLayoutManager> {
    private final ManageArtistsModule module;
    private Binding<Context> context;

    public ProvideLayoutManagerProvidesAdapter(ManageArtistsModule module) {
      // singleton = false: each get() calls provideLayoutManager and returns a fresh instance.
      super("android.support.v7.widget.LinearLayoutManager", /* singleton= */ false, "com.zalnevan.music.android.module.impl.ManageArtistsModule", "provideLayoutManager");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    @Override public void attach(Linker linker) {
      // The qualifier is part of the key, written as "@...ForActivity()/android.content.Context".
      // An unqualified Context binding does not satisfy this request.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", ManageArtistsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public LinearLayoutManager get() {
      return module.provideLayoutManager(context.get());
    }
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProvideAdapterProvidesAdapter extends ProvidesBinding<ManageArtistsAdapter> implements Provider<ManageArtistsAdapter> {
    private final ManageArtistsModule module;
    private Binding<Context> context;
    private Binding<IImageLoader> loader;
    private Binding<ManageArtistsAdapter.Listener> listener;

    public ProvideAdapterProvidesAdapter(ManageArtistsModule module) {
      // Unscoped, matching the missing @Singleton on provideAdapter, so each injection builds a
      // new adapter.
      super("com.zalnevan.music.android.ui.widget.ManageArtistsAdapter", /* singleton= */ false, "com.zalnevan.music.android.module.impl.ManageArtistsModule", "provideAdapter");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", ManageArtistsModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", ManageArtistsModule.class, getClass().getClassLoader());
      // Resolves to this module's provideListener binding, which supplies the fragment itself.
      listener = (Binding<ManageArtistsAdapter.Listener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.ManageArtistsAdapter$Listener", ManageArtistsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(listener);
    }

    @Override public ManageArtistsAdapter get() {
      // Argument order must follow provideAdapter: context, image loader, listener.
      return module.provideAdapter(context.get(), loader.get(), listener.get());
    }
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProvideListenerProvidesAdapter extends ProvidesBinding<ManageArtistsAdapter.Listener> implements Provider<ManageArtistsAdapter.Listener> {
    private final ManageArtistsModule module;

    public ProvideListenerProvidesAdapter(ManageArtistsModule module) {
      super("com.zalnevan.music.android.ui.widget.ManageArtistsAdapter$Listener", /* singleton= */ false, "com.zalnevan.music.android.module.impl.ManageArtistsModule", "provideListener");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    /**
     * No dependencies to attach, because provideListener takes no parameters.
     */
    @Override public ManageArtistsAdapter.Listener get() {
      return module.provideListener();
    }
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final ManageArtistsModule module;
    private Binding<IManageArtistsView> view;
    private Binding<IManageArtistsInteractor> interactor;

    public ProvidePresenterProvidesAdapter(ManageArtistsModule module) {
      // Singleton, so the one presenter is shared by every consumer of IBaseViewProxy in this
      // graph.
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", /* singleton= */ true, "com.zalnevan.music.android.module.impl.ManageArtistsModule", "providePresenter");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    @Override public void attach(Linker linker) {
      // The view and interactor both resolve to singleton bindings of this module. The presenter
      // therefore shares the interactor instance with any other consumer.
      view = (Binding<IManageArtistsView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.IManageArtistsView", ManageArtistsModule.class, getClass().getClassLoader());
      interactor = (Binding<IManageArtistsInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.IManageArtistsInteractor", ManageArtistsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override public IBaseViewProxy get() {
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IManageArtistsView> implements Provider<IManageArtistsView> {
    private final ManageArtistsModule module;

    public ProvideViewProvidesAdapter(ManageArtistsModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.IManageArtistsView", /* singleton= */ true, "com.zalnevan.music.android.module.impl.ManageArtistsModule", "provideView");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    @Override public IManageArtistsView get() {
      return module.provideView();
    }
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<IManageArtistsInteractor> implements Provider<IManageArtistsInteractor> {
    private final ManageArtistsModule module;
    private Binding<IActiveUserProfile> profile;
    private Binding<RESTBus> bus;
    private Binding<BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest>> cache;
    private Binding<Favorites> favorites;

    public ProvideInteractorProvidesAdapter(ManageArtistsModule module) {
      super("com.zalnevan.music.android.ui.mvp.interactors.IManageArtistsInteractor", /* singleton= */ true, "com.zalnevan.music.android.module.impl.ManageArtistsModule", "provideInteractor");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    @Override public void attach(Linker linker) {
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", ManageArtistsModule.class, getClass().getClassLoader());
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", ManageArtistsModule.class, getClass().getClassLoader());
      // A generic key spells out every type argument with fully qualified names separated by ", ".
      // The cache must be bound under exactly this string.
      cache = (Binding<BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<java.util.ArrayList<com.zalnevan.music.android.model.entities.ArtistCompact>, com.zalnevan.music.android.data.ArtistRestRequest>", ManageArtistsModule.class, getClass().getClassLoader());
      favorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", ManageArtistsModule.class, getClass().getClassLoader());
    }

    /**
     * All four bindings from attach are reported, so a missing one fails graph validation rather
     * than failing later in get().
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(profile);
      getBindings.add(bus);
      getBindings.add(cache);
      getBindings.add(favorites);
    }

    @Override public IManageArtistsInteractor get() {
      // Argument order must follow provideInteractor: profile, bus, cache, favorites.
      return module.provideInteractor(profile.get(), bus.get(), cache.get(), favorites.get());
    }
  }

  /**
   * A {@code ProvidesBinding} which implements {@link dagger.internal.Binding},
   * but also {@link Provider} so it can be used to satisfy both an injected
   * type and a provider for that type.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<ManageArtistsFragment> implements Provider<ManageArtistsFragment> {
    private final ManageArtistsModule module;

    public ProvideFragmentProvidesAdapter(ManageArtistsModule module) {
      // Not a singleton, yet provideFragment always returns the constructor's fragment, so every
      // get() yields the same object.
      super("com.zalnevan.music.android.ui.fragments.ManageArtistsFragment", /* singleton= */ false, "com.zalnevan.music.android.module.impl.ManageArtistsModule", "provideFragment");
      this.module = module;
      setLibrary(/* library= */ true);
    }

    @Override public ManageArtistsFragment get() {
      return module.provideFragment();
    }
  }
}
