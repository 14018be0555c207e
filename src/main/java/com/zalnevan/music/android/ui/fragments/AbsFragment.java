/*
 * Base fragment that, once attached to an AbsActivity, builds a child Dagger graph from the
 * activity's graph plus FragmentModule and any subclass modules, then injects a presenter and a
 * message bus into itself. Its lifecycle callbacks drive the presenter's start, resume, pause and
 * stop, and keep the fragment registered on the bus only between onStart and onStop. The scoped
 * graph is kept so subclasses can reach it through getObjectGraph.
 */
package com.zalnevan.music.android.ui.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.module.impl.FragmentModule;
import com.zalnevan.music.android.ui.activities.AbsActivity;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IBaseView;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class AbsFragment<P extends IBaseViewProxy> extends Fragment implements IBaseView<P> {

    private static final String TAG = AbsFragment.class.getSimpleName();
    private static final boolean DEBUG = false;

    private static final boolean DBG = DEBUG;
    /**
     * Child graph built in inject; null until onAttach has run with an AbsActivity host.
     */
    private ObjectGraph mScopedGraph;
    @Inject
    IBaseViewProxy mPresenter;
    @Inject
    ZalneVanMessageBus mBus;
    public static final String ARG_TRANSITION_ANIMATION = "transition_animation";
    public static final String ARG_ALPHA_BACKGROUND = "alpha_background";

    /**
     * Replaces whatever presenter injection supplied; a later onAttach injects over it again.
     */
    @Override
    public void attach(P presenter) {
        mPresenter =  presenter;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @SuppressWarnings({"EmptyMethod", "unchecked"})
    public void onEvent(DummyEvent event) {
        // This method is here so that every derivative class
        // will register for events in the bus and required
        // dependencies will be injected.
    }

    protected Object[] getAdditionalModules() {
        return new Object[0];
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an AbsActivity host gets injection, so the lifecycle methods below, which call
        // mPresenter and mBus, need such a host.
        if(getActivity() instanceof AbsActivity) {
            ArrayList<Object> modules = new ArrayList<>();
            modules.add(new FragmentModule());
            // Subclass modules follow FragmentModule in the array passed to plus.
            modules.addAll(Arrays.asList(getAdditionalModules()));
            inject(modules.toArray());
        }
    }

    private void inject(Object... modules) {
        ObjectGraph activityGraph = ((AbsActivity)getActivity()).getObjectGraph();
        // plus returns a new graph that extends the activity's graph with these modules; the
        // activity graph itself is left as it was.
        mScopedGraph = activityGraph.plus(modules);
        mScopedGraph.inject(this);
    }

    /**
     * Gets the current object graph.
     * @return the ObjectGraph.
     */
    public ObjectGraph getObjectGraph() {
        return mScopedGraph;
    }

    public void setObjectGraph(ObjectGraph objectGraph) {
        // Replacing the graph is only allowed while detached; otherwise this throws
        // IllegalStateException.
        if (!isDetached()) {
            throw new IllegalStateException("This is meant for testing, do not call this");
        }
        this.mScopedGraph = objectGraph;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment registers on the bus before the presenter starts, and onStop undoes the two
        // steps in reverse order.
        getBus().register(this);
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
        mPresenter.stop();
        getBus().unregister(this);
        super.onStop();
    }

    public P getPresenter() {
        // Unchecked cast: a presenter that does not match P fails with ClassCastException only
        // where the caller uses it as P.
        return (P)mPresenter;
    }

    public ZalneVanMessageBus getBus() {
        return mBus;
    }

    // this is just a dummy class to allow all fragments to receive events in their base
    public static class DummyEvent {}
}
