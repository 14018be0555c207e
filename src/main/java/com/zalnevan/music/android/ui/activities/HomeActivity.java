/*
 * Hosts the main screen: a navigation drawer, a toolbar with a search box, a HomeFragment in the
 * container, and a tickets card that slides up over a dimming shadow view. onCreate injects views,
 * wires the search box to SearchTask, sets up the drawer, and builds a location client that
 * onStart connects and onStop disconnects. Once the client is connected, the activity checks the
 * location permission and saves the last known location to the active profile. Handlers named
 * onEventMainThread open events, share them, show tickets, toggle the card and refresh
 * EventsFragment lists. A static map holds favorite changes, and it is replayed onto every
 * EventsFragment on resume or when the event detail or artist screens return.
 */
package com.zalnevan.music.android.ui.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.quinny898.library.persistentsearch.SearchBox;
import com.quinny898.library.persistentsearch.SearchResult;
import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.model.sources.impl.NotificationIntentService;
import com.zalnevan.music.android.ui.events.navigation.CloseTicketModalRequest;
import com.zalnevan.music.android.ui.events.navigation.OpenTicketModalRequest;
import com.zalnevan.music.android.ui.events.navigation.PlayEventRequest;
import com.zalnevan.music.android.ui.events.navigation.PoweredByRequest;
import com.zalnevan.music.android.ui.events.navigation.ReloadFeedsRequest;
import com.zalnevan.music.android.ui.events.navigation.ShareEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventsRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowTicketRequest;
import com.zalnevan.music.android.ui.fragments.EventsFragment;
import com.zalnevan.music.android.ui.fragments.HomeFragment;
import com.zalnevan.music.android.ui.fragments.NavigationDrawerFragment;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.util.HourFormat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Each implemented callback interface lands in one method below: drawer selection, search results,
 * location client connection, and the unread notification count.
 */
public class HomeActivity extends AbsActivity
        implements NavigationDrawerFragment.NavigationDrawerCallbacks, SearchTask.SearchListener,
        GoogleApiClient.ConnectionCallbacks, HomeFragment.ShowNotificationsListener {
    /**
     * TAG serves both as the log tag and as the fragment tag of the HomeFragment, which
     * closeTicketModal and the push-notification handler look up.
     */
    private static final String TAG = HomeActivity.class.getCanonicalName();

    private static final boolean DBG = false;
    public static final String TAB_TO_SHOW = "tab";

    /**
     * Request code for the runtime location permission; onRequestPermissionsResult matches on it
     * before saving the location or showing the rationale.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 88;
    /**
     * Request code for LocationsActivity; a RESULT_OK coming back with this code scrolls every
     * EventsFragment to its top.
     */
    private static final int LOCATIONS_REQUEST_CODE = 9;
    /**
     * The map is static, so entries put by other screens through putFavorite survive until this
     * activity drains it. It is concurrent, so puts during iteration do not throw. A later put for
     * the same event id overwrites the earlier one, so only the last state is replayed.
     */
    private static ConcurrentMap<String, Boolean> sPendingFavoriteChangesMap =
            new ConcurrentHashMap<>();

    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    IAnalytics mAnalytics;
    @Inject
    IActiveUserProfile mProfile;
    @Inject
    Favorites mFavorites;
    @Inject
    OkHttpClient mOkHttpClient;
    @InjectView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @InjectView(R.id.shadow)
    View mShadow;
    @InjectView(R.id.searchbox)
    SearchBox mSearch;
    @InjectView(R.id.card_tickets_modal)
    CardView mTicketsModal;
    @InjectView(R.id.notification_badge)
    TextView notification_badge;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * This value is overwritten in onCreate with AndroidUtils.px(this, 400) before any animation
     * reads it. It is the translationY at which the tickets card rests while hidden, and both the
     * initial placement and the close animation slide the card to it.
     */
    private int mTicketsModalHeigth = 600;
    /**
     * onBackPressed reads this to decide whether Back closes the card before leaving the activity.
     */
    private boolean mTicketsModalOpen;
    /**
     * Passed to every SearchTask. It is read only in onCreate, so a change to the preference takes
     * effect once the activity is recreated.
     */
    private String mEndpoint;
    private InputMethodManager mInputManager;
    /**
     * True from onSearchOpened until the box is closed by its own callback or by Back;
     * onBackPressed checks it.
     */
    private boolean mSearchOpen;
    /**
     * Holds the latest search so the next term change can cancel it before starting another.
     */
    private SearchTask mSearchTask;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Records the latest favorite state for an event to be replayed onto the lists later; a second
     * call for the same id replaces the first.
     */
    public static void putFavorite(String eventID, boolean isFavorite) {
        sPendingFavoriteChangesMap.put(eventID, isFavorite);
    }

    private static ConcurrentMap<String, Boolean> getFavoriteChanges() {
        return sPendingFavoriteChangesMap;
    }

    /**
     * CLEAR_TOP finishes the activities above an existing HomeActivity in the task. The tab extra
     * is read only in onCreate, and only when there is no saved state.
     */
    public static void start(Context activity, int tabToShow) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TAB_TO_SHOW, tabToShow);
        activity.startActivity(intent);
    }

    /**
     * Pushes one favorite state to every EventsFragment currently in fm; fragments of other types
     * are skipped.
     */
    public static void updateEventCardInAllEventLists(FragmentManager fm, String eventID,
            boolean isFavorite) {
        List<Fragment> fragments = fm.getFragments();
        for (Fragment f : fragments) {
            if (f instanceof EventsFragment) {
                EventsFragment ef = (EventsFragment) f;
                ef.setFavorite(eventID, isFavorite);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Views are injected right after setContentView because every following step touches
        // mSearch, mToolbar, mShadow or the drawer fields.
        ButterKnife.inject(this);

        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        setToolbar();
        // Sets the hidden offset for the tickets card; this must precede
        // setInitialTicketsModalPosition at the end of onCreate.
        mTicketsModalHeigth = AndroidUtils.px(this, 400);

        // A stored MTENDPOINT preference overrides the build's default endpoint.
        mEndpoint = sharedPreferences
                .getString("MTENDPOINT", com.zalnevan.music.android.BuildConfig.ENDPOINT);

        mSearch.setLogoText(null);
        mSearch.setFilterEnabled(false);
        mSearch.setSearchListener(new SearchBox.SearchListener() {
            @Override
            public void onSearchOpened() {
                mSearchOpen = true;
                mSearch.setSearchString(null);
                mSearch.showLoading(false);
                mSearch.clearResults();
                mSearch.clearSearchable();
                mShadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchCleared() {
                mSearch.clearSearchable();
                mSearch.updateResults();
                mSearch.showLoading(false);
            }

            @Override
            public void onSearchClosed() {
                mSearchOpen = false;
                mSearch.setSearchString(null);
                mSearch.clearResults();
                mSearch.clearSearchable();
                mSearch.hideCircularly(HomeActivity.this);
                mShadow.setVisibility(View.GONE);
                mSearch.showLoading(false);
            }

            @Override
            public void onSearchTermChanged() {
                String text = mSearch.getSearchText();
                // Terms shorter than two characters start no request; for example, "a" is ignored
                // while "ab" searches, and a null text is ignored too.
                if (text == null || text.length() < 2) {
                    return;
                }
                // Without an active location the search is sent without one.
                final boolean hasLocation = mProfile.getActiveLocation() != null;
                Double latitude = hasLocation ? mProfile.getActiveLocation().mLatitude : null;
                Double longitude = hasLocation ? mProfile.getActiveLocation().mLongitude : null;
                Float radius = hasLocation ? mProfile.getActiveLocation().mRadius : null;
                // Cancelling the previous task means that typing "ab" and then "abc" leaves only
                // the "abc" task running.
                if (mSearchTask != null) {
                    mSearchTask.cancel();
                }
                mSearchTask = new SearchTask(mOkHttpClient, HomeActivity.this, text, latitude,
                        longitude, radius, mEndpoint);
                mSearchTask.execute();
                // The spinner stays on until onSearchResult turns it off.
                mSearch.showLoading(true);
            }

            @Override
            public void onSearch(String s) {
                mSearch.setSearchString(null);
                // Submitting exactly the debug_console_easter_egg string opens
                // DebugConsoleActivity instead of the search screen.
                if (s.equals(getResources().getString(R.string.debug_console_easter_egg))) {
                    DebugConsoleActivity.start(HomeActivity.this);
                } else {
                    SearchActivity.start(HomeActivity.this, s);
                }
            }
        });

        // The toggle drives the toolbar's drawer icon. It depends on syncState in onPostCreate and
        // on the onConfigurationChanged forwarding below.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // This runs only on a fresh start, because after recreation the FragmentManager restores
        // the HomeFragment and adding one again would stack a second. The tab defaults to 0 when
        // the intent carries no extras.
        if (savedInstanceState == null) {
            Intent i = getIntent();
            int tab = 0;
            if (i != null && i.getExtras() != null) {
                tab = i.getIntExtra(TAB_TO_SHOW, 0);
            }
            // Tagged with TAG so that closeTicketModal and the push-notification handler can find
            // it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, HomeFragment.newInstance(tab), TAG)
                    .commit();
        }

        mAnalytics.onMainActivityCreate(this);

        // The drawer fragment comes from the layout, so it exists once setContentView has run;
        // setUp hands it the drawer it controls.
        NavigationDrawerFragment mNavigationDrawerFragment
                = (NavigationDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation_drawer);
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));

        // A zero-length animation puts the card at its hidden offset without a visible slide.
        setInitialTicketsModalPosition();

        // Only builds the client; connecting is left to onStart.
        buildGoogleApiClient();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAnalytics.viewEvents();
        // Connecting leads to onConnected, so the permission check and location save repeat every
        // time the activity starts.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays changes made while the activity was away, such as an event favorited on another
        // screen, then clears the map so each change is applied once.
        if (!sPendingFavoriteChangesMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : sPendingFavoriteChangesMap.entrySet()) {
                updateEventCardInAllEventLists(getSupportFragmentManager(), entry.getKey(),
                        entry.getValue());
            }
            sPendingFavoriteChangesMap.clear();
        }
    }

    @Override
    public void onStop() {
        // Hides the keyboard for the search box's window before disconnecting the location client,
        // so the keyboard does not stay up after the activity stops.
        mInputManager.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    private void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void setInitialTicketsModalPosition() {
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(mTicketsModal, "translationY",
                mTicketsModalHeigth);
        slideDown.setDuration(0);
        slideDown.start();
    }

    private void setToolbar() {
        setSupportActionBar(mToolbar);
        // The toolbar's own title is turned off because the title text is shown in mToolbarTitle
        // instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbarTitle.setText(getResources().getString(R.string.title_events));
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Every drawer choice closes the tickets card first, so the card does not stay up behind
        // the next screen.
        closeTicketModal();
        FragmentManager fragmentManager = getSupportFragmentManager();
        switch (position) {
            case 0:
                // HomeFragment's pages live in this manager too, so they leave with it.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment f : fragmentManager.getFragments()) {
                    if (f instanceof EventsFragment) {
                        transaction.remove(f);
                    }
                }
                // In the same transaction as the removals, a new HomeFragment opening tab 2
                // replaces whatever is in the container, tagged with TAG.
                transaction.replace(R.id.container, HomeFragment.newInstance(2), TAG)
                        .commit();
                mAnalytics.tapDrawerEvents();
                mAnalytics.viewMyEventsPg();
                break;
            case 1:
                NotificationsActivity.start(this);
                mAnalytics.viewNotPg();
                break;
            case 3:
                ManageArtistsActivity.startForResult(this);
                mAnalytics.viewMngArtistsPg();
                break;
            case 4:
                AndroidUtils.sendFeedbackEmail(this, getResources().getString(R.string.feedback_email));
                mAnalytics.tapDrawerFeedback();
                break;
            case 5:
                SettingsActivity.start(this);
                mAnalytics.viewSettingsPg();
                break;
            // Positions without a case, including 2, only close the drawer.
            default:
                break;
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @OnClick(R.id.shadow)
    public void onShadowPressed(View v) {
        Log.i("HOMEACTIVITY", "shadow click");
        onBackPressed();
    }

    @OnClick(R.id.action_locations)
    public void onLocationsPressed(View v) {
        // The result comes back to onActivityResult under LOCATIONS_REQUEST_CODE.
        LocationsActivity.startForResult(this, false, LOCATIONS_REQUEST_CODE);
    }

    @OnClick(R.id.action_notifications)
    public void onNotificationsPressed(View v) {
        NotificationsActivity.start(this);
    }

    @OnClick(R.id.action_search)
    public void onSearchPressed(View v) {
        mSearch.revealFromMenuItem(R.id.action_search, this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after onCreate has restored the drawer state, so the icon matches whether
        // the drawer is open.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from event detail or artist management applies pending favorites at once. The
        // map is cleared here, so the following onResume finds it empty and does not replay them
        // again.
        if (requestCode == EventActivity.EVENT_DETAIL_REQUEST_CODE
                || requestCode == ManageArtistsActivity.REQUEST_CODE_SHOW) {
            for (Map.Entry<String, Boolean> entry : sPendingFavoriteChangesMap.entrySet()) {
                updateEventCardInAllEventLists(getSupportFragmentManager(), entry.getKey(),
                        entry.getValue());
            }
            sPendingFavoriteChangesMap.clear();
        } else if (requestCode == LOCATIONS_REQUEST_CODE && resultCode == RESULT_OK) {
            scrollEventCardInAllEventLists(getSupportFragmentManager());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Like updateEventCardInAllEventLists, this visits only the EventsFragment instances in fm.
     */
    private void scrollEventCardInAllEventLists(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (Fragment f : fragments) {
            if (f instanceof EventsFragment) {
                EventsFragment ef = (EventsFragment) f;
                ef.scrollToTopFast();
            }
        }
    }

    /**
     * Applies the new state to this activity's lists immediately and also records it, so the next
     * onResume or matching onActivityResult replays it before clearing the map.
     */
    public void onEventMainThread(Favorites.FavoritingResponseMessage response) {
        String id = response.mRequest.mId;
        boolean isFavorite = response.mRequest.mIsFavorite;
        putFavorite(id, isFavorite);
        updateEventCardInAllEventLists(getSupportFragmentManager(), id, isFavorite);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        } else if (mSearchOpen) {
            mSearch.hideCircularly(HomeActivity.this);
            mSearch.toggleSearch();
            mSearch.setSearchString(null);
            mSearch.clearResults();
            mSearchOpen = false;
        } else if (mTicketsModalOpen) {
            closeTicketModal();
        } else {
            super.onBackPressed();
        }
    }

    public CardView getTicketsModal() {
        return mTicketsModal;
    }

    public void onEventMainThread(final OpenTicketModalRequest r) {
        openTicketModal();
    }

    private void openTicketModal() {
        mTicketsModalOpen = true;
        mShadow.setVisibility(View.VISIBLE);

        // The shadow's alpha is snapped to 0 first, so it fades from 0 to 1 over 166 ms while the
        // card slides from its hidden offset to translationY 0.
        ObjectAnimator shadowAlpha0 = ObjectAnimator.ofFloat(mShadow, "alpha", 0.0f);
        shadowAlpha0.setDuration(0);
        shadowAlpha0.start();

        ObjectAnimator slideUp = ObjectAnimator.ofFloat(mTicketsModal, "translationY", 0);
        slideUp.setDuration(166);

        ObjectAnimator shadowAlpha = ObjectAnimator.ofFloat(mShadow, "alpha", 1.0f);
        shadowAlpha.setDuration(166);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideUp, shadowAlpha);
        set.start();
    }

    public void onEventMainThread(final CloseTicketModalRequest r) {
        closeTicketModal();
    }

    private void closeTicketModal() {
        // The flag and the fragment's ticket data are cleared before the animation, so a Back
        // pressed during the slide already moves on to the next layer.
        mTicketsModalOpen = false;
        HomeFragment fragment =
                (HomeFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.clearTicketModalData();
        }

        ObjectAnimator slideDown =
                ObjectAnimator.ofFloat(mTicketsModal, "translationY", mTicketsModalHeigth);
        slideDown.setDuration(166);

        ObjectAnimator shadowAlpha = ObjectAnimator.ofFloat(mShadow, "alpha", 0.0f);
        shadowAlpha.setDuration(166);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideDown, shadowAlpha);
        set.start();
        // Whether the animation ends or is cancelled, the shadow is hidden and its alpha reset to
        // 1 at once. Otherwise the next reveal, such as opening search, which only sets the shadow
        // visible, would leave it at alpha 0.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mShadow.setVisibility(View.GONE);
                ObjectAnimator shadowAlpha = ObjectAnimator.ofFloat(mShadow, "alpha", 1.0f);
                shadowAlpha.setDuration(0);
                shadowAlpha.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mShadow.setVisibility(View.GONE);
                ObjectAnimator shadowAlpha = ObjectAnimator.ofFloat(mShadow, "alpha", 1.0f);
                shadowAlpha.setDuration(0);
                shadowAlpha.start();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void onEventMainThread(final ShowEventRequest r) {
        if (DBG) {
            Log.v(TAG, "Clicked on event " + r.getData().getTitle());
        }
        // Starting the detail screen for a result lets onActivityResult replay favorite changes
        // made there; the clicked view is passed along with the event.
        EventActivity.startForResult(this, r.getView(), r.getData());
    }

    public void onEventMainThread(ShowEventsRequest request) {
        // Forwards the request's query fields, using the loading layout for the first placeholder
        // slot and one error layout for the other three, with the event's title passed last.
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
                request.getEvent().getTitle()
        );
    }

    public void onEventMainThread(final PlayEventRequest r) {
        if (DBG) {
            Log.v(TAG, "Clicked on play: " + r.getEvent().getTitle());
        }
    }

    public void onEventMainThread(final ShareEventRequest r) {
        if (DBG) {
            Log.v(TAG, "Clicked on ShareEventRequest");
        }

        EventCompact e = r.getEvent();

        // Date and time are both formatted from the event's date; the time pattern follows
        // HourFormat.getDefault(), and the AM/PM string is used only for American.
        DateFormat mDateFormat = new SimpleDateFormat(getResources().getString(R.string.format_date));
        DateFormat mTimeFormat;
        if (HourFormat.getDefault() == HourFormat.American) {
            mTimeFormat = new SimpleDateFormat(getResources().getString(R.string.format_time_ampm));
        } else {
            mTimeFormat = new SimpleDateFormat(getResources().getString(R.string.format_time));
        }

        AndroidUtils.sendShareIntent(this, e.getServerId(), e.getTitle(), e.getVenueName(),
                mDateFormat.format(e.getDate()), mTimeFormat.format(e.getDate()));

    }

    public void onEventMainThread(final ShowTicketRequest r) {
        if (DBG) {
            Log.v(TAG, "Clicked on ShowTicketRequest");
        }
        TicketCompact t = r.getData();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The ticket's URI is converted to a string and parsed again, then opened with ACTION_VIEW
        // by whichever app handles it.
        intent.setData(Uri.parse(t.getUri().toString()));
        startActivity(intent);
    }

    public void onEventMainThread(final PoweredByRequest r) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.echonest.com"));
        startActivity(intent);
    }

    /**
     * Asks every EventsFragment in this activity's manager to load its events again.
     */
    public void onEventMainThread(ReloadFeedsRequest r) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof EventsFragment) {
                ((EventsFragment) f).requestEvents();
            }
        }
    }

    @Override
    public void onSearchResult(List<String> results) {
        // Null results yield an empty list that replaces the shown ones; each string becomes a
        // SearchResult whose second argument is null.
        ArrayList<SearchResult> r = new ArrayList<>();
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                r.add(new SearchResult(results.get(i), null));
            }
        }
        mSearch.showLoading(false);
        mSearch.setSearchables(r);
        mSearch.updateResults();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Each connection checks the permission again, so a grant given while the activity was
        // stopped is picked up on the next start.
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        // Without ACCESS_FINE_LOCATION the system prompt is shown and its answer arrives in
        // onRequestPermissionsResult; with the permission, the location is saved right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_LOCATION);
        } else {
            saveCurrentLocation();
        }
    }

    @SuppressWarnings({"ResourceType"})
    private void saveCurrentLocation() {
        // The location is read only while the client is connected; a permission answer that
        // arrives after onStop has disconnected the client saves nothing.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            return;
        }
        // getLastLocation can return null when no fix is known, in which case nothing is saved to
        // the profile.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (lastLocation != null) {
            mProfile.saveCurrentLocation(lastLocation);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Do nothing
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // The reentry transition is postponed until the container's next pre-draw. The listener
        // removes itself so it runs once, requests a layout, then starts the postponed transition;
        // returning true lets that frame draw.
        supportPostponeEnterTransition();
        final ViewGroup container = (ViewGroup) findViewById(R.id.container);
        container.getViewTreeObserver().addOnPreDrawListener(new
                ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        container.getViewTreeObserver().removeOnPreDrawListener(this);
                        container.requestLayout();
                        supportStartPostponedEnterTransition();
                        return true;
                    }
                });
    }

    @Override
    public void showNotifications(List<ZalneVanNotification.Base> notifications) {
        // Null or empty lists hide the badge; otherwise the badge shows the unread count, so 5
        // notifications with 2 read show 3, and a list with all read hides it.
        if (notifications == null || notifications.size() <= 0){
            notification_badge.setVisibility(View.GONE);
            return;
        }

        int unreadNotifications = 0;
        for (ZalneVanNotification.Base base : notifications) {
            if (!base.mHasBeenRead) {
                unreadNotifications++;
            }
        }

        if (unreadNotifications > 0) {
            notification_badge.setVisibility(View.VISIBLE);
            notification_badge.setText(String.valueOf(unreadNotifications));
        } else {
            notification_badge.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(NotificationIntentService.PushNotificationMessage
            notificationMessage) {
        // A push message makes the tagged HomeFragment reload its notifications; nothing happens
        // if that fragment is not present.
        HomeFragment fragment =
                (HomeFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.requestNotifications();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_LOCATION:
                // An empty result array, as when the request is interrupted, is ignored.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        saveCurrentLocation();
                    } else {
                        // The rationale dialog appears only while the system is still willing to
                        // ask; once the user has chosen not to be asked again this returns false
                        // and nothing is shown.
                        boolean showRationale =
                                ActivityCompat.shouldShowRequestPermissionRationale(this,
                                        Manifest.permission.ACCESS_FINE_LOCATION);
                        if (showRationale) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage(getString(R.string.marshmallow_location_permission));
                            builder.setTitle(getString(R.string.app_name));
                            // The dialog cannot be dismissed, and its only button requests the
                            // permission again with the same code, so that answer also comes back
                            // to this method.
                            builder.setPositiveButton(getString(R.string.got_it),
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(HomeActivity.this,
                                            new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                                            PERMISSIONS_REQUEST_LOCATION);
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                }
                break;
        }
    }

}
