/*
 * Shows the event results of a search as a RecyclerView list, with a loading view and an error
 * view that take its place. The presenter reached through getPresenter() runs the searches and
 * calls back into the view methods, and showLoading, showEmpty and setEvents each leave exactly
 * one of the three views visible. Queries come from the fragment arguments on start and from the
 * parent screen through search. A network failure raises one retry dialog, guarded by a static
 * flag on SearchFragment, and taps on events and dialog choices are posted on the bus as
 * navigation requests.
 */
package com.zalnevan.music.android.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.impl.SearchEventsModule;
import com.zalnevan.music.android.ui.events.navigation.RetryRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchEventsViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ISearchEventsView;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.widget.SearchEventsAdapter;

import java.util.List;

import javax.inject.Inject;

public class SearchEventsFragment extends AbsFragment<ISearchEventsViewProxy> implements ISearchEventsView, ISearchable, SearchEventsAdapter.Listener {

    private static final String TAG = SearchEventsFragment.class.getCanonicalName();
    private static final boolean DEBUG = false;

    /**
     * Stores an empty query so the argument is never missing; the one-argument form stores
     * whatever it is given, null included.
     */
    public static SearchEventsFragment newInstance() {
        return newInstance("");
    }

    public static SearchEventsFragment newInstance(String query) {
        SearchEventsFragment f = new SearchEventsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QUERY, query);
        f.setArguments(args);
        return f;
    }



    public static final String ARG_QUERY = "query";



    @Inject SearchEventsAdapter mAdapter;
    @Inject IAnalytics mAnalytics;



    private String mQuery;
    @InjectView(R.id.search_list) RecyclerView mList;
    @InjectView(R.id.error) View mError;
    @InjectView(R.id.loading) View mLoading;



    /**
     * Holds the layout manager apart from the fragment's own fields; it is injected from the
     * fragment's object graph in onCreateView and dropped in onDestroyView.
     */
    static public class ViewHolder {
        @Inject RecyclerView.LayoutManager mLayoutManager;
    }

    ViewHolder mHolder;

    private AlertDialog mErrorDialog;



    /**
     * Extra module built around this fragment, returned for the base class to use when building
     * the graph for injection.
     */
    @Override
    public Object[] getAdditionalModules() {
        return new Object[] { new SearchEventsModule(this) };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_search, parent, false);
        ButterKnife.inject(this, rootView);

        mHolder = new ViewHolder();
        getObjectGraph().inject(mHolder);

        mList.setAdapter(mAdapter);
        // The layout manager comes from the injected holder, so the holder must be injected before
        // this line.
        mList.setLayoutManager(mHolder.mLayoutManager);

        // The query read here is what onStart hands to the presenter on each start, until search
        // replaces it.
        mQuery = getArguments().getString(ARG_QUERY);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().search(mQuery);
    }

    /**
     * Redraws the current rows without a new search, unlike notifyDataSetChanged, which asks the
     * presenter to search again.
     */
    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            mAnalytics.viewSearchEvents();
        }
    }

    @Override
    public void onFavorite(EventCompact event) {
        // The event's favorite state is read after the presenter call, so analytics and the toast
        // use whatever value it holds at that point.
        getPresenter().setFavorite(event);
        mAnalytics.favoriteEvent(event.isFavorite());
        Favorites.showFavoritingToast(getActivity(), event.isFavorite());
    }

    @Override
    public void onClick(EventCompact event) {
        AndroidUtils.savePictureToDisk(this.getActivity(), null, "delete");
        getBus().postMessage(new ShowEventRequest(getClass(), event));
    }

    @Override
    public void search(String query) {
        mQuery = query;
        getPresenter().search(mQuery);
    }

    @Override
    public void showLoading() {
        // View fields become null after ButterKnife.reset in onDestroyView, so presenter callbacks
        // that arrive later are ignored.
        if (mError != null && mLoading != null && mList != null) {
            mLoading.setVisibility(View.VISIBLE);
            mError.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        if (mError != null && mLoading != null && mList != null) {
            mError.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        // The flag is static on SearchFragment and shared by every instance, so at most one
        // network error dialog is raised while it is set, even if several searches fail.
        if(!SearchFragment.isDialogShowing) {
            SearchFragment.isDialogShowing = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getResources().getString(R.string.network_error_alert_message))
                    .setTitle(getResources().getString(R.string.network_error_alert_title));

            builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    SearchFragment.isDialogShowing = false;
                    // Retry sends the current query so the same search can be repeated.
                    getBus().postMessage(new RetryRequest(SearchEventsFragment.this.getClass(), mQuery));
                }
            });

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    SearchFragment.isDialogShowing = false;
                    getBus().postMessage(new UpRequest(SearchEventsFragment.this.getClass()));
                }
            });

            // The dialog cannot be cancelled; the flag is cleared whenever it is dismissed, by a
            // button or when the view is destroyed.
            builder.setCancelable(false);
            mErrorDialog = builder.create();
            // Clears the flag and the reference on every dismissal, including the one forced by
            // onDestroyView, so a later error can show a new dialog.
            mErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    SearchFragment.isDialogShowing = false;
                    mErrorDialog = null;
                }
            });
            mErrorDialog.show();
        }
    }

    @Override
    public void setEvents(List<EventCompact> events) {
        // Results are dropped when the view or the holder is gone, for example after
        // onDestroyView.
        if (mHolder != null && mAdapter != null && mList != null && mError != null && mLoading != null) {
            mAdapter.replace(events);
            mList.setVisibility(View.VISIBLE);
            mError.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Runs the current query again, passing true as the presenter's second search argument.
        getPresenter().search(mQuery, true);
    }

    @Override
    public void onDestroyView() {
        mHolder = null;
        // Dismissing here runs the dismiss listener, which resets the shared flag; a dialog left
        // open would keep the flag set for every other instance.
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
        }
        ButterKnife.reset(this);
        super.onDestroyView();
    }
}
