/*
 * Shows ArtistCompact performers as rows with a title and an image, using the performers_row
 * layout that is passed to ListAdapter. Each ViewHolder binds its views by id when it is created.
 * bind fills the views from the adapter's item at the given position. A tap on the row goes back
 * through the adapter's onClicked to the Listener given at construction, together with the row's
 * image view.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.entities.ArtistCompact;

import java.net.URI;

public class PerformersAdapter extends ListAdapter<ArtistCompact, ListAdapter.BaseViewHolder> {
    /**
     * Set once in the constructor. onClicked calls it without a null check, so a non-null listener
     * is required.
     */
    private Listener mListener;

    public PerformersAdapter(Context context, IImageLoader loader, Listener listener) {
        super(context, loader, R.layout.performers_row);
        mListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, View view, int viewType) {
        return new ViewHolder(this, view);
    }

    /**
     * position is accepted but not passed on; the listener receives only the artist and the view.
     */
    void onClicked(ArtistCompact artist, int position, View view) {
        mListener.onClick(artist, view);
    }

    public interface Listener {
        public void onClick(ArtistCompact artistInfo, View view);
    }

    public static class ViewHolder extends BaseViewHolder<PerformersAdapter> {
        @InjectView(R.id.performers_row)
        View mRow;
        @InjectView(R.id.performers_row_title)
        TextView mTitle;
        @InjectView(R.id.performers_row_image)
        ImageView mImage;

        public ViewHolder(final PerformersAdapter adapter, View itemView) {
            super(adapter, itemView);
            // The views must be injected before mRow is used below, or mRow would still be null.
            ButterKnife.inject(this, itemView);
            mRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getItem and getAdapterPosition are read when the tap happens, so a recycled
                    // holder reports the item it is bound to at that moment. The image view found
                    // inside the row is passed along; bind gives it a transition name on Lollipop
                    // and later.
                    adapter.onClicked((ArtistCompact) getItem(), getAdapterPosition(), v.findViewById(R.id.performers_row_image));
                }
            });
        }

        @Override
        protected void bind(int position) {
            PerformersAdapter adapter = getAdapter();
            ArtistCompact item = adapter.getItemAt(position);
            mTitle.setText(item.getName());
            URI uri;
            // When an item has no image, a URI built from an empty string is used instead, so
            // loadImage is never given a null URI.
            if (item.getImage() != null) {
                uri = item.getImage();
            } else {
                uri = URI.create("");
            }
            // This is reset on every bind because holders are reused for different rows.
            mImage.setVisibility(View.VISIBLE);
            // setTransitionName exists only from API 21, so older devices skip it. Every row gets
            // the same name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mImage.setTransitionName("artist_transition");
            }
            adapter.getImageLoader().loadImage(mImage, R.drawable.placeholderartist, uri);
        }
    }
}
