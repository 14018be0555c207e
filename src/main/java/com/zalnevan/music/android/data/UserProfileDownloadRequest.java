package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.Map;

/**
 * Request to download a user profile.
 */
public class UserProfileDownloadRequest extends RestAPIGetRequest
{
    /**
     * Key for the user ID.
     */
    public static final String KEY_USER_ID = "userID";

    /**
     * Does nothing but call its super.
     */
    public UserProfileDownloadRequest(final Class msgClass, final int notice, final long timeOut,
	    final Map<String, String> queryParams) {
	// KEY_USER_ID is not added here, so any user ID must already be present in queryParams.
	super(msgClass, notice, timeOut, queryParams);
    }
}
