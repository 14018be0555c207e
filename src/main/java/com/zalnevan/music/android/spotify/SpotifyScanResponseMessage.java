/*
 * Event posted when an account scan ends, carrying the collected artist names and, after a
 * successful match, per-artist counts whose artist slot holds the matched ID.
 */
package com.zalnevan.music.android.spotify;

import com.zalnevan.music.android.common.ZalneVanMessage;

import java.util.List;
import java.util.Set;

public class SpotifyScanResponseMessage extends ZalneVanMessage {
    public final Set<String> mArtists;
    private List<SavedTrackCount> mSavedTrackCounts;
    
    public SpotifyScanResponseMessage(Class context, Set<String> artists, List<SavedTrackCount> savedTrackCountList) {
        super(context);
        this.mArtists = artists;
        mSavedTrackCounts = savedTrackCountList;
    }

    /**
     * Leaves the count list null, so getSavedTrackCounts returns null for messages built this way.
     */
    public SpotifyScanResponseMessage(Class context, Set<String> artists) {
        super(context);
        this.mArtists = artists;
    }

    public Set<String> getArtists() {
        return mArtists;
    }
    
    public List<SavedTrackCount> getSavedTrackCounts() {
        return mSavedTrackCounts;
    }
}
