/*
 * Registers each provider method of ArtistModule with Dagger 1's object graph under a string key,
 * through one nested ProvidesBinding per method. getBindings hands all thirteen bindings to the
 * BindingsGroup. The linker then calls attach on each binding that has parameters; attach looks up
 * the bindings for its parameter keys, and getDependencies reports those so the graph can check
 * them. Only after linking does get() run, pulling each dependency's value and calling the
 * matching module method. Keys are plain strings, so a requested key must match, character for
 * character, the key under which some binding is contributed, here or elsewhere in the graph.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IArtistInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IArtistView;
import com.zalnevan.music.android.ui.widget.RecommendedEventAdapter;
import com.zalnevan.music.android.ui.widget.card.ArtistDescriptionCardController;
import com.zalnevan.music.android.ui.widget.card.ProblemsCardController;
import com.zalnevan.music.android.ui.widget.card.RecommendedCardController;
import com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

public final class ArtistModule$$ModuleAdapter extends ModuleAdapter<ArtistModule> {
  /**
   * Empty because ArtistModule includes no other modules; whatever it cannot supply itself must
   * come from the graph it is added to.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };
  /**
   * Entry point in Dagger's members-injection key form: the "members/" prefix asks for field
   * injection into an existing ArtistFragment rather than for a provided instance.
   */
  private static final String[] INJECTS = new String[] {
      "members/com.zalnevan.music.android.ui.fragments.ArtistFragment",
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };

  public ArtistModule$$ModuleAdapter() {
    // The arguments are, in order: module class, injectable types, static injections,
    // overrides=false, includes, complete=false and library=true. complete=false lets keys such as
    // RESTBus or IAnalytics stay unresolved within this module, and library=true keeps unused
    // provisions from being reported as errors.
    super(ArtistModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, ArtistModule module) {
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.IArtistInteractor", new ProvideInteractorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.IArtistView", new ProvideViewProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    // Nested interfaces are keyed with '$' as in Class.getName(), and the requestBinding calls
    // below must spell them the same way to find these bindings.
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController$OnEventListener", new ProvideEventListenerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.RecommendedCardController$OnEventListener", new ProvideRecommendedListenerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.ArtistDescriptionCardController$OnArtistDescriptionListener", new ProvideArtistDescriptionListenerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.ProblemsCardController$OnProblemListener", new ProvideProblemListenerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.ArtistDescriptionCardController", new ProvideArtistDescriptionCardControllerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController", new ProvideUpcomingArtistEventsCardControllerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.RecommendedCardController", new ProvideRecommendedControllerProvidesAdapter(module));
    // Bound under the bare, unqualified LayoutManager key, so any injection point in this graph
    // that asks for a RecyclerView.LayoutManager receives the horizontal manager built by the
    // module.
    bindings.contributeProvidesBinding("android.support.v7.widget.RecyclerView$LayoutManager", new ProvideRecommendedLayoutManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.RecommendedEventAdapter", new ProvideRecommendedEventsAdapterProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.card.ProblemsCardController", new ProvideProblemCardControllerProvidesAdapter(module));
  }

  /**
   * Binding for IArtistInteractor. The second super argument is true, so it is a singleton: the
   * graph creates the interactor once and reuses it, including for the presenter.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<IArtistInteractor> implements Provider<IArtistInteractor> {
    private final ArtistModule module;

    /**
     * Dependency handles are null until attach runs. Each one maps, in order, to a parameter of
     * provideInteractor.
     */
    private Binding<RESTBus> bus;
    private Binding<EventBus> eventBus;
    /**
     * The type arguments are part of the key, so the Artist cache and the EventCompact cache are
     * distinct bindings even though both are IModelObjectCache.
     */
    private Binding<IModelObjectCache<Artist, java.lang.String>> cache;
    private Binding<IModelObjectCache<EventCompact, java.lang.String>> eventCompactCache;
    private Binding<Favorites> favorites;
    private Binding<IActiveUserProfile> profile;

    public ProvideInteractorProvidesAdapter(ArtistModule module) {
      // The arguments are the provided key, the singleton flag, the declaring module and the
      // method name. The last two identify where the binding came from.
      super("com.zalnevan.music.android.ui.mvp.interactors.IArtistInteractor", true, "com.zalnevan.music.android.module.impl.ArtistModule", "provideInteractor");
      this.module = module;
      // Library bindings are exempt from Dagger's unused-binding check, matching library=true on
      // the module.
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Looks up each parameter binding by key. Passing ArtistModule.class names this module as
      // the requester, and the class loader is the one used to resolve the keyed types.
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", ArtistModule.class, getClass().getClassLoader());
      eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", ArtistModule.class, getClass().getClassLoader());
      // A generic key spells out its full type arguments separated by ", ". It must equal the key
      // of whichever binding provides this cache.
      cache = (Binding<IModelObjectCache<Artist, java.lang.String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.Artist, java.lang.String>", ArtistModule.class, getClass().getClassLoader());
      eventCompactCache = (Binding<IModelObjectCache<EventCompact, java.lang.String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.EventCompact, java.lang.String>", ArtistModule.class, getClass().getClassLoader());
      favorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", ArtistModule.class, getClass().getClassLoader());
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", ArtistModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports every binding obtained in attach so the linker resolves each of them before get()
      // runs. injectMembersBindings stays empty because a provider method has no fields to inject.
      getBindings.add(bus);
      getBindings.add(eventBus);
      getBindings.add(cache);
      getBindings.add(eventCompactCache);
      getBindings.add(favorites);
      getBindings.add(profile);
    }

    @Override
    public IArtistInteractor get() {
      // Fetches each dependency at call time and passes them in parameter order. A dependency that
      // is itself a singleton hands back its one shared instance.
      return module.provideInteractor(bus.get(), eventBus.get(), cache.get(), eventCompactCache.get(), favorites.get(), profile.get());
    }
  }

  /**
   * Has no parameters, so it needs no attach or getDependencies. Being a singleton, it hands out
   * the module's one view for the life of the graph.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IArtistView> implements Provider<IArtistView> {
    private final ArtistModule module;

    public ProvideViewProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.IArtistView", true, "com.zalnevan.music.android.module.impl.ArtistModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IArtistView get() {
      return module.provideView();
    }
  }

  /**
   * Depends on the view and interactor bindings contributed above. Both are singletons, so the
   * presenter receives the same view and interactor that other injection points see.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final ArtistModule module;

    private Binding<IArtistView> view;
    private Binding<IArtistInteractor> interactor;

    public ProvidePresenterProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.ArtistModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both keys are contributed by getBindings in this same module adapter, so these lookups
      // resolve without the parent graph.
      view = (Binding<IArtistView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.IArtistView", ArtistModule.class, getClass().getClassLoader());
      interactor = (Binding<IArtistInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.IArtistInteractor", ArtistModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override
    public IBaseViewProxy get() {
      // Calls providePresenter once, because of the singleton flag, with the already-resolved view
      // and interactor.
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * Flagged non-singleton. Even so, get() returns the module's fragment cast to the listener type,
   * so every request yields the same object and the cast is checked on each call.
   */
  public static final class ProvideEventListenerProvidesAdapter extends ProvidesBinding<UpcomingArtistEventsCardController.OnEventListener> implements Provider<UpcomingArtistEventsCardController.OnEventListener> {
    private final ArtistModule module;

    public ProvideEventListenerProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController$OnEventListener", false, "com.zalnevan.music.android.module.impl.ArtistModule", "provideEventListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UpcomingArtistEventsCardController.OnEventListener get() {
      return module.provideEventListener();
    }
  }

  /**
   * Same pattern as the upcoming-events listener: no dependencies, and each get() casts the one
   * fragment to RecommendedCardController.OnEventListener.
   */
  public static final class ProvideRecommendedListenerProvidesAdapter extends ProvidesBinding<RecommendedCardController.OnEventListener> implements Provider<RecommendedCardController.OnEventListener> {
    private final ArtistModule module;

    public ProvideRecommendedListenerProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.widget.card.RecommendedCardController$OnEventListener", false, "com.zalnevan.music.android.module.impl.ArtistModule", "provideRecommendedListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RecommendedCardController.OnEventListener get() {
      return module.provideRecommendedListener();
    }
  }

  /**
   * Same pattern: each get() hands back the module's fragment as the description listener.
   */
  public static final class ProvideArtistDescriptionListenerProvidesAdapter extends ProvidesBinding<ArtistDescriptionCardController.OnArtistDescriptionListener> implements Provider<ArtistDescriptionCardController.OnArtistDescriptionListener> {
    private final ArtistModule module;

    public ProvideArtistDescriptionListenerProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.widget.card.ArtistDescriptionCardController$OnArtistDescriptionListener", false, "com.zalnevan.music.android.module.impl.ArtistModule", "provideArtistDescriptionListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ArtistDescriptionCardController.OnArtistDescriptionListener get() {
      return module.provideArtistDescriptionListener();
    }
  }

  /**
   * Same pattern: each get() hands back the module's fragment as the problem listener.
   */
  public static final class ProvideProblemListenerProvidesAdapter extends ProvidesBinding<ProblemsCardController.OnProblemListener> implements Provider<ProblemsCardController.OnProblemListener> {
    private final ArtistModule module;

    public ProvideProblemListenerProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.widget.card.ProblemsCardController$OnProblemListener", false, "com.zalnevan.music.android.module.impl.ArtistModule", "provideProblemListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ProblemsCardController.OnProblemListener get() {
      return module.provideProblemListener();
    }
  }

  /**
   * Non-singleton, so each injection point that asks for it gets a new
   * ArtistDescriptionCardController.
   */
  public static final class ProvideArtistDescriptionCardControllerProvidesAdapter extends ProvidesBinding<ArtistDescriptionCardController> implements Provider<ArtistDescriptionCardController> {
    private final ArtistModule module;

    private Binding<Context> context;
    private Binding<ArtistDescriptionCardController.OnArtistDescriptionListener> listener;
    private Binding<IAnalytics> analytics;

    public ProvideArtistDescriptionCardControllerProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.widget.card.ArtistDescriptionCardController", false, "com.zalnevan.music.android.module.impl.ArtistModule", "provideArtistDescriptionCardController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The "@...ForActivity()/" prefix is the key form for a qualified type, so an unqualified
      // Context binding would not satisfy it. No such binding is contributed in getBindings, so it
      // must come from elsewhere in the graph.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", ArtistModule.class, getClass().getClassLoader());
      // Resolves to the listener binding in this adapter, which is the module's fragment.
      listener = (Binding<ArtistDescriptionCardController.OnArtistDescriptionListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.ArtistDescriptionCardController$OnArtistDescriptionListener", ArtistModule.class, getClass().getClassLoader());
      // IAnalytics is not contributed by this module, so it too must be provided elsewhere in the
      // graph.
      analytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", ArtistModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(listener);
      getBindings.add(analytics);
    }

    @Override
    public ArtistDescriptionCardController get() {
      // A fresh controller is built on every call, using the current values of the three
      // dependencies.
      return module.provideArtistDescriptionCardController(context.get(), listener.get(), analytics.get());
    }
  }

  /**
   * Non-singleton binding for the upcoming-events card, needing the activity context and the
   * fragment as listener.
   */
  public static final class ProvideUpcomingArtistEventsCardControllerProvidesAdapter extends ProvidesBinding<UpcomingArtistEventsCardController> implements Provider<UpcomingArtistEventsCardController> {
    private final ArtistModule module;

    private Binding<Context> context;
    private Binding<UpcomingArtistEventsCardController.OnEventListener> listener;

    public ProvideUpcomingArtistEventsCardControllerProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController", false, "com.zalnevan.music.android.module.impl.ArtistModule", "provideUpcomingArtistEventsCardController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The same qualified Context key as the other card bindings, so every card shares whatever
      // the graph binds for @ForActivity Context.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", ArtistModule.class, getClass().getClassLoader());
      listener = (Binding<UpcomingArtistEventsCardController.OnEventListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController$OnEventListener", ArtistModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(listener);
    }

    @Override
    public UpcomingArtistEventsCardController get() {
      // Builds a new controller per call.
      return module.provideUpcomingArtistEventsCardController(context.get(), listener.get());
    }
  }

  /**
   * Non-singleton binding for the recommended card. It needs the activity context, an image loader
   * from elsewhere in the graph, and the fragment as listener.
   */
  public static final class ProvideRecommendedControllerProvidesAdapter extends ProvidesBinding<RecommendedCardController> implements Provider<RecommendedCardController> {
    private final ArtistModule module;

    private Binding<Context> context;
    private Binding<IImageLoader> loader;
    private Binding<RecommendedCardController.OnEventListener> listener;

    public ProvideRecommendedControllerProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.widget.card.RecommendedCardController", false, "com.zalnevan.music.android.module.impl.ArtistModule", "provideRecommendedController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", ArtistModule.class, getClass().getClassLoader());
      // IImageLoader is not contributed here; the recommended card and the recommended-events
      // adapter both request it under this same key.
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", ArtistModule.class, getClass().getClassLoader());
      listener = (Binding<RecommendedCardController.OnEventListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.RecommendedCardController$OnEventListener", ArtistModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(listener);
    }

    @Override
    public RecommendedCardController get() {
      // Arguments follow the parameter order of provideRecommendedController: context, loader,
      // listener.
      return module.provideRecommendedController(context.get(), loader.get(), listener.get());
    }
  }

  /**
   * Non-singleton, so each request builds a new LinearLayoutManager. A RecyclerView needs its own
   * LayoutManager instance.
   */
  public static final class ProvideRecommendedLayoutManagerProvidesAdapter extends ProvidesBinding<RecyclerView.LayoutManager> implements Provider<RecyclerView.LayoutManager> {
    private final ArtistModule module;

    private Binding<Context> context;

    public ProvideRecommendedLayoutManagerProvidesAdapter(ArtistModule module) {
      super("android.support.v7.widget.RecyclerView$LayoutManager", false, "com.zalnevan.music.android.module.impl.ArtistModule", "provideRecommendedLayoutManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The activity context is the only dependency.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", ArtistModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public RecyclerView.LayoutManager get() {
      // Returns a new horizontal, non-reversed LinearLayoutManager each time.
      return module.provideRecommendedLayoutManager(context.get());
    }
  }

  /**
   * Non-singleton binding for the adapter that backs the recommended events list.
   */
  public static final class ProvideRecommendedEventsAdapterProvidesAdapter extends ProvidesBinding<RecommendedEventAdapter> implements Provider<RecommendedEventAdapter> {
    private final ArtistModule module;

    private Binding<Context> context;
    private Binding<IImageLoader> loader;

    public ProvideRecommendedEventsAdapterProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.widget.RecommendedEventAdapter", false, "com.zalnevan.music.android.module.impl.ArtistModule", "provideRecommendedEventsAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Same qualified context and image loader keys as the recommended card binding.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", ArtistModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", ArtistModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
    }

    @Override
    public RecommendedEventAdapter get() {
      // A new adapter per call, built with the card_event_small layout resource chosen by the
      // module.
      return module.provideRecommendedEventsAdapter(context.get(), loader.get());
    }
  }

  /**
   * Non-singleton binding for the problems card, wired to the activity context and the fragment as
   * problem listener.
   */
  public static final class ProvideProblemCardControllerProvidesAdapter extends ProvidesBinding<ProblemsCardController> implements Provider<ProblemsCardController> {
    private final ArtistModule module;

    private Binding<Context> context;
    private Binding<ProblemsCardController.OnProblemListener> listener;

    public ProvideProblemCardControllerProvidesAdapter(ArtistModule module) {
      super("com.zalnevan.music.android.ui.widget.card.ProblemsCardController", false, "com.zalnevan.music.android.module.impl.ArtistModule", "provideProblemCardController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", ArtistModule.class, getClass().getClassLoader());
      // Resolves to the problem listener binding above, which is the module's fragment.
      listener = (Binding<ProblemsCardController.OnProblemListener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.ProblemsCardController$OnProblemListener", ArtistModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(listener);
    }

    @Override
    public ProblemsCardController get() {
      // Builds a new ProblemsCardController on each call.
      return module.provideProblemCardController(context.get(), listener.get());
    }
  }
}
