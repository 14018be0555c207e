/*
 * Lists EventCompact search results using the same view ids as the artist and venue search rows,
 * and lets the user open an event or mark it as a favorite. Each SearchEventsViewHolder attaches
 * separate click listeners to the row and to the favorite check box. Both read the bound item when
 * clicked and pass it to the adapter's Listener. bind asks the shared Favorites store whether the
 * event is a favorite, and it always hides the events-available icon.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;

public class SearchEventsAdapter extends ListAdapter<EventCompact, SearchEventsAdapter.SearchEventsViewHolder> {
    private static final String TAG = SearchEventsAdapter.class.getCanonicalName();
    private static final boolean DBG = false;

    private Listener mListener;
    private Favorites mFaves;

    public SearchEventsAdapter(
        Context context, IImageLoader loader, int layout, Listener listener, Favorites faves) {
        super(context, loader, layout);
        mFaves = faves;
        mListener = listener;
    }

    @Override
    public SearchEventsViewHolder onCreateViewHolder(ViewGroup parent, View view, int viewType) {
        // The row view comes from the caller unchanged. Every holder receives the same Listener
        // and Favorites.
        return new SearchEventsViewHolder(this, view, mListener, mFaves);
    }

    public static class SearchEventsViewHolder extends BaseViewHolder<SearchEventsAdapter> {
        @InjectView(R.id.search_item)
        ViewGroup mRow;

        @InjectView(R.id.search_favorite)
        CheckBox mFavorite;

        @InjectView(R.id.search_title)
        TextView mTitle;

        @InjectView(R.id.search_events_available)
        ImageView mEventsAvailable;

        @InjectView(R.id.view_divider)
        View mViewDivider;


        private EventCompact mData;

        private Favorites mFaves;

        public SearchEventsViewHolder(
            SearchEventsAdapter adapter, View itemView, final Listener listener, Favorites faves) {
            super(adapter, itemView);
            ButterKnife.inject(this, itemView);
            mFaves = faves;

            // Each view has its own listener, so no identity check is needed. getItem is evaluated
            // on each click, so a recycled holder reports the item it is currently bound to.
            mFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventCompact item = (EventCompact) getItem();
                    listener.onFavorite(item);
                }
            });

            mRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventCompact item = (EventCompact) getItem();
                    listener.onClick(item);
                }
            });
        }

        @Override
        protected void bind(int position) {
            SearchEventsAdapter adapter = getAdapter();
            EventCompact event = adapter.getItemAt(position);
            // The favorite state is looked up in the Favorites store each time bind runs. A later
            // change to the store shows only once the row is bound again.
            mFavorite.setChecked(mFaves.isFavorite(event));
            mTitle.setText(event.getTitle());
            // Always INVISIBLE for events, which keeps the icon's space so the row has the same
            // layout as the other search lists.
            mEventsAvailable.setVisibility(View.INVISIBLE);
            mViewDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
    }

    public interface Listener {
        public void onClick(EventCompact event);

        public void onFavorite(EventCompact event);
    }

    /**
     * equals is called on eventID, so a null eventID throws NullPointerException. tag and msg are
     * not read in the body.
     */
    public static void logEventCompact(
        String tag, String msg, String eventID, EventCompact eventCompact) {
        if (eventID.equals(eventCompact.getServerId())) {
        }
    }
}
