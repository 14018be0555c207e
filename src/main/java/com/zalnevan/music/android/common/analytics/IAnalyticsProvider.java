package com.zalnevan.music.android.common.analytics;

/**
 * Combination of all feature-specific {@link IScreenAnalyticsProvider analytics provider interfaces}
 * used to define the full set of analytics events captured by the app.
 *
 * @see IAnalytics
 */
public interface IAnalyticsProvider
        extends IScreenAnalyticsProvider.Daydream,
        IScreenAnalyticsProvider.Lifecycle,
        IScreenAnalyticsProvider.ViewEvents,
        IScreenAnalyticsProvider.EventsCard,
        IScreenAnalyticsProvider.EventsFeedback,
        IScreenAnalyticsProvider.EventPg,
        IScreenAnalyticsProvider.ArtistPg,
        IScreenAnalyticsProvider.VenuePg,
        IScreenAnalyticsProvider.NotPg,
        IScreenAnalyticsProvider.LocPg,
        IScreenAnalyticsProvider.Search,
        IScreenAnalyticsProvider.VenuesPg,
        IScreenAnalyticsProvider.UpcVenuePg,
        IScreenAnalyticsProvider.UpcArtistPg,
        IScreenAnalyticsProvider.MyEventsPg,
        IScreenAnalyticsProvider.MusicScanning,
        IScreenAnalyticsProvider.AndroidNotifications,
        IScreenAnalyticsProvider.EventsCardTickets,
        IScreenAnalyticsProvider.EventsCardShare,
        IScreenAnalyticsProvider.Drawer,
        IScreenAnalyticsProvider.DrawerLoc,
        IScreenAnalyticsProvider.MngArtistsPg,
        IScreenAnalyticsProvider.MngArtistsPgEdit,
        IScreenAnalyticsProvider.AddArtistsPg,
        IScreenAnalyticsProvider.SettingsPg,
        IScreenAnalyticsProvider.SettingsPgScan,
        IScreenAnalyticsProvider.Favoriting,
        IScreenAnalyticsProvider.Permissions {
}
