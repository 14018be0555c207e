/*
 * Plays a splash animation: an icon grows into view, then fourteen stars pop in one after another.
 * onCreateView inflates the layout, binds the view fields through ButterKnife and calls
 * animateScreen, which shrinks every view and posts a delayed runnable on a main-thread Handler.
 * That runnable scales the icon up, and when the icon animation ends its listener clears the
 * window background and starts one AnimatorSet holding all the star animators, staggered by start
 * delays. onDestroyView cancels the pending runnable and unbinds the fields, and the listener
 * checks for nulled star fields so an animation that outlives the view stops early.
 */
package com.zalnevan.music.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;

public class SplashLocationFragment extends Fragment {

    public static final String TAG = SplashLocationFragment.class.getSimpleName();

    /**
     * Kept in a field so that onDestroyView can cancel the delayed runnable posted in
     * animateScreen; it stays null until animateScreen runs.
     */
    private Handler mMainHandler;

    /**
     * The view fields are package-private so the generated injector can assign them; they are
     * non-null only between ButterKnife.inject in onCreateView and ButterKnife.reset in
     * onDestroyView.
     */
    @InjectView(R.id.splash_location_icon)
    View mIcon;
    @InjectView(R.id.splash_location_star1)
    View mStar1;
    @InjectView(R.id.splash_location_star2)
    View mStar2;
    @InjectView(R.id.splash_location_star3)
    View mStar3;
    @InjectView(R.id.splash_location_star4)
    View mStar4;
    @InjectView(R.id.splash_location_star5)
    View mStar5;
    @InjectView(R.id.splash_location_star6)
    View mStar6;
    @InjectView(R.id.splash_location_star7)
    View mStar7;
    @InjectView(R.id.splash_location_star8)
    View mStar8;
    @InjectView(R.id.splash_location_star9)
    View mStar9;
    @InjectView(R.id.splash_location_star10)
    View mStar10;
    @InjectView(R.id.splash_location_star11)
    View mStar11;
    @InjectView(R.id.splash_location_star12)
    View mStar12;
    @InjectView(R.id.splash_location_star13)
    View mStar13;
    @InjectView(R.id.splash_location_star14)
    View mStar14;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public SplashLocationFragment() {
    }

    public static SplashLocationFragment newInstance(){
        return new SplashLocationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passing false for attachToRoot means the container only supplies layout parameters; the
        // fragment manager adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_splash_location, container, false);

        // Must run before animateScreen, which dereferences the bound fields at once.
        ButterKnife.inject(this, v);

        // The scale resets inside animateScreen happen before the view is returned, so the views
        // start out hidden, and the visible animation begins only after the 200 ms post delay.
        animateScreen();

        return v;
    }

    private void animateScreen() {
        // Each view is collapsed to zero scale so it is invisible until its animator grows it from
        // 0 to 1.
        mIcon.setScaleX(0.f);
        mIcon.setScaleY(0.f);
        mStar1.setScaleX(0.0f);
        mStar1.setScaleY(0.0f);
        mStar2.setScaleX(0.0f);
        mStar2.setScaleY(0.0f);
        mStar3.setScaleX(0.0f);
        mStar3.setScaleY(0.0f);
        mStar4.setScaleX(0.0f);
        mStar4.setScaleY(0.0f);
        mStar5.setScaleX(0.0f);
        mStar5.setScaleY(0.0f);
        mStar6.setScaleX(0.0f);
        mStar6.setScaleY(0.0f);
        mStar7.setScaleX(0.0f);
        mStar7.setScaleY(0.0f);
        mStar8.setScaleX(0.0f);
        mStar8.setScaleY(0.0f);
        mStar9.setScaleX(0.0f);
        mStar9.setScaleY(0.0f);
        mStar10.setScaleX(0.0f);
        mStar10.setScaleY(0.0f);
        mStar11.setScaleY(0.0f);
        mStar12.setScaleY(0.0f);
        mStar13.setScaleY(0.0f);
        mStar14.setScaleY(0.0f);

        // The Handler is tied to the main looper, so the runnable and the animators it starts run
        // on the UI thread; getActivity() is non-null here because the fragment is attached during
        // onCreateView.
        mMainHandler = new Handler(getActivity().getMainLooper());
        // The runnable fires 200 ms later unless onDestroyView removes it first, which keeps it
        // from touching fields that reset has nulled.
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The icon grows from 0 to full size over 300 ms; OvershootInterpolator takes the
                // scale a little past 1 before it settles back.
                ObjectAnimator iconScaleX = ObjectAnimator.ofFloat(mIcon, "scaleX", 0.f, 1.f);
                ObjectAnimator iconScaleY = ObjectAnimator.ofFloat(mIcon, "scaleY", 0.f, 1.f);
                AnimatorSet iconAnimatorSet = new AnimatorSet();
                iconAnimatorSet.setInterpolator(new OvershootInterpolator());
                iconAnimatorSet.setDuration(300);
                iconAnimatorSet.playTogether(iconScaleX, iconScaleY);
                iconAnimatorSet.start();
                // The stars wait for this listener, so they begin only once the icon has finished
                // growing.
                iconAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // Removing the handler's callbacks does not stop an animator that is
                        // already running, so if the view was destroyed mid-animation the fields
                        // are null here and the listener returns before using them.
                        if (mStar1 == null || mStar2 == null || mStar3 == null ||
                                mStar4 == null || mStar5 == null || mStar6 == null ||
                                mStar7 == null || mStar8 == null || mStar9 == null ||
                                mStar10 == null || mStar11 == null || mStar12 == null ||
                                mStar13 == null || mStar14 == null) {
                            return;
                        }

                        // Clears the activity window's background drawable, once the icon has
                        // fully appeared and only while the views are still bound.
                        getActivity().getWindow().setBackgroundDrawable(null);

                        // Every star gets an X and a Y animator from 0 to 1. Star 7 has no start
                        // delay, so it appears the moment the icon finishes.
                        ObjectAnimator tempAnimatorStar7X = new ObjectAnimator();
                        tempAnimatorStar7X = ObjectAnimator.ofFloat(mStar7, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar7Y = new ObjectAnimator();
                        tempAnimatorStar7Y = ObjectAnimator.ofFloat(mStar7, "scaleY", 0.f, 1.f);


                        ObjectAnimator tempAnimatorStar2X = new ObjectAnimator();
                        tempAnimatorStar2X = ObjectAnimator.ofFloat(mStar2, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar2Y = new ObjectAnimator();
                        tempAnimatorStar2Y = ObjectAnimator.ofFloat(mStar2, "scaleY", 0.f, 1.f);
                        // The staggered starts, in ms after the icon ends, are: star 7 at 0, star
                        // 2 at 50, star 3 at 150, stars 6 and 11 at 200, stars 4 and 8 at 300,
                        // stars 5 and 12 at 400, stars 10 and 13 at 450, stars 9 and 14 at 500,
                        // and star 1 at 600.
                        tempAnimatorStar2X.setStartDelay(50);
                        tempAnimatorStar2Y.setStartDelay(50);


                        ObjectAnimator tempAnimatorStar3X = new ObjectAnimator();
                        tempAnimatorStar3X = ObjectAnimator.ofFloat(mStar3, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar3Y = new ObjectAnimator();
                        tempAnimatorStar3Y = ObjectAnimator.ofFloat(mStar3, "scaleY", 0.f, 1.f);
                        tempAnimatorStar3X.setStartDelay(150);
                        tempAnimatorStar3Y.setStartDelay(150);


                        ObjectAnimator tempAnimatorStar6X = new ObjectAnimator();
                        tempAnimatorStar6X = ObjectAnimator.ofFloat(mStar6, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar6Y = new ObjectAnimator();
                        tempAnimatorStar6Y = ObjectAnimator.ofFloat(mStar6, "scaleY", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar11X = new ObjectAnimator();
                        tempAnimatorStar11X = ObjectAnimator.ofFloat(mStar11, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar11Y = new ObjectAnimator();
                        tempAnimatorStar11Y = ObjectAnimator.ofFloat(mStar11, "scaleY", 0.f, 1.f);
                        // Stars that share a delay pop in together, here stars 6 and 11 at 200 ms.
                        tempAnimatorStar6X.setStartDelay(200);
                        tempAnimatorStar6Y.setStartDelay(200);
                        tempAnimatorStar11X.setStartDelay(200);
                        tempAnimatorStar11Y.setStartDelay(200);


                        ObjectAnimator tempAnimatorStar4X = new ObjectAnimator();
                        tempAnimatorStar4X = ObjectAnimator.ofFloat(mStar4, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar4Y = new ObjectAnimator();
                        tempAnimatorStar4Y = ObjectAnimator.ofFloat(mStar4, "scaleY", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar8X = new ObjectAnimator();
                        tempAnimatorStar8X = ObjectAnimator.ofFloat(mStar8, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar8Y = new ObjectAnimator();
                        tempAnimatorStar8Y = ObjectAnimator.ofFloat(mStar8, "scaleY", 0.f, 1.f);
                        tempAnimatorStar4X.setStartDelay(300);
                        tempAnimatorStar4Y.setStartDelay(300);
                        tempAnimatorStar8X.setStartDelay(300);
                        tempAnimatorStar8Y.setStartDelay(300);


                        ObjectAnimator tempAnimatorStar5X = new ObjectAnimator();
                        tempAnimatorStar5X = ObjectAnimator.ofFloat(mStar5, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar5Y = new ObjectAnimator();
                        tempAnimatorStar5Y = ObjectAnimator.ofFloat(mStar5, "scaleY", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar12X = new ObjectAnimator();
                        tempAnimatorStar12X = ObjectAnimator.ofFloat(mStar12, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar12Y = new ObjectAnimator();
                        tempAnimatorStar12Y = ObjectAnimator.ofFloat(mStar12, "scaleY", 0.f, 1.f);
                        tempAnimatorStar5X.setStartDelay(400);
                        tempAnimatorStar5Y.setStartDelay(400);
                        tempAnimatorStar12X.setStartDelay(400);
                        tempAnimatorStar12Y.setStartDelay(400);


                        ObjectAnimator tempAnimatorStar10X = new ObjectAnimator();
                        tempAnimatorStar10X = ObjectAnimator.ofFloat(mStar10, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar10Y = new ObjectAnimator();
                        tempAnimatorStar10Y = ObjectAnimator.ofFloat(mStar10, "scaleY", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar13X = new ObjectAnimator();
                        tempAnimatorStar13X = ObjectAnimator.ofFloat(mStar13, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar13Y = new ObjectAnimator();
                        tempAnimatorStar13Y = ObjectAnimator.ofFloat(mStar13, "scaleY", 0.f, 1.f);
                        tempAnimatorStar10X.setStartDelay(450);
                        tempAnimatorStar10Y.setStartDelay(450);
                        tempAnimatorStar13X.setStartDelay(450);
                        tempAnimatorStar13Y.setStartDelay(450);

                        ObjectAnimator tempAnimatorStar9X = new ObjectAnimator();
                        tempAnimatorStar9X = ObjectAnimator.ofFloat(mStar9, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar9Y = new ObjectAnimator();
                        tempAnimatorStar9Y = ObjectAnimator.ofFloat(mStar9, "scaleY", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar14X = new ObjectAnimator();
                        tempAnimatorStar14X = ObjectAnimator.ofFloat(mStar14, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar14Y = new ObjectAnimator();
                        tempAnimatorStar14Y = ObjectAnimator.ofFloat(mStar14, "scaleY", 0.f, 1.f);
                        tempAnimatorStar9X.setStartDelay(500);
                        tempAnimatorStar9Y.setStartDelay(500);
                        tempAnimatorStar14X.setStartDelay(500);
                        tempAnimatorStar14Y.setStartDelay(500);


                        ObjectAnimator tempAnimatorStar1X = new ObjectAnimator();
                        tempAnimatorStar1X = ObjectAnimator.ofFloat(mStar1, "scaleX", 0.f, 1.f);

                        ObjectAnimator tempAnimatorStar1Y = new ObjectAnimator();
                        tempAnimatorStar1Y = ObjectAnimator.ofFloat(mStar1, "scaleY", 0.f, 1.f);
                        // Star 1 comes last. With the set's 200 ms duration it finishes at 600 +
                        // 200 = 800 ms after the icon ends, which puts the whole sequence at about
                        // 200 + 300 + 800 = 1300 ms after onCreateView.
                        tempAnimatorStar1X.setStartDelay(600);
                        tempAnimatorStar1Y.setStartDelay(600);

                        // play all star animations together, staggered by their start delays
                        AnimatorSet privateAnimatorSet = new AnimatorSet();
                        // An interpolator and duration set on the AnimatorSet apply to every child
                        // animator, so each star scales over 200 ms with overshoot, while each
                        // child keeps its own start delay.
                        privateAnimatorSet.setInterpolator(new OvershootInterpolator());
                        privateAnimatorSet.setDuration(200);
                        privateAnimatorSet.playTogether(tempAnimatorStar7X, tempAnimatorStar7Y, tempAnimatorStar2X, tempAnimatorStar2Y,
                                tempAnimatorStar3X, tempAnimatorStar3Y, tempAnimatorStar6X, tempAnimatorStar6Y,
                                tempAnimatorStar4X, tempAnimatorStar4Y, tempAnimatorStar8X, tempAnimatorStar8Y,
                                tempAnimatorStar5X, tempAnimatorStar5Y, tempAnimatorStar10X, tempAnimatorStar10Y,
                                tempAnimatorStar9X, tempAnimatorStar9Y, tempAnimatorStar1X, tempAnimatorStar1Y,
                                tempAnimatorStar11X, tempAnimatorStar11Y, tempAnimatorStar12X, tempAnimatorStar12Y,
                                tempAnimatorStar13X, tempAnimatorStar13Y, tempAnimatorStar14X, tempAnimatorStar14Y);
                        privateAnimatorSet.start();
                    }
                });
            }
        }, 200);
    }

    @Override
    public void onDestroyView() {
        // The handler is null when animateScreen never ran for this fragment.
        if (mMainHandler != null) {
            // A null token removes every pending runnable and message on this handler, which here
            // is the delayed icon start.
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // This runs after the callbacks are removed, so no pending runnable can read the fields
        // once they are null; reset nulls them through the injector, which is what the listener's
        // null check detects.
        ButterKnife.reset(this);
        super.onDestroyView();
    }
}
