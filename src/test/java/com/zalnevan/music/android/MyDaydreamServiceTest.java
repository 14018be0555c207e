/*
 * Tests the daydream from stored notifications to a tap: each test first stores pushes (or none),
 * then startDream brings the dream up as the system would, and the test checks the pages of the
 * dream's ViewFlipper. A tap on the dream ends it, which shows as the recorded dream activity
 * finishing.
 */
package com.zalnevan.music.android;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IRemoteCallback;
import android.service.dreams.DreamActivity;
import android.service.dreams.DreamService;
import android.service.dreams.IDreamManager;
import android.service.dreams.IDreamService;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zalnevan.music.android.model.sources.impl.Push;
import com.zalnevan.music.android.ui.activities.EventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDaydreamServiceTest {

    /** The dream activities the stand-in dream manager was asked to start. */
    private final List<Intent> mDreamActivities = new ArrayList<>();
    /**
     * Set only by startDream, so each test must start the dream before checking that a tap
     * finished it.
     */
    private DreamActivity mDreamActivity;

    /**
     * Starts the dream as the system does: binds the service, attaches it, and starts the dream
     * activity it asks the dream manager (a stand-in here) for, whose window shows the dream.
     */
    private MyDaydreamService startDream() throws Exception {
        // Registered under the "dreams" name, so the dream's manager lookup reaches this proxy; it
        // records each startDreamActivity intent and answers every call with null.
        ShadowServiceManager.addBinderService("dreams", IDreamManager.class, (IDreamManager) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IDreamManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startDreamActivity")) {
                        mDreamActivities.add((Intent) args[0]);
                    }
                    return null;
                }));
        MyDaydreamService dream = Robolectric.buildService(MyDaydreamService.class).create().get();
        // The system makes the service its context's outer context (views it inflates belong to it).
        ReflectionHelpers.callInstanceMethod(dream.getBaseContext(), "setOuterContext",
                ReflectionHelpers.ClassParameter.from(Context.class, dream));
        IDreamService binder = (IDreamService) dream.onBind(new Intent(DreamService.SERVICE_INTERFACE));
        // Attaching is what leads the dream to ask the manager for its activity; the callback
        // proxy ignores every call made to it.
        binder.attach(new Binder(), false, false, (IRemoteCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IRemoteCallback.class}, (proxy, method, args) -> null));
        // The recorded intent is read only after the main looper has run its pending work; get(0)
        // then expects at least one.
        ShadowLooper.idleMainLooper();
        // The activity is fully set up so that its window can show the dream.
        mDreamActivity = Robolectric.buildActivity(DreamActivity.class, mDreamActivities.get(0)).setup().get();
        return dream;
    }

    @Test
    public void pagesThroughStoredEventNotificationsAndOpensTheTappedEvent() throws Exception {
        // Three pushes give two pages below: two are events and one is a venue URL.
        assertTrue(Push.send(Push.event("h1", "new_event")));
        assertTrue(Push.send(Push.url("h2", "venue/v101")));
        assertTrue(Push.send(Push.event("h3", "one_week")));

        MyDaydreamService dream = startDream();
        ViewFlipper flipper = (ViewFlipper) dream.findViewById(R.id.view_flipper);
        assertEquals(2, flipper.getChildCount());
        assertTrue(flipper.isFlipping());
        TextView venue = (TextView) flipper.getChildAt(0).findViewById(R.id.daydream_tv_venue_name);
        assertEquals("Congress Avenue Theatre", venue.getText().toString());

        // The tap should open EventActivity for event 1001, marked FROM_DAYDREAM, and end the
        // dream.
        assertTrue(venue.performClick());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("zalnevan://com.zalnevan/event/1001", opened.getDataString());
        assertEquals("FROM_DAYDREAM", opened.getStringExtra("from_noti"));
        assertTrue(mDreamActivity.isFinishing());
    }

    @Test
    public void showsAPlaceholderWithNoNotificationsAndEndsOnATap() throws Exception {
        MyDaydreamService dream = startDream();
        ViewFlipper flipper = (ViewFlipper) dream.findViewById(R.id.view_flipper);
        // With nothing stored, the flipper holds one page tagged placeholder.
        assertEquals(1, flipper.getChildCount());
        assertEquals("placeholder", flipper.getChildAt(0).getTag());

        // A tap on the whole dream layout ends the dream too.
        assertTrue(dream.findViewById(R.id.dream_layout).performClick());
        assertTrue(mDreamActivity.isFinishing());
    }
}
