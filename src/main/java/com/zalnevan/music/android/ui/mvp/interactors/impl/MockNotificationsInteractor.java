/*
 * Extends the notifications interactor by seeding its notification cache with two sample event
 * notifications when it is constructed. The static flag is cleared after the first seeding, so
 * only the first instance adds the samples, and later instances use whatever the cache already
 * holds. Showing, marking and deleting notifications all come from NotificationsInteractor.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;

import java.util.Date;

public class MockNotificationsInteractor extends NotificationsInteractor {

    private static boolean firstTime = true; // ensures the mock data is only added once

    public MockNotificationsInteractor(IModelObjectCache<ZalneVanNotification.Base, String> cache,
                                       IActiveUserProfile profile) {
        super(cache, profile);
        // Runs after super, so the base class already holds the cache that is being filled here.
        provideMockData(cache);
    }

    private synchronized void provideMockData(IModelObjectCache<ZalneVanNotification.Base, String> cache){
        if(firstTime) {
            // each notification gets its own timestamp, used as the cache key
            long time = System.currentTimeMillis();

            // Mockup data
            cache.putObject(Long.toString(time), new ZalneVanNotification.EventNotification.Builder()
                    .setTimeStamp(time)
                    .setKind(ZalneVanNotification.EventNotification.Kind.WEEK_AHEAD)
                    .setNotificationTitle("Test Notification. Just one week away!\r\nOutside Lands Night Show - Alvvays and GRMLN @ California Academy of Sciences")
                    .setVenueName("California Academy of Sciences")
                    .setVenueCity("San Francisco")
                    .setVenueState("CA")
                    .setPerformerName("Alvvays")
                    .setEventDate(new Date())
                    .setEventID("9338835")
                    .setImageUrl("http://i.ebayimg.com/images/g/kFUAAOSwrklU5QIb/s-l1600.jpg")
                    .setHasBeenSeen(false)
                    .build());

            // Moving the second entry 10 seconds later gives it its own key, so it does not
            // overwrite the first; if time starts at 1000, the keys are "1000" and "11000".
            time += 10000;
            cache.putObject(Long.toString(time), new ZalneVanNotification.EventNotification.Builder()
                    .setTimeStamp(time)
                    .setKind(ZalneVanNotification.EventNotification.Kind.WEEK_AHEAD)
                    .setNotificationTitle("Test Notification. Just one week away!\r\n Merle Haggard @ Paramount Theatre Oakland")
                    .setVenueName("Paramount Theatre Oakland")
                    .setVenueCity("Oakland")
                    .setVenueState("CA")
                    .setPerformerName("Merle Haggard")
                    .setEventDate(new Date())
                    .setEventID("935372")
                    .setImageUrl("http://images.mndigital.com/artists/000/022/793/a.jpeg")
                    .setHasBeenSeen(false)
                    .build());

            firstTime = false;
        }
    }

}
