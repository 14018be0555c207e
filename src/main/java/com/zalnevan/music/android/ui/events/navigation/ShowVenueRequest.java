package com.zalnevan.music.android.ui.events.navigation;

import android.view.View;
import android.widget.ImageView;

import com.zalnevan.music.android.model.entities.VenueCompact;

public class ShowVenueRequest extends AbsShowRequest<VenueCompact> {
	
	private View mView;
	
	public ShowVenueRequest(Class sendingContext, VenueCompact data, ImageView iv) {
		super(sendingContext, data);
		// The view is stored as a plain View, so callers of getView() must cast it to use
		// ImageView methods.
		mView = iv;
	}

	/**
	 * Getter for the View. Might be a null value
	 * @return view
	 */
	public View getView() {
		return mView;
	}
}
