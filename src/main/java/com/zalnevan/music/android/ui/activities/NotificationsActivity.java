/*
 * Shows the user's notifications as a list with swipe-to-dismiss, plus a pop-over menu with one
 * checkbox per user location to switch notifications for that location on or off. onCreate binds
 * the views, then builds the toolbar, the list and the menu from the injected presenter's location
 * list. onStart asks the presenter for notifications, and the presenter reaches the screen through
 * the INotificationsView methods that switch between spinner, empty stub and list. The adapter's
 * list is shared state: taps replace items in it, swipes remove items from it, and onStop hands it
 * to the presenter. menuOpen records whether the menu was last revealed or hidden; the settings
 * action, the overlay and the back button toggle it.
 */
package com.zalnevan.music.android.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.model.sources.impl.NotificationIntentService;
import com.zalnevan.music.android.module.impl.NotificationsModule;
import com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter;
import com.zalnevan.music.android.ui.mvp.views.INotificationsView;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.widget.swipeDismissRecyclerView.SwipeDismissRecyclerViewTouchListener;

import java.net.URI;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class NotificationsActivity extends AbsActivity implements INotificationsView {

	@InjectView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@InjectView(R.id.toolbar)
	Toolbar toolbar;
	@InjectView(R.id.toolbar_title)
	TextView toolbar_title;
	@InjectView(R.id.notifications_empty)
	ViewStub mEmpty;
	@InjectView(R.id.notifications_loading)
	ProgressBar mLoading;
	@InjectView(R.id.notifications_menu)
	ViewGroup mMenu;
	@InjectView(R.id.overlay)
	View mOverlay;
	@Inject INotificationsPresenter mPresenter;
	@Inject IImageLoader mImageLoader;
	@Inject ZalneVanMessageBus mBus;
    @Inject IAnalytics mAnalytics;
	private RecyclerView.LayoutManager mLayoutManager;
	/**
	 * Created in initRecyclerView with a null list, so getItems() returns null until
	 * showNotifications supplies one.
	 */
	private NotificationRecyclerViewAdapter mAdapter;
	/**
	 * Decides whether the settings action and the back button open or close the menu.
	 */
	private boolean menuOpen=false;

    private static final String TAG = NotificationsActivity.class.getCanonicalName();

	public static void start(Context context) {
		Intent intent = new Intent(context, NotificationsActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	public Object[] getAdditionalModules() {
		return new Object[]{new NotificationsModule(this)};
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notifications);
		// Must follow setContentView so the ids exist, and must precede the init calls below,
		// which all use the bound views.
		ButterKnife.inject(this);

		setToolbar();
		initRecyclerView();
		initMenu();

	}
	/**
	 * Rebuilds the location menu: one row per location returned by the presenter, each with the
	 * city name and a checkbox that starts from loc.notificationsWanted(). An empty list leaves
	 * the menu with no rows.
	 */
	private void initMenu() {
		ViewGroup viewGroup = (ViewGroup) mMenu.findViewById(R.id.content);
		// Clears earlier rows so that a second call does not add duplicates.
		viewGroup.removeAllViews();
		final List<ModelUserProfile.ModelLocation> userModelLocations = mPresenter.getUserLocations();
		for (int i=0; i<userModelLocations.size();i++) {
			// Inflated against mMenu for its layout params but not attached there; the row is
			// added to the inner content group instead.
			final View row = LayoutInflater.from(this).inflate(R.layout.menu_notifications_item, mMenu,false);
			TextView city = (TextView) row.findViewById(R.id.notification_menu_city);
			final ModelUserProfile.ModelLocation loc = userModelLocations.get(i);
			city.setText(loc.mCity);
			final CheckBox checkBox = (CheckBox) row.findViewById(R.id.notification_menu_checkbox);
			// The tag carries the location, so handleLocationItemClick can find it from the
			// checkbox alone.
			checkBox.setTag(loc);
			checkBox.setChecked(loc.notificationsWanted());
			viewGroup.addView(row);
			checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleLocationItemClick((CheckBox)v);

				}
			});
			// A tap elsewhere on the row does not toggle the checkbox, so the row flips it by hand
			// before reporting it; a tap on the checkbox itself has already toggled it.
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (checkBox.isChecked())
						checkBox.setChecked(false);
					else
						checkBox.setChecked(true);
					handleLocationItemClick(checkBox);
				}
			});
		}
		// Waits for the first draw pass in which the menu has a real size, then removes itself and
		// hides the menu, so the menu gets laid out once before it starts hidden. Returning true
		// lets that frame draw.
		mMenu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Check if the view is alive first
				if (mMenu.getViewTreeObserver().isAlive() && mMenu.getWidth() > 0 && mMenu.getHeight() > 0) {
						mMenu.getViewTreeObserver().removeOnPreDrawListener(this);
						mMenu.setVisibility(View.GONE);
				}
				return true;
			}
		});
	}

	/**
	 * Reads the checkbox after it has toggled, writes the new flag into the tagged location
	 * object, and reports it to the presenter; onOverlayPressed later asks the presenter to
	 * finalize these changes.
	 */
	private void handleLocationItemClick(CheckBox v) {
		ModelUserProfile.ModelLocation location = (ModelUserProfile.ModelLocation)v.getTag();
		boolean wantNotifications = v.isChecked();
		location.setNotificationsWanted(wantNotifications);
		mPresenter.handleWantsNotifications(location, wantNotifications);
	}


	/**
	 * The action bar's own title is turned off and the text is shown in the toolbar_title view
	 * instead.
	 */
	private void setToolbar() {
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeAsUpIndicator(R.drawable.btn_back_dark_default);
		}
		toolbar_title.setText(getResources().getString(R.string.title_activity_notifications));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Logs the page view, then asks for notifications before starting the presenter.
		mAnalytics.viewNotPg();
        mPresenter.requestNotifications();
        mPresenter.start();
		}

	@Override
	protected void onStop() {
		super.onStop();
        // Hands over the adapter's current list, including items replaced after taps, before the
        // presenter is stopped.
        mPresenter.setAlreadySeen(mAdapter.mItems);
         mPresenter.stop();
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_notifications, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Handle action bar item clicks here.
		int id = item.getItemId();


        boolean toRet;
		// The settings action opens the menu when it is closed and closes it when it is open.
		if (id == R.id.action_settings) {
			if (!menuOpen)
				revealMenu();
			else
				hideMenu();
            toRet = true;
		} else if (id == android.R.id.home) {
			// CLEAR_TOP finishes any activities above an existing HomeActivity, so going up
			// returns to it instead of adding a new copy on top.
			Intent intent = new Intent(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			NavUtils.navigateUpTo(this, intent);
            toRet = true;
		}
        else {
            toRet = super.onOptionsItemSelected(item);
        }
		return toRet;
	}

	/**
	 * On Lollipop and later, the menu grows as a circle centred 16dp in from its top-right corner;
	 * for example a 300x200 px menu at density 2 gets a 32 px margin, centre (268, 32), and a
	 * radius going from 0 to 300 over 166 ms. On older versions only the menu is made visible.
	 */
	private void revealMenu() {
		menuOpen=true;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			int marginRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16,getResources().getDisplayMetrics());
			// INVISIBLE keeps the menu in layout while the animator is built; it is made visible
			// just before the animation starts.
			mMenu.setVisibility(View.INVISIBLE);
			int cx = mMenu.getWidth()-marginRight;
			int cy = marginRight;

			// get the final radius for the clipping circle
			int finalRadius = Math.max(mMenu.getWidth(), mMenu.getHeight());

			Animator anim = ViewAnimationUtils.createCircularReveal(mMenu, cx, cy, 0,finalRadius);
			anim.setDuration(166);
			mMenu.setVisibility(View.VISIBLE);
			mOverlay.setVisibility(View.VISIBLE);
			anim.setInterpolator(new FastOutSlowInInterpolator());
			anim.start();
		}
		else {
			mMenu.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs the reveal in reverse, shrinking the radius from the menu width to 0 around the same
	 * centre; the menu and overlay are removed only in onAnimationEnd, so the shrinking circle
	 * stays visible while it plays. Before Lollipop the menu simply disappears.
	 */
	private void hideMenu() {
		menuOpen=false;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			int marginRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16,getResources().getDisplayMetrics());
			int cx = mMenu.getWidth()-marginRight;
			int cy = marginRight;

			// get the initial radius for the clipping circle
			int initialRadius = mMenu.getWidth();

			Animator anim = ViewAnimationUtils.createCircularReveal(mMenu, cx, cy, initialRadius, 0);
			anim.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					mMenu.setVisibility(View.INVISIBLE);
					mMenu.setVisibility(View.GONE);
					mOverlay.setVisibility(View.INVISIBLE);
					mOverlay.setVisibility(View.GONE);
				}
			});
			anim.setDuration(166);
			anim.start();
		}
		else {
			mMenu.setVisibility(View.GONE);
	
		}
	}

	/**
	 * Tapping the dimmed overlay closes the menu and tells the presenter to commit the checkbox
	 * changes made while the menu was open.
	 */
	@OnClick(R.id.overlay)
	public void onOverlayPressed(View v) {
		hideMenu();
		mPresenter.finalizeWantsNotificationsChanges();
	}

	/**
	 * The spinner and the empty stub are never shown together; showError doubles as the empty
	 * state.
	 */
	@Override
	public void showLoading() {
		mLoading.setVisibility(View.VISIBLE);
		mEmpty.setVisibility(View.GONE);
	}

	@Override
	public void hideLoading() {
		mEmpty.setVisibility(View.GONE);
		mLoading.setVisibility(View.GONE);
	}

	@Override
	public void showError() {
		mLoading.setVisibility(View.GONE);
		mEmpty.setVisibility(View.VISIBLE);
	}

	@Override
	public void showNotifications(List<ZalneVanNotification.Base> notifications) {
		// Sorts the given list in place by mTimeStamp, descending, so the newest notification comes
		// first. Timestamps are unboxed, so a null one throws.
		Collections.sort(notifications, new Comparator<ZalneVanNotification.Base>() {
			@Override
			public int compare(final ZalneVanNotification.Base lhs, final ZalneVanNotification.Base rhs) {
				return lhs.mTimeStamp.longValue()> rhs.mTimeStamp.longValue() ? -1 : (lhs.mTimeStamp.longValue() < rhs.mTimeStamp.longValue()) ? 1 : 0;
			}
		});
		// The sorted list itself becomes the adapter's list, so later swipes and taps change the
		// caller's list too.
		mAdapter.setItems(notifications);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void attach(INotificationsPresenter viewPresenter) {
		
		
	}

	/**
	 * While the menu is open, back closes it instead of leaving the screen.
	 */
	public void onBackPressed() {
		if (menuOpen) {
			hideMenu();
		}
		else {
			super.onBackPressed();
		}
	}

	private void initRecyclerView() {
		
		mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mLayoutManager);
		
		mAdapter = new NotificationRecyclerViewAdapter(null, this, mImageLoader);
		mRecyclerView.setAdapter(mAdapter);

		// Every item can be swiped away.
		SwipeDismissRecyclerViewTouchListener listener =
				new SwipeDismissRecyclerViewTouchListener(mRecyclerView,
						new SwipeDismissRecyclerViewTouchListener.DismissCallbacks() {
							@Override
							public boolean canDismiss(int position) {
								return true;
							}

							@Override
							public void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions) {
								// Positions arrive highest first, so each removal leaves the lower
								// positions still to be removed valid; for example with [5, 2],
								// removing index 5 does not shift index 2. Each removed item's
								// mTimeStamp identifies it to the presenter.
								Long[] ids = new Long[reverseSortedPositions.length];
								int counter=0;
								for (int position : reverseSortedPositions) {
									ids[counter++] = mAdapter.getItems().remove(position).mTimeStamp;
								}
								mPresenter.deleteNotification(ids);
								// A full change notification also reaches the observer registered
								// below, which shows the empty stub once the last item is gone.
								mAdapter.notifyDataSetChanged();
                                mAnalytics.tapNotPgCardRemoveEvnt();
							}
						});
		mRecyclerView.setOnTouchListener(listener);
		mRecyclerView.setOnScrollListener(listener.makeScrollListener());

		mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = null;
                ZalneVanNotification.Base base = mAdapter.getItems().get(position);
                // The presenter is told first; the local copy is then replaced so the card
                // re-renders as read.
                mPresenter.setAlreadyRead(base);
                if (base instanceof ZalneVanNotification.EventNotification) {
                    // Builds a copy of the event with the same fields but marked seen and read; a
                    // null event or performer name becomes an empty string.
                    ZalneVanNotification.EventNotification updatedNotification = new ZalneVanNotification.EventNotification.Builder()
                            .setTimeStamp(((ZalneVanNotification.EventNotification)base).mTimeStamp)
                            .setKind(((ZalneVanNotification.EventNotification)base).mKind)
                            .setEventName(((ZalneVanNotification.EventNotification)base).mEventName!=null?((ZalneVanNotification.EventNotification)base).mEventName:"")
                            .setNotificationTitle(((ZalneVanNotification.EventNotification)base).mNotificationTitle)
                            .setVenueName(((ZalneVanNotification.EventNotification)base).mVenueName)
                            .setVenueCity(((ZalneVanNotification.EventNotification)base).mVenueCity)
                            .setVenueState(((ZalneVanNotification.EventNotification) base).mVenueState)
                            .setPerformerName(((ZalneVanNotification.EventNotification)base).mPerformerName !=null?((ZalneVanNotification.EventNotification)base).mPerformerName:"")
                            .setEventDate(((ZalneVanNotification.EventNotification)base).mEventDate)
                            .setEventID(((ZalneVanNotification.EventNotification)base).mEventID)
                            .setImageUrl(((ZalneVanNotification.EventNotification)base).mImageURL.toString())
                            .setHasBeenSeen(true)
                            .setHasBeenRead(true)
                            .build();
                    // Replaces the item at the same position in the shared list; the list object
                    // stays the same.
                    List items = mAdapter.getItems();
                    items.set(position,updatedNotification);
                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                    ZalneVanNotification.EventNotification noti = (ZalneVanNotification.EventNotification)base;
                    URI itemUri = EventCompact.getItemUri(noti.mEventID);
                    intent = new Intent(NotificationsActivity.this, EventActivity.class);
                    intent.putExtra("transition_animation", true);
                    intent.setData(Uri.parse(itemUri.toString()));
                    AndroidUtils.savePictureToDisk(NotificationsActivity.this,null,"delete");

                    // Any kind other than NEW is logged as an upcoming-event tap.
                    if (noti.mKind == ZalneVanNotification.EventNotification.Kind.NEW) {
                        mAnalytics.tapNotPgCardNewEvnt();
                    }
                    else {
                        mAnalytics.tapNotPgCardUpcEvnt();
                    }

                }
                else if (base instanceof ZalneVanNotification.URLNotification) {
                    // URL notifications are copied with from() and then flagged seen and read.
                    ZalneVanNotification.URLNotification updatedNotification = new ZalneVanNotification.URLNotification.Builder()
                            .from((ZalneVanNotification.URLNotification)base)
                            .setHasBeenSeen(true)
                            .setHasBeenRead(true)
                            .build();
                    List items = mAdapter.getItems();
                    items.set(position,updatedNotification);
                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                    mAnalytics.tapNotPgCardZalneVanDeepLink();
                    ZalneVanNotification.URLNotification noti = (ZalneVanNotification.URLNotification)base;
                    // A notification with no kind opens its URI in whichever app can view it; if
                    // none can, nothing happens. The early return skips the startActivity call at
                    // the end.
                    if (noti.mKind==null) {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(noti.mURI.toString()));
                        if (webIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(webIntent);
                        }
                        return;
                    }
                    // The notification picks the screen to open; ArtistActivity also receives the
                    // alpha_background extra.
                    Class handlingClass = noti.getHandlingClass();
                    intent = new Intent(NotificationsActivity.this, handlingClass);
                    intent.putExtra("transition_animation", true);
                    if (handlingClass.equals(ArtistActivity.class)) {
                        intent.putExtra("alpha_background", true);
                    }
                    intent.setData(Uri.parse(noti.mURI.toString()));
                }
                // intent stays null for an item that is neither an event nor a URL notification,
                // so tapping it only marks it read.
                if (intent!=null)
                    startActivity(intent);
            }
        }));
        // Only onChanged is overridden, which notifyDataSetChanged triggers; every change in this
        // file uses it, so an emptied list always switches to the empty stub.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getItemCount() == 0)
                    showError();
            }
        });
	}
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

    }
    /**
     * Turns taps into item clicks. The gesture detector returns true only for a completed single
     * tap, and only then is the child under the touch reported with its adapter position.
     * onInterceptTouchEvent always returns false, so scrolling and swipe-to-dismiss still receive
     * every event.
     */
    public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;
        GestureDetector mGestureDetector;
        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }
        @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            return false;
        }
        @Override public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }
        @Override public void onRequestDisallowInterceptTouchEvent(boolean b) { }
    }
	/**
	 * Chooses a card layout from each item's runtime class. Event and URL notifications get bound
	 * cards, and watch notifications get an empty placeholder view. Any other type falls back to
	 * the default view type 0, the event layout, and onBindViewHolder leaves it unfilled.
	 */
	public static class NotificationRecyclerViewAdapter extends
			RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private List<ZalneVanNotification.Base> mItems;
		public static final int VIEW_HOLDER_EVENT = 0;
		public static final int VIEW_HOLDER_URL = 1;
		public static final int VIEW_HOLDER_WATCH= 2;
		private final IImageLoader mImageLoader;

		public NotificationRecyclerViewAdapter(List<ZalneVanNotification.Base> items, NotificationsActivity notificationsActivity, IImageLoader imageLoader) {
			mContext = notificationsActivity;
			mImageLoader = imageLoader;
			setItems(items);
		}
		public List<ZalneVanNotification.Base> getItems() {
			return mItems;
		}
		
		public void setItems(List<ZalneVanNotification.Base> items) {
			this.mItems = items;
		}
		private Context mContext;
		@Override
		public int getItemViewType(int position) {
			if (mItems!=null && position<mItems.size()) {
				ZalneVanNotification.Base b = mItems.get(position);
				if (b instanceof ZalneVanNotification.EventNotification) {
					return VIEW_HOLDER_EVENT;
				}
				else if (b instanceof ZalneVanNotification.URLNotification) {
					return VIEW_HOLDER_URL;
				}
				else if (b instanceof ZalneVanNotification.WatchNotification) {
					return VIEW_HOLDER_WATCH;
				}
			}
			return super.getItemViewType(position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
				int viewType) {
			RecyclerView.ViewHolder vh = null;
			switch (viewType) {
				case VIEW_HOLDER_EVENT:
					View v = LayoutInflater.from(viewGroup.getContext())
							.inflate(R.layout.card_notification_event, viewGroup, false);
					vh = new EventNotificationViewHolder(v);
					break;
				case VIEW_HOLDER_URL:
					View v1 = LayoutInflater.from(viewGroup.getContext())
							.inflate(R.layout.card_notification_url, viewGroup, false);
					vh = new UrlNotificationViewHolder(v1);
					break;
				case VIEW_HOLDER_WATCH:
					// A bare View with nothing bound to it, so watch items take a slot but show
					// nothing.
					vh = new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {};
					break;
			}
			return vh;
		}

		/**
		 * The seen flag controls the new-item dot and the read flag halves the card's opacity;
		 * only URL cards show the dot and the age text.
		 */
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
			ZalneVanNotification.Base base = mItems.get(pos);
			int dotVisibility = View.VISIBLE;
			if (base.mHasBeenSeen)
				dotVisibility = View.GONE;
			// The age is computed against the current time at bind, so it refreshes only when the
			// card is rebound.
			String time = base.getFormattedNotificationAge(System.currentTimeMillis());

            if (base instanceof ZalneVanNotification.EventNotification) {
            	ZalneVanNotification.EventNotification n = (ZalneVanNotification.EventNotification)mItems.get(pos);
            	String notiType;
            	if (n.mKind== ZalneVanNotification.EventNotification.Kind.NEW) {
            		notiType = mContext.getResources().getString(R.string.noti_new_event);
            	}
            	else {
            		notiType = mContext.getResources().getString(R.string.noti_upcoming_event);
            	}
            	EventNotificationViewHolder h = (EventNotificationViewHolder) vh;
                h.tvPerformer.setText(n.mEventName);
                h.tvDate.setText(notiType + " — " + n.getFormattedDate());
                // The venue line has the form "name — city, state".
                h.tvVenue.setText(n.mVenueName + " — " + n.mVenueCity + ", " + n.mVenueState);
				mImageLoader.loadImage(h.mIvEvent, R.drawable.placeholderartist, n.mImageURL);

				if (base.mHasBeenRead)
					h.layout.setAlpha(0.5f);
				else
					h.layout.setAlpha(1f);
            }
            else if (base instanceof ZalneVanNotification.URLNotification) {
            	UrlNotificationViewHolder h = (UrlNotificationViewHolder) vh;
            	ZalneVanNotification.URLNotification n = (ZalneVanNotification.URLNotification)base;
            	h.mIvNewDot.setVisibility(dotVisibility);
				h.tvNotificationAge.setText(mContext.getResources().getString(R.string.notifications_time, time));
            	h.tvLine1.setText(n.mLine1);
            	h.tvLine2.setText(n.mLine2);
				if (base.mHasBeenRead)
					h.layout.setAlpha(0.5f);
				else
					h.layout.setAlpha(1f);
            }
            else if (base instanceof ZalneVanNotification.WatchNotification) {
            }
		}

		@Override
		public int getItemCount() {
			// A null list counts as zero items, which covers the time before the first
			// showNotifications.
			return mItems==null?0:mItems.size();
		}
		
		public static class EventNotificationViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.card_notification_event)
            CardView cv;
            @InjectView(R.id.iv_layout)
			ViewGroup layout;
            @InjectView(R.id.tv_performer)
            TextView tvPerformer;
            @InjectView(R.id.tv_date)
            TextView tvDate;
            @InjectView(R.id.tv_venue)
            TextView tvVenue;
			@InjectView(R.id.iv_event)
			ImageView mIvEvent;
			
            /**
             * Binds the card's views once here, so onBindViewHolder only fills them.
             */
            EventNotificationViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
		
		public static class UrlNotificationViewHolder extends RecyclerView.ViewHolder {
			@InjectView(R.id.card_notification_url)
			CardView cv;
			@InjectView(R.id.tv_layout)
			ViewGroup layout;
			@InjectView(R.id.tv_line1)
			TextView tvLine1;
			@InjectView(R.id.tv_line2)
			TextView tvLine2;
			@InjectView(R.id.iv_new_dot)
			ImageView mIvNewDot;
			@InjectView(R.id.tv_notification_age)
			TextView tvNotificationAge;

			UrlNotificationViewHolder(View itemView) {
				super(itemView);
				ButterKnife.inject(this, itemView);
			}
		}
	}
	/**
	 * Receives a push notification message and requests the list again so the new item appears.
	 */
	public void onEventMainThread(NotificationIntentService.PushNotificationMessage notificationMessage) {
		mPresenter.requestNotifications();
	}
}
