/*
 * Binds NotificationsActivity's seven view fields from a source such as the activity's content
 * view. For each field it finds the view by id, failing if it is missing, casts it to the field's
 * type and stores it. The overlay also gets a click listener that calls onOverlayPressed. reset
 * nulls the same seven fields, so the activity no longer holds references to those views. The
 * quoted strings name the field or method and only appear in the error raised when a lookup or
 * cast fails.
 */
package com.zalnevan.music.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

public class NotificationsActivity$$ViewInjector<T extends com.zalnevan.music.android.ui.activities.NotificationsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.notifications_empty, "field 'mEmpty'");
        target.mEmpty = finder.castView(view, R.id.notifications_empty, "field 'mEmpty'");
        view = finder.findRequiredView(source, R.id.notifications_loading, "field 'mLoading'");
        target.mLoading = finder.castView(view, R.id.notifications_loading, "field 'mLoading'");
        view = finder.findRequiredView(source, R.id.notifications_menu, "field 'mMenu'");
        target.mMenu = finder.castView(view, R.id.notifications_menu, "field 'mMenu'");
        // The overlay field is a plain View, so it is stored without a cast; the description names
        // both the field and the click method because one lookup serves both.
        view = finder.findRequiredView(source, R.id.overlay, "field 'mOverlay' and method 'onOverlayPressed'");
        target.mOverlay = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap cannot close the menu twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                            ) {
                        target.onOverlayPressed(
                                    p0
                                );
                        }
                    });
                }
        
            /**
             * Only the fields are cleared; the click listener set on the overlay stays attached to
             * that view.
             */
            @Override public void reset(T target) {
                target.mRecyclerView = null;
                target.toolbar = null;
                target.toolbar_title = null;
                target.mEmpty = null;
                target.mLoading = null;
                target.mMenu = null;
                target.mOverlay = null;
            }
            }
