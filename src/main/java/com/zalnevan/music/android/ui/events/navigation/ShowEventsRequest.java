package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.common.ZalneVanMessage;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.EventCompact;

import java.util.List;

public class ShowEventsRequest extends ZalneVanMessage {
	private Double mLatitude;
	private Double mLongitude;
	private Float mRadius;
	private Integer mLimit;
	private String mType;
	private String mEventIds[];
	private String mVenueIds[];
	private String mArtistIds[];
	
	private int mEventType;
	
	/**
	 * The event belongs to this request and is set only by the four-argument newInstance call.
	 */
	private Event mEvent;
	
	public static ShowEventsRequest newInstance(Class sendingContext, List<EventCompact> events, int event_type, Event event) {
	    // The event is set on the request built by the three-argument overload.
	    ShowEventsRequest request = newInstance(sendingContext, events, event_type);
	    request.mEvent = event;
	    return request;
	}
	
	public static ShowEventsRequest newInstance(Class sendingContext, List<EventCompact> events, int event_type) {
	    // The result holds one server id per event, in list order. For example, two events give a
	    // two-element array. An empty list gives an empty array, and a null list throws here.
	    String ids[] = new String[events.size()];
	    for (int i = 0; i < ids.length; i++) {
	        ids[i] = events.get(i).getServerId();
	    }
	    
	    // Only the event ids and the event type are set. Location, radius, limit, type, venue ids
	    // and artist ids all stay null.
	    return new ShowEventsRequest(sendingContext, null, null, null, null, null, ids, null, null, event_type);
	}

	/**
	 * All boxed values and arrays are stored as given, with nulls included.
	 */
	public ShowEventsRequest(Class sendingContext, Double latitude, Double longitude, Float radius,
			Integer limit, String type, String[] eventIds, String[] venueIds,
			String[] artistIds, int event_type) {
		super(sendingContext);
		mLatitude = latitude;
		mLongitude = longitude;
		mRadius = radius;
		mLimit = limit;
		mType = type;
		mEventIds = eventIds;
		mVenueIds = venueIds;
		mArtistIds = artistIds;
		
		mEventType = event_type;
	}

	/**
	 * @return the latitude
	 */
	public Double getLatitude() {
		return mLatitude;
	}

	/**
	 * @return the longitude
	 */
	public Double getLongitude() {
		return mLongitude;
	}

	/**
	 * @return the radius
	 */
	public Float getRadius() {
		return mRadius;
	}

	/**
	 * @return the limit
	 */
	public Integer getLimit() {
		return mLimit;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return mType;
	}

	/**
	 * @return the eventIds
	 */
	public String[] getEventIds() {
		// Returns the stored array itself, not a copy, so changes made by callers are seen by
		// every reader.
		return mEventIds;
	}

	/**
	 * @return the venueIds
	 */
	public String[] getVenueIds() {
		return mVenueIds;
	}

	/**
	 * @return the artistIds
	 */
	public String[] getArtistIds() {
		return mArtistIds;
	}
	
	/**
	 * @return the event type
	 */
	public int getEventType() {
	    return mEventType;
	}
	
	/**
	 * @return the event
	 */
	public Event getEvent() {
	    return mEvent;
	}
}
