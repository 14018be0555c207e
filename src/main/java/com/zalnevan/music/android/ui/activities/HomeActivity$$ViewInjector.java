/*
 * Binds HomeActivity's layout views to its fields and wires its click handlers, looking each view
 * up by resource id through the Finder in source. Seven views are cast and stored in fields. The
 * shadow view is both stored and given a click listener, and three toolbar action views get
 * listeners only. inject must run after the layout exists, since findRequiredView fails for a
 * missing id. reset nulls the seven stored fields so the target no longer holds them.
 */
package com.zalnevan.music.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

public class HomeActivity$$ViewInjector<T extends com.zalnevan.music.android.ui.activities.HomeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the error raised when the id is missing; it names
        // the field or method that needed the view.
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.shadow, "field 'mShadow' and method 'onShadowPressed'");
        // mShadow is declared as a plain View, so the found view is stored without a cast.
        target.mShadow = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // double tap on the shadow calls onShadowPressed once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onShadowPressed(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.searchbox, "field 'mSearch'");
        target.mSearch = finder.castView(view, R.id.searchbox, "field 'mSearch'");
        view = finder.findRequiredView(source, R.id.card_tickets_modal, "field 'mTicketsModal'");
        target.mTicketsModal = finder.castView(view, R.id.card_tickets_modal, "field 'mTicketsModal'");
        view = finder.findRequiredView(source, R.id.notification_badge, "field 'notification_badge'");
        target.notification_badge = finder.castView(view, R.id.notification_badge, "field 'notification_badge'");
        // The action views are looked up only to attach listeners and get no fields, which is why
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.action_locations, "method 'onLocationsPressed'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onLocationsPressed(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.action_notifications, "method 'onNotificationsPressed'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onNotificationsPressed(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.action_search, "method 'onSearchPressed'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onSearchPressed(p0);
                    }
                });
    }

    /**
     * Only the field references are dropped here; the click listeners set in inject stay attached
     * to their views.
     */
    @Override public void reset(T target) {
        target.mDrawerLayout = null;
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mShadow = null;
        target.mSearch = null;
        target.mTicketsModal = null;
        target.notification_badge = null;
    }
}
