// Stand-in for Google Play services' SupportMapFragment (Maps). Play services is a host program on the device
// and can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a plain view in the map's place and hands out one GoogleMap for its lifetime.
 */
public class SupportMapFragment extends Fragment {

    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE8E4DC);
        return view;
    }

    public GoogleMap getMap() {
        if (mMap == null) {
            mMap = new GoogleMap(getActivity());
        }
        return mMap;
    }

    /**
     * The map is ready at once; the callback runs on the main thread after the caller returns.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        final GoogleMap map = getMap();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
