/*
 * Takes over Parse push broadcasts and hands them to NotificationIntentService instead of letting
 * Parse show a notification. onPushReceive reads the JSON payload, and getNotificationType pulls
 * out its top-level type field. forwardIntentToService then starts the service with a NOTIFY_EVENT
 * action that carries both values.
 */
package com.zalnevan.music.android.common.analytics.parse;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.parse.ParsePushBroadcastReceiver;
import com.zalnevan.music.android.model.sources.impl.NotificationIntentService;
import com.zalnevan.music.android.module.impl.ApplicationModule;

import java.util.Map;

public class SHParsePushBroadcastReceiver extends ParsePushBroadcastReceiver {

	private static final String TAG = SHParsePushBroadcastReceiver.class.getCanonicalName();
	/**
	 * Each receiver instance builds its own Gson from the application module, used only to read
	 * the payload type.
	 */
	private Gson mGson = ApplicationModule.makeGson();
	
	/**
	 * Always returns true, so onPushReceive never skips a push.
	 */
	private static boolean isEnabled(){
        boolean enabled = true;
		return enabled;
	}

    @Override
    protected void onPushReceive(Context context, Intent intent) {

        if(isEnabled())
		try {
            String data = intent.getStringExtra(KEY_PUSH_DATA);
            String notificationType = getNotificationType(data);
            forwardIntentToService(context, data, notificationType);
        } catch (Throwable t) {
            Log.e(TAG, "notification exception: " + t.getMessage());
        }
    }

    /** Override and return null to do our own notifications */
    @Override
    protected Notification getNotification(Context context, Intent intent) {
		return null;
	}

    /**
     * For example, {"type":"event"} gives event. A JSON array, a null payload or a missing type
     * gives unknown.
     */
    private String getNotificationType(String data) {
        String notificationType = "unknown";
        Object obj = mGson.fromJson(data, Object.class);

        if ( obj instanceof Map<?, ?> ) {
            String type = (String)((Map<?, ?>) obj).get("type");
            if (type != null)
                notificationType = type;
        }
        return notificationType;
    }

    private void forwardIntentToService(Context context, String notificationData, String notificationType) {
        Intent notificationIntent = new Intent(context, NotificationIntentService.class);
        notificationIntent.setAction(NotificationIntentService.NotificationAction.NOTIFY_EVENT.name());

        // Null values become empty strings, so the service always receives both extras.
        notificationIntent.putExtra(NotificationIntentService.NotificationParam.NOTIFICATION_PAYLOAD.name(), notificationData == null ? "" : notificationData);
        notificationIntent.putExtra(NotificationIntentService.NotificationParam.NOTIFICATION_TYPE.name(), notificationType == null ? "" : notificationType);
        context.startService(notificationIntent);
    }

}
