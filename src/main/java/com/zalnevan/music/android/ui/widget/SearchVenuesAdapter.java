/*
 * Lists VenueCompact search results in the shared search row layout and sends clicks to a Listener
 * given at construction. Each SearchVenuesViewHolder registers one click listener on both the row
 * and the favorite check box, and chooses the callback by which view was clicked. bind hides the
 * check box with GONE, so it takes no space and receives no touches, while its checked state is
 * still set from the item. It also hides the events-available icon.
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
import com.zalnevan.music.android.model.entities.VenueCompact;

public class SearchVenuesAdapter
    extends ListAdapter<VenueCompact, SearchVenuesAdapter.SearchVenuesViewHolder> {
    private Listener mListener;

    public SearchVenuesAdapter(
        Context context, IImageLoader loader, int layout, Listener listener) {
        super(context, loader, layout);
        mListener = listener;
    }

    @Override
    public SearchVenuesViewHolder onCreateViewHolder(ViewGroup parent, View view, int viewType) {
        // The view passed in is used as the row. Every holder shares the adapter's single
        // Listener.
        return new SearchVenuesViewHolder(this, view, mListener);
    }

    public static class SearchVenuesViewHolder extends BaseViewHolder<SearchVenuesAdapter> {
        @InjectView(R.id.search_item)
        View mItem;

        @InjectView(R.id.search_favorite)
        CheckBox mFavorite;

        @InjectView(R.id.search_title)
        TextView mTitle;

        @InjectView(R.id.search_events_available)
        ImageView mEventsAvailable;

        @InjectView(R.id.view_divider)
        View mViewDivider;

        private VenueCompact mData;

        private View.OnClickListener mOnClickListener;

        public SearchVenuesViewHolder(
            final SearchVenuesAdapter adapter, View itemView, final Listener listener) {
            super(adapter, itemView);
            ButterKnife.inject(this, itemView);
            // An identity comparison sends the row to onClick and the check box to onFavorite; a
            // click from any other view is ignored. The item is read at click time, so it matches
            // the holder's current binding after recycling.
            mOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VenueCompact item = (VenueCompact) getItem();
                    if (v == mItem) {
                        listener.onClick(item);
                    } else if (v == mFavorite) {
                        listener.onFavorite(item);
                    }
                }
            };
            mItem.setOnClickListener(mOnClickListener);
            mFavorite.setOnClickListener(mOnClickListener);
        }

        @Override
        protected void bind(int position) {
            SearchVenuesAdapter adapter = getAdapter();
            VenueCompact item = adapter.getItemAt(position);
            // GONE removes the check box from the layout entirely, unlike the INVISIBLE icon
            // below, which keeps its space. setChecked still stores the item's favorite flag on
            // the hidden box.
            mFavorite.setVisibility(View.GONE);
            mFavorite.setChecked(item.isFavorite());
            mTitle.setText(item.getName());
            mEventsAvailable.setVisibility(View.INVISIBLE);
            // The divider color is set on every bind, as in the other search adapters.
            mViewDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
    }

    public interface Listener {
        public void onClick(VenueCompact venue);

        public void onFavorite(VenueCompact venue);
    }
}
