package com.zalnevan.music.android;

import com.squareup.picasso.Picasso;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<MyDaydreamService>} implementation which satisfies Dagger's
 * infrastructure requirements including:
 * <ul>
 * <li>Injecting the MyDaydreamService class members marked with @Inject annotation.</li>
 * <li>Notifying Dagger that we may be a source for a type in the dependency
 *         graph.</li>
 * </ul>
 */
public final class MyDaydreamService$$InjectAdapter extends Binding<MyDaydreamService> implements Provider<MyDaydreamService>, MembersInjector<MyDaydreamService> {
  private Binding<IModelObjectCache<ZalneVanNotification.Base, String>> mNotificationCache;
  private Binding<Picasso> mPicasso;
  private Binding<IAnalytics> mAnalytics;
  private Binding<ZalneVanMessageBus> mBus;

  public MyDaydreamService$$InjectAdapter() {
    // The second key carries the "members/" prefix used for field injection. false marks the
    // binding as not a singleton.
    super("com.zalnevan.music.android.MyDaydreamService", "members/com.zalnevan.music.android.MyDaydreamService", false, MyDaydreamService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must match the field's generic type exactly, with nested classes written using '$'.
    // A mismatch fails at link time.
    mNotificationCache = (Binding<IModelObjectCache<ZalneVanNotification.Base, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.ZalneVanNotification$Base, java.lang.String>", MyDaydreamService.class, getClass().getClassLoader());
    mPicasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", MyDaydreamService.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", MyDaydreamService.class, getClass().getClassLoader());
    mBus = (Binding<ZalneVanMessageBus>) linker.requestBinding("com.zalnevan.music.android.common.ZalneVanMessageBus", MyDaydreamService.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are field dependencies. There is no @Inject constructor, so getBindings gets
    // nothing.
    injectMembersBindings.add(mNotificationCache);
    injectMembersBindings.add(mPicasso);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(mBus);
  }

  @Override
  public MyDaydreamService get() {
    // Default constructor, then field injection. The service itself is created by the system and
    // injects through the graph in onCreate.
    MyDaydreamService result = new MyDaydreamService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyDaydreamService object) {
    // Direct assignment needs these fields to be non-private. Renaming one also requires changing
    // its key in attach().
    object.mNotificationCache = mNotificationCache.get();
    object.mPicasso = mPicasso.get();
    object.mAnalytics = mAnalytics.get();
    object.mBus = mBus.get();
  }
}
