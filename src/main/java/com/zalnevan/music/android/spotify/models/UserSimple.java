package com.zalnevan.music.android.spotify.models;

/**
 * A user as it appears inside other objects, such as a playlist's owner.
 */
public class UserSimple {
    public String id;
}
