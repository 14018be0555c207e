/*
 * Pairs a TicketsRestRequest with the SHMusic.Tickets it returned. The request, notice and error
 * go to the base response.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

public class TicketsRestResponse extends RestAPIResponse<TicketsRestRequest>
{
    /**
     * This field is public and final and is set once in the constructor. It is null when null is
     * passed, and no getter exists, so callers read it directly.
     */
    public final SHMusic.Tickets mTickets;

    public TicketsRestResponse(final Class msgClass, final TicketsRestRequest request,
	    final int notice, final RestAPIError<TicketsRestRequest> error,
	    final SHMusic.Tickets tickets) {
	super(msgClass, request, notice, error);
	mTickets = tickets;
    }
}
