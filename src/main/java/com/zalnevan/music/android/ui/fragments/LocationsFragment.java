/*
 * Map screen for picking and managing the user's locations. It hosts a PinchMapFragment, a
 * sliding-up panel holding a LocationsBarFragment, and a search toolbar backed by place
 * autocomplete. When the API client is connected and no search is pending, each camera change
 * outside a pinch sends the map center to FetchLatLngIntentService. LatLngResultReceiver routes
 * the geocoded answer either to the bar's current-location display or, for searches, into a new
 * location that is checked against existing ones. Zoom is kept between presenter-supplied limits
 * and turned into a radius by the presenter. Expanding or collapsing the panel swaps the
 * activity's action bar between the two toolbars, and stopping the screen disconnects the client
 * and uploads locations.
 */
package com.zalnevan.music.android.ui.fragments;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.melnykov.fab.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.Constants;
import com.zalnevan.music.android.common.FetchLatLngIntentService;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.module.impl.LocationsModule;
import com.zalnevan.music.android.ui.activities.LocationsActivity;
import com.zalnevan.music.android.ui.mvp.presenters.ILocationsViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ILocationsView;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.widget.AutocompletePlacesAdapter;
import com.zalnevan.music.android.ui.widget.CustomSlidingUpPanelLayout;
import com.zalnevan.music.android.ui.widget.PinchMapFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class LocationsFragment extends AbsFragment<ILocationsViewProxy> implements ILocationsView, OnMapReadyCallback,
  LocationsBarFragment.OnSlidingUpPanelActive, PinchMapFragment.OnScaleEndListener {

  /**
   * Result-intent extra that is true when the presenter reports at least one user location at the
   * moment the activity finishes.
   */
  public static final String ARG_LOCATION_SET = "location_set";
  public static final String TAG = LocationsFragment.class.getSimpleName();
  private static final String ARGS_OPEN_SEARCH = "search";
  private static final String ARGS_FROM_DRAWER = "drawer";

  /**
   * Request codes matched in onRequestPermissionsResult and onActivityResult respectively.
   */
  private static final int PERMISSIONS_REQUEST_LOCATION = 88;
  private static final int REQUEST_CHECK_SETTINGS = 77;

  /**
   * View fields filled by the Butter Knife injector in onCreateView and nulled in onDestroyView;
   * they are only usable between those two calls.
   */
  @InjectView(R.id.map_toolbar)
  Toolbar toolbar;
  @InjectView(R.id.search_map_toolbar)
  Toolbar search_toolbar;
  @InjectView(R.id.toolbarTitle)
  TextView search_toolbar_title;
  @InjectView(R.id.map_zoom_distance)
  TextView zoomDistance;
  @InjectView(R.id.sliding_layout)
  CustomSlidingUpPanelLayout mSlidingUpPanelLayout;
  @InjectView(R.id.locations_fab)
  FloatingActionButton fab;
  @InjectView(R.id.search_results)
  ListView search_results;
  @InjectView(R.id.shadow_mask)
  View shadowMask;
  @InjectView(R.id.loading)
  ProgressBar loading;
  @InjectView(R.id.map_confirm)
  ImageView mConfirm;

  /**
   * True while the panel is expanded; decides whether onCreateOptionsMenu builds the search menu
   * and whether back collapses the panel or finishes.
   */
  private boolean isSearchToolbarShowing = false;
  /**
   * Set by showSlidingUpPanel and consumed once by onCreateOptionsMenu, which then opens the
   * search view already expanded.
   */
  private boolean fabClicked;
  private boolean fromNavigationDrawer;
  /**
   * animatingConfirmButton turns true after the first camera change, so the confirm button
   * animates on the second change; animatingConfirmDone then blocks any replay and also makes back
   * finish instead of collapsing.
   */
  private boolean animatingConfirmButton;
  private boolean animatingConfirmDone;

  /**
   * Margins captured by one-shot layout listeners in onViewCreated; the panel slide offsets are
   * computed from these baselines.
   */
  private float initialFabPosition;
  private float initialToolbarPosition;
  private float maxZoom;
  private float minZoom;
  /**
   * Last zoom handed to the presenter; it is reset to 0 to force the next camera change to be
   * reported even at the same zoom.
   */
  private float previousZoom;
  /**
   * Read from the arguments; while true, camera changes reopen the panel and skip reverse
   * geocoding. It is cleared on collapse and on back.
   */
  private boolean openSearch;
  /**
   * Makes the first camera change geocode the starting position chosen in onMapReady rather than
   * the camera target.
   */
  private boolean firstPositioning = true;

  private GoogleMap mGoogleMap;
  private PinchMapFragment mapFragment;
  private LatLngResultReceiver mResultReceiver;
  private GoogleApiClient mGoogleApiClient;

  @Inject
  IAnalytics mAnalytics;

  @Inject
  AutocompletePlacesAdapter mAutocompletePlacesAdapter;

  public static LocationsFragment newInstance(boolean open_search) {
    LocationsFragment fragment = new LocationsFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARGS_OPEN_SEARCH, open_search);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Unlike the one-argument overload, this variant also stores the drawer flag; without it,
   * getBoolean reads false.
   */
  public static LocationsFragment newInstance(boolean open_search, boolean fromNavigationDrawer) {
    LocationsFragment fragment = new LocationsFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARGS_OPEN_SEARCH, open_search);
    args.putBoolean(ARGS_FROM_DRAWER, fromNavigationDrawer);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // With no arguments, both flags stay false.
    if (getArguments() != null) {
      openSearch = getArguments().getBoolean(ARGS_OPEN_SEARCH);
      fromNavigationDrawer = getArguments().getBoolean(ARGS_FROM_DRAWER);
    }
    // The client is only built here; onStart connects it and onStop disconnects it, and geocoding
    // and last-location reads check isConnected first.
    mGoogleApiClient = new GoogleApiClient.Builder(getContext())
      .addApi(LocationServices.API)
      .addApi(Places.GEO_DATA_API)
      .build();
    mResultReceiver = new LatLngResultReceiver(this);
  }


  @Override
  public void onStart() {
    super.onStart();
    mAnalytics.viewLocPg();
    // connect() completes asynchronously, so the first camera changes can arrive while the client
    // is not yet connected and their geocoding is skipped.
    mGoogleApiClient.connect();
    enableMyLocationIfPermitted();
  }

  /**
   * The map's my-location layer needs the location permission, which may be granted while this
   * screen is open or away from it.
   */
  private void enableMyLocationIfPermitted() {
    // mGoogleMap is null until onMapReady, which is why this check also runs from there and after
    // a permission grant.
    if (mGoogleMap != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      mGoogleMap.setMyLocationEnabled(true);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_locations, container, false);
    // Must come before the toolbar and listener setup below, since every view field is null until
    // injection.
    ButterKnife.inject(this, root);

    // The last setSupportActionBar call wins, so the screen starts with the location toolbar as
    // the action bar.
    setSearchActionBar();
    setLocationActionBar();

    // The map fragment comes from the layout and is found through the child fragment manager;
    // getMapAsync later calls onMapReady.
    mapFragment =(PinchMapFragment)getChildFragmentManager().findFragmentById(R.id.map);
    mapFragment.getMapAsync(this);
    mapFragment.setScaleEndListener(this);

    // The bar fragment is added under TAG, and every later lookup uses that tag and null-checks
    // the result because commit() is applied asynchronously.
    getChildFragmentManager().beginTransaction().replace(R.id.slide_container, LocationsBarFragment.newInstance(), LocationsBarFragment.TAG).commit();
    mSlidingUpPanelLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
      @Override
      public void onPanelSlide(View view, float v) {
        LocationsBarFragment fragment = (LocationsBarFragment) getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
        if (fragment != null)
          fragment.onPanelSlide(v);

        // The toolbar's top margin grows with the slide offset v by up to AndroidUtils.px(64);
        // Math.max keeps it from going above the captured start. For example, with a start of 0
        // and v = 0.5 it becomes half of px(64).
        float toolbar_y = Math.max(initialToolbarPosition, initialToolbarPosition + (AndroidUtils.px(getContext(), 64) * v));
        ViewGroup.LayoutParams params = search_toolbar.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
          ((ViewGroup.MarginLayoutParams) params).topMargin = (int) toolbar_y;
        }
        search_toolbar.setLayoutParams(params);

        // The FAB's bottom margin shrinks by px(30)·v. The inner min keeps it at most the start
        // value, and the outer max sets a floor; at v = 0 the margin equals the start, and at v =
        // 1 it is the start minus px(30), provided that is above the floor.
        float y = Math.max(Math.min(initialFabPosition, initialFabPosition - (AndroidUtils.px(getContext(), 30) * v)), initialFabPosition - AndroidUtils.px(getContext(), (int) (initialFabPosition + AndroidUtils.px(getContext(), 30))));
        ViewGroup.LayoutParams layoutParams = fab.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
          ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = (int) y;
        }
        fab.setLayoutParams(layoutParams);
      }

      @Override
      public void onPanelCollapsed(View view) {
        LocationsBarFragment fragment = (LocationsBarFragment) getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
        if (fragment != null)
          fragment.onPanelCollapsed();
        // Clearing openSearch stops later camera changes from reopening the panel.
        openSearch = false;

        isSearchToolbarShowing = false;
        setLocationActionBar();

        // Falls back to the search toolbar when nothing has focus, so a window token is still
        // available for hiding the keyboard.
        AndroidUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus() != null ? getActivity().getCurrentFocus() : search_toolbar);
      }

      @Override
      public void onPanelExpanded(View view) {
        LocationsBarFragment fragment = (LocationsBarFragment) getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
        if (fragment != null)
          fragment.onPanelExpanded();

        isSearchToolbarShowing = true;
        setSearchActionBar();
      }

      @Override
      public void onPanelAnchored(View view) {

      }

      @Override
      public void onPanelHidden(View view) {

      }

    });
    // This listener is set in code, so tapping the FAB logs the event and expands the panel.
    fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mAnalytics.tapLocPgMenuBtnAddLoc();
        showSlidingUpPanel();
      }
    });
    return root;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Both branches capture the start margin after the first layout and then remove themselves so
    // it is read only once; removeGlobalOnLayoutListener is the pre-API 16 name of the same call.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      fab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
          ViewGroup.LayoutParams layoutParams = fab.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            initialFabPosition = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
          }
          fab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
      });
    }
    else {
      fab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
          ViewGroup.LayoutParams layoutParams = fab.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            initialFabPosition = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
          }
          fab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      });
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      search_toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
          ViewGroup.LayoutParams layoutParams = search_toolbar.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            initialToolbarPosition = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
          }
          search_toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
      });
    }
    else {
      search_toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
          ViewGroup.LayoutParams layoutParams = search_toolbar.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            initialToolbarPosition = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
          }
          search_toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      });
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    LocationSettingsStates.fromIntent(data);
    // Only the location-settings resolution request is handled, and every result code leaves the
    // screen state unchanged.
    switch (requestCode) {
      case REQUEST_CHECK_SETTINGS:
        switch (resultCode) {
          case Activity.RESULT_OK:
            // All required changed were successfully made
            break;
          case Activity.RESULT_CANCELED:
            // The user was asked to change settings, but chose not to
            break;
          default:
            break;
        }
        break;
    }
  }

  @OnClick(R.id.maps_btn_myl)
  public void onMapsBtnMylPressed(View view) {
    // When permission is missing, centering waits for onRequestPermissionsResult, which centers
    // after a grant.
    int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    if (permission != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_LOCATION);
    }
    else {
      centerToCurrentLocation();
    }
  }

  private void centerToCurrentLocation() {
    Location current_location = null;
    // The last known fix is read only through a connected client; otherwise current_location stays
    // null and the settings check below runs.
    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
      current_location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
    }
    // A fix at exactly 0,0 is treated as no fix.
    if (current_location != null && (current_location.getLatitude() != 0 || current_location.getLongitude() != 0)) {
      mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(current_location.getLatitude(), current_location.getLongitude())));
    }
    else {
      // No fix: asks for high-accuracy location settings with a 30 s interval and a 5 s fastest
      // interval. setAlwaysShow makes the resolution dialog appear. The camera is not moved in
      // this branch, and only RESOLUTION_REQUIRED is acted on.
      LocationRequest locationRequest = LocationRequest.create();
      locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
      locationRequest.setInterval(30 * 1000);
      locationRequest.setFastestInterval(5 * 1000);
      LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest);
      builder.setAlwaysShow(true);
      PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
      result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
        @Override
        public void onResult(@NonNull LocationSettingsResult result1) {
          final Status status = result1.getStatus();
          switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
              try {
                // Show the dialog by calling startResolutionForResult(), and check the result
                // in onActivityResult().
                status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
              } catch (IntentSender.SendIntentException e) {
              }
              break;
          }
        }
      });
    }
  }

  /**
   * Both the shadow mask and the confirm button leave the screen through the same back logic.
   */
  @OnClick(R.id.shadow_mask)
  public void onShadowPressed(View view) {
    onBackPressed();
  }

  @OnClick(R.id.map_confirm)
  public void onConfirmPressed(View view) {
    onBackPressed();
  }

  @Override
  public void onStop() {
    // The client is disconnected first, then the presenter uploads the user's locations each time
    // the screen stops.
    mGoogleApiClient.disconnect();
    getPresenter().uploadLocationsToServer();
    super.onStop();
  }

  /**
   * The host activity must be a LocationsActivity; the cast fails for any other host.
   */
  private void setLocationActionBar() {
    ((LocationsActivity) getContext()).setSupportActionBar(toolbar);
    ActionBar actionBar = ((LocationsActivity) getContext()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.btn_back_white_default);
    }
  }

  private void setSearchActionBar() {
    ((LocationsActivity) getContext()).setSupportActionBar(search_toolbar);
    ActionBar actionBar = ((LocationsActivity) getContext()).getSupportActionBar();
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(R.drawable.btn_back_dark_default);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    mGoogleMap = googleMap;
    // The map's own toolbar and my-location button are turned off; the screen uses its
    // maps_btn_myl button instead.
    mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
    mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
    enableMyLocationIfPermitted();
    // The 72-unit top padding keeps map controls and the camera center clear of the toolbar area.
    mGoogleMap.setPadding(0, AndroidUtils.px(getContext(), 72), 0, 0);
    // Starts at the active location with a zoom derived from its radius, or else at the
    // presenter's default position and zoom.
    ZalneVanLocation activeLocation = getPresenter().getActiveLocation();
    final LatLng lng;
    float zoom;
    if (activeLocation != null) {
      lng = activeLocation.getCenter();
      zoom = getPresenter().getZoomByRadius(activeLocation.getRadius());
    } else {
      lng = getPresenter().getDefaultPosition();
      zoom = getPresenter().getDefaultZoom();
    }

    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, zoom));
    // The limits are read after the first move; the listener captures the final lng for the
    // firstPositioning case.
    minZoom = getPresenter().getMinZoom();
    maxZoom = getPresenter().getMaxZoom();
    mGoogleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {
        Log.e(TAG, "isScaling " + mapFragment.isScaling());

        // During a pinch the radius label shows "--" and the geocoding and zoom handling are
        // skipped; onScaleEnd moves the camera to its current target so the listener can handle
        // the final position.
        if (!mapFragment.isScaling()) {
          Location location = new Location("");
          if (firstPositioning) {
            location.setLatitude(lng.latitude);
            location.setLongitude(lng.longitude);
            firstPositioning = false;
          } else {
            location.setLatitude(cameraPosition.target.latitude);
            location.setLongitude(cameraPosition.target.longitude);
          }

          // The EXTRA3 flag is false here and true for searches; LatLngResultReceiver branches on
          // the boolean it gets back under GEOCODING_RESULT_DATA_KEY3.
          if (mGoogleApiClient.isConnected() && !openSearch) {
            Intent intent = new Intent(getActivity(), FetchLatLngIntentService.class);
            intent.putExtra(Constants.GEOCODING_RECEIVER, mResultReceiver);
            intent.putExtra(Constants.GEOCODING_LOCATION_DATA_EXTRA2, location);
            intent.putExtra(Constants.GEOCODING_LOCATION_DATA_EXTRA3, false);
            getContext().startService(intent);
          }

          // Out-of-range zoom animates back to the limit: above max the label shows a fixed radius
          // of 1, below min the radius is computed from the min zoom. A zoom equal to previousZoom
          // is not reported, so a pan at zoom 15 after a change to 15 is skipped.
          if (cameraPosition.zoom > maxZoom) {
            mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(maxZoom));
            zoomDistance.setText("1 " + getString(R.string.locations_radius).replaceAll("%METRIC%", getPresenter().getSystemUnits()));
          } else if (cameraPosition.zoom < minZoom) {
            mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(minZoom));
            updateRadius(getPresenter().getDistanceFromZoomLevel(minZoom));
          } else if (cameraPosition.zoom != previousZoom) {
            previousZoom = cameraPosition.zoom;
            getPresenter().onCameraChange(cameraPosition);
          }
        } else {
          zoomDistance.setText("-- " + getString(R.string.locations_radius).replaceAll("%METRIC%", getPresenter().getSystemUnits()));
        }
        // Order matters: calling the animation before setting the flag means the first camera
        // change never animates.
        animateConfirmButton();
        animatingConfirmButton = true;
        // While openSearch is set, each camera change expands the panel again.
        if (openSearch) {
          showSlidingUpPanel();
        }
      }
    });
    mGoogleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
      @Override
      public void onMyLocationChange(Location location) {
        getPresenter().locationUpdate(location);
      }
    });

  }

  private void animateConfirmButton() {
    // Runs at most once per fragment instance, since nothing in this class resets
    // animatingConfirmDone.
    if (animatingConfirmButton && !animatingConfirmDone) {
      animatingConfirmDone = true;

      // Scale goes from 0.8 to 1 with an overshoot tension of 4 and alpha goes from 0 to 1, all
      // over 666 ms and played together; the view is made visible right after the start.
      ObjectAnimator scaleupX = ObjectAnimator.ofFloat(mConfirm, "scaleX", 0.8f, 1f);
      scaleupX.setInterpolator(new OvershootInterpolator(4));
      scaleupX.setDuration(666);

      ObjectAnimator scaleupY = ObjectAnimator.ofFloat(mConfirm, "scaleY", 0.8f, 1f);
      scaleupY.setInterpolator(new OvershootInterpolator(4));
      scaleupY.setDuration(666);

      ObjectAnimator alphaUp = ObjectAnimator.ofFloat(mConfirm, "alpha", 0f, 1f);
      alphaUp.setDuration(666);

      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(scaleupX, scaleupY, alphaUp);
      animatorSet.start();

      mConfirm.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected Object[] getAdditionalModules() {
    // Extra Dagger module built with this fragment as its argument.
    return new Object[]{new LocationsModule(this)};
  }

  @Override
  public void onDestroyView() {
    // After this reset the view fields are null, which is why LatLngResultReceiver catches a
    // NullPointerException from hideLoading.
    ButterKnife.reset(this);
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    mResultReceiver = null;
    super.onDestroy();
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
    // The search menu and its listeners are built only while the panel is expanded; otherwise
    // nothing is added here.
    if (isSearchToolbarShowing) {
      inflater.inflate(R.menu.menu_location_search, menu);
      final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
      searchView.setQueryHint(getString(R.string.enter_location));

      search_results.setAdapter(mAutocompletePlacesAdapter);
      search_results.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
          hideSearchResults();
          searchView.clearFocus();
          // Position 0 is handled as the current-location entry. It creates a location at the
          // map's my-location fix, or at the presenter default, with radius 50 and an id equal to
          // the current location count; with 3 locations the id is "3".
          String selected_location = mAutocompletePlacesAdapter.getResults(i).locationName;
          if (i == 0) {
            // Turns on the my-location layer first, since getMyLocation has no fix while that
            // layer is off.
            enableMyLocationIfPermitted();
            LatLng currentLocation;
            if(mGoogleMap.getMyLocation()!=null)
            {
              currentLocation = new LatLng(mGoogleMap.getMyLocation().getLatitude(), mGoogleMap.getMyLocation().getLongitude());
            }else{
              currentLocation = getPresenter().getDefaultPosition();
            }
            ZalneVanLocation newLocation = new ZalneVanLocation(String.valueOf(getPresenter().getUserLocationsSize()), currentLocation, 50, selected_location, true, true);
            LocationsBarFragment fragment = (LocationsBarFragment) getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
            if (fragment != null) {
              mAnalytics.tapLocPgMenuListAddLoc();
              fragment.onNewLocation(newLocation);
            }
            hideSlidingUpPanelAndMoveToLocation(currentLocation, newLocation.getRadius());
          } else if (mGoogleApiClient.isConnected() && selected_location != null) {
            Intent intent = new Intent(getContext(), FetchLatLngIntentService.class);
            intent.putExtra(Constants.GEOCODING_RECEIVER, mResultReceiver);
            intent.putExtra(Constants.GEOCODING_LOCATION_DATA_EXTRA, selected_location);
            intent.putExtra(Constants.GEOCODING_LOCATION_DATA_EXTRA3, true);
            getContext().startService(intent);
            showLoading();
          }
        }
      });

      searchView.setOnSearchClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          hideSearchIcon(searchView);
          mAnalytics.locPgMenuBtnSearch();
          shadowMask.setVisibility(View.VISIBLE);
        }
      });

      // Returning false lets the SearchView carry out its default collapse after the results are
      // hidden.
      searchView.setOnCloseListener(new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
          hideSearchResults();
          return false;
        }
      });

      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
          // A submitted query follows the same geocoding path as a picked suggestion; it is
          // skipped when the client is not connected.
          searchView.clearFocus();
          hideSearchResults();
          if (mGoogleApiClient.isConnected() && s != null) {
            Intent intent = new Intent(getContext(), FetchLatLngIntentService.class);
            intent.putExtra(Constants.GEOCODING_RECEIVER, mResultReceiver);
            intent.putExtra(Constants.GEOCODING_LOCATION_DATA_EXTRA, s);
            intent.putExtra(Constants.GEOCODING_LOCATION_DATA_EXTRA3, true);
            getContext().startService(intent);
            showLoading();
          }
          return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
          // Filtering starts at two characters; shorter text leaves the result list as it was.
          if (s.length() >= 2) {
            showSearchResults();
            mAutocompletePlacesAdapter.getFilter().filter(s);
          }
          return false;
        }
      });
      // One-shot: after the FAB opens the panel, the search view opens expanded with its icon
      // hidden; otherwise it starts as an icon.
      if (fabClicked) {
        searchView.setIconified(false);
        search_toolbar_title.setVisibility(View.GONE);
        fabClicked = false;
        hideSearchIcon(searchView);
      } else {
        searchView.setIconifiedByDefault(true);
      }
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  private void hideSearchIcon(SearchView searchView) {
    try {
      search_toolbar_title.setVisibility(View.GONE);
      // Shrinks the SearchView's magnifier to 0×0; any failure, such as the view not being found,
      // is only logged.
      ImageView magImage = (ImageView) searchView.findViewById(R.id.search_mag_icon);
      magImage.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
      searchView.setIconifiedByDefault(false);
    } catch (Exception e) {
      Log.e(TAG, "impossible to hide search icon");
    }
  }

  private void showSearchResults() {
    shadowMask.setVisibility(View.VISIBLE);
    search_results.setVisibility(View.VISIBLE);
  }

  private void hideSearchResults() {
    shadowMask.setVisibility(View.GONE);
    search_results.setVisibility(View.GONE);
    search_toolbar_title.setVisibility(View.VISIBLE);
    // Rebuilds the options menu, so the search view is recreated through onCreateOptionsMenu.
    getActivity().invalidateOptionsMenu();
  }

  private void showLoading() {
    shadowMask.setVisibility(View.VISIBLE);
    loading.setVisibility(View.VISIBLE);
  }

  private void hideLoading() {
    shadowMask.setVisibility(View.GONE);
    loading.setVisibility(View.GONE);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void onBackPressed() {
    openSearch = false;
    // Back collapses the panel only when search is showing, the screen was not opened from the
    // drawer and the confirm animation has not played. Otherwise it finishes with RESULT_OK and
    // ARG_LOCATION_SET; a screen opened from the drawer always finishes.
    if (isSearchToolbarShowing && !fromNavigationDrawer && !animatingConfirmDone) {
      LocationsBarFragment fragment = (LocationsBarFragment) getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
      if (fragment != null) {
        fragment.scrollListToTop();
      }
      hideSlidingUpPanel();
    } else {
      LocationsBarFragment fragment = (LocationsBarFragment) getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
      if (fragment != null) {
        fragment.scrollListToTop();
      }
      Intent resultIntent = new Intent();
      resultIntent.putExtra(ARG_LOCATION_SET, getPresenter().getUserLocationsSize()>0);
      getActivity().setResult(Activity.RESULT_OK,resultIntent);
      getActivity().finish();
    }
  }

  @Override
  public void updateRadius(float radius) {
    // Values from 47 to 51 snap to 50, and 140 or more snap to 150. For example, 48.6 rounds to 49
    // and shows 50, 139.6 rounds to 140 and shows 150, and 52.4 shows 52.
    int rounded_radius = Math.round(radius);
    if (rounded_radius >= 47 && rounded_radius <= 51) {
      rounded_radius = 50;
    } else if (rounded_radius >= 140) {
      rounded_radius = 150;
    }
    zoomDistance.setText(String.valueOf(rounded_radius) + " " + getString(R.string.locations_radius).replaceAll("%METRIC%", getPresenter().getSystemUnits()));
    LocationsBarFragment fragment = (LocationsBarFragment) getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
    if (fragment != null) {
      fragment.onRadiusUpdate(rounded_radius);
    }
  }

  @Override
  public void onUserLocationSwitched(List<ZalneVanLocation> locations) {
    LocationsBarFragment fragment = (LocationsBarFragment) getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
    if (fragment != null) {
      fragment.onSwitchLocation(locations);
      // Runs only when the bar fragment exists; the list must be non-empty because its first entry
      // is the camera target. Resetting previousZoom makes the next zoom get reported.
      previousZoom = 0;
      hideSlidingUpPanelAndMoveToLocation(locations.get(0).getCenter(),locations.get(0).getRadius());
    }
  }

  @Override
  public void showSlidingUpPanel() {
    fabClicked = true;
    // An already-expanded panel does not fire onPanelExpanded again, so the menu is rebuilt
    // directly to consume fabClicked.
    if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
      getActivity().invalidateOptionsMenu();
    } else {
      mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
    shadowMask.setVisibility(View.VISIBLE);
  }

  @Override
  public void moveCameraToLocation(LatLng center, float radius, boolean hideSlidingUpPanel) {
    // The hiding path also collapses the panel and scrolls the bar's list to the top before
    // animating the camera.
    if(hideSlidingUpPanel){
      hideSlidingUpPanelAndMoveToLocation(center,radius);
    }else{
      mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, getPresenter().getZoomByRadius(radius)));
    }
  }

  private void hideSlidingUpPanel(){
    hideSearchResults();
    mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
  }

  private void hideSlidingUpPanelAndMoveToLocation(LatLng latLng, float radius)
  {
    hideSlidingUpPanel();
    // The zoom comes from the presenter's radius-to-zoom mapping, the same one used in onMapReady.
    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, getPresenter().getZoomByRadius(radius)));
    LocationsBarFragment fragment = (LocationsBarFragment) getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
    if (fragment != null) {
      fragment.scrollListToTop();
    }
  }

  private void checkLocationRepeated(final ZalneVanLocation newLocation){
    // Looks for an existing location whose mCity equals the new location's name; the first match
    // ends the scan.
    final List<ModelUserProfile.ModelLocation> modelLocations = ((ILocationsViewProxy)getPresenter()).getUserLocationsSync();
    ModelUserProfile.ModelLocation modelLocation_repeated =null;
    for(ModelUserProfile.ModelLocation temp : modelLocations){
      if (temp.mCity.equals(newLocation.getName())) {
        modelLocation_repeated = temp;
        break;
      }
    }
    if(modelLocation_repeated!=null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

      builder.setMessage(R.string.dialog_location_repeated_message)
        .setTitle(R.string.dialog_location_repeated_title);
      // On the positive button the panel collapses and nothing is added; on the negative button
      // the matching existing location becomes active.
      builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          previousZoom = 0;
          hideSlidingUpPanel();
        }
      });
      final ModelUserProfile.ModelLocation finalModelLocation_repeated = modelLocation_repeated;
      builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
            getPresenter().switchActiveUserLocation(finalModelLocation_repeated);
        }
      });
      // Create the AlertDialog
      AlertDialog dialog = builder.create();
      dialog.show();
    }else{
      // No match: the new location is passed to the bar fragment, previousZoom is reset and the
      // camera moves to it.
      LocationsBarFragment fragment = (LocationsBarFragment) getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
      if (fragment != null) {
        fragment.onNewLocation(newLocation);
      }
      previousZoom = 0;
      hideSlidingUpPanelAndMoveToLocation(newLocation.getCenter(),newLocation.getRadius());
    }
  }

  /**
   * Results from FetchLatLngIntentService are delivered here. The main-looper Handler makes
   * onReceiveResult run on the UI thread, and the weak reference keeps a pending result from
   * holding on to the fragment.
   */
  static class LatLngResultReceiver extends ResultReceiver {
    WeakReference<LocationsFragment> mFragment;

    public LatLngResultReceiver(LocationsFragment fragment) {
      super(new Handler(Looper.getMainLooper()));
      mFragment = new WeakReference<>(fragment);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
      LocationsFragment f = mFragment.get();
      if (f != null) {
        try {
          // Once the views are reset, hideLoading throws and the result is dropped.
          f.hideLoading();
        } catch (NullPointerException e) {
          Log.e("NullPointer catch", "receiver recives when fragment is destroyed");
          return;
        }
        if (resultCode == Constants.SUCCESS_RESULT) {
          // A success bundle carries the LatLng, a city name and the flag. When the flag is true,
          // a radius-50 location is built and checked for repeats; when it is false, only the
          // bar's current-location display is updated.
          LatLng mLatLngOutput = resultData.getParcelable(Constants.GEOCODING_RESULT_DATA_KEY);
          String city = resultData.getString(Constants.GEOCODING_RESULT_DATA_KEY2);
          boolean moveToLocation = resultData.getBoolean(Constants.GEOCODING_RESULT_DATA_KEY3);
          if(moveToLocation)
          {
            ZalneVanLocation newLocation = new ZalneVanLocation(String.valueOf(f.getPresenter().getUserLocationsSize()), mLatLngOutput, 50, city, true, true);
            f.checkLocationRepeated(newLocation);
          }else {
            LocationsBarFragment fragment = (LocationsBarFragment) f.getChildFragmentManager().findFragmentByTag(LocationsBarFragment.TAG);
            if (fragment != null) {
              fragment.updateCurrentLocation(mLatLngOutput, city);
            }
          }
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case PERMISSIONS_REQUEST_LOCATION: {
        // An empty result array, as for an interrupted request, leads to no action.
        if (grantResults.length > 0) {
          if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enableMyLocationIfPermitted();
            centerToCurrentLocation();
          } else {
            // After a denial, false here means the system will not ask again, so the dialog's
            // button opens this app's details in Settings; when it is true, the same message is
            // shown with a button that asks for the permission again.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (!showRationale) {
              AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
              builder.setMessage(getString(R.string.marshmallow_never_ask_again_location_permission));
              builder.setTitle(getString(R.string.app_name));
              builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      Intent intent = new Intent();
                      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                      Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                      intent.setData(uri);
                      getActivity().startActivity(intent);
                  }
              });
                builder.show();
              return;
            } else {
              AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
              builder.setMessage(getString(R.string.marshmallow_never_ask_again_location_permission));
              builder.setTitle(getString(R.string.app_name));
              builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_LOCATION);
                  }
              });
                builder.show();
            }
          }
        }
        break;
      }
    }
  }

  @Override
  public void onScaleEnd() {
    Log.e(TAG,"onScaleEnd "+mapFragment.isScaling());
    // Moves the camera to its own current target without changing the view, so the camera change
    // listener can handle the final position once the pinch has ended.
    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(mGoogleMap.getCameraPosition().target));
  }
}
