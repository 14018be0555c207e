/*
 * Runs the storage splash animation on this fragment's view: after a short delay the title fades
 * in and the icon with its wire slides up, then six lightning bolts scale in with an overshoot and
 * jitter in an endless loop together with the icon. onCreateView inflates and injects the views
 * and calls animateScreen, which sets the starting state and posts the delayed chain; the slide's
 * end listener builds and starts the looping mVibratingSet. onBottomButtonPressed goes to
 * hideHeadsets, which sets mHeadsetsHidden, cancels the loop and slides every piece down.
 * onDestroyView cancels the loop and clears the injected fields, and each delayed step re-checks
 * those fields and the flag because it may run after either call.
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
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.util.AndroidUtils;

public class SplashStorageFragment extends Fragment {
    public static final String TAG = SplashStorageFragment.class.getSimpleName();

    /**
     * ButterKnife.inject in onCreateView fills these fields and ButterKnife.reset in onDestroyView
     * sets them back to null, so any of them may be null when a delayed callback runs.
     */
    @InjectView(R.id.splash_storage_title) View mTitle;
    @InjectView(R.id.splash_storage_icon) View mIcon;
    @InjectView(R.id.splash_storage_icon_wire) View mWire;
    @InjectView(R.id.splash_storage_lightning1) View mLightning1;
    @InjectView(R.id.splash_storage_lightning2) View mLightning2;
    @InjectView(R.id.splash_storage_lightning3) View mLightning3;
    @InjectView(R.id.splash_storage_lightning4) View mLightning4;
    @InjectView(R.id.splash_storage_lightning5) View mLightning5;
    @InjectView(R.id.splash_storage_lightning6) View mLightning6;

    /**
     * Kept as a field so hideHeadsets can cancel the endless jitter. It is replaced with a fresh
     * set each time the entrance starts the jitter.
     */
    AnimatorSet mVibratingSet = new AnimatorSet();

    /**
     * Set once the slide-out has run, so a pending entrance does not bring the bolts back.
     */
    boolean mHeadsetsHidden;

    /**
     * Takes and stores no arguments, so every instance starts the same animation with no Bundle
     * state.
     */
    public static SplashStorageFragment newInstance() {
        SplashStorageFragment fragmentInstance = new SplashStorageFragment();
        return fragmentInstance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_splash_storage, container, false);

        // Inject the views of this fragment.
        ButterKnife.inject(this, view);

        // Must come after injection, because animateScreen writes to every injected field at once
        // and would throw NullPointerException on fields that are still unset.
        animateScreen();

        return view;
    }

    private void animateScreen() {
        // Cleared so that a view created again by a later onCreateView runs the bolt entrance,
        // even if the previous view had been hidden.
        mHeadsetsHidden = false;
        // Hide initially; everything is animated in after a delay.
        mTitle.setAlpha(0.0f);
        // The bolts start at zero scale and stay invisible until the overshoot scale-in; their
        // translation and rotation are left as the layout set them.
        mLightning1.setScaleX(0.0f);
        mLightning1.setScaleY(0.0f);
        mLightning2.setScaleX(0.0f);
        mLightning2.setScaleY(0.0f);

        mLightning3.setScaleX(0.0f);
        mLightning3.setScaleY(0.0f);
        mLightning4.setScaleX(0.0f);
        mLightning4.setScaleY(0.0f);
        mLightning5.setScaleX(0.0f);
        mLightning5.setScaleY(0.0f);
        mLightning6.setScaleX(0.0f);
        mLightning6.setScaleY(0.0f);

        // The icon and wire start shifted down by the value AndroidUtils.px returns for 400, and
        // the slide later animates them to translationY 0, their laid-out position.
        mIcon.setTranslationY(AndroidUtils.px(getActivity(), 400));
        mWire.setTranslationY(AndroidUtils.px(getActivity(), 400));

        // Posts to the main looper, so the runnable runs on the UI thread about 300 ms later;
        // nothing removes it, so it can run after onDestroyView, which is why it checks the views
        // first.
        new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null here means ButterKnife.reset ran because the view was destroyed before
                // the delay elapsed, and the whole entrance is then skipped.
                if (mTitle != null && mIcon != null && mWire != null) {
                    // Fade in the title, then slide the icon and its wire up into place.
                    ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(mTitle, "alpha", 0f, 1f);
                    titleAlpha.setDuration(300);
                    titleAlpha.start();

                    // Single-value ofFloat animates from the view's current translationY, the
                    // offset set in animateScreen, to 0.
                    ObjectAnimator translateIcon = ObjectAnimator.ofFloat(mIcon, "translationY", 0f);
                    ObjectAnimator translateWire = ObjectAnimator.ofFloat(mWire, "translationY", 0f);
                    AnimatorSet translateSet = new AnimatorSet();
                    translateSet.setDuration(300);
                    // The 200 ms delay lets the 300 ms title fade get under way before the icon
                    // moves, so the slide ends 500 ms after the runnable runs, about 800 ms after
                    // animateScreen.
                    translateSet.setStartDelay(200);
                    translateSet.playTogether(translateIcon, translateWire);
                    // The views may be reset and hideHeadsets may run during those 500 ms, so the
                    // listener checks the state again before it starts the bolts.
                    translateSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // Skips the bolt entrance and the jitter if the view was torn down or
                            // hideHeadsets already ran during the slide; without the flag check
                            // the bolts would pop back in after they had been slid away.
                            if (mIcon != null && mLightning1 != null && mLightning2 != null
                                    && mLightning3 != null && mLightning4 != null && mLightning5 != null
                                    && mLightning6 != null && mVibratingSet != null && !mHeadsetsHidden) {
                                /**
                                 * Scale all lightning bolts in together with an overshoot effect.
                                 */
                                ObjectAnimator lightningFadeInAnimator1X = new ObjectAnimator();
                                lightningFadeInAnimator1X = ObjectAnimator.ofFloat(mLightning1, "scaleX", 0f, 1f);
                                ObjectAnimator lightningFadeInAnimator1Y = new ObjectAnimator();
                                lightningFadeInAnimator1Y = ObjectAnimator.ofFloat(mLightning1, "scaleY", 0f, 1f);
                                ObjectAnimator lightningFadeInAnimator2X = new ObjectAnimator();
                                lightningFadeInAnimator2X = ObjectAnimator.ofFloat(mLightning2, "scaleX", 0f, 1f);
                                ObjectAnimator lightningFadeInAnimator2Y = new ObjectAnimator();
                                lightningFadeInAnimator2Y = ObjectAnimator.ofFloat(mLightning2, "scaleY", 0f, 1f);

                                ObjectAnimator lightningFadeInAnimator3X = new ObjectAnimator();
                                lightningFadeInAnimator3X = ObjectAnimator.ofFloat(mLightning3, "scaleX", 0f, 1f);
                                ObjectAnimator lightningFadeInAnimator3Y = new ObjectAnimator();
                                lightningFadeInAnimator3Y = ObjectAnimator.ofFloat(mLightning3, "scaleY", 0f, 1f);
                                ObjectAnimator lightningFadeInAnimator4X = new ObjectAnimator();
                                lightningFadeInAnimator4X = ObjectAnimator.ofFloat(mLightning4, "scaleX", 0f, 1f);
                                ObjectAnimator lightningFadeInAnimator4Y = new ObjectAnimator();
                                lightningFadeInAnimator4Y = ObjectAnimator.ofFloat(mLightning4, "scaleY", 0f, 1f);
                                ObjectAnimator lightningFadeInAnimator5X = new ObjectAnimator();
                                lightningFadeInAnimator5X = ObjectAnimator.ofFloat(mLightning5, "scaleX", 0f, 1f);
                                ObjectAnimator lightningFadeInAnimator5Y = new ObjectAnimator();
                                lightningFadeInAnimator5Y = ObjectAnimator.ofFloat(mLightning5, "scaleY", 0f, 1f);
                                ObjectAnimator lightningFadeInAnimator6X = new ObjectAnimator();
                                lightningFadeInAnimator6X = ObjectAnimator.ofFloat(mLightning6, "scaleX", 0f, 1f);
                                ObjectAnimator lightningFadeInAnimator6Y = new ObjectAnimator();
                                lightningFadeInAnimator6Y = ObjectAnimator.ofFloat(mLightning6, "scaleY", 0f, 1f);

                                AnimatorSet lightningFadeInSet = new AnimatorSet();
                                // The overshoot carries each scale a little past 1 before it
                                // settles, and the interpolator and 300 ms duration set on the set
                                // apply to all twelve child animators, two per bolt.
                                lightningFadeInSet.setInterpolator(new OvershootInterpolator());
                                lightningFadeInSet.setDuration(300);
                                lightningFadeInSet.playTogether(lightningFadeInAnimator1X, lightningFadeInAnimator1Y,
                                        lightningFadeInAnimator2X, lightningFadeInAnimator2Y,
                                        lightningFadeInAnimator3X, lightningFadeInAnimator3Y,
                                        lightningFadeInAnimator4X, lightningFadeInAnimator4Y,
                                        lightningFadeInAnimator5X, lightningFadeInAnimator5Y,
                                        lightningFadeInAnimator6X, lightningFadeInAnimator6Y);
                                lightningFadeInSet.start();

                                /**
                                 * Rock the icon endlessly by 2 degrees each way.
                                 */
                                ObjectAnimator vibrateHeadphonesZ =
                                        ObjectAnimator.ofFloat(mIcon, "rotation", 0, 2, 0, -2, 0);
                                // -1 means repeat forever. Only mVibratingSet.cancel() in
                                // hideHeadsets or onDestroyView stops it.
                                vibrateHeadphonesZ.setRepeatCount(-1);

                                /**
                                 * Keep the lightning bolts jittering endlessly, each with its own start delays
                                 * and base rotation, shifting and turning by 1.8 each way.
                                 */
                                ObjectAnimator vibrateLightning1X =
                                        ObjectAnimator.ofFloat(mLightning1, "translationX", 0, 1.8f, -1.8f, 0);
                                // Under the set's 400 ms duration and linear interpolator, each
                                // cycle goes 0 to 1.8 to -1.8 to 0 in three even steps of about
                                // 133 ms.
                                vibrateLightning1X.setRepeatCount(-1);
                                ObjectAnimator vibrateLightning1Y =
                                        ObjectAnimator.ofFloat(mLightning1, "translationY", 0, 1.8f, -1.8f, 0);
                                vibrateLightning1Y.setRepeatCount(-1);
                                // A start delay offsets only the first cycle; with a common 400 ms
                                // period, every later Y cycle keeps the same 50 ms lag behind X.
                                vibrateLightning1Y.setStartDelay(50);
                                ObjectAnimator vibrateLightning1Z =
                                        ObjectAnimator.ofFloat(mLightning1, "rotation", 90f, 91.8f, 88.2f, 90f);
                                // Rotation keyframes are absolute, so once the jitter starts bolt
                                // 1 sits at 90 degrees and swings between 91.8 and 88.2,
                                // overriding any rotation the layout gave it.
                                vibrateLightning1Z.setRepeatCount(-1);

                                ObjectAnimator vibrateLightning2X =
                                        ObjectAnimator.ofFloat(mLightning2, "translationX", 0, 1.8f, -1.8f, 0);
                                vibrateLightning2X.setRepeatCount(-1);
                                // Bolt 2 delays X by 100 ms and Y by 150 ms, while its rotation
                                // starts at once around a base angle of 0.
                                vibrateLightning2X.setStartDelay(100);
                                ObjectAnimator vibrateLightning2Y =
                                        ObjectAnimator.ofFloat(mLightning2, "translationY", 0, 1.8f, -1.8f, 0);
                                vibrateLightning2Y.setRepeatCount(-1);
                                vibrateLightning2Y.setStartDelay(150);
                                ObjectAnimator vibrateLightning2Z =
                                        ObjectAnimator.ofFloat(mLightning2, "rotation", 0, 1.8f, -1.8f, 0);
                                vibrateLightning2Z.setRepeatCount(-1);

                                ObjectAnimator vibrateLightning3X =
                                        ObjectAnimator.ofFloat(mLightning3, "translationX", 0, 1.8f, -1.8f, 0);
                                vibrateLightning3X.setRepeatCount(-1);
                                // Bolt 3's delays of 220 and 270 ms keep the 50 ms lag of Y behind
                                // X that bolts 1 to 5 all share.
                                vibrateLightning3X.setStartDelay(220);
                                ObjectAnimator vibrateLightning3Y =
                                        ObjectAnimator.ofFloat(mLightning3, "translationY", 0, 1.8f, -1.8f, 0);
                                vibrateLightning3Y.setRepeatCount(-1);
                                vibrateLightning3Y.setStartDelay(270);
                                ObjectAnimator vibrateLightning3Z =
                                        ObjectAnimator.ofFloat(mLightning3, "rotation", 0, 1.8f, -1.8f, 0);
                                vibrateLightning3Z.setRepeatCount(-1);

                                ObjectAnimator vibrateLightning4X =
                                        ObjectAnimator.ofFloat(mLightning4, "translationX", 0, 1.8f, -1.8f, 0);
                                vibrateLightning4X.setRepeatCount(-1);
                                vibrateLightning4X.setStartDelay(90);
                                ObjectAnimator vibrateLightning4Y =
                                        ObjectAnimator.ofFloat(mLightning4, "translationY", 0, 1.8f, -1.8f, 0);
                                vibrateLightning4Y.setRepeatCount(-1);
                                vibrateLightning4Y.setStartDelay(140);
                                ObjectAnimator vibrateLightning4Z =
                                        ObjectAnimator.ofFloat(mLightning4, "rotation", 45f, 46.8f, 43.2f, 45f);
                                // Bolt 4 rocks around 45 degrees, between 46.8 and 43.2.
                                vibrateLightning4Z.setRepeatCount(-1);

                                ObjectAnimator vibrateLightning5X =
                                        ObjectAnimator.ofFloat(mLightning5, "translationX", 0, 1.8f, -1.8f, 0);
                                vibrateLightning5X.setRepeatCount(-1);
                                vibrateLightning5X.setStartDelay(115);
                                ObjectAnimator vibrateLightning5Y =
                                        ObjectAnimator.ofFloat(mLightning5, "translationY", 0, 1.8f, -1.8f, 0);
                                vibrateLightning5Y.setRepeatCount(-1);
                                vibrateLightning5Y.setStartDelay(165);
                                ObjectAnimator vibrateLightning5Z =
                                        ObjectAnimator.ofFloat(mLightning5, "rotation", -5f, -3.2f, -6.8f, -5f);
                                // Bolt 5 rocks around -5 degrees, the only negative base angle,
                                // between -3.2 and -6.8.
                                vibrateLightning5Z.setRepeatCount(-1);

                                ObjectAnimator vibrateLightning6X =
                                        ObjectAnimator.ofFloat(mLightning6, "translationX", 0, 1.8f, -1.8f, 0);
                                vibrateLightning6X.setRepeatCount(-1);
                                vibrateLightning6X.setStartDelay(285);
                                ObjectAnimator vibrateLightning6Y =
                                        ObjectAnimator.ofFloat(mLightning6, "translationY", 0, 1.8f, -1.8f, 0);
                                vibrateLightning6Y.setRepeatCount(-1);
                                // Bolt 6 is the only bolt whose Y delay of 235 ms is shorter than
                                // its X delay of 285 ms, so its Y leads X by 50 ms.
                                vibrateLightning6Y.setStartDelay(235);
                                ObjectAnimator vibrateLightning6Z =
                                        ObjectAnimator.ofFloat(mLightning6, "rotation", 40f, 41.8f, 38.2f, 40f);
                                // Bolt 6 rocks around 40 degrees, between 41.8 and 38.2.
                                vibrateLightning6Z.setRepeatCount(-1);

                                // Each entrance assigns a new set rather than restarting the
                                // field's old one, and hideHeadsets and onDestroyView cancel
                                // whichever set was stored last; the empty set the field starts
                                // with gives those cancel calls an object to act on before this
                                // point.
                                mVibratingSet = new AnimatorSet();
                                // The set's duration overrides each child's own, giving all 19
                                // animators, one for the icon and three per bolt, the same 400 ms
                                // cycle; the linear interpolator keeps the jitter at constant
                                // speed between keyframes.
                                mVibratingSet.setDuration(400);
                                mVibratingSet.setInterpolator(new LinearInterpolator());
                                mVibratingSet.playTogether(vibrateHeadphonesZ,
                                        vibrateLightning1X, vibrateLightning1Y, vibrateLightning1Z,
                                        vibrateLightning2X, vibrateLightning2Y, vibrateLightning2Z,
                                        vibrateLightning3X, vibrateLightning3Y, vibrateLightning3Z,
                                        vibrateLightning4X, vibrateLightning4Y, vibrateLightning4Z,
                                        vibrateLightning5X, vibrateLightning5Y, vibrateLightning5Z,
                                        vibrateLightning6X, vibrateLightning6Y, vibrateLightning6Z);
                                // Every child repeats forever, so the set never reaches its end
                                // and runs until something cancels it.
                                mVibratingSet.start();
                            }
                        }
                    });
                    // Started only after the listener is attached, so the end of the slide is
                    // observed.
                    translateSet.start();
                }
            }
        }, 300);
    }

    /**
     * Entry point for the caller to dismiss the splash artwork; it does nothing once the views
     * have been reset.
     */
    public void onBottomButtonPressed() {
        hideHeadsets();
    }

    private void hideHeadsets() {
        if (mIcon != null && mLightning1 != null && mLightning2 != null
                && mLightning3 != null && mLightning4 != null && mLightning5 != null
                && mLightning6 != null && mVibratingSet != null) {
            // Set before anything else, so that a slide still in progress sees the flag in its end
            // listener and leaves the bolts hidden.
            mHeadsetsHidden = true;
            // Cancel stops each looping animator at its current value, so the pieces start the
            // slide from wherever the jitter left them, and their rotation is not reset.
            mVibratingSet.cancel();

            // Single-value ofFloat animates from each view's current translationY to the value
            // AndroidUtils.px returns for 400, the same offset the icon and wire started from in
            // animateScreen.
            ObjectAnimator translateIcon = ObjectAnimator
                    .ofFloat(mIcon, "translationY", AndroidUtils.px(getActivity(), 400));
            ObjectAnimator translateWire = ObjectAnimator
                    .ofFloat(mWire, "translationY", AndroidUtils.px(getActivity(), 400));
            ObjectAnimator translateLightning1 = ObjectAnimator
                    .ofFloat(mLightning1, "translationY", AndroidUtils.px(getActivity(), 400));
            ObjectAnimator translateLightning2 = ObjectAnimator
                    .ofFloat(mLightning2, "translationY", AndroidUtils.px(getActivity(), 400));
            ObjectAnimator translateLightning3 = ObjectAnimator
                    .ofFloat(mLightning3, "translationY", AndroidUtils.px(getActivity(), 400));
            ObjectAnimator translateLightning4 = ObjectAnimator
                    .ofFloat(mLightning4, "translationY", AndroidUtils.px(getActivity(), 400));
            ObjectAnimator translateLightning5 = ObjectAnimator
                    .ofFloat(mLightning5, "translationY", AndroidUtils.px(getActivity(), 400));
            ObjectAnimator translateLightning6 = ObjectAnimator
                    .ofFloat(mLightning6, "translationY", AndroidUtils.px(getActivity(), 400));

            AnimatorSet translateSet = new AnimatorSet();
            // Nothing in this class moves the views back up; only a new view from onCreateView,
            // prepared by animateScreen, starts over.
            translateSet.setDuration(166); // 1/6 of a second.
            translateSet.playTogether(translateIcon, translateWire, translateLightning1, translateLightning2,
                    translateLightning3, translateLightning4, translateLightning5, translateLightning6);
            translateSet.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the endless jitter before the views are released, since the looping animators
        // would otherwise keep running on them; the field is never null here because it starts as
        // an empty set.
        mVibratingSet.cancel();
        // Nulls the injected fields, so the pending delayed runnable and the slide's end listener
        // find null views and do nothing.
        ButterKnife.reset(this);
        super.onDestroyView();
    }
}
