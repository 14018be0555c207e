/*
 * Shows one venue's details, with a title, type, call and web buttons, a description card and an
 * upcoming-events card. onCreateView inflates and binds the views, hands the two cards to their
 * injected controllers and holds the activity's postponed enter transition until the first draw.
 * onStart asks the presenter for the venue whose id is in the arguments, and the presenter answers
 * through setVenue, setUpcoming or showError. Until the transition has finished, a fresh network
 * result is held in mVenue without being drawn; setTransitionFinished later draws it. Clicks post
 * navigation requests on the bus with this class as sender.
 */
package com.zalnevan.music.android.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.module.impl.VenueModule;
import com.zalnevan.music.android.ui.activities.AbsActivity;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.VenueActivity;
import com.zalnevan.music.android.ui.events.navigation.ShowCallRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventsRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowMapRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowWebPageRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.mvp.presenters.IVenueViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IVenueView;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.widget.card.UpcomingVenueEventsCardController;
import com.zalnevan.music.android.ui.widget.card.VenueDescriptionCardController;

import java.util.Random;

import javax.inject.Inject;

/**
 * The venue fragment
 */
public class VenueFragment extends AbsFragment<IVenueViewProxy> implements IVenueView,
		VenueDescriptionCardController.OnVenueListener,
		UpcomingVenueEventsCardController.OnEventListener {
	public static final String TAG = VenueFragment.class.getCanonicalName();

	/**
	 * Key of the venue id in the arguments; onStart and the retry button read it back.
	 */
	public static final String ARGUMENT_ID = "id";

	@InjectView(R.id.venue_background)
	ImageView mBackground;
	@InjectView(R.id.venue_title)
	TextView mVenueTitle;
	@InjectView(R.id.venue_type)
	TextView mVenueType;
	@InjectView(R.id.venue_call)
	View mCall;
	@InjectView(R.id.venue_web_page)
	View mWebPage;
	@Inject
	VenueDescriptionCardController mDescriptionController;
	@Inject
	UpcomingVenueEventsCardController mUpcomingEventsController;
	@InjectView(R.id.card_venue)
	CardView mVenueDescription;
	@InjectView(R.id.card_venue_upcoming_events)
	CardView mUpcomingEvents;
	@InjectView(R.id.content)
	NestedScrollView mContent;
	@InjectView(R.id.toolbar)
	Toolbar mToolbar;
	@InjectView(R.id.return_home)
	FloatingActionButton mReturnHome;

	/**
	 * Last venue passed to setVenue; null until then, and read by the call, web page and "more"
	 * handlers.
	 */
	private Venue mVenue;
	/**
	 * Taken from the "transition_animation" argument in onCreateView and changed later by
	 * setTransitionFinished.
	 */
	private boolean mTransitionFinished;

	@Inject
	IAnalytics mAnalytics;




	public VenueFragment() {

	}

	/**
	 * @param id the venue's id
	 * @return a new instance
	 */
	public static VenueFragment newInstance(String id, boolean fadeBackground, boolean transitionAnimationFinished) {
		// Stores the flags under the keys "alpha_background" and "transition_animation".
		VenueFragment f = new VenueFragment();
		Bundle args = new Bundle();
		args.putString(ARGUMENT_ID, id);
		args.putBoolean("alpha_background", fadeBackground);
		args.putBoolean("transition_animation", transitionAnimationFinished);
		f.setArguments(args);
		return f;
	}

	public static VenueFragment newInstance(String id, boolean transitionAnimationFinished) {
		VenueFragment f = new VenueFragment();
		Bundle args = new Bundle();
		args.putString(ARGUMENT_ID, id);
		args.putBoolean("transition_animation", transitionAnimationFinished);
		f.setArguments(args);
		return f;
	}

	public static VenueFragment newInstance(Venue venue) {
		// Passing true marks the transition as done, so the venue is drawn as soon as it arrives.
		return newInstance(venue.getServerId(), true);
	}

	public static VenueFragment newInstance(VenueCompact venue) {
		return newInstance(venue.getServerId(), true);
	}

	@Override
	public Object[] getAdditionalModules() {
		return new Object[]{new VenueModule(this)};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the root to the container
		// itself.
		final View root = inflater.inflate(R.layout.fragment_venue, container, false);
		ButterKnife.inject(this, root);

		mTransitionFinished = getArguments().getBoolean("transition_animation", false);

		mUpcomingEventsController.bind(mUpcomingEvents);
		mDescriptionController.bind(mVenueDescription);
		setRandomPicture();
		// The cast requires the hosting activity to be an AbsActivity.
		if (((AbsActivity) getActivity()).isDeeper()) {
			showReturnHome();
		}

		// Resumes the postponed enter transition only once the layout is measured and about to
		// draw. The listener removes itself, so this happens once, and returning true lets that
		// frame draw.
		root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				root.getViewTreeObserver().removeOnPreDrawListener(this);
				getActivity().supportStartPostponedEnterTransition();
				return true;
			}
		});

		return root;
	}

	@Override
	public void onStart() {
		super.onStart();
		mAnalytics.viewVenuePg();
		// Runs on every onStart, so the venue is requested again each time the fragment comes back
		// on screen.
		getPresenter().requestVenue(getArguments().getString(ARGUMENT_ID));
	}

	private void setRandomPicture() {

		// nextInt(5) yields 0 to 4, one case each; for example, 2 shows venue3.
		int randNumber = new Random().nextInt(5);

		switch (randNumber) {
			case 0:
				mBackground.setImageResource(R.drawable.venue1);
				break;
			case 1:
				mBackground.setImageResource(R.drawable.venue2);
				break;
			case 2:
				mBackground.setImageResource(R.drawable.venue3);
				break;
			case 3:
				mBackground.setImageResource(R.drawable.venue4);
				break;
			case 4:
				mBackground.setImageResource(R.drawable.venue5);
				break;
		}


	}

	private void setToolbar() {
		mToolbar.setVisibility(View.VISIBLE);
		((VenueActivity) getContext()).setSupportActionBar(mToolbar);
		ActionBar actionBar = ((VenueActivity) getContext()).getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.btn_back_white_default);
		}
	}

	@Override
	public void onDestroyView() {
		ButterKnife.reset(this);
		super.onDestroyView();
	}

	@Override
	public void setVenue(Venue venue, boolean fromCache) {

		// Holds back only the first non-cached result while the transition runs. For example, with
		// the transition pending and mVenue null, a network result is stored but not drawn. A
		// cached result, or any later result once mVenue is set, is drawn at once.
		if (!mTransitionFinished && mVenue == null && !fromCache) {
			mVenue = venue;
		} else if (venue != null) {
			setToolbar();
			mVenue = venue;
			mVenueTitle.setText(venue.getName());
			mVenueType.setText(venue.getType());

			if (venue.getType() == null) {
				mVenueType.setVisibility(View.GONE);
			} else {
				mVenueType.setVisibility(View.VISIBLE);
			}

			// The call button is hidden for a null or empty number, so onClickCall only runs with
			// a number present.
			if (venue.getPhoneNumber() == null || venue.getPhoneNumber().equals("")) {
				mCall.setVisibility(View.GONE);
			} else {
				mCall.setVisibility(View.VISIBLE);
			}

			if (venue.getWebPage() == null) {
				mWebPage.setVisibility(View.GONE);
			} else {
				mWebPage.setVisibility(View.VISIBLE);
			}

			mDescriptionController.setData(venue);
		}
	}

	@Override
	public void setUpcoming(Venue venue) {
		mUpcomingEventsController.setData(venue.getUpcomingEvents());
	}

	@Override
	public void showContent() {

	}

	@Override
	public void hideContent() {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showError() {
		// The dialog cannot be dismissed by back or outside touch, so the user must choose retry,
		// which repeats the same request, or cancel, which posts an UpRequest.
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getResources().getString(R.string.network_error_alert_message))
				.setTitle(getResources().getString(R.string.network_error_alert_title));
		builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				getPresenter().requestVenue(getArguments().getString(ARGUMENT_ID));
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				getBus().postMessage(new UpRequest(VenueFragment.class));
			}
		});
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public void onMore() {
		// Relies on setVenue having stored mVenue first.
		getBus().postMessage(ShowEventsRequest.newInstance(getClass(), mVenue.getUpcomingEvents(), -1));
	}

	@Override
	public void onClick(EventCompact event) {
		getBus().postMessage(new ShowEventRequest(getClass(), event));
		AndroidUtils.savePictureToDisk(getContext(), null, "delete");
	}

	@OnClick(R.id.venue_call)
	public void onClickCall() {
		mAnalytics.tapVenuePgBtnCall();
		getBus().postMessage(new ShowCallRequest(getClass(), mVenue.getPhoneNumber()));
	}

	@OnClick(R.id.venue_web_page)
	public void onClickWebPage() {
		mAnalytics.tapVenuePgBtnWebsite();
		getBus().postMessage(new ShowWebPageRequest(getClass(), mVenue.getWebPage()));
	}

	@OnClick(R.id.return_home)
	public void onReturnHomePressed(View v) {
		// With FLAG_ACTIVITY_CLEAR_TOP, navigateUpTo returns to an existing HomeActivity and
		// finishes the activities above it.
		Intent intent = new Intent(getActivity(), HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		NavUtils.navigateUpTo(getActivity(), intent);
	}

	@Override
	public void onClickMap(Venue venue) {
		getString(R.string.format_full_address, venue.getStreet(), venue.getCity(), venue.getState(), venue.getZip());
		// Sends the venue's coordinates and name for the map screen.
		getBus().postMessage(new ShowMapRequest(getClass(), venue.getLatitude(), venue.getLongitude(), venue.getName()));
	}

	public void showReturnHome() {
		// The button is made visible but shrunk to scale 0 over 1 ms, so it does not flash at full
		// size. After 500 ms it grows from 0 to 1 over 500 ms, with an overshoot.
		mReturnHome.setVisibility(View.VISIBLE);
		ObjectAnimator startScaleX = ObjectAnimator.ofFloat(mReturnHome, "scaleX", 0);
		startScaleX.setInterpolator(new OvershootInterpolator());
		startScaleX.setDuration(1);
		ObjectAnimator startScaleY = ObjectAnimator.ofFloat(mReturnHome, "scaleY", 0);
		startScaleY.setInterpolator(new OvershootInterpolator());
		startScaleY.setDuration(1);
		AnimatorSet startSet = new AnimatorSet();
		startSet.playTogether(startScaleX, startScaleY);
		startSet.start();
		Handler handler = new Handler(getActivity().getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ObjectAnimator scaleX = ObjectAnimator.ofFloat(mReturnHome, "scaleX", 0, 1);
				scaleX.setInterpolator(new OvershootInterpolator());
				scaleX.setDuration(500);
				ObjectAnimator scaleY = ObjectAnimator.ofFloat(mReturnHome, "scaleY", 0, 1);
				scaleY.setInterpolator(new OvershootInterpolator());
				scaleY.setDuration(500);
				AnimatorSet set = new AnimatorSet();
				set.playTogether(scaleX, scaleY);
				set.start();
			}
		}, 500);
	}

	@Nullable
	public View getSharedElement() {
		// Returns the description card's shared view only while it lies inside the content scroll
		// view, and null otherwise. Must be called while the fragment's view exists.
		View view = mDescriptionController.getSharedElement();
		if (!AndroidUtils.isViewInBounds(getView().findViewById(R.id.content), view)) {
			view = null;
		}
		return view;
	}

	public void setTransitionFinished(boolean transitionFinished) {
		// Calling setVenue with fromCache false draws the held venue whatever the flag is, because
		// mVenue is no longer null. For example, a venue stored during the transition is drawn
		// here even when false is passed.
		mTransitionFinished = transitionFinished;
		if (mVenue != null) {
			setVenue(mVenue, false);
		}
	}
}
