package com.zalnevan.music.android.model.cache;

import java.io.Serializable;
import java.util.List;

/**
 * A model cache servicing model objects by server ID.
 * @param <ModelObject> The model object type referenced by this cache
 * @param <ServerID> The object's server identifier type
 */
public interface IModelObjectCache<ModelObject extends Serializable, ServerID extends String> {
    /**
     * Gets the item in the cache associated with the provided server identifier.
     * @param id The server identifier for the cached item.
     * @return The corresponding cached item.
     */
    public ModelObject getCachedObject(ServerID id);

    /**
     * Determine if a model object is cached or not.
     * @param id The server identifier.
     */
    public boolean isCached(ServerID id);

    /**
     * Stores the given object in the cache.
     * @param id The server identifier for the item to be cached.
     * @param modelObject The object cached.
     */
    public void putObject(ServerID id, ModelObject modelObject);

    /**
     * Stores the given object in the cache. Nothing is modified if an object
     * is already associated with the provided server ID.
     * @param id The server identifier for the item to be cached.
     * @param modelObject The object cached.
     */
    public void putIfAbsent(ServerID id, ModelObject modelObject);

    /**
     * Clears the object identified by the provided server identifier.
     * @param id The server identifier for the object to be cleared.
     */
    public void clearObject(ServerID id);

    /**
     * Clears all cached data.
     */
    public void clearAll();

    /**
     * Returns a list of all cached objects.
     * @return A list of all cached objects.
     */
    public List<ModelObject> asList();
}
