package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

import java.util.List;

/**
 * An instance of {@link SavedTrackScanMatchRestResponse} represents the response to a
 * {@link SavedTrackScanMatchRestRequest}.
 */
public class SavedTrackScanMatchRestResponse extends
	RestAPIResponse<SavedTrackScanMatchRestRequest>
{

    /**
     * The artists that were matched for the saved track.
     */
    public final List<SHMusic.Performer> mArtists;

    /** Simple getter methods to provide the list of performers (artists and bands). */
    public List<SHMusic.Performer> getArtists() {
	// Returns the public field itself, not a copy, so changes made through either are shared.
	return mArtists;
    }

    /**
     * Creates a new instance of {@link SavedTrackScanMatchRestResponse}.
     */
    public SavedTrackScanMatchRestResponse(final Class msgClass,
	    final SavedTrackScanMatchRestRequest request, final int notice,
	    final RestAPIError<SavedTrackScanMatchRestRequest> error,
	    final List<SHMusic.Performer> performers) {
	super(msgClass, request, notice, error);

	// performers is kept by reference. The field is final, so it cannot be reassigned after
	// construction.
	mArtists = performers;
    }
}
