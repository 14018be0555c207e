/*
 * Feeds artist suggestions to an autocomplete view. Each filter query builds a SuggestionsCursor
 * whose constructor posts an "artist" AutoSuggestRequest on the message bus. Results come back
 * through setResults(), which appends to the shared mResults list and refreshes. The cursor holds
 * no rows of its own; it reads mResults by position, so clearResults(), setResults() and
 * showNoResults() decide what it shows. The sequence number of the latest posted request is stored
 * and can be read through getCurrentSequenceNumber().
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.data.AutoSuggestRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AutocompleteArtistsAdapter extends CursorAdapter implements Filterable {

    IActiveUserProfile mActiveUserProfile;

    /**
     * Column names for the cursor. Index 0 is the row id and index 1 is the suggestion text, and
     * these are the only two columns the cursor can read.
     */
    private static final String[] mFields = { "_id", "result", "up", "border", };

    private ArrayList<String> mResults;

    private boolean mNoResults;

    private ZalneVanMessageBus mBus;
    private long mCurrentSequenceNumber;

    private Context mContext;

    public AutocompleteArtistsAdapter(Context context, IActiveUserProfile activeUserProfile, ZalneVanMessageBus bus) {
        super(context, null, 0);
        this.mResults = new ArrayList<String>(5);
        this.mNoResults = false;
        this.mCurrentSequenceNumber = -1;
        this.mContext = context;
        this.mActiveUserProfile = activeUserProfile;
        this.mBus = bus;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View retval = LayoutInflater.from(context).inflate(R.layout.search_option_row, parent, false);

        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) retval.findViewById(R.id.search_option_title);
        // The column index is looked up once per row view and reused on every bind.
        holder.titleIndex = cursor.getColumnIndexOrThrow("result");
        holder.up = (ImageView) retval.findViewById(R.id.search_option_up);
        holder.border = retval.findViewById(R.id.search_option_border);

        retval.setTag(holder);
        return retval;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // In no-results mode the cursor reports one row while mResults may be empty, so the cursor
        // text is not read here.
        if (mNoResults) {
            holder.title.setText(context.getResources().getString(R.string.no_artist_search));
            holder.title.setTextColor(context.getResources().getColor(R.color.silver_chalice));
        } else {
            holder.title.setText(cursor.getString(holder.titleIndex));
            holder.title.setTextColor(context.getResources().getColor(R.color.dorado));
        }
        
        // Only the first row shows the border. Every later row is drawn in the regular color, even
        // in no-results mode.
        if (cursor.getPosition() == 0) {
            holder.border.setVisibility(View.VISIBLE);
        } else {
            holder.border.setVisibility(View.GONE);
            holder.title.setTextColor(mContext.getResources().getColor(R.color.dorado));
        }

    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        return new SuggestionsCursor(constraint);
    }

    public String getResults(int position) {
        return this.mResults.get(position);
    }

    /**
     * Request parameters come from whichever values are non-null. Nothing is posted unless both
     * query and apiName are set, so a null constraint sends no search.
     */
    private void getSearch(String apiName, String query, Double latitude, Double longitude, Float radius) {

        Map<String, String> parameters = new HashMap<String, String>();
        if (latitude != null) {
            parameters.put("latitude", Double.toString(latitude));
        }
        if (longitude != null) {
            parameters.put("longitude", Double.toString(longitude));
        }
        if (radius != null) {
            parameters.put("radius", Float.toString(radius));
        }
        if (query != null) {
            parameters.put("term", query);
        }
        
        if (query != null && apiName != null) {
            AutoSuggestRequest request = new AutoSuggestRequest(getClass(), 1, -1L, apiName, parameters);
            // Written under the adapter's lock to match the synchronized getter, because this runs
            // on the filter thread.
            synchronized (this) {
                this.mCurrentSequenceNumber = request.sequenceNumber;
            }
            mBus.postMessage(request);
        }

    }

    synchronized public long getCurrentSequenceNumber() {
        return this.mCurrentSequenceNumber;
    }

    /**
     * Appends rather than replaces, so earlier results stay until clearResults() is called.
     */
    public void setResults(String result) {
        this.mResults.add(result);
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying. The view updates on the next notify, such as one from
     * setResults() or showNoResults().
     */
    public void clearResults() {
        this.mResults.clear();
    }

    public void showNoResults(boolean show) {
        this.mNoResults = show;
        this.notifyDataSetChanged();
    }

    private class SuggestionsCursor extends AbstractCursor {

        public SuggestionsCursor(CharSequence constraint) {
            // Without an active location the search is sent without one.
            final boolean hasLocation = mActiveUserProfile.getActiveLocation() != null;
            getSearch("artist", (String) constraint, hasLocation ? mActiveUserProfile.getActiveLocation().mLatitude : null, hasLocation ? mActiveUserProfile.getActiveLocation().mLongitude : null, hasLocation ? mActiveUserProfile.getActiveLocation().mRadius : null);
        }

        @Override
        public int getCount() {
            // Returns one placeholder row in no-results mode. Otherwise there is one row per
            // collected result, and a null list counts as zero.
            if (mNoResults) {
                return 1;
            } else {
                return (mResults == null) ? 0 : mResults.size();
            }
        }

        @Override
        public String[] getColumnNames() {
            return mFields;
        }

        @Override
        public String getString(int column) {
            // Column 1 maps to mResults at the cursor position, and column 0 is served by
            // getLong() as the row id. Every other read throws.
            if (column == 1) {
                return mResults.get(mPos);
            } else {
                throw new UnsupportedOperationException("unimplemented");
            }
        }

        @Override
        public short getShort(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public int getInt(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public long getLong(int column) {
            if (column == 0) {
                return mPos;
            } else {
                throw new UnsupportedOperationException("unimplemented");
            }
        }

        @Override
        public float getFloat(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public double getDouble(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public boolean isNull(int column) {
            return false;
        }

    }

    private static class ViewHolder {
        View border;
        TextView title;
        int titleIndex;
        ImageView up;
    }

}
