/*
 * Shows the get-started screen over a splash window background and reports the button press to the
 * host activity. The host must implement OnGetStartedPressed, checked in onAttach, because the
 * click handler calls it directly. The button is shown on each resume and hidden when pressed.
 */
package com.zalnevan.music.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnevan.music.android.R;

public class SplashGetStartedFragment extends Fragment{

    public static final String TAG = SplashGetStartedFragment.class.getSimpleName();

    @InjectView(R.id.splash_video) VideoView mVideo;
    @InjectView(R.id.splash_get_started_button) View mButton;

    OnGetStartedPressed mCallback;

    public static SplashGetStartedFragment newInstance() { return new SplashGetStartedFragment();}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the host window's background, so it covers the whole activity and not only this
        // fragment's views.
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.splash);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // Fails at attach time with a clearer message when the host does not implement the
            // callback.
            mCallback = (OnGetStartedPressed) context;
        }catch (ClassCastException cce){
            throw new ClassCastException(context.toString() + " must implement OnGetStartedPressed");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_splash_get_started, container, false);
        ButterKnife.inject(this, root);
        playSplashVideo();

        return root;
    }

    private void playSplashVideo(){
        // The video view is only hidden; no playback is started.
        mVideo.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @OnClick(R.id.splash_get_started_button)
    public void onGetStartedButtonPressed(View v){
        // Hiding the button stops further presses until the next onResume shows it again.
        mButton.setVisibility(View.GONE);
        mCallback.onGetStartedPressed();
    }

    public interface OnGetStartedPressed{
        void onGetStartedPressed();
    }
}
