package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

/**
 * Response to a user profile upload, carrying the upload status.
 */
public class UserProfileUploadResponse extends RestAPIResponse<UserProfileUploadRequest>
{
    /**
     * The status of the response from the server on upload.
     */
    public final SHMusic.UserProfileUploadStatus mStatus;

    /**
     * Simply calls its super and initializes the fields of this instance of
     * {@link UserProfileUploadResponse}.
     */
    public UserProfileUploadResponse(final Class msgClass,
	    final UserProfileUploadRequest request, final int notice,
	    final RestAPIError<UserProfileUploadRequest> error,
	    final SHMusic.UserProfileUploadStatus status) {
	super(msgClass, request, notice, error);
	// mStatus is stored as given with no null check. Because it is final, it stays fixed for the
	// life of the response.
	mStatus = status;
    }
}
