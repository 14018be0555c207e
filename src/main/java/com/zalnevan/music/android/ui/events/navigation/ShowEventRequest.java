/*
 * A show request whose payload is an EventCompact, with an optional View that is stored alongside
 * it.
 */
package com.zalnevan.music.android.ui.events.navigation;

import android.view.View;

import com.zalnevan.music.android.model.entities.EventCompact;

public class ShowEventRequest extends AbsShowRequest<EventCompact> {
	
	private View mView;

	public ShowEventRequest(Class sendingContext, View background, EventCompact data) {
		super(sendingContext, data);
		mView = background;
	}
	
	/**
	 * This constructor leaves mView unset, so getView returns null for requests built this way.
	 */
	public ShowEventRequest(Class sendingContext, EventCompact data) {
	    super(sendingContext, data);
	}

	public View getView() {
		return mView;
	}
}
