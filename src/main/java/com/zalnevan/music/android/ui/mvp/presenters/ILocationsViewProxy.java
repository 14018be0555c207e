/*
 * Map-based locations screen calls to its presenter: camera defaults and zoom limits, conversion
 * from zoom level to distance and from radius back to zoom, reading and switching the user's saved
 * locations, the unit setting, and forwarding camera moves and device location updates.
 * getUserLocationsSync returns the list as its result rather than through a callback.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;

import java.util.List;

public interface ILocationsViewProxy extends IBaseViewProxy {

    public LatLng getDefaultPosition();

    public float getDefaultZoom();

    public float getMaxZoom();

    public float getMinZoom();

    public void uploadLocationsToServer();

    public List<ModelUserProfile.ModelLocation> getUserLocationsSync();

    public String getSystemUnits();

    public void onCameraChange(CameraPosition cameraPosition);

    public void switchActiveUserLocation(ModelUserProfile.ModelLocation location);

    public long getUserLocationsSize();

    public float getDistanceFromZoomLevel(float zoomLevel);

    public float getZoomByRadius(float distance);

    public ZalneVanLocation getActiveLocation();

    void locationUpdate(Location location);
}
