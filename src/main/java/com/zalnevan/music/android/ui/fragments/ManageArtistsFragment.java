/*
 * Fragment screen that lists the user's artists and lets the user search for and add artists, or
 * check and remove them in edit mode with undo. Data flows through the presenter from
 * getPresenter: onStart requests artists unless the screen opened in edit mode, and the presenter
 * answers through view methods such as setArtists, showLoading and showError. Search uses a second
 * toolbar that slides down from the top. Typed text feeds the autosuggest adapter's filter, and
 * onEventMainThread fills both that adapter and mSearchedArtists so a tapped row maps to an
 * artist. The flags isRescanScreenShowing and isSearchToolbarShowing, together with the adapter's
 * edit mode, decide which menu onCreateOptionsMenu inflates and which layer onBackPressed closes
 * first.
 */
package com.zalnevan.music.android.ui.fragments;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.data.AutoSuggestRequest;
import com.zalnevan.music.android.data.AutoSuggestResponse;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.sources.impl.DataObjectMapper;
import com.zalnevan.music.android.module.impl.ManageArtistsModule;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.ManageArtistsActivity;
import com.zalnevan.music.android.ui.events.navigation.ShowArtistRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.mvp.presenters.IManageArtistsViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IManageArtistsView;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.widget.AutocompleteArtistsAdapter;
import com.zalnevan.music.android.ui.widget.CustomStickyRecyclerHeadersDecoration;
import com.zalnevan.music.android.ui.widget.ManageArtistsAdapter;
import com.zalnevan.music.android.ui.widget.ManageArtistsSectionTitleIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public class ManageArtistsFragment extends AbsFragment<IManageArtistsViewProxy> implements IManageArtistsView, ManageArtistsAdapter.Listener {

    /**
     * Compared with AutoSuggestResponse.mType so that this screen handles only artist suggestions.
     */
    public static final String type = "artist";
    public static final String TAG = ManageArtistsFragment.class.getCanonicalName();

    private static final boolean DBG = false;
    private static final boolean DEBUG = false;
    /**
     * Bundle key for the edit-mode flag that newInstance writes and onCreateView reads; when it is
     * absent, the screen starts in normal mode.
     */
    private static final String ARG_EDIT_MODE = "edit_mode";

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @InjectView(R.id.artists_list)
    RecyclerView mList;
    @InjectView(R.id.artists_fab)
    FloatingActionButton mAdd;
    @InjectView(R.id.artists_remove)
    Button mRemove;
    @InjectView(R.id.manage_artists_header_toggle)
    Switch mSwitch;
    @InjectView(R.id.search_artist_toolbar)
    Toolbar mSearchToolbar;
    @InjectView(R.id.toolbarTitle)
    TextView mSearchToolbarTitle;
    @InjectView(R.id.search_results)
    ListView mSearchResults;
    @InjectView(R.id.shadow_mask)
    View mShadowMask;
    @InjectView(R.id.loading)
    ProgressBar mSearchLoading;
    @InjectView(R.id.artists_empty_list)
    ViewStub mEmpty;
    @InjectView(R.id.artists_loading)
    ViewStub mLoading;
    @InjectView(R.id.fast_scroller)
    VerticalRecyclerViewFastScroller mFastScroller;
    @InjectView(R.id.fast_scroller_section_title_indicator)
    ManageArtistsSectionTitleIndicator mSectionTitleIndicator;

    @Inject
    ManageArtistsAdapter mAdapter;
    @Inject
    IAnalytics mAnalytics;

    /**
     * Artists behind the current suggestion rows, at most five and in row order, so a tapped
     * position maps straight to an artist.
     */
    private List<ArtistCompact> mSearchedArtists = new ArrayList<ArtistCompact>(5);

    /**
     * Controls the undo menu item in edit mode: a removal sets it, and undo or leaving edit mode
     * clears it.
     */
    private boolean mShowUndo;
    /**
     * Set when a suggestion is picked, so the next setArtists shows an "added" toast; setArtists
     * or showUserAlreadyExist clears it.
     */
    private boolean mNewArtistAdded;
    private AutocompleteArtistsAdapter mAutosuggestAdapter;
    private boolean isSearchToolbarShowing = false;
    /**
     * True while the connected-libraries screen has replaced the container, so back pops it before
     * anything else.
     */
    private boolean isRescanScreenShowing;

    ViewHolder mHolder;
    /**
     * Set when the FAB opens search, so the next menu build expands the SearchView at once;
     * onCreateOptionsMenu resets it.
     */
    private boolean fabClicked = false;

    @Override
    public Object[] getAdditionalModules() {
        // Supplies a ManageArtistsModule built with this fragment as an extra module for the
        // fragment's object graph.
        return new Object[]{new ManageArtistsModule(this)};
    }

    /**
     * The flag goes in the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static ManageArtistsFragment newInstance(boolean editMode){
        ManageArtistsFragment f = new ManageArtistsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_EDIT_MODE, editMode);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // Undo starts hidden; only onClickRemove turns it on.
        mShowUndo = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup parent, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_manageartists, parent, false);
        ButterKnife.inject(this, rootView);
        mHolder = new ViewHolder();
        // The holder gets its LinearLayoutManager from the object graph; it must be injected
        // before mList.setLayoutManager below uses it.
        getObjectGraph().inject(mHolder);
        boolean editMode = getArguments().getBoolean(ARG_EDIT_MODE, false);
        // Both toolbars are set up in turn, and setToolbar runs last, so the main toolbar is the
        // support action bar when the screen first appears.
        setSearchActionBar();
        setToolbar();

        mAdapter.setEditMode(editMode);
        mList.setAdapter(mAdapter);
        mList.setLayoutManager(mHolder.mLayoutManager);
        // The sticky-header decoration keeps headers between draws, so the observer below
        // invalidates them on each full change, such as the notifyDataSetChanged in setArtists.
        CustomStickyRecyclerHeadersDecoration decoration = new CustomStickyRecyclerHeadersDecoration(mAdapter);
        mList.addItemDecoration(decoration);
        mFastScroller.setRecyclerView(mList);
        mList.addOnScrollListener(mFastScroller.getOnScrollListener());
        mFastScroller.setSectionIndicator(mSectionTitleIndicator);
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });
        // The FAB starts hidden without animation; setArtists, showEmpty or hideLoading show it
        // once the list state is known.
        mAdd.hide(false);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mAnalytics.tapMngArtistsPgTglOnlyEventsOn();
                } else {
                    mAnalytics.tapMngArtistsPgTglOnlyEventsOff();
                }
               // setArtists reapplies this filter after new data arrives, so the toggle stays in
               // effect across reloads.
               mAdapter.filterArtists(isChecked);
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Edit mode was applied to the adapter in onCreateView; while it is on, no artists are
        // requested here.
        if (!isInEditMode()) {
            getPresenter().requestArtists();
        }
    }

    /**
     * Makes mToolbar the support action bar with a back arrow, and shows the title in
     * mToolbarTitle instead of the action bar title. The cast requires the host to be a
     * ManageArtistsActivity.
     */
    private void setToolbar() {
        ((ManageArtistsActivity)getContext()).setSupportActionBar(mToolbar);
        ActionBar actionBar = ((ManageArtistsActivity)getContext()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_back_dark_default);
        }
        mToolbarTitle.setText(R.string.title_activity_manage_artists);
    }

    /**
     * Same setup for the search toolbar without a title text; it is called again each time search
     * opens, because only one toolbar can be the action bar at a time.
     */
    private void setSearchActionBar() {
        ((ManageArtistsActivity)getContext()).setSupportActionBar(mSearchToolbar);
        ActionBar actionBar = ((ManageArtistsActivity)getContext()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_back_dark_default);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
        // The menu is rebuilt on each supportInvalidateOptionsMenu, so while search is showing,
        // this rebuilds the autosuggest adapter and every SearchView listener each time.
        if (isSearchToolbarShowing) {
            inflater.inflate(R.menu.menu_location_search, menu);
            final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            mAutosuggestAdapter = new AutocompleteArtistsAdapter(getContext(), getPresenter().getUserProfile(), mBus);
            mSearchResults.setAdapter(mAutosuggestAdapter);
            mSearchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Focus is cleared and back runs before the add, so the keyboard and search UI
                    // close first. The size check skips rows with no artist; for example, when
                    // mSearchedArtists is empty, tapping row 0 adds nothing.
                    searchView.clearFocus();
                    onBackPressed();
                    if (mSearchedArtists.size() > position) {
                        mNewArtistAdded = true;
                        getPresenter().addArtist(mSearchedArtists.get(position));
                    }
                }
            });
            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSearchIcon(searchView);
                }
            });
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    hideSearchResults();
                    return false;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    searchView.clearFocus();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Queries shorter than two characters leave the results as they are. From two
                    // characters on, each change shows the overlay and spinner and starts a
                    // filter; the spinner hides only when a response for the current request
                    // arrives.
                    if (s.length() >= 2) {
                        showSearchResults();
                        showSearchLoading();
                        mAutosuggestAdapter.getFilter().filter(s);
                    }
                    return false;
                }
            });
            // When search was opened from the FAB, the SearchView expands at once and the flag is
            // consumed, so a later rebuild starts iconified.
            if (fabClicked) {
                searchView.setIconified(false);
                mSearchToolbarTitle.setVisibility(View.GONE);
                fabClicked = false;
                hideSearchIcon(searchView);
            } else {
                searchView.setIconifiedByDefault(true);
            }
        } else {

            inflater.inflate(R.menu.menu_manage_artists, menu);
            MenuItem undo = menu.findItem(R.id.action_undo);
            MenuItem rescan = menu.findItem(R.id.action_rescan);
            MenuItem edit = menu.findItem(R.id.action_edit);
            // Edit mode shows undo only after a removal and hides edit and rescan; normal mode
            // hides undo and shows the other two.
            if (isInEditMode()) {
                Log.i(TAG, "ONCREATEOPTIONSMENU isInEditMode mShowUndo -> " + mShowUndo);
                undo.setVisible(mShowUndo);
                edit.setVisible(false);
                rescan.setVisible(false);
            } else {
                undo.setVisible(false);
                edit.setVisible(true);
                rescan.setVisible(true);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shrinks the magnifier icon to zero size by looking it up by its SearchView id. Any failure,
     * such as the lookup returning null, is swallowed so search keeps working.
     */
    private void hideSearchIcon(SearchView searchView) {
        try {
            mSearchToolbarTitle.setVisibility(View.GONE);
            ImageView magImage = (ImageView) searchView.findViewById(R.id.search_mag_icon);
            magImage.setLayoutParams(new LinearLayout.LayoutParams(0,0));
            searchView.setIconifiedByDefault(false);
        } catch (Exception e) {
            // Ignored
        }
    }

    private void showSearchResults() {
        mShadowMask.setVisibility(View.VISIBLE);
        mSearchResults.setVisibility(View.VISIBLE);
        mAdd.setVisibility(View.GONE);
    }

    private void hideSearchResults() {
        mShadowMask.setVisibility(View.GONE);
        mSearchResults.setVisibility(View.GONE);
        mSearchToolbarTitle.setVisibility(View.VISIBLE);
        // The menu is rebuilt so it matches the current toolbar state.
        getActivity().supportInvalidateOptionsMenu();
        mAdd.setVisibility(View.VISIBLE);
    }

    private void showSearchLoading() {
        mSearchLoading.setVisibility(View.VISIBLE);
    }

    private void hideSearchLoading() {
        mSearchLoading.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's back arrow runs the same step-by-step unwinding as onBackPressed.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_undo:
                getPresenter().undoDelete();
                setShowUndo(false);
                break;
            case R.id.action_rescan:
                // The flag is set before the transaction so back pops this screen.
                // commitAllowingStateLoss lets the switch happen even after the state has been
                // saved, at the cost of losing it on restore.
                isRescanScreenShowing = true;
                ConnectedLibrariesFragment fragment = ConnectedLibrariesFragment.newInstance();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment, ConnectedLibrariesFragment.TAG)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case R.id.action_edit:
                setEditMode(true);
                mAnalytics.viewMngArtistsPgEdit();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Holds the injected layout manager. Because onDestroyView nulls mHolder, isInEditMode also
     * uses it as the sign that the view exists.
     */
    public static class ViewHolder {
        @Inject
        LinearLayoutManager mLayoutManager;
    }

    @Override
    public void onDestroyView() {
        // After this, isInEditMode returns false; ButterKnife.reset then nulls every bound view.
        mHolder=null;
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @OnClick(R.id.artists_fab)
    public void onAddArtistPressed(View v) {
        mAdd.hide();
        // The first press swaps in the search toolbar and slides it down; when search is already
        // open, only the keyboard and focus return. In both cases the shadow mask is shown, and
        // tapping it backs out.
        if (!isSearchToolbarShowing) {
            setSearchActionBar();
            showSearchToolbar();
        } else {
            AndroidUtils.showKeyboard(getActivity(), getActivity().getCurrentFocus());
            mSearchToolbar.requestFocus();
        }
        mAnalytics.viewAddArtistsPg();
        mShadowMask.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.shadow_mask)
    public void onShadowPressed(View v) {
        onBackPressed();
    }

    private void showSearchToolbar() {
        ValueAnimator translate_down = new ValueAnimator();
        // Animates the search toolbar's top margin over 166 ms from px(64) to px(4), both negated,
        // moving the toolbar down into view; the margin applies only when the layout params
        // support margins.
        translate_down.setObjectValues(-AndroidUtils.px(getContext(), 64), -AndroidUtils.px(getContext(), 4));
        translate_down.setDuration(166);
        translate_down.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    ViewGroup.LayoutParams params = mSearchToolbar.getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).topMargin = (int) animation.getAnimatedValue();
                    }
                    mSearchToolbar.setLayoutParams(params);
                }
            }
        });
        translate_down.start();
        // fabClicked makes the next menu build expand the SearchView, and isSearchToolbarShowing
        // makes that build inflate the search menu.
        fabClicked = true;
        isSearchToolbarShowing = true;
    }

    private void hideSearchToolbar() {
        ValueAnimator translate_down = new ValueAnimator();
        // The reverse slide runs from px(4) back up to px(60), both negated, over the same 166 ms.
        translate_down.setObjectValues(-AndroidUtils.px(getContext(), 4), -AndroidUtils.px(getContext(), 60));
        translate_down.setDuration(166);
        translate_down.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    ViewGroup.LayoutParams params = mSearchToolbar.getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).topMargin = (int) animation.getAnimatedValue();
                    }
                    mSearchToolbar.setLayoutParams(params);
                }
            }
        });
        translate_down.start();
        isSearchToolbarShowing = false;
        // The keyboard is hidden through the focused view, or through the search toolbar when
        // nothing has focus.
        AndroidUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus() != null ? getActivity().getCurrentFocus() : mSearchToolbar);
    }

    @OnClick(R.id.artists_remove)
    public void onClickRemove(View v) {
        // The count is read before clearChecked empties the selection. Zero or one gives the
        // singular toast; for example, 3 checked gives the plural message formatted with 3.
        int number_deleted = mAdapter.getChecked().size();
        if (number_deleted <= 1) {
            Toast.makeText(getContext(), getResources().getString(R.string.artist_removed), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.artists_removed, number_deleted), Toast.LENGTH_SHORT).show();
        }
        setShowUndo(true);
        // The presenter gets the checked list before the adapter clears it; leaving edit mode
        // later calls finalizeDelete.
        getPresenter().deleteArtists(mAdapter.getChecked());
        mAdapter.clearChecked();
        mRemove.setVisibility(View.GONE);
        mAnalytics.tapMngArtistsPgEditBtnRemove(number_deleted);
    }

    @Override
    public void onClick(ArtistCompact artist, View view) {
        // The adapter has to pass an ImageView here, or the cast throws.
        getBus().postMessage(new ShowArtistRequest(getClass(), artist, (ImageView) view));
    }

    @Override
    public void onItemChecked(boolean checked) {
        if (checked) {
            mRemove.setVisibility(View.VISIBLE);
        } else {
            mRemove.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserAlreadyExist() {
        mNewArtistAdded = false;
        Toast.makeText(getContext(), getResources().getString(R.string.artist_already_exist), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setArtists(List<ArtistCompact> artists, final int positionToScroll) {
        // The pending "added" toast is shown once, together with the list that now holds the new
        // artist.
        if (mNewArtistAdded) {
            Toast.makeText(getContext(), getResources().getString(R.string.artist_added), Toast.LENGTH_SHORT).show();
            mNewArtistAdded = false;
        }
        mAdapter.replace(artists);
        mAdapter.notifyDataSetChanged();
        if(mSwitch.isChecked()) {
            mAdapter.filterArtists(true);
        }
        // -1 means no scroll. Otherwise the scroll waits 200 ms for the new data to lay out, and
        // is skipped if mList was nulled in the meantime.
        if (positionToScroll != -1) {
            mList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mList != null) {
                        mList.smoothScrollToPosition(positionToScroll);
                    }
                }
            }, 200);
        }
        // The FAB is shown and tied to list scrolling only when it is not already hidden, so edit
        // mode and the search flow keep it out of view.
        if(mAdd.isVisible()) {
            mAdd.attachToRecyclerView(mList);
            mAdd.show();
        }
        showFastScroller(artists.size());
    }

    /**
     * After 500 ms, when layout has settled, the fast scroller shows only if items lie past the
     * last fully visible row. For example, 30 artists with row 11 last visible shows it, and 8
     * artists all visible hides it. Failures such as a destroyed view are ignored.
     */
    private void showFastScroller(final int size){
        mFastScroller.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayoutManager llm = (LinearLayoutManager) mList.getLayoutManager();
                    if (llm.findLastCompletelyVisibleItemPosition() < size - 1) {
                        mFastScroller.setVisibility(View.VISIBLE);
                    } else {
                        mFastScroller.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Ignored
                }
            }
        }, 500);
    }

    @Override
    public void setShowUndo(boolean show) {
        mShowUndo = show;
        // The menu is rebuilt so the undo item picks up the new value.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void showError() {
        // The dialog cannot be dismissed without a choice: retry requests the artists again, and
        // cancel posts an UpRequest to leave the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.network_error_alert_message))
                .setTitle(getResources().getString(R.string.network_error_alert_title));

        builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                getPresenter().requestArtists();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                getBus().postMessage(new UpRequest(EventFragment.class));
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showEmpty() {
        // Making a ViewStub VISIBLE inflates it the first time; later calls toggle the inflated
        // view.
        mEmpty.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
        mAdd.show();
    }

    @Override
    public void hideLoading() {
        mEmpty.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
        mAdd.show();
    }

    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.GONE);
        mAdd.hide();
        // The fast scroller stays hidden while loading; showFastScroller decides again after
        // setArtists.
        mFastScroller.setVisibility(View.GONE);
    }

    public boolean isInEditMode() {
        // Returns false before the view and adapter exist and after onDestroyView; otherwise it
        // returns the adapter's own edit state.
        return mHolder != null && mAdapter != null && mAdapter.isInEditMode();
    }

    private void setEditMode(boolean edit) {
        // Entering edit mode animates the FAB out, then sets it GONE after 200 ms so it no longer
        // takes touches. Leaving edit mode restores the FAB, hides the remove button and has the
        // presenter finalize pending deletions. Either way the menu is rebuilt.
        mAdapter.setEditMode(edit);
        if (edit) {
            mToolbarTitle.setText(R.string.title_activity_edit_artists);
            mAdd.hide();
            mAdd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAdd != null) {
                        mAdd.setVisibility(View.GONE);
                    }
                }
            }, 200);

        } else {
            mToolbarTitle.setText(R.string.title_activity_manage_artists);
            mAdd.setVisibility(View.VISIBLE);
            mAdd.show();
            mRemove.setVisibility(View.GONE);
            getPresenter().finalizeDelete();

        }
        getActivity().supportInvalidateOptionsMenu();
    }

    public void onBackPressed() {
        // Back closes one layer per call in this order: the rescan screen, then search, then edit
        // mode, and finally it goes up to HomeActivity and clears the activities above it.
        if (isRescanScreenShowing) {
            getFragmentManager().popBackStack();
            isRescanScreenShowing = false;
        } else if (isSearchToolbarShowing) {
            setToolbar();
            hideSearchResults();
            hideSearchToolbar();
            mAdd.show();
        } else if (isInEditMode()) {
            setShowUndo(false);
            setEditMode(false);
        } else {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NavUtils.navigateUpTo(getActivity(), intent);
        }
    }

    public void onEventMainThread(AutoSuggestResponse autoSuggestResponseMessage) {
        // Drops responses of other types, and stale ones whose request sequence number differs
        // from the adapter's current one, so only the latest query's results appear.
        if (autoSuggestResponseMessage.mType.equals(type) && mAutosuggestAdapter.getCurrentSequenceNumber() == ((AutoSuggestRequest) autoSuggestResponseMessage.request).sequenceNumber) {
            hideSearchLoading();
            mAutosuggestAdapter.clearResults();
            mSearchedArtists.clear();
            if (autoSuggestResponseMessage.getAutoSuggest().performers.size() > 0) {
                mAutosuggestAdapter.showNoResults(false);
                // At most five performers are taken, and the adapter and mSearchedArtists receive
                // entries in the same order, so row positions line up.
                for (int i = 0; i < 5 && i < autoSuggestResponseMessage.getAutoSuggest().performers.size(); i++) {
                    SHMusic.Performer restPerformer = autoSuggestResponseMessage.getAutoSuggest().performers.get(i);
                    mAutosuggestAdapter.setResults(DataObjectMapper.translateArtistCompact(getPresenter().getFavorites(), restPerformer).getName());
                    mSearchedArtists.add(DataObjectMapper.translateArtistCompact(getPresenter().getFavorites(), restPerformer));
                }
            } else {
                // With no performers the adapter shows its no-results state and mSearchedArtists
                // stays empty, so taps add nothing.
                mAutosuggestAdapter.showNoResults(true);
            }
        }
    }
}
