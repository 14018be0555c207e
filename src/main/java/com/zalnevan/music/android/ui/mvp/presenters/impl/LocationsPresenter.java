/*
 * Translates between the Google Maps camera zoom and the radius of the circle drawn on the map, in
 * kilometres or miles as the interactor's unit setting says. It also passes location actions
 * between the view and the interactor. Zoom and distance are linked by two step loops that share
 * one model: zoom 1 puts 512 dp over the equator, each whole level halves the metres per dp, and
 * the span is measured over the screen width minus padding on both sides. The padding is reset in
 * start(), so queries made before it use 60 px.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import android.app.Activity;
import android.graphics.Point;
import android.location.Location;
import android.util.TypedValue;
import android.view.Display;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.interactors.ILocationsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ILocationsPresenter;
import com.zalnevan.music.android.ui.mvp.views.ILocationsView;

import java.util.List;

/**
 * Presenter of the Locations view. This class manages of updating the interactor with any event
 * back-end related, and the UI elements after the interactor receives any update from back-end.
 * The presenter is related to 1 view, and 1 interactor.
 */
public class LocationsPresenter extends AbsBasePresenter<ILocationsView, ILocationsInteractor>
        implements ILocationsPresenter {

    /**
     * Miles per metre: multiplying turns metres into miles and dividing turns miles into metres,
     * e.g. 50 / 0.000621371 ≈ 80,467 m.
     */
    private final double METER_TO_MILE = 0.000621371;

    // 50 miles default circle radius for the map
    private final int DEFAULT_MILES = 50;
    // 1 miles min circle radius for the map
    private final int MIN_MILES = 1;
    // 150 miles max circle radius for the map
    private final int MAX_MILES = 150;

    /**
     * Padding in pixels between the circle and the screen
     */
    private int PADDING_SCREEN_CIRCLE = 60;

    public LocationsPresenter(ILocationsView view, ILocationsInteractor interactor) {
        super(view,interactor);
    }

    @Override
    public void start() {
        super.start();
        // Replaces the initial 60 px with 32 dp in this device's pixels, e.g. 96 px at density 3.
        // It is subtracted on both sides of the screen width in every zoom and distance
        // calculation.
        PADDING_SCREEN_CIRCLE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32,
                getView().getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The span is the circle's diameter in metres. Metric divides it by 2000 to give a radius
        // in kilometres, and imperial halves it and converts to miles. At 296 dp usable width and
        // zoom 8.9 the span is about 99,550 m, reported as about 49.8 km.
        if (getInteractor().isMetricSystem()) {
            getView().updateRadius(
                    calculateDistanceFromZoomLevel(
                            getScreenSize(),
                            cameraPosition.zoom,
                            PADDING_SCREEN_CIRCLE
                    ) / 2000);
        } else { // Imperial system
            getView().updateRadius(
                    convertMetersToMiles(
                            calculateDistanceFromZoomLevel(
                                    getScreenSize(),
                                    cameraPosition.zoom,
                                    PADDING_SCREEN_CIRCLE
                            ) / 2));
        }
    }

    @Override
    public void locationUpdate(Location location) {
        getInteractor().saveNewLocation(location);
    }

    @Override
    public String getSystemUnits() {
        if (getInteractor().isMetricSystem()) {
            return getView().getContext().getString(R.string.mertic_distance);
        } else {
            return getView().getContext().getString(R.string.imperial_distance);
        }
    }

    @Override
    public LatLng getDefaultPosition() {
        return getInteractor().getDefaultLocation();
    }

    @Override
    public float getDefaultZoom() {
        // The default distance is a radius, so it is doubled into a diameter that must fit the
        // usable width; metric gives 100,000 m, which at 296 dp yields zoom 8.9.
        return calculateZoomLevelFromDistance(
                getScreenSize(),
                getDefaultDistance() * 2,
                PADDING_SCREEN_CIRCLE
        );
    }

    @Override
    public float getZoomByRadius(float radius) {
        // The radius comes in the current units. Kilometres are multiplied by 1000 and miles are
        // converted, then both are doubled into metres, e.g. 10 km becomes 20,000 m.
        if (getInteractor().isMetricSystem()) {
            return calculateZoomLevelFromDistance(
                    getScreenSize(),
                    radius * 2 * 1000,
                    PADDING_SCREEN_CIRCLE
            );
        } else {
            return calculateZoomLevelFromDistance(
                    getScreenSize(),
                    convertMilesToMeters(radius) * 2,
                    PADDING_SCREEN_CIRCLE
            );
        }
    }

    @Override
    public float getMinZoom() {
        // A larger distance gives a smaller zoom, so MAX_MILES sets the minimum zoom here and
        // MIN_MILES sets the maximum below.
        return calculateZoomLevelFromDistance(
                getScreenSize(),
                getMaxDistance() * 2,
                PADDING_SCREEN_CIRCLE
        );
    }

    @Override
    public float getMaxZoom() {
        return calculateZoomLevelFromDistance(
                getScreenSize(),
                getMinDistance() * 2,
                PADDING_SCREEN_CIRCLE
        );
    }

    /**
     * Returns metres. In metric mode the mile constants count as kilometres, so 50 gives 50,000 m;
     * in imperial mode 50 miles gives about 80,467 m. The min and max getters follow the same rule
     * with 1 and 150.
     */
    public float getDefaultDistance() {
        if (getInteractor().isMetricSystem()) {
            return DEFAULT_MILES * 1000;
        } else {
            return convertMilesToMeters(DEFAULT_MILES);
        }
    }

    public float getMinDistance() {
        if (getInteractor().isMetricSystem()) {
            return MIN_MILES * 1000;
        } else {
            return convertMilesToMeters(MIN_MILES);
        }
    }

    public float getMaxDistance() {
        if (getInteractor().isMetricSystem()) {
            return MAX_MILES * 1000;
        } else {
            return convertMilesToMeters(MAX_MILES);
        }
    }

    /**
     * Starts at zoom 1, where 512 dp cover the equator length, and halves metres per dp for each
     * whole level until the next halving would fall inside the distance. After that it steps by a
     * tenth of that halving for each 0.1 of zoom. With a 960 dp usable width, zoom 1 spans about
     * 75.1 million m. The result is the first level whose span is no larger than the distance, or
     * 1 if the distance already covers zoom 1.
     */
    private float calculateZoomLevelFromDistance(int screenWidth, float distance, int padding) {

        double equatorLength = 2 * Math.PI * 6.37814E06; // in meters
        // Usable width in dp, e.g. (1080 − 2 × 96) / 3 = 296 dp. If the padding fills the screen
        // the width is zero or negative, the loop never runs, and zoom 1 is returned.
        double widthInPixels = (screenWidth - 2 * padding)
                / getView().getContext().getResources().getDisplayMetrics().density;
        double metersPerPixel = equatorLength / (512);
        float zoomLevel = 1;
        boolean isDivided = false;
        double precisDivision = 0;
        while ((metersPerPixel * widthInPixels) > distance) { // Slow but precis
            // isDivided fixes the step size once, so the tenth steps are linear rather than
            // geometric. With 296 dp and 100,000 m, zoom 8 spans about 181,000 m and each step
            // removes about 9,050 m. After nine steps the span is about 99,550 m, giving 8.9.
            if (((metersPerPixel / 2) * widthInPixels) <= distance) {
                if (!isDivided) {
                    precisDivision = (metersPerPixel - (metersPerPixel/2)) / 10;
                    isDivided = true;
                }
                metersPerPixel = metersPerPixel - precisDivision;
                zoomLevel = zoomLevel + 0.1f;
            } else {
                metersPerPixel /= 2;
                zoomLevel++;
            }
        }
        return zoomLevel;
    }

    private float calculateDistanceFromZoomLevel(int screenSize, float zoomLevel, int padding) {
        double equatorLength = 2 * Math.PI * 6.37814E06; // in meters
        double widthInPixels = (screenSize - 2 * padding)
                / getView().getContext().getResources().getDisplayMetrics().density;
        double metersPerPixel = equatorLength / (512);
        float zoomLevel_aux = 1;
        boolean isDivided = false;
        double precisDivision = 0;
        // Mirrors the zoom loop and returns the diameter in metres. A zoom built by
        // calculateZoomLevelFromDistance repeats the same float additions, so the loop stops at
        // the same step and reproduces that span. Other zooms round up to the next tenth, and any
        // zoom up to 1 returns the zoom-1 span.
        while (zoomLevel_aux < zoomLevel) { // Slow but precis
            if ((int) zoomLevel_aux == (int) zoomLevel) {
                if (!isDivided) {
                    precisDivision = (metersPerPixel - (metersPerPixel/2)) / 10;
                    isDivided = true;
                }
                metersPerPixel = metersPerPixel - precisDivision;
                zoomLevel_aux = zoomLevel_aux + 0.1f;
            } else {
                metersPerPixel /= 2;
                zoomLevel_aux++;
            }
        }
        return (float) (metersPerPixel * widthInPixels);
    }

    @Override
    public float getDistanceFromZoomLevel(float zoomLevel) {
        if (getInteractor().isMetricSystem()) {
            return calculateDistanceFromZoomLevel(
                    getScreenSize(),
                    zoomLevel,
                    PADDING_SCREEN_CIRCLE
            ) / 2000;
        } else { // Imperial system
            return convertMetersToMiles(
                    calculateDistanceFromZoomLevel(
                            getScreenSize(),
                            zoomLevel,
                            PADDING_SCREEN_CIRCLE
                    ) / 2
            );
        }
    }

    private int getScreenSize() {
        // The view's context is cast to Activity, so a non-Activity context throws
        // ClassCastException here. Only the width is returned, so circles are fitted horizontally.
        Display display = ((Activity) getView().getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size.x;
    }

    private float convertMetersToMiles(float meters) {
        return (float) (meters * METER_TO_MILE);
    }

    private float convertMilesToMeters(float miles) {
        return (float) (miles / METER_TO_MILE);
    }

    /**
     * Get the number of saved Locations
     */
    @Override
    public long getUserLocationsSize() {
        return getInteractor().getUserLocationsSize();
    }

    @Override
    public ZalneVanLocation getActiveLocation() {
        return getInteractor().getActiveLocation();
    }


    @Override
    public List<ModelUserProfile.ModelLocation> getUserLocationsSync() {
        return getInteractor().getUserLocationsSync();
    }

    @Override
    public void switchActiveUserLocation(ModelUserProfile.ModelLocation modelLocation) {
        getInteractor().switchActiveUserLocation(modelLocation);
    }

    @Override
    public void uploadLocationsToServer() {
        getInteractor().uploadLocationsToServer();
    }

    @Override
    public void onUserLocationSwitched(List<ZalneVanLocation> userLocations) {
        getView().onUserLocationSwitched(userLocations);
    }

}
