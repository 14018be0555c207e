package com.zalnevan.music.android.model.sources.impl;

import com.google.gson.Gson;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding to the members for {@code NotificationIntentService}.
 */
public final class NotificationIntentService$$InjectAdapter
    extends Binding<NotificationIntentService>
    implements Provider<NotificationIntentService>, MembersInjector<NotificationIntentService> {
  /**
   * Holds the binding for the mGson field despite its name.
   */
  private Binding<Gson> gson;
  private Binding<ZalneVanMessageBus> mBus;
  private Binding<IModelObjectCache<ZalneVanNotification.Base, String>> mNotificationCache;

  public NotificationIntentService$$InjectAdapter() {
    // Arguments are the provide key, the members key, false for not singleton, and the class that
    // requires it. Because it is not a singleton, get() builds a new instance on every call.
    super("com.zalnevan.music.android.model.sources.impl.NotificationIntentService", "members/com.zalnevan.music.android.model.sources.impl.NotificationIntentService", false, NotificationIntentService.class);
  }

  /**
   * Requests the bindings for the injected fields.
   *
   * @param linker linker for this injector key.
   */
  @Override public void attach(Linker linker) {
    // These key strings must match the bound types exactly, including generic arguments, or
    // linking fails.
    gson = (Binding<Gson>)linker.requestBinding("com.google.gson.Gson", NotificationIntentService.class, getClass().getClassLoader());
    mBus = (Binding<ZalneVanMessageBus>)linker.requestBinding("com.zalnevan.music.android.common.ZalneVanMessageBus", NotificationIntentService.class, getClass().getClassLoader());
    mNotificationCache = (Binding<IModelObjectCache<ZalneVanNotification.Base, String>>)linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.ZalneVanNotification$Base, java.lang.String>", NotificationIntentService.class, getClass().getClassLoader());
  }

  /**
   * Add the types of the injected properties to the set of dependencies
   *
   * @param getBindings types that are injected.
   * @param injectMembersBindings direct injections.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field injections are listed as members-injection dependencies, not as get() dependencies.
    injectMembersBindings.add(gson);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mNotificationCache);
  }

  /**
   * Creates a new {@code NotificationIntentService} instance with its members injected.
   *
   * @return a new instance.
   */
  @Override public NotificationIntentService get() {
    NotificationIntentService result = new NotificationIntentService();
    injectMembers(result);
    return result;
  }

  /**
   * Sets the injected members on {@code object}.
   *
   * @param object the instance to inject.
   */
  @Override public void injectMembers(NotificationIntentService object) {
    // Valid only after attach has run, since the bindings are null before that.
    object.mGson = gson.get();
    object.mBus = mBus.get();
    object.mNotificationCache = mNotificationCache.get();
  }
}
