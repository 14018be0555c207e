/*
 * Caches serializable objects in a named MapDB hash map, keyed by their server ids. Construction
 * reopens the map if the database already has one under that name, and otherwise creates it with
 * string keys, write-based expiry and a size cap. Each mutating call commits the database right
 * after changing the map, while reads go to the map directly.
 */
package com.zalnevan.music.android.model.cache.impl.mem;

import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.cache.impl.CacheConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import org.mapdb.DB;
import org.mapdb.Serializer;

public class MapDBMemObjectCache<T extends Serializable, R extends String>
    implements IModelObjectCache<T, R> {

  protected final ConcurrentMap<R, T> mMap;
  protected final DB mDB;

  @SuppressWarnings("unused") private MapDBMemObjectCache() {
    mDB = null;
    mMap = null;
  }

  public MapDBMemObjectCache(DB db, String cacheName, int expireMaxSize) {
      // Defaults to expiry four units after each write, using the shared cache time unit.
      this(db, cacheName, expireMaxSize, 4, CacheConstants.CACHE_EXPIRATION_TIME_UNIT);
  }
  public MapDBMemObjectCache(DB db, String cacheName, int expireMaxSize, int expiresAfter, TimeUnit expiresAfterUnit) {

    // Expiry and size arguments only take effect when the map is created; an existing map keeps
    // the settings it was made with.
    if (db.exists(cacheName)) {
      mMap = db.hashMap(cacheName);
    } else {
      mMap = db.hashMapCreate(cacheName).keySerializer(Serializer.STRING).expireAfterWrite(expiresAfter, expiresAfterUnit).expireMaxSize(expireMaxSize).make();
    }

    mDB = db;
  }

  /**
   * Commits after every mutation, so each put or removal is its own MapDB transaction.
   */
  @Override public void putObject(R serverObjectId, T object) {
    mMap.put(serverObjectId, object);
    mDB.commit();
  }

  /**
   * The commit runs even when the key was already present and nothing changed.
   */
  @Override public void putIfAbsent(R serverObjectId, T object) {
    mMap.putIfAbsent(serverObjectId, object);
    mDB.commit();
  }

  @Override public T getCachedObject(R serverObjectId) {
    return mMap.get(serverObjectId);
  }

  @Override public void clearAll() {
    mMap.clear();
    mDB.commit();
  }

  @Override public void clearObject(R serverObjectId) {
    mMap.remove(serverObjectId);
    mDB.commit();
  }

  @Override public boolean isCached(R serverObjectId) {
    return mMap.containsKey(serverObjectId);
  }

  /**
   * Both branches return a new ArrayList, so callers may modify the result without touching the
   * cached map.
   */
  @Override public List<T> asList() {
    if(mMap.size() < 1) {
      return new ArrayList<T>();
    }
    return new ArrayList<T>(mMap.values());
  }
}
