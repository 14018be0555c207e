/*
 * A show request whose payload is a String, which getData returns.
 */
package com.zalnevan.music.android.ui.events.navigation;

public class ShowCallRequest extends AbsShowRequest<String> {

	public ShowCallRequest(Class sendingContext, String data) {
		super(sendingContext, data);
	}
}
