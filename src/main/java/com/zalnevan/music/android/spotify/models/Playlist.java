package com.zalnevan.music.android.spotify.models;

/**
 * A playlist as listed for a user; its tracks are read through the owner's id and its own id.
 */
public class Playlist {
    public String id;
    public UserSimple owner;
}
