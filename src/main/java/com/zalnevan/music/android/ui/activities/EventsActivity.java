/*
 * Hosts one EventsFragment and the tickets card, driven by requests delivered to its
 * onEventMainThread methods. An open request slides the card up over a fading-in shadow. Closing,
 * whether by back, by a shadow tap or by request, slides the card down and clears the fragment's
 * ticket data. Other requests start EventActivity, share an event, open a ticket's URI or a fixed
 * page, or make the fragment reload. The fragment's arguments come from one Bundle extra built by
 * EventsFragment.createArgs, or from the intent's data URI when that extra is absent.
 */
package com.zalnevan.music.android.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.ui.events.navigation.CloseTicketModalRequest;
import com.zalnevan.music.android.ui.events.navigation.OpenTicketModalRequest;
import com.zalnevan.music.android.ui.events.navigation.PoweredByRequest;
import com.zalnevan.music.android.ui.events.navigation.ReloadFeedsRequest;
import com.zalnevan.music.android.ui.events.navigation.ShareEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowTicketRequest;
import com.zalnevan.music.android.ui.fragments.EventsFragment;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.util.HourFormat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

/**
 * Shows one event list in an EventsFragment, with the tickets card that slides up from the bottom
 * as on the home screen. The list is described by the EventsFragment arguments passed to start, or
 * by the data URI zalnevan://com.zalnevan/events/venue/&lt;id&gt; of a URL notification.
 */
public class EventsActivity extends AbsActivity {

    /**
     * Key of the Bundle built by EventsFragment.createArgs. Its absence is how onCreate tells a
     * start call apart from a data-URI launch.
     */
    private static final String EXTRA_EVENTS_ARGS = "events_args";

    /**
     * Used in onCreate to record a tap on a deep-link notification.
     */
    @Inject
    IAnalytics mAnalytics;

    private CardView mTicketsModal;
    private View mShadow;
    /**
     * A translationY that puts the tickets card off screen; onCreate sets it before the card is
     * first positioned.
     */
    private int mTicketsModalHeigth = 600;
    /**
     * True from an open request until closeTicketModal runs. onBackPressed uses it to close the
     * card before leaving the activity.
     */
    private boolean mTicketsModalOpen;

    /**
     * The arguments are those of EventsFragment.createArgs, in the same order.
     */
    public static void start(Activity context, Double latitude, Double longitude, Float radius, Integer limit,
            String type, String[] eventIds, String[] venueIds, String[] artistIds, int loadingLayout,
            int noEventsForArtistsLayout, int noArtistsLayout, int errorLayout, int eventType,
            String venueName, String artistName) {
        // The caller is an Activity, so the new screen joins the caller's task without needing
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, EventsActivity.class);
        intent.putExtra(EXTRA_EVENTS_ARGS, EventsFragment.createArgs(latitude, longitude, radius, limit, type,
                eventIds, venueIds, artistIds, loadingLayout, noEventsForArtistsLayout, noArtistsLayout,
                errorLayout, eventType, venueName, artistName));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);

        mTicketsModal = (CardView) findViewById(R.id.card_tickets_modal);
        mShadow = findViewById(R.id.shadow);
        // A tap on the shadow goes through onBackPressed, which closes an open card.
        mShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Starts the card hidden below the screen.
        mTicketsModalHeigth = AndroidUtils.px(this, 400);
        // The same offset is the target of every close, so the card only ever moves between 0
        // (shown) and this value (hidden).
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(mTicketsModal, "translationY", mTicketsModalHeigth);
        slideDown.setDuration(0);
        slideDown.start();

        // Only on a fresh start. After recreation the fragment manager restores the EventsFragment
        // under its tag, and adding it again would give two fragments.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getBundleExtra(EXTRA_EVENTS_ARGS);
            // No extra means the activity was opened through its data URI.
            if (args == null) {
                args = argsFromData();
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, EventsFragment.newInstance(args), EventsFragment.TAG)
                    .commit();
        }

        if (mFrom != null) {
            mAnalytics.tapNotificationForZalneVanDeepLink(mFrom);
        }
    }

    /**
     * A URL notification names only the venue, as the last path segment of the data URI. Its
     * events are listed as a venue's "see all" list is.
     */
    private Bundle argsFromData() {
        // Relies on a data URI being present whenever the extra is absent. For a path ending in
        // venue/42, the venue id is 42.
        String venueId = getIntent().getData().getLastPathSegment();
        // Only the venueIds slot is filled. The loading layout is the normal placeholder, the
        // no-events, no-artists and error slots all show the error placeholder, and eventType is
        // -1.
        return EventsFragment.createArgs(null, null, null, null, null, null, new String[]{venueId}, null,
                R.layout.events_placeholder_loading, R.layout.events_placeholder_error,
                R.layout.events_placeholder_error, R.layout.events_placeholder_error, -1, null, null);
    }

    public CardView getTicketsModal() {
        return mTicketsModal;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open card and stays on this screen; only a later back leaves.
        if (mTicketsModalOpen) {
            closeTicketModal();
        } else {
            super.onBackPressed();
        }
    }

    public void onEventMainThread(OpenTicketModalRequest r) {
        // The flag is set before animating, so a back press during the slide already closes the
        // card.
        mTicketsModalOpen = true;
        // The shadow starts visible but transparent so that it fades in together with the card.
        // 166 ms is the shared duration of open and close.
        mShadow.setAlpha(0.0f);
        mShadow.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(mTicketsModal, "translationY", 0),
                ObjectAnimator.ofFloat(mShadow, "alpha", 1.0f));
        set.setDuration(166);
        set.start();
    }

    public void onEventMainThread(CloseTicketModalRequest r) {
        closeTicketModal();
    }

    /**
     * Also clears the ticket data of the hosted EventsFragment. The card slides down while the
     * shadow fades out, then the shadow is hidden.
     */
    private void closeTicketModal() {
        mTicketsModalOpen = false;
        // The fragment is looked up by tag and its data is cleared only when it is found.
        EventsFragment fragment = (EventsFragment) getSupportFragmentManager().findFragmentByTag(EventsFragment.TAG);
        if (fragment != null) {
            fragment.clearTicketModalData();
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(mTicketsModal, "translationY", mTicketsModalHeigth),
                ObjectAnimator.ofFloat(mShadow, "alpha", 0.0f));
        set.setDuration(166);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Alpha is reset to 1 once the shadow is hidden. The next open sets it to 0 again
                // before showing it.
                mShadow.setVisibility(View.GONE);
                mShadow.setAlpha(1.0f);
            }
        });
        set.start();
    }

    public void onEventMainThread(ShowEventRequest r) {
        // Passes the tapped view and the event data, and starts EventActivity for a result.
        EventActivity.startForResult(this, r.getView(), r.getData());
    }

    public void onEventMainThread(ShareEventRequest r) {
        EventCompact e = r.getEvent();

        // The patterns come from string resources. The time pattern is the AM/PM one only when
        // HourFormat.getDefault is American.
        DateFormat dateFormat = new SimpleDateFormat(getResources().getString(R.string.format_date));
        DateFormat timeFormat;
        if (HourFormat.getDefault() == HourFormat.American) {
            timeFormat = new SimpleDateFormat(getResources().getString(R.string.format_time_ampm));
        } else {
            timeFormat = new SimpleDateFormat(getResources().getString(R.string.format_time));
        }

        // The date text and the time text are both formatted from the same getDate value.
        AndroidUtils.sendShareIntent(this, e.getServerId(), e.getTitle(), e.getVenueName(),
                dateFormat.format(e.getDate()), timeFormat.format(e.getDate()));
    }

    public void onEventMainThread(ShowTicketRequest r) {
        TicketCompact ticket = r.getData();
        // A ticket with no URI opens nothing.
        if (ticket != null && ticket.getUri() != null) {
            // getUri is turned into an android.net.Uri through its string form before ACTION_VIEW
            // is sent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ticket.getUri().toString())));
        }
    }

    public void onEventMainThread(PoweredByRequest r) {
        // Opens a fixed web page in whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.echonest.com")));
    }

    public void onEventMainThread(ReloadFeedsRequest r) {
        EventsFragment fragment = (EventsFragment) getSupportFragmentManager().findFragmentByTag(EventsFragment.TAG);
        if (fragment != null) {
            // Makes the hosted fragment load its events again. Nothing happens when no fragment is
            // found under the tag.
            fragment.requestEvents();
        }
    }
}
