/*
 * Registers LocationsBarModule's four provider methods with the Dagger 1 runtime, with one nested
 * binding class per method, each keeping the module instance. Bindings whose method takes
 * parameters get their dependency bindings from the Linker in attach, report them in
 * getDependencies for link-time checks, and resolve them on every get before calling the module
 * method. The view and interactor bindings feed the presenter binding. The adapter binding depends
 * on the @ForActivity Context and IImageLoader, which this module does not provide.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.mvp.interactors.ILocationsBarInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ILocationsBarView;
import com.zalnevan.music.android.ui.widget.LocationsBarAdapter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LocationsBarModule$$ModuleAdapter extends ModuleAdapter<LocationsBarModule> {
  /**
   * Names two member-injection targets: the fragment and its nested LocationsBarViewHolder,
   * written with '$' as its runtime class name.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.LocationsBarFragment", "members/com.zalnevan.music.android.ui.fragments.LocationsBarFragment$LocationsBarViewHolder", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LocationsBarModule$$ModuleAdapter() {
    // The flags after INCLUDES are overrides=false, complete=false and library=true, matching the
    // @Module attributes on LocationsBarModule.
    super(LocationsBarModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * IBaseViewProxy is the same key HomeModule binds, so without overrides the two modules cannot
   * both supply it to a single graph.
   */
  @Override public void getBindings(BindingsGroup map, LocationsBarModule module) {
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.ILocationsBarInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.ILocationsBarView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.LocationsBarAdapter", new ProvideLocationsBarAdapterProvidesAdapter(module));
  }

  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<ILocationsBarInteractor> implements Provider<ILocationsBarInteractor> {
    private final LocationsBarModule module;
    private Binding<IActiveUserProfile> profile;

    public ProvideInteractorProvidesAdapter(LocationsBarModule module) {
      super("com.zalnevan.music.android.ui.mvp.interactors.ILocationsBarInteractor", true, "com.zalnevan.music.android.module.impl.LocationsBarModule", "provideInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Until attach runs, profile is null, so this binding must be linked before get is called.
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", LocationsBarModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(profile);
    }

    @Override public ILocationsBarInteractor get() {
      return module.provideInteractor(profile.get());
    }
  }

  /**
   * Returns the stored view with no dependencies, so it overrides neither attach nor
   * getDependencies; the true flag makes the view a singleton.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ILocationsBarView> implements Provider<ILocationsBarView> {
    private final LocationsBarModule module;

    public ProvideViewProvidesAdapter(LocationsBarModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.ILocationsBarView", true, "com.zalnevan.music.android.module.impl.LocationsBarModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override public ILocationsBarView get() {
      return module.provideView();
    }
  }

  /**
   * The interactor field holds the binding for the singleton interactor above, so the presenter
   * shares that instance with every other consumer of ILocationsBarInteractor.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final LocationsBarModule module;
    private Binding<ILocationsBarView> view;
    private Binding<ILocationsBarInteractor> interactor;

    public ProvidePresenterProvidesAdapter(LocationsBarModule module) {
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.LocationsBarModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      view = (Binding<ILocationsBarView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.ILocationsBarView", LocationsBarModule.class, getClass().getClassLoader());
      interactor = (Binding<ILocationsBarInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.ILocationsBarInteractor", LocationsBarModule.class, getClass().getClassLoader());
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
   * Unscoped (false flag), so each injection creates a new adapter from the Context and loader
   * values current at that moment.
   */
  public static final class ProvideLocationsBarAdapterProvidesAdapter extends ProvidesBinding<LocationsBarAdapter> implements Provider<LocationsBarAdapter> {
    private final LocationsBarModule module;
    private Binding<Context> context;
    private Binding<IImageLoader> loader;

    public ProvideLocationsBarAdapterProvidesAdapter(LocationsBarModule module) {
      super("com.zalnevan.music.android.ui.widget.LocationsBarAdapter", false, "com.zalnevan.music.android.module.impl.LocationsBarModule", "provideLocationsBarAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // A qualified key: only a Context bound with @ForActivity matches it.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", LocationsBarModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", LocationsBarModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
    }

    @Override public LocationsBarAdapter get() {
      return module.provideLocationsBarAdapter(context.get(), loader.get());
    }
  }
}
