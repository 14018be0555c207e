package com.zalnevan.music.android.ui.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalnevan.music.android.common.analytics.IAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of pages, each of which knows its title and how to create its
 * fragment. getItem(int) returns the live fragment of a page, creating it only when there is none.
 */
public class TabsFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * One tab: its title and a factory for its fragment.
     */
    public interface Page {
        String getTitle();

        Fragment newInstance();
    }

    protected IAnalytics mAnalytics;
    private List<Page> mPages = new ArrayList<>();
    private SparseArray<Fragment> mFragments = new SparseArray<>();

    public TabsFragmentPagerAdapter(FragmentManager fm, IAnalytics analytics) {
        super(fm);
        mAnalytics = analytics;
    }

    public void replace(List<Page> pages) {
        mPages = new ArrayList<>(pages);
        mFragments.clear();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return getItem(position, true);
    }

    /**
     * Returns the live fragment of the page, or, when there is none, a new one if create is true
     * and null otherwise.
     */
    public Fragment getItem(int position, boolean create) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null && create) {
            fragment = mPages.get(position).newInstance();
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment manager may hand back a fragment it restored, so that one becomes the live
        // page.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPages.get(position).getTitle();
    }
}
