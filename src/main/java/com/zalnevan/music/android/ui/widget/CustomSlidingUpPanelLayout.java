/*
 * While the panel is expanded, panel dragging is allowed only for a downward drag when the list
 * inside is scrolled to its top; any other gesture disables panel touch. dispatchTouchEvent()
 * works out the direction from movement past the system touch slop. It turns panel touch back on
 * whenever the panel is not expanded.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CustomSlidingUpPanelLayout extends SlidingUpPanelLayout {

    private enum ScrollDirection {
        HorizontalLeft, HorizontalRight, VerticalUp, VerticalDown
    }

    private ScrollDirection scrollDirection;
    private float            downX     = 0;
    private float            downY     = 0;
    private int              touchSlop;

    public CustomSlidingUpPanelLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomSlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        if (getPanelState() == PanelState.EXPANDED) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // Each new gesture starts with no direction, so panel touch stays off until
                    // movement passes the slop.
                    scrollDirection = null;
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Vertical movement is checked first, and the reference point resets each time
                    // the slop is passed. With a slop of 8 and a down at y 100, a move to y 110
                    // gives VerticalDown and a new reference of 110.
                    if (Math.abs(downY - ev.getY()) > touchSlop) {
                        if (downY - ev.getY() > 0) {
                            scrollDirection = ScrollDirection.VerticalUp;
                        } else {
                            scrollDirection = ScrollDirection.VerticalDown;
                        }
                        downY = ev.getY();
                    } else if (Math.abs(downX - ev.getX()) > touchSlop) {
                        if (downX - ev.getX() > 0) {
                            scrollDirection = ScrollDirection.HorizontalRight;
                        } else {
                            scrollDirection = ScrollDirection.HorizontalLeft;
                        }
                        downX = ev.getX();
                    }
                    if (scrollDirection == ScrollDirection.VerticalDown && isAtTop()) {
                        setTouchEnabled(true);
                    } else {
                        setTouchEnabled(false);
                    }
                    break;
                }
            }
        } else {
            setTouchEnabled(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtTop() {
        // Takes the panel's second child as a ViewGroup whose first child is a SlidingUpListView.
        // The list is at the top when position 0 is the first visible one and its view sits at
        // offset 0; an empty list also counts as at the top.
        SlidingUpListView listView = (SlidingUpListView) ((ViewGroup) this.getChildAt(1))
                .getChildAt(0);
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        View view = listView.getChildAt(0);
        int top = view != null ? view.getTop() : 0;
        return firstVisiblePosition == 0 && top == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean res = false;
        try {
            // Exceptions from the panel's own touch handling are dropped, and the event is then
            // reported as not handled.
            res = super.onTouchEvent(ev);
        } catch (Exception e) {
            // ignore exception
        }
        return res;
    }
}
