package com.zalnevan.music.android.ui.widget;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

/**
 * Reveals its targets in a circle that grows from the centre of a source view, and hides them by
 * shrinking the circle back to it.
 */
@TargetApi(21)
public class CircularReveal extends Visibility {

    private final View mSource;

    public CircularReveal(View source) {
        mSource = source;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createReveal(view, true);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createReveal(view, false);
    }

    private Animator createReveal(View view, boolean appear) {
        int[] source = new int[2];
        int[] target = new int[2];
        mSource.getLocationOnScreen(source);
        view.getLocationOnScreen(target);
        // The centre of the source, in the target's coordinates.
        int cx = source[0] - target[0] + mSource.getWidth() / 2;
        int cy = source[1] - target[1] + mSource.getHeight() / 2;
        float small = Math.min(mSource.getWidth(), mSource.getHeight()) / 2f;
        float large = (float) Math.hypot(Math.max(cx, view.getWidth() - cx), Math.max(cy, view.getHeight() - cy));
        return ViewAnimationUtils.createCircularReveal(view, cx, cy, appear ? small : large, appear ? large : small);
    }
}
