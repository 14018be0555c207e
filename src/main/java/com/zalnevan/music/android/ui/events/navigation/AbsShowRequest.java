/*
 * A generic message base that passes the sending class up to ZalneVanMessage and holds one payload
 * of type T, set once and returned by getData.
 */
package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.common.ZalneVanMessage;

public class AbsShowRequest<T> extends ZalneVanMessage{
    private T mData;

    public AbsShowRequest(Class sendingContext, T data) {
        super(sendingContext);
        mData = data;
    }

    public T getData() {
        return mData;
    }
}
