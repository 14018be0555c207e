package com.zalnevan.music.android.model.sources.impl;

import android.app.Application;
import android.content.Intent;

import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.StandIns;
import com.zalnevan.music.android.data.apis.SHMusic;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Delivers a push as Parse's push service does: the broadcast com.parse.push.intent.RECEIVE with the
 * payload in com.parse.Data. Then it runs the service the receiver started, as the system runs an
 * IntentService: created, and its intent handled on a worker thread.
 */
public final class Push {

    private Push() {
    }

    /** The payload of an event push (new_event, one_day, one_week) for the backend stand-in's event 1001. */
    public static String event(String hash, String type) {
        return "{'push_hash':'" + hash + "','type':'" + type + "','alert':'Tomorrow: The Midnight Rivers',"
                + "'eventName':'The Midnight Rivers','eventID':'1001','eventDateLocal':'2030-05-04T20:00:00',"
                + "'venueID':'v101','venue':{'id':'v101','name':'Congress Avenue Theatre','city':'Austin','state':'TX'},"
                + "'performers':[{'id':'a1','name':'The Midnight Rivers'}],"
                + "'imageUrl':'" + StandIns.backendUrl() + "/img/artist-a1.png'}";
    }

    /**
     * The payload of a url push whose link opens the path: artist/<id>, venue/<id>, venue-events/<id>,
     * search/<term> or appstore.
     */
    public static String url(String hash, String path) {
        return "{'push_hash':'" + hash + "','type':'url','alert':'Fresh dates\\r\\nfor Neon Harbor',"
                + "'url':'" + SHMusic.URLNotification.URL_PREFIX + path + "'}";
    }

    /** Sends the push; returns whether it reached NotificationIntentService. */
    public static boolean send(String data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The services the app started before run first, so the next one started is the push's.
        AppRun.runStartedServices();
        // Pushes come at least a millisecond apart; the app keys each stored notification by its time.
        Thread.sleep(2);
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data", data));
        ShadowLooper.idleMainLooper();
        final Intent started = shadowOf(app).getNextStartedService();
        if (started == null) {
            return false;
        }
        final NotificationIntentService service =
                Robolectric.buildIntentService(NotificationIntentService.class, started).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(started));
        worker.start();
        worker.join();
        ShadowLooper.idleMainLooper();
        return true;
    }
}
