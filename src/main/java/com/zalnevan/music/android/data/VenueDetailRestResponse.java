/*
 * Response to a VenueDetailRestRequest. It holds the returned SHMusic.VenueDetail beside the base
 * response's request, error and int argument, which is named priority here.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

public class VenueDetailRestResponse extends RestAPIResponse<VenueDetailRestRequest>
{
    public final SHMusic.VenueDetail mRestVenueDetail;

    public VenueDetailRestResponse(final Class msgClass, final VenueDetailRestRequest request,
	    final int priority, final RestAPIError<VenueDetailRestRequest> error,
	    final SHMusic.VenueDetail restVenueDetail) {
	super(msgClass, request, priority, error);
	// Kept as passed in a public final field with no getter, so null arrives unchanged.
	mRestVenueDetail = restVenueDetail;
    }
}
