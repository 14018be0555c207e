/*
 * Screen where the user turns the device and Spotify libraries on or off and starts rescans of
 * them. Each checkbox reflects the presenter's scanned state on resume. Unchecking asks for
 * confirmation before the presenter drops that scan, while checking a box or pressing a rescan
 * button replaces the container with a scan fragment on the back stack. The host activity must
 * implement OnRescanInternalPressed and be an AbsActivity. Dependencies come from the base graph
 * plus ConnectedLibrariesModule, and analytics events are logged for the page view and each toggle
 * or rescan.
 */
package com.zalnevan.music.android.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.spotify.sdk.android.authentication.AuthenticationClient;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.module.impl.ConnectedLibrariesModule;
import com.zalnevan.music.android.ui.activities.AbsActivity;
import com.zalnevan.music.android.ui.mvp.presenters.IConnectedLibrariesViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IConnectedLibrariesView;

import javax.inject.Inject;

// settings fragment screen, that manages settings

public class ConnectedLibrariesFragment extends AbsFragment<IConnectedLibrariesViewProxy> implements IConnectedLibrariesView {
    public static final String TAG = ConnectedLibrariesFragment.class.getSimpleName();
    @InjectView(R.id.spotify_checkBox)
    CheckBox spotifyCheckbox;

    @InjectView(R.id.device_checkBox)
    CheckBox deviceCheckbox;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.toolbar_title)
    TextView toolbar_title;

    @InjectView(R.id.rescan_spoitfy_button)
    Button mRescanSpotify;

    @InjectView(R.id.rescan_device_button)
    Button mRescanDevice;

    @Inject
    IAnalytics mAnalytics;

    /**
     * Host activity, set in onAttach; notified before a device rescan.
     */
    OnRescanInternalPressed mCallback;

    public static ConnectedLibrariesFragment newInstance() {
        return new ConnectedLibrariesFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // super.onAttach has already injected mAnalytics, which onCreate uses; a host that
            // does not implement the interface fails here with a message naming it.
            mCallback = (OnRescanInternalPressed) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnRescanInternalPressed");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onOptionsItemSelected receive the toolbar's home button.
        setHasOptionsMenu(true);

        mAnalytics.viewSettingsPgScan();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_connectes_libraries, container, false);
        // Views must be bound before setToolbar, which uses toolbar and toolbar_title.
        ButterKnife.inject(this, root);
        setToolbar();
        return root;
    }

    private void setToolbar() {

        ((AbsActivity)getActivity()).setSupportActionBar(toolbar);

        ActionBar ab = ((AbsActivity)getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden because toolbar_title shows the screen's title instead.
            ab.setDisplayShowTitleEnabled(false);
            ab.setHomeAsUpIndicator(R.drawable.btn_back_dark_default);
        }
        toolbar_title.setText(getResources().getString(R.string.title_connectedlibraries));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are detached before syncing state: with them attached, setChecked(false) for
        // an unscanned device would open the disconnect dialog, and setChecked(true) would start a
        // rescan.
        deviceCheckbox.setOnCheckedChangeListener(null);
        spotifyCheckbox.setOnCheckedChangeListener(null);

        // scan result
        boolean deviceScanned = getPresenter().isDeviceScanned();
        // Rescan buttons are only shown here; an unscanned library leaves its button's visibility
        // unchanged.
        if (deviceScanned) {
            mRescanDevice.setVisibility(View.VISIBLE);
        }
        deviceCheckbox.setChecked(deviceScanned);


        // if spotify has been scanned, show the scan button, other wise log user out
        boolean spotifyScanned = getPresenter().isSpotifyScanned();
        if (spotifyScanned) {
            mRescanSpotify.setVisibility(View.VISIBLE);
        } else {
            // Spotify is not scanned, so the Spotify authentication session is logged out.
            AuthenticationClient.logout(getContext());
        }

        spotifyCheckbox.setChecked(spotifyScanned);

        deviceCheckbox.setOnCheckedChangeListener(deviceCheckedChangeListener);
        spotifyCheckbox.setOnCheckedChangeListener(spotifyCheckedChangeListener);
    }


    @Override
    public void onPause() {
        // Detached while paused, so no change reaches the dialogs or rescans until onResume has
        // resynced the boxes.
        deviceCheckbox.setOnCheckedChangeListener(null);
        spotifyCheckbox.setOnCheckedChangeListener(null);
        super.onPause();
    }

    @Override
    protected Object[] getAdditionalModules() {
        // Adds ConnectedLibrariesModule, given this view, to the scoped graph after
        // FragmentModule.
        return new Object[] { new ConnectedLibrariesModule(this) };
    }

    /**
     * Field initializer: the listener exists before onResume attaches it, and the cancel handler
     * below re-attaches this same instance.
     */
    private CompoundButton.OnCheckedChangeListener deviceCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking does not drop the scan yet; the presenter is only told once the user
            // confirms.
            if (!isChecked) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Add the buttons
                builder.setMessage(R.string.dialog_disconnect_library).setTitle(R.string.dialog_disconnect_library_title);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getPresenter().uncheckInternalScan();
                        mRescanDevice.setVisibility(View.GONE);
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // cancel dialog, need to restore checkbox only.
                        deviceCheckbox.setOnCheckedChangeListener(null);
                        // Re-checking with the listener attached would re-enter onCheckedChanged
                        // with true and start a device rescan, so the listener is detached around
                        // setChecked.
                        deviceCheckbox.setChecked(true);
                        deviceCheckbox.setOnCheckedChangeListener(deviceCheckedChangeListener);
                    }
                });
                // Not cancelable, so the dialog closes only through yes or cancel and the checkbox
                // is never left unchecked without a decision.
                builder.setCancelable(false);
                // Create the AlertDialog
                AlertDialog dialog = builder.create();
                dialog.show();
                // Logged when the dialog is shown, whether or not the user then confirms.
                mAnalytics.tapSettingsPgScanDeviceOff();
            } else {
                // Checking starts a rescan straight away, without a dialog.
                rescanDevice();

                mAnalytics.tapSettingsPgScanDeviceOn();
            }

        }
    };

    private CompoundButton.OnCheckedChangeListener spotifyCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Add the buttons
                builder.setMessage(R.string.dialog_disconnect_library).setTitle(R.string.dialog_disconnect_library_title);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Confirming also hides the rescan button and logs out of Spotify
                        // authentication, matching what onResume does for an unscanned Spotify
                        // library.
                        getPresenter().uncheckSpotifylScan();
                        mRescanSpotify.setVisibility(View.GONE);
                        AuthenticationClient.logout(getContext());

                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // cancel dialog, need to restore checkbox only.
                        spotifyCheckbox.setOnCheckedChangeListener(null);
                        // Same guard as in the device listener: restoring the check without the
                        // listener avoids starting a Spotify rescan.
                        spotifyCheckbox.setChecked(true);
                        spotifyCheckbox.setOnCheckedChangeListener(spotifyCheckedChangeListener);
                    }
                });
                builder.setCancelable(false);
                // Create the AlertDialog
                AlertDialog dialog = builder.create();
                dialog.show();
                mAnalytics.tapSettingsPgScanSpotifyOff();
            } else {
                rescanSpotify();
                mAnalytics.tapSettingsPgScanSpotifyOn();
            }

        }
    };

    @OnClick(R.id.rescan_device_button)
    public void rescanDevicePressed(View v) {
        rescanDevice();
    }

    @OnClick(R.id.rescan_spoitfy_button)
    public void rescanSpotifyPressed(View v) {
        rescanSpotify();
    }

    private void rescanDevice() {
        // Null only before onAttach, which either sets it or throws.
        if (mCallback != null) {
            mCallback.onRescanInternalPressed();
        }
        // The splash fragment replaces this screen in R.id.container and goes on the back stack,
        // so back returns here; commitAllowingStateLoss lets the commit run even after the
        // activity saved its state, at the cost of that transaction not being restored.
        SplashFragment fragment = SplashFragment.newInstance(true);
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, SplashFragment.TAG)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        mAnalytics.tapSettingsPgScanDeviceResan();
    }

    private void rescanSpotify() {
        // Same navigation as rescanDevice but with SpotifyScanFragment, and the host callback is
        // not notified.
        SpotifyScanFragment fragment = SpotifyScanFragment.newInstance(true);
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, SpotifyScanFragment.TAG)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        mAnalytics.tapSettingsPgScanSpotifyRescan();

    }

    @Override
    public void onDestroyView() {
        // Nulls the view fields bound in onCreateView before the views go away.
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    public void onBackPressed() {
        // A ManageArtistsFragment found under its tag gets its own back handling first; this
        // screen is then popped either way.
        ManageArtistsFragment fragment = (ManageArtistsFragment) getFragmentManager().findFragmentByTag(ManageArtistsFragment.TAG);
        if (fragment != null) {
            fragment.onBackPressed();
        }
        getFragmentManager().popBackStack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is consumed and returns true; other items go to the base implementation.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Must be implemented by the host activity, as onAttach checks.
     */
    public interface OnRescanInternalPressed {
        void onRescanInternalPressed();
    }
}
