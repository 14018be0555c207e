/*
 * Shows venue search results in a RecyclerView and acts as the view for a search presenter. A
 * query arrives as a fragment argument or through search() and is passed to the presenter, which
 * answers through showLoading, showEmpty, setData or showError; the first three swap which of the
 * list, error and loading views is visible. ButterKnife binds the views in onCreateView and clears
 * them in onDestroyView, so the methods that change them check for null first. Item taps and
 * favorite toggles arrive through the adapter listener and go to the event bus or the presenter.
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
import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.module.impl.SearchVenuesModule;
import com.zalnevan.music.android.ui.events.navigation.RetryRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowVenueRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchVenuesViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView;
import com.zalnevan.music.android.ui.widget.SearchVenuesAdapter;

import java.util.List;

import javax.inject.Inject;

public class SearchVenuesFragment extends AbsFragment<ISearchVenuesViewProxy> implements ISearchVenuesView, ISearchable, SearchVenuesAdapter.Listener {
    private static final String ARG_QUERY = "query";
    private static final boolean DEBUG = false;
    private static final String TAG = SearchVenuesFragment.class.getCanonicalName();
    /**
     * The view holder.
     */
    ViewHolder mHolder;
    @Inject
    SearchVenuesAdapter mAdapter;
    @Inject
    IAnalytics mAnalytics;
    /**
     * The current query: read from the arguments in onCreateView, replaced by search(), and sent
     * to the presenter again on every onStart and on notifyDataSetChanged.
     */
    private String mQuery;

    /**
     * The error dialog this fragment is showing; its dismiss listener sets this back to null, and
     * onDestroyView dismisses it if it is still open.
     */
    private AlertDialog mErrorDialog;
    @InjectView(R.id.search_list)
    RecyclerView mList;
    @InjectView(R.id.error)
    View mError;
    @InjectView(R.id.loading)
    View mLoading;

    @Override
    public Object[] getAdditionalModules() {
        // Supplies a SearchVenuesModule built around this fragment as an additional module.
        return new Object[]{new SearchVenuesModule(this)};
    }

    public static SearchVenuesFragment newInstance() {
        return newInstance("");
    }

    public static SearchVenuesFragment newInstance(final String query) {
        SearchVenuesFragment f = new SearchVenuesFragment();

        Bundle args = new Bundle();
        // The key is the same string as ARG_QUERY, which onCreateView reads back.
        args.putString("query", query);
        f.setArguments(args);

        return f;
    }

    /**
     * Layout initialization.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_search, parent, false);
        // Binding must happen before mList is used below; it fills mList, mError and mLoading and
        // throws if any of those ids is missing from the layout.
        ButterKnife.inject(this, rootView);

        // view holders
        mHolder = new ViewHolder();
        // Injects the holder's layout manager from the fragment's object graph; the list needs it
        // two lines down.
        getObjectGraph().inject(mHolder);

        // set up list
        mList.setAdapter(mAdapter);
        mList.setLayoutManager(mHolder.mLayoutManager);

        // Read each time the view is created, so a recreated view goes back to the argument query
        // rather than one set later by search().
        mQuery = getArguments().getString(ARG_QUERY);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the search on every start, so coming back to the fragment refreshes the results for
        // the current query.
        getPresenter().search(mQuery);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible is reported; hiding the fragment records nothing.
        if (!hidden) mAnalytics.viewSearchVenues();
    }

    @Override
    public void onDestroyView() {
        mHolder = null;
        // Dismissing an open dialog leads to its dismiss listener, which clears the shared dialog
        // flag and mErrorDialog. The reset below then nulls the bound views, so the show and
        // setData methods return early afterward.
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
        }
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void search(String query) {
        // Stores the query so that later starts and refreshes reuse it, then searches at once.
        mQuery = query;
        getPresenter().search(mQuery);
    }

    @Override
    public void showLoading() {
        //Check if view is not null.
        if (mError == null || mLoading == null || mList == null)
            return;
        // Loading state: only the spinner is visible.
        mLoading.setVisibility(View.VISIBLE);
        mError.setVisibility(View.GONE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        //Check if view is not null.
        if (mError == null || mLoading == null || mList == null)
            return;
        // The empty state reuses the error view; the list and the spinner are hidden.
        mError.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // The flag is a static field on SearchFragment, so only one network-error dialog is shown
        // at a time across every fragment that checks it; while the flag is set, further errors
        // show nothing.
        if (SearchFragment.isDialogShowing == false) {
            SearchFragment.isDialogShowing = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getResources().getString(R.string.network_error_alert_message)).setTitle(getResources().getString(R.string.network_error_alert_title));

            builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // POSITIVE BUTTON CONTENT
                    dialog.dismiss();
                    SearchFragment.isDialogShowing = false;
                    // Retry puts this fragment's class and the current query on the bus for a
                    // handler to repeat the search.
                    getBus().postMessage(new RetryRequest(SearchVenuesFragment.this.getClass(), mQuery));
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // NEGATIVE BUTTON CONTENT
                    dialog.dismiss();
                    SearchFragment.isDialogShowing = false;
                    // Cancel asks the bus to navigate up from this fragment.
                    getBus().postMessage(new UpRequest(SearchVenuesFragment.this.getClass()));
                }
            });
            // Create the AlertDialog object and show it
            builder.setCancelable(false);
            // The dialog is not cancelable; the flag is cleared whenever it is dismissed, by a
            // button or when the view is destroyed.
            mErrorDialog = builder.create();
            // Covers every dismissal, including the one from onDestroyView, clearing both the
            // shared flag and the field.
            mErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    SearchFragment.isDialogShowing = false;
                    mErrorDialog = null;
                }
            });
            mErrorDialog.show();
        }
    }

    /**
     * Replaces the adapter contents and shows the list; when the view is gone, it returns without
     * doing anything, so a presenter callback after onDestroyView is dropped.
     */
    @Override
    public void setData(List<VenueCompact> data) {
        //Check if view is not null.
        if (mHolder == null || mAdapter == null || mList == null || mError == null || mLoading == null)
            return;

        // update the adapter of new dataset
        mAdapter.replace(data);

        // show list, hide spinner
        mList.setVisibility(View.VISIBLE);
        mError.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onClick(VenueCompact venue) {
        // A ShowVenueRequest carrying this class and the tapped venue goes on the bus; the third
        // argument is null.
        getBus().postMessage(new ShowVenueRequest(getClass(), venue, null));
    }

    @Override
    public void onFavorite(VenueCompact venue) {
        getPresenter().setFavorite(venue);
    }

    @Override
    public void notifyDataSetChanged() {
        // Refreshes through the presenter with the current query and a second argument of true,
        // unlike the one-argument calls in onStart and search().
        getPresenter().search(mQuery, true);
    }

    /**
     * Holds the injected layout manager for the list.
     */
    public static class ViewHolder {

        /**
         * Filled from the object graph in onCreateView, not by ButterKnife.
         */
        @Inject
        RecyclerView.LayoutManager mLayoutManager;
    }



}
