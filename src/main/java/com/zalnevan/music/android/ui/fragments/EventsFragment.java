/*
 * Fragment that shows a list of events, or placeholder views for loading, error and empty states,
 * and forwards user actions to its presenter and the message bus. Callers build its arguments with
 * createArgs or newInstance; onCreate reads the placeholder layout ids and labels, onCreateView
 * inflates and wires the list, and each onStart asks the presenter for events with parameters
 * rebuilt from the arguments. The presenter answers through the IEventsView callbacks, which swap
 * placeholders into mPlaceholders or fill the adapter. Ticket taps pass through presenter,
 * setTickets and a bus message back to onEventMainThread, which fills the tickets modal; the modal
 * paths act only when no type argument was given.
 */
package com.zalnevan.music.android.ui.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.impl.EventsModule;
import com.zalnevan.music.android.ui.activities.EventsActivity;
import com.zalnevan.music.android.ui.activities.LocationsActivity;
import com.zalnevan.music.android.ui.activities.ManageArtistsActivity;
import com.zalnevan.music.android.ui.activities.SettingsActivity;
import com.zalnevan.music.android.ui.events.navigation.CloseTicketModalRequest;
import com.zalnevan.music.android.ui.events.navigation.OpenTicketModalRequest;
import com.zalnevan.music.android.ui.events.navigation.PlayEventRequest;
import com.zalnevan.music.android.ui.events.navigation.PoweredByRequest;
import com.zalnevan.music.android.ui.events.navigation.ReloadFeedsRequest;
import com.zalnevan.music.android.ui.events.navigation.ShareEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowTicketRequest;
import com.zalnevan.music.android.ui.events.navigation.TicketSetCardData;
import com.zalnevan.music.android.ui.mvp.presenters.IEventsViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IEventsView;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.widget.EventsAdapter;
import com.zalnevan.music.android.ui.widget.card.TicketsModalCardController;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements the presenter's view interface plus the adapter and tickets-modal listener
 * interfaces, so the three onClick overloads each serve a different caller.
 */
public class EventsFragment extends AbsFragment<IEventsViewProxy> implements IEventsView,
        EventsAdapter.Listener, EventsAdapter.SpotifyListener,
        TicketsModalCardController.OnTicketModalListener {

    private static final boolean DEBUG = false;
    private static final boolean DBG = false;
    public static final String TAG = EventsFragment.class.getSimpleName();


    /**
     * Plain holder that the object graph injects separately, giving each view hierarchy its own
     * LayoutManager for the list.
     */
    public static class EventsViewHolder {
        @Inject RecyclerView.LayoutManager mLayoutManager;
    }

    /**
     * Argument keys shared by createArgs, readParameters and onCreate.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_LATITUDE = "latitude";
    public static final String ARG_LONGITUDE = "longitude";
    public static final String ARG_RADIUS = "radius";
    public static final String ARG_LIMIT = "limit";
    public static final String ARG_EVENT_IDS = "event_ids";
    public static final String ARG_VENUE_IDS = "venue_ids";
    public static final String ARG_ARTIST_IDS = "artist_ids";

    /**
     * Keys for placeholder layout ids and toolbar labels, read only in onCreate.
     */
    public static final String ARG_LOADING = "loading";
    public static final String ARG_ERROR = "error";
    public static final String ARG_NO_EVENTS_FOR_ARTISTS = "no_events_for_artists";
    public static final String ARG_NO_ARTISTS = "no_artists";
    public static final String ARG_EVENT_TYPE = "event_type";
    public static final String ARG_VENUE_NAME = "venue_name";
    public static final String ARG_ARTIST_NAME = "artist_name";

    /**
     * Values of the type argument; showEvents checks two of them, and a null type enables the
     * tickets-modal paths below.
     */
    public static final String TYPE_ALL_EVENTS = "AllEvents";
    public static final String TYPE_FAVORITES = "Favorites";
    public static final String TYPE_POPULAR = "Popular";
    public static final String TYPE_MY_ARTISTS = "MyArtists";
    public static final String TYPE_FOR_YOU = "ForYou";
    /**
     * Compared with mEventType in setToolbar; because getInt returns 0 for a missing key, a
     * fragment without an event type gets the "upcoming" title.
     */
    private static final int TYPE_UPCOMING = 0 ;
    private static final int TYPE_RECOMMENDED = 1 ;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @InjectView(R.id.events_toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.toolbarSubTitle)
    TextView mToolbarSubTitle;
    @InjectView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @InjectView(R.id.toolbarShadow)
    ImageView mToolbarShadow;

    @InjectView(R.id.list_events) RecyclerView mEventsList;
    @InjectView(R.id.placeholders_layout) FrameLayout mPlaceholders;
    @InjectView(R.id.event_powered_by) ImageView mPoweredBy;
    @InjectView(R.id.event_powered_by_toolbar) ImageView mPoweredByToolbar;

    @Inject IAnalytics mAnalytics;
    @Inject EventsAdapter mAdapter;
    @Inject StickyRecyclerHeadersDecoration mStickyRecyclerHeadersDecoration;
    @Inject IImageLoader mLoader;
    @Inject TicketsModalCardController mTicketsModalCardController;

    /**
     * Placeholder views inflated once per onCreateView and swapped into mPlaceholders by the show
     * methods.
     */
    ViewGroup mLoadingView;
    ViewGroup mNoEventsForArtistsView;
    ViewGroup mNoArtistsView;
    ViewGroup mErrorView;


    int mLayoutLoading;
    int mLayoutNoEventsForArtists;
    int mLayoutNoArtists;
    int mLayoutError;
    /**
     * Event kind choosing the toolbar title; 0 when no event type was supplied.
     */
    int mEventType;
    String mVenueName;
    String mArtistName;
    String mType;

    private EventsViewHolder mHolder;

    /**
     * True from a forwarded ticket tap until setTickets answers; while true, further ticket taps
     * are ignored.
     */
    private boolean requestTicketPrice;

    /**
     * Only non-null values are stored, so readParameters can tell absent values from given ones
     * with containsKey; for example passing only latitude makes readParameters throw later.
     */
    public static Bundle createArgs(Double latitude, Double longitude, Float radius, Integer limit,
            String type, String[] eventIds, String[] venueIds, String[] artistIds,
            Integer loadingLayoutId, Integer noEventsForArtistsLayoutId, Integer noArtistsLayoutId,
            Integer errorLayoutId, Integer eventType, String venueName, String artistName) {
        Bundle args = new Bundle();
        if (latitude != null)
            args.putDouble(ARG_LATITUDE, latitude);
        if (longitude != null)
            args.putDouble(ARG_LONGITUDE, longitude);
        if (radius != null)
            args.putFloat(ARG_RADIUS, radius);
        if (limit != null)
            args.putInt(ARG_LIMIT, limit);
        if (type != null)
            args.putString(ARG_TYPE, type);
        if (eventIds != null)
            args.putStringArray(ARG_EVENT_IDS, eventIds);
        if (venueIds != null)
            args.putStringArray(ARG_VENUE_IDS, venueIds);
        if (artistIds != null)
            args.putStringArray(ARG_ARTIST_IDS, artistIds);
        if (loadingLayoutId != null)
            args.putInt(ARG_LOADING, loadingLayoutId);
        if (noEventsForArtistsLayoutId != null)
            args.putInt(ARG_NO_EVENTS_FOR_ARTISTS, noEventsForArtistsLayoutId);
        if (noArtistsLayoutId != null)
            args.putInt(ARG_NO_ARTISTS, noArtistsLayoutId);
        if (errorLayoutId != null)
            args.putInt(ARG_ERROR, errorLayoutId);
        if (eventType != null)
            args.putInt(ARG_EVENT_TYPE, eventType);

        if (venueName != null)
            args.putString(ARG_VENUE_NAME, venueName);
        if (artistName != null)
            args.putString(ARG_ARTIST_NAME, artistName);
        return args;
    }

    public static EventsFragment newInstance(Bundle args) {
        EventsFragment f = new EventsFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Builds arguments without location, limit or id filters; event type is always passed as null
     * here.
     */
    private static EventsFragment newInstance(String type, Integer loadingLayoutId,
            Integer noEventsForArtistsLayoutId, Integer noArtistsLayoutId, Integer errorLayoutId, Integer eventType, String venueName, String artistName) {
        return newInstance(
                createArgs(null, null, null, null, type, null, null, null, loadingLayoutId,
                        noEventsForArtistsLayoutId, noArtistsLayoutId, errorLayoutId, null, venueName, artistName));
    }

    /**
     * Boxes the four layout ids; event type, venue and artist stay null, so such a fragment shows
     * the upcoming title and no subtitle.
     */
    public static EventsFragment newInstance(String type, int loadingLayoutId,
            int noEventsForArtistsLayoutId, int noArtistsLayoutId, int errorLayoutId) {
        return newInstance(type, Integer.valueOf(loadingLayoutId),
                Integer.valueOf(noEventsForArtistsLayoutId), Integer.valueOf(noArtistsLayoutId),
                Integer.valueOf(errorLayoutId), null, null, null);
    }

    /**
     * Extra object-graph module built around this fragment instance.
     */
    @Override
    public Object[] getAdditionalModules() {
        return new Object[] {
            new EventsModule(this)
        };
    }

    /**
     * Rebuilt from the arguments on every request, so the arguments bundle must be set before
     * onStart.
     */
    private IEventsViewProxy.Parameters readParameters() {
        Bundle args = getArguments();
        IEventsViewProxy.Parameters.Builder builder = new IEventsViewProxy.Parameters.Builder();

        // Location
        if (args.containsKey(ARG_LATITUDE) && args.containsKey(ARG_LONGITUDE)) {
            builder.setCoordinates(args.getDouble(ARG_LATITUDE), args.getDouble(ARG_LONGITUDE));
        } else if (args.containsKey(ARG_LATITUDE) || args.containsKey(ARG_LONGITUDE)) {
            // Coordinates are all or nothing: a bundle with latitude but no longitude fails here
            // on the first requestEvents.
            throw new IllegalArgumentException("Both latitude and longitude must be supplied");
        }
        if (args.containsKey(ARG_RADIUS)) {
            builder.setRadius(args.getFloat(ARG_RADIUS));
        }

        // Filters
        if (args.containsKey(ARG_TYPE)) {
            builder.setType(args.getString(ARG_TYPE));
        }
        if (args.containsKey(ARG_EVENT_IDS)) {
            builder.setEventIds(args.getStringArray(ARG_EVENT_IDS));
        }
        if (args.containsKey(ARG_VENUE_IDS)) {
            builder.setVenueIds(args.getStringArray(ARG_VENUE_IDS));
        }
        if (args.containsKey(ARG_ARTIST_IDS)) {
            builder.setArtistIds(args.getStringArray(ARG_ARTIST_IDS));
        }

        return builder.build();
    }

    /**
     * Reload request tagged with this fragment's runtime class; used by the whole error view and
     * by any error_button inside placeholders.
     */
    private View.OnClickListener onErrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getBus().postMessage(new ReloadFeedsRequest(EventsFragment.this.getClass()));
        }
    };

    private View.OnClickListener manageArtistsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ManageArtistsActivity.start(getActivity());
        }
    };

    private View.OnClickListener changeLocationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LocationsActivity.start(getActivity(), false);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // getInt yields 0 for a missing key, and onCreateView inflates these ids, so every
        // placeholder layout id has to be supplied.
        mLayoutLoading = bundle.getInt(ARG_LOADING);
        mLayoutNoEventsForArtists = bundle.getInt(ARG_NO_EVENTS_FOR_ARTISTS);
        mLayoutNoArtists = bundle.getInt(ARG_NO_ARTISTS);
        mLayoutError = bundle.getInt(ARG_ERROR);

        mEventType = bundle.getInt(ARG_EVENT_TYPE);
        mVenueName = bundle.getString(ARG_VENUE_NAME);
        mArtistName = bundle.getString(ARG_ARTIST_NAME);

        mType = bundle.getString(ARG_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_events, container, false);

        // Binds the views before any of them is used below.
        ButterKnife.inject(this, root);

        // Inflated against the container but not attached; the show methods add them to
        // mPlaceholders when needed.
        mLoadingView = (ViewGroup)inflater.inflate(mLayoutLoading, container, false);
        mNoEventsForArtistsView = (ViewGroup)inflater.inflate(mLayoutNoEventsForArtists, container, false);
        mNoArtistsView = (ViewGroup)inflater.inflate(mLayoutNoArtists, container, false);
        mErrorView = (ViewGroup)inflater.inflate(mLayoutError, container, false);
        mErrorView.setOnClickListener(onErrorClickListener);

        // A fresh holder is injected on each view creation and dropped in onDestroyView, so the
        // LayoutManager is never shared between view hierarchies.
        mHolder = new EventsViewHolder();

        getObjectGraph().inject(mHolder);

        mEventsList.setAdapter(mAdapter);
        mEventsList.setLayoutManager(mHolder.mLayoutManager);
        mEventsList.addItemDecoration(mStickyRecyclerHeadersDecoration);
        mEventsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView view, int scrollState) {
                // Image loading pauses while a fling is settling and resumes on dragging or idle,
                // sparing work for rows that scroll past quickly.
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    mLoader.pause();
                } else {
                    mLoader.resume();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView,
                    int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Move the powered-by view along with the list
                if (getActivity() instanceof EventsActivity) {
                    mPoweredByToolbar.setTranslationY(mPoweredByToolbar.getY() - dy);
                    if (mPoweredByToolbar.getY() > 0)
                        mPoweredByToolbar.setY(0);
                }

                else {
                    mPoweredBy.setTranslationY(mPoweredBy.getY() - dy);
                    if (mPoweredBy.getY() > 0)
                        mPoweredBy.setY(0);
                }

            }
        });

        // The tickets modal exists only inside EventsActivity; elsewhere the controller stays
        // unbound.
        if (getActivity() instanceof EventsActivity) {
            mTicketsModalCardController.bind(((EventsActivity)getActivity()).getTicketsModal());
        }

        return root;
    }

    @Override
    public void onStart() {

        super.onStart();
        // Both badges start hidden and reappear only when showEvents receives a non-empty list.
        mPoweredBy.setVisibility(View.GONE);
        mPoweredByToolbar.setVisibility(View.GONE);
        requestEvents();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void requestEvents() {
        getPresenter().requestEvents(readParameters());
    }

    /**
     * Inside EventsActivity the fragment's own toolbar becomes the action bar with title and
     * subtitle from the arguments; in any other host it is hidden with its shadow.
     */
    private void setToolbar() {
        if (getContext() instanceof EventsActivity) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbarShadow.setVisibility(View.VISIBLE);
            ((EventsActivity) getContext()).setSupportActionBar(mToolbar);
            ActionBar actionBar = ((EventsActivity) getContext()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false); //hide default title by ActionBar
                actionBar.setDisplayHomeAsUpEnabled(true); //display default back arrow
                actionBar.setHomeAsUpIndicator(R.drawable.btn_back_dark_default); //style back arrow
            }

            // Event types other than 0 and 1 leave the title text unchanged.
            if (mEventType == TYPE_UPCOMING) {
                mToolbarTitle.setText(getResources().getString(R.string.title_upcoming));
            } else {
                if (mEventType == TYPE_RECOMMENDED) {
                    mToolbarTitle.setText(getResources().getString(R.string.title_recommended));
                }
            }

            // A venue name takes precedence over an artist name for the subtitle.
            if (mVenueName != null) {
                mToolbarSubTitle.setText(mVenueName);

            } else if (mArtistName != null) {
                mToolbarSubTitle.setText(mArtistName);
            }


        } else {
            mToolbar.setVisibility(View.GONE);
            mToolbarShadow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The holder and view references are cleared before the base class tears down the view, so
        // no views outlive the hierarchy.
        mHolder = null;
        ButterKnife.reset(this);

        super.onDestroyView();
    }

    @OnClick(R.id.event_powered_by)
    public void onPoweredByPressed(View v) {
        getPresenter().clickPoweredBy();
    }

    @OnClick(R.id.event_powered_by_toolbar)
    public void onPoweredToolbarByPressed(View v) {
        getPresenter().clickPoweredBy();
    }

    @Override
    public void showLoading() {
        // Every placeholder method empties the container first, so at most one placeholder is
        // visible.
        mPlaceholders.removeAllViews();
        mPlaceholders.setVisibility(View.VISIBLE);
        mPlaceholders.addView(mLoadingView);
    }

    @Override
    public void showError() {
        mPlaceholders.removeAllViews();
        mPlaceholders.setVisibility(View.VISIBLE);
        mPlaceholders.addView(mErrorView);


        // The error layout may or may not contain an error_button; when present it gets the same
        // reload listener as the whole view.
        if (mErrorView != null) {
            Button errorButton = (Button)mErrorView.findViewById(R.id.error_button);
            if (errorButton != null) { errorButton.setOnClickListener(onErrorClickListener); }
        }
    }

    @Override
    public void showNoEventForArtist() {
        mPlaceholders.removeAllViews();
        mPlaceholders.setVisibility(View.VISIBLE);
        mPlaceholders.addView(mNoEventsForArtistsView);


        // Each known button id is looked up and wired if that layout contains it; ids a layout
        // lacks are skipped.
        if (mNoEventsForArtistsView != null) {
            Button noeventsforartistsButton = (Button)mNoEventsForArtistsView.findViewById(R.id.noeventsforartists_button);
            if (noeventsforartistsButton != null) {
                noeventsforartistsButton.setOnClickListener(manageArtistsClickListener);
            }

            Button errorButton = (Button)mNoEventsForArtistsView.findViewById(R.id.error_button);
            if (errorButton != null) { errorButton.setOnClickListener(onErrorClickListener); }

            Button noeventsButton = (Button)mNoEventsForArtistsView.findViewById(R.id.noevents_button);
            if (noeventsButton != null) {
                noeventsButton.setOnClickListener(changeLocationClickListener);
            }

            Button noartistsButton = (Button)mNoEventsForArtistsView.findViewById(R.id.noartists_button);
            if (noartistsButton != null) {
                noartistsButton.setOnClickListener(manageArtistsClickListener);
            }

            Button spotifyButton = (Button)mNoEventsForArtistsView.findViewById(R.id.spotify_button);
            if (spotifyButton != null) {
                spotifyButton.setOnClickListener(spotifyClickListener);
            }
        }
    }

    /**
     * Opens settings with the flag set and logs the rescan tap, matching the adapter card callback
     * onClick().
     */
    private View.OnClickListener spotifyClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            SettingsActivity.start(getContext(), true);
            mAnalytics.tapSettingsPgScanSpotifyRescan();
        }
    };



    @Override
    public void showNoArtists() {
        mPlaceholders.removeAllViews();
        mPlaceholders.setVisibility(View.VISIBLE);
        mPlaceholders.addView(mNoArtistsView);

        if (mNoArtistsView != null) {
            Button noartistsButton = (Button)mNoArtistsView.findViewById(R.id.noartists_button);
            if (noartistsButton != null) {
                noartistsButton.setOnClickListener(manageArtistsClickListener);
            }
        }
    }

    @Override
    public void showContent() {
        // The toolbar is set up each time content is shown, not when the view is created.
        setToolbar();

        // Clears the placeholders but leaves their container visible until hidePlaceholders is
        // called.
        mPlaceholders.removeAllViews();
        mEventsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        mEventsList.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hidePlaceholders() {
        mPlaceholders.setVisibility(View.GONE);
    }

    @Override
    public void showEvents(List<EventCompact> events, boolean endReached) {
        // A null or empty list hides both badges; otherwise only the badge matching the host
        // activity is shown.
        if (events != null && events.size() > 0 ) {
            if (getActivity() instanceof EventsActivity) {
                mPoweredByToolbar.setVisibility(View.VISIBLE);
            } else {
                mPoweredBy.setVisibility(View.VISIBLE);
            }

        } else {
            mPoweredBy.setVisibility(View.GONE);
            mPoweredByToolbar.setVisibility(View.GONE);
        }

        // The data is replaced first because the card below is placed by and dated from the new
        // data.
        mAdapter.replace(events, mType);

        // Offer a Spotify scan card in the second position until Spotify has been scanned
        if (mType != null && (mType.equals(TYPE_FOR_YOU) || mType.equals(TYPE_POPULAR))
                && !getPresenter().isSpotifyScanned()
                && mAdapter.getData() != null
                && mAdapter.getData().size() > 0) {
            // The extra card has id "-1", is requested at position 1, and copies the first event's
            // date and UTC date.
            mAdapter.addSpotifyCard(
                    1,
                    new EventCompact("-1",
                            "",
                            null,
                            "",
                            "",
                            "",
                            "",
                            "",
                            false,
                            mAdapter.getData().get(0).getDate(),
                            mAdapter.getData().get(0).getUtcDate(),
                            "",
                            true, null, false));
        }
    }

    /**
     * The card's picture is saved when its background drawable is a BitmapDrawable. Any other
     * type, or no drawable yet, saves null, so no earlier card's picture is shown.
     */
    @Override
    public void showEvent(View view, EventCompact event) {
        // The show request is posted before the card picture is saved.
        getBus().postMessage(new ShowEventRequest(getClass(), view, event));

        // Save the card's picture to local storage
        ImageView card_picture = (ImageView)view.findViewById(R.id.event_background);
        AndroidUtils.savePictureToDisk(getContext(),
                card_picture.getDrawable() instanceof BitmapDrawable
                        ? ((BitmapDrawable) card_picture.getDrawable()).getBitmap() : null,
                EventsFragment.TAG);
    }

    @Override
    public void showPlay(EventCompact event) {
        getBus().postMessage(new PlayEventRequest(getClass(), event));
    }

    @Override
    public void showShare(EventCompact event) {
        getBus().postMessage(new ShareEventRequest(getClass(), event));
    }

    @Override
    public void setTickets(List<TicketCompact> mTickets, long id) {
        requestTicketPrice = false;
        mAdapter.hideProgressbar(id);
        getBus().postMessage(new TicketSetCardData(getClass(), mTickets));
    }

    @Override
    public void showTickets(EventCompact event) {
        // The row spinner is keyed by the same server id that the presenter is asked about.
        mAdapter.showProgressbar(Long.valueOf(event.getServerId()));
        getPresenter().requestTickets(Long.valueOf(event.getServerId()));
    }

    @Override
    public void showPoweredBy() {
        getBus().postMessage(new PoweredByRequest(getClass()));
    }


    @Override
    public void showFavoritedToast() {
        mAnalytics.favoriteEvent(true);
        Favorites.showFavoritingToast(getActivity(), true);
    }

    @Override
    public void showUnfavoritedToast() {
        Favorites.showFavoritingToast(getActivity(), false);
    }


    @Override
    public void notifyDataSetChanged() {
        // Asks the presenter again with an extra 0 argument, and also refreshes the adapter at
        // once with its current data.
        getPresenter().requestEvents(readParameters(), 0);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFavorite(String eventID, boolean isFavorite) {
        // The event is replaced by a favorite-flagged clone at the same position so only that row
        // is redrawn; -1 means the event is not in the adapter and only a warning is logged.
        int pos = mAdapter.findEventCompactPosition(eventID);
        if (pos > -1) {
            EventCompact e = mAdapter.getData().remove(pos);
            e = EventCompact.cloneAndSetFavorite(e, isFavorite);
            mAdapter.getData().add(pos, e);
            mAdapter.notifyItemChanged(pos);
        } else {
            Log.w(TAG, "setFavorite() " + mType + " EVENT NOT IN ADAPTER " + eventID);
        }
    }

    @Override
    public void onClick(int action, View view, EventCompact event) {
        // Action codes from the adapter: 0 card, 1 favorite, 2 share, 4 tickets; any other code is
        // ignored.
        switch (action) {
            case 0: // card
                getPresenter().clickItem(view, event);
                break;
            case 1: // favorite
                mAnalytics.tapEventsCardStar();
                getPresenter().clickFavorite(event);
                break;
            case 2: // share
                mAnalytics.tapEventsCardShare();
                getPresenter().clickShare(event);
                break;
            case 4: // tickets; ignored while a price request is pending
                if (!requestTicketPrice) {
                    requestTicketPrice = true;
                    mAnalytics.tapEventsCardTickets("unknown");
                    getPresenter().clickTicket(event);
                }
                break;
            default:
                break;
        }

    }

    /**
     * No-argument callback from the adapter's scan card; does the same as spotifyClickListener.
     */
    @Override
    public void onClick() {
        SettingsActivity.start(getContext(), true);
        mAnalytics.tapSettingsPgScanSpotifyRescan();
    }

    public void scrollToTop() {
        // The list is null once onDestroyView has reset the views, so calls then do nothing.
        if (mEventsList != null) {
            mEventsList.smoothScrollToPosition(0);
        }
    }

    public void scrollToTopFast() {
        if (mEventsList != null) {
            mEventsList.scrollToPosition(0);
        }
    }


    /**
     * Acts only when no type argument was given: the tickets fill the modal and an open request is
     * posted.
     */
    public void onEventMainThread(TicketSetCardData cardData) {
        if (mType == null) {
            mTicketsModalCardController.setData(cardData.getData(), null);
            getBus().postMessage(new OpenTicketModalRequest(getClass()));
        }        
    }

    @Override
    public void onClick(TicketCompact ticket) {
        if (mType == null) {
            // Analytics gets the ticket link's host, or "unknown" when the ticket, its URI or the
            // host is null.
            String s = (ticket != null && ticket.getUri() != null && ticket.getUri().getHost() != null) ? ticket.getUri().getHost() : "unknown";
            mAnalytics.tapEventsCardTickets(s);
            getBus().postMessage(new ShowTicketRequest(getClass(), ticket));
        }        
    }

    @Override
    public void onClose() {
        // Clears the modal data and posts a close request, only for fragments without a type
        // argument.
        if (mType == null) {
            mTicketsModalCardController.setData(null, null);
            getBus().postMessage(new CloseTicketModalRequest(getClass()));
        }        
    }

    public void clearTicketModalData() {
        // Clears the modal data without posting a close request.
        if (mType == null) {
            mTicketsModalCardController.setData(null, null);
        }
    }
}
