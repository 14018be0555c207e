/*
 * A GET request for venues with no fields of its own; each constructor argument, including the
 * caller's query map, goes to RestAPIGetRequest unchanged.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.Map;

public class VenueRestRequest extends RestAPIGetRequest
{
    public VenueRestRequest(final Class msgClass, final int notice, final long timeout,
	    final Map<String, String> query_params) {
	super(msgClass, notice, timeout, query_params);
    }
}
