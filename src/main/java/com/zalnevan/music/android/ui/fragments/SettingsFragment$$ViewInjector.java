package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

/**
 * Injector used by ButterKnife to set view references.
 * This is generated automatically and saves us from having
 * to call findViewById
 *
 * @generated Butter Knife annotation processor.
 */
public class SettingsFragment$$ViewInjector<T extends SettingsFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notifications_switch, "field 'notifications'");
    target.notifications = finder.castView(view, R.id.notifications_switch, "field 'notifications'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.version_textView, "field 'mVersionName'");
    target.mVersionName = finder.castView(view, R.id.version_textView, "field 'mVersionName'");
    view = finder.findRequiredView(source, R.id.version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.version, "field 'mVersion'");
    view = finder.findRequiredView(source, R.id.version_separator, "field 'mVersionSeparator'");
    target.mVersionSeparator = view;
    view = finder.findRequiredView(source, R.id.conneted_libs_layout, "method 'onConnectedLibsPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onConnectedLibsPressed(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.notifications_layout, "method 'onNotificationsPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNotificationsPressed(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_layout, "method 'onLegalPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLegalPressed(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.notifications = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.mVersionName = null;
    target.mVersion = null;
    target.mVersionSeparator = null;
  }
}
