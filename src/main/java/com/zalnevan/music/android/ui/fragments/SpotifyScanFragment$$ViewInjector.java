/*
 * Binds thirteen view fields of a SpotifyScanFragment to views looked up in its inflated layout
 * and routes taps on three buttons to the fragment's handlers; reset later clears the same fields.
 * The fragment calls inject after inflating and reset when its view is destroyed, so between those
 * calls the fields point into one view hierarchy.
 */
package com.zalnevan.music.android.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

public class SpotifyScanFragment$$ViewInjector<T extends com.zalnevan.music.android.ui.fragments.SpotifyScanFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when source has no view with the id, so every id here must be in the
   * layout; the quoted text names the field or handler for that error. castView then casts to the
   * field's type and fails with the same text on a mismatch. One local view is reused for each
   * lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.spotify_layout, "field 'spotify_layout'");
    target.spotify_layout = (RelativeLayout) finder.castView(view, R.id.spotify_layout, "field 'spotify_layout'");
    view = (View) finder.findRequiredView(source, R.id.spotify_scan_layout, "field 'spotify_scan_layout'");
    target.spotify_scan_layout = (RelativeLayout) finder.castView(view, R.id.spotify_scan_layout, "field 'spotify_scan_layout'");
    view = (View) finder.findRequiredView(source, R.id.scan_texView, "field 'scan_text'");
    target.scan_text = (TextView) finder.castView(view, R.id.scan_texView, "field 'scan_text'");
    view = (View) finder.findRequiredView(source, R.id.scan_progress_inner_imageView, "field 'scan_progress_inner'");
    target.scan_progress_inner = (ImageView) finder.castView(view, R.id.scan_progress_inner_imageView, "field 'scan_progress_inner'");
    view = (View) finder.findRequiredView(source, R.id.scan_progress_outer_imageView, "field 'scan_progress_outer'");
    target.scan_progress_outer = (ImageView) finder.castView(view, R.id.scan_progress_outer_imageView, "field 'scan_progress_outer'");
    view = (View) finder.findRequiredView(source, R.id.scan_result_imageView, "field 'scan_result_imageView'");
    target.scan_result_imageView = (ImageView) finder.castView(view, R.id.scan_result_imageView, "field 'scan_result_imageView'");
    view = (View) finder.findRequiredView(source, R.id.scan_result_textView, "field 'scan_result_textView'");
    target.scan_result_textView = (TextView) finder.castView(view, R.id.scan_result_textView, "field 'scan_result_textView'");
    view = (View) finder.findRequiredView(source, R.id.scan_progress_textView, "field 'scan_progress_textView'");
    target.scan_progress_textView = (TextView) finder.castView(view, R.id.scan_progress_textView, "field 'scan_progress_textView'");
    view = (View) finder.findRequiredView(source, R.id.spotify_skip, "field 'spotify_skip' and method 'onSpotifySkipPressed'");
    target.spotify_skip = (Button) finder.castView(view, R.id.spotify_skip, "field 'spotify_skip'");
    // The listener goes on the found view itself. DebouncingOnClickListener drops a click that
    // comes before an earlier one has been handed back to the main thread, so a quick double tap
    // calls onSpotifySkipPressed once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSpotifySkipPressed(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.spotify_connect_text, "field 'spotify_connect_text'");
    target.spotify_connect_text = (TextView) finder.castView(view, R.id.spotify_connect_text, "field 'spotify_connect_text'");
    view = (View) finder.findRequiredView(source, R.id.spotify_scannow, "field 'spotify_scannow' and method 'onSpotifyScanNowPressed'");
    target.spotify_scannow = (Button) finder.castView(view, R.id.spotify_scannow, "field 'spotify_scannow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSpotifyScanNowPressed(p0);
        }
      });
    // Field and handler names do not follow the id here: scan_next_button fills letsGoButton and
    // calls onLetsGoButtonPressed.
    view = (View) finder.findRequiredView(source, R.id.scan_next_button, "field 'letsGoButton' and method 'onLetsGoButtonPressed'");
    target.letsGoButton = (Button) finder.castView(view, R.id.scan_next_button, "field 'letsGoButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLetsGoButtonPressed(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.spotify_logo, "field 'spotify_logo'");
    target.spotify_logo = (ImageView) finder.castView(view, R.id.spotify_logo, "field 'spotify_logo'");
  }

  /**
   * Nulls the same thirteen fields that inject set, so the fragment keeps no views after its view
   * is gone; the listeners stay on the views, and callbacks in the fragment check fields for null
   * because of this.
   */
  @Override public void reset(T target) {
    target.spotify_layout = null;
    target.spotify_scan_layout = null;
    target.scan_text = null;
    target.scan_progress_inner = null;
    target.scan_progress_outer = null;
    target.scan_result_imageView = null;
    target.scan_result_textView = null;
    target.scan_progress_textView = null;
    target.spotify_skip = null;
    target.spotify_connect_text = null;
    target.spotify_scannow = null;
    target.letsGoButton = null;
    target.spotify_logo = null;
  }
}
