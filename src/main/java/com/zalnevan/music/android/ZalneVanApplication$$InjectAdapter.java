/*
 * Lets the dependency graph fill the application's seven @Inject fields. attach looks up one
 * binding for each field by its type key, and it must run before get or injectMembers, since those
 * read the bindings it stores. getDependencies reports the same seven bindings, so the graph can
 * check them and detect cycles. get builds an instance with the no-argument constructor and then
 * injects it, while injectMembers fills a given instance, as the application's onCreate does
 * through the graph.
 */
package com.zalnevan.music.android;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.common.ZalneVanRestResponseProvider;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.common.analytics.MessageBusAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.sources.impl.RetrofitRestModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ZalneVanApplication>} implementation which satisfies Dagger's
 * infrastructure requirements including:
 * <ul>
 * <li>Injecting the ZalneVanApplication class members marked with @Inject annotation.</li>
 * <li>Notifying Dagger that we may be a source for a type in the dependency
 *         graph.</li>
 * </ul>
 */
public final class ZalneVanApplication$$InjectAdapter extends Binding<ZalneVanApplication> implements Provider<ZalneVanApplication>, MembersInjector<ZalneVanApplication> {
  /**
   * One binding per injected field of the application; each is null until attach runs.
   */
  private Binding<RESTBus> mRESTBus;
  private Binding<ZalneVanRestResponseProvider> mResponseProvider;
  private Binding<ZalneVanMessageBus> mBus;
  private Binding<IActiveUserProfile> mUserProfileStore;
  private Binding<MessageBusAnalytics> mMessageBusAnalytics;
  private Binding<IAnalytics> mAnalytics;
  private Binding<RetrofitRestModel.IZalneVanMusicService.Factory> mRetrofitRestModelFactory;

  public ZalneVanApplication$$InjectAdapter() {
    // The keys are the class name for providing it and the "members/" form for member injection;
    // false means the binding is not a singleton, so each get call builds a new application
    // object.
    super("com.zalnevan.music.android.ZalneVanApplication", "members/com.zalnevan.music.android.ZalneVanApplication", false, ZalneVanApplication.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name; the application class is passed as the one that
    // requires the binding, so a missing binding can be reported against it.
    mRESTBus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", ZalneVanApplication.class, getClass().getClassLoader());
    mResponseProvider = (Binding<ZalneVanRestResponseProvider>) linker.requestBinding("com.zalnevan.music.android.common.ZalneVanRestResponseProvider", ZalneVanApplication.class, getClass().getClassLoader());
    mBus = (Binding<ZalneVanMessageBus>) linker.requestBinding("com.zalnevan.music.android.common.ZalneVanMessageBus", ZalneVanApplication.class, getClass().getClassLoader());
    mUserProfileStore = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", ZalneVanApplication.class, getClass().getClassLoader());
    mMessageBusAnalytics = (Binding<MessageBusAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.MessageBusAnalytics", ZalneVanApplication.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", ZalneVanApplication.class, getClass().getClassLoader());
    // Nested types are written with '$' in the key, as in
    // RetrofitRestModel$IZalneVanMusicService$Factory. The dotted source form would not match the
    // binding.
    mRetrofitRestModelFactory = (Binding<RetrofitRestModel.IZalneVanMusicService.Factory>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.RetrofitRestModel$IZalneVanMusicService$Factory", ZalneVanApplication.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members set and none into getBindings, because no constructor
    // arguments are injected.
    injectMembersBindings.add(mRESTBus);
    injectMembersBindings.add(mResponseProvider);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mUserProfileStore);
    injectMembersBindings.add(mMessageBusAnalytics);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(mRetrofitRestModelFactory);
  }

  @Override
  public ZalneVanApplication get() {
    // Uses the no-argument constructor, which leaves injection enabled, before the fields are set.
    ZalneVanApplication result = new ZalneVanApplication();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ZalneVanApplication object) {
    // Each get call returns whatever the linked binding provides for that type; the fields are
    // assigned in the same order they were requested.
    object.mRESTBus = mRESTBus.get();
    object.mResponseProvider = mResponseProvider.get();
    object.mBus = mBus.get();
    object.mUserProfileStore = mUserProfileStore.get();
    object.mMessageBusAnalytics = mMessageBusAnalytics.get();
    object.mAnalytics = mAnalytics.get();
    object.mRetrofitRestModelFactory = mRetrofitRestModelFactory.get();
  }
}
