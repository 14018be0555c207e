package com.zalnevan.music.android.spotify.models;

/**
 * An artist as it appears inside a track.
 */
public class ArtistSimple {
    public String name;
}
