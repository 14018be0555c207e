package com.zalnevan.music.android.model.cache;

import com.zalnevan.music.android.common.RestAPIRequest;

import java.io.Serializable;

/**
 * A model cache supporting REST request-response pairs.
 *
 * @param <ModelObject> The model object type referenced by this cache
 * @param <Request> The generic REST request type
 */
public interface IModelCache<ModelObject extends Serializable, Request extends RestAPIRequest> {
    /**
     * Gets the cached response corresponding to the provided request.
     * @param request The request that identifies the cached response.
     * @return The cached response corresponding to the provided request.
     */
    public ModelObject getCachedResponse(Request request);

    /**
     * Puts the given model object in the cache, along with the request that
     * would have produced it.
     * @param request The request submitted for the given response.
     * @param modelObject The response received for the given request.
     */
    public void putResponse(Request request, ModelObject modelObject);

    /**
     * Clears cached data associated with the specified request.
     * @param request The request for which cached data must be cleared.
     */
    public void clearResponse(Request request);

    /**
     * Returns whether a cached response exists for the given "request" object.
     * @param request The request
     * @return Whether a cached response exists
     */
    public boolean cachedResponseIsAvailable(Request request);

    /**
     * Clears all cached data.
     */
    public void clearAll();
}
