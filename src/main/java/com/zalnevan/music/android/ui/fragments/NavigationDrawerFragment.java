/*
 * Runs the app's navigation drawer: a fragment showing a user header with the current location, a
 * main menu and a location list, which forwards choices to the hosting activity and to a
 * presenter. After onAttach stores the activity as its callbacks and onCreateView binds the views
 * and injects the image-loader holder, the host must call setUp with its DrawerLayout before
 * drawer events or menu items can close the drawer. onStart resets to the main menu and asks the
 * presenter for location data, which the INavigationDrawerView methods then put into the header
 * and the rebuilt location list. The blockShowMainMenu flag carries state from some click handlers
 * to the next showMainMenu call.
 */
package com.zalnevan.music.android.ui.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.module.impl.NavigationDrawerModule;
import com.zalnevan.music.android.ui.activities.LocationsActivity;
import com.zalnevan.music.android.ui.events.navigation.ReloadFeedsRequest;
import com.zalnevan.music.android.ui.mvp.presenters.INavigationDrawerViewProxy;
import com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView;

import java.net.URI;
import java.util.List;

import javax.inject.Inject;

public class NavigationDrawerFragment extends AbsFragment<INavigationDrawerViewProxy> implements INavigationDrawerView  {

  /**
   * Positions passed to onNavigationDrawerItemSelected; what each opens is up to the host
   * activity.
   */
  public static final int ITEM_EVENTS            = 0;
  public static final int ITEM_NOTIFICATIONS     = 1;
  public static final int ITEM_MANAGE_ARTISTS    = 3;
  public static final int ITEM_SEND_FEEDBACK     = 4;
  public static final int ITEM_SETTINGS          = 5;

  private static final String STATE_SELECTED_POSITION         = "selected_navigation_drawer_position";
  private static final String PREF_USER_LEARNED_DRAWER        = "navigation_drawer_learned";

  @Inject IAnalytics mAnalytics;

  @InjectView(R.id.loading) ProgressBar loading;

  @InjectView(R.id.nav_user_image) ImageView user_image;
  @InjectView(R.id.nav_user_location) TextView user_location;
  @InjectView(R.id.nav_user_arrow) ImageView user_arrow;
  @InjectView(R.id.nav_user_mask) View user_mask;

  @InjectView(R.id.nav_menu) LinearLayout nav_menu;
  @InjectView(R.id.nav_locations) LinearLayout nav_locations;
  @InjectView(R.id.nav_my_locations) LinearLayout my_locations;

  private NavigationDrawerCallbacks mCallbacks;

  private ActionBarDrawerToggle mDrawerToggle;
  private DrawerLayout mDrawerLayout;
  private View mFragmentContainerView;
  private boolean mFromSavedInstanceState;

  /**
   * Created and injected in onCreateView; showUserLocationPicture reads its image loader, so it
   * must not be called before the view exists.
   */
  private ViewHolder mHolder;

  /**
   * Set when a tap opens LocationsActivity, so the next showMainMenu call leaves the locations
   * panel showing and only clears the flag. Example: tap add location, flag becomes true; on
   * return onStart calls showMainMenu, which skips the switch and sets the flag false; the next
   * drawer close then switches to the main menu.
   */
  private boolean blockShowMainMenu;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      mFromSavedInstanceState = true;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    ButterKnife.inject(this, root);

    mHolder = new ViewHolder();
    // getObjectGraph, from AbsFragment, fills mHolder.mImageLoader; this must happen before any
    // showUserLocationPicture call.
    getObjectGraph().inject(mHolder);

    if (savedInstanceState != null) {
      mFromSavedInstanceState = true;
    }

    return root;
  }

  @Override
  public void onStart() {
    super.onStart();

    // Resetting first means each start shows the main menu unless blockShowMainMenu was set by a
    // tap that left the fragment.
    showMainMenu();
    getPresenter().getUserLocation();
    getPresenter().getUserLocations();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  protected Object[] getAdditionalModules() {
    return new Object[] { new NavigationDrawerModule(this) };
  }

  /**
   * The host must be an AppCompatActivity with a support action bar; fragmentId is the id of the
   * view holding this fragment, which selectItem later passes to closeDrawer.
   */
  public void setUp(int fragmentId, DrawerLayout drawerLayout) {
    mFragmentContainerView = getActivity().findViewById(fragmentId);
    mDrawerLayout = drawerLayout;

    mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

    ActionBar actionBar = getActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);

    mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
      R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
      @Override
      public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // A close can arrive after the fragment is removed, when reset has nulled the view fields;
        // returning early keeps showMainMenu from touching them.
        if (!NavigationDrawerFragment.this.isAdded()) {
          return;
        }
        showMainMenu();
      }
      @Override
      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        mAnalytics.viewDrawer();
      }
    };

    // syncState is posted to run after the current setup work finishes, so the toggle icon matches
    // the drawer's open or closed state.
    mDrawerLayout.post(new Runnable() {
      @Override
      public void run() {
        mDrawerToggle.syncState();
      }
    });

    mDrawerLayout.setDrawerListener(mDrawerToggle);
  }

  @OnClick(R.id.nav_user_layout) public void arrowPressed(final View v) {
    // Whichever panel is visible now decides the switch, and the arrow image flips with it.
    if (nav_menu.getVisibility() == View.VISIBLE) {
      showLocationsMenu();
    } else {
      showMainMenu();
    }
  }

  private void showMainMenu() {
    if (!blockShowMainMenu) {
      nav_menu.setVisibility(View.VISIBLE);
      nav_locations.setVisibility(View.GONE);
      user_arrow.setImageResource(R.drawable.arrow_down_white);
    }
    blockShowMainMenu = false;
  }

  private void showLocationsMenu() {
    mAnalytics.viewDrawerLoc();
    nav_menu.setVisibility(View.GONE);
    nav_locations.setVisibility(View.VISIBLE);
    user_arrow.setImageResource(R.drawable.arrow_up_white);
  }

  @OnClick(R.id.nav_locations_add) public void addLocationPressed(final View v) {
    mAnalytics.tapDrawerLocAdd();
    // The two true flags are read by LocationsActivity; setting blockShowMainMenu afterwards keeps
    // the locations panel when this fragment starts again.
    LocationsActivity.start(getContext(), true, true);
    blockShowMainMenu = true;
  }

  @OnClick(R.id.nav_events) public void eventsPressed(final View v) {
    selectItem(ITEM_EVENTS);
  }

  @OnClick(R.id.nav_notifications) public void notificationsPressed(final View v) {
    selectItem(ITEM_NOTIFICATIONS);
  }

  @OnClick(R.id.nav_manageartists) public void manageArtistsPressed(final View v) {
    selectItem(ITEM_MANAGE_ARTISTS);
  }

  @OnClick(R.id.nav_sendfeedback) public void profilePressed(final View v) {
    selectItem(ITEM_SEND_FEEDBACK);
  }

  @OnClick(R.id.nav_settings) public void settingsPressed(final View v) {
    selectItem(ITEM_SETTINGS);
  }

  /**
   * position is one of the ITEM_ constants; the close is skipped if setUp never ran, and the
   * callback is skipped after onDetach.
   */
  private void selectItem(int position) {
    if (mDrawerLayout != null) {
      mDrawerLayout.closeDrawer(mFragmentContainerView);
    }
    if (mCallbacks != null) {
      mCallbacks.onNavigationDrawerItemSelected(position);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A failed cast is rethrown with a message naming the interface the host must implement.
    try {
      mCallbacks = (NavigationDrawerCallbacks) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mCallbacks = null;
  }

  @Override
  public void onDestroyView() {
    // Clears the bound view fields so the fragment holds no references to the destroyed view; code
    // running after this finds those fields null.
    ButterKnife.reset(this);
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Requires setUp to have run, since mDrawerToggle is only created there.
    mDrawerToggle.onConfigurationChanged(newConfig);
  }

  private ActionBar getActionBar() {
    return ((AppCompatActivity) getActivity()).getSupportActionBar();
  }

  @Override
  public void showErrorNoLocations() {

  }

  @Override
  public void showUserLocationCity(String city) {
    user_location.setText(city);
  }

  @Override
  public void showUserLocationPicture(URI uri) {
    mHolder.mImageLoader.loadImage(user_image, R.drawable.placeholdermap, uri);
  }

  @Override
  public void showUserLocations(List<ModelUserProfile.ModelLocation> modelLocations) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // The list is rebuilt from scratch on each call, so repeated results replace rather than stack
    // up.
    my_locations.removeAllViews();
    {
      // The first row is always the use-current-location entry, styled blue with a pin, whatever
      // the list holds.
      FrameLayout current_view = (FrameLayout) inflater.inflate(R.layout.fragment_navigation_drawer_location, my_locations, false);

      TextView current_location = (TextView) current_view.findViewById(R.id.nav_location_text);
      ImageView current_location_icon = (ImageView) current_view.findViewById(R.id.nav_location_image);

      current_location.setText(getString(R.string.location_use_current));
      current_location.setTextColor(getResources().getColor(R.color.nav_blue));

      current_location_icon.setImageResource(R.drawable.pin_blue);

      current_view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          mAnalytics.tapDrawerLocUseCurrent();
          LocationsActivity.start(getActivity(), false);
          blockShowMainMenu = true;
        }
      });

      my_locations.addView(current_view);
    }
    // The loop starts at index 1, so the first model location gets no row of its own; a list of
    // three yields the current-location row plus rows for items 1 and 2, and an empty list yields
    // only the current-location row.
    for (int i = 1; i < modelLocations.size(); ++i) {
      // Declared final so the click listener below can capture it.
      final ModelUserProfile.ModelLocation modelLocation = modelLocations.get(i);
      FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_navigation_drawer_location, my_locations, false);

      TextView city = (TextView) view.findViewById(R.id.nav_location_text);
      city.setText(modelLocation.mCity);

      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          // Hands the tapped location to the presenter; blockShowMainMenu is left alone, so the
          // panel follows the normal close behaviour.
          getPresenter().switchActiveUserLocation(modelLocation);
          mAnalytics.tapDrawerLocChange();
        }
      });

      my_locations.addView(view);
    }
  }

  @Override
  public void updateEvents() {
    //reload events
    getBus().postMessage(new ReloadFeedsRequest(getClass()));
  }

  private void showLoading() {
    loading.setVisibility(View.VISIBLE);
  }

  private void hideLoading() {
    loading.setVisibility(View.GONE);
  }

  /**
   * Kept as a separate static class so the object graph can inject the image loader into it apart
   * from the fragment's own fields.
   */
  public static class ViewHolder {
    @Inject IImageLoader mImageLoader;
  }

  /**
   * Host activities must implement this; onAttach enforces it with a cast.
   */
  public static interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
  }

}
