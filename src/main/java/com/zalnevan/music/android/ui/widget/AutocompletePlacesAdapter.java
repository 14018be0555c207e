/*
 * Feeds place suggestions to an autocomplete view by fetching them over HTTP on the filter thread.
 * Each query builds a SuggestionsCursor whose constructor calls the autoSuggest location endpoint
 * synchronously, parses the JSON with Gson and builds a row list. swapCursor() then copies that
 * list into mResults, so getResults(position) returns the Location behind the row shown at that
 * position. When results load, row 0 is a "use current location" entry built locally.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.data.apis.SHMusic;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;

public class AutocompletePlacesAdapter extends CursorAdapter implements Filterable {

    private static final String[] mFields = { "_id", "result", "up", "border", };

    private static final String[] mVisible = { "result", };

    private static final int[] mViewIds = { R.id.search_option_title, };
    
    private Context mContext;

    private ArrayList<SHMusic.Location> mResults;
    
    private static final String TAG = AutocompletePlacesAdapter.class.getSimpleName();

    PendingResult<AutocompletePredictionBuffer> result;

    private OkHttpClient mHttpClient;
    private String mEndpoint;

    private Call mCall;

    private Gson mGson;

    public AutocompletePlacesAdapter(Context context, OkHttpClient client, Gson gson, SharedPreferences sharedPreferences) {
        super(context, null, 0);
        this.mGson = gson;
        this.mContext = context;
        // The endpoint comes from shared preferences under "MTENDPOINT" and falls back to the
        // build-time ENDPOINT. It is read once here, so a later preference change takes a new
        // adapter.
        this.mEndpoint = sharedPreferences.getString("MTENDPOINT", com.zalnevan.music.android.BuildConfig.ENDPOINT);
        this.mHttpClient = client;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View retval = LayoutInflater.from(context).inflate(R.layout.search_option_row, parent, false);

        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) retval.findViewById(R.id.search_option_title);
        holder.titleIndex = cursor.getColumnIndexOrThrow("result");
        holder.up = (ImageView) retval.findViewById(R.id.search_option_up);
        holder.border = retval.findViewById(R.id.search_option_border);

        retval.setTag(holder);
        return retval;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // getString() throws for positions past the row list, so such rows get empty text instead
        // of failing the bind.
        try {
            holder.title.setText(cursor.getString(holder.titleIndex));
        } catch (UnsupportedOperationException e) {
            holder.title.setText("");
        }
        // The first row, which is the current-location entry when results loaded, is highlighted
        // and bordered. Other rows use the regular color.
        if (cursor.getPosition() == 0) {
            holder.border.setVisibility(View.VISIBLE);
            holder.title.setTextColor(mContext.getResources().getColor(R.color.blue_highlight));
        } else {
            holder.border.setVisibility(View.GONE);
            holder.title.setTextColor(mContext.getResources().getColor(R.color.dorado));
        }

    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        return new SuggestionsCursor(constraint);
    }

    public SHMusic.Location getResults(int position) {
        return this.mResults.get(position);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        // Only cursors built by this adapter carry a row list. A null or other cursor leaves
        // mResults as it was.
        if (newCursor instanceof SuggestionsCursor) {
            mResults = ((SuggestionsCursor) newCursor).mRowList;
        }
        return super.swapCursor(newCursor);
    }

    private class SuggestionsCursor extends AbstractCursor {

        /**
         * Starts as the adapter's current list, so if parsing fails the cursor keeps showing the
         * previous results.
         */
        private ArrayList<SHMusic.Location> mRowList = mResults;

        public SuggestionsCursor(CharSequence constraint) {
            if (result != null) {
                result.cancel();
            }
            try {
                // The constraint is URL-encoded as UTF-8. The call executes synchronously,
                // blocking the filter's background thread until the response arrives.
                Request okHttpRequest = new Request.Builder().get().url(AutocompletePlacesAdapter.this.mEndpoint + "/autoSuggest/location?term=" + URLEncoder.encode(constraint.toString(), "UTF-8")).build();
                mCall = mHttpClient.newCall(okHttpRequest);
                Response resp;
                resp = mCall.execute();
    
                JsonReader reader = new JsonReader(new InputStreamReader(resp.body().byteStream()));
                try {
                // A Gson failure throws before mRowList is replaced, which keeps the previous
                // rows. A failure while copying locations leaves the new list holding only the
                // entries added so far. Either way, the error is logged with the HTTP status.
                SHMusic.AutoSuggest mResult = mGson.fromJson(reader, SHMusic.AutoSuggest.class);
                    mRowList = new ArrayList<SHMusic.Location>(4);
                    SHMusic.Location current_location = new SHMusic.Location();
                    current_location.locationName = mContext.getResources().getString(R.string.use_current_location);
                    mRowList.add(current_location);
                    // Caps the rows at the current-location entry plus three server results. With
                    // five locations returned, the rows are the entry and locations 0 to 2, four
                    // in all.
                    for (int i = 0; i < mResult.locations.size() && i < 3; i++) {
                        mRowList.add(mResult.locations.get(i));
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "Error in auto suggest API: http error: " + resp.code() + " " + t.getMessage());
                } finally {
                    try {
                        // The body is closed whether or not parsing succeeded, and a close failure
                        // is ignored.
                        resp.body().close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (IOException e) {
                // A request failure clears the rows, so the cursor reports zero rows.
                mRowList = null;
    			Log.e(TAG, "Error in auto suggest API request", e);
            }
        }
        

        @Override
        public int getCount() {
            return (mRowList == null) ? 0 : mRowList.size();
        }

        @Override
        public String[] getColumnNames() {
            return mFields;
        }

        @Override
        public String getString(int column) {
            // Column 1 returns the location name for the current row. Any other read, including a
            // position past the list, throws UnsupportedOperationException, which bindView() turns
            // into empty text.
            if (column == 1 && mPos < mRowList.size()) {
                    return mRowList.get(mPos).locationName;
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
            // Column 0 is the row id, which equals the row position.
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
