/*
 * Holds the outcome of a RecommendedEventsForEventRequest. The base response keeps the request,
 * notice and error, and this class adds the returned list of SHMusic events.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

import java.util.List;

public class RecommendedEventsForEventResponse extends
	RestAPIResponse<RecommendedEventsForEventRequest>
{
    private List<SHMusic.Event> mRestEvents;

    public List<SHMusic.Event> getRestEvents() {
	return mRestEvents;
    }

    public RecommendedEventsForEventResponse(final Class msgClass,
	    final RecommendedEventsForEventRequest request, final int notice,
	    final RestAPIError<RecommendedEventsForEventRequest> error,
	    final List<SHMusic.Event> restEvents) {
	super(msgClass, request, notice, error);
	// The list is stored as passed, so a null argument leaves getRestEvents returning null.
	mRestEvents = restEvents;
    }
}
