/*
 * Registers the three provider methods of ActivityModule with a Dagger 1 object graph under string
 * keys, each wrapped in a binding that calls back into one module instance. getBindings maps every
 * key to its adapter. The linker then calls attach on the adapters that have dependencies, so they
 * fetch the Binding for Picasso or for the activity Context, and getDependencies reports those
 * bindings for graph checks. Only after linking does get call the module method with the resolved
 * value.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;
import com.zalnevan.music.android.common.IImageLoader;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * The "members/" keys name the activity classes whose injected fields this graph may fill; they
   * mirror the injects list on ActivityModule.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ui.activities.HomeActivity", "members/com.zalnevan.music.android.ui.activities.SplashActivity", "members/com.zalnevan.music.android.ui.activities.EventsActivity", "members/com.zalnevan.music.android.ui.activities.EventActivity", "members/com.zalnevan.music.android.ui.activities.ArtistActivity", "members/com.zalnevan.music.android.ui.activities.VenueActivity", "members/com.zalnevan.music.android.ui.activities.SettingsActivity", "members/com.zalnevan.music.android.ui.activities.SearchActivity", "members/com.zalnevan.music.android.ui.activities.LocationsActivity", "members/com.zalnevan.music.android.ui.activities.ManageArtistsActivity", "members/com.zalnevan.music.android.ui.activities.PerformersActivity", "members/com.zalnevan.music.android.ui.activities.DebugConsoleActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ActivityModule$$ModuleAdapter() {
    // The arguments follow the module annotation: no overrides, complete false because Picasso is
    // not provided here, and library true so unused bindings are not reported as errors.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, ActivityModule module) {
    // Keys are the qualifier followed by the type name; this key must match the one
    // ProvideSharedPreferencesProvidesAdapter.attach requests exactly, or that Context dependency
    // cannot be resolved.
    map.contributeProvidesBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.common.IImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
  }

  /**
   * Manages a single binding and the methods that are involved in resolving
   * the dependency graph.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ActivityModule module;

    public ProvideContextProvidesAdapter(ActivityModule module) {
      // The true flag marks the binding as a singleton, matching @Singleton, so provideContext
      // runs once per graph and its result is reused.
      super("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", true, "com.zalnevan.music.android.module.impl.ActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * Manages a single binding and the methods that are involved in resolving
   * the dependency graph.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends ProvidesBinding<IImageLoader> implements Provider<IImageLoader> {
    private final ActivityModule module;
    private Binding<Picasso> picasso;

    public ProvideImageLoaderProvidesAdapter(ActivityModule module) {
      super("com.zalnevan.music.android.common.IImageLoader", true, "com.zalnevan.music.android.module.impl.ActivityModule", "provideImageLoader");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // ActivityModule has no Picasso provider, so another module in the graph has to supply this
      // key.
      picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
      // Listing picasso here lets the graph validate and link it before this binding is used.
      getBindings.add(picasso);
    }

    @Override public IImageLoader get() {
      // picasso is set only in attach, so calling get before linking throws a
      // NullPointerException.
      return module.provideImageLoader(picasso.get());
    }
  }

  /**
   * Manages a single binding and the methods that are involved in resolving
   * the dependency graph.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    private final ActivityModule module;
    private Binding<Context> context;

    public ProvideSharedPreferencesProvidesAdapter(ActivityModule module) {
      super("android.content.SharedPreferences", true, "com.zalnevan.music.android.module.impl.ActivityModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the qualified activity Context rather than a plain Context, so the preferences
      // are opened through the result of provideContext.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForActivity()/android.content.Context", ActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
      getBindings.add(context);
    }

    @Override public SharedPreferences get() {
      return module.provideSharedPreferences(context.get());
    }
  }
}
