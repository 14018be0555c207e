/*
 * Shows the details of one event inside an EventFragment and coordinates the window transitions
 * into and out of it. The static launchers put the event's URI and server id on the intent and
 * start it for a result. They use a scene transition when a named view is given on Lollipop or
 * later, and otherwise flag that no animation will run. onCreate postpones the enter transition,
 * installs the shared-element callback and adds the fragment once; the callback and
 * finishAfterTransition read mIsReturning to choose between building the enter and the return
 * transition. Navigation requests are handled by opening other activities, and OK results from
 * nested event screens are passed back to the caller.
 */
package com.zalnevan.music.android.ui.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.SharedElementCallback;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.ui.events.navigation.PoweredByRequest;
import com.zalnevan.music.android.ui.events.navigation.SendFeedbackRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowArtistRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventsRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowMapRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowTicketRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowVenueRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.fragments.EventFragment;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.util.NavigationUtil;
import com.zalnevan.music.android.ui.widget.TransitionListenerAdapter;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Activity showing event details for an event ID.
 */
public class EventActivity extends AbsActivity {

    private static final String TAG = EventActivity.class.getCanonicalName();
    private static final String EXTRA_EPICENTER = "EXTRA_EPICENTER";

    /**
     * Used by both launchers and checked in onActivityResult, so results from event screens opened
     * from this one are recognised.
     */
    public static final int EVENT_DETAIL_REQUEST_CODE = 31;
    public static final String EVENT_ARTIST_TRANSITION_NAME = "artist_transition";

    @Inject
    IModelObjectCache<EventCompact, String> mEventCompactCache;
    @Inject
    IAnalytics mAnalytics;
    /**
     * Looked up from the cache in onCreate by the id extra and cleared in onStop; it is never
     * looked up when no id extra was passed.
     */
    private EventCompact mEventCompact;

    /**
     * False until finishAfterTransition runs; the shared-element callback reads it to tell
     * entering from returning.
     */
    private boolean mIsReturning;

    /**
     * idFromIntent reads back only the URI's last path segment, to load the fragment, while the id
     * extra feeds the cache lookup. Without a Lollipop scene transition, the transition_animation
     * extra tells the fragment that no enter animation is coming, so it does not wait for one.
     */
    public static void start(Activity context, View view, EventCompact event) {
        Intent i = new Intent(context, EventActivity.class);
        i.setData(Uri.parse(event.getItemUri().toString()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.putExtra("id", event.getServerId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null && view.getTransitionName() != null) {
            ActivityCompat.startActivityForResult(context, i, EVENT_DETAIL_REQUEST_CODE,
                    ActivityOptions.makeSceneTransitionAnimation(context, view, view.getTransitionName())
                            .toBundle());
        } else {
            i.putExtra("transition_animation", true);
            ActivityCompat.startActivityForResult(context, i, EVENT_DETAIL_REQUEST_CODE, null);
        }
    }

    /**
     * Builds the same intent and launch as start; this variant is the one used when one event
     * screen opens another.
     */
    public static void startForResult(Activity context, View view, EventCompact event) {
        Intent intent = new Intent(context, EventActivity.class);
        intent.setData(Uri.parse(event.getItemUri().toString()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("id", event.getServerId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null && view.getTransitionName() != null) {
            ActivityCompat.startActivityForResult(context, intent, EVENT_DETAIL_REQUEST_CODE,
                    ActivityOptions.makeSceneTransitionAnimation(context, view, view.getTransitionName())
                            .toBundle());
        } else {
            intent.putExtra("transition_animation", true);
            ActivityCompat.startActivityForResult(context, intent, EVENT_DETAIL_REQUEST_CODE, null);
        }
    }

    /**
     * Uses the same key, id, as the extra the launchers set.
     */
    public static final String EXTRA_FAVORITED_EVENT_ID = "id";
    public static final String EXTRA_IS_FAVORITE = "isFave";

    public static final String EVENT_FAVORITED_ACTION = "eventfave";

    /**
     * Installed as the enter shared-element callback in onCreate on Lollipop and later.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            // On return, if the fragment currently has no shared view, the names and the map are
            // emptied so the framework runs no shared-element animation back to a view that is not
            // there.
            if (mIsReturning) {
                EventFragment fragment = (EventFragment) getSupportFragmentManager()
                        .findFragmentByTag(EventFragment.TAG);
                assert fragment != null;
                View sharedView = fragment.getSharedElement();
                if (sharedView == null) {
                    // No shared element to return to: cancel the shared element
                    // transition by clearing the shared elements.
                    names.clear();
                    sharedElements.clear();
                }
            }
        }

        @Override
        public void onSharedElementStart(List<String> sharedElementNames,
                                         List<View> sharedElements,
                                         List<View> sharedElementSnapshots) {
            // Only on entry: replaces the window enter transition once the shared elements are
            // known.
            if (!mIsReturning && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setEnterTransition(makeEnterTransition(getSharedElement(sharedElements)));
            }
        }

        @Override
        public void onSharedElementEnd(List<String> sharedElementNames,
                                       List<View> sharedElements,
                                       List<View> sharedElementSnapshots) {
            // Only on return: sets the window return transition.
            if (mIsReturning && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setReturnTransition(makeReturnTransition());
            }
        }

        // Returns the first ImageView in the list, or null when the list is empty or holds no
        // ImageView.
        private View getSharedElement(List<View> sharedElements) {
            View shared = null;
            for (View view : sharedElements) {
                if (view instanceof ImageView) {
                    shared = view;
                    break;
                }
            }
            return shared;
        }
    };

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Transition makeEnterTransition(View sharedElement) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(EventFragment.TAG);
        assert fragment != null;
        View rootView = fragment.getView();
        assert rootView != null;

        // Window enter transition
        TransitionSet enterTransition = new TransitionSet();

        // Fade in window
        Transition fade = new Fade();
        // The system bar backgrounds are left out of the fade so they stay drawn while the window
        // content fades in.
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        enterTransition.addTransition(fade);

        // Slide up transition for main content
        Transition cardSlide = new Slide(Gravity.BOTTOM);
        // Only the fragment's content view slides in from the bottom; the fade covers the rest of
        // the window.
        cardSlide.addTarget(rootView.findViewById(R.id.content));
        enterTransition.addTransition(cardSlide);

        // Setting the duration on the set applies it to both child transitions.
        enterTransition.setDuration(getResources().getInteger(R.integer.transition_duration_millis));
        // The fragment is told the transition is over whether it ends or is cancelled, since a
        // cancelled transition does not report an end. The null check covers the fragment having
        // been removed in the meantime.
        enterTransition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                EventFragment fragment = (EventFragment) getSupportFragmentManager()
                        .findFragmentByTag(EventFragment.TAG);
                if (fragment != null) {
                    fragment.setTransitionFinished(true);
                }
            }

            @Override
            public void onTransitionCancel(Transition transition) {
                EventFragment fragment = (EventFragment) getSupportFragmentManager()
                        .findFragmentByTag(EventFragment.TAG);
                if (fragment != null) {
                    fragment.setTransitionFinished(true);
                }
            }
        });
        return enterTransition;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Transition makeReturnTransition() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(EventFragment.TAG);
        assert fragment != null;
        View rootView = fragment.getView();
        assert rootView != null;

        // Window return transition
        TransitionSet returnTransition = new TransitionSet();

        // Fade out the app bar
        TransitionSet slideFade = new TransitionSet();
        // Only the app bar fades; the content card slides down separately.
        slideFade.addTarget(rootView.findViewById(R.id.appbarLayout));
        slideFade.addTransition(new Fade());
        slideFade.setDuration(133);
        returnTransition.addTransition(slideFade);

        // Slide down transition for main content
        Transition cardSlide = new Slide(Gravity.BOTTOM);
        cardSlide.addTarget(rootView.findViewById(R.id.content));
        returnTransition.addTransition(cardSlide);

        returnTransition.setDuration(getResources().getInteger(R.integer.transition_duration_millis));
        return returnTransition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Holds the enter transition until supportStartPostponedEnterTransition is called, so
            // the shared element is not animated before the fragment's views exist.
            supportPostponeEnterTransition();
            setEnterSharedElementCallback(mCallback);
        }

        ButterKnife.inject(this);

        Intent intent = getIntent();
        boolean transitionAnimationFinished = false;
        // Defaults to false when the intent carries no extras; it is true only when a launcher
        // took the non-animated path.
        if(intent != null && intent.getExtras() != null) {
            transitionAnimationFinished = intent.getBooleanExtra("transition_animation", false);
        }
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate. The tag is what the transition code uses to find it.
        if(savedInstanceState == null) {
            FragmentManager fMgr = getSupportFragmentManager();

            FragmentTransaction transaction = fMgr.beginTransaction();
            transaction.add(R.id.container, EventFragment.newInstance(idFromIntent(), transitionAnimationFinished), EventFragment.TAG);
            transaction.commit();
        }

        // mFrom is inherited from AbsActivity; when it is set, the analytics call for opening
        // event detail from a notification is made with it.
        if (mFrom != null) {
            mAnalytics.tapNotificationForEventDetail(mFrom);
        }

        // This lookup uses the id extra, while the fragment gets its id from the data URI.
        String id = getIntent().getStringExtra("id");
        if (id != null) {
            mEventCompact = mEventCompactCache.getCachedObject(id);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    /**
     * Requires intent data to be present. A URI whose path is /a/b yields b, and a URI with no
     * path segments yields null.
     */
    public String idFromIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        return uri.getLastPathSegment();
    }

    @Override
    public void finishAfterTransition() {
        // Set before the super call so the shared-element callbacks invoked during the exit see
        // the return state.
        mIsReturning = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setReturnTransition(makeReturnTransition());
        }
        super.finishAfterTransition();
    }

    /**
     * Handled the same way as the Back key.
     */
    public void onEventMainThread(UpRequest request) {
        onBackPressed();
    }

    public void onEventMainThread(ShowArtistRequest request) {
        ArtistActivity.start(this, request.getData(), request.getView());
    }

    public void onEventMainThread(ShowTicketRequest request) {
        TicketCompact ticket = request.getData();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Does nothing when the ticket or its URI is missing.
        if (ticket != null && ticket.getUri() != null) {
            intent.setData(Uri.parse(ticket.getUri().toString()));
            startActivity(intent);
        }
    }

    public void onEventMainThread(ShowVenueRequest request) {
        VenueActivity.start(this, request.getData(), request.getView());
    }

    public void onEventMainThread(SendFeedbackRequest request) {
        AndroidUtils.sendFeedbackEmail(this, getResources().getString(R.string.letusknow_email));
    }

    public void onEventMainThread(ShowEventRequest request) {
        // Opens the other event with this activity as the caller, so its OK result comes back
        // through onActivityResult.
        startForResult(this, request.getView(), request.getData());
    }

    public void onEventMainThread(ShowMapRequest request) throws UnsupportedEncodingException {
        // Logs the map tap, then hands the coordinates and address to NavigationUtil to open a
        // map.
        mAnalytics.tapEventPgCardVenueMap();
        NavigationUtil.startMap(this, request.getLatitude(), request.getLongitude(), request.getAddress());
    }

    public void onEventMainThread(ShowEventsRequest request) {
        // The same error layout fills three placeholder slots. The title is the request event's
        // title, or null when the request has no event.
        EventsActivity.start(
                this,
                request.getLatitude(),
                request.getLongitude(),
                request.getRadius(),
                request.getLimit(),
                request.getType(),
                request.getEventIds(),
                request.getVenueIds(),
                request.getArtistIds(),
                R.layout.events_placeholder_loading,
                R.layout.events_placeholder_error,
                R.layout.events_placeholder_error,
                R.layout.events_placeholder_error,
                request.getEventType(),
                null,
                request.getEvent() != null ? request.getEvent().getTitle() : null);
    }

    public void onEventMainThread(PoweredByRequest request) {
        // Opens a fixed web page in whatever app handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.echonest.com"));
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAnalytics.viewEventPg();
    }

    @Override
    public void onStop() {
        // Drops the cached event reference each time the activity leaves the screen; only onCreate
        // loads it again.
        mEventCompact = null;
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards an OK result from a nested event screen as this activity's own result, so it
        // reaches whoever opened this one; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == EventActivity.EVENT_DETAIL_REQUEST_CODE) {
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Postponed again so the returning shared element is not animated before the container has
        // laid out.
        supportPostponeEnterTransition();
        final ViewGroup container = (ViewGroup) findViewById(R.id.container);
        container.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the callback runs only for the next frame.
                        container.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Layout is complete at this point.
                        container.requestLayout();
                        supportStartPostponedEnterTransition();
                        // Returning true lets that frame draw.
                        return true;
                    }
                });
    }
}
