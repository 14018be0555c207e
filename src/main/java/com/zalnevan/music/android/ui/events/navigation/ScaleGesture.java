/*
 * A message that carries the sending class and one float scale factor, which is stored as given
 * with no range check and read back through getScaleFactor.
 */
package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.common.ZalneVanMessage;

public class ScaleGesture extends ZalneVanMessage{
	private float mScaleFactor;
	
	public ScaleGesture(Class sendingContext, float scaleFactor) {
		super(sendingContext);
		mScaleFactor = scaleFactor;
	} 
	
	/**
	 * Getter
	 * @return float
	 */
	public float getScaleFactor() {
		return mScaleFactor;
	}
}
