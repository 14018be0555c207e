package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.Map;

/**
 * A class containing the necessary fields to carry out a ScanMatch event count request.
 */
public class ScanMatchEventCountRestRequest extends RestAPIGetRequest
{

    /**
     * Creates a new instance of {@link ScanMatchEventCountRestRequest}.
     */
    public ScanMatchEventCountRestRequest(final Class msgClass, final int notice,
	    final long timeOut, final Map<String, String> queryParams) {
	// Every query parameter comes from the caller. This class adds none and overrides nothing.
	super(msgClass, notice, timeOut, queryParams);
    }
}
