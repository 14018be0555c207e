/*
 * A show request whose payload is a List of TicketCompact. The list reference is stored as passed,
 * not copied, so later changes to the list are visible.
 */
package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.model.entities.TicketCompact;

import java.util.List;

public class TicketSetCardData extends AbsShowRequest<List<TicketCompact>> {

    public TicketSetCardData(Class sendingContext, List<TicketCompact> data) {
        super(sendingContext, data);
    }

}
