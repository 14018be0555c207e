/*
 * Adapts the shared swipe-to-dismiss handling to a RecyclerView: a touched row becomes its adapter
 * position, which the callbacks may veto, and a finished dismissal goes back to them as a position
 * array. The scroll listener ties the paused flag to whether the list is being dragged.
 */
package com.zalnevan.music.android.ui.widget.swipeDismissRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnevan.music.android.ui.widget.AbsSwipeDismissTouchListener;

/**
 * Swipe-to-dismiss for the items of a RecyclerView. Set it as the list's touch listener and
 * makeScrollListener() as its scroll listener.
 */
public class SwipeDismissRecyclerViewTouchListener extends AbsSwipeDismissTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(int position);

        void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions);
    }

    private final RecyclerView mRecyclerView;
    private final DismissCallbacks mCallbacks;

    public SwipeDismissRecyclerViewTouchListener(RecyclerView recyclerView, DismissCallbacks callbacks) {
        super(recyclerView);
        mRecyclerView = recyclerView;
        mCallbacks = callbacks;
    }

    @Override
    protected int getDismissablePosition(View row) {
        int position = mRecyclerView.getChildAdapterPosition(row);
        // -1 means the row cannot be dismissed, both when RecyclerView reports NO_POSITION and
        // when the callbacks refuse; canDismiss is only asked about real positions.
        return position != RecyclerView.NO_POSITION && mCallbacks.canDismiss(position) ? position : -1;
    }

    @Override
    protected void onDismiss(int position) {
        // One row is dismissed per call, so the reverse-sorted array always holds a single
        // position.
        mCallbacks.onDismiss(mRecyclerView, new int[] { position });
    }

    /**
     * No swipe starts while the list is being dragged.
     */
    public RecyclerView.OnScrollListener makeScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle or settling lifts the pause, so swipes can start again once the finger
                // stops dragging the list.
                setPaused(newState == RecyclerView.SCROLL_STATE_DRAGGING);
            }
        };
    }
}
