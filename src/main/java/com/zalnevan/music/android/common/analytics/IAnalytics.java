package com.zalnevan.music.android.common.analytics;

/**
 * Combination of all feature-specific {@link com.zalnevan.music.android.common.analytics.IScreenAnalytics analytics interfaces}
 * used to define the full set of analytics events captured by the app.
 *
 * @see IScreenAnalytics
 */
public interface IAnalytics
        extends IScreenAnalytics.Daydream,
        IScreenAnalytics.Lifecycle,
        IScreenAnalytics.ViewEvents,
        IScreenAnalytics.EventsCard,
        IScreenAnalytics.EventsFeedback,
        IScreenAnalytics.EventPg,
        IScreenAnalytics.ArtistPg,
        IScreenAnalytics.VenuePg,
        IScreenAnalytics.NotPg,
        IScreenAnalytics.LocPg,
        IScreenAnalytics.Search,
        IScreenAnalytics.VenuesPg,
        IScreenAnalytics.UpcVenuePg,
        IScreenAnalytics.UpcArtistPg,
        IScreenAnalytics.MyEventsPg,
        IScreenAnalytics.MusicScanning,
        IScreenAnalytics.AndroidNotifications,
        IScreenAnalytics.EventsCardTickets,
        IScreenAnalytics.EventsCardShare,
        IScreenAnalytics.Drawer,
        IScreenAnalytics.DrawerLoc,
        IScreenAnalytics.MngArtistsPg,
        IScreenAnalytics.MngArtistsPgEdit,
        IScreenAnalytics.AddArtistsPg,
        IScreenAnalytics.SettingsPg,
        IScreenAnalytics.SettingsPgScan,
        IScreenAnalytics.Favoriting,
        IScreenAnalytics.Permissions {
}
