/*
 * Binds the six views of an event notification card into EventNotificationViewHolder. The holder's
 * constructor calls it with the item view as the source, so each lookup searches that card only.
 * Each id must be found and must match its field's type, or the call fails with an error that
 * names the field. reset nulls the same six fields.
 */
package com.zalnevan.music.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class NotificationsActivity$NotificationRecyclerViewAdapter$EventNotificationViewHolder$$ViewInjector<T extends com.zalnevan.music.android.ui.activities.NotificationsActivity.NotificationRecyclerViewAdapter.EventNotificationViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // cv and layout are the card container and the inner group whose alpha the adapter dims
        // once the notification has been read.
        view = finder.findRequiredView(source, R.id.card_notification_event, "field 'cv'");
        target.cv = finder.castView(view, R.id.card_notification_event, "field 'cv'");
        view = finder.findRequiredView(source, R.id.iv_layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.iv_layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.tv_performer, "field 'tvPerformer'");
        target.tvPerformer = finder.castView(view, R.id.tv_performer, "field 'tvPerformer'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_venue, "field 'tvVenue'");
        target.tvVenue = finder.castView(view, R.id.tv_venue, "field 'tvVenue'");
        // mIvEvent is the image view that the adapter passes to the image loader.
        view = finder.findRequiredView(source, R.id.iv_event, "field 'mIvEvent'");
        target.mIvEvent = finder.castView(view, R.id.iv_event, "field 'mIvEvent'");
    }
    
        /**
         * Clears each field set by inject, in the same order.
         */
        @Override public void reset(T target) {
            target.cv = null;
            target.layout = null;
            target.tvPerformer = null;
            target.tvDate = null;
            target.tvVenue = null;
            target.mIvEvent = null;
        }
        }
