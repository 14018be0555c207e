/*
 * A message typed for TicketCompact that carries no payload, because the constructor always passes
 * null, so getData returns null.
 */
package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.model.entities.TicketCompact;

public class CloseTicketModalRequest extends AbsShowRequest<TicketCompact>{

    public CloseTicketModalRequest(Class sendingContext) {
        super(sendingContext, null);
    }

}
