/*
 * Shows upcoming events at a venue as at most three rows, each with a date, an artist line and a
 * loaded image, or else a placeholder or empty-text state. The constructor fixes the date pattern
 * and builds one click listener that is shared by the show-more button and every row. onBind reads
 * getData(), picks the state and calls bindRow per row. bindRow builds the artist line from the
 * event's artist names and asks the IImageLoader for the picture. Row taps map to events by the
 * row's position in mGroup.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.util.HourFormat;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.text.SimpleDateFormat;
import java.util.List;

public class UpcomingVenueEventsCardController extends AbsDataCardController<List<EventCompact>> {

    private static final String TAG = UpcomingVenueEventsCardController.class.getCanonicalName();

    @InjectView(R.id.upcoming_venue_events_list)
    ViewGroup mGroup;
    @InjectView(R.id.upcoming_venue_events_show_more)
    View mButton;
    @InjectView(R.id.upcoming_empty)
    ViewGroup mPlaceholder;
    @InjectView(R.id.progressbar)
    SmoothProgressBar mProgressBar;
    @InjectView(R.id.upcoming_empty_text)
    ViewStub mEmptyText;

    /**
     * format_date_app when HourFormat.getDefault() is American, otherwise format_date_app_int;
     * chosen once in the constructor.
     */
    private SimpleDateFormat mFormat;
    private IImageLoader mLoader;

    private OnEventListener mListener;

    private View.OnClickListener mOnClickListener;
    private LayoutInflater mInflater;
    /**
     * With 4 or more events, only 3 rows are built and mButton is shown; with 3 or fewer, mButton
     * is hidden.
     */
    private final static int MAX = 3;

    public UpcomingVenueEventsCardController(Context context, IImageLoader loader, OnEventListener l) {
        super(context);

        mLoader = loader;

        if (HourFormat.getDefault() == HourFormat.American) {
            mFormat = new SimpleDateFormat(context.getString(R.string.format_date_app));
        } else {
            mFormat = new SimpleDateFormat(context.getString(R.string.format_date_app_int));
        }

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mButton) {
                    if (mListener != null) {
                        mListener.onMore();
                    }
                } else {
                    // The child index equals the data index because rows are added in list order
                    // after removeAllViews; -1 drops the click.
                    int index = mGroup.indexOfChild(v);
                    if (index != -1 && mListener != null) {
                        mListener.onClick(getData().get(index));
                    }
                }
            }
        };
        // Setting mListener after the listener is built is harmless, since onClick reads the field
        // only when a tap happens.
        mListener = l;

        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    public void onBind() {
        final List<EventCompact> events = getData();
        // Null data only shows the placeholder and leaves the progress bar running; an empty list
        // also ends loading and shows the empty text.
        if (events != null) {
            if (events.size() > 0) {
                showContent();
                mGroup.removeAllViews();
                for (int i = 0; i < events.size() && i < MAX; i++) {
                    View child = mInflater.inflate(R.layout.venue_upcoming_event_row, mGroup, false);
                    // A freshly inflated row has no tag, so each row gets a RowViewHolder as its
                    // tag, which is read back below through getChildAt(i).
                    if (child.getTag() == null) {
                        RowViewHolder holder = new RowViewHolder();
                        ButterKnife.inject(holder, child);
                        child.setTag(holder);
                    }
                    mGroup.addView(child);
                    bindRow((RowViewHolder) mGroup.getChildAt(i).getTag(), events.get(i));
                    if (events.size() <= MAX) {
                        mButton.setVisibility(View.GONE);
                    } else {
                        mButton.setVisibility(View.VISIBLE);
                    }
                }
                mButton.setOnClickListener(mOnClickListener);
            } else {
                showPlaceholder();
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
        mPlaceholder.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        mGroup.setVisibility(View.VISIBLE);
        mPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Making the ViewStub visible inflates its layout on the first call.
     */
    public void finishLoading() {
        mProgressBar.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.VISIBLE);
        mPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldHide() {
        return false;
    }

    public void bindRow(RowViewHolder holder, EventCompact event) {
        holder.mRow.setOnClickListener(mOnClickListener);

        holder.mDate.setText(mFormat.format(event.getDate()));

        String title;
        List<String> artists = event.getArtistNames();
        Resources r = getContext().getResources();
        // Title rules: with no names the event title is used; with one name, that name; with two
        // names, artist_plus_one with both; with three, artist_plus_two with the first two.
        if (artists == null || artists.size() == 0) {
            title = event.getTitle();
        } else if (artists.size() == 1) {
            title = artists.get(0);
        } else if (artists.size() == 2) {
            title = r.getString(R.string.artist_plus_one, artists.get(0), artists.get(1));
        } else if (artists.size() == 3) {
            title = r.getString(R.string.artist_plus_two, artists.get(0), artists.get(1));
        } else {
            // With four or more names, the first two names plus size minus one are passed; for
            // example, 5 names give 4 as the third argument.
            title = r.getString(R.string.artist_with_n_others, artists.get(0), artists.get(1),
                    artists.size() - 1);
        }

        holder.mArtist.setText(title);

        // Passes the placeholder drawable with the event's background image URI; what is shown
        // while loading or on failure is up to the loader.
        mLoader.loadImage(holder.mImage, R.drawable.thumbnaileventplaceholder, event.getBackgroundImageUri());

    }

    /**
     * Row taps deliver the matching event, and the button calls onMore; both calls are skipped
     * while the listener is null.
     */
    public interface OnEventListener {
        public void onClick(EventCompact event);

        public void onMore();
    }

    static class RowViewHolder {
        @InjectView(R.id.upcoming_venue_events_row)
        View mRow;
        @InjectView(R.id.upcoming_venue_events_row_date)
        TextView mDate;
        @InjectView(R.id.upcoming_venue_events_row_artist)
        TextView mArtist;
        @InjectView(R.id.upcoming_venue_events_row_image)
        CircleImageView mImage;
    }
}
