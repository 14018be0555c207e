package com.zalnevan.music.android.ui.mvp.presenters;

/**
 * Calls made by the venue view on its presenter.
 */
public interface IVenueViewProxy extends IBaseViewProxy {
    public void requestVenue(String id);
}
