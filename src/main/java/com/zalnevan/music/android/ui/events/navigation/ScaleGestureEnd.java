/*
 * A message with no payload: the constructor only forwards the sending class to ZalneVanMessage.
 */
package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.common.ZalneVanMessage;

public class ScaleGestureEnd extends ZalneVanMessage {
    public ScaleGestureEnd(Class sendingContext) {
        super(sendingContext);
    }
}
