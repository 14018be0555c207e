/*
 * Shows a list of upcoming events as at most three inflated rows, switching between a row list, an
 * image placeholder and an empty-text state. The constructor picks a date pattern and builds one
 * click listener that is shared by the show-more button and every row. onBind reads getData(),
 * chooses the state and calls bindRow for each shown row. Row clicks are mapped back to the data
 * by the row's position in mGroup, so the child order has to match the list order. Taps reach the
 * optional OnEventListener.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.util.HourFormat;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.text.SimpleDateFormat;
import java.util.List;

public class UpcomingArtistEventsCardController extends AbsDataCardController<List<EventCompact>> {

    @InjectView(R.id.upcoming_artist_events_list)
    ViewGroup mGroup;
    @InjectView(R.id.upcoming_artist_events_show_more)
    View mButton;
    @InjectView(R.id.upcoming_empty)
    RelativeLayout mPlaceholder;
    @InjectView(R.id.progressbar)
    SmoothProgressBar mProgressBar;
    @InjectView(R.id.upcoming_empty_text)
    ViewStub mEmptyText;
    @InjectView(R.id.upcoming_empty_image)
    View mEmptyImage;

    /**
     * Chosen once in the constructor: format_date_app when HourFormat.getDefault() is American,
     * format_date_app_int otherwise.
     */
    private SimpleDateFormat mFormat;

    private OnEventListener mListener;

    private View.OnClickListener mOnClickListener;
    private LayoutInflater mInflater;
    /**
     * Row cap: with 5 events, onBind inflates 3 rows and shows mButton; with 3 or fewer events it
     * shows every event and hides mButton.
     */
    private final static int MAX = 3;

    public UpcomingArtistEventsCardController(Context context, OnEventListener l) {
        super(context);

        mListener = l;
        if (HourFormat.getDefault() == HourFormat.American) {
            mFormat = new SimpleDateFormat(context.getString(R.string.format_date_app));
        } else {
            mFormat = new SimpleDateFormat(context.getString(R.string.format_date_app_int));
        }

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same listener serves the button and all rows, so it tells them apart by
                // identity, and it reads mListener only at click time.
                if (v == mButton) {
                    if (mListener != null) {
                        mListener.onMoreUpcoming();
                    }

                } else {
                    // Rows are added in data order right after removeAllViews, so the child index
                    // equals the data index; -1 means v is not a direct child of mGroup, and the
                    // click is dropped.
                    int index = mGroup.indexOfChild(v);
                    if (index != -1 && mListener != null) {
                        mListener.onClick(getData().get(index));
                    }
                }
            }
        };
        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    public boolean shouldHide() {
        return false;
    }

    @Override
    public void onBind() {
        // Null data shows the placeholder with its image and leaves the progress bar untouched; an
        // empty list ends loading and shows the empty text; any other list shows rows.
        final List<EventCompact> events = getData();
        if (events != null) {
            if (events.size() > 0) {
                showContent();
                mGroup.removeAllViews();
                for (int i = 0; i < events.size() && i < MAX; i++) {
                    View child = mInflater.inflate(R.layout.artist_upcoming_event_row, mGroup, false);
                    // A freshly inflated row has no tag, so a RowViewHolder is injected from its
                    // views and kept as the tag, which bindRow then reads back through
                    // getChildAt(i).
                    if (child.getTag() == null) {
                        RowViewHolder holder = new RowViewHolder();
                        ButterKnife.inject(holder, child);
                        child.setTag(holder);
                    }
                    mGroup.addView(child);
                    bindRow((RowViewHolder) mGroup.getChildAt(i).getTag(), events.get(i));
                    if (events.size() <= MAX)
                        mButton.setVisibility(View.GONE);
                    else
                        mButton.setVisibility(View.VISIBLE);
                }
                mButton.setOnClickListener(mOnClickListener);
            } else {
                mGroup.removeAllViews();
                mGroup.setVisibility(View.GONE);
                finishLoading();
                mButton.setVisibility(View.GONE);
            }
        } else {
            showPlaceholder();
            mButton.setVisibility(View.GONE);
        }
    }

    private void showPlaceholder() {
        mGroup.removeAllViews();
        mGroup.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.VISIBLE);
        mPlaceholder.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        mGroup.setVisibility(View.VISIBLE);
        mEmptyImage.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Hides the progress bar and image and shows the placeholder; making the ViewStub visible
     * inflates its layout the first time this is called.
     */
    public void finishLoading() {
        mProgressBar.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.VISIBLE);
        mEmptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Also puts the shared listener on mRow, so tapping the row goes through the index lookup in
     * the constructor.
     */
    public void bindRow(RowViewHolder holder, EventCompact event) {
        holder.mRow.setOnClickListener(mOnClickListener);
        holder.mDate.setText(mFormat.format(event.getDate()));
        holder.mVenue.setText(event.getVenueName());

        holder.mLocation.setText(getContext().getString(R.string.format_city_state, event.getCity(), event.getState()));
    }

    /**
     * Row taps deliver the matching event, and the button calls onMoreUpcoming; both calls are
     * skipped while no listener is set.
     */
    public interface OnEventListener {
        public void onClick(EventCompact event);

        public void onMoreUpcoming();
    }

    static class RowViewHolder {
        @InjectView(R.id.upcoming_artist_events_row)
        View mRow;
        @InjectView(R.id.upcoming_artist_events_row_date)
        TextView mDate;
        @InjectView(R.id.upcoming_artist_events_row_venue)
        TextView mVenue;
        @InjectView(R.id.upcoming_artist_events_row_location)
        TextView mLocation;
    }
}
