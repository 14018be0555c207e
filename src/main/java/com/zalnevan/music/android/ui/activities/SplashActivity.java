/*
 * Runs the first-launch onboarding: a get-started page, then a location permission step, a storage
 * permission step and a music scan, each shown as a fragment in R.id.container. A shared bottom
 * bar of three page indicators, a text and a button mirrors mCurrentSplashScreen. Fragments call
 * back through onGetStartedPressed and onCancelScan, the bottom button starts the permission
 * checks, and the permission and activity results advance the flow through goToStorageScreen and
 * goToScanScreen. A kill-switch preference bypasses the flow by posting ShowKillerSwitchScreen.
 * The step index is saved across recreation so the bar can be redrawn.
 */
package com.zalnevan.music.android.ui.activities;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.events.navigation.ShowHomeRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowKillerSwitchScreen;
import com.zalnevan.music.android.ui.fragments.SplashFragment;
import com.zalnevan.music.android.ui.fragments.SplashGetStartedFragment;
import com.zalnevan.music.android.ui.fragments.SplashLocationFragment;
import com.zalnevan.music.android.ui.fragments.SplashStorageFragment;
import com.zalnevan.music.android.ui.fragments.SpotifyScanFragment;
import com.zalnevan.music.android.ui.util.AndroidUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class SplashActivity extends AbsActivity implements SplashGetStartedFragment.OnGetStartedPressed,
                                                            SplashFragment.OnScanFinishedListener {

    private static final String TAG = SplashActivity.class.getCanonicalName();

    /**
     * Step indices held in mCurrentSplashScreen. Their order matters: onBackPressed steps back by
     * decrementing the index, and updateBottomLayout lights one indicator for each step from
     * locations through scan.
     */
    private static final int SPLASH_GET_STARTED = 0;
    private static final int SPLASH_LOCATIONS = 1;
    private static final int SPLASH_STORAGE = 2;
    private static final int SPLASH_SCAN = 3;

    /**
     * Request codes passed to requestPermissions. The switch in onRequestPermissionsResult tells
     * the two requests apart by these values.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 88;
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 99;

    /**
     * When this preference is true or unset, a fresh start opens on the get-started page;
     * otherwise it opens directly on SplashFragment. It is written false when storage permission
     * is denied without a rationale.
     */
    public static final String PREFS_AUTO_SCAN = "auto_scan_fix";

    /**
     * Request code for LocationsActivity; onActivityResult matches it to continue to storage or to
     * finish.
     */
    private static final int REQUEST_MANUAL_LOCATION = 66;

    private static final String STATE_CURRENT_SPLASH_SCREEN = "current_splash_screen";

    /**
     * Begins at get-started, which is also the fallback when a restored bundle lacks the saved
     * key.
     */
    private int mCurrentSplashScreen = SPLASH_GET_STARTED;

    @InjectView(R.id.splash_bottom_layout) ViewGroup mBottomLayout;
    @InjectView(R.id.splash_bottom_page_indicator1) ImageView mPageIndicator1;
    @InjectView(R.id.splash_bottom_page_indicator2) ImageView mPageIndicator2;
    @InjectView(R.id.splash_bottom_page_indicator3) ImageView mPageIndicator3;
    @InjectView(R.id.splash_bottom_text) TextView mBottomText;
    @InjectView(R.id.splash_bottom_button) Button mBottomButton;

    @Inject IAnalytics mAnalytics;
    @Inject IActiveUserProfile mActiveUserProfile;
    /**
     * These must be set before onCreate reads mSharedPreferences and before any callback uses the
     * analytics or profile.
     */
    @Inject SharedPreferences mSharedPreferences;


    // Lifecycle methods
    // -----------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ZalneVanApplication.mDeepLevel = 1;

        // Must follow setContentView so the bottom-bar ids can be found, and must precede the
        // restore branch, which touches mBottomLayout.
        ButterKnife.inject(this);

        // The kill switch is checked first. When it is set, no fragment is added and only the
        // event is posted, whether or not there is saved state. The update URL falls back to a
        // fixed default if none was stored.
        final boolean isKILLSWITCH = mSharedPreferences.getBoolean("KILLSWITCH", false);
        
        if (isKILLSWITCH) {
        	final String updateURL = mSharedPreferences.getString("KILLSWITCH_UPDATE_URL", "https://ADVERTISER_ID.measurementapi.com/serve?action=click&publisher_id=PUBLISHER_ID&site_id=SITE_ID&my_campaign=Example_Campaign");

        	EventBus.getDefault().post(new ShowKillerSwitchScreen(true, updateURL));
        }
        
        else if (savedInstanceState == null) {
            // Fresh start: PREFS_AUTO_SCAN picks the first fragment. It is added under its tag so
            // later findFragmentByTag lookups can find it.
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (mSharedPreferences.getBoolean(PREFS_AUTO_SCAN, true)) {
                SplashGetStartedFragment fragment = SplashGetStartedFragment.newInstance();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, SplashGetStartedFragment.TAG).commit();
            } else {
                SplashFragment fragment = SplashFragment.newInstance(false);
                fragmentManager.beginTransaction().replace(R.id.container, fragment, SplashFragment.TAG).commit();
            }
            
            if (mSharedPreferences.getBoolean("KILLSWITCH", false)) {
            	final String updateURL = mSharedPreferences.getString("KILLSWITCH_UPDATE_URL", "https://ADVERTISER_ID.measurementapi.com/serve?action=click&publisher_id=PUBLISHER_ID&site_id=SITE_ID&my_campaign=Example_Campaign");

            	EventBus.getDefault().post(new ShowKillerSwitchScreen(true, updateURL));
            }
        } else {
            // Recreation: the fragment manager has already restored its fragments, so the bar is
            // hidden only while the get-started fragment is present, since that page has no bar.
            // The saved step is then restored and the bar redrawn.
            SplashGetStartedFragment splashGetStartedFragment = 
                    (SplashGetStartedFragment) getSupportFragmentManager().findFragmentByTag(SplashGetStartedFragment.TAG);

            if (splashGetStartedFragment != null) {
                mBottomLayout.setVisibility(View.GONE);
            } else {
                mBottomLayout.setVisibility(View.VISIBLE);
            }

            mCurrentSplashScreen = savedInstanceState.getInt(STATE_CURRENT_SPLASH_SCREEN, SPLASH_GET_STARTED);
            updateBottomLayout();
        }

    }

    @Override
    protected void onStop() {

        // Every stop starts a single-thread executor that reads the user's selection counts and
        // reports them through onAppLaunch off the main thread. shutdown lets the queued task
        // finish but accepts no new ones, so the thread ends once the task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        IActiveUserProfile.UserSelectionCounts counts = mActiveUserProfile.getUserSelectionCounts();
                        mAnalytics.onAppLaunch(counts);
                    }
                }
        );
        executor.shutdown();

        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the restore branch in onCreate can redraw the bar for the same step.
        outState.putInt(STATE_CURRENT_SPLASH_SCREEN, mCurrentSplashScreen);
    }

    @Override
    public void onBackPressed() {
        // Steps back one page, with a floor at get-started. For example, SPLASH_STORAGE (2)
        // becomes SPLASH_LOCATIONS (1), while get-started (0) would become -1 and is reset to 0.
        // On reaching get-started the window background returns to the splash drawable and the bar
        // is hidden. super then pops the fragment back stack, or finishes the activity if the
        // stack is empty.
        mCurrentSplashScreen--;

        if(mCurrentSplashScreen < 0){
            mCurrentSplashScreen = SPLASH_GET_STARTED;
        }

        if (mCurrentSplashScreen == SPLASH_GET_STARTED) {
            getWindow().setBackgroundDrawableResource(R.drawable.splash);
            mBottomLayout.setVisibility(View.GONE);
        }

        updateBottomLayout();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to SplashFragment if it is attached, otherwise to
        // SpotifyScanFragment, and to neither if both are absent.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SplashFragment.TAG);
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentByTag(SpotifyScanFragment.TAG);
        }
        if(fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        // Result from LocationsActivity. The flow continues to storage only if the returned intent
        // carries location_set true; a null intent or a false value finishes the activity and ends
        // onboarding.
        if (requestCode == REQUEST_MANUAL_LOCATION) {
            if (data != null && data.getBooleanExtra("location_set", false)) {
                goToStorageScreen();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // While a SplashFragment is attached, it receives every permission result and the activity
        // handles none itself. The switch below runs only when no SplashFragment is present.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SplashFragment.TAG);
        if(fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            switch (requestCode) {
                case PERMISSIONS_REQUEST_LOCATION: {
                    if (grantResults.length > 0) {
                        // If request is cancelled, the result arrays are empty.
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            mAnalytics.tapGrantLocationPermission();

                            // go to storage screen
                            goToStorageScreen();
                        } else {
                            // permission denied, show alert
                            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, Manifest.permission.ACCESS_FINE_LOCATION);

                            // After a denial, a false rationale flag means the system will not
                            // prompt again, so the flow does not re-ask. With no saved locations,
                            // LocationsActivity opens for manual entry under
                            // REQUEST_MANUAL_LOCATION; otherwise the flow continues to storage.
                            if (!showRationale) {
                                mAnalytics.tapDenyLocationPermission(false);

                                if (mActiveUserProfile.getAllLocations().size() == 0) {
                                    // go to locations screen
                                    LocationsActivity.startForResult(this, true, REQUEST_MANUAL_LOCATION);
                                } else {
                            		// go to storage screen
                            		goToStorageScreen();
                                }
                            } else {
                                // The rationale case explains in a dialog. Its Got it button
                                // requests the permission again with the same code, so the result
                                // comes back through this switch.
                                mAnalytics.tapDenyLocationPermission(true);

                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setMessage(getString(R.string.marshmallow_location_permission));
                                builder.setTitle(getString(R.string.app_name));
                                builder.setPositiveButton(getString(R.string.got_it), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mAnalytics.tapLocationPermissionGotIt();
                                        ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_LOCATION);
                                    }
                                });
                                builder.show();
                            }
                        }
                    }
                    break;
                }
                case PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                    if (grantResults.length > 0) {
                        // If request is cancelled, the result arrays are empty.
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            mAnalytics.tapGrantExternalStoragePermission();

                            // go to scans screen
                            goToScanScreen();
                        } else {
                            // permission denied, show alert
                            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, Manifest.permission.READ_EXTERNAL_STORAGE);

                            // After a denial with no rationale, auto-scan is turned off. commit
                            // writes the change synchronously before ShowHomeRequest is posted
                            // through mBus, so later fresh starts open on SplashFragment instead
                            // of the get-started page.
                            if (!showRationale) {
                                mAnalytics.tapDenyExternalStoragePermission(false);

                                mSharedPreferences.edit().putBoolean(PREFS_AUTO_SCAN, false).commit();
                                mBus.postMessage(new ShowHomeRequest(this, 1));
                            } else {
                                // As in the location case, the dialog's button re-requests the
                                // permission with the same code, so the answer comes back through
                                // this method.
                                mAnalytics.tapDenyExternalStoragePermission(true);
                                
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setMessage(getString(R.string.marshmallow_storage_permission));
                                builder.setTitle(getString(R.string.app_name));
                                builder.setPositiveButton(getString(R.string.got_it), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Log.i(TAG, "*-- onRequestPermissionsResult external storage. clicked GOT IT");
                                        mAnalytics.tapExternalStoragePermissionGotIt();
                                        ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                                    }
                                });
                                builder.show();
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    // Event methods
    // -----------------------------------
    @Override
    public void onGetStartedPressed() {
        // The step is set before updateBottomLayout so the bar shows the location text. The
        // replacement is added to the back stack, so back returns to the get-started fragment.
        mCurrentSplashScreen = SPLASH_LOCATIONS;

        mAnalytics.tapGetStarted();

        SplashLocationFragment splashLocationFragment = SplashLocationFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out);
        ft.replace(R.id.container, splashLocationFragment, SplashLocationFragment.TAG).addToBackStack(null).commit();

        updateBottomLayout();

        // animate bottom layout
        ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(mBottomLayout, "translationY", AndroidUtils.px(this, 200), 0);  
        slideAnimation.setDuration(200);

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(mBottomLayout, "alpha", 0f, 1f);
        alphaAnimation.setDuration(400);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideAnimation, alphaAnimation);

        set.start();

        mBottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelScan() {
        // Called back when a scan is cancelled. It only moves the bar back to the storage step and
        // leaves the fragments unchanged.
        mCurrentSplashScreen = SPLASH_STORAGE;
        updateBottomLayout();
    }

    // View Injection methods
    // -----------------------------------
    @OnClick(R.id.splash_bottom_button)
    public void onBottomButtonPressed(View v) {
        // The button acts only on the location and storage steps. On scan it is invisible, and on
        // get-started the bar is hidden, so the default case ignores the click.
        switch (mCurrentSplashScreen) {
            case SPLASH_LOCATIONS:
                mAnalytics.tapLocationPermissionButton();
                checkLocationPermission();
                break;
            case SPLASH_STORAGE:
                mAnalytics.tapExternalStoragePermissionButton();
                checkStoragePermission();
                break;
            default:
                break;
        }
    }

    // Helper methods
    // -----------------------------------
    private void updateBottomLayout() {
        // Lights indicator 1, 2 or 3 for the locations, storage and scan steps and sets the
        // matching text. Get-started has no case, so the bar keeps whatever it last showed. On
        // scan the button is INVISIBLE, so it keeps its space in the layout.
        switch (mCurrentSplashScreen) {
            case SPLASH_LOCATIONS: {
                mPageIndicator1.setImageResource(R.drawable.page_indicator_on);
                mPageIndicator2.setImageResource(R.drawable.page_indicator_off);
                mPageIndicator3.setImageResource(R.drawable.page_indicator_off);

                mBottomText.setText(getString(R.string.splash_location_text));
                mBottomButton.setText(getString(R.string.splash_continue));
                mBottomButton.setVisibility(View.VISIBLE);
                break;
            }
            case SPLASH_STORAGE: {
                mPageIndicator1.setImageResource(R.drawable.page_indicator_off);
                mPageIndicator2.setImageResource(R.drawable.page_indicator_on);
                mPageIndicator3.setImageResource(R.drawable.page_indicator_off);

                mBottomText.setText(getString(R.string.splash_storage_text));
                mBottomButton.setText(getString(R.string.splash_continue));
                mBottomButton.setVisibility(View.VISIBLE);
                break;
            }
            case SPLASH_SCAN: {
                mPageIndicator1.setImageResource(R.drawable.page_indicator_off);
                mPageIndicator2.setImageResource(R.drawable.page_indicator_off);
                mPageIndicator3.setImageResource(R.drawable.page_indicator_on);

                mBottomText.setText(getString(R.string.splash_scan_text));
                mBottomButton.setText(getString(R.string.splash_lets_go));
                mBottomButton.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    private void checkLocationPermission() {
        // If the permission is already granted, the flow goes straight to storage. Otherwise it
        // either explains first or requests directly, and the answer arrives in
        // onRequestPermissionsResult under PERMISSIONS_REQUEST_LOCATION.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                // Show an expanation to the user *asynchronously* -- don't block this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.marshmallow_location_permission));
                builder.setTitle(getString(R.string.app_name));
                builder.setPositiveButton(getString(R.string.got_it), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAnalytics.tapLocationPermissionGotIt();
                        ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_LOCATION);
                    }
                });
                builder.show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_LOCATION);
            }
        } else {
            goToStorageScreen();
        }
    }

    private void checkStoragePermission() {
        // Mirrors checkLocationPermission for storage. If access is already granted, the flow goes
        // to the scan step; otherwise the answer arrives under
        // PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
           if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                // Show an expanation to the user *asynchronously* -- don't block this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.marshmallow_storage_permission));
                builder.setTitle(getString(R.string.app_name));
                builder.setPositiveButton(getString(R.string.got_it), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAnalytics.tapExternalStoragePermissionGotIt();
                        ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    }
                });
                builder.show();
            } else {

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }

        } else {
            goToScanScreen();
        }
    }

    private void goToStorageScreen() {
        // The step is updated before the fragment swap so the bar switches at once.
        // commitAllowingStateLoss does not throw if the activity's state is already saved, as can
        // happen when this runs from a result callback, but such a transaction is not restored.
        mCurrentSplashScreen = SPLASH_STORAGE;
        updateBottomLayout();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        SplashStorageFragment splashStorageFragment = SplashStorageFragment.newInstance();
        ft.setCustomAnimations(R.anim.non, R.anim.slide_out_left);
        ft.replace(R.id.container, splashStorageFragment, SplashStorageFragment.TAG).
                addToBackStack(null).
                commitAllowingStateLoss();
    }

    private void goToScanScreen() {
        // If the storage fragment is present, it is told the button was pressed, and the swap to
        // SplashFragment is posted 166 ms later on a Handler bound to the calling thread's looper.
        // The transaction begun here is committed inside that runnable. Without the storage
        // fragment, the swap happens at once.
        mCurrentSplashScreen = SPLASH_SCAN;
        updateBottomLayout();

        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        SplashStorageFragment fragment = (SplashStorageFragment) getSupportFragmentManager().
                findFragmentByTag(SplashStorageFragment.TAG);

        if (fragment != null) {
            fragment.onBottomButtonPressed();

            // replace the storage screen after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplashFragment splashFragment = SplashFragment.newInstance(false);
                    ft.setCustomAnimations(R.anim.non, R.anim.slide_out_left);
                    ft.replace(R.id.container, splashFragment, SplashFragment.TAG).
                            addToBackStack(null).commitAllowingStateLoss();
                }
            }, 166);

        } else {
            SplashFragment splashFragment = SplashFragment.newInstance(false);
            ft.setCustomAnimations(R.anim.non, R.anim.slide_out_left);
            ft.replace(R.id.container, splashFragment, SplashFragment.TAG).
                    addToBackStack(null).commitAllowingStateLoss();
        }
    }
}
