/*
 * Shows a scan screen: a connect prompt, then an animated scanning state, then a result icon with
 * an optional count. The fragment is the view half of a presenter pair; taps and dialog choices go
 * to the presenter from getPresenter, and the ISpotifyScanView methods, called from outside,
 * switch layouts and start animations. Progress percentages are timed animations, 0 to 75 over 5 s
 * and 75 to 99 over 4 s, not measured values. Views are bound in onCreateView and cleared in
 * onDestroyView, where the two looping spinners are cancelled; callbacks that may outlive the view
 * check fields for null.
 */
package com.zalnevan.music.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.module.impl.SpotifyScanModule;
import com.zalnevan.music.android.ui.events.navigation.ShowHomeRequest;
import com.zalnevan.music.android.ui.mvp.presenters.ISpotifyScanViewProxy;
import com.zalnevan.music.android.ui.mvp.views.ISpotifyScanView;

import java.util.Set;

import javax.inject.Inject;

public class SpotifyScanFragment extends AbsFragment<ISpotifyScanViewProxy> implements ISpotifyScanView {

    public static final String TAG = SpotifyScanFragment.class.getCanonicalName();
    /**
     * Argument keys read in onCreateView; a key that was never put reads as false, so the
     * one-argument newInstance leaves the from-card flag false.
     */
    private static final String ARGUMENT_RESCAN_SPOTIFY = "rescan_spotify";
    private static final String ARGUMENT_RESCAN_SPOTIFY_FROM_CARD = "rescan_spotify_card";

    @InjectView(R.id.spotify_layout) RelativeLayout spotify_layout;
    @InjectView(R.id.spotify_scan_layout) RelativeLayout spotify_scan_layout;
    @InjectView(R.id.scan_texView) TextView scan_text;
    @InjectView(R.id.scan_progress_inner_imageView) ImageView scan_progress_inner;
    @InjectView(R.id.scan_progress_outer_imageView) ImageView scan_progress_outer;
    @InjectView(R.id.scan_result_imageView) ImageView scan_result_imageView;
    @InjectView(R.id.scan_result_textView) TextView scan_result_textView;
    @InjectView(R.id.scan_progress_textView) TextView scan_progress_textView;
    @InjectView(R.id.spotify_skip) Button spotify_skip;
    @InjectView(R.id.spotify_connect_text) TextView spotify_connect_text;
    @InjectView(R.id.spotify_scannow) Button spotify_scannow;
    @InjectView(R.id.scan_next_button) Button letsGoButton;
    @InjectView(R.id.spotify_logo) ImageView spotify_logo;
    @Inject IAnalytics mAnalytics;

    /**
     * Kept as fields because they repeat forever; onDestroyView cancels them, and they stay null
     * until startSpinningAnimation runs.
     */
    ObjectAnimator rotate_clock_anim;
    ObjectAnimator rotate_counterclock_anim;

    public static SpotifyScanFragment newInstance(final boolean rescan){
        SpotifyScanFragment fragment = new SpotifyScanFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_RESCAN_SPOTIFY, rescan);
        fragment.setArguments(args);
        return fragment;
    }

    public static SpotifyScanFragment newInstance(final boolean rescan, final boolean rescanFromSpotifyCard){
        SpotifyScanFragment fragment = new SpotifyScanFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_RESCAN_SPOTIFY, rescan);
        args.putBoolean(ARGUMENT_RESCAN_SPOTIFY_FROM_CARD, rescanFromSpotifyCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_spotifyscan, container,false);
        ButterKnife.inject(this, rootView);
        // A fragment built without arguments, such as one from the injection adapter's get, skips
        // both presenter calls.
        if(getArguments()!=null) {
            getPresenter().setRescan(getArguments().getBoolean(ARGUMENT_RESCAN_SPOTIFY));
            getPresenter().setRescanFromSpotifyCard(getArguments().getBoolean(ARGUMENT_RESCAN_SPOTIFY_FROM_CARD));
        }
        // Both animations target bound fields, so they must start after ButterKnife.inject.
        startFadeInAnimation();
        startSpinningAnimation();
        return rootView;
    }

    @Override
    protected Object[] getAdditionalModules() {
        return new Object[] {new SpotifyScanModule(this)};
    }

    @Override
    public void onDestroyView() {
        // The spinners repeat without end, so only cancelling stops them; the other animators are
        // not kept and run until their set duration ends.
        if (rotate_clock_anim != null) rotate_clock_anim.cancel();
        if (rotate_counterclock_anim != null) rotate_counterclock_anim.cancel();
        // Nulls every bound field; callbacks below that can fire later check for null for this
        // reason.
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    /**
     * Single-value ofFloat animates from the view's current alpha, so these views fade in only if
     * the layout starts them lower. The text and buttons fade from 100 ms to 600 ms; the logo runs
     * from 300 ms to 800 ms, growing from 0.8 to 1 with OvershootInterpolator(7), whose high
     * tension carries the scale past 1 before it settles.
     */
    private void startFadeInAnimation() {
        ObjectAnimator fade_out_skip = ObjectAnimator.ofFloat(spotify_skip, "alpha", 1f);
        ObjectAnimator fade_out_text = ObjectAnimator.ofFloat(spotify_connect_text, "alpha", 1f);
        ObjectAnimator fade_out_scanNow = ObjectAnimator.ofFloat(spotify_scannow, "alpha", 0.9f);
        AnimatorSet fadeInSet = new AnimatorSet();
        fadeInSet.setDuration(500);
        fadeInSet.setStartDelay(100);
        fadeInSet.playTogether(fade_out_skip, fade_out_text, fade_out_scanNow);
        fadeInSet.start();

        ObjectAnimator alphaup_logo = ObjectAnimator.ofFloat(spotify_logo, "alpha", 1f);
        ObjectAnimator scaleup_logo_x = ObjectAnimator.ofFloat(spotify_logo, "scaleX",  0.8f, 1f);
        scaleup_logo_x.setInterpolator(new OvershootInterpolator(7));
        ObjectAnimator scaleup_logo_y = ObjectAnimator.ofFloat(spotify_logo, "scaleY",  0.8f, 1f);
        scaleup_logo_y.setInterpolator(new OvershootInterpolator(7));
        AnimatorSet overshootSet = new AnimatorSet();
        overshootSet.setStartDelay(300);
        overshootSet.setDuration(500);
        overshootSet.playTogether(alphaup_logo, scaleup_logo_x, scaleup_logo_y);
        overshootSet.start();
    }

    private void startSpinningAnimation(){
        // The outer ring turns 0 to 360 degrees and the inner one 360 to 0, each one turn per 899
        // ms; the linear interpolator and RESTART keep the speed even across the wrap, which looks
        // seamless because 0 and 360 degrees match.
        rotate_clock_anim = ObjectAnimator.ofFloat(scan_progress_outer, "rotation", new float[]{0f, 360f});
        rotate_clock_anim.setDuration(899);
        rotate_clock_anim.setInterpolator(new LinearInterpolator());
        rotate_clock_anim.setRepeatCount(ObjectAnimator.INFINITE);
        rotate_clock_anim.setRepeatMode(ObjectAnimator.RESTART);

        rotate_counterclock_anim = ObjectAnimator.ofFloat(scan_progress_inner, "rotation", new float[]{360f, 0f});
        rotate_counterclock_anim.setDuration(899);
        rotate_counterclock_anim.setInterpolator(new LinearInterpolator());
        rotate_counterclock_anim.setRepeatCount(ObjectAnimator.INFINITE);
        rotate_counterclock_anim.setRepeatMode(ObjectAnimator.RESTART);

        // Started back to back so the two rings stay in step.
        rotate_clock_anim.start();
        rotate_counterclock_anim.start();

    }

    @OnClick(R.id.spotify_skip)
    public void onSpotifySkipPressed(View view) {
        getPresenter().clickSkip();
    }

    @OnClick(R.id.spotify_scannow)
    public void onSpotifyScanNowPressed(View view) {
        getPresenter().clickSpotify();
    }

    @OnClick(R.id.scan_next_button)
    public void onLetsGoButtonPressed(View view) {
        getPresenter().onLetGoButtonPressed();

    }

    /** View state methods from ISpotifyScanView                                     **/

    @Override
    public void showSpotifyScan() {
        // INVISIBLE rather than GONE keeps both layouts measured, so switching between them does
        // not shift the surrounding layout.
        spotify_layout.setVisibility(View.VISIBLE);
        spotify_scan_layout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSpotifyScanning() {
        spotify_layout.setVisibility(View.INVISIBLE);
        spotify_scan_layout.setVisibility(View.VISIBLE);
        scan_text.setText(getResources().getString(R.string.scan_spotify_scanning));

        startPercentageAnimation();

    }

    private void startPercentageAnimation() {

        // Integer object values make ValueAnimator use an integer evaluator, so getAnimatedValue
        // returns an Integer that the cast unboxes. With the default accelerate-decelerate timing,
        // at 2500 ms the fraction is 0.5 and the value is 0 + 0.5 × 75 = 37.5, truncated to 37%.
        ValueAnimator percentage_increase = new ValueAnimator();
        percentage_increase.setObjectValues(0,75);
        percentage_increase.setDuration(5000);
        percentage_increase.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This animator is not cancelled in onDestroyView, so updates can arrive after the
                // text view field has been reset.
                if(animation != null && animation.getAnimatedValue() != null && scan_progress_textView != null) {
                    scan_progress_textView.setText(String.valueOf((int) animation.getAnimatedValue())+ "%");
                }
            }
        });
        percentage_increase.start();

    }

    @Override
    public void showLetsGoButton() {
        // An explicit 0f start makes the button fade up from fully transparent to 0.9 over 999 ms,
        // whatever its alpha was.
        ObjectAnimator fade_in = ObjectAnimator.ofFloat(letsGoButton, "alpha",  0f, 0.9f);
        fade_in.setDuration(999);
        fade_in.start();
    }

    @Override
    public void showSpotifyFindingEvents(Set<String> spotify_artists) {
        // Sets 75%, where the first phase ends, at once, then counts on to 99 over 4 s; no path
        // here shows 100%.
        scan_progress_textView.setText("75%");
        ValueAnimator percentage_increase = new ValueAnimator();
        percentage_increase.setObjectValues(75,99);
        percentage_increase.setDuration(4000);
        percentage_increase.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(animation != null && animation.getAnimatedValue() != null && scan_progress_textView != null) {
                    scan_progress_textView.setText(String.valueOf((int) animation.getAnimatedValue())+ "%");
                }
            }
        });
        percentage_increase.start();
    }

    @Override
    public void showSpotifyEventsFound(final Long events) {
        scan_progress_textView.setText(null);
        final int resource = R.drawable.events_found_icon;
        // events is unboxed into the long parameter of startEndAnimation, so a null value throws
        // NullPointerException at this call.
        startEndAnimation(resource, events);


        // Cross-fades the heading: it fades out over 333 ms, the text is swapped when that ends,
        // then it fades back in over 333 ms, 666 ms in all, alongside the ring animation.
        ObjectAnimator alphadown_text = ObjectAnimator.ofFloat(scan_text, "alpha", 0f);
        alphadown_text.setDuration(333);

        ObjectAnimator alphaup_text = ObjectAnimator.ofFloat(scan_text, "alpha", 1f);
        alphaup_text.setDuration(333);

        alphadown_text.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(scan_text != null) {
                    // The count goes into the formatted string as text; the null check covers an
                    // end callback that arrives after onDestroyView.
                    scan_text.setText(getResources().getString(R.string.scan_events_found, String.valueOf(events)));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimatorSet textAnimator = new AnimatorSet();
        textAnimator.play(alphadown_text);
        // after(alphadown_text) starts the fade-in only when the fade-out ends, so the swap in its
        // end listener happens while the text is invisible.
        textAnimator.play(alphaup_text).after(alphadown_text);

        textAnimator.start();
    }

    @Override
    public void showError(int error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.network_error_alert_message))
                .setTitle(getResources().getString(R.string.network_error_alert_title));
        builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                getPresenter().clickSpotify();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                getPresenter().clickSkip();
            }
        });
        // Back presses and outside taps cannot close the dialog, so the user must choose retry,
        // which repeats the scan-now call, or cancel, which repeats the skip call.
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void cancelSpotifyLogin(){
        // Leaves by running the activity's back handling, the same as a back press.
        getActivity().onBackPressed();
    }

    /**
     * Timeline: the rings shrink to 0.8 and the percentage text to 0 over 333 ms with an
     * anticipate curve that first pulls them slightly larger; at 166 ms all three start fading to
     * 0 over 166 ms, ending near 332 ms. When the outer ring's fade ends, its listener swaps in
     * the result icon and count and grows them from 0.8 to 1.
     */
    private void startEndAnimation(final int resource, final long events) {

        ObjectAnimator scaledown_outer_x = ObjectAnimator.ofFloat(scan_progress_outer, "scaleX", 0.8f);
        scaledown_outer_x.setDuration(333);
        ObjectAnimator scaledown_inner_x = ObjectAnimator.ofFloat(scan_progress_inner, "scaleX", 0.8f);
        scaledown_inner_x.setDuration(333);
        ObjectAnimator scaledown_text_x = ObjectAnimator.ofFloat(scan_progress_textView, "scaleX", 0f);
        scaledown_text_x.setDuration(333);

        ObjectAnimator scaledown_outer_y = ObjectAnimator.ofFloat(scan_progress_outer, "scaleY", 0.8f);
        scaledown_outer_y.setDuration(333);
        ObjectAnimator scaledown_inner_y = ObjectAnimator.ofFloat(scan_progress_inner, "scaleY", 0.8f);
        scaledown_inner_y.setDuration(333);
        ObjectAnimator scaledown_text_y = ObjectAnimator.ofFloat(scan_progress_textView, "scaleY", 0f);
        scaledown_text_y.setDuration(333);

        ObjectAnimator alphadown_outer =  ObjectAnimator.ofFloat(scan_progress_outer, "alpha", 0f);
        alphadown_outer.setDuration(166);
        ObjectAnimator alphadown_inner =  ObjectAnimator.ofFloat(scan_progress_inner, "alpha", 0f);
        alphadown_inner.setDuration(166);
        ObjectAnimator alphadown_text =  ObjectAnimator.ofFloat(scan_progress_textView, "alpha", 0f);
        alphadown_text.setDuration(166);

        alphadown_outer.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the inner ring is checked, but reset clears every bound field in one call,
                // so the others are null too whenever this one is.
                if (scan_progress_inner == null) return;
                scan_progress_inner.setImageDrawable(null);
                scan_progress_inner.setVisibility(View.GONE);
                scan_progress_outer.setVisibility(View.GONE);
                scan_result_imageView.setImageResource(resource);
                scan_result_imageView.setVisibility(View.VISIBLE);

                // A count of 0 skips the count text and leaves its visibility as it was:
                // showNoArtistsFound passes 0, and an events-found call with 0 likewise shows only
                // the icon.
                if(events!=0) {
                    scan_result_textView.setText(String.valueOf(events));
                    scan_result_textView.setVisibility(View.VISIBLE);
                }

                ObjectAnimator scaleup_outer_x = ObjectAnimator.ofFloat(scan_result_imageView, "scaleX",  0.8f, 1f);
                scaleup_outer_x.setDuration(666);
                ObjectAnimator scaleup_outer_y = ObjectAnimator.ofFloat(scan_result_imageView, "scaleY",  0.8f, 1f);
                scaleup_outer_y.setDuration(666);
                ObjectAnimator alphaup_outer = ObjectAnimator.ofFloat(scan_result_imageView, "alpha",  0f, 1f);
                alphaup_outer.setDuration(166);

                ObjectAnimator scaleup_text_x = ObjectAnimator.ofFloat(scan_result_textView, "scaleX",  0.8f, 1f);
                scaleup_text_x.setDuration(666);
                ObjectAnimator scaleup_text_y = ObjectAnimator.ofFloat(scan_result_textView, "scaleY",  0.8f, 1f);
                scaleup_text_y.setDuration(666);
                ObjectAnimator alphaup_text = ObjectAnimator.ofFloat(scan_result_textView, "alpha",  0f, 1f);
                alphaup_text.setDuration(166);

                // Scale runs 0.8 to 1 over 666 ms with an overshoot, while alpha runs 0 to 1 over
                // 166 ms, so the icon is opaque early and then settles in size.
                AnimatorSet scale_up = new AnimatorSet();
                scale_up.playTogether(scaleup_outer_x,scaleup_outer_y, scaleup_text_x,scaleup_text_y);
                scale_up.setInterpolator(new OvershootInterpolator());

                AnimatorSet finalSet = new AnimatorSet();
                finalSet.playTogether(alphaup_outer,alphaup_text);
                finalSet.setInterpolator(new LinearInterpolator());
                AnimatorSet finalAnimatorSet = new AnimatorSet();
                finalAnimatorSet.playTogether(scale_up,finalSet);

                finalAnimatorSet.start();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimatorSet scaleDownSet = new AnimatorSet();
        scaleDownSet.playTogether(scaledown_inner_x, scaledown_outer_x, scaledown_text_x,scaledown_inner_y,scaledown_outer_y, scaledown_text_y);
        scaleDownSet.setInterpolator(new AnticipateInterpolator());
        AnimatorSet scaleDownAlphaSet = new AnimatorSet();
        scaleDownAlphaSet.playTogether(alphadown_inner, alphadown_outer,alphadown_text);
        scaleDownAlphaSet.setInterpolator(new LinearInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(scaleDownSet);
        // after(166) delays the fade set by 166 ms from the start of set, so fading begins halfway
        // through the 333 ms shrink.
        set.play(scaleDownAlphaSet).after(166);
        set.start();
    }

    @Override
    public void showNoArtistsFound() {

        // Same end sequence as showSpotifyEventsFound, with the no-artists icon, count 0 so no
        // count text, and a fixed heading string.
        scan_progress_textView.setText(null);
        final int resource = R.drawable.noartistsfound;
        startEndAnimation(resource, 0);


        ObjectAnimator alphadown_text = ObjectAnimator.ofFloat(scan_text, "alpha", 0f);
        alphadown_text.setDuration(333);

        ObjectAnimator alphaup_text = ObjectAnimator.ofFloat(scan_text, "alpha", 1f);
        alphaup_text.setDuration(333);

        alphadown_text.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(scan_text != null) {
                    scan_text.setText(getResources().getString(R.string.scan_noartists_found));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimatorSet textAnimator = new AnimatorSet();
        textAnimator.play(alphadown_text);
        textAnimator.play(alphaup_text).after(alphadown_text);

        textAnimator.start();
    }

    @Override
    public void goToEventsTab() {
        // goToEventsTab and finishSplashScreen post the same request with index 0; goToPopularTab
        // differs only in passing 1.
        getBus().postMessage(new ShowHomeRequest(getActivity(), 0));
    }

    @Override
    public void goToPopularTab() {
        getBus().postMessage(new ShowHomeRequest(getActivity(), 1));
    }

    @Override
    public void finishSplashScreen() {
        getBus().postMessage(new ShowHomeRequest(getActivity(), 0));
    }

    @Override
    public void finishSpotifyFragment() {
        // Pops the fragment manager's top back-stack entry; the pop runs asynchronously, not
        // before this returns.
        getFragmentManager().popBackStack();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then the presenter gets the same request code, result and data, so it
        // sees every activity result delivered to this fragment.
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }
}
