/*
 * Exposes the three provider methods of ConnectedLibrariesModule to Dagger's runtime linker as
 * bindings keyed by fully qualified type names. getBindings registers one adapter per key, and
 * each adapter calls one module method. Adapters with inputs resolve them in attach and report
 * them in getDependencies, so the linker links the view, interactor, context and profile before
 * any get runs. Calling get before attach would dereference null binding fields. The presenter
 * adapter consumes the view and interactor bindings that the other two adapters supply.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.mvp.interactors.IConnectedLibrariesInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IConnectedLibrariesView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ConnectedLibrariesModule$$ModuleAdapter extends ModuleAdapter<ConnectedLibrariesModule> {
  /**
   * The "members/" prefix asks for field injection into the fragment, not for a provider of it.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.fragments.ConnectedLibrariesFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ConnectedLibrariesModule$$ModuleAdapter() {
    // complete is false because the Context and IActiveUserProfile keys must come from another
    // module in the graph, and library is true so unused bindings are not reported as errors.
    super(ConnectedLibrariesModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, /*complete*/ false, /*library*/ true);
  }

  /**
   * Each key is the plain interface name with no qualifier, so it matches injection points of
   * exactly that type.
   */
  @Override public void getBindings(BindingsGroup map, ConnectedLibrariesModule module) {
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.interactors.IConnectedLibrariesInteractor", new ProvideInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.views.IConnectedLibrariesView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", new ProvidePresenterProvidesAdapter(module));
  }

  /**
   * Provides "com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy" using {@link ConnectedLibrariesModule#providePresenter(IConnectedLibrariesView, IConnectedLibrariesInteractor)}.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<IBaseViewProxy> implements Provider<IBaseViewProxy> {
    private final ConnectedLibrariesModule module;
    private Binding<IConnectedLibrariesView> view;
    private Binding<IConnectedLibrariesInteractor> interactor;

    public ProvidePresenterProvidesAdapter(ConnectedLibrariesModule module) {
      // The true argument marks the binding singleton, matching @Singleton on providePresenter;
      // the module name and method name identify the source in linker errors.
      super("com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy", true, "com.zalnevan.music.android.module.impl.ConnectedLibrariesModule", "providePresenter");
      this.module = module;
      // Library bindings are exempt from the linker's unused-binding check.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // requestBinding may return a binding that is not yet linked; the linker finishes it after
      // getDependencies reports it.
      view = (Binding<IConnectedLibrariesView>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.views.IConnectedLibrariesView", ConnectedLibrariesModule.class, getClass().getClassLoader());
      interactor = (Binding<IConnectedLibrariesInteractor>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.interactors.IConnectedLibrariesInteractor", ConnectedLibrariesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only getBindings is filled, because the presenter takes its inputs as method arguments and
      // has no injected members.
      getBindings.add(view);
      getBindings.add(interactor);
    }

    @Override public IBaseViewProxy get() {
      // Each call reads the current view and interactor from their bindings and passes them to the
      // module method.
      return module.providePresenter(view.get(), interactor.get());
    }
  }

  /**
   * Provides "com.zalnevan.music.android.ui.mvp.views.IConnectedLibrariesView" using {@link ConnectedLibrariesModule#provideView()}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IConnectedLibrariesView> implements Provider<IConnectedLibrariesView> {
    private final ConnectedLibrariesModule module;

    public ProvideViewProvidesAdapter(ConnectedLibrariesModule module) {
      super("com.zalnevan.music.android.ui.mvp.views.IConnectedLibrariesView", true, "com.zalnevan.music.android.module.impl.ConnectedLibrariesModule", "provideView");
      this.module = module;
      setLibrary(true);
    }

    @Override public IConnectedLibrariesView get() {
      // Returns the fragment the module was built with; there are no dependencies, so attach and
      // getDependencies are not overridden.
      return module.provideView();
    }
  }

  /**
   * Provides "com.zalnevan.music.android.ui.mvp.interactors.IConnectedLibrariesInteractor" using {@link ConnectedLibrariesModule#provideInteractor(Context, IActiveUserProfile)}.
   */
  public static final class ProvideInteractorProvidesAdapter extends ProvidesBinding<IConnectedLibrariesInteractor> implements Provider<IConnectedLibrariesInteractor> {
    private final ConnectedLibrariesModule module;
    private Binding<Context> context;
    private Binding<IActiveUserProfile> profile;

    public ProvideInteractorProvidesAdapter(ConnectedLibrariesModule module) {
      super("com.zalnevan.music.android.ui.mvp.interactors.IConnectedLibrariesInteractor", true, "com.zalnevan.music.android.module.impl.ConnectedLibrariesModule", "provideInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The key carries the ForApplication qualifier prefix, so only a Context bound under that
      // qualifier satisfies it, not an unqualified Context.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForApplication()/android.content.Context", ConnectedLibrariesModule.class, getClass().getClassLoader());
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", ConnectedLibrariesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting both bindings makes the linker fail at link time, not at get, when either is
      // unbound.
      getBindings.add(context);
      getBindings.add(profile);
    }

    @Override public IConnectedLibrariesInteractor get() {
      // The context and profile are resolved on every call and handed straight to
      // provideInteractor.
      return module.provideInteractor(context.get(), profile.get());
    }
  }
}
