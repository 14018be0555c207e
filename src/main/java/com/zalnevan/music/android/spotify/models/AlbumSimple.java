package com.zalnevan.music.android.spotify.models;

/**
 * The album of a track. No field of it is read, so none is declared.
 */
public class AlbumSimple {
}
