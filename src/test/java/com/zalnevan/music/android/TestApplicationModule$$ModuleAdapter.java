package com.zalnevan.music.android;

import dagger.internal.ModuleAdapter;

/**
 * The adapter Dagger's code generation would write for TestApplicationModule (annotation processing
 * is off in this build): no bindings, one members-injection entry.
 */
public final class TestApplicationModule$$ModuleAdapter extends ModuleAdapter<TestApplicationModule> {
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.TestZalneVanApplication", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public TestApplicationModule$$ModuleAdapter() {
    super(TestApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }
}
