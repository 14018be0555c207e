package com.zalnevan.music.android.common;

import java.util.Map;
import java.util.TreeMap;

/**
 * A REST GET request described by its query parameters and, for some requests, a path id. The
 * cache key is made from the request class, the query parameters sorted by name and the path id,
 * never from the sending context, so requests built by different senders share cache entries.
 */
public class RestAPIGetRequest extends RestAPIRequest {

    /**
     * The query parameters, held as passed. Handlers may read and remove entries; the cache key is
     * fixed at construction.
     */
    public final Map<String, String> mQueryParams;

    public RestAPIGetRequest(Class sendingContext, int priority, long timeOutMs, Map<String, String> queryParams) {
        this(sendingContext, priority, timeOutMs, queryParams, null);
    }

    public RestAPIGetRequest(Class sendingContext, int priority, long timeOutMs, Map<String, String> queryParams, String pathId) {
        super(sendingContext, priority, timeOutMs);
        mQueryParams = queryParams;
        // e.g. com...ArtistDetailRestRequest{eventRows=100, fields=...}/12345
        mCacheKey = getClass().getName() + new TreeMap<String, String>(queryParams)
                + (pathId != null ? "/" + pathId : "");
    }
}
