/*
 * Answers REST requests without a network. It sleeps two seconds, then replies to events requests
 * with fifty made-up events and returns null for any other request.
 */
package com.zalnevan.music.android.model.sources.impl;

import com.zalnevan.music.android.common.RestAPIRequest;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.common.ZalneVanRestResponseProvider;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.data.EventsRestResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MockAsyncZalneVanRestModel implements ZalneVanRestResponseProvider {

	@Override
	public RestAPIResponse synchronousGetResponse(RestAPIRequest request) {
		// Stays null when the sleep is interrupted or the request is not an events request.
		EventsRestResponse result = null;
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return result;
		}
		
		if(request instanceof EventsRestRequest)
		{
			int NUM_EVENTS = 50;
			List<SHMusic.Event> restEvents = new ArrayList<SHMusic.Event>();
			Date d = new Date();
			Calendar c = Calendar.getInstance();
			// Each pass first moves the date forward one day, so event 0 falls one day after now
			// and event 49 fifty days after. Ids, titles, performer names and venue names all
			// reuse the index j.
			for (int j = 0; j < NUM_EVENTS; j++) {
				c.setTime(d);
				c.add(Calendar.DATE, 1);
				d = c.getTime();
				SHMusic.Event restEvent = new SHMusic.Event();
				restEvent.id = Integer.toString(j);
				restEvent.name = "title" + j;
				restEvent.performers = new ArrayList<SHMusic.Performer>();
				SHMusic.Performer performer = new SHMusic.Performer();
				performer.id = Integer.toString(j);
				performer.name = "artist" + j;
				restEvent.performers.add(performer);
				SHMusic.EventVenue venue = new SHMusic.EventVenue();
				venue.name = "venue" + j;
				restEvent.venue = venue;
				
				restEvent.eventDateLocal = d;
				restEvent.imageUrl = "http://some.random.com/event/" + j;
				restEvents.add(restEvent);
			}
			result = new EventsRestResponse(this.getClass(), (EventsRestRequest)request,1,null, restEvents, null);
		}
		return result;
	}
}
