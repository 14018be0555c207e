// Stand-in for Google Play services' GoogleMap (Maps). Play services is a host program on the device
// and can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * A map with no tiles: it keeps its camera position and UI settings. Camera moves take effect at
 * once (there is nothing to animate) and are reported to the camera listener on the main thread,
 * after the caller's code has run, as a drawn map would. The my-location layer is the newest last
 * known fix of the device's location providers, shown only while the app holds a location
 * permission.
 */
public final class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final GoogleApiClient mLocationClient;
    private final UiSettings mUiSettings = new UiSettings();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // Starts on the whole world, centred on (0, 0).
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean mMyLocationEnabled;
    private OnCameraChangeListener mCameraChangeListener;
    private OnMyLocationChangeListener mMyLocationChangeListener;

    private final Runnable mReportCameraChange = new Runnable() {
        @Override
        public void run() {
            if (mCameraChangeListener != null) {
                mCameraChangeListener.onCameraChange(mCameraPosition);
            }
        }
    };

    private final Runnable mReportMyLocation = new Runnable() {
        @Override
        public void run() {
            Location location = getMyLocation();
            if (mMyLocationChangeListener != null && location != null) {
                mMyLocationChangeListener.onMyLocationChange(location);
            }
        }
    };

    GoogleMap(Context context) {
        mLocationClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.apply(mCameraPosition);
        mHandler.removeCallbacks(mReportCameraChange);
        mHandler.post(mReportCameraChange);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    /**
     * The plain view draws nothing, so padding changes nothing.
     */
    public void setPadding(int left, int top, int right, int bottom) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        reportMyLocation();
    }

    public Location getMyLocation() {
        Context context = mLocationClient.getContext();
        boolean permitted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        return mMyLocationEnabled && permitted
                ? LocationServices.FusedLocationApi.getLastLocation(mLocationClient) : null;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mMyLocationChangeListener = listener;
        reportMyLocation();
    }

    private void reportMyLocation() {
        mHandler.removeCallbacks(mReportMyLocation);
        mHandler.post(mReportMyLocation);
    }
}
