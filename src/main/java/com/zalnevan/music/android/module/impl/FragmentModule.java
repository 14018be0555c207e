/*
 * An empty library module that extends ActivityModule's graph without adding bindings.
 */
package com.zalnevan.music.android.module.impl;

import dagger.Module;

@Module(addsTo = ActivityModule.class, library = true)
public class FragmentModule {
}
