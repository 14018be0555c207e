package com.zalnevan.music.android.spotify.models;

import java.util.Map;

/**
 * Adds external ids, popularity and album to the TrackSimple fields; popularity is boxed, so it
 * may be null.
 */
public class Track extends TrackSimple {


    /**
     * Known external IDs for the track.
     */
    public Map<String, String> external_ids;

    /**
     * The popularity of the track.
     */
    public Integer popularity;

    /**
     * The album from which the track comes.
     */
    public AlbumSimple album;

}
