/*
 * Reports to analytics which feed tab the user opened, once per change of the shown page.
 * setPrimaryItem can be called again for the page already shown, so mLastPosition, which starts at
 * -1 so that the first page is counted, suppresses repeats. Positions 0 to 3 map to four feed
 * events, and any other position sends nothing.
 */
package com.zalnevan.music.android.ui.widget;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.zalnevan.music.android.common.analytics.IAnalytics;

public class EventsCarouselTabsFragmentPagerAdapter extends TabsFragmentPagerAdapter {
    private int mLastPosition = -1;

    public EventsCarouselTabsFragmentPagerAdapter(FragmentManager fm, IAnalytics analytics) {
        super(fm, analytics);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != mLastPosition) {

            switch (position) {
                case 0:
                    mAnalytics.feedMyArtists();
                    break;
                case 1:
                    mAnalytics.feedPopular();
                    break;
                case 2:
                    mAnalytics.feedAllEvents();
                    break;
                case 3:
                    mAnalytics.feedMyEvents();
                    break;
            }

        }

        mLastPosition = position;
    }
}
