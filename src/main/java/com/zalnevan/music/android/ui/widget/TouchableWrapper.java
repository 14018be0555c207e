/*
 * Sees each touch before the wrapped children do, feeding it to a ScaleGestureDetector ahead of
 * normal dispatch, and forwards the detector's begin, scale and end callbacks to an optional
 * listener. With no listener set the gestures are still detected but nothing is reported.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Wraps a view and reports pinch gestures over it to a listener, while the touches still reach
 * the wrapped view.
 */
public class TouchableWrapper extends FrameLayout {

    public interface OnScaleGestureListener {
        /**
         * The scale change since the previous call.
         */
        void onScale(float scaleFactor);

        void onScaleBegin();

        void onScaleEnd();
    }

    private OnScaleGestureListener mListener;
    private final ScaleGestureDetector mDetector;

    public TouchableWrapper(Context context) {
        super(context);
        // Returning true from onScale makes the detector measure the next factor from the current
        // span, which is why each reported factor is relative to the previous call; returning true
        // from onScaleBegin lets the gesture continue.
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mListener != null) {
                    mListener.onScale(detector.getScaleFactor());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (mListener != null) {
                    mListener.onScaleBegin();
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mListener != null) {
                    mListener.onScaleEnd();
                }
            }
        });
    }

    public void setScaleGestureListener(OnScaleGestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only observes: its result is ignored and every event still goes on to the
        // children, so they receive pinches too.
        mDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
