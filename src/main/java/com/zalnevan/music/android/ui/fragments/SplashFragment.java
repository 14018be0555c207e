/*
 * Runs the scanning splash screen as the view half of a presenter pair, with ISplashViewProxy
 * driving it through the ISplashView callbacks. After onCreateView binds the views, an intro
 * animation slides the phone in, then starts two counter-rotating rings and a shimmer of twenty
 * tiles. showScanning asks for storage access, then starts a percentage counter and tells the
 * presenter to read artists; when the counter stops, the presenter is told. A result callback
 * cancels the rings, and that cancel plays the closing animation with an icon and an optional
 * count. canGetLocations runs a separate path through the location permission, the Play Services
 * check, the settings resolution and a manual location screen, and each outcome goes back to the
 * presenter or closes the screen.
 */
package com.zalnevan.music.android.ui.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.Status;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.module.impl.SplashModule;
import com.zalnevan.music.android.ui.activities.LocationsActivity;
import com.zalnevan.music.android.ui.activities.SplashActivity;
import com.zalnevan.music.android.ui.events.navigation.ShowHomeRequest;
import com.zalnevan.music.android.ui.mvp.presenters.ISplashViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ISplashView;
import com.zalnevan.music.android.ui.util.AndroidUtils;

import javax.inject.Inject;

public class SplashFragment extends AbsFragment<ISplashViewProxy> implements ISplashView {
    /**
     * Length in milliseconds of the percentage counter that climbs from 0 to 99 while artists are
     * read.
     */
    private static final long ANIMATION_PERCENTAGE_DURATION = 5000;
    /**
     * Permission request codes. onRequestPermissionsResult picks its branch by these values, so
     * they must differ from each other.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 88;
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 99;
    private static final boolean DBG = false;
    /**
     * Key of the boolean in the fragment arguments. onCreateView reads it and hands it to the
     * presenter through setRescan.
     */
    public static final String ARGUMENT_RESCAN = "rescan";
    public static final String TAG = SplashFragment.class.getCanonicalName();
    /**
     * Activity request codes. onActivityResult matches on these values and passes any other code
     * to the presenter, so they must not clash with codes the presenter uses.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 90;

    private static final int REQUEST_MANUAL_LOCATION = 66;
    private static final int REQUEST_CHECK_SETTINGS = 77;
    /**
     * Becomes true once a settings resolution has been launched. After that,
     * showDialogLocationSettings ignores further calls.
     */
    private boolean locationDialogShowing;

    @Inject IAnalytics mAppLifeCycle;

    /**
     * These view fields are filled by ButterKnife in onCreateView and nulled in onDestroyView.
     * Delayed runnables and animator listeners therefore check them for null before touching them.
     */
    @InjectView(R.id.splash_scan_title) View mTitle;
    @InjectView(R.id.splash_phone_content) ViewGroup mPhone;
    @InjectView(R.id.splash_scan_tile1) View mTile1;
    @InjectView(R.id.splash_scan_tile2) View mTile2;
    @InjectView(R.id.splash_scan_tile3) View mTile3;
    @InjectView(R.id.splash_scan_tile4) View mTile4;
    @InjectView(R.id.splash_scan_tile5) View mTile5;
    @InjectView(R.id.splash_scan_tile6) View mTile6;
    @InjectView(R.id.splash_scan_tile7) View mTile7;
    @InjectView(R.id.splash_scan_tile8) View mTile8;
    @InjectView(R.id.splash_scan_tile9) View mTile9;
    @InjectView(R.id.splash_scan_tile10) View mTile10;
    @InjectView(R.id.splash_scan_tile11) View mTile11;
    @InjectView(R.id.splash_scan_tile12) View mTile12;
    @InjectView(R.id.splash_scan_tile13) View mTile13;
    @InjectView(R.id.splash_scan_tile14) View mTile14;
    @InjectView(R.id.splash_scan_tile15) View mTile15;
    @InjectView(R.id.splash_scan_tile16) View mTile16;
    @InjectView(R.id.splash_scan_tile17) View mTile17;
    @InjectView(R.id.splash_scan_tile18) View mTile18;
    @InjectView(R.id.splash_scan_tile19) View mTile19;
    @InjectView(R.id.splash_scan_tile20) View mTile20;

    @InjectView(R.id.scan_progress_inner_imageView) ImageView mPorgressInner;
    @InjectView(R.id.scan_progress_outer_imageView) ImageView mProgressOuter;
    @InjectView(R.id.scan_result_imageView) ImageView mResultImage;
    @InjectView(R.id.scan_result_textView) TextView mResultText;
    @InjectView(R.id.scan_progress_textView) TextView mProgressText;

    /**
     * Both rotators start as empty animators, so cancel and addListener are valid on them before
     * the intro finishes. When the phone slide ends, they are replaced with real endless
     * rotations.
     */
    ObjectAnimator mAnimRotateClock = new ObjectAnimator();
    ObjectAnimator mAnimRotateCounterClock = new ObjectAnimator();


    /**
     * The host context must implement this interface, or onAttach throws. onCancelScan is called
     * from onDestroy.
     */
    public interface OnScanFinishedListener {
        public void onCancelScan();
    }

    private OnScanFinishedListener mCallback;

    /**
     * Makes the tile shimmer start only once per fragment instance, however often
     * animateTilesRandomly runs.
     */
    private boolean mFirstTileAnimation = true;

    /**
     * The running shimmer set is kept here so onDestroyView can cancel it before the views are
     * unbound.
     */
    private AnimatorSet mTileAlphaSet;

    private boolean mScanFinished = false;

    /**
     * Puts the rescan flag into the arguments bundle rather than a field, so the framework can
     * restore it when it recreates the fragment.
     */
    public static SplashFragment newInstance(boolean rescan) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_RESCAN, rescan);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the host as the scan listener. A host that does not implement it is rejected at once
     * with a ClassCastException that names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mCallback = (OnScanFinishedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnScanFinishedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to container; the framework adds the returned root itself.
        View root = inflater.inflate(R.layout.fragment_splash, container, false);
        // Views must be bound before animateScreen runs, because it writes to mTitle and mPhone
        // straight away.
        ButterKnife.inject(this, root);

        // With no arguments, setRescan is not called and the presenter keeps its own default.
        if (getArguments() != null) {
            boolean reescan = getArguments().getBoolean(ARGUMENT_RESCAN);
            getPresenter().setRescan(reescan);
        }
        // Any exception from the intro animation is swallowed, so the view is still returned and
        // the screen shows without motion.
        try {
            animateScreen();
        } catch (Exception e) {

        }
        return root;
    }

    @Override
    protected Object[] getAdditionalModules() {
        // Supplies one extra module, built with this fragment as its constructor argument.
        return new Object[]{
                new SplashModule(this)
        };
    }

    @Override
    public void onDestroyView() {
        // The shimmer runs forever, so it must be cancelled here; otherwise it would keep
        // animating views that are about to be released.
        if (mTileAlphaSet != null) {
            mTileAlphaSet.cancel();
            mTileAlphaSet = null;
        }
        ButterKnife.reset(this);
        // The endless rotators are cancelled after the reset, so a cancel listener finds no views.
        mAnimRotateClock.cancel();
        mAnimRotateCounterClock.cancel();
        super.onDestroyView();
    }

    /**
     * Initial animations executed on starting the fragment.
     */
    private void animateScreen() {
        // Without an activity there is no looper to post to, so the intro is skipped entirely.
        if(getActivity() == null || getActivity().getMainLooper() == null) {
            return;
        }

        // Starting state for the intro: the title is invisible, and the phone is pushed 400 units
        // down by AndroidUtils.px.
        mTitle.setAlpha(0);
        mPhone.setTranslationY(AndroidUtils.px(getActivity(), 400));

        // The intro starts 250 ms later. The fragment may lose its activity or views in that time,
        // so the runnable checks both again.
        new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(getActivity() == null || getActivity().getMainLooper() == null || mTitle == null) {
                        return;
                    }

                    // The title fades in over 300 ms, starting 50 ms after the run. The phone
                    // slides back to translation 0 over 300 ms at the same time.
                    ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(mTitle, "alpha", 0, 1);
                    titleAlpha.setDuration(300);
                    titleAlpha.setStartDelay(50);
                    titleAlpha.start();

                    ObjectAnimator translateIcon = ObjectAnimator.ofFloat(mPhone, "translationY", 0);
                    translateIcon.setDuration(300);
                    // The rings and the tile shimmer start only after the phone has finished
                    // sliding into place.
                    translateIcon.addListener(new AnimatorListenerAdapter() {
                                                  @Override
                                                  public void onAnimationEnd(Animator animation) {
                                                      super.onAnimationEnd(animation);

                                                      if (mAnimRotateClock == null || mAnimRotateCounterClock == null) {
                                                          return;
                                                      }

                                                      // The outer ring turns 0 to 360 degrees and the
                                                      // inner ring 360 to 0. Each full turn takes 899 ms
                                                      // at constant speed and repeats without end, so the
                                                      // rings spin in opposite directions until a result
                                                      // method cancels them.
                                                      mAnimRotateClock = ObjectAnimator.ofFloat(mProgressOuter, "rotation", 0, 360);
                                                      mAnimRotateClock.setDuration(899);
                                                      mAnimRotateClock.setInterpolator(new LinearInterpolator());
                                                      mAnimRotateClock.setRepeatCount(ObjectAnimator.INFINITE);
                                                      mAnimRotateClock.setRepeatMode(ObjectAnimator.RESTART);

                                                      mAnimRotateCounterClock = ObjectAnimator.ofFloat(mPorgressInner, "rotation", 360, 0);
                                                      mAnimRotateCounterClock.setDuration(899);
                                                      mAnimRotateCounterClock.setInterpolator(new LinearInterpolator());
                                                      mAnimRotateCounterClock.setRepeatCount(ObjectAnimator.INFINITE);
                                                      mAnimRotateCounterClock.setRepeatMode(ObjectAnimator.RESTART);

                                                      mAnimRotateClock.start();
                                                      mAnimRotateCounterClock.start();


                                                      animateTilesRandomly();

                                                  }
                                              }
                    );
                    translateIcon.start();
                } catch (Exception e) {

                }
            }
        }, 250);
    }

    /**
     * Fades every tile to alpha 0 and back again without end, each with its own half-period of 200
     * to 600 ms. Because the periods differ, the tiles fall out of step: a 200 ms tile finishes a
     * full cycle in 400 ms, while a 600 ms tile takes 1200 ms.
     */
    private Runnable mFadeTilesRandomly = new Runnable() {
        @Override
        public void run() {
            // If even one tile is unbound, the view is gone and no shimmer is started.
            if (mTile1 == null || mTile2 == null || mTile3 == null ||
                    mTile4 == null || mTile5 == null || mTile6 == null ||
                    mTile7 == null || mTile8 == null || mTile9 == null ||
                    mTile10 == null || mTile11 == null || mTile12 == null ||
                    mTile13 == null || mTile14 == null || mTile15 == null ||
                    mTile16 == null || mTile17 == null || mTile18 == null ||
                    mTile19 == null || mTile20 == null) {

                return;
            }

            ObjectAnimator alpha1 = ObjectAnimator.ofFloat(mTile1, "alpha", 0);
            ObjectAnimator alpha2 = ObjectAnimator.ofFloat(mTile2, "alpha", 0);
            ObjectAnimator alpha3 = ObjectAnimator.ofFloat(mTile3, "alpha", 0);
            ObjectAnimator alpha4 = ObjectAnimator.ofFloat(mTile4, "alpha", 0);
            ObjectAnimator alpha5 = ObjectAnimator.ofFloat(mTile5, "alpha", 0);
            ObjectAnimator alpha6 = ObjectAnimator.ofFloat(mTile6, "alpha", 0);
            ObjectAnimator alpha7 = ObjectAnimator.ofFloat(mTile7, "alpha", 0);
            ObjectAnimator alpha8 = ObjectAnimator.ofFloat(mTile8, "alpha", 0);
            ObjectAnimator alpha9 = ObjectAnimator.ofFloat(mTile9, "alpha", 0);
            ObjectAnimator alpha10 = ObjectAnimator.ofFloat(mTile10, "alpha", 0);
            ObjectAnimator alpha11 = ObjectAnimator.ofFloat(mTile11, "alpha", 0);
            ObjectAnimator alpha12 = ObjectAnimator.ofFloat(mTile12, "alpha", 0);
            ObjectAnimator alpha13 = ObjectAnimator.ofFloat(mTile13, "alpha", 0);
            ObjectAnimator alpha14 = ObjectAnimator.ofFloat(mTile14, "alpha", 0);
            ObjectAnimator alpha15 = ObjectAnimator.ofFloat(mTile15, "alpha", 0);
            ObjectAnimator alpha16 = ObjectAnimator.ofFloat(mTile16, "alpha", 0);
            ObjectAnimator alpha17 = ObjectAnimator.ofFloat(mTile17, "alpha", 0);
            ObjectAnimator alpha18 = ObjectAnimator.ofFloat(mTile18, "alpha", 0);
            ObjectAnimator alpha19 = ObjectAnimator.ofFloat(mTile19, "alpha", 0);
            ObjectAnimator alpha20 = ObjectAnimator.ofFloat(mTile20, "alpha", 0);

            alpha1.setDuration(400);
            alpha2.setDuration(600);
            alpha3.setDuration(500);
            alpha4.setDuration(300);
            alpha5.setDuration(200);
            alpha6.setDuration(300);
            alpha7.setDuration(500);
            alpha8.setDuration(200);
            alpha9.setDuration(600);
            alpha10.setDuration(400);
            alpha11.setDuration(600);
            alpha12.setDuration(400);
            alpha13.setDuration(300);
            alpha14.setDuration(500);
            alpha15.setDuration(200);
            alpha16.setDuration(500);
            alpha17.setDuration(200);
            alpha18.setDuration(600);
            alpha19.setDuration(400);
            alpha20.setDuration(300);

            // REVERSE with INFINITE repeats makes each tile go from its alpha down to 0 and back
            // up, instead of jumping back to full at each restart.
            alpha1.setRepeatCount(ObjectAnimator.INFINITE);
            alpha1.setRepeatMode(ObjectAnimator.REVERSE);
            alpha2.setRepeatCount(ObjectAnimator.INFINITE);
            alpha2.setRepeatMode(ObjectAnimator.REVERSE);
            alpha3.setRepeatCount(ObjectAnimator.INFINITE);
            alpha3.setRepeatMode(ObjectAnimator.REVERSE);
            alpha4.setRepeatCount(ObjectAnimator.INFINITE);
            alpha4.setRepeatMode(ObjectAnimator.REVERSE);
            alpha5.setRepeatCount(ObjectAnimator.INFINITE);
            alpha5.setRepeatMode(ObjectAnimator.REVERSE);
            alpha6.setRepeatCount(ObjectAnimator.INFINITE);
            alpha6.setRepeatMode(ObjectAnimator.REVERSE);
            alpha7.setRepeatCount(ObjectAnimator.INFINITE);
            alpha7.setRepeatMode(ObjectAnimator.REVERSE);
            alpha8.setRepeatCount(ObjectAnimator.INFINITE);
            alpha8.setRepeatMode(ObjectAnimator.REVERSE);
            alpha9.setRepeatCount(ObjectAnimator.INFINITE);
            alpha9.setRepeatMode(ObjectAnimator.REVERSE);
            alpha10.setRepeatCount(ObjectAnimator.INFINITE);
            alpha10.setRepeatMode(ObjectAnimator.REVERSE);
            alpha11.setRepeatCount(ObjectAnimator.INFINITE);
            alpha11.setRepeatMode(ObjectAnimator.REVERSE);
            alpha12.setRepeatCount(ObjectAnimator.INFINITE);
            alpha12.setRepeatMode(ObjectAnimator.REVERSE);
            alpha13.setRepeatCount(ObjectAnimator.INFINITE);
            alpha13.setRepeatMode(ObjectAnimator.REVERSE);
            alpha14.setRepeatCount(ObjectAnimator.INFINITE);
            alpha14.setRepeatMode(ObjectAnimator.REVERSE);
            alpha15.setRepeatCount(ObjectAnimator.INFINITE);
            alpha15.setRepeatMode(ObjectAnimator.REVERSE);
            alpha16.setRepeatCount(ObjectAnimator.INFINITE);
            alpha16.setRepeatMode(ObjectAnimator.REVERSE);
            alpha17.setRepeatCount(ObjectAnimator.INFINITE);
            alpha17.setRepeatMode(ObjectAnimator.REVERSE);
            alpha18.setRepeatCount(ObjectAnimator.INFINITE);
            alpha18.setRepeatMode(ObjectAnimator.REVERSE);
            alpha19.setRepeatCount(ObjectAnimator.INFINITE);
            alpha19.setRepeatMode(ObjectAnimator.REVERSE);
            alpha20.setRepeatCount(ObjectAnimator.INFINITE);
            alpha20.setRepeatMode(ObjectAnimator.REVERSE);

            AnimatorSet alphaSet = new AnimatorSet();
            alphaSet.playTogether(alpha1, alpha2, alpha3, alpha4, alpha5, alpha6, alpha7, alpha8, alpha9, alpha10,
                    alpha11, alpha12, alpha13, alpha14, alpha15, alpha16, alpha17, alpha18, alpha19, alpha20);
            alphaSet.start();
            // Stored only after start, for cancellation in onDestroyView.
            mTileAlphaSet = alphaSet;

        }
    };

    private void animateTilesRandomly() {
        if(getActivity() == null || getActivity().getMainLooper() == null) {
            return;
        }

        // Only the first call posts the shimmer runnable. The flag is still true when the delay is
        // chosen, so the delay is 0; the flag is then cleared and later calls do nothing.
        if (mFirstTileAnimation) {
            new Handler(getActivity().getMainLooper()).postDelayed(mFadeTilesRandomly, mFirstTileAnimation ? 0 : 400);
            mFirstTileAnimation = false;
        }
    }

    @Override
    public void showScanning() {
        // Entry point of the scan. The artist read starts only when storage access is granted,
        // either now or through the permission result.
        canReadExternalStorage();

    }

    private void canReadExternalStorage() {
        if (getActivity() != null) {
            // If the permission is missing, the request goes out and the result arrives in
            // onRequestPermissionsResult. That branch repeats the same two steps as the granted
            // branch here.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        SplashFragment.PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            } else {
                // The counter starts before readArtists, so the percentage is already running
                // while artists are read.
                startPercentageAnimation();

                getPresenter().readArtists();
            }
        }
    }

    private void startPercentageAnimation() {
        ValueAnimator percentageIncrease = new ValueAnimator();
        // The integer endpoints make the counter produce whole numbers. The update listener shows
        // each one as text, for example 42 becomes "42%".
        percentageIncrease.setObjectValues(0, 99);
        percentageIncrease.setDuration(ANIMATION_PERCENTAGE_DURATION);
        percentageIncrease.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates that arrive after the view was destroyed find mProgressText null and are
                // dropped.
                if (animation != null && animation.getAnimatedValue() != null && mProgressText != null) {
                    mProgressText.setText(
                            String.valueOf((int) animation.getAnimatedValue()) + "%");
                }
            }
        });
        // The presenter gets onAnimationEnd whether the counter completes or is cancelled.
        percentageIncrease.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                getPresenter().onAnimationEnd();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getPresenter().onAnimationEnd();
            }
        });
        percentageIncrease.start();
    }

    @Override
    public void finishSplashFragment() {
        // When the splash screen is its own activity, the whole activity closes. Otherwise only
        // this fragment's back-stack entry is popped, and if there is no fragment manager nothing
        // happens.
        if (getActivity() instanceof SplashActivity) {
            getActivity().finish();

        } else {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        }
    }

    /**
     * In case the SplashFragment is destroyed,
     * tell the listener to cancel the scan.
     */
    @Override
    public void onDestroy() {
        // Runs on every destroy, so the host is told to cancel the scan even when this screen is
        // only being torn down.
        cancelScan();
        super.onDestroy();
    }

    private void cancelScan() {
        if (mCallback != null) {
            mCallback.onCancelScan();
        }
    }

    @Override
    public void showExternalScanning() {
        // The navigation request is posted only while both a bus and an activity exist; otherwise
        // the call does nothing.
        if (getBus() != null && getActivity() != null) {
            getBus().postMessage(new ShowHomeRequest(getActivity(), 0));
        }
    }

    @Override
    public void updateScanningInternalFinish() {

    }

    @Override
    public void updateScanningGoogleFinish() {

    }

    @Override
    public void canGetLocations() {
        // When location access is missing, it is requested first. The PERMISSIONS_REQUEST_LOCATION
        // branch of onRequestPermissionsResult continues to checkGooglePlayServices once it is
        // granted.
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        SplashFragment.PERMISSIONS_REQUEST_LOCATION);
            } else {
                checkGooglePlayServices();
            }
        }
    }

    private void checkGooglePlayServices() {
        // There are three outcomes. On success the presenter is told. If the problem can be fixed
        // by the user, a resolution dialog is shown. Otherwise the presenter gets
        // canGetLocationsError.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                // The dialog's result comes back to onActivityResult under
                // PLAY_SERVICES_RESOLUTION_REQUEST, which runs canGetLocations again. Cancelling
                // the dialog closes the activity instead.
                GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(),
                        PLAY_SERVICES_RESOLUTION_REQUEST,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                getActivity().finish();
                            }
                        }).show();
            } else {
                Log.w("GooglePlayServices", "Device not supported.");
                getPresenter().canGetLocationsError();
            }
        } else {
            getPresenter().canGetLocationsSuccess();
        }
    }

    @Override
    public void showDialogLocationSettings(Status status) {
        // Only the first call launches the resolution; its answer arrives in onActivityResult
        // under REQUEST_CHECK_SETTINGS.
        if (!locationDialogShowing) {
            try {
                // Show the dialog by calling startResolutionForResult(),
                // and check the result in onActivityResult().
                status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                locationDialogShowing = true;
            } catch (IntentSender.SendIntentException e) {
                // If the resolution cannot be sent, the flag stays false, so a later call will try
                // again.
                return;
            }
        }
    }

    @Override
    public void showNoArtistsFound() {
        // Clears the percentage text so no number is left while the rings shrink.
        if (mProgressText != null) {
            mProgressText.setText(null);
        }
        // The listener must be added before cancel, because the closing animation is started from
        // the cancel callback. It is attached only to the counter-clockwise rotator, so the
        // closing animation starts once and not twice.
        mAnimRotateCounterClock.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A count of 0 keeps the result text hidden.
                startEndAnimation(R.drawable.noartistsfound, 0);
            }
        });
        mAnimRotateCounterClock.cancel();
        mAnimRotateClock.cancel();
    }

    @Override
    public void showNoEventsFound() {
        if (mProgressText != null) {
            mProgressText.setText(null);
        }
        // Same sequence as showNoArtistsFound: the listener is added first and the cancel then
        // starts the closing animation with this icon and no count.
        mAnimRotateCounterClock.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                startEndAnimation(R.drawable.noartistsfound, 0);
            }
        });
        mAnimRotateCounterClock.cancel();
        mAnimRotateClock.cancel();
    }

    @Override
    public void showError(int error) {
        // The dialog cannot be dismissed by tapping outside or pressing back. The user must either
        // retry, which asks the presenter to start the scan again, or cancel, which closes the
        // splash screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getActivity().getResources().getString(R.string.network_error_alert_message))
                .setTitle(getActivity().getResources().getString(R.string.network_error_alert_title));

        builder.setPositiveButton(getActivity().getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                getPresenter().shouldStartScan();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finishSplashFragment();
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void scanAnimationEnds() {
        // Records that the presenter reported the scan animation as finished.
        mScanFinished = true;
    }

    private void startEndAnimation(final int resource, final long events) {

        // With the progress views unbound, there is nothing to animate, so the result is not
        // shown.
        if(mProgressOuter == null || mPorgressInner == null || mProgressText == null) {
            return;
        }

        // First phase: the rings shrink to 0.8 scale and the percentage text to 0 over 333 ms,
        // with an anticipate curve that pulls back slightly before shrinking.
        ObjectAnimator scaledownOuterX = ObjectAnimator.ofFloat(mProgressOuter, "scaleX", 0.8f);
        scaledownOuterX.setDuration(333);
        ObjectAnimator scaledownInnerX = ObjectAnimator.ofFloat(mPorgressInner, "scaleX", 0.8f);
        scaledownInnerX.setDuration(333);
        ObjectAnimator scaledownTextX = ObjectAnimator.ofFloat(mProgressText, "scaleX", 0f);
        scaledownTextX.setDuration(333);

        ObjectAnimator scaledownOuterY = ObjectAnimator.ofFloat(mProgressOuter, "scaleY", 0.8f);
        scaledownOuterY.setDuration(333);
        ObjectAnimator scaledownInnerY = ObjectAnimator.ofFloat(mPorgressInner, "scaleY", 0.8f);
        scaledownInnerY.setDuration(333);
        ObjectAnimator scaledownTextY = ObjectAnimator.ofFloat(mProgressText, "scaleY", 0f);
        scaledownTextY.setDuration(333);

        ObjectAnimator alphadownOuter = ObjectAnimator.ofFloat(mProgressOuter, "alpha", 0f);
        alphadownOuter.setDuration(166);
        ObjectAnimator alphadownInner = ObjectAnimator.ofFloat(mPorgressInner, "alpha", 0f);
        alphadownInner.setDuration(166);
        ObjectAnimator alphadownText = ObjectAnimator.ofFloat(mProgressText, "alpha", 0f);
        alphadownText.setDuration(166);

        // The outer fade ends about 332 ms in, which is 166 ms of delay plus 166 ms of fade. At
        // that point the rings are swapped for the result image and the second phase starts.
        alphadownOuter.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if(mPorgressInner == null || mProgressOuter == null || mResultImage == null || mResultText == null) {
                    return;
                }

                // Clearing the drawable and hiding both rings removes the cancelled rotators'
                // targets from the layout before the result appears.
                mPorgressInner.setImageDrawable(null);
                mPorgressInner.setVisibility(View.GONE);
                mProgressOuter.setVisibility(View.GONE);
                mResultImage.setImageResource(resource);
                mResultImage.setVisibility(View.VISIBLE);

                // A count of 0 leaves the result text hidden. Any other count is shown as digits,
                // for example 12 becomes "12".
                if (events != 0) {
                    mResultText.setText(String.valueOf(events));
                    mResultText.setVisibility(View.VISIBLE);
                }

                // Second phase: the image and text grow from 0.8 to 1 over 666 ms with an
                // overshoot curve, while fading in linearly over the first 166 ms.
                ObjectAnimator scaleupOuterX = ObjectAnimator.ofFloat(mResultImage, "scaleX", 0.8f, 1f);
                scaleupOuterX.setDuration(666);
                ObjectAnimator scaleupOuterY = ObjectAnimator.ofFloat(mResultImage, "scaleY", 0.8f, 1f);
                scaleupOuterY.setDuration(666);
                ObjectAnimator alphaupOuter = ObjectAnimator.ofFloat(mResultImage, "alpha", 0f, 1f);
                alphaupOuter.setDuration(166);

                ObjectAnimator scaleupTextX = ObjectAnimator.ofFloat(mResultText, "scaleX", 0.8f, 1f);
                scaleupTextX.setDuration(666);
                ObjectAnimator scaleupTextY = ObjectAnimator.ofFloat(mResultText, "scaleY", 0.8f, 1f);
                scaleupTextY.setDuration(666);
                ObjectAnimator alphaupText = ObjectAnimator.ofFloat(mResultText, "alpha", 0f, 1f);
                alphaupText.setDuration(166);

                AnimatorSet scaleupSet = new AnimatorSet();
                scaleupSet.playTogether(scaleupOuterX, scaleupOuterY, scaleupTextX, scaleupTextY);
                scaleupSet.setInterpolator(new OvershootInterpolator());
                AnimatorSet alphaupSet = new AnimatorSet();
                alphaupSet.playTogether(alphaupOuter, alphaupText);
                alphaupSet.setInterpolator(new LinearInterpolator());

                AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleupSet, alphaupSet);
                set.start();
            }
        });


        AnimatorSet scaledownSet = new AnimatorSet();
        scaledownSet.playTogether(scaledownInnerX, scaledownOuterX, scaledownTextX, scaledownInnerY,
                scaledownOuterY, scaledownTextY);
        scaledownSet.setInterpolator(new AnticipateInterpolator());
        AnimatorSet alphadownSet = new AnimatorSet();
        alphadownSet.playTogether(alphadownInner, alphadownOuter, alphadownText);
        alphadownSet.setInterpolator(new LinearInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.play(scaledownSet);
        // The fade-out starts 166 ms after the shrink begins, roughly halfway through it, so the
        // views are still shrinking as they vanish.
        set.play(alphadownSet).after(166);
        set.start();

    }

    @Override
    public void showEventsFound(final long events) {
        // If the view is gone, the call returns early and no listener is added.
        if(mProgressText == null || mAnimRotateCounterClock == null || mAnimRotateClock == null) {
            return;
        }

        mProgressText.setText(null);
        // The count is captured by the listener and reaches startEndAnimation only when the cancel
        // below fires.
        mAnimRotateCounterClock.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                startEndAnimation(R.drawable.events_found_icon, events);
            }
        });
        mAnimRotateCounterClock.cancel();
        mAnimRotateClock.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PLAY_SERVICES_RESOLUTION_REQUEST restarts the location check from the permission step.
        // RESULT_OK from the settings resolution counts as location available, and RESULT_CANCELED
        // falls back to manual entry. Any other result code is ignored.
        if (requestCode == PLAY_SERVICES_RESOLUTION_REQUEST) {
            canGetLocations();
        } else if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    getPresenter().canGetLocationsSuccess();
                    break;
                case Activity.RESULT_CANCELED:
                    onNoLocation();
                    break;
                default:
                    break;
            }
        } else if (requestCode == REQUEST_MANUAL_LOCATION) {
            // Without a result intent, or without a true location_set extra, no location was
            // chosen and the activity is closed.
            boolean locationSet = false;
            if (data != null) {
                locationSet = data.getBooleanExtra("location_set", false);
            }
            if (locationSet) {
                getPresenter().onLocationAchieved();
            } else {
                getActivity().finish();
            }
        } else {
            // Requests not started by this fragment are passed to the presenter unchanged.
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNoLocation() {
        // The manual location screen reports back under REQUEST_MANUAL_LOCATION, and
        // onActivityResult checks its location_set extra.
        LocationsActivity.startForResult(getActivity(), true, REQUEST_MANUAL_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSIONS_REQUEST_LOCATION: {
                // An empty result array, as when the request was interrupted, is ignored, and no
                // dialog or retry follows.
                if (grantResults.length > 0) {

                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkGooglePlayServices();
                    } else {
                        // After a denial, a false rationale flag means the system will not ask
                        // again. The only remaining route is the app's settings page, and
                        // cancelling that dialog closes the splash screen.
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION);

                        if (!showRationale) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(getString(R.string.marshmallow_never_ask_again_location_permission));
                            builder.setTitle(getString(R.string.app_name));
                            builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                    intent.setData(uri);
                                    getActivity().startActivity(intent);
                                }
                            });
                            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface arg0) {
                                    finishSplashFragment();
                                }
                            });
                            builder.show();
                        } else {
                            // A true flag means a plain denial. A dialog that cannot be dismissed
                            // explains the need and asks again under the same request code, so
                            // this branch runs again on the next answer.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(getString(R.string.marshmallow_location_permission));
                            builder.setTitle(getString(R.string.app_name));
                            builder.setPositiveButton(getString(R.string.got_it), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                            SplashFragment.PERMISSIONS_REQUEST_LOCATION);
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                }
                break;
            }

            // Mirrors the location branch for storage. A grant runs the same counter and artist
            // read that canReadExternalStorage runs when access is already held.
            case PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                if (grantResults.length > 0) {

                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startPercentageAnimation();
                        getPresenter().readArtists();
                    } else {
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE);

                        if (!showRationale) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(getString(R.string.marshmallow_never_ask_again_storage_permission));
                            builder.setTitle(getString(R.string.app_name));
                            builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                    intent.setData(uri);
                                    getActivity().startActivity(intent);
                                }
                            });
                            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface arg0) {
                                    finishSplashFragment();
                                }
                            });
                            builder.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(getString(R.string.marshmallow_storage_permission));
                            builder.setTitle(getString(R.string.app_name));
                            builder.setPositiveButton(getString(R.string.got_it), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            SplashFragment.PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
