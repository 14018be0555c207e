/*
 * Shows a fixed list of artists passed in at creation. newInstance stores the list in the
 * arguments, and onCreate reads it back. onCreateView binds the views, fills a ViewHolder from the
 * object graph with the adapter and layout manager, sets up the toolbar and hands the list to the
 * adapter. Tapping an artist posts a ShowArtistRequest on the bus, and the toolbar's up button
 * returns to EventActivity.
 */
package com.zalnevan.music.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.module.impl.PerformersModule;
import com.zalnevan.music.android.ui.activities.EventActivity;
import com.zalnevan.music.android.ui.activities.PerformersActivity;
import com.zalnevan.music.android.ui.events.navigation.ShowArtistRequest;
import com.zalnevan.music.android.ui.mvp.presenters.IPerformersViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IPerformersView;
import com.zalnevan.music.android.ui.widget.PerformersAdapter;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class PerformersFragment extends AbsFragment<IPerformersViewProxy> implements IPerformersView, PerformersAdapter.Listener {

    public static final String ARGS = "artists";

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.toolbar_title) TextView mToolbarTitle;
    @InjectView(R.id.performers_list) RecyclerView mList;

    ViewHolder mHolder;
    private List<ArtistCompact> mArtists;

    public static PerformersFragment newInstance(List<ArtistCompact> artists) {
        PerformersFragment f = new PerformersFragment();
        Bundle args = new Bundle();
        // The list is cast to Serializable, so the caller must pass an implementation such as
        // ArrayList; a list that is not serializable fails here with a ClassCastException.
        args.putSerializable(ARGS, (Serializable) artists);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment is not offered menu events, and the toolbar's home button
        // would never reach onOptionsItemSelected.
        setHasOptionsMenu(true);

        // Get arguments.
        mArtists = (List<ArtistCompact>) getArguments().getSerializable(ARGS);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_performers, container, false);
        // Views must be bound before setToolbar and the list setup below, which read the bound
        // fields.
        ButterKnife.inject(this, rootView);

        // Initialize Holder and inject its dependencies.
        mHolder = new ViewHolder();
        
        // Fills mAdapter and mLayoutManager in the holder; both are used just below, so this must
        // come before setting up the list.
        getObjectGraph().inject(mHolder);

        // Set up toolbar
        setToolbar();

        // Set up the list
        mList.setAdapter(mHolder.mAdapter);
        mList.setLayoutManager(mHolder.mLayoutManager);

        // Initialize List
        mHolder.mAdapter.replace(mArtists);

        return rootView;
    }

    @Override
    public Object[] getAdditionalModules() {
        return new Object[]{
                new PerformersModule(this)
        };
    }

    private void setToolbar(){
        ((PerformersActivity)getContext()).setSupportActionBar(mToolbar);
        ActionBar actionBar = ((PerformersActivity)getContext()).getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.btn_back_dark_default);
        mToolbarTitle.setText(R.string.title_activity_performers);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home consumes the event and returns true; every other item goes to the
                // superclass.
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    public void onBackPressed() {
        Intent intent = new Intent(getActivity(), EventActivity.class);
        // With CLEAR_TOP an EventActivity already in the task is brought back and the activities
        // above it are finished, instead of a new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NavUtils.navigateUpTo(getActivity(), intent);
    }

    @Override
    public void onDestroyView() {
        // Clearing the holder and the bound views lets the destroyed hierarchy be released while
        // the fragment instance lives on.
        mHolder = null;
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(ArtistCompact artist, View view) {
        // The adapter must pass an ImageView here, as the view is cast before being sent with the
        // request.
        getBus().postMessage(new ShowArtistRequest(getClass(), artist, (ImageView) view));
    }

    public static class ViewHolder {
        @Inject PerformersAdapter mAdapter;
        @Inject RecyclerView.LayoutManager mLayoutManager;

        public ViewHolder() {
        }
    }
}
