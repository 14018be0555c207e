package com.zalnevan.music.android.ui.widget;

import android.annotation.TargetApi;
import android.transition.Transition;

/**
 * A transition listener that does nothing, so callers override only the calls they need.
 */
@TargetApi(19)
public class TransitionListenerAdapter implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
