package com.zalnevan.music.android.model.cache.impl;

import com.zalnevan.music.android.AppRun;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.StandIns;
import com.zalnevan.music.android.data.UserProfileDownloadResponse;
import com.zalnevan.music.android.data.UserProfileUploadRequest;
import com.zalnevan.music.android.data.UserProfileUploadResponse;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileSyncTest {

    /** Counts the profile uploads the app sends and the answers they get. */
    public static class Uploads {
        /**
         * Responses count only when their request was seen here, so answers to uploads sent before
         * registration are ignored.
         */
        final Set<UserProfileUploadRequest> requests = ConcurrentHashMap.newKeySet();
        final AtomicInteger sent = new AtomicInteger();
        final AtomicInteger answered = new AtomicInteger();
        /**
         * volatile because the event may be posted on a thread other than the test thread that
         * polls it.
         */
        volatile SHMusic.UserProfile downloaded;

        public void onEvent(UserProfileUploadRequest request) {
            requests.add(request);
            sent.incrementAndGet();
        }

        public void onEvent(UserProfileUploadResponse response) {
            if (requests.contains(response.request)) {
                answered.incrementAndGet();
            }
        }

        public void onEvent(UserProfileDownloadResponse response) {
            downloaded = response.mUserProfile;
        }
    }

    @Test
    public void favouriteUploadsProfileOnceBackendIsBack() {
        HomeActivity home = AppRun.home(47.6062, -122.3321, "Seattle", "a6");
        IActiveUserProfile profile = AppRun.profile();
        Uploads uploads = new Uploads();
        EventBus.getDefault().register(uploads);
        StandIns.stopBackend();
        try {
            // Favouriting adds one event ID and sends the first upload at once, which fails to
            // connect.
            home.findViewById(R.id.event_favorite).performClick();
            assertEquals(1, profile.getEventIDs().size());
            assertEquals(1, uploads.sent.get());
            awaitAnswers(uploads, 1);
            // Eight seconds on, the first retry fires and fails too. The backend then comes back,
            // and the retry twelve seconds later is the one that succeeds.
            ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
            awaitAnswers(uploads, 2);
            StandIns.startBackend();
            ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
            awaitAnswers(uploads, 3);
            // Stored: the retries 16 s and 48 s on are off.
            ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
            // Three uploads in all: two that failed and one that was stored.
            assertEquals(3, uploads.sent.get());

            // A snapshot of the local profile to compare with what the backend sends back after
            // storing the third upload.
            SHMusic.UserProfile local = new SHMusic.UserProfile();
            local.userid = profile.getUserID();
            local.event_ids = profile.getEventIDs();
            local.artist_ids = profile.getArtistIDs();
            profile.downloadProfileFromServer(local.userid);
            AppRun.idleUntil(() -> uploads.downloaded != null);
            assertEquals(local.userid, uploads.downloaded.userid);
            assertEquals(local.event_ids, uploads.downloaded.event_ids);
            assertEquals(local.artist_ids, uploads.downloaded.artist_ids);
        } finally {
            StandIns.startBackend();
            EventBus.getDefault().unregister(uploads);
        }
    }

    @Test
    public void failedUploadRetriesOnBackoffSchedule() {
        Uploads uploads = new Uploads();
        EventBus.getDefault().register(uploads);
        StandIns.stopBackend();
        try {
            AppRun.profile().uploadProfileToServer();
            // Retries 8 s, 12 s, 16 s, 32 s, 60 s, 1 h after the one before, then every 2 h.
            long[] waits = {8, 12, 16, 32, 60, 3600, 7200, 7200};
            // For i = 5 the wait is 3600 s: after 3599 s there are still 6 uploads, and one second
            // later there is a 7th. The last two rows check the repeating 2 h interval.
            for (int i = 0; i < waits.length; i++) {
                int sent = i + 1;
                awaitAnswers(uploads, sent);
                // One second short of the wait, to show that the retry does not come early.
                ShadowLooper.idleMainLooper(waits[i] - 1, TimeUnit.SECONDS);
                assertEquals(sent, uploads.sent.get());
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                assertEquals(sent + 1, uploads.sent.get());
            }
        } finally {
            StandIns.startBackend();
            EventBus.getDefault().unregister(uploads);
        }
    }

    /** Waits, without moving the app's clock, until the uploads sent so far are answered. */
    private static void awaitAnswers(Uploads uploads, int count) {
        // The deadline is wall-clock time, since the looper clock is not moving. Each pass runs
        // what the background calls have posted, then sleeps so they can finish.
        for (long end = System.currentTimeMillis() + 20000; uploads.answered.get() < count; ) {
            assertTrue("upload answered", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
