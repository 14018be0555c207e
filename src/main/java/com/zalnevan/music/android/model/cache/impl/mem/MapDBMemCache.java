/*
 * Caches REST responses in a named MapDB hash map, keyed by each request's cache key. The
 * constructor reopens a map that already exists under the given name; otherwise it creates one
 * with string keys, expiry four time units after each write, and a size cap. Puts and removals go
 * straight to the map and do not commit the database.
 */
package com.zalnevan.music.android.model.cache.impl.mem;

import com.zalnevan.music.android.common.RestAPIRequest;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.impl.CacheConstants;

import java.io.Serializable;
import java.util.concurrent.ConcurrentMap;

import org.mapdb.DB;
import org.mapdb.Serializer;

public class MapDBMemCache<T extends Serializable, R extends RestAPIRequest> implements IModelCache<T, R> {

  protected ConcurrentMap<String, T> mMap;

  @SuppressWarnings("unused") private MapDBMemCache() {

  }

  public MapDBMemCache(DB db, String mCacheName, int mExpireMaxSize) {
    // The expiry and size cap are only applied when the map is created here; reopening an existing
    // map ignores mExpireMaxSize.
    if (db.exists(mCacheName)) {
      mMap = db.getHashMap(mCacheName);
    } else {
      mMap = db.createHashMap(mCacheName)
          .keySerializer(Serializer.STRING)
          .expireAfterWrite(4L, CacheConstants.CACHE_EXPIRATION_TIME_UNIT)
          .expireMaxSize(mExpireMaxSize)
          .make();
    }

  }

  /**
   * A second put for the same cache key replaces the earlier response.
   */
  @Override public void putResponse(R request, T response) {
    mMap.put(request.mCacheKey, response);
  }

  @Override public T getCachedResponse(R request) {
    return mMap.get(request.mCacheKey);
  }

  @Override public boolean cachedResponseIsAvailable(R request) {
    return mMap.containsKey(request.mCacheKey);
  }

  @Override public void clearAll() {
    mMap.clear();
  }

  @Override
  public void clearResponse(R request) {
    mMap.remove(request.mCacheKey);
  }
}
