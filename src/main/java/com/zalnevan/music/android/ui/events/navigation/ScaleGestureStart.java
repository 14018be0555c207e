/*
 * A message with no payload: the constructor only forwards the sending class to ZalneVanMessage.
 */
package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.common.ZalneVanMessage;

public class ScaleGestureStart extends ZalneVanMessage {
    public ScaleGestureStart(Class sendingContext) {
        super(sendingContext);
    }
}
