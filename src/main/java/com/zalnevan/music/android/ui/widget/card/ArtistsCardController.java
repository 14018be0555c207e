/*
 * Shows a card listing artists, collapsed to a caller-chosen minimum and expandable up to ten rows
 * by a button. onBind rebuilds one row per inflated artist from getData through a RowViewHolder,
 * then layout sets row visibility and the button's text and role; expand and collapse change
 * mCurrentArtistsDisplayed and rerun layout. One click listener serves the button and every row,
 * mapping a row's position in mGroup to the same data index, and reports to OnArtistListener.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.entities.ArtistCompact;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

public class ArtistsCardController extends AbsDataCardController<List<ArtistCompact>> {

    @InjectView(R.id.artists_list) ViewGroup mGroup;
    @InjectView(R.id.artists_more) Button mButton;
    @InjectView(R.id.artists_empty) ViewGroup mPlaceholder;
    @InjectView(R.id.progressbar) SmoothProgressBar mProgressBar;
    @InjectView(R.id.artists_empty_text) ViewStub mEmptyText;

    private static final int MAX = 10;
    /**
     * Number of rows shown while collapsed, taken from the constructor's min argument.
     */
    private final int mMinActual;
    /**
     * Rows visible now; onBind starts it at the smaller of the list size and mMinActual, and
     * expand and collapse move it.
     */
    private int mCurrentArtistsDisplayed;
    /**
     * Rows actually inflated: the smaller of the list size and MAX.
     */
    private int mMaxArtistsDisplayed;
    private OnArtistListener mListener;
    private IImageLoader mLoader;
    private View.OnClickListener mOnClickListener;
    /**
     * Set by layout: when true the button asks the listener for the full list instead of expanding
     * or collapsing.
     */
    private boolean mUseListener;
    private LayoutInflater mInflater;
    private boolean mIsExpanded;

    public ArtistsCardController(Context context, IImageLoader loader, int min, OnArtistListener listener) {
        super(context);

        mListener = listener;
        mLoader = loader;
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button taps either hand off to onAll, when layout found more artists than MAX,
                // or toggle between expanded and collapsed.
                if (v == mButton) {
                    if (mUseListener) {
                        if (mListener != null)
                            mListener.onAll(getData());
                    }
                    else {
                        if (!mIsExpanded)
                            expand();
                        else
                            collapse();
                        mIsExpanded = !mIsExpanded;
                    }
                } 
                else {
                    // Row indexes match data indexes because onBind clears mGroup and then appends
                    // one row per artist in list order.
                    int index = mGroup.indexOfChild(v);
                    if (index != -1 && mListener != null) {
                        mListener.onClick(getData().get(index), (ImageView) mGroup.getChildAt(index).findViewById(R.id.artist_image));
                        // Disables the tapped row so repeated taps cannot fire onClick again;
                        // bindRow re-enables it on the next bind, such as the one onResume runs.
                        v.setEnabled(false);
                    }
                     
                }
            }
        };

        mMinActual = min;
        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    public void onBind() {
        List<ArtistCompact> artists = getData();

        if (artists != null) {
            // Example: with min 3 and 12 artists this gives 3 visible rows and 10 inflated; with 2
            // artists both values are 2.
            mCurrentArtistsDisplayed = Math.min(artists.size(), mMinActual);
            // Each bind starts collapsed, matching mCurrentArtistsDisplayed.
            mIsExpanded = false;
            mMaxArtistsDisplayed = Math.min(artists.size(), MAX);
            if (artists.size() > 0) {
                // Populate the list with enough views to satisfy max
                mGroup.removeAllViews();
                for (int i = 0; i < mMaxArtistsDisplayed; i++) {

                    View child = mInflater.inflate(R.layout.artist_row, mGroup, false);
                    // The holder is stored on the row's tag so it can be read back below through
                    // getChildAt(i).
                    if(child.getTag() == null) {
                        RowViewHolder holder = new RowViewHolder();
                        ButterKnife.inject(holder, child);
                        child.setTag(holder);
                    }

                    mGroup.addView(child);

                    RowViewHolder holder = (RowViewHolder) mGroup.getChildAt(i).getTag();
                    bindRow(holder, artists.get(i));
                }
                mButton.setOnClickListener(mOnClickListener);
                layout();
                showContent();
            }
            else {
                mGroup.removeAllViews();
                // A non-null empty list means loading finished with no artists: the progress bar
                // goes away and the empty text is shown.
                finishLoading();
                mButton.setVisibility(View.GONE);
            }
        }
        else {
            showPlaceholder();
            mButton.setVisibility(View.GONE);
        }
    }
    private void showPlaceholder() {
        mGroup.removeAllViews();
        mGroup.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.VISIBLE);
    }
    private void showContent() {
        mGroup.setVisibility(View.VISIBLE);
        mPlaceholder.setVisibility(View.GONE);
    }

    public void finishLoading(){
        mProgressBar.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldHide() {
        return false;
    }

    private void bindRow(RowViewHolder holder, ArtistCompact data) {
        holder.mRow.setEnabled(true);
        holder.mRow.setOnClickListener(mOnClickListener);
        holder.mTitle.setText(data.getName());
        mLoader.loadImage(holder.mImage, R.drawable.placeholderartist, data.getImage());

        // setTransitionName exists only from API 21, so older devices skip it.
        if(Build.VERSION.SDK_INT >= 21)
            holder.mImage.setTransitionName("artist_transition");
    }
    private void expand() {
        mCurrentArtistsDisplayed = mMaxArtistsDisplayed;
        mButton.setText(getContext().getString(R.string.show_less));
        mButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uparrow, 0, 0, 0);
        layout();
    }
    private void collapse() {
        // Calls the inherited reset before restoring the show-more button and the collapsed row
        // count, then tells the listener.
        reset();
        mButton.setVisibility(View.VISIBLE);
        mButton.setText(getContext().getString(R.string.show_more));
        mButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_show_more, 0, 0, 0);
        mCurrentArtistsDisplayed = mMinActual;
        if (mListener != null)
            mListener.onLess();
        layout();
    }
    /**
     * Expects mGroup to hold mMaxArtistsDisplayed children, as onBind leaves it; rows below
     * mCurrentArtistsDisplayed are shown, the rest hidden.
     */
    private void layout() {
        int i;
        for (i = 0; i < mCurrentArtistsDisplayed; i++) {
            mGroup.getChildAt(i).setVisibility(View.VISIBLE);
        }

        for (i = mCurrentArtistsDisplayed; i < mMaxArtistsDisplayed; i++) {
            mGroup.getChildAt(i).setVisibility(View.GONE);
        }

        // All inflated rows shown: with min 3, 2 artists hide the button since nothing can expand,
        // 12 artists turn it into show all backed by onAll, and 7 artists keep it visible with the
        // show-less text set by expand.
        if (mCurrentArtistsDisplayed == mMaxArtistsDisplayed) {
            if (getData().size() <= mMinActual) {
                mButton.setVisibility(View.GONE);
                mUseListener = false;
            }
            else if (getData().size() > mMaxArtistsDisplayed) {
                mUseListener = true;
                mButton.setText(getContext().getString(R.string.show_all));
                mButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_show_more, 0, 0, 0);
                mButton.setVisibility(View.VISIBLE);
            }
            else {
                mUseListener = false;
                mButton.setVisibility(View.VISIBLE);
            }
        }
        else {
            // Some inflated rows are hidden, so the button offers to show more and toggles
            // locally.
            mUseListener = false;
            mButton.setText(getContext().getString(R.string.show_more));
            mButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_show_more, 0, 0, 0);
            mButton.setVisibility(View.VISIBLE);
        }
    }
    
    static class RowViewHolder {
        @InjectView(R.id.artist_row) View mRow;
        @InjectView(R.id.artist_image) ImageView mImage;
        @InjectView(R.id.artist_title) TextView mTitle;
    }

    /**
     * Rebinding on resume rebuilds all rows, which also re-enables any row disabled by a tap.
     */
    public void onResume() {
        onBind();
    }

    /**
     * onClick also receives the tapped row's image view; onAll receives the whole list; onLess
     * fires on each collapse.
     */
    public interface OnArtistListener {
        void onClick(ArtistCompact artist, ImageView imageView);
        void onAll(List<ArtistCompact> artists);
        void onLess();
    }
}
