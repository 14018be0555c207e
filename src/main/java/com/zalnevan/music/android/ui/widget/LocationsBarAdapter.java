/*
 * ListView adapter for saved locations that shows each one's name, rounded radius and unit label.
 * The active location is drawn in a highlight color with its set-location label visible.
 * addLocation inserts at index 0 after clearing every stored active flag, and the modify methods
 * edit only index 0, so the newest entry is the one being changed. Every mutator calls
 * notifyDataSetChanged to redraw.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.util.UnitLocale;

import java.util.ArrayList;
import java.util.List;

public class LocationsBarAdapter extends BaseAdapter {
    private static final int VIEW_TYPE_HEADER = 1;

    /**
     * replace stores the caller's list itself rather than a copy, so the caller's later changes
     * show here after the next notify.
     */
    private List<ZalneVanLocation> items = new ArrayList<>();
    private Context context;
    /**
     * Holds the item most recently bound in getView.
     */
    private ZalneVanLocation mLocation;
    private int layout;
    private int header_layout;
    /**
     * Any value above 1 makes position 0 use the header layout; getViewTypeCount still reports 2
     * either way.
     */
    private int viewTypeCount = 2;
    public class LocationsViewHolder {
        @InjectView(R.id.location_row_city)
        TextView city;
        @InjectView(R.id.location_row_radius)
        TextView radius;
        @InjectView(R.id.location_row_radius_metric)
        TextView radius_metric;
        @InjectView(R.id.location_row_setlocation)
        TextView setLocation;

        public LocationsViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public LocationsBarAdapter(Context context, final int layout, final int header_layout) {
        this.context = context;
        this.layout = layout;
        this.header_layout = header_layout;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LocationsViewHolder holder;
        // The type picks the layout for a new view; ListView hands back recycled views of the same
        // type.
        int type = getItemViewType(position);
        if (view == null) {
            if(type == VIEW_TYPE_HEADER){
                view = LayoutInflater.from(context).inflate(header_layout, parent, false);
            }else{
                view = LayoutInflater.from(context).inflate(layout, parent, false);
            }
            holder = new LocationsViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (LocationsViewHolder) view.getTag();
        }

        mLocation = items.get(position);
        holder.city.setText(mLocation.getName());
        // The float radius is rounded to the nearest whole number, for example 2.5 → 3 and 2.4 →
        // 2.
        holder.radius.setText(String.valueOf(Math.round(mLocation.getRadius())));

        if (UnitLocale.getDefault() == UnitLocale.Metric){
            holder.radius_metric.setText(context.getResources().getString(R.string.locations_metric_radius_bar));
        } else {
            holder.radius_metric.setText(context.getResources().getString(R.string.locations_radius_bar));
        }

        // Inactive rows hide the set-location label with GONE, so it takes no space, and switch
        // all three texts to silver_chalice.
        if (mLocation.isActive()) {
            holder.setLocation.setVisibility(View.VISIBLE);
            holder.radius.setTextColor(context.getResources().getColor(R.color.dorado));
            holder.radius_metric.setTextColor(context.getResources().getColor(R.color.dorado));
            holder.city.setTextColor(context.getResources().getColor(R.color.dorado));
        } else {
            holder.setLocation.setVisibility(View.GONE);
            holder.radius.setTextColor(context.getResources().getColor(R.color.silver_chalice));
            holder.radius_metric.setTextColor(context.getResources().getColor(R.color.silver_chalice));
            holder.city.setTextColor(context.getResources().getColor(R.color.silver_chalice));
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // With viewTypeCount 2, position 0 gets type 1 and every other row gets BaseAdapter's
        // default of 0. After setViewTypeCount(1), every row gets 0.
        return position == 0 && viewTypeCount > 1 ? VIEW_TYPE_HEADER : super
                .getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public void setViewTypeCount(int viewTypeCount) {
        this.viewTypeCount = viewTypeCount;
        notifyDataSetChanged();
    }

    public List<ZalneVanLocation> getData() {
        return items;
    }

    /**
     * Every stored location loses its active flag before the new one goes on top; the new
     * location's own flag is left as given.
     */
    public void addLocation(ZalneVanLocation location) {
        for (ZalneVanLocation storedLocation : items) {
            storedLocation.setActive(false);
        }

        items.add(0, location);
        notifyDataSetChanged();
    }

    /**
     * Does nothing on an empty list.
     */
    public void modifyRadius(float radius) {
        if (items.size() > 0) {
            items.get(0).setRadius(radius);
            notifyDataSetChanged();
        }
    }

    public void modifyAddress(String modifiedAddress) {
        if (items.size() > 0) {
            items.get(0).setName(modifiedAddress);
            notifyDataSetChanged();
        }
    }

    public void modifyCenterLocation(LatLng mLatLngOutput) {
        if (items.size() > 0) {
            items.get(0).setCenter(mLatLngOutput);
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        // Positions at or past the end are ignored. If the removed location was active, the new
        // first item becomes active: removing active A from [A, B, C] activates B.
        if (items.size() > position) {
            ZalneVanLocation removedLoc = items.remove(position);
            if (removedLoc.isActive() && items.size() > 0) {
                items.get(0).setActive(true);
            }
            notifyDataSetChanged();
        }
    }

    public void replace(List<ZalneVanLocation> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
