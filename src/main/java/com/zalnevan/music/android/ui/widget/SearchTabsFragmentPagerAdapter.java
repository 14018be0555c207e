/*
 * Search-tab pager that reports a screen view to analytics each time the primary page changes.
 * Pages 0, 1 and 2 map to artist, event and venue search; any other position reports nothing.
 */
package com.zalnevan.music.android.ui.widget;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.zalnevan.music.android.common.analytics.IAnalytics;

public class SearchTabsFragmentPagerAdapter extends TabsFragmentPagerAdapter {
    /**
     * Starts at -1 so that the first setPrimaryItem always counts as a change. For example, calls
     * for pages 1, 1 and 0 log events once, then artists.
     */
    private int mLastPosition = -1;
    public SearchTabsFragmentPagerAdapter(FragmentManager fragmentManager, IAnalytics analytics) {
        super(fragmentManager,analytics);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container,position,object);
        if (position != mLastPosition) {
            switch (position) {
                case 0:
                    mAnalytics.viewSearchArtists();
                    break;
                case 1:
                    mAnalytics.viewSearchEvents();
                    break;
                case 2:
                    mAnalytics.viewSearchVenues();
                    break;
            }
        }
        mLastPosition = position;
    }
}
