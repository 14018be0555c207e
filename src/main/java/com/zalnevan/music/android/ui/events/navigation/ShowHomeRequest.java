/*
 * A message that keeps the sending Activity itself, in a public final field, together with a tab
 * number that getTabToShow returns.
 */
package com.zalnevan.music.android.ui.events.navigation;

import android.app.Activity;

import com.zalnevan.music.android.common.ZalneVanMessage;

public class ShowHomeRequest extends ZalneVanMessage {
	public final Activity sendingActivity;
	private int mTab;
    public ShowHomeRequest(Activity sendingActivity, int tab) {
        // The sending Activity must not be null, because getClass is called on it first and would
        // throw a NullPointerException.
        super(sendingActivity.getClass());
        this.sendingActivity = sendingActivity;
        mTab = tab;
    }
    
    public int getTabToShow() {
    	return mTab;
    }
}
