/*
 * Connects EventModule's provider methods to the dependency graph. getBindings registers one
 * binding per provider method under a string key. Each nested binding class then resolves the keys
 * it needs in attach, reports them in getDependencies, and in get reads their values and passes
 * them, in parameter order, to the matching EventModule method. The Binding fields stay null until
 * the linker has called attach, so get only works on a linked graph. Bindings chain together: a
 * card controller binding needs the listener binding that casts the fragment, and the presenter
 * binding needs the view and interactor bindings.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.data.EventDetailRestRequest;
import com.zalnevan.music.android.data.RecommendedEventsForEventRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IEventInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IEventView;
import com.zalnevan.music.android.ui.widget.card.ArtistCardController;
import com.zalnevan.music.android.ui.widget.card.ArtistsCardController;
import com.zalnevan.music.android.ui.widget.card.ProblemsCardController;
import com.zalnevan.music.android.ui.widget.card.RecommendedCardController;
import com.zalnevan.music.android.ui.widget.card.TicketsCardController;
import com.zalnevan.music.android.ui.widget.card.VenueCardController;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and plugable types that can be injected.
 */
public final class EventModule$$ModuleAdapter extends ModuleAdapter<EventModule> {
  /**
   * Members-injection keys, each prefixed with members/, for the two types a graph holding this
   * module may inject. The nested ViewHolder is written with $ as in its binary name, matching the
   * injects list on EventModule.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.EventFragment", "members/com.zalnevan.music.android.ui.fragments.EventFragment$ViewHolder", };
  /**
   * Empty, so the module asks for no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Empty, so no other module is included; needs this module leaves unmet must be met by the graph
   * it is added to.
   */
  private static final Class<?>[] INCLUDES = { };

  public EventModule$$ModuleAdapter() {
    // Arguments follow ModuleAdapter's order: module class, injectable keys, static injections,
    // overrides false, includes, complete false, library true. They mirror the @Module attributes,
    // so the graph neither demands that every dependency be provided here nor that every binding
    // be used.
    super(EventModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Receives the one EventModule instance the caller built with its view. Every adapter keeps that
   * same instance, so each provider that reads the view or fragment sees the object passed to the
   * module's constructor.
   */
  @Override public void getBindings(BindingsGroup map,
      EventModule module) {
    // Each key is the fully qualified type name and must match exactly the key a consumer
    // requests; a request spelled any other way will not find this binding.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.IEventInteractor",
        new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.IEventView",
        new ProvideViewProvidesAdapter(module));
    // Keyed by the interface only, so anything asking for IBaseViewProxy from this graph gets the
    // presenter that providePresenter builds.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy",
        new ProvidePresenterProvidesAdapter(module));
    // Nested listener interfaces use $ in their keys, the same spelling the controller adapters
    // below pass to requestBinding.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.ArtistCardController$OnArtistListener",
        new ProvideArtistListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.ArtistsCardController$OnArtistListener",
        new ProvideArtistsListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.VenueCardController$OnVenueListener",
        new ProvideVenueListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.TicketsCardController$OnTicketListener",
        new ProvideTicketListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.RecommendedCardController$OnEventListener",
        new ProvideRecommendedListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.ProblemsCardController$OnProblemListener",
        new ProvideProblemsListenerProvidesAdapter(module));
    // Controller bindings are registered as non-singletons, so each injection of a controller gets
    // a newly built one.
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.ArtistCardController",
        new ProvideArtistCardControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.ArtistsCardController",
        new ProvideArtistsCardControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.VenueCardController",
        new ProvideVenueCardControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.TicketsCardController",
        new ProvideTicketsCardControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.RecommendedCardController",
        new ProvideRecommendedControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.ProblemsCardController",
        new ProvideProblemsControllerProvidesAdapter(module));
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideProblemsControllerProvidesAdapter extends ProvidesBinding<ProblemsCardController> implements Provider<ProblemsCardController> {
    /**
     * The module that get delegates to; set once in the constructor, unlike the Binding fields,
     * which are filled in only by attach.
     */
    private final EventModule module;
    /**
     * Qualified binding: the key carries the ForActivity annotation prefix, so an unqualified
     * Context binding does not satisfy it.
     */
    private Binding<Context> context;
    private Binding<ProblemsCardController.OnProblemListener> listener;

    public ProvideProblemsControllerProvidesAdapter(EventModule module) {
      // The second argument, false, marks the binding as not singleton, so get runs again for
      // every injection. The last two arguments name the module class and method that this binding
      // stands for.
      super("com.zalnevan.music.android.ui.widget.card.ProblemsCardController", false, "com.zalnevan.music.android.module.impl.EventModule", "provideProblemsController");
      this.module = module;
      // Library binding: the graph does not flag it as unused when nothing injected asks for it.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // requestBinding returns the binding registered under this key from this module or the
      // parent graph; the cast is unchecked and relies on the key naming the same type.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventModule.class, getClass().getClassLoader());
      listener = (Binding<ProblemsCardController.OnProblemListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.ProblemsCardController$OnProblemListener", EventModule.class, getClass().getClassLoader());
    }

    /**
     * Listing the requested bindings lets the graph walk them when it validates the graph and
     * looks for cycles; any binding get uses should be added here.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(listener);
    }

    @Override public ProblemsCardController get() {
      // Both dependencies resolve on every call. The listener binding casts the fragment, so a
      // fragment lacking OnProblemListener fails here with ClassCastException.
      return module.provideProblemsController(context.get(), listener.get());
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideRecommendedControllerProvidesAdapter extends ProvidesBinding<RecommendedCardController> implements Provider<RecommendedCardController> {
    private final EventModule module;
    private Binding<Context> context;
    /**
     * No IImageLoader is provided in EventModule; this key must be met by the graph the module is
     * added to.
     */
    private Binding<IImageLoader> loader;
    private Binding<RecommendedCardController.OnEventListener> listener;

    public ProvideRecommendedControllerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.RecommendedCardController", false, "com.zalnevan.music.android.module.impl.EventModule", "provideRecommendedController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", EventModule.class, getClass().getClassLoader());
      // Resolves to ProvideRecommendedListenerProvidesAdapter registered in getBindings, which
      // yields the fragment itself.
      listener = (Binding<RecommendedCardController.OnEventListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.RecommendedCardController$OnEventListener", EventModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(listener);
    }

    @Override public RecommendedCardController get() {
      // The arguments follow provideRecommendedController's parameter order. Because the binding
      // is not singleton, each call builds a separate controller.
      return module.provideRecommendedController(context.get(), loader.get(), listener.get());
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideTicketsCardControllerProvidesAdapter extends ProvidesBinding<TicketsCardController> implements Provider<TicketsCardController> {
    private final EventModule module;
    private Binding<Context> context;
    private Binding<TicketsCardController.OnTicketListener> listener;
    /**
     * Same IAnalytics key the interactor binding requests, so both receive whatever that
     * parent-graph binding yields.
     */
    private Binding<IAnalytics> analytics;

    public ProvideTicketsCardControllerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.TicketsCardController", false, "com.zalnevan.music.android.module.impl.EventModule", "provideTicketsCardController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventModule.class, getClass().getClassLoader());
      listener = (Binding<TicketsCardController.OnTicketListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.TicketsCardController$OnTicketListener", EventModule.class, getClass().getClassLoader());
      // Requested after the listener to match the third parameter of provideTicketsCardController;
      // getDependencies and get keep that same order.
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", EventModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(listener);
      getBindings.add(analytics);
    }

    @Override public TicketsCardController get() {
      // Context, listener and analytics are read fresh on each call and handed to a new
      // TicketsCardController.
      return module.provideTicketsCardController(context.get(), listener.get(), analytics.get());
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideVenueCardControllerProvidesAdapter extends ProvidesBinding<VenueCardController> implements Provider<VenueCardController> {
    private final EventModule module;
    private Binding<Context> context;
    /**
     * Same IActiveUserProfile key the interactor uses, so the venue card and the interactor draw
     * on one profile binding.
     */
    private Binding<IActiveUserProfile> profile;
    private Binding<IImageLoader> loader;
    private Binding<VenueCardController.OnVenueListener> listener;

    public ProvideVenueCardControllerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.VenueCardController", false, "com.zalnevan.music.android.module.impl.EventModule", "provideVenueCardController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventModule.class, getClass().getClassLoader());
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", EventModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", EventModule.class, getClass().getClassLoader());
      // The listener key names VenueCardController's nested interface; it resolves to
      // provideVenueListener.
      listener = (Binding<VenueCardController.OnVenueListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.VenueCardController$OnVenueListener", EventModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(profile);
      getBindings.add(loader);
      getBindings.add(listener);
    }

    @Override public VenueCardController get() {
      // Four values, passed in the same order as provideVenueCardController's parameters, build a
      // new VenueCardController on every call.
      return module.provideVenueCardController(context.get(), profile.get(), loader.get(), listener.get());
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideArtistsCardControllerProvidesAdapter extends ProvidesBinding<ArtistsCardController> implements Provider<ArtistsCardController> {
    private final EventModule module;
    private Binding<Context> context;
    private Binding<IImageLoader> loader;
    /**
     * Typed by ArtistsCardController's own nested OnArtistListener, a different key from
     * ArtistCardController's interface of the same simple name.
     */
    private Binding<ArtistsCardController.OnArtistListener> listener;

    public ProvideArtistsCardControllerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.ArtistsCardController", false, "com.zalnevan.music.android.module.impl.EventModule", "provideArtistsCardController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", EventModule.class, getClass().getClassLoader());
      // Resolves to ProvideArtistsListenerProvidesAdapter; if that key were swapped with the
      // single-artist one, the wrong interface would be requested.
      listener = (Binding<ArtistsCardController.OnArtistListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.ArtistsCardController$OnArtistListener", EventModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(listener);
    }

    @Override public ArtistsCardController get() {
      // Builds a fresh ArtistsCardController from context, loader and listener each time the graph
      // injects one.
      return module.provideArtistsCardController(context.get(), loader.get(), listener.get());
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideArtistCardControllerProvidesAdapter extends ProvidesBinding<ArtistCardController> implements Provider<ArtistCardController> {
    private final EventModule module;
    private Binding<Context> context;
    private Binding<IImageLoader> loader;
    /**
     * Bound to ArtistCardController.OnArtistListener, distinct from the plural controller's
     * listener above although both are named OnArtistListener.
     */
    private Binding<ArtistCardController.OnArtistListener> listener;

    public ProvideArtistCardControllerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.ArtistCardController", false, "com.zalnevan.music.android.module.impl.EventModule", "provideArtistCardController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", EventModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", EventModule.class, getClass().getClassLoader());
      listener = (Binding<ArtistCardController.OnArtistListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.ArtistCardController$OnArtistListener", EventModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(listener);
    }

    @Override public ArtistCardController get() {
      // Delegates to provideArtistCardController with values resolved at call time, producing a
      // new controller per injection.
      return module.provideArtistCardController(context.get(), loader.get(), listener.get());
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideProblemsListenerProvidesAdapter extends ProvidesBinding<ProblemsCardController.OnProblemListener> implements Provider<ProblemsCardController.OnProblemListener> {
    /**
     * No attach or getDependencies override: this binding depends on nothing else in the graph.
     */
    private final EventModule module;

    public ProvideProblemsListenerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.ProblemsCardController$OnProblemListener", false, "com.zalnevan.music.android.module.impl.EventModule", "provideProblemsListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public ProblemsCardController.OnProblemListener get() {
      // Returns the fragment cast to OnProblemListener. The binding is not singleton, yet each
      // call returns that same fragment object.
      return module.provideProblemsListener();
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideRecommendedListenerProvidesAdapter extends ProvidesBinding<RecommendedCardController.OnEventListener> implements Provider<RecommendedCardController.OnEventListener> {
    private final EventModule module;

    public ProvideRecommendedListenerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.RecommendedCardController$OnEventListener", false, "com.zalnevan.music.android.module.impl.EventModule", "provideRecommendedListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public RecommendedCardController.OnEventListener get() {
      // Like the other listener bindings, it yields the fragment held by the module, cast to the
      // listener type.
      return module.provideRecommendedListener();
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideTicketListenerProvidesAdapter extends ProvidesBinding<TicketsCardController.OnTicketListener> implements Provider<TicketsCardController.OnTicketListener> {
    private final EventModule module;

    public ProvideTicketListenerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.TicketsCardController$OnTicketListener", false, "com.zalnevan.music.android.module.impl.EventModule", "provideTicketListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public TicketsCardController.OnTicketListener get() {
      // Yields the fragment cast to OnTicketListener; TicketsCardController receives it through
      // ProvideTicketsCardControllerProvidesAdapter.
      return module.provideTicketListener();
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideVenueListenerProvidesAdapter extends ProvidesBinding<VenueCardController.OnVenueListener> implements Provider<VenueCardController.OnVenueListener> {
    private final EventModule module;

    public ProvideVenueListenerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.VenueCardController$OnVenueListener", false, "com.zalnevan.music.android.module.impl.EventModule", "provideVenueListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public VenueCardController.OnVenueListener get() {
      // Yields the fragment cast to OnVenueListener for the venue controller binding.
      return module.provideVenueListener();
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideArtistsListenerProvidesAdapter extends ProvidesBinding<ArtistsCardController.OnArtistListener> implements Provider<ArtistsCardController.OnArtistListener> {
    private final EventModule module;

    public ProvideArtistsListenerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.ArtistsCardController$OnArtistListener", false, "com.zalnevan.music.android.module.impl.EventModule", "provideArtistsListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public ArtistsCardController.OnArtistListener get() {
      // Yields the fragment cast to ArtistsCardController.OnArtistListener.
      return module.provideArtistsListener();
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideArtistListenerProvidesAdapter extends ProvidesBinding<ArtistCardController.OnArtistListener> implements Provider<ArtistCardController.OnArtistListener> {
    private final EventModule module;

    public ProvideArtistListenerProvidesAdapter(EventModule module) {
      super("com.zalnevan.music.android.ui.widget.card.ArtistCardController$OnArtistListener", false, "com.zalnevan.music.android.module.impl.EventModule", "provideArtistListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public ArtistCardController.OnArtistListener get() {
      // Yields the fragment cast to ArtistCardController.OnArtistListener.
      return module.provideArtistListener();
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final EventModule module;
    private Binding<IEventView> view;
    private Binding<IEventInteractor> interactor;

    public ProvidePresenterProvidesAdapter(EventModule module) {
      // The second argument, true, marks this binding singleton, matching @Singleton on
      // providePresenter, so the presenter is built once and then reused.
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.EventModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      view = (Binding<IEventView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.IEventView", EventModule.class, getClass().getClassLoader());
      // The interactor binding is itself singleton, so the presenter and any other consumer get
      // the same interactor.
      interactor = (Binding<IEventInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.IEventInteractor", EventModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override public IBaseViewProxy get() {
      // Called once under the singleton flag. view.get returns the module's stored view, so the
      // presenter works with the same view the module was built with.
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IEventView> implements Provider<IEventView> {
    private final EventModule module;

    public ProvideViewProvidesAdapter(EventModule module) {
      // Singleton to match @Singleton on provideView; provideView returns the stored view in any
      // case.
      super("com.zalnevan.music.android.ui.mvp.views.IEventView", true, "com.zalnevan.music.android.module.impl.EventModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override public IEventView get() {
      // Takes no dependencies, so no attach is needed; it returns the view passed to the
      // EventModule constructor.
      return module.provideView();
    }
  }

  /**
   * A {@link Binding} implementation that can control the creation of an object that is injectable by Dagger.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<IEventInteractor> implements Provider<IEventInteractor> {
    private final EventModule module;
    private Binding<RESTBus> bus;
    private Binding<IActiveUserProfile> profile;
    /**
     * Generic bindings are keyed by the full parameterized type string, so an IModelCache with
     * other type arguments is a different key.
     */
    private Binding<IModelCache<Event, EventDetailRestRequest>> cache;
    private Binding<IModelCache<ArrayList<EventCompact>, RecommendedEventsForEventRequest>> recommendedCache;
    /**
     * The key spells java.lang.String in full, as the requestBinding call in attach does.
     */
    private Binding<IModelObjectCache<EventCompact, String>> eventCompactCache;
    private Binding<Favorites> favorites;
    private Binding<IAnalytics> analytics;

    public ProvideInteractorProvidesAdapter(EventModule module) {
      // Singleton: the seven dependencies are resolved and EventInteractor is built only once.
      super("com.zalnevan.music.android.ui.mvp.interactors.IEventInteractor", true, "com.zalnevan.music.android.module.impl.EventModule", "provideInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", EventModule.class, getClass().getClassLoader());
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", EventModule.class, getClass().getClassLoader());
      // The key must list the type arguments with the same spacing and full names as the binding
      // that provides this cache; any other spelling names a different key.
      cache = (Binding<IModelCache<Event, EventDetailRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Event, com.zalnevan.music.android.data.EventDetailRestRequest>", EventModule.class, getClass().getClassLoader());
      recommendedCache = (Binding<IModelCache<ArrayList<EventCompact>, RecommendedEventsForEventRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<com.zalnevan.music.android.model.entities.EventCompact>, com.zalnevan.music.android.data.RecommendedEventsForEventRequest>", EventModule.class, getClass().getClassLoader());
      eventCompactCache = (Binding<IModelObjectCache<EventCompact, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.EventCompact, java.lang.String>", EventModule.class, getClass().getClassLoader());
      favorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", EventModule.class, getClass().getClassLoader());
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", EventModule.class, getClass().getClassLoader());
    }

    /**
     * All seven dependencies are listed so the graph checks every one of them, each coming from
     * the graph this module is added to.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(profile);
      getBindings.add(cache);
      getBindings.add(recommendedCache);
      getBindings.add(eventCompactCache);
      getBindings.add(favorites);
      getBindings.add(analytics);
    }

    @Override public IEventInteractor get() {
      // Argument order matches provideInteractor's seven parameters: bus, profile, event cache,
      // recommended cache, compact cache, favorites, analytics.
      return module.provideInteractor(bus.get(), profile.get(), cache.get(), recommendedCache.get(), eventCompactCache.get(), favorites.get(), analytics.get());
    }
  }
}
