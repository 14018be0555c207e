package com.zalnevan.music.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.activities.SettingsActivity;

/**
 * Shows the bundled legal page in a WebView under its own toolbar. The host must be a
 * SettingsActivity.
 */
public class LegalFragment extends Fragment {

    public static final String TAG = LegalFragment.class.getSimpleName();

    public static Fragment newInstance() {
        return new LegalFragment();
    }

    @InjectView(R.id.webView)
    WebView mWebView;

    @InjectView(R.id.toolbar_title)
    TextView mToolbar_title;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    public LegalFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options menu so the toolbar's up arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_legal, container, false);
        ButterKnife.inject(this, root);
        setToolbar();
        // Loads from the app's assets, so no network is needed.
        mWebView.loadUrl("file:///android_asset/zalnevan_legal.html");
        return root;
    }

    private void setToolbar() {
        ((SettingsActivity)getActivity()).setSupportActionBar(mToolbar);
        ActionBar actionBar = ((SettingsActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar title is hidden and the text is shown in toolbar_title instead.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_back_dark_default);
        }
        mToolbar_title.setText(getResources().getString(R.string.title_legal));
    }

    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    public void onBackPressed() {
        getFragmentManager().popBackStack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The up arrow behaves like back and pops this fragment off the back stack.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
