/*
 * Makes the problems card tappable: onBind attaches a listener to mView that forwards each tap to
 * the OnProblemListener given to the constructor, doing nothing when that listener is null.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.view.View;

import butterknife.InjectView;

import com.zalnevan.music.android.R;

public class ProblemsCardController extends AbsCardController {
	
	public interface OnProblemListener {
		void onProblemClick();
	}
	
	@InjectView(R.id.card_problems) View mView;
	
	private View.OnClickListener mOnClickListener;
	private OnProblemListener mListener;
	

	public ProblemsCardController(Context context, OnProblemListener listener) {
		super(context);		

		mListener = listener;
		mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onProblemClick();
				}
			}
		};
	}

	@Override
	public void onBind() {
		mView.setOnClickListener(mOnClickListener);
	}
}
