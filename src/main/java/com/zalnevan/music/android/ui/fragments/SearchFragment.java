/*
 * Hosts the search screen: a text field in the toolbar and a pager with artist, event and venue
 * tabs. Dependencies are injected in onAttach from the activity's graph extended with
 * SearchModule, and onCreate fetches the input method manager, both before onCreateView builds the
 * pages and wires the text field. Every text change pushes the query to each existing tab fragment
 * through ISearchable without closing the keyboard, while the public search entry closes it. The
 * static isDialogShowing flag is read and set by SearchEventsFragment to keep one network error
 * dialog at a time.
 */
package com.zalnevan.music.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.module.impl.SearchModule;
import com.zalnevan.music.android.ui.activities.AbsActivity;
import com.zalnevan.music.android.ui.widget.SearchTabsFragmentPagerAdapter;
import com.zalnevan.music.android.ui.widget.TabsFragmentPagerAdapter;

import dagger.ObjectGraph;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchFragment extends android.support.v4.app.Fragment {

    private static final String TAG = SearchFragment.class.getCanonicalName();
    private static final boolean DEBUG = false;
    private String mQuery;
    /**
     * Static, so it is shared across all instances and outlives any one fragment;
     * SearchEventsFragment sets it when it shows its error dialog and clears it on dismissal.
     */
    public static boolean isDialogShowing = false;

    public static SearchFragment newInstance(String query) {
        // A null query is stored as an empty string, so null never reaches the text field or the
        // tab fragments through this argument.
        String s = query == null ? "" : query;
        SearchFragment f = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("query", s);
        f.setArguments(args);
        return f;
    }

    @Inject
    SearchTabsFragmentPagerAdapter mAdapter;
    @Inject
    IAnalytics mAnalytics;

    @InjectView(R.id.search_pager)
    ViewPager mPager;
    @InjectView(R.id.search_title_strip)
    PagerSlidingTabStrip mTitles;
    @InjectView(R.id.toolbar_title)
    EditText mSearch;
    @InjectView(R.id.back)
    View mBack;
    @InjectView(R.id.search_clear)
    View mSearchClear;
    @InjectView(R.id.search)
    View mSearchIcon;

    InputMethodManager mInputManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ObjectGraph activityGraph = ((AbsActivity) getActivity()).getObjectGraph();
        // The extended graph is not kept; it is used only to fill the injected fields, which must
        // happen before onCreateView reads mAdapter.
        ObjectGraph mScopedGraph = activityGraph.plus(new SearchModule(this));
        mScopedGraph.inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void search(String query) {
        search(query, true);
    }

    private void search(String query, boolean closeInput) {
        mQuery = query;
        // Invalidating the menu rebuilds the options menu inflated in onCreateOptionsMenu.
        getActivity().invalidateOptionsMenu();
        if(closeInput)
            mInputManager.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
        int pages = mAdapter.getCount();
        for (int i = 0; i < pages; i++) {
            // The cast assumes every page fragment implements ISearchable, and a page that does
            // not raises ClassCastException. Null results are skipped, so only pages that
            // getItem(i, false) returns receive the query.
            ISearchable s = (ISearchable) mAdapter.getItem(i, false);
            if (s != null) {
                s.search(mQuery);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, parent, false);
        ButterKnife.inject(this, rootView);

        mQuery = getArguments().getString("query");

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {  }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    mSearchClear.setVisibility(View.GONE);
                    mSearchIcon.setVisibility(View.VISIBLE);
                } else {
                    mSearchClear.setVisibility(View.VISIBLE);
                    mSearchIcon.setVisibility(View.GONE);
                }
                // Typing searches on every change but keeps the keyboard open by passing false.
                search(editable.toString(), false);
            }
        });
        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (KeyEvent.ACTION_UP == event.getAction()) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        mInputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Returning false lets the key event go on to the field's default handling after
                // the keyboard is hidden on Enter.
                return handled;
            }
        });
        // Setting the text fires the watcher above, which sets the icons for the initial query and
        // calls search before the pages are installed by mAdapter.replace below.
        mSearch.setText(mQuery);
        mSearch.setSelection(mSearch.length());

        ArrayList<TabsFragmentPagerAdapter.Page> pages = new ArrayList<>();
        pages.add(new TabsFragmentPagerAdapter.Page() {
            @Override
            public String getTitle() {
                return getString(R.string.title_artists);
            }

            @Override
            public Fragment newInstance() {
                // mQuery is read when the page fragment is created, so a page made after the user
                // typed starts with the latest query.
                return SearchArtistsFragment.newInstance(mQuery);
            }
        });
        pages.add(new TabsFragmentPagerAdapter.Page() {
            @Override
            public String getTitle() {
                return getString(R.string.title_events);
            }

            @Override
            public Fragment newInstance() {
                return SearchEventsFragment.newInstance(mQuery);
            }
        });
        pages.add(new TabsFragmentPagerAdapter.Page() {
            @Override
            public String getTitle() {
                return getString(R.string.title_venues);
            }

            @Override
            public Fragment newInstance() {
                return SearchVenuesFragment.newInstance(mQuery);
            }
        });

        mTitles.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) { }

            @Override
            public void onPageSelected(int i) {
                // Assumes the strip's first child is a LinearLayout holding one TextView per tab;
                // the selected tab is coloured tango and the rest silver_chalice.
                LinearLayout list = (LinearLayout)mTitles.getChildAt(0);
                TextView tv;
                for (int x = 0; x < list.getChildCount(); x++) {
                    tv = (TextView) list.getChildAt(x);
                    if (x == i) {
                        tv.setTextColor(getResources().getColor(R.color.tango));
                    }
                    else {
                        tv.setTextColor(getResources().getColor(R.color.silver_chalice));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
        mAdapter.replace(pages);

        mPager.setAdapter(mAdapter);
        // A limit of 2 with three pages keeps every tab fragment alive from any position, so each
        // can receive search calls.
        mPager.setOffscreenPageLimit(2);
        mTitles.setViewPager(mPager);
        // Colours tab 0 as selected, to match the setCurrentItem(0) below.
        try{
            LinearLayout list = (LinearLayout)mTitles.getChildAt(0);
            TextView tv;
            for (int x = 0; x < list.getChildCount(); x++) {
                tv = (TextView) list.getChildAt(x);
                if(x==0){
                    tv.setTextColor(ActivityCompat.getColor(getContext(), R.color.tango));
                }else {
                    tv.setTextColor(ActivityCompat.getColor(getContext(), R.color.silver_chalice));
                }
            }
        } catch (Exception ex ){
            // On failure the pager first moves to page 1, so the setCurrentItem(0) below is a real
            // page change and the selection listener runs for tab 0.
            mPager.setCurrentItem(1);
        }
        mPager.setCurrentItem(0);

        return rootView;
    }

    /**
     * Events pages only redraw their rows here, while artists and venues pages get their own
     * notifyDataSetChanged; pages of other types are skipped.
     */
    public void refreshTabbedPages() {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            android.support.v4.app.Fragment f = mAdapter.getItem(i);
            if (f instanceof SearchEventsFragment) {
                SearchEventsFragment sef = (SearchEventsFragment)f;
                sef.refresh();
            }
            else
            if (f instanceof SearchArtistsFragment) {
                SearchArtistsFragment saf = (SearchArtistsFragment)f;
                saf.notifyDataSetChanged();
            }
            else
            if (f instanceof SearchVenuesFragment) {
                SearchVenuesFragment svf = (SearchVenuesFragment)f;
                svf.notifyDataSetChanged();
            }
        }
    }

    public void setArtistFavorite(final String artistID) {
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.search_clear)
    public void onClearSearch() {
        mSearch.setText(null);
    }

    @OnClick(R.id.back)
    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        mAnalytics.viewSearch();
        if(mSearch.hasFocus()){
            mSearch.requestFocus();
        }
    }

    @Override
    public void onStop() {
        // Hides the keyboard whenever the fragment stops, so it does not remain open once the
        // fragment is no longer visible.
        mInputManager.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    /**
     * Runs only because onActivityCreated calls setHasOptionsMenu(true), and each search
     * invalidates the menu so this is called again.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
    }
}
