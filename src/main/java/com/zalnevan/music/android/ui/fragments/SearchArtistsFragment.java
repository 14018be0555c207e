/*
 * Shows artist search results for a query and lets the user open or favorite an artist. The query
 * comes from the arguments in onCreateView or later from search(), and each onStart asks the
 * presenter to run it. The presenter answers through showLoading, showEmpty, showError and
 * setArtists, which switch among the list, error and loading views. Network errors raise one
 * dialog at a time, guarded by a flag on SearchFragment that every dismissal clears, and the
 * dialog's buttons post retry or up requests on the bus.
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
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.impl.SearchArtistsModule;
import com.zalnevan.music.android.ui.events.navigation.RetryRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowArtistRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchArtistsViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ISearchArtistsView;
import com.zalnevan.music.android.ui.widget.SearchArtistsAdapter;

import java.util.List;

import javax.inject.Inject;

public class SearchArtistsFragment extends AbsFragment<ISearchArtistsViewProxy>
        implements ISearchArtistsView, ISearchable, SearchArtistsAdapter.Listener {
    private static final String ARG_QUERY = "query";

    private static final String TAG = SearchArtistsFragment.class.getCanonicalName();
    private static final boolean DEBUG = false;

    @InjectView(R.id.search_list) RecyclerView mList;
    @InjectView(R.id.error) View mError;
    @InjectView(R.id.loading) View mLoading;

    @Inject SearchArtistsAdapter mAdapter;
    @Inject IAnalytics mAnalytics;

    ViewHolder mHolder;

    private AlertDialog mErrorDialog;

    private String mQuery;

    public static SearchArtistsFragment newInstance() {
        return newInstance("");
    }

    public static SearchArtistsFragment newInstance(String query) {
        SearchArtistsFragment f = new SearchArtistsFragment();

        Bundle args = new Bundle();
        args.putString(ARG_QUERY, query);
        f.setArguments(args);

        return f;
    }

    @Override
    public void search(String query) {
        // The query is kept so onStart, the retry button and notifyDataSetChanged reuse it; if the
        // presenter does not exist yet, only the stored value changes.
        mQuery = query;
        if(getPresenter() != null) {
            getPresenter().search(mQuery);
        }
    }

    @Override
    public Object[] getAdditionalModules() {
        return new Object[]{
                new SearchArtistsModule(this),
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_search, parent, false);
        ButterKnife.inject(this, rootView);

        // Initialize Holder and inject its dependencies.
        mHolder = new ViewHolder();
        getObjectGraph().inject(mHolder);

        // The adapter is injected into the fragment itself, not the holder; the holder supplies
        // only the layout manager.
        mList.setAdapter(mAdapter);
        mList.setLayoutManager(mHolder.mLayoutManager);

        // The query is reset from the arguments on every view creation, so a query stored by
        // search() before this point is replaced.
        mQuery = getArguments().getString(ARG_QUERY);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on each start with no presenter check, so the presenter must exist by now.
        getPresenter().search(mQuery);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Logs a view of the search screen only when the fragment becomes visible, not when it is
        // hidden.
        if (!hidden) mAnalytics.viewSearchArtists();
    }

    @Override
    public void onDestroyView() {
        mHolder = null;
        // Dismissing here triggers the dismiss listener, which clears the shared flag so a later
        // fragment can show its own dialog.
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
        }
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(ArtistCompact artist) {
        getBus().postMessage(new ShowArtistRequest(getClass(), artist, null /*ImageView*/));
    }

    @Override
    public void onFavorite(ArtistCompact artist) {
        getPresenter().setFavorite(artist);
        // Analytics and the toast both get the inverse of isFavorite() as read after the presenter
        // call: a value of false there sends true.
        mAnalytics.favoriteArtist(!artist.isFavorite());
        Favorites.showFavoritingToast(getActivity(), !artist.isFavorite());
    }

    @Override
    public void showLoading() {
        // Views are null after ButterKnife.reset in onDestroyView, so a presenter callback that
        // arrives later does nothing.
        if (mList != null && mError != null && mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
            mError.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        if (mList != null && mError != null && mLoading != null) {
            // When there are no results, the error view is reused.
            mError.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        // The flag is shared through SearchFragment, so only one network error dialog shows at a
        // time. It is cleared when that dialog is dismissed.
        if(!SearchFragment.isDialogShowing) {
            SearchFragment.isDialogShowing = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getResources().getString(R.string.network_error_alert_message))
                    .setTitle(getResources().getString(R.string.network_error_alert_title));

            builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    SearchFragment.isDialogShowing = false;
                    // Retry re-sends the stored query, tagged with this fragment's class.
                    getBus().postMessage(new RetryRequest(SearchArtistsFragment.this.getClass(), mQuery));
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    SearchFragment.isDialogShowing = false;
                    getBus().postMessage(new UpRequest(SearchArtistsFragment.this.getClass()));
                }
            });
            // Not cancelable, so back or an outside tap cannot close the dialog; the shared flag is
            // cleared whenever it is dismissed, by a button or when the view is destroyed.
            builder.setCancelable(false);

            mErrorDialog = builder.create();
            mErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    SearchFragment.isDialogShowing = false;
                    // Dropping the reference keeps onDestroyView from dismissing a dialog that is
                    // already gone.
                    mErrorDialog = null;
                }
            });
            mErrorDialog.show();
        }
    }

    @Override
    public void setArtists(List<ArtistCompact> artists) {
        // Also requires mHolder and mAdapter, so results arriving after onDestroyView, or before
        // the view exists, are dropped.
        if (mHolder != null && mAdapter != null && mList != null && mError != null && mLoading != null) {
            mAdapter.replace(artists);
            mList.setVisibility(View.VISIBLE);
            mError.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rather than refreshing the adapter, this asks the presenter to search the stored query
        // again, passing true as its second argument.
        getPresenter().search(mQuery, true);
    }

    public static class ViewHolder {
        /**
         * Filled in onCreateView through the object graph; the fragment reads it once to set the
         * list's layout manager.
         */
        @Inject RecyclerView.LayoutManager mLayoutManager;
    }
}
