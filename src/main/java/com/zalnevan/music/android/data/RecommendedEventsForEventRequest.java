/*
 * Builds a GET request for events recommended alongside a given event. The public factory collects
 * the event's performer names that are not null. It passes them, with the event's server id and
 * the active user's location, to a private factory that fills the query map. The constructors then
 * hand that map to RestAPIGetRequest.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendedEventsForEventRequest extends RestAPIGetRequest
{

    private static RecommendedEventsForEventRequest newInstance(final Class msgClass,
	    final String eventID, final List<String> artistNames,
	    final IActiveUserProfile activeUserprofile) {
	final HashMap<String, String> queryParams = new HashMap<>();

	queryParams.put("fields", "id,name,eventDateLocal,performers,imageUrl");

	// The source event's id is sent as excludeEvents, which names that event as the one to leave
	// out. A null id is stored as a null map value.
	queryParams.put("excludeEvents", eventID);

	// A null list leaves out artistNames. An empty list is still joined and sent, as whatever
	// TextUtil.toCommaSeparatedArray returns for it.
	if (artistNames != null) {
	    queryParams.put("artistNames",
		    TextUtil.toCommaSeparatedArray(artistNames));
	}

	// activeUserprofile must not be null. When there is no active location, all three geo keys are
	// left out, so the query has no latitude, longitude or radius.
	final ModelUserProfile.ModelLocation modelLocation = activeUserprofile.getActiveLocation();

	if (modelLocation != null) {
	    queryParams.put("latitude",
		    String.valueOf(modelLocation.mLatitude));
	    queryParams.put("longitude",
		    String.valueOf(modelLocation.mLongitude));
	    queryParams.put("radius",
		    String.valueOf(modelLocation.mRadius));
	}

	return new RecommendedEventsForEventRequest(msgClass, queryParams);
    }

    public static RecommendedEventsForEventRequest newInstance(final Class msgClass,
	    final Event event, final IActiveUserProfile activeUserProfile) {
	// event.getArtists() must not be null, or the loop throws. Artists without a name are skipped,
	// so artists named A, null and B give the list [A, B].
	final List<ArtistCompact> artistCompacts = event.getArtists();
	final List<String> names = new ArrayList<>();

	for (final ArtistCompact artistCompact : artistCompacts) {
	    if (artistCompact.getName() != null) {
		names.add(artistCompact.getName());
	    }
	}

	return newInstance(msgClass, event.getServerId(), names, activeUserProfile);
    }

    public RecommendedEventsForEventRequest(final Class msgClass,
	    final Map<String, String> queryParams) {
	// A shorthand constructor that fixes notice at 1 and timeout at -1L.
	this(msgClass, 1, -1L, queryParams);
    }

    public RecommendedEventsForEventRequest(final Class msgClass, final int notice,
	    final long timeOut, final Map<String, String> queryParams) {
	super(msgClass, notice, timeOut, queryParams);
    }

}
