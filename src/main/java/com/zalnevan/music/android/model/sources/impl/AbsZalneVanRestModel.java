/*
 * Base for REST model classes; it keeps the application instance, which subclasses reach through
 * mApplication.
 */
package com.zalnevan.music.android.model.sources.impl;

import com.zalnevan.music.android.ZalneVanApplication;

public abstract class AbsZalneVanRestModel {

	private static final String TAG = AbsZalneVanRestModel.class.getCanonicalName();
	private static final boolean DEBUG = false;
	
	protected ZalneVanApplication mApplication;
	
	public AbsZalneVanRestModel(ZalneVanApplication application) {
		mApplication = application;
	}
	
	
}
