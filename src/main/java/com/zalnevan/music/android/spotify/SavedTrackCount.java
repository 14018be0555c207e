/*
 * Holds one artist's saved-track count with a source label; the scan service increments count
 * directly and later stores a matched ID in the artist slot.
 */
package com.zalnevan.music.android.spotify;

public class SavedTrackCount {
    String artist;
    int count;
    String source;
    public SavedTrackCount(String name, int count, String source) {
        artist = name;
        this.count = count;
        this.source = source;
    }

    public String getArtist() {
        return artist;
    }

    public int getCount() {
        return count;
    }

    public String getSource() {
        return source;
    }
}
