package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.Map;

/**
 * A class containing the necessary fields to carry out a ScanMatch request.
 */
public class ScanMatchRestRequest extends RestAPIGetRequest
{

    /**
     * Creates a new instance of {@link ScanMatchRestRequest}.
     */
    public ScanMatchRestRequest(final Class msgClass, final int notice, final long timeOut,
	    final Map<String, String> queryParams) {
	// This class adds no parameters of its own, so the caller's map is the entire query.
	super(msgClass, notice, timeOut, queryParams);
    }
}
