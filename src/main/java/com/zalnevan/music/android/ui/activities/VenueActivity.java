/*
 * Shows one venue by hosting a VenueFragment whose id comes from the last path segment of the
 * intent's data URI. The static start overloads build that intent, put the venue name into an
 * extra and, on Lollipop and later, launch with a scene transition; onCreate reads the extras back
 * and adds the fragment on first creation only. On Lollipop and later, the shared-element callback
 * and the two make*Transition methods swap in slide and explode animations, chosen by
 * mIsReturning, which finishAfterTransition sets. The onEventMainThread methods turn navigation
 * request objects into call, web, map, event and event-list screens.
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
import android.transition.Explode;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.ui.events.navigation.ShowCallRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventsRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowMapRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowWebPageRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.fragments.VenueFragment;
import com.zalnevan.music.android.ui.util.NavigationUtil;
import com.zalnevan.music.android.ui.widget.TransitionListenerAdapter;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class VenueActivity extends AbsActivity {

	private final static String TAG = VenueActivity.class.getCanonicalName();
	private final static boolean DEBUG = false;

    /**
     * Set by the injection adapter's injectMembers; onCreate uses it only when mFrom is non-null.
     */
    @Inject
    IAnalytics mAnalytics;

    /**
     * Callback when navigating back to this activity with a shared element transition
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {

        @Override
        public void onMapSharedElements(final List<String> names, final Map<String, View> sharedElements) {
            // When returning, drop the shared elements if the fragment has no shared view.
            if (mIsReturning) {
                final VenueFragment fragment = (VenueFragment) getSupportFragmentManager().findFragmentByTag(VenueFragment.TAG);
                assert (fragment != null);
                final View sharedElement = fragment.getSharedElement();
                // Clearing both the names and the map means no shared element is animated back, so
                // only the window return transition plays.
                if (sharedElement == null) {
                    names.clear();
                    sharedElements.clear();
                }
            }
        }

        @Override
        public void onSharedElementStart(final List<String> sharedElementNames,
                                         final List<View> sharedElements,
                                         final List<View> sharedElementSnapshots) {
            // Replace the enter transition when not returning
            if (!mIsReturning && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                // Swaps the window's default enter animation for the header and content slides,
                // and only on the first entry.
                getWindow().setEnterTransition(makeEnterTransition());
            }
        }

        @Override
        public void onSharedElementEnd(final List<String> sharedElementNames,
                                       final List<View> sharedElements,
                                       final List<View> sharedElementSnapshots) {
            if (mIsReturning && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                // Sets the same return transition as finishAfterTransition, so it is in place
                // before the return starts.
                getWindow().setReturnTransition(makeReturnTransition());
            }
        }

        /**
         * Finds the first ImageView among the shared elements.
         */
        private View getSharedElement(final List<View> sharedElements) {
            View sharedElement = null;
            for (final View element : sharedElements) {
                if (element instanceof ImageView) {
                    sharedElement = element;
                    break;
                }
            }
            return sharedElement;
        }

    };

    /**
     * False until finishAfterTransition runs; the shared-element callbacks read it to tell entry
     * from return.
     */
    private boolean mIsReturning;

    /**
     * Static, so it is shared by every call and instance: the two entity overloads write it, and
     * the id overload copies whatever it holds at that moment into the extra.
     */
    private static String venue_name;

    /**
     * The venue name this instance was started with, read from its own intent.
     */
    private String mVenueName;
    
    /**
     * Records the name before delegating, so the id overload can put it into the intent.
     */
    public static void start(Activity context, VenueCompact venue, View sharedView) {
    	venue_name = venue.getName();
    	start(context, venue.getServerId(), sharedView);
    }
    
    /**
     * Passes no shared view, so on Lollipop and later the plain scene animation is used.
     */
    public static void start(Activity context, Venue venue) {
    	venue_name = venue.getName();
    	start(context, venue.getServerId(), null);
    }
    
    public static void start(Activity context, String venueId, View sharedView) {
    	
    	Intent intent = new Intent(context, VenueActivity.class);
        // idFromIntent later reads the id back as the last path segment, so this URI must end with
        // the venue id.
        intent.setData(Uri.parse(Venue.getItemUri(venueId).toString()));
        // Holds the value the static field has now, which is null if neither entity overload has
        // run yet.
        intent.putExtra("venue_name", venue_name);
        
        // A shared view is used only when it has a transition name; otherwise the activity still
        // gets the plain scene animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Animations for enter and exit
            ActivityOptions options = (sharedView != null && sharedView.getTransitionName() != null)
                  ? ActivityOptions.makeSceneTransitionAnimation(context, sharedView, sharedView.getTransitionName())
                  : ActivityOptions.makeSceneTransitionAnimation(context);
            context.startActivity(intent, options.toBundle());
        } else {
            // With no scene transition below Lollipop, the fragment is told through onCreate that
            // the transition is already done.
            intent.putExtra("transition_animation", true);
            context.startActivity(intent);
        }

    }

    @TargetApi(21)
    private Transition makeEnterTransition() {
        // Looks up the fragment added in onCreate; its view must already exist, because the slides
        // target views inside it.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(VenueFragment.TAG);
        assert (fragment != null);
        final View rootView = fragment.getView();
        assert (rootView != null);

        TransitionSet enterTransition = new TransitionSet();

        // Header slides in from the top
        Transition headerSlide = new Slide(Gravity.TOP);
        headerSlide.addTarget(rootView.findViewById(R.id.appbarLayout));
        // Keeps the system bar backgrounds out of the header slide.
        headerSlide.excludeTarget(android.R.id.navigationBarBackground, true);
        headerSlide.excludeTarget(android.R.id.statusBarBackground, true);
        enterTransition.addTransition(headerSlide);

        // Content slides in from the bottom
        Transition cardSlide = new Slide(Gravity.BOTTOM);
        cardSlide.addTarget(rootView.findViewById(R.id.content));
        enterTransition.addTransition(cardSlide);

        // Use the default animation duration
        enterTransition.setDuration(getResources().getInteger(R.integer.transition_duration_millis));

        // Reports completion on both end and cancel, so the fragment is told the transition is
        // over even if it is interrupted; the null check covers a fragment that has already been
        // removed.
        enterTransition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(final Transition transition) {
                final VenueFragment fragment = (VenueFragment) getSupportFragmentManager().findFragmentByTag(VenueFragment.TAG);
                if (fragment != null) {
                    fragment.setTransitionFinished(true);
                }
            }

            @Override
            public void onTransitionCancel(final Transition transition) {
                final VenueFragment fragment = (VenueFragment) getSupportFragmentManager().findFragmentByTag(VenueFragment.TAG);
                if (fragment != null) {
                    fragment.setTransitionFinished(true);
                }
            }
        });

        return enterTransition;
    }

    @TargetApi(21)
    private Transition makeReturnTransition() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(VenueFragment.TAG);
        assert (fragment != null);
        final View rootView = fragment.getView();
        assert (rootView != null);

        // The header explodes while the content slides down, and both share the resource duration
        // set below.
        TransitionSet returnTransition = new TransitionSet();

        TransitionSet slideFade = new TransitionSet();

        slideFade.addTarget(rootView.findViewById(R.id.appbarLayout));
        slideFade.addTransition(new Explode());

        returnTransition.addTransition(slideFade);

        // Slides down to the bottom - Hide the card of the detail page
        Transition cardSlide = new Slide(Gravity.BOTTOM);
        cardSlide.addTarget(rootView.findViewById(R.id.content));
        returnTransition.addTransition(cardSlide);

        // Use the default animation duration
        returnTransition.setDuration(getResources().getInteger(R.integer.transition_duration_millis));

        return returnTransition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The enter transition waits until supportStartPostponedEnterTransition is called;
            // onActivityReenter is the one call to it in this class.
            supportPostponeEnterTransition();
            setEnterSharedElementCallback(mCallback);
        }

        final Intent intent = getIntent();
        boolean fadeBackground = false;
        boolean transitionAnimationFinished = false;
        // Without extras, both flags stay false and mVenueName stays null.
        if ((intent != null) && (intent.getExtras() != null)) {
            fadeBackground = intent.getBooleanExtra("alpha_background", false);
            transitionAnimationFinished = intent.getBooleanExtra("transition_animation", false);
            mVenueName = intent.getStringExtra("venue_name");
        }

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment under the same tag, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
    		FragmentManager fMgr = getSupportFragmentManager();
            final FragmentTransaction at = fMgr.beginTransaction();
            at.add(R.id.container,
                    VenueFragment.newInstance(idFromIntent(), fadeBackground, transitionAnimationFinished),
                    VenueFragment.TAG);
            at.commit();
		}
        
        // mFrom comes from AbsActivity; the analytics event is sent only when it is set.
        if (mFrom != null) {
        	mAnalytics.tapNotificationForVenueDetail(mFrom);
        }
    }

    /**
     * Requires an intent with data, as start provides; for example, a URI ending in /123 yields
     * "123".
     */
    public String idFromIntent() {
        final Intent intent = getIntent();
        final Uri data = intent.getData();

        String id = data.getLastPathSegment();

        return id;
    }

    /**
     * Finishes this activity setting a different transition reversing the one that was used to start it.
     */
    @Override
    public void finishAfterTransition() {
    	// Set before the return starts, so the shared-element callbacks see the returning state
    	// and use the return animations.
    	mIsReturning = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setReturnTransition(makeReturnTransition());
        }
        super.finishAfterTransition();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_venue, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean ret = false;
        final int id = item.getItemId();
        // The home button takes the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }
    
	public void onEventMainThread(ShowCallRequest r) {
		NavigationUtil.startCall(this, r.getData());
	}
	
	public void onEventMainThread(ShowWebPageRequest r) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens the request's address with whichever app handles ACTION_VIEW for that URI.
		intent.setData(Uri.parse(r.getData().toString()));
		startActivity(intent);
	}
	
	/**
	 * An UnsupportedEncodingException from NavigationUtil.startMap is passed on to the caller.
	 */
	public void onEventMainThread(ShowMapRequest r) throws UnsupportedEncodingException {
		NavigationUtil.startMap(this, r.getLatitude(), r.getLongitude(), r.getAddress());
	}
	
    public void onEventMainThread(ShowEventRequest r) {
    	// Passes the request's view along so the started activity can use it as a shared element.
    	EventActivity.startForResult(this, r.getView(), r.getData());
    }
    
    /**
     * Forwards each filter from the request unchanged, together with fixed placeholder layouts.
     */
    public void onEventMainThread(ShowEventsRequest r) {
		// The title argument is the venue name carried by this activity's own intent.
		EventsActivity.start(this, r.getLatitude(), r.getLongitude(), r.getRadius(), r.getLimit(), r.getType(), r.getEventIds(), r.getVenueIds(), r.getArtistIds(), R.layout.events_placeholder_loading, R.layout.events_placeholder_error, R.layout.events_placeholder_error, R.layout.events_placeholder_error, -1, mVenueName, null);
	}
	
	public void onEventMainThread(UpRequest r) {
		onBackPressed();
	}
    /**
     * Returning from a shared-element launch postpones the transition again and resumes it on the
     * next pre-draw, after a relayout.
     */
    @Override
    public void onActivityReenter(final int resultCode, final Intent data) {
        super.onActivityReenter(resultCode, data);
        supportPostponeEnterTransition();

        final ViewGroup container = (ViewGroup) findViewById(R.id.container);
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first so it runs only once for this return.
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                // Request a relayout before starting the postponed transition
                container.requestLayout();
                supportStartPostponedEnterTransition();
                // Returning true lets this frame draw.
                return true;
            }
        });
    }
}
