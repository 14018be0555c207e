// Stand-in for Google Play services' CameraUpdate (Maps). Play services is a host program on the device
// and can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * A change of camera: a new target, a new zoom, or both. A null part keeps the current value.
 */
public final class CameraUpdate {

    private final LatLng mTarget;
    private final Float mZoom;

    CameraUpdate(LatLng target, Float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    CameraPosition apply(CameraPosition position) {
        return new CameraPosition(mTarget != null ? mTarget : position.target,
                mZoom != null ? mZoom : position.zoom);
    }
}
