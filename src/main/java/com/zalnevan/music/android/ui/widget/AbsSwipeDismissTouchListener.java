/*
 * Tracks one gesture at a time in per-gesture fields. ACTION_DOWN picks the row under the finger
 * and, when the subclass gives it a position, starts a VelocityTracker, whose presence is what
 * marks the gesture as live for later events. MOVE turns the gesture into a swipe once horizontal
 * travel passes the slop, UP chooses between dismissing and sliding back, and CANCEL slides back;
 * both end by calling reset.
 */
package com.zalnevan.music.android.ui.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Swipe-to-dismiss for the rows of a list. A row dragged sideways follows the finger and fades;
 * released past half the list's width, or flung sideways, it slides out and is reported
 * dismissed, otherwise it slides back. Subclasses map a row to its position and report it.
 */
public abstract class AbsSwipeDismissTouchListener implements View.OnTouchListener {

    private final ViewGroup mList;
    private final int mSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final long mAnimationTime;

    private boolean mPaused;
    private boolean mSwiping;
    private float mDownX;
    private float mDownY;
    private View mDownView;
    private int mDownPosition;
    /**
     * Non-null only from an accepted down until the reset that ends that gesture; each branch
     * checks it before use.
     */
    private VelocityTracker mVelocityTracker;

    protected AbsSwipeDismissTouchListener(ViewGroup list) {
        mList = list;
        ViewConfiguration vc = ViewConfiguration.get(list.getContext());
        mSlop = vc.getScaledTouchSlop();
        // Multiplying by 16 means only a fast flick counts as a fling, e.g. a platform minimum of
        // 50 px/s becomes 800 px/s.
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mAnimationTime = list.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * The position of the row, or -1 when it may not be dismissed.
     */
    protected abstract int getDismissablePosition(View row);

    protected abstract void onDismiss(int position);

    /**
     * While paused, for example during a scroll, no new swipe starts.
     */
    protected void setPaused(boolean paused) {
        mPaused = paused;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mVelocityTracker != null) {
                    reset();
                }
                if (!mPaused) {
                    mDownView = findRow((int) event.getX(), (int) event.getY());
                    // findRow compares the event's coordinates with the list's child hit rects, so
                    // the listener must be set on the list itself; a miss or a rejected row gives
                    // -1, no tracker is made and the rest of the gesture is ignored.
                    mDownPosition = mDownView != null ? getDismissablePosition(mDownView) : -1;
                    if (mDownPosition >= 0) {
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mVelocityTracker = VelocityTracker.obtain();
                        mVelocityTracker.addMovement(event);
                    }
                }
                // Returns false so the list still gets the down and can press or scroll as usual
                // until a swipe takes over.
                return false;

            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker == null || mPaused) {
                    return false;
                }
                mVelocityTracker.addMovement(event);
                float dx = event.getRawX() - mDownX;
                // For example, with a slop of 16, dx 30 and dy 10 starts a swipe, while dx 30 and
                // dy 40 leaves the gesture to the list.
                if (!mSwiping && Math.abs(dx) > mSlop && Math.abs(dx) > Math.abs(event.getRawY() - mDownY)) {
                    mSwiping = true;
                    mList.requestDisallowInterceptTouchEvent(true);
                    // The list stops its own press or scroll handling for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    mList.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    mDownView.setTranslationX(dx);
                    // Alpha falls linearly with distance: at a quarter of the list's width it is
                    // 0.75, and it reaches 0 at the full width.
                    mDownView.setAlpha(Math.max(0f, 1f - Math.abs(dx) / mList.getWidth()));
                    return true;
                }
                return false;

            case MotionEvent.ACTION_UP:
                if (mVelocityTracker == null) {
                    return false;
                }
                // Saved before reset clears mSwiping, so UP is consumed only when it ended a
                // swipe.
                boolean swiped = mSwiping;
                if (mSwiping) {
                    mVelocityTracker.addMovement(event);
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float deltaX = event.getRawX() - mDownX;
                    float velocityX = mVelocityTracker.getXVelocity();
                    // Also requires the fling to go the same way as the drag, so flicking back
                    // toward the start does not dismiss.
                    boolean fling = Math.abs(velocityX) >= mMinFlingVelocity && Math.abs(velocityX) <= mMaxFlingVelocity
                            && Math.abs(velocityX) > Math.abs(mVelocityTracker.getYVelocity())
                            && (velocityX < 0) == (deltaX < 0);
                    // Either test is enough: on a 1080 px list a 600 px drag dismisses at any
                    // speed, while a 200 px drag needs a fling.
                    if (Math.abs(deltaX) > mList.getWidth() / 2 || fling) {
                        dismiss(mDownView, mDownPosition, deltaX < 0 ? -mList.getWidth() : mList.getWidth());
                    } else {
                        mDownView.animate().translationX(0).alpha(1).setDuration(mAnimationTime);
                    }
                }
                reset();
                return swiped;

            case MotionEvent.ACTION_CANCEL:
                if (mVelocityTracker != null) {
                    if (mSwiping) {
                        mDownView.animate().translationX(0).alpha(1).setDuration(mAnimationTime);
                    }
                    reset();
                }
                return false;
        }
        return false;
    }

    private void dismiss(final View row, final int position, float toX) {
        // onDismiss waits for the animation to end, so the row is already off screen when the
        // subclass changes the data.
        row.animate().translationX(toX).alpha(0).setDuration(mAnimationTime).withEndAction(new Runnable() {
            @Override
            public void run() {
                onDismiss(position);
                // Rows are recycled, so the next item shown in this one must not stay hidden.
                row.setTranslationX(0);
                row.setAlpha(1);
            }
        });
    }

    private View findRow(int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < mList.getChildCount(); i++) {
            View child = mList.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Callable only while a tracker exists, since it recycles it; every caller checks that first.
     */
    private void reset() {
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        mSwiping = false;
        mDownView = null;
        mDownPosition = -1;
    }
}
