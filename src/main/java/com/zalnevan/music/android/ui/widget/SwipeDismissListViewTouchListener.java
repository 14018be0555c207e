package com.zalnevan.music.android.ui.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Swipe-to-dismiss for the rows of a ListView; header and footer views are never dismissed. Set
 * it as the list's touch listener and makeScrollListener() as its scroll listener.
 */
public class SwipeDismissListViewTouchListener extends AbsSwipeDismissTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(int position);

        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView mListView;
    private final DismissCallbacks mCallbacks;

    public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks) {
        super(listView);
        mListView = listView;
        mCallbacks = callbacks;
    }

    @Override
    protected int getDismissablePosition(View row) {
        int position = mListView.getPositionForView(row);
        boolean item = position >= mListView.getHeaderViewsCount()
                && position < mListView.getCount() - mListView.getFooterViewsCount();
        return item && mCallbacks.canDismiss(position) ? position : -1;
    }

    @Override
    protected void onDismiss(int position) {
        mCallbacks.onDismiss(mListView, new int[] { position });
    }

    /**
     * No swipe starts while the list is being scrolled by touch.
     */
    public AbsListView.OnScrollListener makeScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                setPaused(scrollState == SCROLL_STATE_TOUCH_SCROLL);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
    }
}
