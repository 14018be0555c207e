/*
 * Generic auto-suggest GET request. Callers supply all query parameters, and type is stored on the
 * request only, not added to those parameters.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.Map;

public class AutoSuggestRequest extends RestAPIGetRequest {

    public final String type;

    public AutoSuggestRequest(Class callerClazz, int priority, long requestTimeoutMills, String type, Map<String, String> queryParams) {
        super(callerClazz, priority, requestTimeoutMills, queryParams);
        this.type = type;
    }
}
