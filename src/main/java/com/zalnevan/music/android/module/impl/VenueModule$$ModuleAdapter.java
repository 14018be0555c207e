/*
 * Registers VenueModule's provider methods with a Dagger 1 object graph under string type keys,
 * and resolves their arguments when an instance is requested. getBindings wraps the module
 * instance in one adapter per provider method. The linker then calls each adapter's attach to look
 * up the bindings for its parameters, and getDependencies to report them for graph checks. get
 * reads each attached dependency and passes the results to the matching VenueModule method, so
 * attach has to run before get. The presenter and card controller adapters request keys
 * contributed here, which ties them to the same view, interactor and listener bindings.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.data.VenueDetailRestRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IVenueInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IVenueView;
import com.zalnevan.music.android.ui.widget.card.UpcomingVenueEventsCardController;
import com.zalnevan.music.android.ui.widget.card.VenueDescriptionCardController;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and provider of bindings.
 */
public final class VenueModule$$ModuleAdapter extends ModuleAdapter<VenueModule> {
  /**
   * Members-injection key: the graph built with this module may inject the fields of
   * VenueFragment. The members/ prefix keeps it apart from a provides key for the same class.
   */
  private static final String[] INJECTS = {
      "members/com.zalnevan.music.android.ui.fragments.VenueFragment",
  };
  /**
   * Empty: this module asks for no static field injection and includes no other modules, so the
   * bindings it does not provide must come from the graph it is added to.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  
  };
  private static final Class<?>[] INCLUDES = {
  
  };
  /**
   * Passes the non-overriding, incomplete and library flags. Incomplete lets providers depend on
   * keys this module does not supply, such as RESTBus or the activity Context. Library stops
   * errors for bindings that nothing injects.
   */
  public VenueModule$$ModuleAdapter() {
    super(VenueModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /*complete*/,
        true /*library*/);
  }

  /**
   * Contributes one binding per provider key. Each key must match the string that dependent
   * adapters request in attach, so renaming a type or qualifier means changing both sides.
   */
  @Override
  public void getBindings(BindingsGroup map, VenueModule module) {
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.IVenueInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.IVenueView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.VenueDescriptionCardController$OnVenueListener", new ProvideVenueListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.UpcomingVenueEventsCardController$OnEventListener", new ProvideUpcomingEventsListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.VenueDescriptionCardController", new ProvideVenueControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.UpcomingVenueEventsCardController", new ProvideUpcomingEventsControllerProvidesAdapter(module));
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<IVenueInteractor> implements Provider<IVenueInteractor> {
    /**
     * Module instance whose provideInteractor builds the result. The Binding fields stay null
     * until attach runs.
     */
    private final VenueModule module;
    private Binding<RESTBus> bus;
    private Binding<IModelCache<com.zalnevan.music.android.model.entities.Venue, com.zalnevan.music.android.data.VenueDetailRestRequest>> venueDetailCache;
    private Binding<IModelCache<ArrayList<EventCompact>, EventsRestRequest>> upcomingEventsCache;
    private Binding<IModelObjectCache<EventCompact, String>> eventCompactCache;
    private Binding<Favorites> favorites;
    private Binding<IActiveUserProfile> profile;

    public ProvideInteractorProvidesAdapter(VenueModule module) {
      // The true flag marks the key as singleton, matching @Singleton on provideInteractor, so the
      // graph hands out one interactor rather than a new one per request.
      super("com.zalnevan.music.android.ui.mvp.interactors.IVenueInteractor", true, "com.zalnevan.music.android.module.impl.VenueModule", "provideInteractor");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Asks the linker for each parameter's binding by its full generic key. The type arguments are
     * part of the key, so a cache bound with different type arguments would not match.
     * VenueModule.class is passed as the requiring source, and this adapter's class loader is used
     * to load the types.
     */
    @Override
    public void attach(Linker linker) {
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", VenueModule.class, getClass().getClassLoader());
      venueDetailCache = (Binding<IModelCache<com.zalnevan.music.android.model.entities.Venue, com.zalnevan.music.android.data.VenueDetailRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Venue, com.zalnevan.music.android.data.VenueDetailRestRequest>", VenueModule.class, getClass().getClassLoader());
      upcomingEventsCache = (Binding<IModelCache<ArrayList<EventCompact>, EventsRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<com.zalnevan.music.android.model.entities.EventCompact>, com.zalnevan.music.android.data.EventsRestRequest>", VenueModule.class, getClass().getClassLoader());
      eventCompactCache = (Binding<IModelObjectCache<EventCompact, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.EventCompact, java.lang.String>", VenueModule.class, getClass().getClassLoader());
      favorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", VenueModule.class, getClass().getClassLoader());
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", VenueModule.class, getClass().getClassLoader());
    }

    /**
     * Reports all six parameter bindings as provision dependencies, so the linker can check that
     * they exist before get is called. injectMembersBindings is left untouched because the result
     * comes from a plain method call.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(venueDetailCache);
      getBindings.add(upcomingEventsCache);
      getBindings.add(eventCompactCache);
      getBindings.add(favorites);
      getBindings.add(profile);
    }

    @Override
    public IVenueInteractor get() {
      // Resolves each dependency at call time and passes them in the parameter order of
      // provideInteractor.
      return module.provideInteractor(bus.get(), venueDetailCache.get(), upcomingEventsCache.get(), eventCompactCache.get(), favorites.get(), profile.get());
    }
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IVenueView> implements Provider<IVenueView> {
    private final VenueModule module;

    /**
     * Has no dependencies, so it overrides neither attach nor getDependencies, and get returns
     * whatever view the module was built with.
     */
    public ProvideViewProvidesAdapter(VenueModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.IVenueView", true, "com.zalnevan.music.android.module.impl.VenueModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IVenueView get() {
      return module.provideView();
    }
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final VenueModule module;
    private Binding<IVenueView> view;
    private Binding<IVenueInteractor> interactor;

    public ProvidePresenterProvidesAdapter(VenueModule module) {
      // Singleton like the view and interactor, so every injection of IBaseViewProxy in one graph
      // gets one presenter.
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.VenueModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the IVenueView and IVenueInteractor keys contributed in getBindings above, so the
      // presenter is wired to the module's view and to the singleton interactor.
      view = (Binding<IVenueView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.IVenueView", VenueModule.class, getClass().getClassLoader());
      interactor = (Binding<IVenueInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.IVenueInteractor", VenueModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override
    public IBaseViewProxy get() {
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideVenueListenerProvidesAdapter extends ProvidesBinding<VenueDescriptionCardController.OnVenueListener> implements Provider<VenueDescriptionCardController.OnVenueListener> {
    private final VenueModule module;

    public ProvideVenueListenerProvidesAdapter(VenueModule module) {
      // False means not singleton: each get calls provideVenueListener again, which casts the same
      // fragment each time.
      super("com.zalnevan.music.android.ui.widget.card.VenueDescriptionCardController$OnVenueListener", false, "com.zalnevan.music.android.module.impl.VenueModule", "provideVenueListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public VenueDescriptionCardController.OnVenueListener get() {
      return module.provideVenueListener();
    }
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideUpcomingEventsListenerProvidesAdapter extends ProvidesBinding<UpcomingVenueEventsCardController.OnEventListener> implements Provider<UpcomingVenueEventsCardController.OnEventListener> {
    private final VenueModule module;

    public ProvideUpcomingEventsListenerProvidesAdapter(VenueModule module) {
      super("com.zalnevan.music.android.ui.widget.card.UpcomingVenueEventsCardController$OnEventListener", false, "com.zalnevan.music.android.module.impl.VenueModule", "provideUpcomingEventsListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UpcomingVenueEventsCardController.OnEventListener get() {
      return module.provideUpcomingEventsListener();
    }
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideVenueControllerProvidesAdapter extends ProvidesBinding<VenueDescriptionCardController> implements Provider<VenueDescriptionCardController> {
    private final VenueModule module;
    private Binding<Context> context;
    private Binding<IActiveUserProfile> profile;
    private Binding<IImageLoader> loader;
    private Binding<VenueDescriptionCardController.OnVenueListener> listener;

    public ProvideVenueControllerProvidesAdapter(VenueModule module) {
      // Not singleton: every request builds a new VenueDescriptionCardController.
      super("com.zalnevan.music.android.ui.widget.card.VenueDescriptionCardController", false, "com.zalnevan.music.android.module.impl.VenueModule", "provideVenueController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The ForActivity qualifier is encoded in the key prefix, so this resolves only a Context
      // bound with that qualifier and not a plain Context binding.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", VenueModule.class, getClass().getClassLoader());
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", VenueModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", VenueModule.class, getClass().getClassLoader());
      // Depends on the listener binding contributed here, which in turn casts the module's
      // fragment.
      listener = (Binding<VenueDescriptionCardController.OnVenueListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.VenueDescriptionCardController$OnVenueListener", VenueModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(profile);
      getBindings.add(loader);
      getBindings.add(listener);
    }

    @Override
    public VenueDescriptionCardController get() {
      // A ClassCastException from the listener cast surfaces here, inside listener.get, and not
      // when the module is built.
      return module.provideVenueController(context.get(), profile.get(), loader.get(), listener.get());
    }
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideUpcomingEventsControllerProvidesAdapter extends ProvidesBinding<UpcomingVenueEventsCardController> implements Provider<UpcomingVenueEventsCardController> {
    private final VenueModule module;
    private Binding<Context> context;
    private Binding<IImageLoader> loader;
    private Binding<UpcomingVenueEventsCardController.OnEventListener> listener;

    public ProvideUpcomingEventsControllerProvidesAdapter(VenueModule module) {
      // Not singleton, like the description controller. Unlike that controller, it takes no user
      // profile.
      super("com.zalnevan.music.android.ui.widget.card.UpcomingVenueEventsCardController", false, "com.zalnevan.music.android.module.impl.VenueModule", "provideUpcomingEventsController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Uses the same qualified Context key as the description controller, so both cards share the
      // activity Context binding.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", VenueModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", VenueModule.class, getClass().getClassLoader());
      listener = (Binding<UpcomingVenueEventsCardController.OnEventListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.UpcomingVenueEventsCardController$OnEventListener", VenueModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(listener);
    }

    @Override
    public UpcomingVenueEventsCardController get() {
      // Each call creates a fresh controller, and listener.get casts the fragment again.
      return module.provideUpcomingEventsController(context.get(), loader.get(), listener.get());
    }
  }
}
