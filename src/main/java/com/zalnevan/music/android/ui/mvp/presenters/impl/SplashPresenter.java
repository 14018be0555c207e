/*
 * Drives the splash screen's scan flow. start first checks that the view still has a context. It
 * then either schedules the scan or turns auto-scan off and posts a home-screen request on the
 * message bus. A scan moves from location to the internal scan, the Google Music scan and an
 * events lookup, and each of the last two is started from the callback of the step before. The
 * result is shown only once both the scan animation (onAnimationEnd) and the events request
 * (onGetEventsForArtistsFinish) have finished, and the two flags let whichever arrives second act.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.events.navigation.ShowHomeRequest;
import com.zalnevan.music.android.ui.fragments.SpotifyScanFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ISplashInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISplashPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISplashView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Set;

public class SplashPresenter extends AbsBasePresenter<ISplashView, ISplashInteractor> implements ISplashPresenter {

    private static final String TAG = SplashPresenter.class.getSimpleName();

    private boolean TEST = false;

    /**
     * Set through setRescan. When true, the saved-location check is skipped and empty results are
     * shown on this screen instead of sending the user home.
     */
    private boolean isRescan = false;

    /**
     * mAnimationEnds and mNetworkRequestFinshed are each set by one of the two finishing callbacks
     * and never reset in this class; together they decide which callback shows the result.
     */
    private boolean mAnimationEnds;
    private boolean mNetworkRequestFinshed;

    /**
     * Read by onAnimationEnd, where 0 together with a finished request selects the no-artists
     * outcome.
     */
    private int mNumArtists = 0;
    private long mNumEventsFound = 0;

    ZalneVanMessageBus mBus;

    private static final float MILES150 = 241.4f;

    IAnalytics mAnalytics;

    public SplashPresenter(ISplashView splashView, ISplashInteractor splashInteractor, IAnalytics analytics) {
        super(splashView, splashInteractor);
        mAnalytics = analytics;
    }

    @Override
    public void start() {
        super.start();

        // The bus and the delayed handler both need the view's context and main looper, so start
        // returns without creating mBus when any of them is missing.
        if (getView() == null || getView().getContext() == null || getView().getContext().getMainLooper() == null) {
            return;
        }

        // Created only here, so shouldStartScan and the result callbacks that post to the bus rely
        // on start having passed the guard above.
        mBus = new ZalneVanMessageBus(EventBus.getDefault());

        // The scan runs when TEST is set, when the stored auto-scan setting is on, or on a rescan.
        // Otherwise auto-scan is cleared and home is requested with argument 0.
        if (TEST || getInteractor().isAutoScan() || isRescan) {
            Handler handler = new Handler(getView().getContext().getMainLooper());
            // Posted to the main looper with a 600 ms delay. The task reads isRescan and the saved
            // locations when it runs, not when it is posted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isRescan) {
                        // With saved locations, the location check is skipped and scanning is
                        // shown at once. With none, the view is asked to check whether locations
                        // can be obtained.
                        if (getSHLocations().size() > 0) { //Check if we have saved locations
                            onLocationAchieved();
                        } else {
                            getView().canGetLocations();
                        }
                    } else {
                        onLocationAchieved();
                    }
                }
            }, 600);
        } else {
            getInteractor().setAutoScan(false);
            mBus.postMessage(new ShowHomeRequest((Activity)getView().getContext(), 0));
        }
    }

    /**
     *  Called when we will start the auto scan process. We can start the auto-scan process only if we
     *  won't show the home fragment.
     */
    @Override
    public void shouldStartScan() {

        // Same branching as start, but with no delay and no saved-location shortcut: a non-rescan
        // always goes through the location check.
        if(TEST || getInteractor().isAutoScan() || isRescan) {
            if(!isRescan) {
                getView().canGetLocations();
            }
            else {
                this.onLocationAchieved();
            }
        } else {
            getInteractor().setAutoScan(false);
            mBus.postMessage(new ShowHomeRequest((Activity)getView().getContext(), 0));
        }
    }

    @Override
    public void onInternalScanFinish(Set<String> artistsIDSet) {
        // artistsIDSet is not read; finishing the internal scan only moves the flow on to the
        // Google Music scan.
        getView().updateScanningInternalFinish();

        getInteractor().doGoogleMusicScan();
    }

    @Override
    public void setError(int resId) {
        getView().showError(resId);
    }

    @Override
    public void startArtistsPrefetch(List<String> artistsID) {
        getInteractor().startArtistsPrefetch(getView().getContext(), artistsID);
    }

    @Override
    public void onGoogleMusicScanFinish(int artistsFound) {
        // Kept for onAnimationEnd, which checks it for 0 before looking at the event count.
        mNumArtists = artistsFound;
        getView().updateScanningGoogleFinish();

        getInteractor().getEventsForArtists();
    }


    @Override
    public void onLocationAchieved() {
        getView().showScanning();
    }

    @Override
    public void readArtists() {
        getInteractor().doInternalScan();
    }

    @Override
    public void showDialogLocationSettings(Status status) {
        getView().showDialogLocationSettings(status);
    }

    @Override
    public void onNoLocation() {
        getView().onNoLocation();
    }

    @Override
    public void onGetEventsForArtistsFinish(Long eventsFound) {
        mNumEventsFound = eventsFound;
        // If the animation has not ended yet, only the count and flag are stored, and
        // onAnimationEnd later shows the result from mNumEventsFound.
        mNetworkRequestFinshed = true;

        if (mAnimationEnds) {
            // Example: 0 events on a first run clears auto-scan and requests home with 1; on a
            // rescan the no-events message is shown and the screen closes after the simulated
            // button delay.
            if (eventsFound == 0) {
                if (!isRescan) {
                    getInteractor().setAutoScan(false);
                    mBus.postMessage(new ShowHomeRequest((Activity) getView().getContext(), 1));
                } else {
                    getView().showNoEventsFound();
                    simulateLetsGoButton();
                }
            } else {
                getView().showEventsFound(eventsFound);
                simulateLetsGoButton();
            }
        }
    }

    /**
     * Acts as if the continue button were pressed. After 1000 ms it logs the scan exit, then
     * closes the splash fragment on a rescan, or clears auto-scan and shows the external scanning
     * step otherwise. It does nothing if the view's context or looper is gone.
     */
    private void simulateLetsGoButton() {
        if (getView() == null || getView().getContext() == null || getView().getContext().getMainLooper() == null) {
            return;
        }

        Handler handler = new Handler(getView().getContext().getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnalytics.viewScanExit();
                if (isRescan) {
                    getView().finishSplashFragment();
                } else {
                    getInteractor().setAutoScan(false);
                    getView().showExternalScanning();
                }
            }
        }, 1000);
    }

    @Override
    public void onAnimationEnd() {
        mAnimationEnds = true;
        getView().scanAnimationEnds();

        // mNumArtists stays 0 until onGoogleMusicScanFinish runs, which starts the events request,
        // so the count is only read once that request has finished.
        if (mNetworkRequestFinshed && mNumArtists == 0) {
            if (!isRescan) {
                // On the first-run branches, the context is null-checked because it is cast to an
                // Activity for the home request.
                if (getView() != null && getView().getContext() != null) {
                    getInteractor().setAutoScan(false);
                    mBus.postMessage(new ShowHomeRequest((Activity) getView().getContext(), 1));
                }
            } else {
                getView().showNoArtistsFound();
                simulateLetsGoButton();
            }
        } else if (mNetworkRequestFinshed) {
            if (mNumEventsFound == 0) {
                if (!isRescan) {
                    if (getView() != null && getView().getContext() != null) {
                        getInteractor().setAutoScan(false);
                        mBus.postMessage(new ShowHomeRequest((Activity) getView().getContext(), 1));
                    }
                } else {
                    getView().showNoEventsFound();
                    simulateLetsGoButton();
                }
            } else {
                getView().showEventsFound(mNumEventsFound);
                simulateLetsGoButton();
            }
        } // else we will show homefragment when networkrequest ends
    }

    @Override
    public void canGetLocationsSuccess() {
        getInteractor().canGetLocationsSuccess();
    }

    @Override
    public void canGetLocationsError() {
        Log.e(TAG, "this device can not install Google Play services");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Looks up the Spotify scan fragment by its tag in the activity's fragment manager and
        // passes the result to it. If no such fragment is attached, the result is dropped.
        Fragment fragment = ((Activity) getView().getContext()).getFragmentManager().findFragmentByTag(SpotifyScanFragment.TAG);

        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void setRescan(boolean isRescan) {
        this.isRescan = isRescan;
    }

    @Override
    public List<ZalneVanLocation> getSHLocations() {
        // Read by the delayed start task to decide whether the location check can be skipped.
        return getInteractor().getSHLocations();
    }
}
