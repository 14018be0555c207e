/*
 * Looks up the row, checkbox, artist image, title and has-events icon of a
 * ManageArtistsAdapter.ViewHolder by id inside the source view and assigns them to its fields;
 * reset nulls them again.
 */
package com.zalnevan.music.android.ui.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class ManageArtistsAdapter$ViewHolder$$ViewInjector<T extends ManageArtistsAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The row is kept as a plain View, so it needs no castView check; the other four views are
        // cast to their field types.
        target.mRow = (View) (view = (View) finder
                .findRequiredView(source, R.id.manage_artists_row, "field 'mRow'"));

        // findRequiredView throws with the field's name when the id is missing, so all five ids
        // must exist in the row layout.
        target.mCheckbox = (CheckBox) finder.castView(
                (view = (View) finder.findRequiredView(source, R.id.manage_artists_row_checkbox,
                        "field 'mCheckbox'")), R.id.manage_artists_row_checkbox, "field 'mCheckbox'");

        target.mImage = (ImageView) finder.castView(
                (view = (View) finder.findRequiredView(source, R.id.manage_artists_row_image,
                        "field 'mImage'")), R.id.manage_artists_row_image, "field 'mImage'");

        target.mTitle = (TextView) finder.castView((view = (View) finder
                .findRequiredView(source, R.id.manage_artists_row_title, "field 'mTitle'")),
                R.id.manage_artists_row_title, "field 'mTitle'");

        target.mHasEvents = (ImageView) finder.castView(
                (view = (View) finder.findRequiredView(source, R.id.manage_artists_row_has_events,
                        "field 'mHasEvents'")), R.id.manage_artists_row_has_events, "field 'mHasEvents'");

    }

    @Override
    public void reset(T target) {
        // Clearing all five references lets the holder release its views.
        target.mRow = null;
        target.mCheckbox = null;
        target.mImage = null;
        target.mTitle = null;
        target.mHasEvents = null;
    }
}
