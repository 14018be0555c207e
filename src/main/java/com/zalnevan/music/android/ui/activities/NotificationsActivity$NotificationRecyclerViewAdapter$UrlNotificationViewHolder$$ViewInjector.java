/*
 * Binds the six views of a URL notification card into UrlNotificationViewHolder. The holder's
 * constructor runs it with the item view as the source, so each lookup searches that card only. It
 * fails, naming the field, if an id is missing or the view has the wrong type. reset nulls the
 * same six fields.
 */
package com.zalnevan.music.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

public class NotificationsActivity$NotificationRecyclerViewAdapter$UrlNotificationViewHolder$$ViewInjector<T extends com.zalnevan.music.android.ui.activities.NotificationsActivity.NotificationRecyclerViewAdapter.UrlNotificationViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.card_notification_url, "field 'cv'");
        target.cv = finder.castView(view, R.id.card_notification_url, "field 'cv'");
        // layout is the group the adapter makes half transparent when the notification has been
        // read.
        view = finder.findRequiredView(source, R.id.tv_layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.tv_layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.tv_line1, "field 'tvLine1'");
        target.tvLine1 = finder.castView(view, R.id.tv_line1, "field 'tvLine1'");
        view = finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
        target.tvLine2 = finder.castView(view, R.id.tv_line2, "field 'tvLine2'");
        // mIvNewDot is the unseen marker, which the adapter hides once mHasBeenSeen is true.
        view = finder.findRequiredView(source, R.id.iv_new_dot, "field 'mIvNewDot'");
        target.mIvNewDot = finder.castView(view, R.id.iv_new_dot, "field 'mIvNewDot'");
        view = finder.findRequiredView(source, R.id.tv_notification_age, "field 'tvNotificationAge'");
        target.tvNotificationAge = finder.castView(view, R.id.tv_notification_age, "field 'tvNotificationAge'");
    }
    
        /**
         * Clears every field that inject set.
         */
        @Override public void reset(T target) {
            target.cv = null;
            target.layout = null;
            target.tvLine1 = null;
            target.tvLine2 = null;
            target.mIvNewDot = null;
            target.tvNotificationAge = null;
        }
        }
