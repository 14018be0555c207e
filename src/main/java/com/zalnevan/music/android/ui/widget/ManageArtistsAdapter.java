/*
 * Alphabetical artist list for a RecyclerView, with sticky letter headers, a fast-scroll section
 * index, an edit mode with per-artist checkboxes, and a filter that keeps only artists with
 * events. Each replace rebuilds the letter index and sorted section list before storing the data.
 * Check state lives in an id map used while binding and in an object set returned by getChecked.
 * setChecked keeps the two in step and tells the Listener whether anything is checked.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ManageArtistsAdapter extends ListAdapter<ArtistCompact, ListAdapter.BaseViewHolder>
        implements StickyRecyclerHeadersAdapter, SectionIndexer {

    private static final int TYPE_HEADER = 1;
    /**
     * Checked flags keyed by artist id, mirrored as objects in mCheckedItems; a missing key means
     * unchecked.
     */
    private LongSparseArray<Boolean> mChecked;
    private HashSet<ArtistCompact> mCheckedItems;

    private boolean mEditMode;

    private Listener mListener;

    /**
     * Maps each uppercase first letter, or # for an empty name, to the last index in the current
     * data that starts with it.
     */
    HashMap<String, Integer> azIndexer = new HashMap<>();
    List<String> sections = new ArrayList<>();
    /**
     * The list that was current when filtering was last turned on; it is restored when filtering
     * is turned off.
     */
    private List<ArtistCompact> fullList;
    private boolean showOnlyEvents = false;

    public ManageArtistsAdapter(Context context, IImageLoader imageLoader,
            Listener listener) {
        super(context, imageLoader, R.layout.manage_artists_row);
        mListener = listener;
        mEditMode = false;
        mChecked = new LongSparseArray<>();
        mCheckedItems = new HashSet<>();
    }

    @Override
    public long getHeaderId(int position) {

        long heeader;
        try {
            // The header id is the char code of the uppercased first letter, so "abba" → 'A' → 65,
            // and consecutive artists with the same letter share one sticky header. An empty name
            // makes substring throw, and the id falls back to '#'.
            String firstTwoLetters = getData().get(position).getName().substring(0, 1).toUpperCase();
            heeader = (long) firstTwoLetters.charAt(0);
        } catch (IndexOutOfBoundsException e) {
            heeader = (long) '#';
        }
        return heeader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.manage_artists_row_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.manage_artists_row_alphabet);
        String name = getData().get(position).getName();
        // Shows the first character as written, without uppercasing, or # for an empty name.
        textView.setText(name.length() > 0 ? String.valueOf(name.charAt(0)) : "#");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, View view, int type) {
        return new ViewHolder(this, view);
    }

    public void setEditMode(boolean mode) {
        // Switching mode in either direction drops all checks and redraws every row so that rows
        // flip between checkbox and image. Setting the current mode again does nothing, and the
        // Listener is not told that checks were cleared.
        if (mode != mEditMode) {
            mEditMode = mode;
            mChecked.clear();
            mCheckedItems.clear();
            notifyDataSetChanged();
        }
    }

    public boolean isInEditMode() {
        return mEditMode;
    }

    void onClicked(ArtistCompact artist, int position, View artistIcon) {
        // In edit mode this toggles the artist and redraws only that row; otherwise it passes the
        // artist and its image view to the Listener.
        if (isInEditMode()) {
            reverseCheck(artist);
            notifyItemChanged(position);
        } else {
            mListener.onClick(artist, artistIcon);
        }
    }

    protected void reverseCheck(ArtistCompact artist) {
        setChecked(artist, !isChecked(artist));
    }

    protected void setChecked(ArtistCompact artist, boolean checked) {
        if (checked) {
            mChecked.put(artist.getId(), checked);
            mCheckedItems.add(artist);
        } else {
            mChecked.remove(artist.getId());
            mCheckedItems.remove(artist);
        }
        // Reports true while at least one artist is checked, so unchecking the last one reports
        // false.
        mListener.onItemChecked(mCheckedItems.size() != 0);
    }

    public void clearChecked() {
        // Unlike setEditMode, this clears the checks without notifying the adapter or the
        // Listener.
        mChecked.clear();
        mCheckedItems.clear();
    }

    public boolean isChecked(ArtistCompact artist) {
        return mChecked.get(artist.getId(), false);
    }

    public Set<ArtistCompact> getChecked() {
        // While filtering, only checked artists that have events are returned, in a new set.
        // Otherwise a shallow copy is returned, so callers cannot change mCheckedItems through it.
        if (showOnlyEvents) {
            Set<ArtistCompact> nwList = new HashSet<>();
            for (ArtistCompact artist : mCheckedItems) {
                if (artist.areEventsAvailable()) {
                    nwList.add(artist);
                }
            }
            return nwList;
        } else {
            return (Set<ArtistCompact>) mCheckedItems.clone();
        }
    }

    public void filterArtists(boolean showOnlyEvents) {
        this.showOnlyEvents = showOnlyEvents;
        // Turning the filter on saves the current data as fullList and replaces it with the
        // filtered copy. Turning it off restores fullList; a null fullList is stored as an empty
        // list by ListAdapter.replace.
        if (showOnlyEvents) {
            fullList = getData();
            if (fullList != null) {
                List<ArtistCompact> filteredList = new ArrayList<>();
                for (ArtistCompact artist : fullList) {
                    if (artist.areEventsAvailable()) {
                        filteredList.add(artist);
                    }
                }
                replace(filteredList);
            }
        } else {
            replace(fullList);
        }
    }

    /**
     * Holder for one artist row. The listeners set in the constructor look up the current item on
     * each event instead of keeping the artist that was bound.
     */
    public static class ViewHolder extends BaseViewHolder<ManageArtistsAdapter> {
        @InjectView(R.id.manage_artists_row)
        View mRow;

        @InjectView(R.id.manage_artists_row_checkbox)
        CheckBox mCheckbox;

        @InjectView(R.id.manage_artists_row_image)
        ImageView mImage;

        @InjectView(R.id.manage_artists_row_title)
        TextView mTitle;

        @InjectView(R.id.manage_artists_row_has_events)
        ImageView mHasEvents;

        public ViewHolder(final ManageArtistsAdapter adapter, final View itemView) {
            super(adapter, itemView);
            ButterKnife.inject(this, itemView);

            mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton compoundButton,
                        final boolean checked) {
                    // The setChecked call in bind can also fire this listener. It then passes the
                    // state already stored, so the checks stay the same, but the Listener is
                    // notified again.
                    final ArtistCompact artist = getItem();
                    adapter.setChecked(artist, checked);
                }
            });
            mRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Row clicks are ignored in edit mode, where checking happens through the
                    // checkbox.
                    if (!adapter.isInEditMode()) {
                        final ArtistCompact artist = getItem();
                        adapter.onClicked(artist, getAdapterPosition(), view.findViewById(R.id.manage_artists_row_image));
                    }
                }
            });
        }

        @Override
        protected void bind(final int position) {
            final ManageArtistsAdapter adapter = getAdapter();
            final ArtistCompact artist = adapter.getItemAt(position);
            String name;
        try {
            // A leading # is removed from the displayed name, so "#1 Crew" → "1 Crew"; a null or
            // empty name is shown as it is.
            if(artist.getName()!= null && artist.getName().length()>0 && artist.getName().substring(0,1).equals("#")){
                name  = artist.getName().substring(1);
            }else{
                name = artist.getName();
            }
        } catch (Exception e) {
            name = artist.getName();
        }

        mTitle.setText(name);

        // Edit mode replaces the image with a checkbox that shows the stored check state, and
        // hides the events icon with INVISIBLE so its space is kept.
        if (adapter.isInEditMode()) {
            mImage.setVisibility(View.GONE);
            mCheckbox.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(adapter.isChecked(artist));
            mHasEvents.setVisibility(View.INVISIBLE);
        } else {
            final URI uri;
            // A null image becomes an empty URI, so the loader always receives a URI along with
            // the placeholder drawable.
            if(artist.getImage() != null)
                uri = artist.getImage();
            else
                uri = URI.create("");

            mImage.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 21) {
                mImage.setTransitionName("artist_transition");
            }
            adapter.getImageLoader().loadImage(mImage, R.drawable.placeholderartist, uri);
            mCheckbox.setVisibility(View.GONE);
            mHasEvents.setVisibility(artist.areEventsAvailable() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

/**
 * Owner callbacks: onItemChecked reports whether any artist is checked, and onClick passes the
 * artist and its image view.
 */
public interface Listener {
    public void onItemChecked(boolean enable);

    public void onClick(ArtistCompact artist, View v);
}

@Override
public boolean replace(List<ArtistCompact> data) {
    // A null list skips the index rebuild and leaves the previous azIndexer and sections in place;
    // ListAdapter then stores it as an empty list.
    if (data != null) {
        azIndexer.clear();
        sections.clear();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ArtistCompact artist = data.get(i);
            String key;
            try {
                key = artist.getName().
                        substring(0, 1).toUpperCase();
            } catch (IndexOutOfBoundsException e) {
                key = "#";
            }
            // put overwrites, so each key ends at the last index with that letter: Abba, Adele,
            // Bach gives A→1 and B→2.
            azIndexer.put(key, i);
        }
        Set<String> keys = azIndexer.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            sections.add(key);
        }
        sections = sortSections(sections);
    }
    return super.replace(data);
}

/**
 * Puts the letter keys in natural String order with # last, so [#, C, A] → [A, C, #]; on any
 * exception the input order is returned.
 */
private List<String> sortSections(List<String> sections){
    List<String> onlyNumbers;
    List<String> onlyLetters;
    try {
        onlyNumbers = new ArrayList<>();
        onlyLetters = new ArrayList<>();
        for(int i = 0; i < sections.size();i++){
            if (sections.get(i).equals("#")){
                onlyNumbers.add(sections.get(i));
            }else{
                onlyLetters.add(sections.get(i));
            }
        }

        Collections.sort(onlyLetters);
        onlyLetters.addAll(onlyNumbers);

    }catch (Exception e){
        return sections;
    }
    return onlyLetters;
}

@Override
public Object[] getSections() {
    // The fast scroller's sections are the fixed ManageArtistsIndexGroup constants, not the
    // sections list built by replace.
    return ManageArtistsIndexGroup.values();
}

@Override
public int getPositionForSection(int sectionIndex) {
    return 0;
}

@Override
public int getSectionForPosition(int position) {

    if (position != RecyclerView.NO_POSITION) {
        // A position past the end is clamped to the last row. For an empty list the clamp gives
        // -1, which equals NO_POSITION, so the method returns 0.
        if (position >= getData().size()) {
            position = getData().size() - 1;
        }
        if (position == RecyclerView.NO_POSITION)
            return 0;
        ArtistCompact artist = getData().get(position);
        String title;
        try {
            title = artist.getName().substring(0, 1)
                    .toUpperCase();
        } catch (IndexOutOfBoundsException e) {
            title = "#";
        }
        List<ManageArtistsIndexGroup> indexGroupList = Arrays.asList(ManageArtistsIndexGroup.values());
        int size = indexGroupList.size();
        // Returns the ordinal of the group whose name equals the uppercase first letter, or 0 when
        // no group matches.
        for (int i = 0; i < size; i++) {
            if (indexGroupList.get(i).getName().equals(title)) {
                return indexGroupList.get(i).ordinal();
            }
        }
    }
    return 0;

}
}
