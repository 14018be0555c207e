/*
 * Sets up the app process. In onCreate it configures fonts and analytics, builds the object graph
 * and injects its own fields, connects the REST bus to its response provider, registers on the
 * message bus, and schedules a repeating remote-config request. It handles navigation events from
 * the bus, opening the home screen or the kill-switch screen. Activity lifecycle callbacks keep a
 * count of started activities, and this count decides whether the app is in the background. The
 * graph is kept for other components, such as the daydream service, to inject themselves from.
 */
package com.zalnevan.music.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.common.ZalneVanRestResponseProvider;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.common.analytics.MessageBusAnalytics;
import com.zalnevan.music.android.common.analytics.parse.SHParseAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.sources.impl.RetrofitRestModel;
import com.zalnevan.music.android.module.impl.ApplicationModule;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.KillerSwitchActivity;
import com.zalnevan.music.android.ui.events.navigation.ShowHomeRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowKillerSwitchScreen;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class ZalneVanApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static final boolean DEBUG = BuildConfig.DEBUG;
    public static final String TAG = ZalneVanApplication.class.getCanonicalName();
    private static final boolean DO_STRICT_MODE = DEBUG;
    @Inject
    RESTBus mRESTBus;

    @Inject
    ZalneVanRestResponseProvider mResponseProvider;

    @Inject
    ZalneVanMessageBus mBus;
    
    @Inject
    IActiveUserProfile mUserProfileStore;

    @Inject
    MessageBusAnalytics mMessageBusAnalytics;
    
    @Inject
    IAnalytics mAnalytics;

    @Inject
    RetrofitRestModel.IZalneVanMusicService.Factory mRetrofitRestModelFactory;

    private boolean mSkipInjection;
    /**
     * Set true by onActivityStopped once no activity is started, and false on create, start or
     * resume. The kill-switch screen opens only while this is false.
     */
    private boolean mIsAppInBackground = false;
    /**
     * Activities started but not yet stopped; raised in onActivityStarted and lowered in
     * onActivityStopped.
     */
    private int mStartedActivities;
    /**
     * Created in onCreate unless injection is skipped; swapped out by replaceObjectGraph.
     */
    public ObjectGraph mGraph;

    /**
     * Reset to 0 on create and terminate.
     */
    public static int mDeepLevel = 0;

    public ZalneVanApplication(boolean skipInjection) {
        mSkipInjection = skipInjection;
    }

    public ZalneVanApplication() {
        this(false);
    }

    /**
     * Extra modules added to the graph after ApplicationModule; empty by default.
     */
    protected Object[] getAdditionalModules() {
        return new Object[] {};
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("font/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        SHParseAnalytics.setup(this);

        if (!mSkipInjection) {
            List<Object> modules = new ArrayList<>();
            modules.add(new ApplicationModule(this));
            modules.addAll(Arrays.asList(getAdditionalModules()));
            mGraph = ObjectGraph.create(modules.toArray());
            mGraph.inject(this);
        }

        // Needs the injected fields, so it must come after graph injection.
        mRESTBus.attach(mResponseProvider);

        mAnalytics.onApplicationCreate(this);

        // From here on, the onEventMainThread handlers below receive bus events.
        mBus.register(this);

        mDeepLevel = 0;

        // Periodically refresh the remote configuration
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the executor's own thread, not the main thread, first after 15
                        // units of DCS_REFRESH_TIMEUNIT and then every 15 units.
                        mRetrofitRestModelFactory.requestConfig();
                    }
                }, 15L, 15L,
                RetrofitRestModel.DCS_REFRESH_TIMEUNIT);

        // Registered last; activities created before this point are not counted.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onTerminate() {
        mBus.unregister(this);
        mDeepLevel = 0;
        super.onTerminate();
    }

    public ObjectGraph getObjectGraph() {
        return mGraph;
    }
    
    public void replaceObjectGraph(ObjectGraph graph) {
        mGraph = graph;
        mGraph.inject(this);
    }

    /**
     * Uploads the profile, opens home on the requested tab, and finishes the activity that sent
     * the request.
     */
    public void onEventMainThread(ShowHomeRequest request) {
        mUserProfileStore.uploadProfileToServer();
        HomeActivity.start(request.sendingActivity, request.getTabToShow());
        request.sendingActivity.finish();
    }

    public void onEventMainThread(ShowKillerSwitchScreen event) {
        Log.d(TAG, "SHOW KILLSWITCH: " + mIsAppInBackground);
        // The screen opens only when an activity is in the foreground and the event reports the
        // switch as enabled.
        if (!mIsAppInBackground && event.isKillerSwitchEnabled()) {
            Intent intent = new Intent(this.getApplicationContext(), KillerSwitchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("arg_killer_switch", event.isKillerSwitchEnabled());
            intent.putExtra("arg_killer_switch_url", event.getKillerSwitchUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        mIsAppInBackground = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedActivities++;
        mIsAppInBackground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mIsAppInBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * For example, going from A to B: B starts (count 2), then A stops (count 1, not background);
     * pressing home stops B (count 0, background).
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // The next activity starts before the previous one stops.
        mIsAppInBackground = --mStartedActivities == 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
