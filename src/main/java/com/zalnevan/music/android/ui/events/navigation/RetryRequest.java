/*
 * A message that carries the sending class and a query string, which is stored without a check and
 * returned unchanged by getQuery.
 */
package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.common.ZalneVanMessage;

public class RetryRequest extends ZalneVanMessage {
	private String mQuery;
	
	public RetryRequest(Class sendingContext, String query) {
		super(sendingContext);
		mQuery = query;
	}
	
	public String getQuery(){
		return mQuery;
	}
}
