/*
 * A GET request type with no fields of its own. The message class, notice, timeout and query map
 * all go straight to RestAPIGetRequest.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.Map;

public class SavedTrackScanMatchRestRequest extends RestAPIGetRequest
{
    public SavedTrackScanMatchRestRequest(final Class msgClass, final int notice,
	    final long timeOut, final Map<String, String> queryParams) {
	super(msgClass, notice, timeOut, queryParams);
    }
}
