/*
 * Abstract request that carries a post body. The body's cache key goes to RestAPIRequest along
 * with context, priority and timeout, so the body must be non-null. Subclasses supply
 * getMsgClassName.
 */
package com.zalnevan.music.android.common;

public abstract class RestAPIPostRequest<PostBody extends ICacheable> extends RestAPIRequest {
	private final PostBody mPostBody;

	public final PostBody getPostBody() {
		return mPostBody;
	}

	public RestAPIPostRequest(Class sendingContext, int requstPriority, long timeOutMs, PostBody httpPostBody) {
		super(sendingContext, requstPriority, timeOutMs, httpPostBody.getCacheKey());
		mPostBody = httpPostBody;
	}

	protected abstract String getMsgClassName();
}
