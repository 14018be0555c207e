/*
 * Carries the auto-suggest payload and a type string, with the originating request and any error.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

public class AutoSuggestResponse extends RestAPIResponse<AutoSuggestRequest> {
    public final SHMusic.AutoSuggest mAutoSuggest;
    /**
     * Filled from the constructor's type argument, separate from the request's own type field, so
     * callers pass the value in themselves.
     */
    public final String mType;

    public SHMusic.AutoSuggest getAutoSuggest() {
        return mAutoSuggest;
    }

    public AutoSuggestResponse(Class callerClazz, AutoSuggestRequest request, int requestPriority, RestAPIError<AutoSuggestRequest> restAPIError, SHMusic.AutoSuggest autoSuggest, String type) {
        super(callerClazz, request, requestPriority, restAPIError);
        mAutoSuggest = autoSuggest;
        mType = type;
    }
}
