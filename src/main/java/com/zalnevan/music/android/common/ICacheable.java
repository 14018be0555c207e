/*
 * Supplies a string key identifying an object for caching.
 */
package com.zalnevan.music.android.common;

public interface ICacheable {
	String getCacheKey();
}
