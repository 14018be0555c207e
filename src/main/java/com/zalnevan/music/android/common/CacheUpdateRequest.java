/*
 * A RestAPIRequest that either stands alone or wraps another request, copying its sending context
 * and priority; mWrappedRequest is null in the standalone form.
 */
package com.zalnevan.music.android.common;

public class CacheUpdateRequest extends RestAPIRequest {
	public final RestAPIRequest mWrappedRequest;
	
	public CacheUpdateRequest(Class sendingContext, int priority) {
		super(sendingContext, priority);
		mWrappedRequest = null;
	}

	public CacheUpdateRequest(RestAPIRequest requestMessage) {
		super(requestMessage.sendingContext, requestMessage.priority);
		mWrappedRequest = requestMessage;
	}
};
