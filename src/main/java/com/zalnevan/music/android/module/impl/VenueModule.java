/*
 * Supplies the venue screen's view, interactor, presenter and card controllers to a Dagger 1 graph
 * extended from FragmentModule. It is constructed around a view that must also be a Fragment. The
 * view, interactor and presenter are singletons, and the presenter is built from the other two.
 * The listener providers cast that same fragment to each card's listener interface. The controller
 * providers combine those listeners with the Context, image loader and profile taken from the
 * parent graph.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.data.VenueDetailRestRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.fragments.VenueFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IVenueInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.VenueInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.VenuePresenter;
import com.zalnevan.music.android.ui.mvp.views.IVenueView;
import com.zalnevan.music.android.ui.widget.card.UpcomingVenueEventsCardController;
import com.zalnevan.music.android.ui.widget.card.VenueDescriptionCardController;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@Module(
	complete = false,
	library = true,
	addsTo = FragmentModule.class,
	injects = {
		VenueFragment.class
	})
public class VenueModule {

	private static final String TAG = VenueModule.class.getCanonicalName();
	private static final boolean DEBUG = true;
	
	private IVenueView mView;
	private Fragment mFragment;
	
	// Throws ClassCastException straight away if the view is not a Fragment; otherwise both fields
	// hold the same object.
	public VenueModule(IVenueView view) {
		mView = view;
		mFragment = (Fragment)view;
	}

	// One interactor per graph, and providePresenter receives this same instance.
	@Provides @Singleton
	public IVenueInteractor provideInteractor(
			RESTBus bus, 
			IModelCache<Venue, VenueDetailRestRequest> venueDetailCache, 
			IModelCache<ArrayList<EventCompact>, EventsRestRequest> upcomingEventsCache,
			IModelObjectCache<EventCompact, String> eventCompactCache, 
			Favorites favorites, 
			IActiveUserProfile userProfile) {
		return new VenueInteractor(bus, venueDetailCache, upcomingEventsCache, eventCompactCache, userProfile, favorites);
	}
	
	@Provides @Singleton
	public IVenueView provideView() {
		return mView;
	}
	
	@Provides @Singleton
	public IBaseViewProxy providePresenter(IVenueView view, IVenueInteractor interactor) {
		return new VenuePresenter(view, interactor);
	}
	
	// The cast runs on each call, so a fragment that does not implement OnVenueListener fails only
	// when this listener or the description controller is first requested.
	@Provides
	public VenueDescriptionCardController.OnVenueListener provideVenueListener() {
		return (VenueDescriptionCardController.OnVenueListener) mFragment;
	}
	
	@Provides
	public UpcomingVenueEventsCardController.OnEventListener provideUpcomingEventsListener() {
		return (UpcomingVenueEventsCardController.OnEventListener) mFragment;
	}
	
	@Provides
	public VenueDescriptionCardController provideVenueController(
			@ForActivity Context ctx,
			IActiveUserProfile userProfile,
			IImageLoader imageLoader,
			VenueDescriptionCardController.OnVenueListener listener) {
		// Passes fixed numeric settings after the image loader, and returns a new controller on
		// every request because this provider is not a singleton.
		return new VenueDescriptionCardController(ctx, userProfile, imageLoader, Integer.MAX_VALUE, 3, 3, listener);
	}
	
	// Same per-request pattern as the description controller, but without the user profile or
	// numeric settings.
	@Provides
	public UpcomingVenueEventsCardController provideUpcomingEventsController(
			@ForActivity Context ctx,
			IImageLoader imageLoader,
			UpcomingVenueEventsCardController.OnEventListener listener) {
		return new UpcomingVenueEventsCardController(ctx, imageLoader, listener);
	}
}
