/*
 * A message that carries only the sending class, handed on to the ZalneVanMessage constructor.
 */
package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.common.ZalneVanMessage;

public class EventFavoritedMessage extends ZalneVanMessage {
    public EventFavoritedMessage(Class sendingContext) {
        super(sendingContext);
    }
}
