/*
 * A message that pairs the sending class with one EventCompact. The final event field is stored as
 * given, with no null check, and is returned unchanged by getEvent.
 */
package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.common.ZalneVanMessage;
import com.zalnevan.music.android.model.entities.EventCompact;

public class PlayEventRequest extends ZalneVanMessage {
	private final EventCompact mEvent;
	
	public PlayEventRequest(Class sendingContext, EventCompact event) {
		super(sendingContext);
		mEvent = event;
	}
	
	public EventCompact getEvent(){
		return mEvent;
	}
}
