package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIPostRequest;
import com.zalnevan.music.android.data.apis.SHMusic;

/**
 * Request to upload a user profile.
 */
public class UserProfileUploadRequest extends
	RestAPIPostRequest<SHMusic.OutboundUserProfile>
{
    /**
     * Key for the user ID.
     */
    public static final String KEY_USER_ID = "userID";

    /**
     * Computed once when the class loads, so getMsgClassName returns the same simple name on every
     * call.
     */
    private static final String ClASSNAME = UserProfileUploadRequest.class.getSimpleName();

    /**
     * Does nothing but call its super.
     */
    public UserProfileUploadRequest(final Class msgClass, final int notice, final long timeOut,
	    final SHMusic.OutboundUserProfile payload) {
	super(msgClass, notice, timeOut, payload);
    }

    /**
     * Reports this subclass's simple name instead of the superclass's value.
     */
    @Override
    protected String getMsgClassName() {
	return ClASSNAME;
    }
}
