/*
 * List-fragment counterpart of the base fragment. In onCreate it builds a scoped Dagger graph from
 * the host AbsActivity's graph, FragmentModule and any subclass modules, and injects the presenter
 * and message bus. Lifecycle callbacks then forward start, resume, pause and stop to the presenter
 * and keep the fragment registered on the bus from onStart to onStop.
 */
package com.zalnevan.music.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.module.impl.FragmentModule;
import com.zalnevan.music.android.ui.activities.AbsActivity;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IBaseView;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class AbsListFragment<P extends IBaseViewProxy> extends ListFragment implements IBaseView<P> {

    private static final String TAG = AbsFragment.class.getSimpleName();
    private static final boolean DEBUG = false;

    private ObjectGraph mScopedGraph;
    @Inject
    IBaseViewProxy mPresenter;
    @Inject
    ZalneVanMessageBus mBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // There is no host check here, so the cast in inject needs the activity to be an
        // AbsActivity or it throws ClassCastException.
        ArrayList<Object> modules = new ArrayList<>();
        modules.add(new FragmentModule());
        modules.addAll(Arrays.asList(getAdditionalModules()));

        inject(modules.toArray());
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void attach(P presenter) {
        // Overrides the injected presenter until the next inject call.
        mPresenter =  presenter;
    }

    @SuppressWarnings({"EmptyMethod", "unchecked"})
    public void onEvent(DummyEvent event) {
        // This method is here so that every derivative class
        // will register for events in the bus and required
        // dependencies will be injected.
    }

    @Override
    public void onStart() {
        super.onStart();
        mBus.register(this);
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        mPresenter.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        // The presenter stops before the fragment unregisters, mirroring onStart's
        // register-then-start order.
        mPresenter.stop();
        mBus.unregister(this);
        super.onStop();
    }

    protected Object[] getAdditionalModules() {
        return new Object[0];
    }

    void inject(Object... modules) {
        mScopedGraph = ((AbsActivity)getActivity()).getObjectGraph();
        // The activity graph is used directly when no modules are given; from onCreate the array
        // always holds FragmentModule, so it is always extended there.
        if (modules.length > 0) {
            mScopedGraph = mScopedGraph.plus(modules);
        }
        mScopedGraph.inject(this);
    }

    public ObjectGraph getObjectGraph() {
        return mScopedGraph;
    }

    public P getPresenter() {
        return (P)mPresenter;
    }

    public ZalneVanMessageBus getBus() {
        return mBus;
    }

    // this is just a dummy class to allow all fragments to receive events in their base
    private static class DummyEvent {}
}
