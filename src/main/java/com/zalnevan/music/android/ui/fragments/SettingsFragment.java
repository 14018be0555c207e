/*
 * Shows the settings screen: a push-notification switch tied to the presenter, a version label,
 * and rows that open the connected-libraries and legal screens. Views are bound with ButterKnife
 * in onCreateView, which also installs the toolbar as the host activity's action bar. Each
 * sub-screen replaces the container under a tag and goes on the back stack. onBackPressed looks up
 * those tags to hand the back press to whichever sub-screen is present, and otherwise navigates up
 * to the home activity.
 */
package com.zalnevan.music.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.module.impl.SettingsModule;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.SettingsActivity;
import com.zalnevan.music.android.ui.mvp.presenters.ISettingsViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ISettingsView;

import java.text.SimpleDateFormat;

public class SettingsFragment extends AbsFragment<ISettingsViewProxy> implements ISettingsView {

    public static final String TAG = SettingsFragment.class.getSimpleName();

    @InjectView(R.id.notifications_switch) Switch notifications;
    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.toolbar_title) TextView toolbar_title;
    @InjectView(R.id.version_textView) TextView mVersionName;
    @InjectView(R.id.version) ViewGroup mVersion;
    @InjectView(R.id.version_separator) View mVersionSeparator;

    public static SettingsFragment newInstance() { return new SettingsFragment(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the toolbar's home button.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.inject(this, root);
        // Needs the toolbar bound on the line above.
        setToolbar();
        // The initial state is set before the listener is attached, so restoring it does not call
        // enable or disable on the presenter.
        notifications.setChecked(getPresenter().isEnabledPushNotifications());
        notifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each user toggle maps straight to a presenter call; the fragment keeps no copy
                // of the setting.
                if(isChecked){
                    getPresenter().enablePushNotifications();
                }else{
                    getPresenter().disablePushNotifications();
                }
            }
        });
        mVersionName.setVisibility(View.VISIBLE);
        String buildDate;
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyyHm");
        // If anything in this block throws, the version label, its container and the separator are
        // all hidden, so no partial text is shown.
        try {
            getContext().getPackageManager();
            String versionCode = "1.4.0";
            buildDate = "9999";
            // The label is the version, the word build, then the build value, e.g. 1.4.0 build
            // 9999.
            mVersionName.setText(versionCode+" build "+buildDate);
        } catch (Exception e) {
            mVersionName.setVisibility(View.GONE);
            mVersion.setVisibility(View.GONE);
            mVersionSeparator.setVisibility(View.GONE);
        }
        return root;
    }

    private void setToolbar(){
        ((SettingsActivity)getActivity()).setSupportActionBar(toolbar);
        // The casts require the host to be a SettingsActivity; any other host throws
        // ClassCastException.
        ActionBar supportActionBar = ((SettingsActivity)getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden because toolbar_title shows the screen title.
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(R.drawable.btn_back_dark_default);
        }
        toolbar_title.setText(getResources().getString(R.string.title_settings));
    }

    @Override
    protected Object[] getAdditionalModules() {
        return new Object[]{new SettingsModule(this)};
    }

    @OnClick(R.id.conneted_libs_layout)
    public void onConnectedLibsPressed(View v){
        // Replaces the container with the tagged sub-screen and adds the change to the back stack
        // so that back returns here; onBackPressed searches for this same tag.
        getFragmentManager().beginTransaction().replace(R.id.container, ConnectedLibrariesFragment.newInstance(), ConnectedLibrariesFragment.TAG).addToBackStack(null).commit();
    }

    @OnClick(R.id.notifications_layout)
    public void onNotificationsPressed(View v){
    }

    @OnClick(R.id.legal_layout)
    public void onLegalPressed(View v){
        // Same pattern as the connected-libraries row, using the legal screen's tag.
        getFragmentManager().beginTransaction().replace(R.id.container, LegalFragment.newInstance(), LegalFragment.TAG).addToBackStack(null).commit();
    }

    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    /**
     * Checks the connected-libraries screen first, then the legal screen, and forwards the press
     * to the first one found; only when neither is attached does it navigate up.
     */
    public void onBackPressed(){
        ConnectedLibrariesFragment connectedLibrariesFragment = (ConnectedLibrariesFragment) (getFragmentManager().findFragmentByTag(ConnectedLibrariesFragment.TAG));
        if(connectedLibrariesFragment != null){
            connectedLibrariesFragment.onBackPressed();
        }else{
            LegalFragment legalFragment = (LegalFragment) getFragmentManager().findFragmentByTag(LegalFragment.TAG);
            if(legalFragment != null){
                legalFragment.onBackPressed();
            }else{
                Intent upIntent = new Intent(getActivity(), HomeActivity.class);
                // CLEAR_TOP removes the activities above an existing home activity instead of
                // stacking a new copy over them.
                upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                NavUtils.navigateUpTo(getActivity(), upIntent);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/Up navigates back to the home screen.
        switch (item.getItemId()) {
            // Same up navigation as the fallback in onBackPressed; other items go to the
            // superclass.
            case android.R.id.home:
                Intent upIntent = new Intent(getActivity(), HomeActivity.class);
                upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                NavUtils.navigateUpTo(getActivity(), upIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
