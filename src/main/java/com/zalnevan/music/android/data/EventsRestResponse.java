/*
 * Carries the result of an EventsRestRequest. The base response takes the message class, request,
 * notice and error, while this class keeps two event lists, full SHMusic events and EventCompact
 * entries, and returns each through its own getter.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.entities.EventCompact;

import java.util.List;

public class EventsRestResponse extends RestAPIResponse<EventsRestRequest>
{
    private List<SHMusic.Event> mRestEvents;
    private List<EventCompact> mRestEventsCompact;

    /**
     * Both lists are stored exactly as given, without copying or null checks, so either getter may
     * return null.
     */
    public EventsRestResponse(final Class msgClass, final EventsRestRequest request,
	    final int notice, final RestAPIError<EventsRestRequest> error,
	    final List<SHMusic.Event> restEventss, final List<EventCompact> restEventssCompact) {
	super(msgClass, request, notice, error);
	mRestEvents = restEventss;
	mRestEventsCompact = restEventssCompact;
    }

    public List<SHMusic.Event> getRestEvents() {
	return mRestEvents;
    }

	public List<EventCompact> getRestEventsCompact() {
		return mRestEventsCompact;
	}
}
