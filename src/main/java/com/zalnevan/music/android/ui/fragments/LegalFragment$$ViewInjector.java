package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.R;

/**
 * ButterKnife injector for LegalFragment. The toolbar, title and web view are all required, so a
 * layout missing any of these ids fails during inject.
 */
public class LegalFragment$$ViewInjector<T extends LegalFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbar_title'");
    target.mToolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbar_title'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  /**
   * Undoes inject. LegalFragment calls it from onDestroyView.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mToolbar_title = null;
    target.mWebView = null;
  }
}
