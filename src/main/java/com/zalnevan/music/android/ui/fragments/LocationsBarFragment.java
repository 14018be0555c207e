/*
 * Fragment that shows saved locations as a swipeable, tappable list inside a sliding-up bar, and
 * works with a sibling LocationsFragment found by its tag. The presenter pushes lists in through
 * showLocations. User actions such as swipe-dismiss, tapping an item, changing the radius, adding
 * a location or panning the map change the adapter's data, which is then saved through the
 * presenter. Camera moves and panel requests go to the sibling fragment through mCallback. Panel
 * events resize the list using a height measured once after the first layout.
 */
package com.zalnevan.music.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.maps.model.LatLng;
import com.melnykov.fab.FloatingActionButton;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.module.impl.LocationsBarModule;
import com.zalnevan.music.android.ui.activities.LocationsActivity;
import com.zalnevan.music.android.ui.mvp.presenters.ILocationsBarViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ILocationsBarView;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.widget.LocationsBarAdapter;
import com.zalnevan.music.android.ui.widget.SlidingUpListView;
import com.zalnevan.music.android.ui.widget.SwipeDismissListViewTouchListener;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Displays the list of saved locations
 */
public class LocationsBarFragment extends AbsFragment<ILocationsBarViewProxy> implements ILocationsBarView {

    public static final String TAG = LocationsBarFragment.class.getCanonicalName();

    @Inject
    IAnalytics mAnalytics;

    @InjectView(R.id.list_locations)
    SlidingUpListView mLocationsList;

    private LocationsBarViewHolder mHolder;

    /**
     * Full list height in pixels, measured on the first global layout; it stays 0 until then, and
     * onPanelSlide computes from it.
     */
    private int list_height;

    /**
     * Set in onAttach only when the LocationsFragment is found by tag; otherwise it stays null.
     */
    OnSlidingUpPanelActive mCallback;

    public interface OnSlidingUpPanelActive {
        void showSlidingUpPanel();

        void moveCameraToLocation(LatLng center, float radius, boolean animate);
    }

    public static LocationsBarFragment newInstance() {
        return new LocationsBarFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Casts both the activity and the found fragment; a ClassCastException from either
            // cast is rethrown with the activity's description.
            LocationsFragment fragment = (LocationsFragment) ((LocationsActivity) activity).getSupportFragmentManager().findFragmentByTag(LocationsFragment.TAG);
            if (fragment != null)
                mCallback = fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnRecyclerViewActive");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        mAnalytics.viewLocPgSearch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_locations_bar, container, false);
        ButterKnife.inject(this, rootView);

        // Create our ViewHolder and inject via Dagger
        mHolder = new LocationsBarViewHolder();
        // The holder receives its adapter from the object graph here, which has to happen before
        // the adapter is set on the list below.
        getObjectGraph().inject(mHolder);

        LayoutInflater inflater_footer = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater_footer.inflate(R.layout.fragment_locations_bar_footer, null, false);
        // The footer height is 80 converted to pixels by AndroidUtils.px for this context.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AndroidUtils.px(getContext(), 80));
        footerView.setLayoutParams(lp);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.showSlidingUpPanel();
            }
        });
        // The footer is added before setAdapter, because older Android releases only accept footer
        // views added before an adapter is set.
        mLocationsList.addFooterView(footerView);

        mLocationsList.setAdapter(mHolder.mAdapter);
        mLocationsList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(mLocationsList,
                new SwipeDismissListViewTouchListener.DismissCallbacks() {
                    @Override
                    public boolean canDismiss(int position) {
                        return true;
                    }

                    @Override
                    public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                        // A dismiss is ignored when the adapter holds one entry or fewer, so the
                        // last entry cannot be swiped away and get(0) below has an entry to read.
                        if (mHolder.mAdapter.getCount() <= 1) {
                            return;
                        }

                        // Positions arrive sorted from highest to lowest, so removing the higher
                        // index first keeps lower indices valid; for example, positions [3, 1]
                        // remove index 3 and then index 1.
                        for (int position : reverseSortedPositions) {
                            mHolder.mAdapter.remove(position);
                        }
                        mHolder.mAdapter.notifyDataSetChanged();

                        ((ILocationsBarViewProxy) getPresenter()).saveLocations(mHolder.mAdapter.getData());
                        // After saving, the camera jumps to the new first entry without animation.
                        mCallback.moveCameraToLocation(mHolder.mAdapter.getData().get(0).getCenter(), mHolder.mAdapter.getData().get(0).getRadius(), false);
                    }
                });
        mLocationsList.setOnTouchListener(touchListener);
        mLocationsList.setOnScrollListener(touchListener.makeScrollListener());

        mLocationsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<ZalneVanLocation> locations = mHolder.mAdapter.getData();

                // Position 0 is the entry currently shown at the top of the list.
                if (position == 0) {
                    //analytics
                    mAnalytics.tapLocPgSearchUseCurrent();
                }

                //bring selected location to the top of the list
                locations.get(0).setActive(false);
                // The tapped entry becomes active and is swapped into first place; tapping
                // position 2 of [A, B, C] gives [C, B, A], with C active and A inactive.
                locations.get(position).setActive(true);
                //replace location in first place with selected location
                java.util.Collections.swap(locations, position, 0);
                mHolder.mAdapter.replace(locations);

                scrollListToTop();

                mCallback.moveCameraToLocation(locations.get(0).getCenter(), locations.get(0).getRadius(), true);
            }
        });

        // Looks up the sibling fragment again so its floating button can follow this list's
        // scrolling; this relies on that fragment's view already existing.
        LocationsFragment fragment = (LocationsFragment) getActivity().getSupportFragmentManager().findFragmentByTag(LocationsFragment.TAG);
        if (fragment != null) {
            FloatingActionButton fab = (FloatingActionButton) fragment.getView().findViewById(R.id.locations_fab);
            if (fab != null)
                fab.attachToListView(mLocationsList);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ViewTreeObserver vto = mLocationsList.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measures the height once and then unregisters the listener; before Jelly Bean
                // the removal method had the older name removeGlobalOnLayoutListener.
                list_height = mLocationsList.getHeight();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mLocationsList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mLocationsList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    protected Object[] getAdditionalModules() {
        // Adds a LocationsBarModule built around this view to the object graph used for injection.
        return new Object[] {
                new LocationsBarModule(this)
        };
    }

    @Override
    public void onDestroyView() {
        // The holder and ButterKnife's view references are released with the view; onCreateView
        // creates both again.
        mHolder = null;

        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void showLocations(List<ZalneVanLocation> locations) {
        mHolder.mAdapter.replace(locations);
    }

    public void onPanelSlide(float slideOffset) {
        ViewGroup.LayoutParams params = mLocationsList.getLayoutParams();
        // Shrinks the list by up to P = px(64) as the panel slides, clamped to the range
        // [list_height - P, list_height]; with list_height 1000 and P 128, an offset of 0.5 gives
        // 936, an offset of 2 gives 872 and an offset of -1 gives 1000.
        params.height = (int) Math.max(Math.min(list_height, list_height - AndroidUtils.px(getActivity(), 64) * slideOffset), list_height - AndroidUtils.px(getActivity(), 64));
        mLocationsList.setLayoutParams(params);
    }

    public void onPanelCollapsed() {
        // While collapsed, the list ignores touches and the adapter reports two view types;
        // onPanelExpanded switches back to one view type.
        mLocationsList.setTouchEnabled(false);
        mHolder.mAdapter.setViewTypeCount(2);
    }

    public void onPanelExpanded() {
        //analytics
        mAnalytics.viewLocPgMenu();

        mLocationsList.setTouchEnabled(true);
        mHolder.mAdapter.setViewTypeCount(1);
        // Duplicates are removed each time the panel opens, and the result is both saved and
        // shown.
        checkLocationsRepeated();
    }

    public void onRadiusUpdate(float radius) {
        //analytics
        mAnalytics.tapLocPgRadius();

        // The adapter applies the new radius itself, and then the whole list is saved.
        mHolder.mAdapter.modifyRadius(radius);
        ((ILocationsBarViewProxy) getPresenter()).saveLocations(mHolder.mAdapter.getData());
    }

    public void onNewLocation(ZalneVanLocation newLocation) {
        // The adapter decides where the new entry is placed; the complete list is saved
        // afterwards.
        mHolder.mAdapter.addLocation(newLocation);
        ((ILocationsBarViewProxy) getPresenter()).saveLocations(mHolder.mAdapter.getData());
    }

    public void updateCurrentLocation(LatLng mLatLngOutput, String city) {
        //analytics
        mAnalytics.tapLocPgPan();

        // The adapter updates both the center and the address, then the list is saved.
        mHolder.mAdapter.modifyCenterLocation(mLatLngOutput);
        mHolder.mAdapter.modifyAddress(city);
        ((ILocationsBarViewProxy) getPresenter()).saveLocations(mHolder.mAdapter.getData());
    }

    /**
     * For each entry, removes every later entry with the same name, so the first copy survives:
     * [A1, A2, A3] becomes [A1].
     */
    private void checkLocationsRepeated() {
        // Works on the presenter's list rather than on the adapter's copy, and the deduplicated
        // result replaces the adapter data at the end.
        List<ZalneVanLocation> locations = ((ILocationsBarViewProxy) getPresenter()).getZalneVanLocations();
        ZalneVanLocation temp;
        for (int i = 0; i < locations.size(); i++) {
            ZalneVanLocation location = locations.get(i);
            for (int j = i + 1; j < locations.size(); j++) {
                temp = locations.get(j);
                if (location.getName().equals(temp.getName())) {
                    locations.remove(j);
                    // remove(j) shifts the next entry into index j, so j is stepped back to check
                    // that entry; for [A, A, A] with i = 0, the list becomes [A, A] and then [A].
                    j--;
                }
            }
        }

        ((ILocationsBarViewProxy) getPresenter()).saveLocations(locations);
        mHolder.mAdapter.replace(locations);
    }

    public void scrollListToTop() {
        // mLocationsList is null after ButterKnife.reset in onDestroyView, so a call at that point
        // does nothing.
        if (mLocationsList != null)
            mLocationsList.setSelection(0);
    }

    public void onSwitchLocation(List<ZalneVanLocation> locations) {
        mHolder.mAdapter.replace(locations);
    }


    public static class LocationsBarViewHolder {
        /**
         * Filled by getObjectGraph().inject in onCreateView.
         */
        @Inject LocationsBarAdapter mAdapter;
    }
}
