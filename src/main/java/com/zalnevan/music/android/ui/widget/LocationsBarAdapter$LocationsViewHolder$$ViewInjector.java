/*
 * Binds the four TextView fields of a LocationsViewHolder to views found by id inside the given
 * source, and clears them again on reset.
 */
package com.zalnevan.music.android.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class LocationsBarAdapter$LocationsViewHolder$$ViewInjector<T extends LocationsBarAdapter.LocationsViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the field's name when the id is absent, so a row layout
        // missing any of these ids fails at holder creation. castView then checks that the found
        // view is a TextView.
        target.city = (android.widget.TextView) finder.castView((view = (View) finder
                .findRequiredView(source, R.id.location_row_city, "field 'city'")),
                R.id.location_row_city, "field 'city'");

        target.radius = (TextView) finder.castView(
                (view = (View) finder.findRequiredView(source, R.id.location_row_radius, "field 'radius'")),
                R.id.location_row_radius, "field 'radius'");

        target.radius_metric = (TextView) finder.castView(
                (view = (View) finder.findRequiredView(source, R.id.location_row_radius_metric, "field 'radius_metric'")),
                R.id.location_row_radius_metric, "field 'radius_metric'");

        target.setLocation = (android.widget.TextView) finder.castView((view = (View) finder
                .findRequiredView(source, R.id.location_row_setlocation, "field 'setLocation'")),
                R.id.location_row_setlocation, "field 'setLocation'");

    }

    @Override
    public void reset(T target) {
        // Dropping the references means the holder no longer keeps the row's views.
        target.city = null;
        target.radius = null;
        target.radius_metric = null;
        target.setLocation = null;
    }
}
