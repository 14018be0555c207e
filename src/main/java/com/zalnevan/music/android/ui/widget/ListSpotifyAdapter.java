/*
 * RecyclerView list adapter with the same flow as ListAdapter, except that it takes no layout id:
 * subclasses must build each row view in the abstract onCreateView. Creation runs
 * onCreateViewHolder, then onCreateView, then the subclass's three-argument onCreateViewHolder,
 * and binding forwards the position to the holder's bind. A holder's getItem refuses to read when
 * the holder has no adapter position.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.entities.IData;

import java.util.ArrayList;
import java.util.List;

public abstract class ListSpotifyAdapter<T extends IData, VH extends ListSpotifyAdapter.BaseViewHolder>
        extends AbsAdapter<List<T>, VH> {
    private static final String TAG = ListSpotifyAdapter.class.getCanonicalName();
    
    protected static final int TYPE_DEFAULT = 0;

    private final LayoutInflater mInflater;

    public ListSpotifyAdapter(final Context context, final IImageLoader imageLoader) {
        super(context, imageLoader);
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    @Override
    public VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The inflater passed down comes from the parent's context, not from mInflater.
        final View view = onCreateView(LayoutInflater.from(parent.getContext()), parent, viewType);
        return onCreateViewHolder(parent, view, viewType);
    }

    public abstract VH onCreateViewHolder(final ViewGroup parent, final View view, final int type);

    public abstract View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final int type);

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return getData() != null ? getData().size() : 0;
    }

    @Override
    public boolean replace(List<T> data) {
        // Null becomes an empty list, so getItemCount reports zero.
        return super.replace(data == null ? new ArrayList<T>() : data);
    }

    public abstract static class BaseViewHolder<A extends ListSpotifyAdapter> extends RecyclerView.ViewHolder

    {
        private Context mContext;
        private A mAdapter;

        public BaseViewHolder(final A adapter, final View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            mAdapter = adapter;
        }

        protected Context getContext() {
            return mContext;
        }

        protected A getAdapter() { return mAdapter; }

        protected abstract void bind(int position);

        @SuppressWarnings("unchecked")
        protected <T extends IData> T getItem() throws ArrayIndexOutOfBoundsException {
            final int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                throw new ArrayIndexOutOfBoundsException();
            }
            return (T) mAdapter.getItemAt(pos);
        }
    }


    @SuppressWarnings("unchecked")
    public T getItemAt(int position) { return (T) getData().get(position); }

}
