/*
 * Public-field holder pairing a Track with its added-at timestamp string.
 */
package com.zalnevan.music.android.spotify.models;

public class SavedTrack {
    public String added_at;
    public Track track;
}
