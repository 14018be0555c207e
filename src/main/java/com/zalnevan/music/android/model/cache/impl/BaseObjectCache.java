package com.zalnevan.music.android.model.cache.impl;

import com.zalnevan.music.android.model.cache.impl.mem.MapDBMemObjectCache;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.mapdb.DB;

/**
 * Objects by server id in a map of a file DB, the disk level of BaseTwoLevelCache. It works as
 * MapDBMemObjectCache does over memory, committing every change.
 */
public class BaseObjectCache<T extends Serializable, R extends String> extends MapDBMemObjectCache<T, R> {

    public BaseObjectCache(DB db, String cacheName, int expireMaxSize) {
        super(db, cacheName, expireMaxSize);
    }

    public BaseObjectCache(DB db, String cacheName, int expireMaxSize, int expiresAfter, TimeUnit expiresAfterUnit) {
        super(db, cacheName, expireMaxSize, expiresAfter, expiresAfterUnit);
    }
}
