/*
 * Registers ServiceModule with Dagger 1 so ArtistPreFetchService can be field-injected; it
 * overrides no getBindings, so the module contributes no bindings of its own.
 */
package com.zalnevan.music.android.module.impl;

import dagger.internal.ModuleAdapter;

public final class ServiceModule$$ModuleAdapter extends ModuleAdapter<com.zalnevan.music.android.module.impl.ServiceModule> {
  private static final java.lang.String[] INJECTS = { "members/com.zalnevan.music.android.model.cache.impl.ArtistPreFetchService", };
  private static final java.lang.Class<?>[] STATIC_INJECTIONS = { };
  private static final java.lang.Class<?>[] INCLUDES = { };

  public ServiceModule$$ModuleAdapter() {
    super(com.zalnevan.music.android.module.impl.ServiceModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, false, true);
  }
}
