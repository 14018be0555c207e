/*
 * Builds the application-wide Dagger object graph: the Application as a Context, one shared
 * EventBus behind three bus bindings, a Picasso image cache sized from the heap, and a
 * TLS-restricted OkHttp client plus Gson feeding a Retrofit service factory. Three MapDB databases
 * sit under the caches: a heap database, a cache file with MapDB's LRU instance cache enabled, and
 * a persistent file. Each is built once and shared by every cache provider that asks for its
 * qualifier. The caches then feed the REST response provider, which wraps sixteen request
 * handlers, and the Favorites source; Dagger matches providers by type plus qualifier, so a second
 * provider with the same pair would clash.
 */
package com.zalnevan.music.android.module.impl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.CipherSuite;
import com.squareup.okhttp.ConnectionSpec;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.TlsVersion;
import com.squareup.picasso.Cache;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.MyDaydreamService;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.common.ZalneVanRestResponseProvider;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.common.analytics.MessageBusAnalytics;
import com.zalnevan.music.android.common.analytics.SHAnalytics;
import com.zalnevan.music.android.common.analytics.appsee.SHAppseeAnalytics;
import com.zalnevan.music.android.common.analytics.crittercism.SHCrittercismAnalytics;
import com.zalnevan.music.android.common.analytics.flurry.SHFlurryAnalytics;
import com.zalnevan.music.android.common.analytics.parse.SHParseAnalytics;
import com.zalnevan.music.android.common.analytics.tune.SHTuneAnalytics;
import com.zalnevan.music.android.data.ArtistDetailRestRequest;
import com.zalnevan.music.android.data.ArtistRecommendedEventsRequest;
import com.zalnevan.music.android.data.ArtistRestRequest;
import com.zalnevan.music.android.data.ArtistUpcomingEventsRequest;
import com.zalnevan.music.android.data.AutoSuggestRequest;
import com.zalnevan.music.android.data.EventDetailRestRequest;
import com.zalnevan.music.android.data.EventRestRequest;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.data.RecommendedEventsForEventRequest;
import com.zalnevan.music.android.data.VenueDetailRestRequest;
import com.zalnevan.music.android.data.VenueRestRequest;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.cache.impl.ActiveUserProfile;
import com.zalnevan.music.android.model.cache.impl.BaseCache;
import com.zalnevan.music.android.model.cache.impl.BaseObjectCache;
import com.zalnevan.music.android.model.cache.impl.BaseTwoLevelCache;
import com.zalnevan.music.android.model.cache.impl.mem.MapDBMemCache;
import com.zalnevan.music.android.model.cache.impl.mem.MapDBMemObjectCache;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.model.sources.impl.NotificationIntentService;
import com.zalnevan.music.android.model.sources.impl.RetrofitRestModel;
import com.zalnevan.music.android.module.ForApplication;
import com.zalnevan.music.android.module.ForLRUDiskStore;
import com.zalnevan.music.android.module.ForMemoryStore;
import com.zalnevan.music.android.module.ForPersistentDiskStore;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.util.FileUtil;
import com.zalnevan.music.android.ui.widget.TabsFragmentPagerAdapter;

import dagger.Provides;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import org.mapdb.DB;
import org.mapdb.DBMaker;

/**
 * Module for providing application scoped entities
 *
 */
@dagger.Module(injects = {ZalneVanApplication.class,
        TabsFragmentPagerAdapter.class,
        SHParseAnalytics.class,
        NotificationIntentService.class,
        MyDaydreamService.class },
        library = true)
public class ApplicationModule {
    private static final String TAG = ApplicationModule.class.getCanonicalName();
    private static final boolean DEBUG = false;
    private static final boolean DBG = false | DEBUG;

    // LRU-cached DB file for items that can be regenerated if lost
    private static final String DISK_LRU_DB_NAME = "cache.mdb";
    // DB file for things like notifications that should persist across app sessions
    private static final String DISK_PERSISTENT_DB_NAME = "persistent.mdb";

    // Collection names handed to the cache classes together with a DB; a cache finds its records
    // inside that DB by this name.
    private static final String STORE_EVENT = "EVENT";
    private static final String STORE_EVENT_DETAIL = "EVENTDETAIL";
    private static final String STORE_VENUE = "VENUE";
    private static final String STORE_VENUE_DETAIL = "VENUEDETAIL";
    private static final String STORE_ARTIST = "ARTIST";
    private static final String STORE_ARTISTS = "ARTISTS";
    private static final String STORE_ARTIST_DETAIL = "ARTISTDETAIL";
    private static final String STORE_EVENTS = "EVENTS";
    private static final String STORE_EVENT_IDS = "EVENTIDS";
    private static final String STORE_AUTOSUGGEST = "AUTOSUGGEST";
    // The MEM and DISK pairs name the two halves of a two-level cache: one half lives in the heap
    // DB, the other in the persistent file.
    private static final String STORE_EVENT_NOTIFICATIONS_MEM = "EVENTNOTIFICATIONSMEM";
    private static final String STORE_EVENT_NOTIFICATIONS_DISK = "EVENTNOTIFICATIONSDISK";
    private static final String STORE_EVENT_COMPACTS_MEM = "EVENTCOMPACTSMEM";
    private static final String STORE_EVENT_COMPACTS_DISK = "EVENTCOMPACTSDISK";
    private static final String STORE_ARTISTS_MEM = "ARTISTS_MEM";
    private static final String STORE_ARTISTS_DISK = "ARTISTS_DISK";
    private static final String STORE_NOTIFICATIONS = "NOTIFICATIONS";    
    // The only Application instance the module knows. It is bound as both Context and
    // ZalneVanApplication, and it is used directly for the device identifier, the DB file
    // locations and the response provider.
    private ZalneVanApplication mApplication;
    private Object mBaseUriLock = new Object();
    
    // Dagger cannot create the Application, so the caller builds this module with the running
    // instance and every provider below reuses it.
    public ApplicationModule(ZalneVanApplication application) {
        mApplication = application;
    }
    
    // Static, so code outside the graph can build a Gson with the same settings as the injected
    // one. IDENTITY keeps Java field names as JSON keys unchanged. serializeNulls writes null
    // fields instead of dropping them. The date pattern has no zone, so a value like
    // 2015-06-01T20:00:00 is read and written in the device's default time zone.
    public static Gson makeGson() {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss").serializeNulls().create();
    }
    
    // The qualifier separates this application-lifetime Context from any other Context binding,
    // and consumers must request it with the same annotation.
    @ForApplication
    @Provides
    @Singleton
    Context provideApplicationContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    public ZalneVanApplication provideApplication() {
        return mApplication;
    }

    // Returns the process-wide default bus, so injected and non-injected code that calls
    // EventBus.getDefault() reach the same subscribers.
    @Provides
    @Singleton
    public EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    // RESTBus and ZalneVanMessageBus wrap the same process-wide default EventBus that
    // provideEventBus returns. An event posted through any of the three reaches subscribers
    // registered through the others.
    @Provides
    @Singleton
    public RESTBus provideRESTBus() {
        return new RESTBus(4, EventBus.getDefault());
    }

    @Provides
    @Singleton
    public ZalneVanMessageBus provideBus() {
        return new ZalneVanMessageBus(EventBus.getDefault());
    }

    // Sizes the in-memory bitmap cache from the per-app heap limit the system reports, in
    // megabytes. The large value applies only when the manifest sets largeHeap, which shows up as
    // FLAG_LARGE_HEAP.
    @Provides
    @Singleton
    public Cache provideImageCache(@ForApplication final Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        // Example: a memoryClass of 64 gives 1024*1024*64 = 67,108,864 bytes, and the fifth is
        // 13,421,772 bytes after integer division. Picasso's LruCache counts that budget in bitmap
        // bytes.
        final int memoryClass = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
        // use a fifth of the available heap for images
        return new LruCache((1024*1024*memoryClass)/5) {
            @Override
            public void set(final String key, final Bitmap b) {
                super.set(key, b);
            }
        };
    }

    // Picasso gets the singleton Cache above, so every image load shares one byte budget. Logging
    // is switched off.
    @Provides
    @Singleton
    public Picasso providePicasso(@ForApplication Context context, Cache cache) {
        return new Picasso.Builder(context).
                memoryCache(cache).
                loggingEnabled(false).build();
    }
    
    // The profile's storage is keyed by an identifier derived from the device, not by an account.
    // The profile talks over the same RESTBus the REST handlers use.
    @Provides
    @Singleton
    public IActiveUserProfile provideActiveUserProfile(final RESTBus eventBus) {
        String storageIdentifier = AndroidUtils.DeviceBasedUserID.getDeviceIdentifier(mApplication);
        ActiveUserProfile newProfile = new ActiveUserProfile(
                mApplication,
                storageIdentifier,
                eventBus);
        return newProfile;
    }

    // The arguments come from providers in this module. tlmCache is the event-compact two-level
    // cache. The other four are the heap-DB caches for event lists, event detail, artist detail
    // and venue detail, so Favorites reads the same instances the rest of the app fills.
    @Provides
    @Singleton
    public Favorites provideOnDeviceFavorites(final IActiveUserProfile activeUser,
                                              final RESTBus bus,
                                              final IModelObjectCache<EventCompact, String> tlmCache,
                                              final IModelCache<ArrayList<EventCompact>, EventsRestRequest> pastEventsMemCache,
                                              final IModelCache<Event, EventDetailRestRequest> pastEventDetailMemCache,
                                              final IModelCache<Artist, ArtistDetailRestRequest> pastArtistDetailsMemCache,
                                              final IModelCache<Venue, VenueDetailRestRequest> pastVenueDetailsMemCache) {
        return new Favorites(activeUser, bus, tlmCache, pastEventsMemCache, pastEventDetailMemCache, pastArtistDetailsMemCache, pastVenueDetailsMemCache);
    }


    @Provides
    @Singleton
    public Gson provideGson() {
        return makeGson();
    }

    // Each call would build a separately configured client; @Singleton means one client, with one
    // connection pool, serves the whole app.
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        OkHttpClient client = new OkHttpClient();

        // Starts from OkHttp's MODERN_TLS spec, then replaces its version and cipher lists.
        // Connections may negotiate only TLS 1.0 to 1.2 and only the listed suites, with TLS
        // extensions such as SNI enabled.
        final ConnectionSpec cs = new ConnectionSpec.Builder(com.squareup.okhttp.ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .supportsTlsExtensions(true)
                .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA
                )
                .build();

        // The list holds only this one spec, so the client cannot fall back to any other spec
        // during a handshake.
        client.setConnectionSpecs(Collections.singletonList(cs));
        // Read and write waits each stop after 30 seconds of inactivity, while opening the
        // connection is given 15 seconds.
        client.setReadTimeout(30, TimeUnit.SECONDS);
        client.setWriteTimeout(30, TimeUnit.SECONDS);
        client.setConnectTimeout(15, TimeUnit.SECONDS);

        return client;
    }

    // The factory combines the shared client, the Gson settings from makeGson and the application.
    // Every request handler below gets this same factory.
    @Provides
    @Singleton
    public RetrofitRestModel.IZalneVanMusicService.Factory provideZalneVanMusicFactory(OkHttpClient client, Gson gson, ZalneVanApplication app) {
        return new RetrofitRestModel.IZalneVanMusicService.Factory(client, gson, app);
    }

    // Every cache parameter is resolved from a provider further down, by its exact generic type.
    // The artist, venue, venue-detail, artist-detail, event-detail and auto-suggest disk caches
    // come from the LRU file. The events, artist upcoming and artist recommended event caches, and
    // the recommended-for-event cache, come from the persistent file.
    @Provides
    @Singleton
    public ZalneVanRestResponseProvider provideResponseProvider(RetrofitRestModel.IZalneVanMusicService.Factory factory, RESTBus restBus,
                                                               BaseCache<SHMusic.Artists, ArtistRestRequest> artistCache,
                                                               BaseCache<SHMusic.Events, EventsRestRequest> eventsCache,
                                                               IModelObjectCache<EventCompact, String> eventCompactCache,
                                                               IModelCache<ArrayList<String>, EventsRestRequest> eventIdListCache,
                                                               BaseCache<SHMusic.Venues, VenueRestRequest> venuesCache,
                                                               BaseCache<SHMusic.VenueDetail, VenueDetailRestRequest> venueDetailCache,
                                                               BaseCache<SHMusic.Events, ArtistUpcomingEventsRequest> artistUpcomingE,
                                                               BaseCache<SHMusic.Events, ArtistRecommendedEventsRequest> artistRecommendedE,
                                                               BaseCache<SHMusic.EventDetail, EventDetailRestRequest> eventDetailCache,
                                                               BaseCache<SHMusic.ArtistDetail, ArtistDetailRestRequest> artistDetailCache,
                                                               BaseCache<SHMusic.Events, RecommendedEventsForEventRequest> recommendedEventsForEventCache,
                                                               BaseCache<SHMusic.AutoSuggest, AutoSuggestRequest> autoSuggestCache) {

        // Sixteen handlers, one per request kind. Those built with a cache can serve and store
        // results through it; those built with the RESTBus can post on the shared bus. The
        // scan-match, profile-upload and tickets handlers get only the factory.
        ArrayList<RetrofitRestModel.IRestRequestHandler> handlers = new ArrayList<RetrofitRestModel.IRestRequestHandler>(Arrays.asList(
                new RetrofitRestModel.ArtistRequestHandler(factory, artistCache, restBus),
                new RetrofitRestModel.ArtistUpcomingEventsRequestHandler(factory, artistUpcomingE, restBus),
                new RetrofitRestModel.ArtistRecommendedEventsRequestHandler(factory, artistRecommendedE, restBus),
                new RetrofitRestModel.AutoSuggestRequestHandler(factory, autoSuggestCache),
                new RetrofitRestModel.EventsRequestHandler(factory, eventsCache, eventIdListCache, eventCompactCache, restBus),
                new RetrofitRestModel.RecommendedEventsForEventRequestHandler(factory, recommendedEventsForEventCache, restBus),
                new RetrofitRestModel.ScanMatchEventCountRequestHandler(factory),
                new RetrofitRestModel.ScanMatchRequestHandler(factory),
                new RetrofitRestModel.SavedTrackScanMatchRequestHandler(factory),
                new RetrofitRestModel.UserProfileDownloadRequestHandler(factory, restBus),
                new RetrofitRestModel.UserProfileUploadRequestHandler(factory),
                new RetrofitRestModel.VenueRequestHandler(factory, restBus, venuesCache),
                new RetrofitRestModel.TicketsRequestHandler(factory),
                new RetrofitRestModel.VenueDetailRequestHandler(factory, restBus, venueDetailCache),
                new RetrofitRestModel.ArtistDetailRequestHandler(factory, restBus, artistDetailCache),
                new RetrofitRestModel.EventDetailRequestHandler(factory, restBus, eventDetailCache)
        ));
        // The array is sized from the list, so toArray fills it in place and the RetrofitRestModel
        // receives all sixteen handlers in list order.
        RetrofitRestModel.IRestRequestHandler [] arr = new RetrofitRestModel.IRestRequestHandler [handlers.size()];
        return new RetrofitRestModel(mApplication, handlers.toArray(arr));
    }

    // Lives only in the process heap; everything stored through it is gone when the process ends.
    @ForMemoryStore
    @Provides
    @Singleton
    public DB provideMemoryDB() {
        return DBMaker.heapDB().make();
    }

    // Backed by the cache file. cacheLRUEnable turns on MapDB's LRU cache of recently used
    // records, and closeOnJvmShutdown registers a hook that closes the file when the VM exits.
    @ForLRUDiskStore
    @Provides
    @Singleton
    public DB provideLRUDiskDB() {
        return DBMaker.fileDB(FileUtil.getCacheFile(mApplication, DISK_LRU_DB_NAME)).cacheLRUEnable().closeOnJvmShutdown().make();
    }

    @ForPersistentDiskStore
    @Provides
    @Singleton
    public DB providePersistentDiskDB() {
        // The same kind of file DB, but without the LRU cache option; its contents stay on disk
        // across app sessions.
        return DBMaker.fileDB(FileUtil.getCacheFile(mApplication, DISK_PERSISTENT_DB_NAME)).closeOnJvmShutdown().make();
    }

    // Event-list results keyed by EventsRestRequest, stored in the persistent file and handed to
    // the response provider's events handler.
    @Provides
    @Singleton
    public BaseCache<SHMusic.Events, EventsRestRequest> provideEventsDiskCache(@ForPersistentDiskStore DB diskDB) {
        return new BaseCache<SHMusic.Events, EventsRestRequest>(diskDB, STORE_EVENTS, 501);
    }

    // Heap-side event lists that Favorites takes as pastEventsMemCache; they are lost when the
    // process exits.
    @Provides
    @Singleton
    public IModelCache<ArrayList<EventCompact>, EventsRestRequest> provideEventsMemCache(@ForMemoryStore final DB memoryDB) {
        return new MapDBMemCache<ArrayList<EventCompact>, EventsRestRequest>(memoryDB, STORE_EVENTS, 10);
    }

    @Provides
    @Singleton
    public BaseCache<SHMusic.Events, RecommendedEventsForEventRequest> provideRecommendedEventsForEventDiskCache(@ForPersistentDiskStore final DB diskDB) {
        return new BaseCache<SHMusic.Events, RecommendedEventsForEventRequest>(diskDB, STORE_EVENTS, 501);
    }

    @Provides
    @Singleton
    public IModelCache<ArrayList<EventCompact>, RecommendedEventsForEventRequest> provideRecommendedEventsForEventMemCache(@ForMemoryStore final DB memoryDB) {
        return new MapDBMemCache<ArrayList<EventCompact>, RecommendedEventsForEventRequest>(memoryDB, STORE_EVENTS, 10);
    }


    // The auto-suggest store in the heap DB, keyed by a plain String. Nothing written here
    // survives a restart.
    @Provides
    @Singleton
    public IModelObjectCache<SHMusic.AutoSuggest, String> provideSearchCache(@ForMemoryStore DB memDB) {
        return new MapDBMemObjectCache<SHMusic.AutoSuggest, String>(memDB, STORE_AUTOSUGGEST, 10);
    }


    // Both halves are built here and then wrapped, so only the BaseTwoLevelCache is bound. The
    // heap half uses the memory DB, and the disk half uses the persistent file under a different
    // store name.
    @Provides
    @Singleton
    public IModelObjectCache<Artist, String> provideArtistDetailTwoLevelCache(@ForMemoryStore DB memDB, @ForPersistentDiskStore DB diskDB) {
        IModelObjectCache<Artist, String> memCache = new MapDBMemObjectCache<Artist, String>(memDB, STORE_ARTISTS_MEM, 501);
        IModelObjectCache<Artist, String> dbCache = new BaseObjectCache<Artist, String>(diskDB, STORE_ARTISTS_DISK, 501);
        return new BaseTwoLevelCache<Artist, String>(memCache, dbCache);
    }

    // The two halves get different sizes: 500 for the heap half and 10000 for the persistent half.
    // This same instance is shared by Favorites and by the events request handler.
    @Provides
    @Singleton
    public IModelObjectCache<EventCompact, String> provideEventCompactTwoLevelCache(@ForMemoryStore DB memDB, @ForPersistentDiskStore DB diskDB) {
        IModelObjectCache<EventCompact, String> memCache = new MapDBMemObjectCache<EventCompact, String>(memDB, STORE_EVENT_COMPACTS_MEM, 500);
        IModelObjectCache<EventCompact, String> dbCache = new BaseObjectCache<EventCompact, String>(diskDB, STORE_EVENT_COMPACTS_DISK, 10000);
        return new BaseTwoLevelCache<EventCompact, String>(memCache, dbCache);
    }

    // Both notification halves also receive 730 with TimeUnit.DAYS, a duration of about two years,
    // on top of their sizes of 100 and 500. The disk half is in the persistent file, so
    // notifications outlive the process.
    @Provides
    @Singleton
    public IModelObjectCache<ZalneVanNotification.Base, String> provideNotificationTwoLevelCache(@ForMemoryStore DB memDB, @ForPersistentDiskStore DB diskDB) {
        TimeUnit d = TimeUnit.DAYS;
        IModelObjectCache<ZalneVanNotification.Base, String> memCache = new MapDBMemObjectCache<ZalneVanNotification.Base, String>(memDB, STORE_EVENT_NOTIFICATIONS_MEM, 100, 730, d);
        IModelObjectCache<ZalneVanNotification.Base, String> dbCache = new BaseObjectCache<ZalneVanNotification.Base, String>(diskDB, STORE_EVENT_NOTIFICATIONS_DISK, 500, 730, d);
        return new BaseTwoLevelCache<ZalneVanNotification.Base, String>(memCache, dbCache);
    }
    
    
    // Without @Singleton, each injection point gets a new MapDBMemCache object; every copy is
    // opened on the same heap DB under the same store name.
    @Provides
    public IModelCache<ArrayList<String>, EventsRestRequest> provideEventListIDCache(@ForMemoryStore final DB memoryDB) {
        return new MapDBMemCache<ArrayList<String>, EventsRestRequest>(memoryDB, STORE_EVENT_IDS, 501);
    }

    @Provides
    @Singleton
    public BaseCache<SHMusic.Events, ArtistUpcomingEventsRequest> provideArtistUpcomingEventsDiskCache(@ForPersistentDiskStore DB db) {
        return new BaseCache<SHMusic.Events, ArtistUpcomingEventsRequest>(db, STORE_EVENTS, 501);
    }

    @Provides
    @Singleton
    public BaseCache<SHMusic.Events, ArtistRecommendedEventsRequest> provideArtistRecommendedEventsDiskCache(@ForPersistentDiskStore DB db) {
        return new BaseCache<SHMusic.Events, ArtistRecommendedEventsRequest>(db, STORE_EVENTS, 501);
    }

    // Single-event results use the LRU cache file, while the matching heap cache below uses the
    // memory DB.
    @Provides
    @Singleton
    public BaseCache<SHMusic.Event, EventRestRequest>provideEventDiskCache(@ForLRUDiskStore DB db) {
        return new BaseCache<SHMusic.Event, EventRestRequest>(db, STORE_EVENT, 50);
    }

    @Provides
    @Singleton
    public IModelCache<Event, EventRestRequest>provideEventMemCache(@ForMemoryStore DB db) {
        return new MapDBMemCache<Event, EventRestRequest>(db, STORE_EVENT, 30);
    }

    @Provides
    @Singleton
    public BaseCache<SHMusic.Artists, ArtistRestRequest> provideArtistDiskCache(@ForLRUDiskStore DB db) {
        return new BaseCache<SHMusic.Artists, ArtistRestRequest>(db, STORE_ARTIST, 501);
    }

    // Bound under a different generic type from the artist cache above, so the two can coexist on
    // the same DB with separate store names.
    @Provides
    @Singleton
    public BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest> provideArtistsDiskCache(@ForLRUDiskStore DB db) {
        return new BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest>(db, STORE_ARTISTS, 501);
    }

    @Provides
    @Singleton
    public BaseCache<SHMusic.VenueDetail, VenueDetailRestRequest>provideVenueDetailDiskCache(@ForLRUDiskStore DB db) {
        return new BaseCache<SHMusic.VenueDetail, VenueDetailRestRequest>(db, STORE_VENUE_DETAIL, 50);
    }

    @Provides
    @Singleton
    public IModelCache<Venue, VenueDetailRestRequest>provideVenueDetailMemCache(@ForMemoryStore DB db) {
        return new MapDBMemCache<Venue, VenueDetailRestRequest>(db, STORE_VENUE_DETAIL, 50);
    }

    @Provides
    @Singleton
    public BaseCache<SHMusic.ArtistDetail, ArtistDetailRestRequest>provideArtistDetailDiskCache(@ForLRUDiskStore DB db) {
        return new BaseCache<SHMusic.ArtistDetail, ArtistDetailRestRequest>(db, STORE_ARTIST_DETAIL, 500);
    }

    @Provides
    @Singleton
    public IModelCache<Artist, ArtistDetailRestRequest>provideArtistDetailMemCache(@ForMemoryStore DB db) {
        return new MapDBMemCache<Artist, ArtistDetailRestRequest>(db, STORE_ARTIST_DETAIL, 50);
    }

    @Provides
    @Singleton
    public BaseCache<SHMusic.EventDetail, EventDetailRestRequest>provideEventDetailDiskCache(@ForLRUDiskStore DB db) {
        return new BaseCache<SHMusic.EventDetail, EventDetailRestRequest>(db, STORE_EVENT_DETAIL, 500);
    }

    @Provides
    @Singleton
    public IModelCache<Event, EventDetailRestRequest>provideEventDetailMemCache(@ForMemoryStore DB db) {
        return new MapDBMemCache<Event, EventDetailRestRequest>(db, STORE_EVENT_DETAIL, 50);
    }

    @Provides
    @Singleton
    public BaseCache<SHMusic.Venues, VenueRestRequest>provideVenueDiskCache(@ForLRUDiskStore DB db) {
        return new BaseCache<SHMusic.Venues, VenueRestRequest>(db, STORE_VENUE, 501);
    }

    @Provides
    @Singleton
    public IModelCache<Venue, VenueRestRequest>provideVenueMemCache(@ForMemoryStore DB db) {
        return new MapDBMemCache<Venue, VenueRestRequest>(db, STORE_VENUE, 50);
    }
    
    // One composite IAnalytics built from five back-end implementations. They are created directly
    // with new, so Dagger does not construct them.
    @Provides
    @Singleton
    public IAnalytics provideAnalytics() {
    	return new SHAnalytics(new SHParseAnalytics(), new SHFlurryAnalytics(), new SHAppseeAnalytics(), new SHTuneAnalytics(), new SHCrittercismAnalytics());
    }
    
    // The analytics listener is built on ZalneVanMessageBus, which wraps the default EventBus, so
    // it can see messages posted through any of the three bus bindings.
    @Provides
    @Singleton
	public MessageBusAnalytics provideMessageBusAnalytics(
			ZalneVanMessageBus bus) {
		return new MessageBusAnalytics(mApplication, bus);
	}

    // Auto-suggest responses keyed by AutoSuggestRequest in the LRU cache file. This is the cache
    // the response provider's AutoSuggestRequestHandler receives; it is separate from the
    // String-keyed heap search cache.
    @Provides
    @Singleton
    public BaseCache<SHMusic.AutoSuggest, AutoSuggestRequest>provideAutoSuggestDiskCache(@ForLRUDiskStore DB db) {
        return new BaseCache<SHMusic.AutoSuggest, AutoSuggestRequest>(db, STORE_AUTOSUGGEST, 50);
    }
    
}
