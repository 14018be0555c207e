/*
 * Lists ArtistCompact search results. Each row has a favorite check box, a title, an
 * events-available icon and a divider. The adapter passes its Listener and Favorites to every
 * SearchArtistsViewHolder it creates. Each holder shares one click listener between the whole row
 * and the check box, and tells them apart by which view was clicked. It then calls onClick or
 * onFavorite with the item bound at that moment. bind takes the check box state from the item's
 * own isFavorite flag.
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
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;

public class SearchArtistsAdapter
    extends ListAdapter<ArtistCompact, SearchArtistsAdapter.SearchArtistsViewHolder> {
    private static final String TAG = SearchArtistsAdapter.class.getCanonicalName();

    private Listener mListener;
    private Favorites mFavorites;

    public SearchArtistsAdapter(
        Context context, IImageLoader loader, int layout, Listener listener, Favorites faves) {
        super(context, loader, layout);
        mListener = listener;
        mFavorites = faves;
    }

    @Override
    public SearchArtistsViewHolder onCreateViewHolder(ViewGroup parent, View view, int viewType) {
        // The view passed in is used as the row as it is. Every holder gets the same Listener and
        // Favorites instances.
        return new SearchArtistsViewHolder(this, view, mListener, mFavorites);
    }

    public static class SearchArtistsViewHolder extends BaseViewHolder<SearchArtistsAdapter> {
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

        private ArtistCompact mData;

        private View.OnClickListener mOnClickListener;
        private Favorites mFavorites;

        public SearchArtistsViewHolder(
            final SearchArtistsAdapter adapter, View itemView, final Listener listener, Favorites faves) {
            super(adapter, itemView);
            mFavorites = faves;

            ButterKnife.inject(this, itemView);
            // One listener serves both views. An identity comparison of v against the injected
            // fields chooses the callback, and a click from any other view does nothing.
            mOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getItem is read when the click happens, so after recycling it gives the item
                    // the holder is bound to now.
                    ArtistCompact item = (ArtistCompact) getItem();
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
            SearchArtistsAdapter adapter = getAdapter();
            ArtistCompact item = adapter.getItemAt(position);

            // The checked state comes from the item's isFavorite, not from the Favorites object
            // held by the holder.
            mFavorite.setChecked(item.isFavorite());
            mTitle.setText(item.getName());
            // INVISIBLE keeps the icon's space in the layout, so the row has the same layout
            // whether or not events are available.
            mEventsAvailable.setVisibility(item.areEventsAvailable() ? View.VISIBLE : View.INVISIBLE);
            // The divider color is applied again on every bind, so each reused row gets it no
            // matter how the layout defines it.
            mViewDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
    }

    public interface Listener {
        public void onClick(ArtistCompact artist);

        public void onFavorite(ArtistCompact artist);
    }
}
