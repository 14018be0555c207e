package com.zalnevan.music.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.common.ConnectivityChangeReceiver;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.module.impl.ActivityModule;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity base class. Every activity needs to extends this class. This activity provide message bus infrastructure for injection,
 * connectivity handling and convenient funciton
 * 
 */
public abstract class AbsActivity extends AppCompatActivity implements ConnectivityChangeReceiver.ConnectivityChangeReceiverListener {
    /**
     *  when create or recreate Activity, this tag is useful if you do not want to apply those transition various specified
     */

    public static final String ARG_TRANSITION_ANIMATION = "transition_animation";

    /**
     * when re-create Activity, this tag is useful if you do not want to apply alpha background
     */
    public static final String ARG_ALPHA_BACKGROUND = "alpha_background";

    /**
     * Extra holding a NotificationIntentSource constant name. onCreate turns it into mFrom, and
     * onUpPressed checks only that the key is present.
     */
    public static final String EXTRA_FROM_NOTIFICATION = "from_noti";

    public static enum NotificationIntentSource {
        FROM_ANDROID, // from Android Noti
        FROM_WEAR, // from Android Wear
        FROM_DAYDREAM // from Daydream
    } 
    /**
     * Null when the activity was not launched with EXTRA_FROM_NOTIFICATION.
     */
    protected NotificationIntentSource mFrom;

    private static final boolean DEBUG = false;
    private static final boolean DBG = false;

    private static final String TAG = AbsActivity.class.getSimpleName();

    /*********************************
     * 
     * VARIABLE
     * 
     ********************************/

    @Inject
    ZalneVanMessageBus mBus;
    /**
     *  controll the connectivity status, register in onResume, unregister in onPause
     */
    private ConnectivityChangeReceiver mConnectivityChangeReceiver;

    /**
     * Application graph extended with this activity's modules. It is built in onCreate and can be
     * replaced through replaceObjectGraph.
     */
    private ObjectGraph mScopedGraph;

    /*********************************************************************
     * 
     * BASE CLASS FUNCTIONS
     * 
     *********************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // ActivityModule is always added, so inject always gets at least one module and builds a
        // scoped graph.
        ArrayList<Object> modules = new ArrayList<>();

        modules.add(new ActivityModule(this));
        
        /** it will allow subclass to add their own module.*/
        modules.addAll(Arrays.asList(getAdditionalModules()));

        // Injection runs before super.onCreate, so injected members are already set during the
        // framework's own creation work.
        inject(modules.toArray());
        // Created once per activity, but registered with the system only between onResume and
        // onPause.
        mConnectivityChangeReceiver = new ConnectivityChangeReceiver();
        mConnectivityChangeReceiver.addListener(this);
        super.onCreate(savedInstanceState);
        
        // Counts AbsActivity instances that were created and not yet destroyed. onDestroy
        // decrements it and isDeeper reads it.
        ZalneVanApplication.mDeepLevel ++;
        // The extra must be exactly one of the enum constant names, such as "FROM_WEAR"; any other
        // string makes valueOf throw IllegalArgumentException.
        mFrom = getIntent().getStringExtra(EXTRA_FROM_NOTIFICATION) == null ? null : NotificationIntentSource.valueOf(getIntent()
                .getStringExtra(EXTRA_FROM_NOTIFICATION));
    }

    @Override
    protected void onStart() {
        // Paired with unregister in onStop, so bus events reach this activity only while it is
        // started.
        mBus.register(this);

        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(toString().contains("Home")){
        }

        // Registered on every resume and unregistered on every pause, which limits listener calls
        // to the foreground period.
        registerReceiver(mConnectivityChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onPause() {

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is swallowed here.
        try {
            unregisterReceiver(mConnectivityChangeReceiver);
        } catch (IllegalArgumentException e) {
            // The receiver may not be registered at this point
        }

        super.onPause();
    }

    @Override
    protected void onStop() {
        mBus.unregister(this);
        
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops the listener added in onCreate, so the receiver no longer calls back into this
        // activity.
        mConnectivityChangeReceiver.removeListener(this);
        
        ZalneVanApplication.mDeepLevel --;
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy, so views inflated in this activity go through
        // its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            return onUpPressed(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When launched from a notification, goes to the declared parent activity and reports the item
     * as handled. Otherwise it defers to the default handling.
     */
    public boolean onUpPressed(MenuItem item) {
        boolean superReturnValue = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(AbsActivity.EXTRA_FROM_NOTIFICATION)) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            // Clear any activities above the parent before navigating up
            upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NavUtils.navigateUpTo(this, upIntent);
            superReturnValue = true;
        } else
            superReturnValue = super.onOptionsItemSelected(item);

        return superReturnValue;
    }


    /**
     * Returns modules for injecting to the object graph of this class.
     *
     * This is used by subclass to add module only use by those subclass.
     */
    protected Object[] getAdditionalModules() {
        return new Object[]{};
    }
    
    void inject(Object... modules) {

        // Starts from the application-wide graph. With no modules, that graph injects this
        // activity directly.
        mScopedGraph = ((ZalneVanApplication) getApplication()).getObjectGraph();
        if (modules.length > 0) {
            mScopedGraph = mScopedGraph.plus(modules);
        }

        mScopedGraph.inject(this);
    }

    public ObjectGraph getObjectGraph() {
        return mScopedGraph;
    }


    public void replaceObjectGraph(ObjectGraph graph) {
        mScopedGraph = graph;
        mScopedGraph.inject(this);
    }

    /*********************************************************************
     * 
     * MESSAGE BUS
     * 
     *********************************************************************/

    public ZalneVanMessageBus getBus() {
        return mBus;
    }

    /**
     * receive all events from the message bus, so you dont need register and un-register it
     */
    public void onEvent(DummyEvent event) {
    }

    public static class DummyEvent {
        // Just make sure subscribing onEvent(Object...) method could work when there are no events received yet.
    }

    /*********************************************************************
     * 
     * CONNECTIVITY
     * 
     *********************************************************************/
    @Override
    public void networkAvailable() {
    }

    @Override
    public void networkUnavailable() {
        Toast.makeText(this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
    }

    /**
     * True once six or more AbsActivity instances are alive: five live activities give false, and
     * a sixth makes it true.
     */
    public boolean isDeeper(){
        return ZalneVanApplication.mDeepLevel >= 6;
    }
    
}
