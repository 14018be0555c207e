/*
 * Butter Knife binder for ConnectedLibrariesFragment. inject looks up six required views in the
 * inflated layout, casts each to its field type and stores it on the fragment, and wires the two
 * rescan buttons to the fragment's click methods. reset nulls the same fields so the fragment
 * stops holding views once they are destroyed.
 */
package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

/**
 * Binds the views and click handlers of a {@code ConnectedLibrariesFragment}.
 *
 * @param <T> The type of the target fragment.
 */
public class ConnectedLibrariesFragment$$ViewInjector<T extends com.zalnevan.music.android.ui.fragments.ConnectedLibrariesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.spotify_checkBox, "field 'spotifyCheckbox'");
    target.spotifyCheckbox = finder.castView(view, R.id.spotify_checkBox, "field 'spotifyCheckbox'");
    view = finder.findRequiredView(source, R.id.device_checkBox, "field 'deviceCheckbox'");
    target.deviceCheckbox = finder.castView(view, R.id.device_checkBox, "field 'deviceCheckbox'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.rescan_spoitfy_button, "field 'mRescanSpotify' and method 'rescanSpotifyPressed'");
    target.mRescanSpotify = finder.castView(view, R.id.rescan_spoitfy_button, "field 'mRescanSpotify'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap
    // triggers one rescan.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rescanSpotifyPressed(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rescan_device_button, "field 'mRescanDevice' and method 'rescanDevicePressed'");
    target.mRescanDevice = finder.castView(view, R.id.rescan_device_button, "field 'mRescanDevice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rescanDevicePressed(p0);
        }
      });
  }

  /**
   * Called through ButterKnife.reset from the fragment's onDestroyView.
   */
  @Override public void reset(T target) {
    target.spotifyCheckbox = null;
    target.deviceCheckbox = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.mRescanSpotify = null;
    target.mRescanDevice = null;
  }
}
