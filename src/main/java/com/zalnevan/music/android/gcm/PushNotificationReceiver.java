/*
 * Filters incoming push broadcasts before the parent receiver handles them: the payload's
 * push_hash is compared with the one saved in shared preferences. Only a new hash, with
 * notifications enabled, is saved and passed on.
 */
package com.zalnevan.music.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalnevan.music.android.common.analytics.parse.SHParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationReceiver extends SHParsePushBroadcastReceiver {
    private static final String TAG = PushNotificationReceiver.class.getCanonicalName();
    private static final boolean DBG = false;

    @Override
    public void onReceive(Context context, Intent iIntent) {

        // skip pushes whose hash matches the last one handled
        SharedPreferences sharedPrefs = context.getSharedPreferences("zalnevan_prefs", 0);
        String lastHashPush = sharedPrefs.getString("push_hash", null);
        String currentHashPush = null;
        try {
            iIntent.getAction();
            iIntent.getExtras().getString("com.parse.Channel");
            JSONObject json = new JSONObject(iIntent.getExtras().getString("com.parse.Data"));
            // A payload without a push_hash key also leaves the hash null, so it is dropped the
            // same way.
            if(json.has("push_hash")){
                currentHashPush = json.getString("push_hash");
            }
        } catch (JSONException e) {
            // an unparsable payload leaves the hash unset, so the push is dropped
        }
        if(currentHashPush != null && !currentHashPush.equals(lastHashPush)) {
            // The setting defaults to true when never saved. While it is off, the hash is not
            // stored either.
            if(sharedPrefs.getBoolean("push_notifications", true)) {
                // commit writes synchronously before super.onReceive runs, so a repeat of this
                // push arriving afterwards already sees the new hash.
                sharedPrefs.edit().putString("push_hash", currentHashPush).commit();
                super.onReceive(context, iIntent);
            }
        }
    }
}
