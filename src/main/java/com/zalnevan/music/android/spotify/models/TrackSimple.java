package com.zalnevan.music.android.spotify.models;

import java.util.List;

/**
 * A track with its artists in listed order.
 */
public class TrackSimple {
    public List<ArtistSimple> artists;
}
