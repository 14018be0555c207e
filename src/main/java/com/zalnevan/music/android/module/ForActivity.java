/*
 * Runtime-retained qualifier that keeps the activity Context binding apart from other Context
 * bindings.
 */
package com.zalnevan.music.android.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForActivity {
}
