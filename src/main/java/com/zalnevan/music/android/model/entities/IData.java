/*
 * Defines the contract shared by data entities: a numeric id, a server id, an item URI and a typed
 * clone. It also defines the string constants used to build the app's content URIs.
 */
package com.zalnevan.music.android.model.entities;

import java.net.URI;

public interface IData extends Cloneable {
    static final String AUTHORITY = "zalnevan";
    static final String URL_PREFIX = IData.AUTHORITY + "://com.zalnevan/";
    static final String EVENTS = "events";
    static final String VENUE_EVENTS = EVENTS + "/venue";
    static final String ARTIST = "artist";
    static final String VENUE = "venue";
    static final String SEARCH = "search";
	long getId();
	String getServerId();
    public URI getItemUri();
    public <T extends IData> T clone();
}
