/*
 * Shows one artist's details by hosting an ArtistFragment, added under ArtistFragment.TAG in
 * R.id.container. The static start methods put the artist id into the intent data URI and an
 * optional name extra; on API 21+ with a named shared element they launch a scene transition,
 * otherwise they set the two AbsActivity flags that onCreate passes to the fragment. The
 * SharedElementCallback builds the enter and return transitions, switching on mIsReturning, which
 * finishAfterTransition sets. The onEventMainThread handlers turn message-bus requests into
 * navigation while AbsActivity keeps the activity registered between onStart and onStop.
 */
package com.zalnevan.music.android.ui.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.ui.events.navigation.PoweredByRequest;
import com.zalnevan.music.android.ui.events.navigation.SendFeedbackRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventsRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowWebPageRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.fragments.ArtistFragment;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.widget.CircularReveal;
import com.zalnevan.music.android.ui.widget.TransitionListenerAdapter;

import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Inherits mBus injection, connectivity toasts and notification-source parsing from AbsActivity,
 * and adds the mAnalytics field.
 */
public class ArtistActivity extends AbsActivity {

    private static final boolean DEBUG = false;

    private static final String TAG = ArtistActivity.class.getCanonicalName();

    /**
     * Request code used by startForResult, so a caller's onActivityResult sees 1 for an
     * artist-details return.
     */
    public static final int SHOW_ARTIST_DETAILS_REQUEST = 1;
    /**
     * Prefixed with the canonical class name, so the key is unique to this activity.
     */
    private static final String EXTRA_ARTIST_NAME = TAG + ".ARTIST_NAME";
    /**
     * Read from this activity's intent in onCreate. The start overloads that take an entity put it
     * there, start with a bare id leaves it null, and the events screen reads it.
     */
    private String artist_name;

    /**
     * Filled by the injection AbsActivity.onCreate runs, before this class's onCreate body reads
     * it.
     */
    @Inject
    IAnalytics mAnalytics;

    /**
     * Entity overloads pass the server id and the display name; this one may animate from
     * sharedElement.
     */
    public static void start(Activity activity, ArtistCompact data, View sharedElement) {
        start(activity, data.getServerId(), sharedElement, data.getName());
    }
    /**
     * No shared element, so this always takes the non-transition branch of the private start.
     */
    public static void start(Activity activity, Artist data) {
        start(activity, data.getServerId(), null, data.getName());
    }
    
    /**
     * Bare id: the name extra is null, so artist_name is null in the started activity.
     */
    public static void start(Activity activity, String artistId, View sharedElement) {
        start(activity, artistId, sharedElement, null);
    }

    private static void start(Activity activity, String artistId, View sharedElement, String artistName) {
        Intent intent = new Intent(activity, ArtistActivity.class);
        // idFromIntent later reads the id back as this URI's last path segment, so this relies on
        // getItemUri ending the path with the id.
        intent.setData(Uri.parse(Artist.getItemUri(artistId).toString()));
        // Stored even when null; getStringExtra then returns null on the other side.
        intent.putExtra(EXTRA_ARTIST_NAME, artistName);
        // All three must hold: API 21+, a view, and a transition name to match against; for
        // example start(activity, data) passes a null view and falls through to the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && sharedElement != null && sharedElement.getTransitionName() != null) {

            ActivityOptions sceneTransitionOptions = ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElement.getTransitionName());
            activity.startActivity(intent, sceneTransitionOptions.toBundle());

        } else {
            // Without a scene transition the fragment is told to use the alpha background and its
            // own transition animation instead.
            intent.putExtra(ARG_ALPHA_BACKGROUND, true);
            intent.putExtra(ARG_TRANSITION_ANIMATION, true);
            activity.startActivity(intent);
        }

    }

    /**
     * Launched as an implicit ACTION_VIEW with the item MIME type, so the activity whose filter
     * matches receives it; it never uses a shared element and always sets both flags.
     */
    public static void startForResult(Activity activity, ArtistCompact data) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(Artist.getItemUri(data.getServerId()).toString()), Artist.getItemMimeType());
        intent.putExtra(EXTRA_ARTIST_NAME, data.getName());

        intent.putExtra(ARG_ALPHA_BACKGROUND, true);
        intent.putExtra(ARG_TRANSITION_ANIMATION, true);

        // The result returns to the caller's onActivityResult with requestCode
        // SHOW_ARTIST_DETAILS_REQUEST.
        activity.startActivityForResult(intent, SHOW_ARTIST_DETAILS_REQUEST);
    }

    /**
     * False while entering; set true only in finishAfterTransition so the callback below switches
     * to its return behavior.
     */
    private boolean mIsReturning;

    /**
     * Registered as the enter shared element callback in onCreate on API 21+, and handles both
     * entering and returning.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {

            // The mapping is only adjusted on return; on entry the framework's default mapping
            // stands.
            if (mIsReturning) {
                ArtistFragment artistFragment = (ArtistFragment) getSupportFragmentManager().findFragmentByTag(ArtistFragment.TAG);
                assert artistFragment != null;
                View sharedElement = artistFragment.getSharedElement();
                if (sharedElement == null) {
                    // If shared element is null, then it has been scrolled off
                    // screen and
                    // no longer visible. In this case we should just let it
                    // fade
                    // out.
                    names.clear();
                    sharedElements.clear();
                }
            }
        }

        @Override
        public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
            // On entry the enter transition is built once the shared views are known, so the
            // reveal can start from the image.
            if (!mIsReturning) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // First ImageView among the shared views, or null, in which case
                    // makeEnterTransition just shows the app bar.
                    View albumImage = getSharedElement(sharedElements);
                    getWindow().setEnterTransition(makeEnterTransition(albumImage));
                }
            }

        }

        @Override
        public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
            if (mIsReturning) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Rebuilt here as well as in finishAfterTransition, against the fragment's
                    // views as they are now.
                    getWindow().setReturnTransition(makeReturnTransition());
                }
            }
        }

        // Returns the first ImageView in list order; null for an empty list or one with no
        // ImageView.
        private View getSharedElement(List<View> sharedElements) {
            for (View view : sharedElements) {
                if (view instanceof ImageView) {
                    return view;
                }
            }
            return null;
        }
    };

    /**
     * Builds a set whose parts play together, as TransitionSet does by default: app bar reveal or
     * plain show, fade, and card slide, all lasting R.integer.transition_duration_millis.
     */
    @TargetApi(21)
    private Transition makeEnterTransition(View sharedElement) {
        // Found by the tag onCreate added it under; its view must exist, since child views inside
        // it are targeted.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(ArtistFragment.TAG);
        assert fragment != null;
        View fragmentView = fragment.getView();
        assert fragmentView != null;

        TransitionSet enterTransition = new TransitionSet();

        // Reveal the app bar from the shared element, or just show it when there is none.
        if (sharedElement != null) {
            CircularReveal circularReveal = new CircularReveal(sharedElement);
            circularReveal.addTarget(fragmentView.findViewById(R.id.appbarLayout));
            enterTransition.addTransition(circularReveal);
        } else {
            fragmentView.findViewById(R.id.appbarLayout).setAlpha(1.0f);
        }

        // Fade in the rest of the content.
        Transition fade = new Fade();
        // Excluding the system bar backgrounds keeps them from fading with the content.
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        enterTransition.addTransition(fade);

        // Slide up the card content.
        Transition cardSlide = new Slide(Gravity.BOTTOM);
        cardSlide.addTarget(fragmentView.findViewById(R.id.content));
        enterTransition.addTransition(cardSlide);

        enterTransition.setDuration(getResources().getInteger(R.integer.transition_duration_millis));
        // End and cancel both tell the fragment the transition is over, so it is notified however
        // the animation stops; the fragment is looked up again and null-checked because it may be
        // gone by then.
        enterTransition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                final ArtistFragment fragment = (ArtistFragment) getSupportFragmentManager().findFragmentByTag(ArtistFragment.TAG);
                if (fragment != null) {
                    fragment.setTransitionFinished(true);
                }
            }

            @Override
            public void onTransitionCancel(Transition transition) {
                final ArtistFragment fragment = (ArtistFragment) getSupportFragmentManager().findFragmentByTag(ArtistFragment.TAG);
                if (fragment != null) {
                    fragment.setTransitionFinished(true);
                }
            }
        });

        return enterTransition;
    }

    /**
     * Mirror of the enter set: the app bar slides up and fades while the content card slides down,
     * with the same duration.
     */
    @TargetApi(21)
    private Transition makeReturnTransition() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ArtistFragment.TAG);
        assert fragment != null;
        final View fragmentView = fragment.getView();
        assert fragmentView != null;

        TransitionSet returnTransition = new TransitionSet();

        // Slide and fade out the appbar.
        TransitionSet slideFade = new TransitionSet();
        // Targeting the inner set limits its slide and fade to the app bar alone.
        slideFade.addTarget(fragmentView.findViewById(R.id.appbarLayout));
        Slide slide = new Slide(Gravity.TOP);
        slideFade.addTransition(slide);
        Fade fade = new Fade();
        slideFade.addTransition(fade);
        returnTransition.addTransition(slideFade);

        // Slide down the card content.
        Transition cardSlide = new Slide(Gravity.BOTTOM);
        cardSlide.addTarget(fragmentView.findViewById(R.id.content));
        returnTransition.addTransition(cardSlide);

        returnTransition.setDuration(getResources().getInteger(R.integer.transition_duration_millis));
        return returnTransition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        // Must run first: AbsActivity injects mAnalytics and parses mFrom there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Holds the entering animation until supportStartPostponedEnterTransition is called;
            // within this class that happens only in onActivityReenter.
            supportPostponeEnterTransition();
            setEnterSharedElementCallback(mCallback);
        }

        Intent i = getIntent();
        boolean alphabackground = false;
        boolean transition_animmtion = false;
        // Without extras both flags stay false and artist_name stays null.
        if (i != null && i.getExtras() != null) {
            alphabackground = i.getBooleanExtra(ARG_ALPHA_BACKGROUND, false);
            transition_animmtion = i.getBooleanExtra(ARG_TRANSITION_ANIMATION, false);
            artist_name = i.getStringExtra(EXTRA_ARTIST_NAME);
        }
        // On recreation the FragmentManager restores the fragment itself; adding again would put a
        // second copy under the same tag.
        if (savedInstanceState == null) {
            FragmentManager fMgr = getSupportFragmentManager();
            FragmentTransaction t = fMgr.beginTransaction();
            // The tag is what the transition code and callback use to find this fragment later.
            t.add(R.id.container, ArtistFragment.newInstance(idFromIntent(), alphabackground, transition_animmtion), ArtistFragment.TAG);
            t.commit();
        }

        // mFrom is non-null only when the intent carried EXTRA_FROM_NOTIFICATION, so only
        // notification launches are recorded.
        if (mFrom != null) {
            mAnalytics.tapNotificationForArtistDetail(mFrom);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }


    }

    /**
     * Example: a data URI whose path ends in /42 yields "42".
     */
    public String idFromIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        return uri.getLastPathSegment();
    }

    @Override
    public void finishAfterTransition() {
        // Set before super starts the exit, since the callback reads it during the return; the
        // return transition is installed first for the same reason.
        mIsReturning = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setReturnTransition(makeReturnTransition());
        }
        super.finishAfterTransition();
    }

    /**
     * Catch Up Nav Request.
     */
    public void onEventMainThread(UpRequest request) {
        // An up request from the bus is handled exactly like the back key.
        onBackPressed();
    }

    /**
     * Catch Show Event Request.
     */
    public void onEventMainThread(ShowEventRequest request) {
        // Forwards the request's view as the shared element for the event screen.
        EventActivity.start(this, request.getView(), request.getData());
    }

    /**
     * Catch Show Events Request.
     */
    public void onEventMainThread(ShowEventsRequest request) {
        // Passes this instance's artist_name, taken from its own intent. The
        // error placeholder layout fills all three remaining layout slots.
        EventsActivity.start(this, request.getLatitude(), request.getLongitude(), request.getRadius(), request.getLimit(), request.getType(),
                request.getEventIds(), request.getVenueIds(), request.getArtistIds(), R.layout.events_placeholder_loading,
                R.layout.events_placeholder_error, R.layout.events_placeholder_error, R.layout.events_placeholder_error, request.getEventType(),null,artist_name);

    }

    /**
     * Catch Show WebPage Request.
     */
    public void onEventMainThread(ShowWebPageRequest r) {
        // The java.net.URI is converted to an Android Uri through its string form.
        URI uri = r.getData();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri.toString()));
        startActivity(intent);

    }

    public void onEventMainThread(SendFeedbackRequest r) {
        // The recipient address comes from the letusknow_email string resource.
        AndroidUtils.sendFeedbackEmail(this, getResources().getString(R.string.letusknow_email));
    }

    public void onEventMainThread(PoweredByRequest r) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens a fixed external site in a viewing app.
        intent.setData(Uri.parse("http://www.echonest.com"));
        startActivity(intent);
    }

    /**
     * Runs when coming back from an activity launched with a scene transition; the return
     * animation is held until the container has laid out again.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Wait for the layout before resuming the postponed shared element transition
        supportPostponeEnterTransition();
        final ViewGroup container = (ViewGroup) findViewById(R.id.container);
        // The pre-draw callback fires just before the next frame draws, when views already have
        // their new layout.
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Removed first so the transition is restarted only once, not on every later
                // frame.
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                container.requestLayout();
                supportStartPostponedEnterTransition();
                // Returning true lets that frame draw.
                return true;
            }

        });
    }
}
