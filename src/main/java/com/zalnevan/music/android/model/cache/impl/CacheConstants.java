package com.zalnevan.music.android.model.cache.impl;

import java.util.concurrent.TimeUnit;

/**
 * Settings shared by the MapDB caches.
 */
public class CacheConstants {

    /**
     * Unit of the default expiry: entries expire 4 of these after they were written.
     */
    public static final TimeUnit CACHE_EXPIRATION_TIME_UNIT = TimeUnit.HOURS;
}
