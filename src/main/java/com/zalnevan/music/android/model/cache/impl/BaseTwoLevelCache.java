package com.zalnevan.music.android.model.cache.impl;

import com.zalnevan.music.android.model.cache.IModelObjectCache;

import java.io.Serializable;
import java.util.List;

/**
 * A memory cache in front of a disk cache. Reads try memory, then disk, and copy a disk hit into
 * memory. Writes and clears go to both levels. The list of all objects comes from disk, which
 * holds more and outlives the process.
 */
public class BaseTwoLevelCache<T extends Serializable, R extends String> implements IModelObjectCache<T, R> {

    private final IModelObjectCache<T, R> mMemCache;
    private final IModelObjectCache<T, R> mDBCache;

    public BaseTwoLevelCache(IModelObjectCache<T, R> memCache, IModelObjectCache<T, R> dbCache) {
        mMemCache = memCache;
        mDBCache = dbCache;
    }

    @Override public T getCachedObject(R id) {
        T object = mMemCache.getCachedObject(id);
        if (object == null) {
            object = mDBCache.getCachedObject(id);
            if (object != null) {
                mMemCache.putObject(id, object);
            }
        }
        return object;
    }

    @Override public boolean isCached(R id) {
        return mMemCache.isCached(id) || mDBCache.isCached(id);
    }

    @Override public void putObject(R id, T object) {
        mMemCache.putObject(id, object);
        mDBCache.putObject(id, object);
    }

    /**
     * Nothing changes when either level already holds the id.
     */
    @Override public void putIfAbsent(R id, T object) {
        if (!isCached(id)) {
            putObject(id, object);
        }
    }

    @Override public void clearObject(R id) {
        mMemCache.clearObject(id);
        mDBCache.clearObject(id);
    }

    @Override public void clearAll() {
        mMemCache.clearAll();
        mDBCache.clearAll();
    }

    @Override public List<T> asList() {
        return mDBCache.asList();
    }
}
