package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

/**
 * Response carrying a downloaded user profile.
 */
public class UserProfileDownloadResponse extends
	RestAPIResponse<UserProfileDownloadRequest>
{
    /**
     * The downloaded user profile.
     */
    public final SHMusic.UserProfile mUserProfile;

    /**
     * Simply calls its super and initializes the fields of this instance of
     * {@link UserProfileDownloadResponse}.
     */
    public UserProfileDownloadResponse(final Class msgClass,
	    final UserProfileDownloadRequest request, final int notice,
	    final RestAPIError<UserProfileDownloadRequest> error, final SHMusic.UserProfile userProfile) {
	super(msgClass, request, notice, error);
	// The profile is stored as given with no null check. Callers must handle a null mUserProfile
	// if null was passed in.
	mUserProfile = userProfile;
    }
}
