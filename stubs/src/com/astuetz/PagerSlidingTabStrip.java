// Stand-in for the PagerSlidingTabStrip library (a tab strip for a ViewPager). No registry serves a
// version with the members the app calls, so this plain replacement is written from the app's callers.
package com.astuetz;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One TextView tab per page title, in a LinearLayout that is the strip's only child. The selected
 * tab follows the pager; a tap reports the tab and then selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface TabClicked {
        void onTabClicked(int position);
    }

    private final LinearLayout mTabs;
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegatePageListener;
    private TabClicked mTabListener;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        // The library's styling attributes are not read from attrs, so the strip looks the same
        // whatever the layout sets.
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegatePageListener = listener;
    }

    public void setOnTabListener(TabClicked listener) {
        mTabListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.removeOnPageChangeListener(mPageListener);
        pager.addOnPageChangeListener(mPageListener);
        mTabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        select(pager.getCurrentItem());
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onTabClicked(position);
                }
                mPager.setCurrentItem(position);
            }
        });
        // Every tab gets an equal share of the width, as the library's shouldExpand option does,
        // whereas the library's default lets each tab wrap its title.
        mTabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            // Selection only sets each tab's selected state, and unlike the library no indicator
            // or underline is drawn under the current tab.
            mTabs.getChildAt(i).setSelected(i == position);
        }
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft(), 0);
        }
    }
}
