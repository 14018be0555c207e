/*
 * Builds a GET request for one venue's details. newInstance puts the single venue id into the ids
 * parameter and sets fieldList to *. It then calls the full constructor with notice 1 and timeout
 * -1L, which also keeps the id in mVenueID.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class VenueDetailRestRequest extends RestAPIGetRequest
{
    public final String mVenueID;

    public static VenueDetailRestRequest newInstance(final Class msgClass, final String venueID) {
	final Map<String, String> queryParams = new HashMap<>();
	// The id is wrapped in a one-element array so it goes through the same comma-joining helper
	// used for lists of ids.
	queryParams.put("ids",
		TextUtil.toCommaSeparatedArray(new String[] { venueID }));
	queryParams.put("fieldList", "*");

	return new VenueDetailRestRequest(msgClass, 1, -1L,
		queryParams, venueID);
    }

    public VenueDetailRestRequest(final Class msgClass, final int notice, final long timeout,
	    final Map<String, String> queryParams, final String venueID) {
	super(msgClass, notice, timeout, queryParams);
	mVenueID = venueID;
    }
}
