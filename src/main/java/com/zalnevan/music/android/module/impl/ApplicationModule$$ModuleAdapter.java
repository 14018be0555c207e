/*
 * Connects ApplicationModule's provider methods to a Dagger 1 object graph. Each nested adapter
 * registers under a string key, asks the Linker for the keys its provider method needs, and calls
 * that method in get(). Keys hold the pieces together: getBindings contributes every adapter,
 * attach resolves each dependency key to another adapter's binding, getDependencies reports those
 * bindings for graph checks, and get passes the resolved values into the module. Three qualified
 * mapdb DB bindings (memory, LRU disk, persistent disk) sit under most of the caches, and
 * ZalneVanRestResponseProvider and Favorites sit on top, each pulling a group of caches together
 * with RESTBus. The Linker must call attach before get, because the dependency fields stay null
 * until then.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.common.ZalneVanRestResponseProvider;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.common.analytics.MessageBusAnalytics;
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
import com.zalnevan.music.android.model.cache.impl.BaseCache;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.model.sources.impl.RetrofitRestModel;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Provider;

import org.mapdb.DB;

/**
 * Module adapter for ApplicationModule. The superclass constructor receives the module's metadata,
 * and getBindings hands over one ProvidesBinding per provider method. Every nested adapter follows
 * the same contract: construction fixes the key and the singleton flag, attach resolves dependency
 * keys through the Linker, and get calls the module method. When a provider method gains a
 * parameter, its adapter needs a matching field, requestBinding call, getDependencies entry and
 * get argument. Without them the graph never supplies that value.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  /**
   * Members-injection keys, each a class name with the members/ prefix, naming the classes whose
   * injectable members a graph built from this module may fill. These five are the only entry
   * points this module declares. In Dagger 1, ObjectGraph.inject on a class missing from this list
   * fails because no entry point is registered for it.
   */
  private static final String[] INJECTS = { "members/com.zalnevan.music.android.ZalneVanApplication", "members/com.zalnevan.music.android.ui.widget.TabsFragmentPagerAdapter", "members/com.zalnevan.music.android.common.analytics.parse.SHParseAnalytics", "members/com.zalnevan.music.android.model.sources.impl.NotificationIntentService", "members/com.zalnevan.music.android.MyDaydreamService", };
  /**
   * Empty, so this module asks for no static-field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * Empty, so no other module is pulled in. Every key that the adapters below request must
   * therefore be contributed by getBindings in this same class.
   */
  private static final Class<?>[] INCLUDES = {  };

  public ApplicationModule$$ModuleAdapter() {
    // The arguments after the arrays are overrides false, complete true and library true. With
    // overrides false, these bindings may not replace same-keyed bindings from other modules.
    // Complete true holds because every key requested in an attach method below is also
    // contributed in getBindings. Library true keeps bindings that no injection point uses from
    // being reported.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Registers all 42 adapters, one per key, and each adapter wraps the same module instance. The
   * key strings are the lookup contract. A requestBinding call below finds an adapter only if its
   * string matches the key here character for character, including the qualifier prefix, the
   * dollar sign in nested type names and the comma-space between type arguments. Registering
   * creates no object; provider methods run only when a binding's get is called.
   */
  @Override public void getBindings(BindingsGroup map, ApplicationModule module) {
    // A qualified key has the form @Qualifier()/type, so this Context binding is separate from an
    // unqualified Context. The Picasso and image-cache adapters request this exact string.
    map.contributeProvidesBinding("@com.zalnevan.music.android.module.ForApplication()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.ZalneVanApplication", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("de.greenrobot.event.EventBus", new ProvideEventBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.common.RESTBus", new ProvideRESTBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.common.ZalneVanMessageBus", new ProvideBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.picasso.Cache", new ProvideImageCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.picasso.Picasso", new ProvidePicassoProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", new ProvideActiveUserProfileProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.sources.impl.Favorites", new ProvideOnDeviceFavoritesProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    // Nested types appear with binary names (Outer$Inner). This matches the string the
    // response-provider adapter requests for its factory argument.
    map.contributeProvidesBinding("com.zalnevan.music.android.model.sources.impl.RetrofitRestModel$IZalneVanMusicService$Factory", new ProvideZalneVanMusicFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.common.ZalneVanRestResponseProvider", new ProvideResponseProviderProvidesAdapter(module));
    // The three DB keys differ only in their qualifier, and the one an adapter requests decides
    // where that cache lives. Counting the attach methods below, twelve requests name the memory
    // store, eight name the LRU disk store and seven name the persistent disk store.
    map.contributeProvidesBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", new ProvideMemoryDBProvidesAdapter(module));
    map.contributeProvidesBinding("@com.zalnevan.music.android.module.ForLRUDiskStore()/org.mapdb.DB", new ProvideLRUDiskDBProvidesAdapter(module));
    map.contributeProvidesBinding("@com.zalnevan.music.android.module.ForPersistentDiskStore()/org.mapdb.DB", new ProvidePersistentDiskDBProvidesAdapter(module));
    // Four BaseCache bindings share SHMusic$Events as their value type and differ only in the
    // request type. Besides EventsRestRequest here, they use RecommendedEventsForEventRequest,
    // ArtistUpcomingEventsRequest and ArtistRecommendedEventsRequest, so the second type argument
    // alone tells them apart.
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.EventsRestRequest>", new ProvideEventsDiskCacheProvidesAdapter(module));
    // A memory-store counterpart to the key above. The value type is a list of EventCompact rather
    // than SHMusic$Events, so the two never resolve to each other.
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<com.zalnevan.music.android.model.entities.EventCompact>, com.zalnevan.music.android.data.EventsRestRequest>", new ProvideEventsMemCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.RecommendedEventsForEventRequest>", new ProvideRecommendedEventsForEventDiskCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<com.zalnevan.music.android.model.entities.EventCompact>, com.zalnevan.music.android.data.RecommendedEventsForEventRequest>", new ProvideRecommendedEventsForEventMemCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.data.apis.SHMusic$AutoSuggest, java.lang.String>", new ProvideSearchCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.Artist, java.lang.String>", new ProvideArtistDetailTwoLevelCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.EventCompact, java.lang.String>", new ProvideEventCompactTwoLevelCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.ZalneVanNotification$Base, java.lang.String>", new ProvideNotificationTwoLevelCacheProvidesAdapter(module));
    // Differs from the EventCompact-list memory cache key only in the list element (String instead
    // of EventCompact). Both are keyed by EventsRestRequest.
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<java.lang.String>, com.zalnevan.music.android.data.EventsRestRequest>", new ProvideEventListIDCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.ArtistUpcomingEventsRequest>", new ProvideArtistUpcomingEventsDiskCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.ArtistRecommendedEventsRequest>", new ProvideArtistRecommendedEventsDiskCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Event, com.zalnevan.music.android.data.EventRestRequest>", new ProvideEventDiskCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Event, com.zalnevan.music.android.data.EventRestRequest>", new ProvideEventMemCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Artists, com.zalnevan.music.android.data.ArtistRestRequest>", new ProvideArtistDiskCacheProvidesAdapter(module));
    // Uses the same request type as the key above but a different value type, so the two artist
    // disk caches are separate bindings.
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<java.util.ArrayList<com.zalnevan.music.android.model.entities.ArtistCompact>, com.zalnevan.music.android.data.ArtistRestRequest>", new ProvideArtistsDiskCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$VenueDetail, com.zalnevan.music.android.data.VenueDetailRestRequest>", new ProvideVenueDetailDiskCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Venue, com.zalnevan.music.android.data.VenueDetailRestRequest>", new ProvideVenueDetailMemCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$ArtistDetail, com.zalnevan.music.android.data.ArtistDetailRestRequest>", new ProvideArtistDetailDiskCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Artist, com.zalnevan.music.android.data.ArtistDetailRestRequest>", new ProvideArtistDetailMemCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$EventDetail, com.zalnevan.music.android.data.EventDetailRestRequest>", new ProvideEventDetailDiskCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Event, com.zalnevan.music.android.data.EventDetailRestRequest>", new ProvideEventDetailMemCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Venues, com.zalnevan.music.android.data.VenueRestRequest>", new ProvideVenueDiskCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Venue, com.zalnevan.music.android.data.VenueRestRequest>", new ProvideVenueMemCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.common.analytics.IAnalytics", new ProvideAnalyticsProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.common.analytics.MessageBusAnalytics", new ProvideMessageBusAnalyticsProvidesAdapter(module));
    map.contributeProvidesBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$AutoSuggest, com.zalnevan.music.android.data.AutoSuggestRequest>", new ProvideAutoSuggestDiskCacheProvidesAdapter(module));
  }

  /**
   * AutoSuggest disk cache on the LRU disk store. It is one of the caches handed to
   * ZalneVanRestResponseProvider.
   */
  public static final class ProvideAutoSuggestDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.AutoSuggest, AutoSuggestRequest>> implements Provider<BaseCache<SHMusic.AutoSuggest, AutoSuggestRequest>> {
    /**
     * Module instance passed in by getBindings; get delegates to it. Every adapter in this class
     * holds this same object.
     */
    private final ApplicationModule module;
    /**
     * Handle to the LRU disk DB binding. It is null until attach runs, so calling get before
     * linking throws a NullPointerException.
     */
    private Binding<DB> db;

    public ProvideAutoSuggestDiskCacheProvidesAdapter(ApplicationModule module) {
      // The arguments are the key, the singleton flag, the module class and the provider method
      // name; the last two only describe the binding. With the flag true, the graph keeps the
      // first cache returned and hands that same object to every requester, so
      // provideAutoSuggestDiskCache runs once per graph.
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$AutoSuggest, com.zalnevan.music.android.data.AutoSuggestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideAutoSuggestDiskCache");
      this.module = module;
      // Marks the binding as library, so graph validation does not flag it when no injection point
      // asks for it.
      setLibrary(true);
    }

    /**
     * The Linker calls this before get. requestBinding can return a binding that is not linked
     * yet, and the Linker finishes linking it before the graph is used. The module class and class
     * loader tell the Linker who is asking and how to load the adapter for the key.
     */
    @Override public void attach(Linker linker) {
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForLRUDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    /**
     * Lists the single binding that get reads, so graph checks can follow the chain down to the
     * LRU disk DB. Nothing here is member-injected, so the second set stays untouched.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.AutoSuggest, AutoSuggestRequest> get() {
      // db.get() creates the LRU disk DB on first use and returns the same singleton afterwards;
      // the module method then builds the cache on it.
      return module.provideAutoSuggestDiskCache(db.get());
    }
  }
  /**
   * Analytics that report through ZalneVanMessageBus. That bus is a separate binding from RESTBus
   * and EventBus, and requesting one never yields another.
   */
  public static final class ProvideMessageBusAnalyticsProvidesAdapter extends ProvidesBinding<MessageBusAnalytics> implements Provider<MessageBusAnalytics> {
    private final ApplicationModule module;
    /**
     * Resolved in attach to the ZalneVanMessageBus binding contributed by the bus adapter further
     * down.
     */
    private Binding<ZalneVanMessageBus> bus;

    public ProvideMessageBusAnalyticsProvidesAdapter(ApplicationModule module) {
      // A singleton, so every class that injects MessageBusAnalytics shares one instance, and
      // through it one bus.
      super("com.zalnevan.music.android.common.analytics.MessageBusAnalytics", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideMessageBusAnalytics");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the unqualified ZalneVanMessageBus key; its only contributor in this class takes
      // no dependencies.
      bus = (Binding<ZalneVanMessageBus>) linker.requestBinding("com.zalnevan.music.android.common.ZalneVanMessageBus", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // A single dependency. The bus is the only binding this analytics object needs from the
      // graph.
      getBindings.add(bus);
    }

    @Override public MessageBusAnalytics get() {
      // bus.get() is evaluated as the argument, so the bus exists before
      // provideMessageBusAnalytics runs.
      return module.provideMessageBusAnalytics(bus.get());
    }
  }
  /**
   * IAnalytics has no dependencies. There is no attach or getDependencies override, so the Linker
   * has nothing to resolve, and get calls provideAnalytics directly. As a singleton, the first
   * result is reused for every IAnalytics request.
   */
  public static final class ProvideAnalyticsProvidesAdapter extends ProvidesBinding<IAnalytics> implements Provider<IAnalytics> {
    private final ApplicationModule module;

    public ProvideAnalyticsProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.common.analytics.IAnalytics", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideAnalytics");
      this.module = module;
      setLibrary(true);
    }

    @Override public IAnalytics get() {
      // Runs at most once per graph because of the singleton flag set in the constructor.
      return module.provideAnalytics();
    }
  }
  /**
   * In-memory Venue cache keyed by VenueRestRequest, built on the memory DB. Its key differs from
   * the VenueDetail memory cache only in the request type, so the two are distinct objects even
   * though both hold Venue values.
   */
  public static final class ProvideVenueMemCacheProvidesAdapter extends ProvidesBinding<IModelCache<Venue, VenueRestRequest>> implements Provider<IModelCache<Venue, VenueRestRequest>> {
    private final ApplicationModule module;
    /**
     * Memory-store DB handle, filled by attach.
     */
    private Binding<DB> db;

    public ProvideVenueMemCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Venue, com.zalnevan.music.android.data.VenueRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideVenueMemCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the ForMemoryStore DB, so this cache shares its store with the other memory-level
      // caches in this class.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the memory DB as the sole dependency.
      getBindings.add(db);
    }

    @Override public IModelCache<Venue, VenueRestRequest> get() {
      // Builds the cache on the shared memory DB; as a singleton, this runs once.
      return module.provideVenueMemCache(db.get());
    }
  }
  /**
   * Venue list disk cache on the LRU disk store. ZalneVanRestResponseProvider receives it as
   * venuesCache.
   */
  public static final class ProvideVenueDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.Venues, VenueRestRequest>> implements Provider<BaseCache<SHMusic.Venues, VenueRestRequest>> {
    private final ApplicationModule module;
    /**
     * LRU disk DB handle, null until attach.
     */
    private Binding<DB> db;

    public ProvideVenueDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Venues, com.zalnevan.music.android.data.VenueRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideVenueDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The ForLRUDiskStore qualifier places this venue list cache on the LRU store, not the
      // persistent one.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForLRUDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The LRU DB is the only dependency.
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.Venues, VenueRestRequest> get() {
      // Returns the singleton venue list cache; the DB is created first if nothing has requested
      // it yet.
      return module.provideVenueDiskCache(db.get());
    }
  }
  /**
   * Memory-store Event cache keyed by EventDetailRestRequest; Favorites receives it as eventCache.
   * A second Event memory cache, keyed by EventRestRequest, is a separate binding further down.
   */
  public static final class ProvideEventDetailMemCacheProvidesAdapter extends ProvidesBinding<IModelCache<Event, EventDetailRestRequest>> implements Provider<IModelCache<Event, EventDetailRestRequest>> {
    private final ApplicationModule module;
    /**
     * Memory DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideEventDetailMemCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Event, com.zalnevan.music.android.data.EventDetailRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideEventDetailMemCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Uses the memory store. Its disk counterpart below uses the LRU store under a different
      // key.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The memory DB is the only dependency.
      getBindings.add(db);
    }

    @Override public IModelCache<Event, EventDetailRestRequest> get() {
      // Called once per graph; Favorites and any other requester of this key share the result.
      return module.provideEventDetailMemCache(db.get());
    }
  }
  /**
   * Event-detail disk cache on the LRU disk store. ZalneVanRestResponseProvider receives it.
   */
  public static final class ProvideEventDetailDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.EventDetail, EventDetailRestRequest>> implements Provider<BaseCache<SHMusic.EventDetail, EventDetailRestRequest>> {
    private final ApplicationModule module;
    /**
     * LRU disk DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideEventDetailDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$EventDetail, com.zalnevan.music.android.data.EventDetailRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideEventDetailDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The ForLRUDiskStore qualifier places event details on the LRU store.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForLRUDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single dependency: the LRU DB.
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.EventDetail, EventDetailRestRequest> get() {
      // Returns the singleton cache that the response-provider adapter passes on as
      // eventDetailCache.
      return module.provideEventDetailDiskCache(db.get());
    }
  }
  /**
   * Memory-store Artist cache keyed by ArtistDetailRestRequest; Favorites receives it as
   * artistCache. It is a separate binding from the String-keyed two-level Artist cache further
   * down.
   */
  public static final class ProvideArtistDetailMemCacheProvidesAdapter extends ProvidesBinding<IModelCache<Artist, ArtistDetailRestRequest>> implements Provider<IModelCache<Artist, ArtistDetailRestRequest>> {
    private final ApplicationModule module;
    /**
     * Memory DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideArtistDetailMemCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Artist, com.zalnevan.music.android.data.ArtistDetailRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideArtistDetailMemCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Memory store, like the other Favorites caches except the EventCompact two-level cache.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports only the memory DB.
      getBindings.add(db);
    }

    @Override public IModelCache<Artist, ArtistDetailRestRequest> get() {
      // Runs once per graph because of the singleton flag.
      return module.provideArtistDetailMemCache(db.get());
    }
  }
  /**
   * Artist-detail disk cache on the LRU disk store. ZalneVanRestResponseProvider receives it.
   */
  public static final class ProvideArtistDetailDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.ArtistDetail, ArtistDetailRestRequest>> implements Provider<BaseCache<SHMusic.ArtistDetail, ArtistDetailRestRequest>> {
    private final ApplicationModule module;
    /**
     * LRU disk DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideArtistDetailDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$ArtistDetail, com.zalnevan.music.android.data.ArtistDetailRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideArtistDetailDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The LRU store holds artist details, just as it holds event and venue details.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForLRUDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single dependency on the LRU DB.
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.ArtistDetail, ArtistDetailRestRequest> get() {
      // Returns the singleton that the response-provider adapter receives as artistDetailCache.
      return module.provideArtistDetailDiskCache(db.get());
    }
  }
  /**
   * Memory-store Venue cache keyed by VenueDetailRestRequest; Favorites receives it as venueCache.
   */
  public static final class ProvideVenueDetailMemCacheProvidesAdapter extends ProvidesBinding<IModelCache<Venue, VenueDetailRestRequest>> implements Provider<IModelCache<Venue, VenueDetailRestRequest>> {
    private final ApplicationModule module;
    /**
     * Memory DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideVenueDetailMemCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Venue, com.zalnevan.music.android.data.VenueDetailRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideVenueDetailMemCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The memory store is shared with the other Venue memory cache, which is keyed by
      // VenueRestRequest.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The memory DB is the only dependency.
      getBindings.add(db);
    }

    @Override public IModelCache<Venue, VenueDetailRestRequest> get() {
      // Singleton result shared by every requester of this key.
      return module.provideVenueDetailMemCache(db.get());
    }
  }
  /**
   * Venue-detail disk cache on the LRU disk store. ZalneVanRestResponseProvider receives it.
   */
  public static final class ProvideVenueDetailDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.VenueDetail, VenueDetailRestRequest>> implements Provider<BaseCache<SHMusic.VenueDetail, VenueDetailRestRequest>> {
    private final ApplicationModule module;
    /**
     * LRU disk DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideVenueDetailDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$VenueDetail, com.zalnevan.music.android.data.VenueDetailRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideVenueDetailDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The ForLRUDiskStore qualifier places venue details on the LRU store.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForLRUDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the LRU DB is reported.
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.VenueDetail, VenueDetailRestRequest> get() {
      // Returns the singleton that the response-provider adapter passes on as venueDetailCache.
      return module.provideVenueDetailDiskCache(db.get());
    }
  }
  /**
   * List-of-ArtistCompact disk cache on the LRU store. It shares ArtistRestRequest with the artist
   * disk cache below, but its different value type gives it its own key. The response provider's
   * artistCache field therefore resolves to the other binding, not this one.
   */
  public static final class ProvideArtistsDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest>> implements Provider<BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest>> {
    private final ApplicationModule module;
    /**
     * LRU disk DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideArtistsDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<java.util.ArrayList<com.zalnevan.music.android.model.entities.ArtistCompact>, com.zalnevan.music.android.data.ArtistRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideArtistsDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Shares the LRU store with the SHMusic$Artists cache that uses the same request type.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForLRUDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single dependency on the LRU DB.
      getBindings.add(db);
    }

    @Override public BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest> get() {
      // Runs once per graph.
      return module.provideArtistsDiskCache(db.get());
    }
  }
  /**
   * Artist disk cache on the LRU disk store. ZalneVanRestResponseProvider receives it as
   * artistCache.
   */
  public static final class ProvideArtistDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.Artists, ArtistRestRequest>> implements Provider<BaseCache<SHMusic.Artists, ArtistRestRequest>> {
    private final ApplicationModule module;
    /**
     * LRU disk DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideArtistDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Artists, com.zalnevan.music.android.data.ArtistRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideArtistDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The LRU store here differs from the persistent store used by the events list disk cache.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForLRUDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the LRU DB is reported.
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.Artists, ArtistRestRequest> get() {
      // Returns the singleton that becomes ZalneVanRestResponseProvider's artistCache.
      return module.provideArtistDiskCache(db.get());
    }
  }
  /**
   * Event memory cache keyed by EventRestRequest. It is distinct from the
   * EventDetailRestRequest-keyed Event cache that Favorites uses, even though both hold Event
   * values on the same memory store.
   */
  public static final class ProvideEventMemCacheProvidesAdapter extends ProvidesBinding<IModelCache<Event, EventRestRequest>> implements Provider<IModelCache<Event, EventRestRequest>> {
    private final ApplicationModule module;
    /**
     * Memory DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideEventMemCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Event, com.zalnevan.music.android.data.EventRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideEventMemCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Memory store, shared with the other memory-level caches.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the memory DB is reported.
      getBindings.add(db);
    }

    @Override public IModelCache<Event, EventRestRequest> get() {
      // Runs once per graph because of the singleton flag.
      return module.provideEventMemCache(db.get());
    }
  }
  /**
   * Single-event disk cache on the LRU store. Its value type, SHMusic$Event (singular), keeps its
   * key apart from the four SHMusic$Events caches.
   */
  public static final class ProvideEventDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.Event, EventRestRequest>> implements Provider<BaseCache<SHMusic.Event, EventRestRequest>> {
    private final ApplicationModule module;
    /**
     * LRU disk DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideEventDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Event, com.zalnevan.music.android.data.EventRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideEventDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The ForLRUDiskStore qualifier places single events on the LRU store.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForLRUDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single dependency: the LRU DB.
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.Event, EventRestRequest> get() {
      // Returns the singleton single-event cache.
      return module.provideEventDiskCache(db.get());
    }
  }
  /**
   * Events disk cache keyed by ArtistRecommendedEventsRequest. It sits on the persistent store,
   * not the LRU store that holds artist and event details. ZalneVanRestResponseProvider receives
   * it as artistRecommendedEventsCache.
   */
  public static final class ProvideArtistRecommendedEventsDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.Events, ArtistRecommendedEventsRequest>> implements Provider<BaseCache<SHMusic.Events, ArtistRecommendedEventsRequest>> {
    private final ApplicationModule module;
    /**
     * Persistent disk DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideArtistRecommendedEventsDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.ArtistRecommendedEventsRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideArtistRecommendedEventsDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the ForPersistentDiskStore DB, which is one of the seven requests for that store
      // in this class.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForPersistentDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the persistent DB is reported.
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.Events, ArtistRecommendedEventsRequest> get() {
      // Runs once per graph; the response provider holds the result.
      return module.provideArtistRecommendedEventsDiskCache(db.get());
    }
  }
  /**
   * Events disk cache keyed by ArtistUpcomingEventsRequest, on the persistent store.
   * ZalneVanRestResponseProvider receives it as artistUpcomingEventsCache.
   */
  public static final class ProvideArtistUpcomingEventsDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.Events, ArtistUpcomingEventsRequest>> implements Provider<BaseCache<SHMusic.Events, ArtistUpcomingEventsRequest>> {
    private final ApplicationModule module;
    /**
     * Persistent disk DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideArtistUpcomingEventsDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.ArtistUpcomingEventsRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideArtistUpcomingEventsDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Same persistent store as the artist-recommended and events-list caches.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForPersistentDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single dependency on the persistent DB.
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.Events, ArtistUpcomingEventsRequest> get() {
      // Singleton result passed on to the response provider.
      return module.provideArtistUpcomingEventsDiskCache(db.get());
    }
  }
  /**
   * The only binding in this module that is not a singleton (false in the constructor call). Each
   * injection point gets its own cache from provideEventListIDCache, yet every one of them sits on
   * the single memory DB. ZalneVanRestResponseProvider is a singleton, so it holds one such
   * instance for the life of the graph.
   */
  public static final class ProvideEventListIDCacheProvidesAdapter extends ProvidesBinding<IModelCache<ArrayList<String>, EventsRestRequest>> implements Provider<IModelCache<ArrayList<String>, EventsRestRequest>> {
    private final ApplicationModule module;
    /**
     * Memory DB handle. Because the memory DB binding is itself a singleton, this field resolves
     * to the same DB as every other memory-level cache.
     */
    private Binding<DB> db;

    public ProvideEventListIDCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<java.lang.String>, com.zalnevan.music.android.data.EventsRestRequest>", false, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideEventListIDCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the memory store, so every instance this adapter creates is built on the one
      // memory DB.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the memory DB is reported.
      getBindings.add(db);
    }

    @Override public IModelCache<ArrayList<String>, EventsRestRequest> get() {
      // Runs once for every request of this key. Each call passes the already created memory DB
      // instead of opening a new store.
      return module.provideEventListIDCache(db.get());
    }
  }
  /**
   * Two-level cache of ZalneVanNotification$Base values keyed by String. It is built from both the
   * memory DB and the persistent disk DB, so linking it pulls in both stores.
   */
  public static final class ProvideNotificationTwoLevelCacheProvidesAdapter extends ProvidesBinding<IModelObjectCache<ZalneVanNotification.Base, String>> implements Provider<IModelObjectCache<ZalneVanNotification.Base, String>> {
    private final ApplicationModule module;
    /**
     * First level: the memory store.
     */
    private Binding<DB> memDB;
    /**
     * Second level: the persistent disk store.
     */
    private Binding<DB> diskDB;

    public ProvideNotificationTwoLevelCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.ZalneVanNotification$Base, java.lang.String>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideNotificationTwoLevelCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      memDB = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
      // Both DB bindings are singletons, so this cache shares its stores with every other cache
      // that names the same qualifiers.
      diskDB = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForPersistentDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(memDB);
      // Reports both DBs, so graph checks see the dependency on each store.
      getBindings.add(diskDB);
    }

    @Override public IModelObjectCache<ZalneVanNotification.Base, String> get() {
      // The argument order is memory DB, then disk DB. Both arguments are DB, so swapping them
      // would still compile and would quietly put the levels on the wrong stores.
      return module.provideNotificationTwoLevelCache(memDB.get(), diskDB.get());
    }
  }
  /**
   * Two-level EventCompact cache: memory store first, persistent disk store second. As a
   * singleton, the same instance is shared by ZalneVanRestResponseProvider and Favorites.
   */
  public static final class ProvideEventCompactTwoLevelCacheProvidesAdapter extends ProvidesBinding<IModelObjectCache<EventCompact, String>> implements Provider<IModelObjectCache<EventCompact, String>> {
    private final ApplicationModule module;
    /**
     * First level: the memory DB.
     */
    private Binding<DB> memDB;
    /**
     * Second level: the persistent disk DB.
     */
    private Binding<DB> diskDB;

    public ProvideEventCompactTwoLevelCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.EventCompact, java.lang.String>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideEventCompactTwoLevelCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      memDB = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
      // The second request targets the persistent store, not the LRU store, so EventCompact
      // entries live on the same store as the events list disk cache.
      diskDB = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForPersistentDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(memDB);
      // Both stores are reported as dependencies.
      getBindings.add(diskDB);
    }

    @Override public IModelObjectCache<EventCompact, String> get() {
      // Memory DB first, disk DB second. The two are the same type, so only this order keeps the
      // levels where they belong.
      return module.provideEventCompactTwoLevelCache(memDB.get(), diskDB.get());
    }
  }
  /**
   * Two-level Artist cache keyed by String, over the memory and persistent disk stores. It is
   * separate from the IModelCache<Artist, ArtistDetailRestRequest> memory cache that Favorites
   * receives.
   */
  public static final class ProvideArtistDetailTwoLevelCacheProvidesAdapter extends ProvidesBinding<IModelObjectCache<Artist, String>> implements Provider<IModelObjectCache<Artist, String>> {
    private final ApplicationModule module;
    /**
     * First level: the memory DB.
     */
    private Binding<DB> memDB;
    /**
     * Second level: the persistent disk DB.
     */
    private Binding<DB> diskDB;

    public ProvideArtistDetailTwoLevelCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.Artist, java.lang.String>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideArtistDetailTwoLevelCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      memDB = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
      // Persistent store for the second level, as in the other two-level caches.
      diskDB = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForPersistentDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(memDB);
      // Both stores are reported as dependencies.
      getBindings.add(diskDB);
    }

    @Override public IModelObjectCache<Artist, String> get() {
      // Memory then disk, matching the other two-level adapters; both are DB, so the compiler
      // cannot catch a swap.
      return module.provideArtistDetailTwoLevelCache(memDB.get(), diskDB.get());
    }
  }
  /**
   * AutoSuggest object cache keyed by String, on the memory store only. The BaseCache AutoSuggest
   * binding keyed by AutoSuggestRequest is a different key and sits on the LRU disk store.
   */
  public static final class ProvideSearchCacheProvidesAdapter extends ProvidesBinding<IModelObjectCache<SHMusic.AutoSuggest, String>> implements Provider<IModelObjectCache<SHMusic.AutoSuggest, String>> {
    private final ApplicationModule module;
    /**
     * Memory DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideSearchCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.data.apis.SHMusic$AutoSuggest, java.lang.String>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideSearchCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Memory store only; there is no disk level for this cache.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single dependency on the memory DB.
      getBindings.add(db);
    }

    @Override public IModelObjectCache<SHMusic.AutoSuggest, String> get() {
      // Runs once per graph.
      return module.provideSearchCache(db.get());
    }
  }
  /**
   * Memory cache of EventCompact lists keyed by RecommendedEventsForEventRequest. Its disk
   * counterpart below holds SHMusic$Events under the same request type.
   */
  public static final class ProvideRecommendedEventsForEventMemCacheProvidesAdapter extends ProvidesBinding<IModelCache<ArrayList<EventCompact>, RecommendedEventsForEventRequest>> implements Provider<IModelCache<ArrayList<EventCompact>, RecommendedEventsForEventRequest>> {
    private final ApplicationModule module;
    /**
     * Memory DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideRecommendedEventsForEventMemCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<com.zalnevan.music.android.model.entities.EventCompact>, com.zalnevan.music.android.data.RecommendedEventsForEventRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideRecommendedEventsForEventMemCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Memory store, as used by the events-list memory cache with the same value type.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the memory DB is reported.
      getBindings.add(db);
    }

    @Override public IModelCache<ArrayList<EventCompact>, RecommendedEventsForEventRequest> get() {
      // Singleton result.
      return module.provideRecommendedEventsForEventMemCache(db.get());
    }
  }
  /**
   * Events disk cache keyed by RecommendedEventsForEventRequest, on the persistent store.
   * ZalneVanRestResponseProvider receives it as recommendedEventsForEventCache.
   */
  public static final class ProvideRecommendedEventsForEventDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.Events, RecommendedEventsForEventRequest>> implements Provider<BaseCache<SHMusic.Events, RecommendedEventsForEventRequest>> {
    private final ApplicationModule module;
    /**
     * Persistent disk DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideRecommendedEventsForEventDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.RecommendedEventsForEventRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideRecommendedEventsForEventDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Persistent store, like the other three SHMusic$Events disk caches.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForPersistentDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single dependency on the persistent DB.
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.Events, RecommendedEventsForEventRequest> get() {
      // Runs once per graph.
      return module.provideRecommendedEventsForEventDiskCache(db.get());
    }
  }
  /**
   * Memory cache of EventCompact lists keyed by EventsRestRequest; Favorites receives it as
   * eventsCache. The String-list id cache shares the request type but not the key.
   */
  public static final class ProvideEventsMemCacheProvidesAdapter extends ProvidesBinding<IModelCache<ArrayList<EventCompact>, EventsRestRequest>> implements Provider<IModelCache<ArrayList<EventCompact>, EventsRestRequest>> {
    private final ApplicationModule module;
    /**
     * Memory DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideEventsMemCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<com.zalnevan.music.android.model.entities.EventCompact>, com.zalnevan.music.android.data.EventsRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideEventsMemCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Memory store, shared with the id cache that uses the same request type.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the memory DB is reported.
      getBindings.add(db);
    }

    @Override public IModelCache<ArrayList<EventCompact>, EventsRestRequest> get() {
      // Singleton; Favorites and any other requester share this instance.
      return module.provideEventsMemCache(db.get());
    }
  }
  /**
   * Events disk cache on the persistent disk store. ZalneVanRestResponseProvider receives it as
   * eventsCache.
   */
  public static final class ProvideEventsDiskCacheProvidesAdapter extends ProvidesBinding<BaseCache<SHMusic.Events, EventsRestRequest>> implements Provider<BaseCache<SHMusic.Events, EventsRestRequest>> {
    private final ApplicationModule module;
    /**
     * Persistent disk DB handle set in attach.
     */
    private Binding<DB> db;

    public ProvideEventsDiskCacheProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.EventsRestRequest>", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideEventsDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The ForPersistentDiskStore qualifier makes this events list cache persistent, unlike the
      // LRU-backed venue and artist list caches.
      db = (Binding<DB>) linker.requestBinding("@com.zalnevan.music.android.module.ForPersistentDiskStore()/org.mapdb.DB", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single dependency on the persistent DB.
      getBindings.add(db);
    }

    @Override public BaseCache<SHMusic.Events, EventsRestRequest> get() {
      // Returns the singleton that becomes the response provider's eventsCache.
      return module.provideEventsDiskCache(db.get());
    }
  }
  /**
   * Root binding for the persistent disk store. It has no dependencies, so there is no attach
   * override. Seven attach calls in this class request its key, three of them for the second level
   * of two-level caches. As a singleton, providePersistentDiskDB runs once, and all seven receive
   * the same DB.
   */
  public static final class ProvidePersistentDiskDBProvidesAdapter extends ProvidesBinding<DB> implements Provider<DB> {
    private final ApplicationModule module;

    public ProvidePersistentDiskDBProvidesAdapter(ApplicationModule module) {
      super("@com.zalnevan.music.android.module.ForPersistentDiskStore()/org.mapdb.DB", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "providePersistentDiskDB");
      this.module = module;
      setLibrary(true);
    }

    @Override public DB get() {
      // The first cache that is linked and used triggers this call; later requests reuse the
      // result.
      return module.providePersistentDiskDB();
    }
  }
  /**
   * Root binding for the LRU disk store, with no dependencies. Eight attach calls in this class
   * request its key. The singleton flag means provideLRUDiskDB runs once, and all eight caches
   * share one DB.
   */
  public static final class ProvideLRUDiskDBProvidesAdapter extends ProvidesBinding<DB> implements Provider<DB> {
    private final ApplicationModule module;

    public ProvideLRUDiskDBProvidesAdapter(ApplicationModule module) {
      super("@com.zalnevan.music.android.module.ForLRUDiskStore()/org.mapdb.DB", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideLRUDiskDB");
      this.module = module;
      setLibrary(true);
    }

    @Override public DB get() {
      // Runs once per graph.
      return module.provideLRUDiskDB();
    }
  }
  /**
   * Root binding for the memory store, with no dependencies. Twelve attach calls in this class
   * request its key, three of them for the first level of two-level caches. As a singleton, every
   * one of them receives the same DB from a single provideMemoryDB call.
   */
  public static final class ProvideMemoryDBProvidesAdapter extends ProvidesBinding<DB> implements Provider<DB> {
    private final ApplicationModule module;

    public ProvideMemoryDBProvidesAdapter(ApplicationModule module) {
      super("@com.zalnevan.music.android.module.ForMemoryStore()/org.mapdb.DB", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideMemoryDB");
      this.module = module;
      setLibrary(true);
    }

    @Override public DB get() {
      // Runs once per graph.
      return module.provideMemoryDB();
    }
  }
  /**
   * Builds ZalneVanRestResponseProvider from the REST service factory, RESTBus and twelve caches.
   * Linking it therefore pulls in all three stores: six caches on the LRU disk store, four on the
   * persistent disk store, the id cache on memory and the EventCompact cache on both memory and
   * persistent disk.
   */
  public static final class ProvideResponseProviderProvidesAdapter extends ProvidesBinding<ZalneVanRestResponseProvider> implements Provider<ZalneVanRestResponseProvider> {
    private final ApplicationModule module;
    /**
     * REST service factory, which in turn needs OkHttpClient, Gson and the application.
     */
    private Binding<RetrofitRestModel.IZalneVanMusicService.Factory> factory;
    /**
     * The same RESTBus singleton that Favorites and the active profile receive.
     */
    private Binding<RESTBus> restBus;
    /**
     * Resolves to the SHMusic$Artists disk cache, not the ArtistCompact list cache with the same
     * request type.
     */
    private Binding<BaseCache<SHMusic.Artists, ArtistRestRequest>> artistCache;
    /**
     * The persistent-store events cache, not the memory-store EventCompact list cache.
     */
    private Binding<BaseCache<SHMusic.Events, EventsRestRequest>> eventsCache;
    /**
     * Two-level cache key, the same one the Favorites adapter requests.
     */
    private Binding<IModelObjectCache<EventCompact, String>> eventCompactCache;
    /**
     * The non-singleton id cache. This adapter is a singleton, so get runs once and the provider
     * keeps the one id cache it receives.
     */
    private Binding<IModelCache<ArrayList<String>, EventsRestRequest>> idCache;
    private Binding<BaseCache<SHMusic.Venues, VenueRestRequest>> venuesCache;
    private Binding<BaseCache<SHMusic.VenueDetail, VenueDetailRestRequest>> venueDetailCache;
    private Binding<BaseCache<SHMusic.Events, ArtistUpcomingEventsRequest>> artistUpcomingEventsCache;
    private Binding<BaseCache<SHMusic.Events, ArtistRecommendedEventsRequest>> artistRecommendedEventsCache;
    private Binding<BaseCache<SHMusic.EventDetail, EventDetailRestRequest>> eventDetailCache;
    private Binding<BaseCache<SHMusic.ArtistDetail, ArtistDetailRestRequest>> artistDetailCache;
    private Binding<BaseCache<SHMusic.Events, RecommendedEventsForEventRequest>> recommendedEventsForEventCache;
    private Binding<BaseCache<SHMusic.AutoSuggest, AutoSuggestRequest>> autoSuggestCache;

    public ProvideResponseProviderProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.common.ZalneVanRestResponseProvider", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideResponseProvider");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Makes fourteen requests, one per field. Resolving the factory chains on to OkHttpClient,
     * Gson and ZalneVanApplication, so linking this binding links most of the module.
     */
    @Override public void attach(Linker linker) {
      factory = (Binding<RetrofitRestModel.IZalneVanMusicService.Factory>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.RetrofitRestModel$IZalneVanMusicService$Factory", ApplicationModule.class, getClass().getClassLoader());
      restBus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", ApplicationModule.class, getClass().getClassLoader());
      artistCache = (Binding<BaseCache<SHMusic.Artists, ArtistRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Artists, com.zalnevan.music.android.data.ArtistRestRequest>", ApplicationModule.class, getClass().getClassLoader());
      eventsCache = (Binding<BaseCache<SHMusic.Events, EventsRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.EventsRestRequest>", ApplicationModule.class, getClass().getClassLoader());
      eventCompactCache = (Binding<IModelObjectCache<EventCompact, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.EventCompact, java.lang.String>", ApplicationModule.class, getClass().getClassLoader());
      idCache = (Binding<IModelCache<ArrayList<String>, EventsRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<java.lang.String>, com.zalnevan.music.android.data.EventsRestRequest>", ApplicationModule.class, getClass().getClassLoader());
      venuesCache = (Binding<BaseCache<SHMusic.Venues, VenueRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Venues, com.zalnevan.music.android.data.VenueRestRequest>", ApplicationModule.class, getClass().getClassLoader());
      venueDetailCache = (Binding<BaseCache<SHMusic.VenueDetail, VenueDetailRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$VenueDetail, com.zalnevan.music.android.data.VenueDetailRestRequest>", ApplicationModule.class, getClass().getClassLoader());
      artistUpcomingEventsCache = (Binding<BaseCache<SHMusic.Events, ArtistUpcomingEventsRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.ArtistUpcomingEventsRequest>", ApplicationModule.class, getClass().getClassLoader());
      artistRecommendedEventsCache = (Binding<BaseCache<SHMusic.Events, ArtistRecommendedEventsRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.ArtistRecommendedEventsRequest>", ApplicationModule.class, getClass().getClassLoader());
      eventDetailCache = (Binding<BaseCache<SHMusic.EventDetail, EventDetailRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$EventDetail, com.zalnevan.music.android.data.EventDetailRestRequest>", ApplicationModule.class, getClass().getClassLoader());
      artistDetailCache = (Binding<BaseCache<SHMusic.ArtistDetail, ArtistDetailRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$ArtistDetail, com.zalnevan.music.android.data.ArtistDetailRestRequest>", ApplicationModule.class, getClass().getClassLoader());
      recommendedEventsForEventCache = (Binding<BaseCache<SHMusic.Events, RecommendedEventsForEventRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$Events, com.zalnevan.music.android.data.RecommendedEventsForEventRequest>", ApplicationModule.class, getClass().getClassLoader());
      autoSuggestCache = (Binding<BaseCache<SHMusic.AutoSuggest, AutoSuggestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.impl.BaseCache<com.zalnevan.music.android.data.apis.SHMusic$AutoSuggest, com.zalnevan.music.android.data.AutoSuggestRequest>", ApplicationModule.class, getClass().getClassLoader());
    }

    /**
     * Must list the same fourteen bindings that get reads, so graph checks that walk dependencies
     * see every cache and both non-cache inputs.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(factory);
      getBindings.add(restBus);
      getBindings.add(artistCache);
      getBindings.add(eventsCache);
      getBindings.add(eventCompactCache);
      getBindings.add(idCache);
      getBindings.add(venuesCache);
      getBindings.add(venueDetailCache);
      getBindings.add(artistUpcomingEventsCache);
      getBindings.add(artistRecommendedEventsCache);
      getBindings.add(eventDetailCache);
      getBindings.add(artistDetailCache);
      getBindings.add(recommendedEventsForEventCache);
      getBindings.add(autoSuggestCache);
    }

    @Override public ZalneVanRestResponseProvider get() {
      // Java evaluates arguments left to right, so the first call creates any missing dependency
      // in this order: the factory first, then RESTBus, then each cache and its store.
      // idCache.get() builds a new cache on every call, but this method runs once because the
      // binding is a singleton.
      return module.provideResponseProvider(factory.get(), restBus.get(), artistCache.get(), eventsCache.get(), eventCompactCache.get(), idCache.get(), venuesCache.get(), venueDetailCache.get(), artistUpcomingEventsCache.get(), artistRecommendedEventsCache.get(), eventDetailCache.get(), artistDetailCache.get(), recommendedEventsForEventCache.get(), autoSuggestCache.get());
    }
  }
  public static final class ProvideZalneVanMusicFactoryProvidesAdapter extends ProvidesBinding<RetrofitRestModel.IZalneVanMusicService.Factory> implements Provider<RetrofitRestModel.IZalneVanMusicService.Factory> {
    private final ApplicationModule module;
    /**
     * HTTP client dependency; a singleton, so it is shared with every other OkHttpClient
     * requester.
     */
    private Binding<OkHttpClient> client;
    /**
     * Gson dependency; a singleton, so it is shared likewise.
     */
    private Binding<Gson> gson;
    /**
     * Unqualified ZalneVanApplication key, contributed by the application adapter.
     */
    private Binding<ZalneVanApplication> app;

    public ProvideZalneVanMusicFactoryProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.sources.impl.RetrofitRestModel$IZalneVanMusicService$Factory", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideZalneVanMusicFactory");
      this.module = module;
      setLibrary(true);
    }

    /**
     * All three keys are contributed by this module and have no further dependencies, so linking
     * stops here.
     */
    @Override public void attach(Linker linker) {
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", ApplicationModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApplicationModule.class, getClass().getClassLoader());
      app = (Binding<ZalneVanApplication>) linker.requestBinding("com.zalnevan.music.android.ZalneVanApplication", ApplicationModule.class, getClass().getClassLoader());
    }

    /**
     * Reports all three inputs so graph checks see them.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
      getBindings.add(gson);
      getBindings.add(app);
    }

    /**
     * Returns the factory that the response-provider adapter passes as its first argument; as a
     * singleton, one factory serves the whole graph.
     */
    @Override public RetrofitRestModel.IZalneVanMusicService.Factory get() {
      // The argument order must match provideZalneVanMusicFactory: client, gson, app.
      return module.provideZalneVanMusicFactory(client.get(), gson.get(), app.get());
    }
  }
  /**
   * OkHttpClient with no dependencies. As a singleton, the factory and any other injection point
   * share one client.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final ApplicationModule module;

    public ProvideOkHttpClientProvidesAdapter(ApplicationModule module) {
      super("com.squareup.okhttp.OkHttpClient", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override public OkHttpClient get() {
      // Runs once per graph.
      return module.provideOkHttpClient();
    }
  }
  /**
   * Gson with no dependencies, shared by the factory and any other requester as a singleton.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    private final ApplicationModule module;

    public ProvideGsonProvidesAdapter(ApplicationModule module) {
      super("com.google.gson.Gson", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override public Gson get() {
      // Runs once per graph.
      return module.provideGson();
    }
  }
  /**
   * Builds Favorites from the active profile, RESTBus, the EventCompact two-level cache and four
   * memory-store caches: the events list, event detail, artist detail and venue detail caches.
   */
  public static final class ProvideOnDeviceFavoritesProvidesAdapter extends ProvidesBinding<Favorites> implements Provider<Favorites> {
    private final ApplicationModule module;
    /**
     * Active profile, whose own adapter depends on RESTBus.
     */
    private Binding<IActiveUserProfile> profile;
    private Binding<RESTBus> bus;
    private Binding<IModelObjectCache<EventCompact, String>> objectCache;
    /**
     * A memory cache of EventCompact lists keyed by EventsRestRequest. It is not the persistent
     * BaseCache that the response provider receives under the field name eventsCache.
     */
    private Binding<IModelCache<ArrayList<EventCompact>, EventsRestRequest>> eventsCache;
    /**
     * Keyed by EventDetailRestRequest, not EventRestRequest, so it resolves to the event-detail
     * memory cache.
     */
    private Binding<IModelCache<Event, EventDetailRestRequest>> eventCache;
    /**
     * The ArtistDetailRestRequest memory cache, not the String-keyed two-level Artist cache.
     */
    private Binding<IModelCache<Artist, ArtistDetailRestRequest>> artistCache;
    /**
     * The VenueDetailRestRequest memory cache, not the one keyed by VenueRestRequest.
     */
    private Binding<IModelCache<Venue, VenueDetailRestRequest>> venueCache;

    public ProvideOnDeviceFavoritesProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.sources.impl.Favorites", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideOnDeviceFavorites");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Seven requests, one per field; each key matches a string contributed in getBindings.
     */
    @Override public void attach(Linker linker) {
      profile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", ApplicationModule.class, getClass().getClassLoader());
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", ApplicationModule.class, getClass().getClassLoader());
      objectCache = (Binding<IModelObjectCache<EventCompact, String>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelObjectCache<com.zalnevan.music.android.model.entities.EventCompact, java.lang.String>", ApplicationModule.class, getClass().getClassLoader());
      eventsCache = (Binding<IModelCache<ArrayList<EventCompact>, EventsRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelCache<java.util.ArrayList<com.zalnevan.music.android.model.entities.EventCompact>, com.zalnevan.music.android.data.EventsRestRequest>", ApplicationModule.class, getClass().getClassLoader());
      eventCache = (Binding<IModelCache<Event, EventDetailRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Event, com.zalnevan.music.android.data.EventDetailRestRequest>", ApplicationModule.class, getClass().getClassLoader());
      artistCache = (Binding<IModelCache<Artist, ArtistDetailRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Artist, com.zalnevan.music.android.data.ArtistDetailRestRequest>", ApplicationModule.class, getClass().getClassLoader());
      venueCache = (Binding<IModelCache<Venue, VenueDetailRestRequest>>) linker.requestBinding("com.zalnevan.music.android.model.cache.IModelCache<com.zalnevan.music.android.model.entities.Venue, com.zalnevan.music.android.data.VenueDetailRestRequest>", ApplicationModule.class, getClass().getClassLoader());
    }

    /**
     * Reports all seven inputs, in the same order as the fields.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(profile);
      getBindings.add(bus);
      getBindings.add(objectCache);
      getBindings.add(eventsCache);
      getBindings.add(eventCache);
      getBindings.add(artistCache);
      getBindings.add(venueCache);
    }

    @Override public Favorites get() {
      // profile.get() runs first, so the active profile, and with it RESTBus, exists before any
      // cache is built. This method runs once because of the singleton flag.
      return module.provideOnDeviceFavorites(profile.get(), bus.get(), objectCache.get(), eventsCache.get(), eventCache.get(), artistCache.get(), venueCache.get());
    }
  }
  /**
   * Builds the active user profile from RESTBus alone.
   */
  public static final class ProvideActiveUserProfileProvidesAdapter extends ProvidesBinding<IActiveUserProfile> implements Provider<IActiveUserProfile> {
    private final ApplicationModule module;
    /**
     * RESTBus handle set in attach.
     */
    private Binding<RESTBus> bus;

    public ProvideActiveUserProfileProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.model.cache.IActiveUserProfile", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideActiveUserProfile");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The unqualified RESTBus key, the same one Favorites and the response provider request.
      bus = (Binding<RESTBus>) linker.requestBinding("com.zalnevan.music.android.common.RESTBus", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The single dependency is RESTBus.
      getBindings.add(bus);
    }

    @Override public IActiveUserProfile get() {
      // Runs once per graph; Favorites receives this instance.
      return module.provideActiveUserProfile(bus.get());
    }
  }
  /**
   * Builds Picasso from the application Context and the image cache.
   */
  public static final class ProvidePicassoProvidesAdapter extends ProvidesBinding<Picasso> implements Provider<Picasso> {
    private final ApplicationModule module;
    /**
     * The ForApplication-qualified Context; this module contributes no unqualified Context key.
     */
    private Binding<Context> context;
    /**
     * The image cache binding from the adapter below.
     */
    private Binding<Cache> cache;

    public ProvidePicassoProvidesAdapter(ApplicationModule module) {
      super("com.squareup.picasso.Picasso", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "providePicasso");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The Context key carries its qualifier prefix, and Cache is the plain library type name.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForApplication()/android.content.Context", ApplicationModule.class, getClass().getClassLoader());
      cache = (Binding<Cache>) linker.requestBinding("com.squareup.picasso.Cache", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      // Both inputs are reported.
      getBindings.add(cache);
    }

    @Override public Picasso get() {
      // Cache is a singleton, so the instance Picasso holds is the same one that anyone injecting
      // com.squareup.picasso.Cache receives.
      return module.providePicasso(context.get(), cache.get());
    }
  }
  /**
   * Builds the image cache from the application Context.
   */
  public static final class ProvideImageCacheProvidesAdapter extends ProvidesBinding<Cache> implements Provider<Cache> {
    private final ApplicationModule module;
    /**
     * Qualified Context handle set in attach.
     */
    private Binding<Context> context;

    public ProvideImageCacheProvidesAdapter(ApplicationModule module) {
      super("com.squareup.picasso.Cache", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideImageCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the ForApplication Context, the only Context key this module contributes.
      context = (Binding<Context>) linker.requestBinding("@com.zalnevan.music.android.module.ForApplication()/android.content.Context", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The single dependency is the Context.
      getBindings.add(context);
    }

    @Override public Cache get() {
      // Runs once per graph; Picasso gets this result.
      return module.provideImageCache(context.get());
    }
  }
  /**
   * ZalneVanMessageBus with no dependencies. The message-bus analytics adapter is its only
   * requester in this class.
   */
  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<ZalneVanMessageBus> implements Provider<ZalneVanMessageBus> {
    private final ApplicationModule module;

    public ProvideBusProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.common.ZalneVanMessageBus", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public ZalneVanMessageBus get() {
      // Runs once per graph.
      return module.provideBus();
    }
  }
  /**
   * RESTBus with no dependencies. The single instance is shared by the active profile, Favorites
   * and ZalneVanRestResponseProvider.
   */
  public static final class ProvideRESTBusProvidesAdapter extends ProvidesBinding<RESTBus> implements Provider<RESTBus> {
    /**
     * Module instance shared with the other adapters.
     */
    private final ApplicationModule module;

    public ProvideRESTBusProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.common.RESTBus", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideRESTBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public RESTBus get() {
      // Runs once, so the active profile, Favorites and the response provider receive a single
      // RESTBus.
      return module.provideRESTBus();
    }
  }
  /**
   * greenrobot EventBus with no dependencies, registered under its library class name. It is a
   * separate key from RESTBus and ZalneVanMessageBus.
   */
  public static final class ProvideEventBusProvidesAdapter extends ProvidesBinding<EventBus> implements Provider<EventBus> {
    private final ApplicationModule module;

    public ProvideEventBusProvidesAdapter(ApplicationModule module) {
      super("de.greenrobot.event.EventBus", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideEventBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public EventBus get() {
      // Runs once per graph.
      return module.provideEventBus();
    }
  }
  /**
   * ZalneVanApplication under an unqualified key. The factory adapter requests it.
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<ZalneVanApplication> implements Provider<ZalneVanApplication> {
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      super("com.zalnevan.music.android.ZalneVanApplication", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideApplication");
      this.module = module;
      setLibrary(true);
    }

    @Override public ZalneVanApplication get() {
      // Runs once per graph; the factory receives this instance.
      return module.provideApplication();
    }
  }
  /**
   * Context under the ForApplication qualifier. The Picasso and image-cache adapters request it.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideApplicationContextProvidesAdapter(ApplicationModule module) {
      super("@com.zalnevan.music.android.module.ForApplication()/android.content.Context", true, "com.zalnevan.music.android.module.impl.ApplicationModule", "provideApplicationContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      // Runs once per graph because of the singleton flag.
      return module.provideApplicationContext();
    }
  }
}
