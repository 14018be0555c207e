/*
 * A show request whose payload is a single TicketCompact, which getData returns unchanged.
 */
package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.model.entities.TicketCompact;

public class ShowTicketRequest extends AbsShowRequest<TicketCompact> {

	public ShowTicketRequest(Class sendingContext, TicketCompact data) {
		super(sendingContext, data);
	}
}
