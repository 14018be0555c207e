/*
 * A request object with no fields; its type alone carries its meaning.
 */
package com.zalnevan.music.android.ui.events.misc;

public class ShowToolbarRequest {
	
	public ShowToolbarRequest() {
	}

}
