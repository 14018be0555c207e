/*
 * Declares the providers a HomeFragment's object graph uses to assemble the home screen's MVP
 * pieces. It provides the fragment itself under three types, a FragmentManager and pager adapter
 * derived from it, a singleton interactor built from the REST bus, active user profile and
 * notification cache, a singleton presenter joining view and interactor, and a ticket-modal
 * controller. The module adds to FragmentModule and is incomplete, so RESTBus, IActiveUserProfile,
 * the notification cache, IAnalytics and the @ForActivity Context must come from that parent
 * graph.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.fragments.HomeFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IHomeInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.HomeInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.HomePresenter;
import com.zalnevan.music.android.ui.mvp.views.IHomeView;
import com.zalnevan.music.android.ui.widget.EventsCarouselTabsFragmentPagerAdapter;
import com.zalnevan.music.android.ui.widget.card.TicketsModalCardController;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
	addsTo = FragmentModule.class,
	injects = { HomeFragment.class },
	complete = false,
	library = true
)
public class HomeModule {
	
	private static final String TAG = HomeModule.class.getCanonicalName();
	private static final boolean DEBUG = true;
	private HomeFragment mFragment;
	
	// The fragment is kept for the module's lifetime and returned by provideFragment, provideView
	// and provideTicketListener, so it must implement both IHomeView and
	// TicketsModalCardController.OnTicketModalListener.
	public HomeModule(HomeFragment fragment) {
		this.mFragment = fragment; 
	}
	
    @Provides
    public HomeFragment provideFragment() {
    	return mFragment;
    }
	
    @Provides
    public FragmentManager provideFragmentManager(HomeFragment context) {
    	return context.getFragmentManager();
    }
    
    @Provides
    public EventsCarouselTabsFragmentPagerAdapter providePagerAdapter(HomeFragment context, IAnalytics analytics) {
    	return new EventsCarouselTabsFragmentPagerAdapter(mFragment.getFragmentManager(), analytics);
    }
    
	@Provides
	@Singleton
	public IHomeInteractor provideInteractor(RESTBus bus, 
			IActiveUserProfile profile,
			IModelObjectCache<ZalneVanNotification.Base, String> notificationCache) {
		return new HomeInteractor(bus, profile, notificationCache);
	}

	@Provides
	@Singleton
	public IHomeView provideView() {
		return mFragment;
	}

	@Provides
	@Singleton
	public IBaseViewProxy providePresenter(IHomeView view, IHomeInteractor provider) {
		return new HomePresenter(view, provider);
	}
	
	@Provides
	public TicketsModalCardController.OnTicketModalListener provideTicketListener() {
		return mFragment;
	}
	
	@Provides
	public TicketsModalCardController provideTicketsModalCardController(@ForActivity Context context, TicketsModalCardController.OnTicketModalListener listener, IAnalytics analytics) {
		return new TicketsModalCardController(context, listener, analytics);
	}
}
