package com.zalnevan.music.android.module.impl;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link FragmentModule}; it declares no injections and creates the module on demand.
 */
public final class FragmentModule$$ModuleAdapter extends ModuleAdapter<FragmentModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FragmentModule$$ModuleAdapter() {
    // complete is true here, unlike EventsModule, because this module needs no dependencies from
    // elsewhere.
    super(FragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public FragmentModule newModule() {
    return new FragmentModule();
  }
}
