/*
 * Runtime-retained javax.inject qualifier that separates bindings of one type by key.
 */
package com.zalnevan.music.android.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface ForApplication {
}
