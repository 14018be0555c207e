/*
 * A show request whose payload is a java.net.URI, which getData returns.
 */
package com.zalnevan.music.android.ui.events.navigation;

import java.net.URI;

public class ShowWebPageRequest extends AbsShowRequest<URI> {

	public ShowWebPageRequest(Class sendingContext, URI data) {
		super(sendingContext, data);
	}
}
