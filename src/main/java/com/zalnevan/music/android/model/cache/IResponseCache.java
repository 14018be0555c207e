package com.zalnevan.music.android.model.cache;

import com.zalnevan.music.android.common.RestAPIRequest;

import java.io.Serializable;

/**
 * A cache for a single type-of-response.
 * @param <R> The cache response type
 * @param <T> The submitted request type for this response type
 */
public interface IResponseCache<R extends Serializable, T extends RestAPIRequest> {
    /**
     * Gets the cached response corresponding to the provided request.
     * @param request The request that identifies the cached response.
     * @return The cached response corresponding to the provided request.
     */
    public R getCachedResponse(T request);

    /**
     * Puts the given response in the cache, along with the request that
     * would have produced it.
     * @param request The request submitted for the given response.
     * @param response The response received for the given request.
     */
    public void putResponse(T request, R response);

    /**
     * Clears cached data associated with the specified request.
     * @param request The request for which cached data must be cleared.
     */
    public void clearResponse(T request);

    /**
     * Returns whether a cached response exists for the given "request" object.
     * @param request The request
     * @return Whether a cached response exists
     */
    public boolean cachedResponseIsAvailable(T request);

    /**
     * Clears all cached data.
     */
    public void clearAll();
}
