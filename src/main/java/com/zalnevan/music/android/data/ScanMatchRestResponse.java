/*
 * Response to a ScanMatchRestRequest that adds a list of matched SHMusic performers to the base
 * response. The list is reachable both through the public field and through the getter.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

import java.util.List;

public class ScanMatchRestResponse extends RestAPIResponse<ScanMatchRestRequest>
{
    /**
     * The artists that were matched.
     */
    public final List<SHMusic.Performer> mArtists;

    /**
     * Returns the same list object held in the public field mArtists, not a copy.
     */
    public List<SHMusic.Performer> getArtists() {
	return mArtists;
    }

    /**
     * Creates a new instance of {@link ScanMatchRestResponse}.
     */
    public ScanMatchRestResponse(final Class msgClass, final ScanMatchRestRequest request,
	    final int notice, final RestAPIError<ScanMatchRestRequest> error,
	    final List<SHMusic.Performer> artists) {
	super(msgClass, request, notice, error);
	// Stored as given with no null check, so both the field and getArtists can be null.
	mArtists = artists;
    }
}
