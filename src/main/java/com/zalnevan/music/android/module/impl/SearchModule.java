/*
 * Supplies the search screen's tab pager adapter, built from the FragmentManager of the fragment
 * given to the constructor and an IAnalytics instance from the enclosing graph.
 */
package com.zalnevan.music.android.module.impl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.fragments.SearchFragment;
import com.zalnevan.music.android.ui.widget.SearchTabsFragmentPagerAdapter;

import dagger.Module;
import dagger.Provides;

@SuppressWarnings("UnusedDeclaration")
@Module(
        complete = false,
        library = true,
        addsTo = FragmentModule.class,
        injects = {
                SearchFragment.class
        }
)
public class SearchModule {
    private static final String TAG = EventModule.class.getCanonicalName();
    private static final boolean DEBUG = false;

    // Typed as a plain Fragment, so any fragment can back this module; only its FragmentManager is
    // used.
    private Fragment mFragment;

    public SearchModule(Fragment view) {
        mFragment = view;
    }

    @Provides
    public FragmentManager provideFragmentManager(){
        // The manager is read from the fragment on every request, so the result follows whichever
        // manager the fragment reports at that moment.
        return mFragment.getFragmentManager();
    }

    @Provides
    public SearchTabsFragmentPagerAdapter provideAdapter(FragmentManager mgr, IAnalytics analytics){
        return new SearchTabsFragmentPagerAdapter(mgr, analytics);
    }

}
