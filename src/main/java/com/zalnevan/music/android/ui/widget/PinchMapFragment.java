/*
 * Wraps the map view of a SupportMapFragment in a TouchableWrapper so that pinch gestures set the
 * map zoom directly. onCreateView places the original map view inside the wrapper and registers
 * this fragment as the wrapper's scale listener. The wrapper then calls onScaleBegin, onScale and
 * onScaleEnd. While a pinch is in progress, map scrolling is off and isScaling returns true. At
 * the end, scrolling is turned back on and the optional OnScaleEndListener is told.
 */
package com.zalnevan.music.android.ui.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * Special implementation of SupportMapFragment for pinch control of the GoogleMap
 */
public class PinchMapFragment extends SupportMapFragment implements TouchableWrapper.OnScaleGestureListener {

    /**
     * mTouchView is the view the framework actually puts in the layout; mOriginalContentView is
     * the map's own view, held inside it.
     */
    public TouchableWrapper mTouchView;
    public View mOriginalContentView;

    private boolean mIsScaling;
    private OnScaleEndListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mOriginalContentView = super.onCreateView(inflater, container, savedInstanceState);
        //Add this TouchableWrapper instead of the supportmapfragments view.
        mTouchView = new TouchableWrapper(getActivity());
        mTouchView.setScaleGestureListener(this);
        mTouchView.addView(mOriginalContentView);
        return mTouchView;
    }

    //Return the original content view so callers don't get the TouchableWrapper.
    @Override
    @Nullable
    public View getView() {
        return mOriginalContentView;
    }

    @Override
    public void onScale(float scaleFactor) {
        GoogleMap map = getMap();
        double currZoom = map.getCameraPosition().zoom;
        // Turns the gesture's scale factor into a change of zoom using a logarithm with base
        // 1.515. A factor of 1.515 adds one zoom level, 1.0 leaves the zoom as it is, and any
        // factor below 1 gives a negative change and zooms out.
        float newZoom = (float)(currZoom + Math.log(scaleFactor) / Math.log(1.515));
        CameraUpdate newCameraPos = CameraUpdateFactory.zoomTo(newZoom);
        map.moveCamera(newCameraPos);
    }

    @Override
    public void onScaleBegin() {
        // Scrolling is turned off so that the two-finger pinch does not also pan the map while it
        // zooms.
        getMap().getUiSettings().setScrollGesturesEnabled(false);
        mIsScaling = true;
    }

    @Override
    public void onScaleEnd() {
        getMap().getUiSettings().setScrollGesturesEnabled(true);
        mIsScaling = false;
        // The end listener is optional and can be replaced at any time through
        // setScaleEndListener.
        if (mListener != null) {
            mListener.onScaleEnd();
        }
    }

    public boolean isScaling() {
        return mIsScaling;
    }

    public void setScaleEndListener(OnScaleEndListener scaleEnd) {
        mListener = scaleEnd;
    }


    public interface OnScaleEndListener {
        void onScaleEnd();
    }
}
