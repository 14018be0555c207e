/*
 * Response to a VenueRestRequest that adds the returned SHMusic.Venues object to the base
 * response's request, error and int argument.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

public class VenueRestResponse extends RestAPIResponse<VenueRestRequest>
{
    public final SHMusic.Venues mRestVenues;

    public VenueRestResponse(final Class msgClass, final VenueRestRequest request,
	    final int priority, final RestAPIError<VenueRestRequest> error,
	    final SHMusic.Venues venues) {
	super(msgClass, request, priority, error);
	// Kept as given in a public final field with no getter, so callers read mRestVenues directly
	// and must handle null.
	mRestVenues = venues;
    }
}
