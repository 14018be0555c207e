package com.zalnevan.music.android.model.cache.impl;

import com.zalnevan.music.android.common.RestAPIRequest;
import com.zalnevan.music.android.model.cache.impl.mem.MapDBMemCache;

import java.io.Serializable;

import org.mapdb.DB;

/**
 * Caches REST responses by each request's mCacheKey in a map of the given DB, usually a file DB.
 * Size bound and expiry are those of MapDBMemCache; every change is committed to the DB straight
 * away, so it survives the process.
 */
public class BaseCache<T extends Serializable, R extends RestAPIRequest> extends MapDBMemCache<T, R> {

    protected final DB mDB;

    public BaseCache(DB db, String cacheName, int expireMaxSize) {
        super(db, cacheName, expireMaxSize);
        mDB = db;
    }

    @Override public void putResponse(R request, T response) {
        super.putResponse(request, response);
        mDB.commit();
    }

    @Override public void clearResponse(R request) {
        super.clearResponse(request);
        mDB.commit();
    }

    @Override public void clearAll() {
        super.clearAll();
        mDB.commit();
    }
}
