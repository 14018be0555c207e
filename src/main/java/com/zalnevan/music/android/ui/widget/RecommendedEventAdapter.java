/*
 * Lists recommended EventCompact items. Each row shows the event's formatted artist names, its
 * venue name and a background image. onCreateViewHolder inflates its own recommended_list_item
 * layout and ignores the view it is handed. The ViewHolder then fills that row from the adapter's
 * data list at the bound position.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.entities.EventCompact;

public class RecommendedEventAdapter extends ListAdapter<EventCompact, RecommendedEventAdapter.ViewHolder> {
    public RecommendedEventAdapter(Context context, IImageLoader loader, int rowId) {
        super(context, loader, rowId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, View view, int viewType) {
        // The row is inflated with attachToRoot set to false so the parent can attach it later.
        // The rowId given to the constructor only reaches the superclass.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rowView = inflater.inflate(R.layout.recommended_list_item, parent, false);
        return new ViewHolder(this, rowView);
    }

    public static class ViewHolder extends BaseViewHolder<RecommendedEventAdapter> {
        @InjectView(R.id.event_small_image)
        ImageView mImage;
        @InjectView(R.id.event_small_title)
        TextView mArtist;
        @InjectView(R.id.event_small_venue)
        TextView mVenue;

        public ViewHolder(RecommendedEventAdapter adapter, View itemView) {
            super(adapter, itemView);
            ButterKnife.inject(this, itemView);
        }

        @Override
        protected void bind(int position) {
            // Indexes getData() directly by position. formattedArtistNames needs the context's
            // resources to build its text, and the image loader shows the placeholder drawable
            // alongside the background URI.
            EventCompact c = getAdapter().getData().get(position);
            mArtist.setText(c.formattedArtistNames(getContext().getResources()));
            mVenue.setText(c.getVenueName());
            getAdapter().getImageLoader().loadImage(mImage, R.drawable.placeholder, c.getBackgroundImageUri());
        }
    }
}
