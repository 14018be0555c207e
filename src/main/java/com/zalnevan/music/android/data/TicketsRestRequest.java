/*
 * A GET request for tickets that sends an empty query map and keeps the event id in its own public
 * field.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.HashMap;

public class TicketsRestRequest extends RestAPIGetRequest
{

    public final String mEventID;

    public TicketsRestRequest(final Class msgClass, final String eventID) {
	// Fixes notice at 1 and timeout at -1L.
	this(msgClass, 1, -1L, eventID);
    }

    public TicketsRestRequest(final Class msgClass, final int notice, final long timeOut,
	    final String eventID) {
	// A new empty HashMap is built on each call, so the event id travels only in mEventID and not
	// in the query parameters.
	super(msgClass, notice, timeOut, new HashMap<String, String>());
	mEventID = eventID;
    }
}
