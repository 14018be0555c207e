package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The list inside a sliding-up panel. While touch is disabled, the list neither scrolls nor
 * takes touches, so they reach the panel.
 */
public class SlidingUpListView extends ListView {

    private boolean mTouchEnabled = true;

    public SlidingUpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        mTouchEnabled = touchEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mTouchEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mTouchEnabled && super.onTouchEvent(ev);
    }
}
