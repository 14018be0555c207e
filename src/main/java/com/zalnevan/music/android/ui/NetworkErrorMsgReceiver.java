/*
 * Broadcast receiver subclass whose onReceive takes the context and intent and returns without
 * acting on them.
 */
package com.zalnevan.music.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkErrorMsgReceiver extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
