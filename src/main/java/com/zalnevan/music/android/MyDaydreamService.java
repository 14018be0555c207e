/*
 * Runs a screensaver that cycles through pages for cached event notifications, and lets the user
 * open an event by tapping its artist or venue name. Fields are injected from the application's
 * object graph in onCreate, and the service then registers on the message bus. Once the window is
 * attached, createDreams fills the flipper from the notification cache, or adds a single splash
 * page when there are no event notifications. Flipping starts and stops with the dream. Event
 * notifications pushed over the bus while views exist are added as extra pages, and the fade
 * animations are reset each time the page count changes.
 */
package com.zalnevan.music.android;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.dreams.DreamService;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.squareup.picasso.Picasso;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.model.sources.impl.NotificationIntentService;
import com.zalnevan.music.android.module.impl.ApplicationModule;
import com.zalnevan.music.android.ui.activities.AbsActivity;
import com.zalnevan.music.android.ui.activities.EventActivity;

import dagger.ObjectGraph;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class MyDaydreamService extends DreamService {
    private static final String TAG = MyDaydreamService.class.getCanonicalName();
    /**
     * Time between page flips in milliseconds: 1000 * 15 = 15000, or 15 seconds.
     */
    private static final int FLIP_INTERVAL = 1000 * 15;
    /**
     * Package-private so the generated inject adapter can assign these fields directly; they stay
     * null until inject runs in onCreate.
     */
    @Inject IModelObjectCache<ZalneVanNotification.Base, String> mNotificationCache;
    @Inject Picasso mPicasso;
    @Inject IAnalytics mAnalytics;
    @Inject ZalneVanMessageBus mBus;

    /**
     * View and animation state set in onAttachedToWindow and setupFades; null before the window
     * attaches.
     */
    private ViewFlipper mViewFlipper;
    private Animation mFadeIn;
    private Animation mFadeOut;
    private ViewGroup mLayout;
    /**
     * Palette for the random text colours; getRandomColor picks one of these six entries for each
     * label.
     */
    static final int[] colorIDs = {R.color.tango, R.color.dorado, R.color.gallery, R.color.alto,
            R.color.black70pc, R.color.white80pc};

    @Override
    public void onCreate() {
        super.onCreate();
        // Empty list, so inject uses the application graph as it is, without extending it.
        List<Object> modules = new ArrayList<Object>();
        // The application graph sets the @Inject fields before the bus registration below.
        inject(modules.toArray());
        mBus.register(this);
    }

    /**
     * Matches the registration in onCreate; after this, pushed notifications no longer reach
     * onEventMainThread.
     */
    @Override
    public void onDestroy() {
        mBus.unregister(this);
        super.onDestroy();
    }

    private void inject(Object ... modules) {
        ObjectGraph graph = ((ZalneVanApplication)getApplication()).getObjectGraph();
        if (modules.length > 0) {
            graph = graph.plus(modules);
        }
        graph.inject(this);
    }

    /**
     * Runs after onCreate, so the injected cache is ready; the views must be found before
     * createDreams uses them.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A dream that is not interactive ends on touch, so this is needed for the click handlers
        // to run.
        setInteractive(true);
        setFullscreen(true);
        setScreenBright(true);

        // Inflated here, so the layout's onClick handlers resolve on this service rather than on the
        // activity that hosts the dream's window.
        setContentView(LayoutInflater.from(this).inflate(R.layout.daydream, null));
        mLayout = (FrameLayout) findViewById(R.id.dream_layout);
        mViewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);

        createDreams();
    }

    /**
     * Counts only EventNotification entries, since those are the only type that gets a page; a
     * null list counts as 0.
     */
    private int dreamableNotificationCount(List<ZalneVanNotification.Base> notifications) {
        int count = 0;
        if (notifications != null) {
            for (ZalneVanNotification.Base notification : notifications) {
                if (notification instanceof ZalneVanNotification.EventNotification) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Either branch leaves at least one page in the flipper; the event branch clears old pages
     * first, then adds one page per event in cache order.
     */
    private void createDreams() {
        List<ZalneVanNotification.Base> notifications = mNotificationCache.asList();
        if (notifications == null || dreamableNotificationCount(notifications) <= 0) {
            // Nothing to show: fall back to a single splash placeholder
            View layout = LayoutInflater.from(this).inflate(R.layout.daydream_view,
                    mViewFlipper, false);
            mLayout.setBackgroundColor(getResources().getColor(R.color.tango));
            ImageView iv = (ImageView) layout.findViewById(R.id.daydream_image_view);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.splash));
            layout.setTag("placeholder");
            mViewFlipper.addView(layout);
        } else {
            mViewFlipper.removeAllViews();
            mLayout.setBackgroundColor(getResources().getColor(R.color.tango));

            for (ZalneVanNotification.Base notification : notifications) {
                if (notification instanceof ZalneVanNotification.EventNotification) {
                    createEventDream((ZalneVanNotification.EventNotification) notification);
                }
            }
        }
        // Called after the pages are added, because the fades depend on the final child count.
        setupFades();
    }

    /**
     * Fades are used only when there is more than one page: with 1 child both animations are null
     * and the page shows without fading; with 2 or more, each fade lasts 3000 ms within the 15000
     * ms flip interval.
     */
    private void setupFades() {
        mFadeIn = mViewFlipper.getChildCount() > 1 ?
                AnimationUtils.loadAnimation(this, android.R.anim.fade_in) : null;
        if (mFadeIn != null) {
            mFadeIn.setDuration(3000);
        }
        mViewFlipper.setInAnimation(mFadeIn);

        mFadeOut = mViewFlipper.getChildCount() > 1 ?
                AnimationUtils.loadAnimation(this, android.R.anim.fade_out) : null;
        if (mFadeOut != null) {
            mFadeOut.setDuration(3000);
        }
        mViewFlipper.setOutAnimation(mFadeOut);

        mViewFlipper.setFlipInterval(FLIP_INTERVAL);
    }

    /**
     * Builds one page for an event: it shows a placeholder image and the two labels, tags both
     * labels with the event ID for the click handlers, and loads the remote image later if there
     * is one.
     */
    private void createEventDream(final ZalneVanNotification.EventNotification eventNotification) {
        final View layout = LayoutInflater.from(this).inflate(R.layout.daydream_view,
                mViewFlipper, false);

        final ImageView iv = (ImageView) layout.findViewById(R.id.daydream_image_view);
        TextView tvArtist = (TextView) layout.findViewById(R.id.daydream_tv_artist_name);
        TextView tvVenue = (TextView) layout.findViewById(R.id.daydream_tv_venue_name);

        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.placeholderartist));

        tvArtist.setText(eventNotification.mPerformerName != null ?
                eventNotification.mPerformerName : "");
        tvArtist.setTag(eventNotification.mEventID);
        tvArtist.setTextColor(getRandomColor());

        tvVenue.setText(eventNotification.mVenueName != null ?
                eventNotification.mVenueName : "");
        tvVenue.setTag(eventNotification.mEventID);
        tvVenue.setTextColor(getRandomColor());

        mViewFlipper.addView(layout);
        // The child count has just changed, for example from 1 to 2, which turns the fades on.
        setupFades();

        if (eventNotification.mImageURL != null) {
            // Picasso's into must be called on the main thread; posting to the main looper ensures
            // this even when the caller runs elsewhere.
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Picasso.with(MyDaydreamService.this)
                            .load(Uri.parse(eventNotification.mImageURL.toString()))
                            .into(iv);
                }
            });
        }
    }

    /**
     * Math.random is in [0, 1), so with six colours the product is in [0, 6) and intValue
     * truncates it to an index from 0 to 5; for example 0.5 gives 3.0, which is index 3.
     */
    private int getRandomColor() {
        int colorIndex = new Double(Math.random() * colorIDs.length).intValue();
        return getResources().getColor(colorIDs[colorIndex]);
    }

    /**
     * Flipping runs only while the dream is active, starting on the first page.
     */
    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        mViewFlipper.startFlipping();
        mAnalytics.daydreamStarted();
    }

    @Override
    public void onDreamingStopped() {
        super.onDreamingStopped();
        mViewFlipper.stopFlipping();
        mAnalytics.daydreamStarted();
    }

    /**
     * Pages are cleared on detach; a later attach rebuilds them through createDreams.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mViewFlipper.removeAllViews();
    }

    /**
     * Named by the layout's onClick attributes; finish ends the dream.
     */
    public void onDismissClick(View v) {
        mAnalytics.tapElsewhere();
        finish();
    }

    /**
     * The view's tag is the event ID set in createEventDream; the activity is started before the
     * dream is finished.
     */
    public void onClickArtistName(View v) {
        startEventDetailActivity(v.getTag());
        mAnalytics.tapEventName();
        finish();
    }

    public void onClickVenueName(View v) {
        startEventDetailActivity(v.getTag());
        mAnalytics.tapEventVenue();
        finish();
    }

    /**
     * Tags that are not Strings, such as missing ones, start nothing. NEW_TASK is needed because
     * the intent is started from a service rather than an activity.
     */
    private void startEventDetailActivity(Object tag) {
        if (tag instanceof String) {
            String eventID = (String) tag;
            URI itemUri = EventCompact.getItemUri(eventID);
            Intent intent = new Intent(this, EventActivity.class);
            intent.setData(Uri.parse(itemUri.toString()));
            intent.putExtra("transition_animation", true);
            intent.putExtra("from_noti",
                    AbsActivity.NotificationIntentSource.FROM_DAYDREAM.toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Delivered through the bus registration in onCreate; events that arrive before the views
     * exist, or that are not event notifications, are ignored.
     */
    public void onEventMainThread(NotificationIntentService.PushNotificationMessage notificationMessage) {
        if (mViewFlipper != null
                && notificationMessage.mNotification instanceof ZalneVanNotification.EventNotification) {
            createEventDream((ZalneVanNotification.EventNotification) notificationMessage.mNotification);
        }
    }
}
