/*
 * Debug screen that shows a build-info line and lets buttons clear, enable, disable or dump the
 * message logger held by MessageBusAnalytics. onCreate extends the application's object graph with
 * an ActivityModule and injects the analytics field before any handler can run. It extends
 * AppCompatActivity directly, so none of AbsActivity's bus registration or connectivity handling
 * applies here.
 */
package com.zalnevan.music.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.common.analytics.MessageBusAnalytics;
import com.zalnevan.music.android.module.impl.ActivityModule;

import dagger.ObjectGraph;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugConsoleActivity extends AppCompatActivity {
    @Inject
    MessageBusAnalytics mMessageBusAnalytics;

    TextView mBuildInfoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<Object> modules = new ArrayList<>();

        modules.add(new ActivityModule(this));

        inject(modules.toArray());

        setContentView(R.layout.activity_debug_console);

        mBuildInfoTv = (TextView) findViewById(R.id.dc_buildconfig_tv);
        // The build-info text is a fixed string, not read at run time.
        mBuildInfoTv.setText("name: 1.4.0 code: 9999 type: release flavor: prod");
    }

    /**
     * Explicit intent; no extras are needed.
     */
    public static void start(Activity currentAct) {
        Intent intent = new Intent(currentAct, DebugConsoleActivity.class);
        currentAct.startActivity(intent);
    }

    /**
     * Each handler takes a View, the form android:onClick layout bindings require.
     */
    public void onClickClearLog(View view) {
        mMessageBusAnalytics.getMessageLogger().clearLog();
    }

    public void onClickEnableLog(View view) {
        mMessageBusAnalytics.getMessageLogger().enableLog();
    }

    public void onClickDisableLog(View view) {
        mMessageBusAnalytics.getMessageLogger().disableLog();
    }

    public void onClickWriteFile(View view) {
        mMessageBusAnalytics.getMessageLogger().dumpLog();
    }

    /**
     * Unlike AbsActivity.inject, the extended graph is kept only in a local variable.
     */
    void inject(Object... modules) {

        ObjectGraph scopedGraph = ((ZalneVanApplication) getApplication()).getObjectGraph();
        if (modules.length > 0) {
            scopedGraph = scopedGraph.plus(modules);
        }

        scopedGraph.inject(this);
    }
}
