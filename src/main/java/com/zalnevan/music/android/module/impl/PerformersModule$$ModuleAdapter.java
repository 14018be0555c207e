/*
 * Registers each provider method of PerformersModule with Dagger's object graph under a string
 * key. Each method is wrapped in a binding class whose get call invokes that method on the
 * supplied module instance. Bindings whose methods take parameters first ask the Linker for the
 * bindings of their parameter keys in attach. They then report those bindings in getDependencies,
 * so the graph can check and link them, and resolve them inside get. All seven bindings share the
 * one module instance passed to getBindings, so every object they return comes from that module's
 * state.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.ui.fragments.PerformersFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IPerformersInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IPerformersView;
import com.zalnevan.music.android.ui.widget.PerformersAdapter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager for a specific module's bindings.
 */
public final class PerformersModule$$ModuleAdapter
    extends ModuleAdapter<com.zalnevan.music.android.module.impl.PerformersModule> {
  /**
   * Keys prefixed with members/ name types whose fields the graph injects rather than constructs.
   * Both the fragment and its nested ViewHolder are listed.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.PerformersFragment", "members/com.zalnevan.music.android.ui.fragments.PerformersFragment$ViewHolder", };

  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PerformersModule$$ModuleAdapter() {
    // The flags say the module overrides nothing and is not complete, so keys such as the activity
    // Context and IImageLoader may be satisfied by other modules in the graph. It is also a
    // library, so bindings that no injection target uses are not reported as errors.
    super(com.zalnevan.music.android.module.impl.PerformersModule.class, INJECTS, STATIC_INJECTIONS, false /* no overrides */, INCLUDES, false /* not complete */, true /* library */);
  }

  /**
   * Called with the module instance to add one binding per provider method. Each key is the fully
   * qualified type name, with $ separating nested types such as PerformersAdapter$Listener. Keys
   * must match exactly the strings that dependents pass to requestBinding; for example, the
   * presenter binding asks for the same IPerformersView key registered here.
   */
  @Override
  public void getBindings(BindingsGroup map, com.zalnevan.music.android.module.impl.PerformersModule module) {
    // com.zalnevan.music.android.module.impl.PerformersModule.provideFragment()
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.fragments.PerformersFragment", new ProvideFragmentProvidesAdapter(module));
    // com.zalnevan.music.android.module.impl.PerformersModule.provideInteractor()
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.IPerformersInteractor", new ProvideInteractorProvidesAdapter(module));
    // com.zalnevan.music.android.module.impl.PerformersModule.provideView()
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.IPerformersView", new ProvideViewProvidesAdapter(module));
    // com.zalnevan.music.android.module.impl.PerformersModule.providePresenter(IPerformersView,IPerformersInteractor)
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
    // com.zalnevan.music.android.module.impl.PerformersModule.provideListener()
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.PerformersAdapter$Listener", new ProvideListenerProvidesAdapter(module));
    // com.zalnevan.music.android.module.impl.PerformersModule.provideAdapter(Context,IImageLoader,Listener)
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.widget.PerformersAdapter", new ProvideAdapterProvidesAdapter(module));
    // com.zalnevan.music.android.module.impl.PerformersModule.provideLayoutManager(Context)
    map.contributeProvidesBinding("android.support.v7.widget.RecyclerView$LayoutManager", new ProvideLayoutManagerProvidesAdapter(module));
  }

  /**
   * A {@code binding} provides access to an instance of {@code T}.
   */
  public static final class ProvideLayoutManagerProvidesAdapter extends ProvidesBinding<android.support.v7.widget.RecyclerView.LayoutManager> implements Provider<android.support.v7.widget.RecyclerView.LayoutManager> {
    private final com.zalnevan.music.android.module.impl.PerformersModule module;
    /**
     * Null until attach runs, and get dereferences it, so the graph must link this binding before
     * asking it for a value.
     */
    private Binding<Context> context;

    public ProvideLayoutManagerProvidesAdapter(com.zalnevan.music.android.module.impl.PerformersModule module) {
      // The second argument, false, marks the binding as not singleton, so each get call asks the
      // module for a fresh layout manager.
      super("android.support.v7.widget.RecyclerView$LayoutManager", false, "com.zalnevan.music.android.module.impl.PerformersModule", "provideLayoutManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The key carries the ForActivity qualifier ahead of the slash, so only a Context bound with
      // that qualifier satisfies it; an unqualified Context binding does not.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", com.zalnevan.music.android.module.impl.PerformersModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported so the graph links and checks the Context binding before this one is used. This
      // binding adds nothing to injectMembersBindings.
      getBindings.add(context);
    }

    @Override
    public android.support.v7.widget.RecyclerView.LayoutManager get() {
      // Resolves the activity Context at call time and passes it to the module.
      return module.provideLayoutManager(context.get());
    }
  }

  /**
   * A {@code binding} provides access to an instance of {@code T}.
   */
  public static final class ProvideAdapterProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.widget.PerformersAdapter> implements Provider<com.zalnevan.music.android.ui.widget.PerformersAdapter> {
    private final com.zalnevan.music.android.module.impl.PerformersModule module;
    private Binding<Context> context;
    private Binding<IImageLoader> loader;
    private Binding<com.zalnevan.music.android.ui.widget.PerformersAdapter.Listener> listener;

    public ProvideAdapterProvidesAdapter(com.zalnevan.music.android.module.impl.PerformersModule module) {
      super("com.zalnevan.music.android.ui.widget.PerformersAdapter", false, "com.zalnevan.music.android.module.impl.PerformersModule", "provideAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requested in the same order as provideAdapter's parameters. The listener key resolves to
      // the binding contributed in getBindings, whose module method returns the fragment.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", com.zalnevan.music.android.module.impl.PerformersModule.class, getClass().getClassLoader());
      loader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", com.zalnevan.music.android.module.impl.PerformersModule.class, getClass().getClassLoader());
      listener = (Binding<com.zalnevan.music.android.ui.widget.PerformersAdapter.Listener>) linker.requestBinding("com.zalnevan.music.android.ui.widget.PerformersAdapter$Listener", com.zalnevan.music.android.module.impl.PerformersModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(loader);
      getBindings.add(listener);
    }

    @Override
    public com.zalnevan.music.android.ui.widget.PerformersAdapter get() {
      // Each dependency is resolved on every call, and because this binding is not singleton, each
      // call yields a new adapter.
      return module.provideAdapter(context.get(), loader.get(), listener.get());
    }
  }

  /**
   * A {@code binding} provides access to an instance of {@code T}.
   */
  public static final class ProvideListenerProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.widget.PerformersAdapter.Listener> implements Provider<com.zalnevan.music.android.ui.widget.PerformersAdapter.Listener> {
    private final com.zalnevan.music.android.module.impl.PerformersModule module;

    public ProvideListenerProvidesAdapter(com.zalnevan.music.android.module.impl.PerformersModule module) {
      // Has no attach or getDependencies override, because provideListener takes no arguments and
      // there is nothing to link.
      super("com.zalnevan.music.android.ui.widget.PerformersAdapter$Listener", false, "com.zalnevan.music.android.module.impl.PerformersModule", "provideListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.zalnevan.music.android.ui.widget.PerformersAdapter.Listener get() {
      return module.provideListener();
    }
  }

  /**
   * A {@code binding} provides access to an instance of {@code T}.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final com.zalnevan.music.android.module.impl.PerformersModule module;
    private Binding<IPerformersView> view;
    private Binding<IPerformersInteractor> interactor;

    public ProvidePresenterProvidesAdapter(com.zalnevan.music.android.module.impl.PerformersModule module) {
      // true marks this binding as singleton, matching the Singleton annotation on
      // providePresenter, so later requests share the first presenter created.
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.PerformersModule", "providePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The presenter depends on the view and interactor bindings registered above. Both are
      // singletons, so within one graph the presenter receives the same view and interactor
      // instances that other dependents see.
      view = (Binding<IPerformersView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.IPerformersView", com.zalnevan.music.android.module.impl.PerformersModule.class, getClass().getClassLoader());
      interactor = (Binding<IPerformersInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.IPerformersInteractor", com.zalnevan.music.android.module.impl.PerformersModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override
    public IBaseViewProxy get() {
      // Because of the singleton flag, this runs once per graph.
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * A {@code binding} provides access to an instance of {@code T}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IPerformersView> implements Provider<IPerformersView> {
    private final com.zalnevan.music.android.module.impl.PerformersModule module;

    public ProvideViewProvidesAdapter(com.zalnevan.music.android.module.impl.PerformersModule module) {
      // The singleton flag is set, yet provideView returns the module's stored fragment, so
      // repeated calls would return the same object either way.
      super("com.zalnevan.music.android.ui.mvp.views.IPerformersView", true, "com.zalnevan.music.android.module.impl.PerformersModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IPerformersView get() {
      return module.provideView();
    }
  }

  /**
   * A {@code binding} provides access to an instance of {@code T}.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<IPerformersInteractor> implements Provider<IPerformersInteractor> {
    private final com.zalnevan.music.android.module.impl.PerformersModule module;

    public ProvideInteractorProvidesAdapter(com.zalnevan.music.android.module.impl.PerformersModule module) {
      // Singleton, so the interactor created by the first get call is reused, including the one
      // handed to the presenter.
      super("com.zalnevan.music.android.ui.mvp.interactors.IPerformersInteractor", true, "com.zalnevan.music.android.module.impl.PerformersModule", "provideInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IPerformersInteractor get() {
      return module.provideInteractor();
    }
  }

  /**
   * A {@code binding} provides access to an instance of {@code T}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<com.zalnevan.music.android.ui.fragments.PerformersFragment> implements Provider<com.zalnevan.music.android.ui.fragments.PerformersFragment> {
    private final com.zalnevan.music.android.module.impl.PerformersModule module;

    public ProvideFragmentProvidesAdapter(com.zalnevan.music.android.module.impl.PerformersModule module) {
      // Not singleton, but provideFragment returns a stored field, so every call yields the
      // fragment the module was built with.
      super("com.zalnevan.music.android.ui.fragments.PerformersFragment", false, "com.zalnevan.music.android.module.impl.PerformersModule", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.zalnevan.music.android.ui.fragments.PerformersFragment get() {
      return module.provideFragment();
    }
  }
}
