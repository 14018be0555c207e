/*
 * Binds the drawer fragment's views and click handlers to its layout: inject looks up each view by
 * id through the finder, casts it to the field's type and stores it on the target, then attaches
 * click listeners that forward clicks to the fragment's handler methods; reset clears the view
 * fields again. Every lookup goes through findRequiredView, so a layout missing any of these ids
 * fails during inject rather than on first use, and the string passed with each lookup names the
 * field or method the view is for.
 */
package com.zalnevan.music.android.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

public class NavigationDrawerFragment$$ViewInjector<T extends com.zalnevan.music.android.ui.fragments.NavigationDrawerFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, each assignment replacing the previous view.
        View view;
        view = finder.findRequiredView(source, R.id.nav_user_image, "field 'user_image'");
        target.user_image = (ImageView) finder.castView(view, R.id.nav_user_image, "field 'user_image'");
        view = finder.findRequiredView(source, R.id.nav_user_location, "field 'user_location'");
        target.user_location = (TextView) finder.castView(view, R.id.nav_user_location, "field 'user_location'");
        view = finder.findRequiredView(source, R.id.nav_user_arrow, "field 'user_arrow'");
        target.user_arrow = (ImageView) finder.castView(view, R.id.nav_user_arrow, "field 'user_arrow'");
        view = finder.findRequiredView(source, R.id.nav_user_mask, "field 'user_mask'");
        // The mask field is a plain View, so no cast is needed here.
        target.user_mask = view;
        view = finder.findRequiredView(source, R.id.nav_menu, "field 'nav_menu'");
        target.nav_menu = (LinearLayout) finder.castView(view, R.id.nav_menu, "field 'nav_menu'");
        view = finder.findRequiredView(source, R.id.nav_locations, "field 'nav_locations'");
        target.nav_locations = (LinearLayout) finder.castView(view, R.id.nav_locations, "field 'nav_locations'");
        view = finder.findRequiredView(source, R.id.nav_my_locations, "field 'my_locations'");
        target.my_locations = (LinearLayout) finder.castView(view, R.id.nav_my_locations, "field 'my_locations'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = (ProgressBar) finder.castView(view, R.id.loading, "field 'loading'");
        // The whole user header row, not the arrow image, is the click target that toggles between
        // the two menus.
        view = finder.findRequiredView(source, R.id.nav_user_layout, "method 'arrowPressed'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the
        // rest to doClick, which forwards the clicked view to the fragment; every listener below
        // follows the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.arrowPressed(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_locations_add, "method 'addLocationPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addLocationPressed(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_events, "method 'eventsPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.eventsPressed(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_notifications, "method 'notificationsPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.notificationsPressed(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_manageartists, "method 'manageArtistsPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.manageArtistsPressed(v);
            }
        });
        // The send-feedback view is routed to profilePressed, which the fragment maps to
        // ITEM_SEND_FEEDBACK.
        view = finder.findRequiredView(source, R.id.nav_sendfeedback, "method 'profilePressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.profilePressed(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_settings, "method 'settingsPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingsPressed(v);
            }
        });
    }

    /**
     * Only the eight view fields are nulled; the listeners set in inject are not removed here.
     */
    @Override
    public void reset(T target) {
        target.user_image = null;
        target.user_location = null;
        target.user_arrow = null;
        target.user_mask = null;
        target.nav_menu = null;
        target.nav_locations = null;
        target.my_locations = null;
        target.loading = null;
    }
}
