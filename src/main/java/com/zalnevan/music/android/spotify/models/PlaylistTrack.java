/*
 * Public-field holder tying a Track to when and by whom it was added.
 */
package com.zalnevan.music.android.spotify.models;

public class PlaylistTrack {
    public String added_at;
    public UserSimple added_by;
    public Track track;
}
