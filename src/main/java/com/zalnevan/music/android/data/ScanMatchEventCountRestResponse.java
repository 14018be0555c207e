/*
 * Wraps the answer to a ScanMatchEventCountRestRequest by adding a single event count to the base
 * response's request, error and int argument.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;

public class ScanMatchEventCountRestResponse extends
	RestAPIResponse<ScanMatchEventCountRestRequest>
{
    /**
     * The number of matched events.
     */
    public final Long mEventCount;

    /**
     * Creates a new instance of {@link ScanMatchEventCountRestResponse}.
     */
    public ScanMatchEventCountRestResponse(final Class msgClass,
	    final ScanMatchEventCountRestRequest request, final int priority,
	    final RestAPIError<ScanMatchEventCountRestRequest> error, final Long eventCount) {
	// The int named priority here fills the same superclass slot that the other responses call
	// notice.
	super(msgClass, request, priority, error);
	// The count is a boxed Long, so it can be null as well as zero; unboxing it without a check
	// would throw.
	mEventCount = eventCount;
    }
}
