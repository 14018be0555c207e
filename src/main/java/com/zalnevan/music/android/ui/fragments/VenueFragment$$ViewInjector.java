/*
 * Fills the fields of a VenueFragment with views found by id under the given source view, and
 * wires three of them to the fragment's click handlers. ButterKnife.inject in onCreateView runs
 * inject, and ButterKnife.reset in onDestroyView runs reset, which clears the same ten fields
 * again.
 */
package com.zalnevan.music.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnevan.music.android.R;

/**
 * The type parameter lets the same injector fill any subclass of VenueFragment, since it only
 * touches fields and methods declared there.
 */
public class VenueFragment$$ViewInjector<T extends VenueFragment> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.venue_background, "field 'mBackground'");
		target.mBackground = finder.castView(view, R.id.venue_background, "field 'mBackground'");
		view = finder.findRequiredView(source, R.id.venue_title, "field 'mVenueTitle'");
		target.mVenueTitle = finder.castView(view, R.id.venue_title, "field 'mVenueTitle'");
		view = finder.findRequiredView(source, R.id.venue_type, "field 'mVenueType'");
		target.mVenueType = finder.castView(view, R.id.venue_type, "field 'mVenueType'");
		// mCall and mWebPage are plain View fields, so the found view is stored without a cast.
		view = finder.findRequiredView(source, R.id.venue_call, "field 'mCall' and method 'onClickCall'");
		target.mCall = view;
		// The debouncing listener ignores a second click that arrives before the first has been
		// handled, so a double tap starts only one call.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(
					View v)
			{
				target.onClickCall();
			}
		});
		view = finder.findRequiredView(source, R.id.venue_web_page, "field 'mWebPage' and method 'onClickWebPage'");
		target.mWebPage = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(
					View v)
			{
				target.onClickWebPage();
			}
		});
		view = finder.findRequiredView(source, R.id.card_venue, "field 'mVenueDescription'");
		target.mVenueDescription = finder
				.castView(view, R.id.card_venue, "field 'mVenueDescription'");
		view = finder.findRequiredView(source, R.id.card_venue_upcoming_events, "field 'mUpcomingEvents'");
		target.mUpcomingEvents = finder
				.castView(view, R.id.card_venue_upcoming_events, "field 'mUpcomingEvents'");
		view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
		target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		view = finder
				.findRequiredView(source, R.id.return_home, "field 'mReturnHome' and method 'onReturnHomePressed'");
		target.mReturnHome = finder
				.castView(view, R.id.return_home, "field 'mReturnHome'");
		// Unlike the other two listeners, this one forwards the clicked view to the handler.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(
					View view)
			{
				target.onReturnHomePressed(view);

			}
		});
	}

	@Override
	public void reset(T target)
	{
		target.mBackground = null;
		target.mVenueTitle = null;
		target.mVenueType = null;
		target.mCall = null;
		target.mWebPage = null;
		target.mVenueDescription = null;
		target.mUpcomingEvents = null;
		target.mContent = null;
		target.mToolbar = null;
		target.mReturnHome = null;
	}
}
