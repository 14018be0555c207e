/*
 * Shows one event's details. onStart asks the presenter for the event by its id argument, and the
 * presenter answers through setEvent, setTickets and setRecommended, which fill the header views
 * and pass data to the card controllers bound in onCreateView. Taps on cards, menu items and
 * header buttons become navigation request messages on the bus, presenter calls or direct activity
 * starts. setEvent and setTransitionFinished share mEvent and mTransitionFinished, so a full event
 * that arrives before the enter transition ends is held and drawn later. onCreateView must run
 * before any presenter callback, because those callbacks use the bound views and mHolder.
 */
package com.zalnevan.music.android.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.impl.EventModule;
import com.zalnevan.music.android.ui.activities.AbsActivity;
import com.zalnevan.music.android.ui.activities.EventActivity;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.PerformersActivity;
import com.zalnevan.music.android.ui.events.navigation.PoweredByRequest;
import com.zalnevan.music.android.ui.events.navigation.SendFeedbackRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowArtistRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventsRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowMapRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowTicketRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowVenueRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.mvp.presenters.IEventViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IEventView;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.util.HourFormat;
import com.zalnevan.music.android.ui.widget.VerticalTextView;
import com.zalnevan.music.android.ui.widget.card.ArtistCardController;
import com.zalnevan.music.android.ui.widget.card.ArtistsCardController;
import com.zalnevan.music.android.ui.widget.card.ProblemsCardController;
import com.zalnevan.music.android.ui.widget.card.RecommendedCardController;
import com.zalnevan.music.android.ui.widget.card.TicketsCardController;
import com.zalnevan.music.android.ui.widget.card.VenueCardController;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

public class EventFragment extends AbsFragment<IEventViewProxy>
		implements	IEventView,
					VenueCardController.OnVenueListener,
					ArtistCardController.OnArtistListener,
					ArtistsCardController.OnArtistListener,
					TicketsCardController.OnTicketListener,
					RecommendedCardController.OnEventListener,
					ProblemsCardController.OnProblemListener{
	@SuppressWarnings("unused") private final boolean DBG = false;
	
	//bundle label
	public static final String ARGUMENT_EVENT_ID = "event_id";
	/**
	 * Its boolean is copied unchanged into mTransitionFinished in onCreateView. true lets the
	 * first full event draw at once; false holds it until setTransitionFinished is called.
	 */
	private static final String ARG_TRANSITION_ANIMATION = "transition_animation";
	/**
	 * Type code sent with the ShowEventsRequest built in onMoreRecommended.
	 */
	private static final int TYPE_RECOMMENDED = 1;
	
	/**
	 * Displayed favorite state. setEvent seeds it from mFavorites, and onClickFavorite flips it
	 * locally before the presenter is told.
	 */
	private boolean mFavorite;
	/**
	 * Latest event from the presenter, null until the first setEvent. onClickShare,
	 * onMoreRecommended and setTransitionFinished all read it.
	 */
	private Event mEvent;
	/**
	 * Also the key under which onClickPage and onClick(ArtistCompact, ImageView) save the tapped
	 * artist image to disk.
	 */
	public static final String TAG = EventFragment.class.getCanonicalName();
	/**
	 * Created and injected in onCreateView and set to null in onDestroyView. It supplies the image
	 * loader that setEvent uses for the background.
	 */
	private ViewHolder mHolder;
	
	//Injected Things
	@Inject TicketsCardController mTicketsCardController;
	/**
	 * The single-artist and multi-artist controllers both receive data on each drawn setEvent, one
	 * of them null, and only these two are forwarded onResume.
	 */
	@Inject ArtistCardController mArtistController;
	@Inject ArtistsCardController mArtistsCardController;
	@Inject VenueCardController mVenueController;
	@Inject RecommendedCardController mRecommendedCardController;
	@Inject ProblemsCardController mProblemsCardController;
	/**
	 * Consulted in setEvent to seed mFavorite. Its static toast helper is used by onClickFavorite.
	 */
	@Inject Favorites mFavorites;
	@Inject IAnalytics mAnalytics;
	
	//Header things
	@InjectView (R.id.toolbar) Toolbar mToolbar;
	@InjectView (R.id.content_cards) ViewGroup mContent;
	/**
	 * getSharedElement looks this scroll container up again by the same id to check the header
	 * against its bounds.
	 */
	@InjectView (R.id.content) NestedScrollView mNestedScrollView;
	@InjectView (R.id.card_artist) CardView mArtist;
	@InjectView (R.id.card_artists) CardView mArtists;
	@InjectView (R.id.event_background) ImageView mBackground;
	@InjectView (R.id.event_title) TextView mTitle;
	@InjectView (R.id.event_artist) TextView mArtistName;
	@InjectView (R.id.event_genre) TextView mGenre;
	@InjectView (R.id.card_tickets) CardView mTickets;
	@InjectView (R.id.card_venue)  CardView mVenue;
	@InjectView (R.id.card_recommended) CardView mRecommended;
	@InjectView (R.id.card_problems)  CardView mProblems;
	@InjectView (R.id.event_powered_by) View mPoweredBy;
	@InjectView (R.id.event_date) TextView mEventDate;
	@InjectView (R.id.event_time) TextView mEventTime;
	@InjectView (R.id.event_favorite_layout) ViewGroup mFavoriteLayout;
	@InjectView (R.id.event_favorite_text) TextView mFavoriteText;
	@InjectView (R.id.artist_copyright) VerticalTextView mCopyright;
	@InjectView (R.id.return_home) FloatingActionButton mReturnHome;
	
	/**
	 * Whether setEvent may draw a full event. It is set from the arguments in onCreateView and
	 * later by setTransitionFinished.
	 */
	private boolean mTransitionFinished;
	
	/**
	 * The id goes to the presenter in onStart, and transitionAnimation becomes the initial value
	 * of mTransitionFinished.
	 */
	public static EventFragment newInstance(String uuid, boolean transitionAnimation){
		EventFragment f = new EventFragment();
		Bundle args = new Bundle();
		args.putString(ARGUMENT_EVENT_ID, uuid);
		args.putBoolean(ARG_TRANSITION_ANIMATION, transitionAnimation);
		f.setArguments(args);
		return f;
	}

	@Override
	public Object[] getAdditionalModules() {
		// Supplies an EventModule constructed with this fragment as an extra module.
		return new Object[]{new EventModule(this)};
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed for onCreateOptionsMenu to be called; the inflated items are then handled by
		// onOptionsItemSelected.
		setHasOptionsMenu(true);
	}
	
	@Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_event, container, false);
		// Binds the @InjectView fields from root. The controller bind calls below use those views,
		// so this call must come first.
		ButterKnife.inject(this, root);
		
		mHolder = new ViewHolder();
		// The holder is injected through the fragment's object graph, which gives it the image
		// loader that setEvent uses.
		getObjectGraph().inject(mHolder);
				
		mTicketsCardController.bind(mTickets);
		mArtistController.bind(mArtist);
		mArtistsCardController.bind(mArtists);
		mVenueController.bind(mVenue);
		mRecommendedCardController.bind(mRecommended);
		mProblemsCardController.bind(mProblems);

		// Until setEvent knows the artist count, the multi-artist card is shown and the
		// single-artist card is hidden.
		mArtist.setVisibility(View.GONE);
		mArtists.setVisibility(View.VISIBLE);
		
		//set background
		mTransitionFinished = getArguments().getBoolean(ARG_TRANSITION_ANIMATION);
		// Uses a bitmap saved on disk under EventsFragment's TAG as the header background, so a
		// picture is shown before the event arrives.
		Bitmap bitmap = AndroidUtils.getPictureFromDisk(getContext(), EventsFragment.TAG);
        if(bitmap != null) {
            mBackground.setImageBitmap(bitmap);
            //if we have phone storage cached photo, no need for the image loader to load it, otherwise it will flash the "placeholder".
            mBackgroundLoaded = true;
        }
        else {
            mBackgroundLoaded = false;
            mBackground.setImageResource(R.drawable.placeholdereventdetail);
        }

        // setTransitionName exists only from Lollipop on. It gives the background the name used by
        // the shared-element transition.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBackground.setTransitionName("event_transition");
		}

        // The listener removes itself on its first call, so it runs once, when the laid-out
        // hierarchy is about to draw. It then resumes the activity's postponed enter transition,
        // and returning true lets that frame draw.
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){

            @Override
            public boolean onPreDraw() {
                root.getViewTreeObserver().removeOnPreDrawListener(this);
                getActivity().supportStartPostponedEnterTransition();
                return true;
            }
        });

		// The host must be an AbsActivity. When it reports isDeeper, the return-home button is
		// shown with its animation.
		if (((AbsActivity)getActivity()).isDeeper()){
			showReturnHome();
		}

        return root;
    }
	
	@Override
	public void onStart(){
		super.onStart();
		// Runs on every start, so the event is requested again each time the user comes back to
		// this screen.
		getPresenter().requestEvent(getArguments().getString(ARGUMENT_EVENT_ID));
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Only the two artist controllers are forwarded onResume.
		mArtistController.onResume();
		mArtistsCardController.onResume();
	}
	
	/**
	 * Requires the host context to be an EventActivity. Called on each drawn setEvent, it installs
	 * mToolbar as the action bar with a back indicator and no title, and reveals the favorite
	 * layout.
	 */
	private void setToolbar(){
		mToolbar.setVisibility(View.VISIBLE);
		((EventActivity)getContext()).setSupportActionBar(mToolbar);
		ActionBar actionBar = ((EventActivity)getContext()).getSupportActionBar();
		if (actionBar != null){
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.btn_back_white);
		}
		mFavoriteLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		inflater.inflate(R.menu.menu_event, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem){
		// home posts an UpRequest for this class. Unknown items go to the superclass, and its
		// answer is returned.
		boolean handled = true;
		
		switch (menuItem.getItemId()) {
			case android.R.id.home:
				getBus().postMessage(new UpRequest(EventFragment.class));
				break;
			case R.id.action_favorite:
				onClickFavorite();
				handled = true;
				break;
			case R.id.action_share:
				onClickShare();
				handled = true;
				break;
			default:
				handled = super.onOptionsItemSelected(menuItem);
		}
		
		return handled;
	}
	
	@Override
	public void onDestroyView(){
		// Clears the holder and ButterKnife's view fields before the superclass tears down the
		// view.
		mHolder = null;
		ButterKnife.reset(this);
		super.onDestroyView();
	}
	
	private String formatArtists(List<ArtistCompact> artists){
		return 	artists.size() == 1 ? artists.get(0).getName() :
				artists.size() == 2 ? getString(R.string.artists_format_2, artists.get(0).getName(), artists.get(1).getName()) :
				artists.size()  > 2 ? getString(R.string.artists_format_3_plus, artists.get(0).getName(), artists.get(1).getName(), (artists.size() - 2)) :
				"";
	}
	
	/**
	 * True when onCreateView found a cached background bitmap. setEvent then skips loading the
	 * first image URL.
	 */
	private boolean mBackgroundLoaded;
	
	@Override
	public void setEvent(Event event, boolean partial) {
		
		// Gate for the enter transition: while it is unfinished, the first full event is only
		// stored, and setTransitionFinished draws it later. Partial events, and any event once
		// mEvent is set or the transition has finished, take the drawing branch. Example: with the
		// transition running, mEvent null and partial false, the event is only stored; the same
		// call with partial true draws at once.
		if(!mTransitionFinished && mEvent == null && !partial) {
			mEvent = event;
		}
		else {
			setToolbar();
			mEvent = event;
			
			// A null event clears only the venue and artist cards. The header texts keep their
			// previous values.
			if (mEvent == null){
				mVenueController.setData(null);
				mArtistController.setData(null);
				mArtistsCardController.setData(null);
			} else {
				//favorite
				mFavorite = mFavorites.isFavorite(event);
				// Rebuilds the options menu after mFavorite has been seeded.
				getActivity().invalidateOptionsMenu();
				
				mTitle.setText(event.getTitle());
				mCopyright.setText(event.getImageCredit() != null ? event.getImageCredit() : "");
				String formattedNames = event.formattedArtistNames(getContext().getResources());
				// The artist-name and genre lines are hidden when their text is null or empty,
				// rather than left blank.
				if (formattedNames == null || "".equals(formattedNames)){
					mArtistName.setVisibility(View.GONE);
				} else{
					mArtistName.setVisibility(View.VISIBLE);
					mArtistName.setText(formattedNames);
				}
				if (event.getGenre() == null || "".equals(event.getGenre())){
					mGenre.setVisibility(View.GONE);
				} else{
					mGenre.setVisibility(View.VISIBLE);
					mGenre.setText(event.getGenre());
				}
				
				if (event.getImageUrls() != null){
				}
				
				// Loads the first image URL into the background, showing the detail placeholder
				// meanwhile. This happens only when no disk bitmap was used and the URL list has a
				// non-null first entry.
				if(!mBackgroundLoaded && event.getImageUrls() != null && !event.getImageUrls().isEmpty() && event.getImageUrls().get(0) != null) {
                    mHolder.mImageLoader.loadImage(mBackground,
                                                   R.drawable.placeholdereventdetail,
                                                   event.getImageUrls().get(0));
                }
				
				DateFormat mDateFormat;
				DateFormat mTimeFormat;
				// The American hour format selects the app date pattern and the am/pm time
				// pattern. Any other value uses the international date pattern and the plain time
				// pattern.
				if(HourFormat.getDefault() == HourFormat.American) {
					mDateFormat = new SimpleDateFormat(getContext().getString(R.string.format_date_app));
				    mTimeFormat = new SimpleDateFormat(getResources().getString(R.string.format_time_ampm));
				}
				else {
				    mDateFormat = new SimpleDateFormat(getContext().getString(R.string.format_date_app_int));
				    mTimeFormat = new SimpleDateFormat(getResources().getString(R.string.format_time));
				}
				
			    // Both texts are formatted from the same event date.
			    mEventDate.setText(mDateFormat.format(event.getDate()));
			    mEventTime.setText(mTimeFormat.format(event.getDate()));
			    
				mVenueController.setData(event.getVenue());
				
				// The artist count picks the card. null shows the single-artist card with no data,
				// and exactly one artist is shown in that card. Any other size, including an empty
				// list, shows the multi-artist card with the whole list. Example: 3 artists gives
				// mArtist GONE and mArtists VISIBLE.
				if (event.getArtists() == null){
					mArtistController.setData(null);
					mArtistsCardController.setData(null);
					mArtist.setVisibility(View.VISIBLE);
					mArtists.setVisibility(View.GONE);
				} else if (event.getArtists().size() == 1){
					mArtistController.setData(event.getArtists().get(0));
					mArtistsCardController.setData(null);
					mArtist.setVisibility(View.VISIBLE);
					mArtists.setVisibility(View.GONE);
				} else{
					mArtistController.setData(null);
					mArtistsCardController.setData(event.getArtists());
					mArtist.setVisibility(View.GONE);
					mArtists.setVisibility(View.VISIBLE);
				}
								
				// The favorite button is drawn from mFavorite: activated with the favorited label,
				// or not activated with the favorite label.
				if (mFavorite){
					mFavoriteLayout.setActivated(true);
					mFavoriteText.setText(getResources().getString(R.string.favorited));
				} else {
					mFavoriteLayout.setActivated(false);
					mFavoriteText.setText(getResources().getString(R.string.favorite));
				}
			}
		}
	}
	
	@Override
	public void setTickets(Event event){
		// A null event clears the tickets card; otherwise the card gets the tickets together with
		// the venue.
		if (event == null){
			mTicketsCardController.setData(null,null);
		} else{
			mTicketsCardController.setData(event.getTickets(), event.getVenue());
		}
	}
	
	@Override
	public void setRecommended(Event event){
		// A null event clears the recommended card; otherwise the card gets the event's
		// recommended list.
		if (event == null){
			mRecommendedCardController.setData(null);
		} else{
			mRecommendedCardController.setData(event.getRecommended());
		}
	}
	
	@Override
	public void showLoading() {
	}
	
	@Override
	public void hideLoading() {
	}
	
	@Override
	public void showError() {
		// Offers retry or cancel after a failed load. setCancelable(false) stops back or an
		// outside tap from dismissing the dialog, so one of the two buttons must be chosen.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getResources().getString(R.string.network_error_alert_message))
				.setTitle(getResources().getString(R.string.network_error_alert_title));
		
		builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				// Retry repeats the same request that onStart makes.
				getPresenter().requestEvent(getArguments().getString(ARGUMENT_EVENT_ID));
			}
		});
		
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				// Cancel leaves the screen with the same UpRequest the home item posts.
				getBus().postMessage(new UpRequest(EventFragment.class));
			}
		});
		
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	@Override
	public void showContent() {
	}
	
	@Override
	public void hideContent() {
	}

	@OnClick(R.id.event_favorite_layout)
	public void onFavoriteLayoutPressed(View view){
	    onClickFavorite();
	}
	
	public void onClickFavorite(){
		// The UI is updated from the flipped flag before the presenter hears of it, and analytics
		// and the toast receive the new state. Example: mFavorite false becomes true, and the
		// layout is activated and shows the favorited label.
		mFavorite = !mFavorite;
		
		mFavoriteLayout.setActivated(mFavorite);
		if (mFavorite){
			mFavoriteText.setText(getResources().getString(R.string.favorited));
		} else{
			mFavoriteText.setText(getResources().getString(R.string.favorite));
		}
		
		getPresenter().onClickFavorite();
		
		mAnalytics.favoriteEvent(mFavorite);
		
		Favorites.showFavoritingToast(getActivity(), mFavorite);
	}
	
	/**
	 * Does nothing until mEvent is known; an event without a venue is shared with an empty venue
	 * name. Share uses format_date, not the format_date_app pattern used on screen.
	 */
	public void onClickShare(){
		if (mEvent == null){
			return;
		}
		DateFormat mDateFormat = new SimpleDateFormat(getContext().getString(R.string.format_date));
		DateFormat mTimeFormat;
		if (HourFormat.getDefault() == HourFormat.American){
			mTimeFormat = new SimpleDateFormat(getResources().getString(R.string.format_time_ampm));
		}else {
			mTimeFormat = new SimpleDateFormat(getResources().getString(R.string.format_time));
		}
		getPresenter().onClickShare();
		AndroidUtils.sendShareIntent(getActivity(),
										mEvent.getServerId(),
										mEvent.getTitle(),
										mEvent.getVenue() != null ? mEvent.getVenue().getName() : "",
										mDateFormat.format(mEvent.getDate()),
										mTimeFormat.format(mEvent.getDate()));
	}
	
	@Override
    public void onClickPage(ArtistCompact artist, ImageView image) {
        getBus().postMessage(new ShowArtistRequest(getClass(), artist, image));

        // The tapped image's bitmap is stored under this TAG. A zero-sized image, or one whose
        // drawable is not a bitmap yet, stores null instead.
        if (image.getHeight() != 0 && image.getWidth() != 0 && image.getDrawable() instanceof BitmapDrawable){
            AndroidUtils.savePictureToDisk(getContext(), ((BitmapDrawable)image.getDrawable()).getBitmap(), TAG);
        } else{
            AndroidUtils.savePictureToDisk(getContext(), null, TAG);
        }
	}
	
	@Override
	public void onClick(ArtistCompact artist, ImageView image) {
	    getBus().postMessage(new ShowArtistRequest(getClass(), artist, image));

        // Same bitmap handling as onClickPage: a bitmap under this TAG, or null when the image has
        // no size or no bitmap.
        if (image.getHeight() != 0 && image.getWidth() != 0 && image.getDrawable() instanceof BitmapDrawable){
            AndroidUtils.savePictureToDisk(getContext(), ((BitmapDrawable)image.getDrawable()).getBitmap(), TAG);
        } else{
            AndroidUtils.savePictureToDisk(getContext(), null, TAG);
        }
	}
	
	@Override
	public void onAll(List<ArtistCompact> artists) {
	    // Opens the performers screen directly with the full list, without a bus message.
	    PerformersActivity.start(getActivity(), artists);
	}
	
	@Override
	public void onLess() {
		
	}
	
	@Override
	public void onMoreRecommended(){
	    // Reads mEvent without a null check, so it relies on setEvent having stored an event. Both
	    // the recommended list and the event itself travel in the request.
	    getBus().postMessage(ShowEventsRequest.newInstance(getClass(), mEvent.getRecommended(), TYPE_RECOMMENDED, mEvent));
	}
	
	@Override
	public void onClick(EventCompact event) {
		getBus().postMessage(new ShowEventRequest(getClass(), event));
		AndroidUtils.savePictureToDisk(getContext(), null, "delete");
	}
	
	@Override
	public void onClick(TicketCompact ticket) {
		// Tickets without a URI, or whose URI has no host, are ignored. For example, a URI with
		// only a path posts nothing.
		if (ticket != null && ticket.getUri() != null && ticket.getUri().getHost() != null){
			getBus().postMessage(new ShowTicketRequest(getClass(), ticket));
		}
	}
	
	@Override
	public void onClick(VenueCompact venue, ImageView image) {
	    getBus().postMessage(new ShowVenueRequest(getClass(), venue, image));
	}
	
	@Override
	public void onClickMap(VenueCompact venue) {
		String address = getString(R.string.format_full_address,
									venue.getStreet(),
									venue.getCity(),
									venue.getState(),
									venue.getZip());

		// The map request carries the venue's latitude, longitude and name.
		getBus().postMessage(new ShowMapRequest(getClass(),
				venue.getLatitude(),
				venue.getLongitude(),
				venue.getName()));
	}
	
	@Override
	public void onProblemClick() {
		getBus().postMessage(new SendFeedbackRequest(getClass(), null));
	}
	
	@OnClick(R.id.event_powered_by)
	public void onPoweredByPressed(View view){
	    getBus().postMessage(new PoweredByRequest(getClass()));
	}
	
	/**
	 * Holds the image loader apart from the fragment's own fields. Its own adapter injects it
	 * through getObjectGraph in onCreateView.
	 */
	public static class ViewHolder {
		@Inject IImageLoader mImageLoader;
	}
	
	@OnClick(R.id.return_home)
	public void onReturnHomePressed(View view){
		// FLAG_ACTIVITY_CLEAR_TOP lets navigateUpTo return to an existing HomeActivity by clearing
		// the activities above it.
		Intent upIntent = new Intent(getActivity(), HomeActivity.class);
		upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		NavUtils.navigateUpTo(getActivity(), upIntent);
	}
	
	public void showReturnHome(){
		mReturnHome.setVisibility(View.VISIBLE);
		
		// A 1 ms scale to zero hides the now-visible button almost at once, so it can pop in
		// afterwards.
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(mReturnHome, "scaleX", 0f);
		scaleX.setDuration(1);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(mReturnHome, "scaleY", 0f);
		scaleY.setDuration(1);
		AnimatorSet start = new AnimatorSet();
		start.playTogether(scaleX,scaleY);
		start.start();
		
		Handler delayHandler = new Handler(getActivity().getMainLooper());
		// After 500 ms on the main looper, the button scales from 0 to 1 over 500 ms with an
		// overshoot, so it briefly grows past full size before settling.
		delayHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				ObjectAnimator scaleX = ObjectAnimator.ofFloat(mReturnHome, "scaleX", 0f, 1f);
				scaleX.setInterpolator(new OvershootInterpolator());
				scaleX.setDuration(500);
				ObjectAnimator scaleY = ObjectAnimator.ofFloat(mReturnHome, "scaleY", 0f, 1f);
				scaleY.setInterpolator(new OvershootInterpolator());
				scaleY.setDuration(500);
				
				AnimatorSet set = new AnimatorSet();
				set.playTogether(scaleX, scaleY);
				set.start();
			}
		}, 500);
	}

    public void setTransitionFinished(boolean finished) {
        // Replays a stored event with partial false. Because mEvent is non-null at that point, the
        // call passes the setEvent gate whatever finished is, so the stored event is drawn.
        mTransitionFinished = finished;
        if(mEvent != null) {
            setEvent(mEvent, false);
        }
    }

    @Nullable
    public View getSharedElement() {
        View retVal = getView() != null ? getView().findViewById(R.id.event_header) : null;

        if(retVal != null && !AndroidUtils.isViewInBounds(getView().findViewById(R.id.content), retVal)) {
            retVal = null;
        }

        return retVal;
    }


}
