/*
 * Dagger binding that builds VenueActivity instances and fills their injected fields. attach must
 * run first, since it looks up the IAnalytics binding and the AbsActivity members binding; until
 * then both fields are null. get creates a new activity on each call and then calls injectMembers,
 * which sets mAnalytics before handing the object to the supertype binding for inherited fields.
 */
package com.zalnevan.music.android.ui.activities;

import com.zalnevan.music.android.common.analytics.IAnalytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VenueActivity$$InjectAdapter extends Binding<VenueActivity>
		implements Provider<VenueActivity>, MembersInjector<VenueActivity> {
	private Binding<IAnalytics> mAnalytics;
	/**
	 * Members-only binding for AbsActivity, so fields declared in the superclass are injected too.
	 */
	private Binding<AbsActivity> supertype;

	public VenueActivity$$InjectAdapter() {
		// The false flag marks this binding as not a singleton, which matches get creating a fresh
		// object each call.
		super(
				"com.zalnevan.music.android.ui.activities.VenueActivity",
				"members/com.zalnevan.music.android.ui.activities.VenueActivity",
				false, VenueActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		mAnalytics = (Binding<IAnalytics>) linker
				.requestBinding(
						"com.zalnevan.music.android.common.analytics.IAnalytics",
						VenueActivity.class, getClass().getClassLoader());
		supertype = (Binding<AbsActivity>) linker
				.requestBinding(
						"members/com.zalnevan.music.android.ui.activities.AbsActivity",
						VenueActivity.class, getClass().getClassLoader(),
						false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// Both are reported only as members-injection dependencies, because the no-argument
		// constructor needs nothing for get.
		injectMembersBindings.add(mAnalytics);
		injectMembersBindings.add(supertype);
	}

	@Override
	public VenueActivity get() {
		VenueActivity result = new VenueActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(VenueActivity object) {
		object.mAnalytics = mAnalytics.get();
		supertype.injectMembers(object);
	}

}
