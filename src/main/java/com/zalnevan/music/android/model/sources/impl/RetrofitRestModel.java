/*
 * Answers typed REST requests by passing each one to the first registered handler that claims it.
 * Each handler usually checks its cache first, then makes a blocking call through a Retrofit
 * service interface, and wraps either the data or an error into a typed response. A Factory builds
 * that service lazily from an endpoint stored in shared preferences. A Parse config callback can
 * replace the endpoint, and the same callback stores kill-switch values and posts them on the
 * EventBus. The constructor clears every handler's cache when the installed version code differs
 * from the stored one.
 */
package com.zalnevan.music.android.model.sources.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Log;

import com.google.gson.Gson;
import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.common.CacheUpdateRequest;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIError.RestTimeoutError;
import com.zalnevan.music.android.common.RestAPIRequest;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.common.ZalneVanRestResponseProvider;
import com.zalnevan.music.android.data.ArtistDetailRestRequest;
import com.zalnevan.music.android.data.ArtistDetailRestResponse;
import com.zalnevan.music.android.data.ArtistRecommendedEventsRequest;
import com.zalnevan.music.android.data.ArtistRecommendedEventsResponse;
import com.zalnevan.music.android.data.ArtistRestRequest;
import com.zalnevan.music.android.data.ArtistRestResponse;
import com.zalnevan.music.android.data.ArtistUpcomingEventsRequest;
import com.zalnevan.music.android.data.ArtistUpcomingEventsResponse;
import com.zalnevan.music.android.data.AutoSuggestRequest;
import com.zalnevan.music.android.data.AutoSuggestResponse;
import com.zalnevan.music.android.data.EventDetailRestRequest;
import com.zalnevan.music.android.data.EventDetailRestResponse;
import com.zalnevan.music.android.data.EventsRestRequest;
import com.zalnevan.music.android.data.EventsRestResponse;
import com.zalnevan.music.android.data.RecommendedEventsForEventRequest;
import com.zalnevan.music.android.data.RecommendedEventsForEventResponse;
import com.zalnevan.music.android.data.SavedTrackScanMatchRestRequest;
import com.zalnevan.music.android.data.SavedTrackScanMatchRestResponse;
import com.zalnevan.music.android.data.ScanMatchEventCountRestRequest;
import com.zalnevan.music.android.data.ScanMatchEventCountRestResponse;
import com.zalnevan.music.android.data.ScanMatchRestRequest;
import com.zalnevan.music.android.data.ScanMatchRestResponse;
import com.zalnevan.music.android.data.TicketsRestRequest;
import com.zalnevan.music.android.data.TicketsRestResponse;
import com.zalnevan.music.android.data.UserProfileDownloadRequest;
import com.zalnevan.music.android.data.UserProfileDownloadResponse;
import com.zalnevan.music.android.data.UserProfileUploadRequest;
import com.zalnevan.music.android.data.UserProfileUploadResponse;
import com.zalnevan.music.android.data.VenueDetailRestRequest;
import com.zalnevan.music.android.data.VenueDetailRestResponse;
import com.zalnevan.music.android.data.VenueRestRequest;
import com.zalnevan.music.android.data.VenueRestResponse;
import com.zalnevan.music.android.data.apis.SHMusic.ArtistDetail;
import com.zalnevan.music.android.data.apis.SHMusic.Artists;
import com.zalnevan.music.android.data.apis.SHMusic.AutoSuggest;
import com.zalnevan.music.android.data.apis.SHMusic.Event;
import com.zalnevan.music.android.data.apis.SHMusic.EventDetail;
import com.zalnevan.music.android.data.apis.SHMusic.Events;
import com.zalnevan.music.android.data.apis.SHMusic.OutboundUserProfile;
import com.zalnevan.music.android.data.apis.SHMusic.Performer;
import com.zalnevan.music.android.data.apis.SHMusic.Performers;
import com.zalnevan.music.android.data.apis.SHMusic.Tickets;
import com.zalnevan.music.android.data.apis.SHMusic.UserProfile;
import com.zalnevan.music.android.data.apis.SHMusic.UserProfileUploadStatus;
import com.zalnevan.music.android.data.apis.SHMusic.VenueDetail;
import com.zalnevan.music.android.data.apis.SHMusic.Venues;
import com.zalnevan.music.android.model.cache.IModelCache;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.cache.impl.BaseCache;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.events.navigation.ShowKillerSwitchScreen;

import de.greenrobot.event.EventBus;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.QueryMap;

/**
 * Dispatch is a linear scan over the handlers, so the order in which they are given to the
 * constructor decides which one wins when two accept the same request type.
 */
public class RetrofitRestModel implements ZalneVanRestResponseProvider {

	/**
	 * The log tag shared by this class, the Factory and every nested handler.
	 */
	private static final String TAG = RetrofitRestModel.class.getCanonicalName();
	/**
	 * When false, the RestAdapter is built with LogLevel.NONE; setting it true switches to
	 * LogLevel.FULL, which logs whole requests and responses.
	 */
	private static final boolean DEBUG = false;

	/**
	 * Key in "zalnevan_prefs" holding the last endpoint accepted from DCS.
	 */
	public static final String MT_ENDPOINT_PREF = "MTENDPOINT";

	/**
	 * Keys in "zalnevan_prefs" rewritten each time a DCS config arrives.
	 */
	public static final String KILL_SWITCH_PREF = "KILLSWITCH";
	/**
	 * Stores the string that updateKillerSwitch reads from the config, written right after the
	 * boolean under KILL_SWITCH_PREF.
	 */
	public static final String KILL_SWITCH_PREF_UPDATE_URL = "KILLSWITCH_UPDATE_URL";	
	
	/** How often to refresh the DCS, in DCS_REFRESH_TIMEUNIT units */
	public static final long DCS_REFRESH_INTERVAL = 15;
	/**
	 * Measured in DCS_REFRESH_TIMEUNIT units, so the value 15 with MINUTES means fifteen minutes.
	 */
	public static final long DCS_INITIAL_DELAY = 15;
	/**
	 * The unit that both DCS_REFRESH_INTERVAL and DCS_INITIAL_DELAY are expressed in.
	 */
	public static final TimeUnit DCS_REFRESH_TIMEUNIT = TimeUnit.MINUTES;

	/**
	 * Filled once from the constructor's varargs, keeping their order; synchronousGetResponse
	 * walks it from the front, and the constructor calls clearCache on each entry.
	 */
	private ArrayList<IRestRequestHandler> mHandlers;
	
	/**
	 * The contract every handler follows: handles is a pure type test, handleRequest blocks until
	 * it has data or an error, and clearCache empties whatever caches the handler owns.
	 */
	public interface IRestRequestHandler {
		boolean handles(RestAPIRequest req);
		RestAPIResponse handleRequest(RestAPIRequest req);
		void clearCache();
	}

	/**
	 * Retrofit 1 interface whose methods return plain objects, so each call blocks the calling
	 * thread until the response is parsed. A failure is thrown as an exception, which the handlers
	 * catch. Paths are relative to the endpoint held by the Factory.
	 */
	public interface IZalneVanMusicService {

		/**
		 * As an interface field it is implicitly public, static and final.
		 */
		static final boolean useDynamicConfiguration = true;
		
		/**
		 * Every map entry becomes a query-string parameter on GET /artists.
		 */
		@GET("/artists")
		Artists getArtist(@QueryMap Map<String, String> params);

		/**
		 * The artistid argument is substituted into the path, and the map supplies the query
		 * string.
		 */
		@GET("/artists/{artistid}")
		ArtistDetail getArtistDetail(
				@Path("artistid") String artistid, 
				@QueryMap Map<String, String> params);

		
		/**
		 * Returns an Events body for the artist id in the path;
		 * ArtistRecommendedEventsRequestHandler sorts the result before caching it.
		 */
		@GET("/artists/{artistid}/similarEvents")
		Events getArtistRecommendedEvents(
				@Path("artistid") String artistid, 
				@QueryMap Map<String, String> params);

		/**
		 * Called by ArtistUpcomingEventsRequestHandler with the "id" entry moved out of the query
		 * map and into the path.
		 */
		@GET("/artists/{artistid}/upcomingEvents")
		Events getArtistUpcomingEvents(
				@Path("artistid") String artistid,
				@QueryMap Map<String, String> params);

		/**
		 * The type segment selects which suggestion kind the server returns; AutoSuggestResponse
		 * is handed the same type string.
		 */
		@GET("/autoSuggest/{type}")
		AutoSuggest getAutoSuggest(
				@Path("type") String type, 
				@QueryMap Map<String, String> params);

		/**
		 * EventDetailRequestHandler sends the event id twice, in the path and as an "ids" query
		 * entry.
		 */
		@GET("/events/{eventid}")
		EventDetail getEventDetail(
				@Path("eventid") String eventid, 
				@QueryMap Map<String, String> params);
		// ids

		@GET("/events/{eventid}/tickets")
		Tickets getEventTickets(
				@Path("eventid") String eventid);
		
		/**
		 * Passes the query map through as URL parameters, with no body.
		 */
		@GET("/events")
		Events getEvents(@QueryMap Map<String, String> params);

		/**
		 * RecommendedEventsForEventRequestHandler passes the request's map here unchanged.
		 */
		@GET("/events/similarTo")
		Events getRecommendedEventsForEvent(@QueryMap Map<String, String> params);

		/**
		 * EventsRequestHandler uses this for type "forYou", after taking userID, type and offset
		 * out of its copy of the map.
		 */
		@GET("/user/{userid}/events/forYou")
		Events getUserEvents(
				@Path("userid") String userid, 
				@QueryMap Map<String, String> params);

		/**
		 * VenueDetailRequestHandler fills the path from the map's "ids" value and also keeps that
		 * value in the query.
		 */
		@GET("/venues/{venueid}")
		VenueDetail getVenueDetail(
				@Path("venueid") String venueid, 
				@QueryMap Map<String, String> params);

		/**
		 * Sent the request's map unchanged, with any "ids" entry still inside it.
		 */
		@GET("/venues")
		Venues getVenues(@QueryMap Map<String, String> params);

		@POST("/artists")
		Artists postArtist(@Body Map<String, String> params);

		/**
		 * Shared by ScanMatchRequestHandler and SavedTrackScanMatchRequestHandler; both keep only
		 * the artists list of the returned Performers.
		 */
		@POST("/scanMatch")
		Performers postArtists(@Body Map<String, String> params);

		/**
		 * Used by EventsRequestHandler for type "allEvents" or no type, and by
		 * ScanMatchEventCountRequestHandler, which reads only numFound.
		 */
		@POST("/events")
		Events postEvents(@Body Map<String, String> params);
		
		/**
		 * Used for type "popular", after "type" has been removed from the body map.
		 */
		@POST("/events/popular")
		Events postEventsPopular(@Body Map<String, String> params);

		/**
		 * Used for type "similarTo", after "type" has been removed from the body map.
		 */
		@POST("/events/similarTo")
		Events postEventsSimilarTo(@Body Map<String, String> params);
		
		/**
		 * Takes only the user id; UserProfileDownloadRequestHandler pulls it out of the request's
		 * query map.
		 */
		@GET("/user/{userid}")
		UserProfile downloadUserProfile(@Path("userid")String userid);

		/**
		 * The profile is posted as a Gson-serialized body, and its own userid field fills the
		 * path.
		 */
		@POST("/user/{userid}")
		UserProfileUploadStatus uploadUserProfile(@Path("userid")String userid, @Body OutboundUserProfile profile);

		/**
		 * Owns the one service instance and the endpoint it was built for. Every method that reads
		 * or writes these fields is synchronized on the Factory, so a config callback and a
		 * handler calling get() cannot interleave halfway through a rebuild.
		 */
		public static class Factory {

			/**
			 * Shared HTTP client; each service rebuild wraps it in a new OkClient.
			 */
			private final OkHttpClient mClient;
			private final Gson mGson;
			private IZalneVanMusicService mService;
			/**
			 * Starts as the stored preference or the build default; only updateServerEndpoint
			 * changes it afterwards.
			 */
			private String mEndpoint;
			/**
			 * The "zalnevan_prefs" file, which holds the endpoint and both kill-switch keys.
			 */
			private SharedPreferences mPrefs;

			/**
			 * Reads the last accepted endpoint, falling back to BuildConfig.ENDPOINT on first run,
			 * then starts a background config fetch. Any get() made before that fetch finishes
			 * builds the service against the older endpoint.
			 */
			public Factory(OkHttpClient client, Gson gson, Application app) {
				super();
				mClient = client;
				mGson = gson;
				mPrefs = app.getSharedPreferences("zalnevan_prefs", Context.MODE_PRIVATE);
				String defaultEP = com.zalnevan.music.android.BuildConfig.ENDPOINT;
				// A value persisted by an earlier run takes priority over the compiled default.
				mEndpoint = mPrefs.getString(MT_ENDPOINT_PREF, defaultEP);
				// Only starts the fetch; the endpoint may change later, when the callback runs.
				requestConfig();
			}
			
			/**
			 * Each call starts another background Parse config fetch. Its result reaches
			 * DCSConfigCallback, which may swap the endpoint and rewrite the kill-switch
			 * preferences.
			 */
			public synchronized void requestConfig(){				
				ParseConfig.getInBackground(new DCSConfigCallback());
			}
			
			/**
			 * Builds the service on first use, or after updateServerEndpoint has set mService to
			 * null. Handlers call this for every request instead of holding the service, so an
			 * endpoint change applies from their next request on.
			 */
			public synchronized IZalneVanMusicService get() {
				if (mService == null) {
					// Runs on every outgoing request of this adapter, adding the same User-Agent
					// each time.
					RequestInterceptor requestInterceptor = new RequestInterceptor() {
						@Override
						public void intercept(RequestFacade request) {
							request.addHeader("User-Agent", generateUserAgent());
						}
					};
					// The adapter is bound to the mEndpoint value read at build time; a later
					// endpoint change needs a new adapter, which the null check above provides.
					RestAdapter mRestAdapter = new RestAdapter.Builder()
							.setEndpoint(mEndpoint)
							.setClient(new OkClient(mClient))
							.setConverter(new GsonConverter(mGson))
							.setRequestInterceptor(requestInterceptor)
							.setLogLevel(DEBUG ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
							.build();
					mService = mRestAdapter.create(IZalneVanMusicService.class);
				}
				return mService;
			}
			
			/**
			 * Returns a constant string, so the header is identical across builds and devices.
			 */
			private String generateUserAgent() {
				// application id / flavor / build type / version code / version name
				return "com.zalnevan.music.android/prod/release/9999/1.4.0";
			}

			/**
			 * On success it reads "SHMusicApiUrlBase" and then applies the kill switch. On error
			 * it only logs and passes null to updateServerEndpoint, which keeps the current
			 * endpoint, and the stored kill-switch values are left as they were.
			 */
			private class DCSConfigCallback implements ConfigCallback{
				@Override
				public void done(ParseConfig config, ParseException e) {
					if (e == null) {
						String url = null;
						// A null config still leads to updateServerEndpoint(null) and to a
						// kill-switch update that does nothing.
						if (config != null) {
							url = config.getString("SHMusicApiUrlBase");
						}
						updateServerEndpoint(url);
						// Runs after the endpoint step, and only on the success path.
						updateKillerSwitch(config);
					} else {
					    Log.e(TAG, "DCS Parse exception: " + e.getMessage());
						updateServerEndpoint(null);
					}			
				}
			};
			
			/**
			 * For any non-null config it rewrites both preferences and posts a
			 * ShowKillerSwitchScreen event, including when the switch is off. Subscribers
			 * therefore see both enabling and disabling.
			 */
			private synchronized void updateKillerSwitch(ParseConfig config){				
	            if(config != null){
	                // Defaults to false, so a config without the key turns the switch off.
	                boolean isKillSwitchEnabled = config.getBoolean("killswitch", false);	            	               
	                String killswitchUpdateURL = config.getString("killswitch_updateURL","https://PUBLISHER_ID.measurementapi.com/serve?action=click&publisher_id=PUBLISHER_ID&site_id=SITE_ID&my_campaign=ZalneVan_Music_Killswitch");
	                Log.d(TAG, "Killer Switch enabled: " + isKillSwitchEnabled);
	                // Two separate edit-and-commit calls; commit writes to disk synchronously
	                // before returning.
	                mPrefs.edit().putBoolean(KILL_SWITCH_PREF, isKillSwitchEnabled).commit();
	                mPrefs.edit().putString(KILL_SWITCH_PREF_UPDATE_URL, killswitchUpdateURL).commit();
	                ShowKillerSwitchScreen killSwitchEvent = new ShowKillerSwitchScreen(isKillSwitchEnabled, killswitchUpdateURL);
	                // Posted on the default EventBus after both preferences are written, so a
	                // subscriber that reads the prefs sees the same values as the event.
	                EventBus.getDefault().post(killSwitchEvent);
	            }		
			}
			
			/**
			 * Accepts a new endpoint only when it parses as a java.net.URI. It then persists it,
			 * adopts it and drops the cached service. For example, a value containing a space
			 * throws URISyntaxException, and the previous endpoint stays in use; null is only
			 * logged.
			 */
			private synchronized void updateServerEndpoint(String endpoint) {				
				if (endpoint != null) {
					try {
						// validates the endpoint before it is stored
						new URI(endpoint);
						// Persisting first means the next launch's constructor starts from this
						// endpoint even before any config arrives.
						mPrefs.edit().putString(MT_ENDPOINT_PREF, endpoint).commit();
						mEndpoint = endpoint;
						// Forces the next get() to build a new RestAdapter with the new endpoint;
						// callers already holding the old service keep using it.
						mService = null;
					} catch (URISyntaxException e) {
						Log.e(TAG, "DCS URI syntax exception: URI: " + endpoint);
					} catch (Throwable e) {
						Log.e(TAG, "DCS error: " + e.getMessage());						
					}
				} else {
					Log.e(TAG, "DCS returned null. using: " + mEndpoint);
				}
			}
		}
	}

	public enum NetworkErrorIntentExtra {
		CODE,
		URL,
		REASON;
	}
	
	/**
	 * Logs the failure and sorts it into two kinds. Only a RetrofitError whose message is exactly
	 * "timeout" becomes a RestTimeoutError; for example, a RetrofitError with message "Read timed
	 * out", or any non-Retrofit exception, becomes a plain RestAPIError for the same request.
	 */
	public static <T extends RestAPIRequest> RestAPIError<T> makeRestError(IRestRequestHandler handler, T req, Throwable cause) {
		Log.e(TAG, "REST request failed: " + req.getClass().getSimpleName() + " " + cause.getClass().getSimpleName() + " " + cause.getMessage());
		if (cause instanceof RetrofitError) {
			String cr = cause.getMessage();
			// The comparison is exact and case-sensitive; a null message falls through to the
			// generic error.
			if (cr != null && cr.equals("timeout")) {
				return new RestTimeoutError<>(req, cause);
			}
		}
		return new RestAPIError<>(req, cause);
	}

	/**
	 * Stores the handlers and compares the installed versionCode with the int stored under
	 * "version" in the "version" prefs. When they differ, every handler clears its cache; for
	 * example, stored 0 on a first install against version 12 clears them all.
	 */
	public RetrofitRestModel(Context ctx, IRestRequestHandler... handlers) {
		// Arrays.asList gives a fixed-size view of the varargs, so it is copied into a new
		// ArrayList.
		mHandlers = new ArrayList<>(Arrays.asList(handlers));

		try {
			PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			int current = pkgInfo.versionCode;
			SharedPreferences prefs = ctx.getSharedPreferences("version", Context.MODE_PRIVATE);
			// The default is 0, so a missing entry counts as a version change.
			int previous = prefs.getInt("version", 0);
			if (previous != current) {
				for (IRestRequestHandler handler : mHandlers) {
					handler.clearCache();
				}
			}
			// Written whether or not it changed, so the next construction compares against this
			// version.
			prefs.edit().putInt("version", pkgInfo.versionCode).commit();
		} catch (NameNotFoundException e) {
			// If the package lookup fails, no cache is cleared and the stored version is left as
			// it was.
			Log.e(TAG,"Unable to find our own package name, wtf?");
		}
	}

	@Override
	public RestAPIResponse synchronousGetResponse(RestAPIRequest req) {
		RestAPIResponse resp = null;
		if (req instanceof CacheUpdateRequest) {
			// Unwraps one level, so the inner request type is matched and goes through the same
			// cache lookups as a direct request.
			req = ((CacheUpdateRequest)req).mWrappedRequest;
		}
		for (IRestRequestHandler handler : mHandlers) {
			if (handler.handles(req)) {
				resp = handler.handleRequest(req);
				// Stops at the first match; handlers later in the list are never asked.
				break;
			}
		}
		return resp;
	}
	
	/**
	 * Logs a cache read or write failure without rethrowing it, so the caller still returns the
	 * network result. A null message is logged as "null".
	 */
	public static void reportCacheFailure(Object source, Throwable t) {
		// a known LinkedHashMap field failure of the cache is not logged
		String message = t.getMessage();
		// Failures whose message contains this exact LinkedHashMap text are not logged.
		if (message == null || !message.contains("Could not set field value: loadFactor - class java.util.LinkedHashMap")) {
			Log.e(TAG, "<---" + source.getClass().getSimpleName() + " cache failed: " + message);
		}
	}
	
	/**
	 * Has no cache. Posts the request's profile to /user/{userid}, taking the path id from the
	 * profile object itself.
	 */
	public static class UserProfileUploadRequestHandler implements IRestRequestHandler {

		private final IZalneVanMusicService.Factory mFactory;

		public UserProfileUploadRequestHandler(IZalneVanMusicService.Factory factory){
			mFactory = factory;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof UserProfileUploadRequest;
		}

		@Override
		public RestAPIResponse handleRequest(RestAPIRequest req) {
			UserProfileUploadRequest request = (UserProfileUploadRequest) req;
			OutboundUserProfile profile = request.getPostBody();

			RestAPIError<UserProfileUploadRequest> error = null;
			UserProfileUploadStatus resp = null;
			try {
				Log.d(TAG, "UserProfileUploadRequestHandler NETWORK REQUEST START");
				// If getPostBody returned null, reading profile.userid throws here inside the try,
				// and the caller gets an error response rather than an exception.
				resp = mFactory.get().uploadUserProfile(profile.userid,profile);
				Log.d(TAG, "UserProfileUploadRequestHandler NETWORK REQUEST END");
			} catch (Throwable e) {
				error = makeRestError(this, request, e);
			}
			// Exactly one of error and resp is set when the call either returned or threw.
			return new UserProfileUploadResponse(this.getClass(), request, 1, error, resp);
		}

		@Override
		public void clearCache() {}
	}

	/**
	 * Has no cache. Fetches a profile whose id is carried in the request's query map under
	 * "userID".
	 */
	public static class UserProfileDownloadRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private RESTBus mBus;

		public UserProfileDownloadRequestHandler(IZalneVanMusicService.Factory factory, RESTBus bus) {
			mFactory = factory;
			mBus = bus;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof UserProfileDownloadRequest;
		}

		@Override
		public RestAPIResponse handleRequest(RestAPIRequest req) {
			UserProfileDownloadRequest request = (UserProfileDownloadRequest) req;
			// Removes the entry from the request's own map, not from a copy, so the id is taken
			// out the first time the request is handled.
			String id = request.mQueryParams.remove("userID");

			UserProfile resp = null;
			RestAPIError<UserProfileDownloadRequest> error = null;

			try {
				Log.d(TAG, "UserProfileDownloadRequestHandler NETWORK REQUEST START");
				resp = mFactory.get().downloadUserProfile(id);
				Log.d(TAG, "UserProfileDownloadRequestHandler NETWORK REQUEST END");
			} catch (Throwable t) {
				error = makeRestError(this, request, t);
			}

			UserProfileDownloadResponse response = new UserProfileDownloadResponse(this.getClass(), request, 1, error, resp);
			return response;
		}

		@Override
		public void clearCache() {
			// nothing to do
		}

	}
	
	/**
	 * Checks the cache and, on a miss, fetches the event detail over the network. It stores the
	 * result only when the request has a cache key. A failed cache write is logged, and the
	 * fetched detail is still returned.
	 */
	public static class EventDetailRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private RESTBus mBus;
		private BaseCache<EventDetail, EventDetailRestRequest> mEventDetailCache;

		public EventDetailRequestHandler(IZalneVanMusicService.Factory factory,RESTBus bus, BaseCache<EventDetail, EventDetailRestRequest> eventDetailCache) {
			mFactory = factory;
			mBus = bus;
			mEventDetailCache = eventDetailCache;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof EventDetailRestRequest;
		}

		@Override
		public EventDetailRestResponse handleRequest(RestAPIRequest req) {
			EventDetailRestRequest request = (EventDetailRestRequest) req;
			// A hit skips the network entirely, and the error stays null.
			EventDetail resp = mEventDetailCache.getCachedResponse(request);
			RestAPIError<EventDetailRestRequest> error = null;
			if (resp == null) {
				try {
					Log.d(TAG, "EventDetailRequestHandler NETWORK REQUEST START");
					// Copies the map so that adding "ids" does not change the request, which is
					// also the key for the cache lookup and store.
					Map<String, String> queryParams = new HashMap<>(request.mQueryParams);
					queryParams.put("ids", request.mEventID);
					resp = mFactory.get().getEventDetail(request.mEventID, queryParams);
					Log.d(TAG, "EventDetailRequestHandler NETWORK REQUEST END");
					if (request.mCacheKey != null) {
						try {
							// Nested in its own try, so a cache failure never turns a successful
							// fetch into an error.
							mEventDetailCache.putResponse(request, resp);
						} catch (Throwable t) {
							reportCacheFailure(this, t);
						}
					}
				} catch (Throwable t) {
					// Reached only when the fetch itself fails; resp then stays null.
					error = makeRestError(this, request, t);
				}
			}
			EventDetailRestResponse response = new EventDetailRestResponse(this.getClass(), request, 1, error, resp);
			return response;
		}

		@Override
		public void clearCache() {
			// Called by the RetrofitRestModel constructor on a version change.
			mEventDetailCache.clearAll();
		}
		
	}	

	/**
	 * Answers an ArtistRestRequest with GET /artists, its query map sent unchanged.
	 */
	public static class ArtistRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private BaseCache<Artists, ArtistRestRequest> mArtistCache;
		private RESTBus mRESTBus;

		public ArtistRequestHandler(IZalneVanMusicService.Factory factory, BaseCache<Artists, ArtistRestRequest> artistCache, RESTBus bus) {
			mFactory = factory;
			mArtistCache = artistCache;
			mRESTBus = bus;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof ArtistRestRequest;
		}

		@Override
		public ArtistRestResponse handleRequest(RestAPIRequest req) {
			ArtistRestRequest request = (ArtistRestRequest) req;
			// Same pattern as the detail handlers: cache first, then the network, and a store only
			// when mCacheKey is set.
			Artists resp = mArtistCache.getCachedResponse(request);
			RestAPIError<ArtistRestRequest> error = null;
			if (resp == null) {
				try {
					Log.d(TAG, "ArtistRequestHandler NETWORK REQUEST START");
					// Sends the request's own map, so the server sees exactly the parameters the
					// caller built.
					resp = mFactory.get().getArtist(request.mQueryParams);
					Log.d(TAG, "ArtistRequestHandler NETWORK REQUEST END");
					try {
						if (request.mCacheKey != null) {
							mArtistCache.putResponse(request, resp);
						}
					} catch (Throwable t) {
						reportCacheFailure(this, t);
					}
				} catch (Throwable t) {
					error = makeRestError(this, request, t);
				}
			}
			return new ArtistRestResponse(this.getClass(), request, 1, error, resp);
		}

		@Override
		public void clearCache() {
			mArtistCache.clearAll();
		}
	}

	/**
	 * Looks up the cache first. On a miss it fetches by artist id, adding that id as an "ids"
	 * query entry to a copy of the request's map, then caches the result when the request has a
	 * cache key.
	 */
	public static class ArtistDetailRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private RESTBus mBus;
		private BaseCache<ArtistDetail, ArtistDetailRestRequest> mArtistDetailCache;

		public ArtistDetailRequestHandler(IZalneVanMusicService.Factory factory,RESTBus bus, BaseCache<ArtistDetail, ArtistDetailRestRequest> artistDetailCache)  {
			mFactory = factory;
			mBus = bus;
			mArtistDetailCache = artistDetailCache;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof ArtistDetailRestRequest;
		}

		@Override
		public ArtistDetailRestResponse handleRequest(RestAPIRequest req) {
			ArtistDetailRestRequest request = (ArtistDetailRestRequest) req;
			ArtistDetail resp = mArtistDetailCache.getCachedResponse(request);
			RestAPIError<ArtistDetailRestRequest> error = null;
			if (resp == null) { 
				// Built before the try, so the request's map is never changed even if the fetch
				// fails.
				Map<String, String> queryParams = new HashMap<>(request.mQueryParams);
				queryParams.put("ids", request.mArtistID);
				try {
					Log.d(TAG, "ArtistDetailRequestHandler NETWORK REQUEST START");
					resp = mFactory.get().getArtistDetail(request.mArtistID, queryParams);
					Log.d(TAG, "ArtistDetailRequestHandler NETWORK REQUEST END");
					if (request.mCacheKey != null) {
						try {
							mArtistDetailCache.putResponse(request, resp);
						} catch (Throwable t) {
							reportCacheFailure(this, t);
						}
					}
				} catch (Throwable t) {
					error = makeRestError(this, request, t);
				}
			}
			ArtistDetailRestResponse response = new ArtistDetailRestResponse(this.getClass(), request, 1, error, resp);
			return response;
		}

		@Override
		public void clearCache() {
			mArtistDetailCache.clearAll();
		}
		
	}

	/**
	 * Cache-first venue detail. The path id is taken from the request's "ids" query entry instead
	 * of a separate field.
	 */
	public static class VenueDetailRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private RESTBus mBus;
		private BaseCache<VenueDetail, VenueDetailRestRequest> mVenueDetailCache;

		public VenueDetailRequestHandler(IZalneVanMusicService.Factory factory,RESTBus bus, BaseCache<VenueDetail, VenueDetailRestRequest> venueDetailCache)  {
			mFactory = factory;
			mBus = bus;
			mVenueDetailCache = venueDetailCache;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof VenueDetailRestRequest;
		}

		@Override
		public VenueDetailRestResponse handleRequest(RestAPIRequest req) {
			VenueDetailRestRequest request = (VenueDetailRestRequest) req;
			VenueDetail resp = mVenueDetailCache.getCachedResponse(request);
			RestAPIError<VenueDetailRestRequest> error = null;
			if (resp == null) { 
				// If "ids" is absent, venueId is null, and any failure in the call below becomes
				// an error response.
				String venueId = request.mQueryParams.get("ids");
				try {
					Log.d(TAG, "VenueDetailRequestHandler NETWORK REQUEST START");
					// The full map is sent, so "ids" appears both in the path and in the query
					// string.
					resp = mFactory.get().getVenueDetail(venueId, request.mQueryParams);
					Log.d(TAG, "VenueDetailRequestHandler NETWORK REQUEST END");
					try {
						if (request.mCacheKey != null) {
							mVenueDetailCache.putResponse(request, resp); // save in cache
						} 
					} catch (Throwable t) {
						reportCacheFailure(this, t);
					}
				} catch (Throwable t) {
					error = makeRestError(this, request, t);
				}
			}
			VenueDetailRestResponse response = new VenueDetailRestResponse(this.getClass(), request, 1, error, resp);
			return response;
		}

		@Override
		public void clearCache() {
			mVenueDetailCache.clearAll();
		}

	}

	/**
	 * Cache-first venue list that sends the request's query map unchanged to GET /venues.
	 */
	public static class VenueRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private RESTBus mBus;
		private BaseCache<Venues, VenueRestRequest> mVenuesCache;

		public VenueRequestHandler(IZalneVanMusicService.Factory factory, RESTBus bus, BaseCache<Venues, VenueRestRequest> venuesCache) {
			mFactory = factory;
			mBus = bus;
			mVenuesCache = venuesCache;

		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof VenueRestRequest;
		}

		@Override
		public VenueRestResponse handleRequest(RestAPIRequest req) {
			VenueRestRequest request = (VenueRestRequest) req;
			Venues resp = mVenuesCache.getCachedResponse(request);
			RestAPIError<VenueRestRequest> error = null;
			if (resp == null) {
				try {
					Log.d(TAG, "VenueRequestHandler NETWORK REQUEST START");
					String venueIds = request.mQueryParams.get("ids");
					resp = mFactory.get().getVenues(request.mQueryParams);
					Log.d(TAG, "VenueRequestHandler NETWORK REQUEST END");
					try {
						if (request.mCacheKey != null) {
							mVenuesCache.putResponse(request, resp);
						}
					} catch (Throwable t) {
						reportCacheFailure(this, t);
					}
				} catch (Throwable t) {
					error = makeRestError(this, request, t);
				}
			}
			VenueRestResponse response = new VenueRestResponse(this.getClass(), request, 1, error, resp);
			return response;
		}

		@Override
		public void clearCache() {
			mVenuesCache.clearAll();
		}

	}

	/**
	 * Has no cache. Posts the request's map to /events and keeps only numFound from the reply.
	 */
	public static class ScanMatchEventCountRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;

		public ScanMatchEventCountRequestHandler(IZalneVanMusicService.Factory factory) {
			mFactory = factory;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof ScanMatchEventCountRestRequest;
		}

		@Override
		public RestAPIResponse handleRequest(RestAPIRequest req) {
			ScanMatchEventCountRestRequest request = (ScanMatchEventCountRestRequest) req;
			// Stays 0 when the call fails, so a failed request reports zero events along with a
			// non-null error.
			long numEventsFound = 0;
			RestAPIError<ScanMatchEventCountRestRequest> error = null;
			try {
				Log.d(TAG, "ScanMatchEventCountRequestHandler NETWORK REQUEST START");
				Events resp = mFactory.get().postEvents(request.mQueryParams);
				// A null body throws here inside the try and becomes an error response with a
				// count of 0.
				numEventsFound = resp.numFound;
				Log.d(TAG, "ScanMatchEventCountRequestHandler NETWORK REQUEST END");
			} catch (Throwable t) {
				error = makeRestError(this, request, t);
			}
			ScanMatchEventCountRestResponse response = new ScanMatchEventCountRestResponse(this.getClass(), request, 1, error, numEventsFound);
			return response;
		}

		@Override
		public void clearCache() {
			// nothing to clear
		}
	}

	/**
	 * Has no cache. Posts the request's map to /scanMatch and returns only the artists list of the
	 * reply.
	 */
	public static class SavedTrackScanMatchRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;

		public SavedTrackScanMatchRequestHandler(IZalneVanMusicService.Factory factory) {
			mFactory = factory;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof SavedTrackScanMatchRestRequest;
		}

		@Override
		public SavedTrackScanMatchRestResponse handleRequest(RestAPIRequest req) {
			SavedTrackScanMatchRestRequest request = (SavedTrackScanMatchRestRequest) req;
			RestAPIError<SavedTrackScanMatchRestRequest> error = null;
			List<Performer> resp = null;
			try {
				Log.d(TAG, "SavedTrackScanMatchRequestHandler NETWORK REQUEST START");
				Performers performers = mFactory.get().postArtists(request.mQueryParams);
				// The list is passed on as is; a null artists field gives a null result with no
				// error.
				resp = performers.artists;
				Log.d(TAG, "SavedTrackScanMatchRequestHandler NETWORK REQUEST END");
			} catch (Throwable t) {
				error = makeRestError(this, request, t);
			}
			SavedTrackScanMatchRestResponse response = new SavedTrackScanMatchRestResponse(this.getClass(), request, 1, error, resp);
			return response;
		}
		@Override
		public void clearCache() {
			// nothing to do
		}
	}

	/**
	 * Uses the same endpoint and extraction as SavedTrackScanMatchRequestHandler and differs only
	 * in its request and response types.
	 */
	public static class ScanMatchRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;

		public ScanMatchRequestHandler(IZalneVanMusicService.Factory factory) {
			mFactory = factory;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof ScanMatchRestRequest;
		}

		@Override
		public ScanMatchRestResponse handleRequest(RestAPIRequest req) {
			ScanMatchRestRequest request = (ScanMatchRestRequest) req;
			RestAPIError<ScanMatchRestRequest> error = null;
			List<Performer> resp = null;
			try {
				Log.d(TAG, "ScanMatchRequestHandler NETWORK REQUEST START");
				Performers performers = mFactory.get().postArtists(request.mQueryParams);
				resp = performers.artists;
				Log.d(TAG, "ScanMatchRequestHandler NETWORK REQUEST END");
			} catch (Throwable t) {
				error = makeRestError(this, request, t);
			}
			ScanMatchRestResponse response = new ScanMatchRestResponse(this.getClass(), request, 1, error, resp);
			return response;
		}
		@Override
		public void clearCache() {
			// nothing to do
		}
	}

	/**
	 * Consults mCache before calling GET /autoSuggest/{type}. The network result is returned
	 * without being written to the cache here.
	 */
	public static class AutoSuggestRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private BaseCache<AutoSuggest, AutoSuggestRequest> mCache;

		public AutoSuggestRequestHandler(IZalneVanMusicService.Factory factory, BaseCache<AutoSuggest, AutoSuggestRequest> autoSuggestCache) {
			mFactory = factory;
			mCache = autoSuggestCache;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof AutoSuggestRequest;
		}

		@Override
		public RestAPIResponse handleRequest(RestAPIRequest req) {
			AutoSuggestRequest request = (AutoSuggestRequest) req;
			AutoSuggest resp = mCache.getCachedResponse(request);
			RestAPIError<AutoSuggestRequest> error = null;
			if (resp == null) {
				try {
					Log.d(TAG, "AutoSuggestRequestHandler NETWORK REQUEST START");
					resp = mFactory.get().getAutoSuggest(request.type, request.mQueryParams);
					Log.d(TAG, "AutoSuggestRequestHandler NETWORK REQUEST END");
				} catch (Throwable t) {
					error = makeRestError(this, request, t);
				}
			}
			// request.type is handed to the response as well, so consumers know which kind of
			// suggestion the list holds.
			AutoSuggestResponse response = new AutoSuggestResponse(this.getClass(), request, 1, error, resp, request.type);
			return response;
		}

		@Override
		public void clearCache() {
			// nothing to do
		}

	}
	

	/**
	 * Works through three sources in order: cached id lists resolved against a per-event compact
	 * cache, then a cache of whole Events responses, then the network. The request's "type" entry
	 * chooses which endpoint to call.
	 */
	public static class EventsRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private BaseCache<Events, EventsRestRequest> mEventsCache;
		/**
		 * Maps a request to an ordered list of event ids, which are then resolved one by one
		 * through mEventCompactCache.
		 */
		private IModelCache<ArrayList<String>, EventsRestRequest> mIdCache;
		private IModelObjectCache<EventCompact, String > mEventCompactCache;
		private RESTBus mRESTBus;

		public EventsRequestHandler(IZalneVanMusicService.Factory factory, BaseCache<Events, EventsRestRequest> eventCache,
				IModelCache<ArrayList<String>, EventsRestRequest> idCache, IModelObjectCache<EventCompact, String> eventCompactCache, RESTBus bus) {
			mFactory = factory;
			mEventsCache = eventCache;
			mIdCache = idCache;
			mEventCompactCache = eventCompactCache;
			mRESTBus = bus;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof EventsRestRequest;
		}

		@Override
		public EventsRestResponse handleRequest(RestAPIRequest req) {
			EventsRestRequest request = (EventsRestRequest) req;

			// First we look in the id cache
			List<String> eventsCompactIds = mIdCache.getCachedResponse(request);
			// An empty id list counts as a miss, just like null.
			if (eventsCompactIds != null && eventsCompactIds.size() > 0) {
				ArrayList<EventCompact> list = new ArrayList<>();
				boolean isFound = true;
				// All-or-nothing: with ids a, b and c, a missing b discards a and falls through to
				// the events cache, so a partial list is never returned.
				for (String eId : eventsCompactIds) {
					EventCompact e = mEventCompactCache.getCachedObject(eId);
					if (e != null) {
						list.add(e);
					} else {
						isFound = false;
						break;
					}
				}
				if (isFound) {
					// A hit puts the compact list in the last argument and leaves the events list
					// null; a network result later in this method fills the other slot instead.
					return new EventsRestResponse(this.getClass(), request, 1, null, null, list);
				}
			} 

			// If not found, we look in the events cache
			Events apiEvents = mEventsCache.getCachedResponse(request);
			List<Event> resp = null;
			// A cached Events whose events field is null still counts as a miss below.
			if (apiEvents != null) {
				resp = apiEvents.events;
			}

			RestAPIError<EventsRestRequest> error = null;
			if (resp == null) { // if the cache did not contain a valid response
				try {
					Log.d(TAG, "EventsRequestHandler NETWORK REQUEST START");
					// Works on a copy, so the key removals below never alter the request used for
					// caching. Every network query is sorted by eventDateLocal.
					Map<String, String> queryParams = new HashMap<String, String>(request.mQueryParams);
					queryParams.put("sort", "eventDateLocal");
					String eventType = queryParams.get("type");
					if(eventType != null) {
						// "forYou" takes the user id out of the map for the path and drops "type"
						// and "offset". "popular" and "similarTo" drop only "type". "allEvents"
						// posts the map with "type" still in it. A type matching none of these
						// makes no call, so resp and error both stay null.
						switch (eventType) {
							case "forYou":
								String userId = queryParams.remove("userID");
								queryParams.remove("type");
								queryParams.remove("offset");
								apiEvents = mFactory.get().getUserEvents(userId, queryParams);
								break;
							case "popular":
								queryParams.remove("type");
								apiEvents = mFactory.get().postEventsPopular(queryParams);
								break;
							case "similarTo":
								queryParams.remove("type");
								apiEvents = mFactory.get().postEventsSimilarTo(queryParams);
								break;
							case "allEvents":
								apiEvents = mFactory.get().postEvents(queryParams);
								break;
						}
					}else {
						// With no type at all, the full copy is posted to /events, the same call
						// as "allEvents".
						apiEvents = mFactory.get().postEvents(queryParams);
					}
					Log.d(TAG, "EventsRequestHandler NETWORK REQUEST END");
					try {
						if (request.mCacheKey != null) {  // only cache queries that have a cache key
							// This stores only the whole Events object; the id cache and the
							// compact cache are not written here.
							mEventsCache.putResponse(request, apiEvents); // save in cache
						}
					} catch (Throwable t) {
						reportCacheFailure(this, t);
					}
					if (apiEvents != null) {
						resp = apiEvents.events; // just seed the response directly on the network request too!
					}
				} catch (Throwable t) {
					error = makeRestError(this, request, t);
				}
			}
			// The network or events-cache result goes in the events slot, and the compact list is
			// null.
			EventsRestResponse response = new EventsRestResponse(this.getClass(), request, 1, error, resp, null);
			return response;
		}

		@Override
		public void clearCache() {
			// Clears only mEventsCache; mIdCache and mEventCompactCache keep their entries.
			mEventsCache.clearAll();
		}
	}

	/**
	 * Cache-first upcoming events for one artist. The artist id is moved from the "id" query entry
	 * into the path, and the list is sorted before it is cached and returned.
	 */
	public static class ArtistUpcomingEventsRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private BaseCache<Events, ArtistUpcomingEventsRequest> mEventsCache;
		private RESTBus mRESTBus;

		public ArtistUpcomingEventsRequestHandler(IZalneVanMusicService.Factory factory, BaseCache<Events, ArtistUpcomingEventsRequest> eventCache, RESTBus bus) {
			mFactory = factory;
			mEventsCache = eventCache;
			mRESTBus = bus;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof ArtistUpcomingEventsRequest;
		}

		@Override
		public ArtistUpcomingEventsResponse handleRequest(RestAPIRequest req) {
			ArtistUpcomingEventsRequest request = (ArtistUpcomingEventsRequest) req;
			Events apiEvents = mEventsCache.getCachedResponse(request);
			List<Event> resp = null;
			if (apiEvents != null) {
				resp = apiEvents.events;
			}

			RestAPIError<ArtistUpcomingEventsRequest> error = null;
			if (resp == null) { // if the cache did not contain a valid response
				try {
					Log.d(TAG, "ArtistUpcomingEventsRequestHandler NETWORK REQUEST START");
					Map<String, String> queryParams = new HashMap<String, String>(request.mQueryParams);
					// Removed from the copy, so the request's own map still holds "id" for later
					// cache lookups.
					String artistId = queryParams.remove("id");
					apiEvents = mFactory.get().getArtistUpcomingEvents(artistId, queryParams);
					Log.d(TAG, "ArtistUpcomingEventsRequestHandler NETWORK REQUEST END");
					// Sorts in place by Event's natural ordering before caching, so cached hits
					// come back already in that order.
					if (apiEvents.events != null) Collections.sort(apiEvents.events);
					try {
						if (request.mCacheKey != null) {  // only cache queries that have a cache key
							mEventsCache.putResponse(request, apiEvents); // save in cache
						}
					} catch (Throwable t) {
						reportCacheFailure(this, t);
					}
					if (apiEvents != null) {
						resp = apiEvents.events; // just seed the response directly on the network request too!
					}
				} catch (Throwable t) {
					error = makeRestError(this, request, t);
				}
			}
			ArtistUpcomingEventsResponse response = new ArtistUpcomingEventsResponse(this.getClass(), request, 1, error, resp);
			return response;
		}

		@Override
		public void clearCache() {
			mEventsCache.clearAll();
		}

	}

	/**
	 * Same flow as ArtistUpcomingEventsRequestHandler, but against the similarEvents endpoint and
	 * a separate cache.
	 */
	public static class ArtistRecommendedEventsRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private BaseCache<Events, ArtistRecommendedEventsRequest> mEventsCache;
		private RESTBus mRESTBus;

		public ArtistRecommendedEventsRequestHandler(IZalneVanMusicService.Factory factory, BaseCache<Events, ArtistRecommendedEventsRequest> eventCache, RESTBus bus) {
			mFactory = factory;
			mEventsCache = eventCache;
			mRESTBus = bus;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof ArtistRecommendedEventsRequest;
		}

		@Override
		public ArtistRecommendedEventsResponse handleRequest(RestAPIRequest req) {
			ArtistRecommendedEventsRequest request = (ArtistRecommendedEventsRequest) req;
			Events apiEvents = mEventsCache.getCachedResponse(request);
			List<Event> resp = null;
			if (apiEvents != null) {
				resp = apiEvents.events;
			}

			RestAPIError<ArtistRecommendedEventsRequest> error = null;
			if (resp == null) { // if the cache did not contain a valid response
				try {
					Log.d(TAG, "ArtistRecommendedEventsResponse NETWORK REQUEST START");
					Map<String, String> queryParams = new HashMap<String, String>(request.mQueryParams);
					// The "id" entry becomes the path segment and is left out of the query string.
					String artistId = queryParams.remove("id");
					apiEvents = mFactory.get().getArtistRecommendedEvents(artistId, queryParams);
					Log.d(TAG, "ArtistRecommendedEventsResponse NETWORK REQUEST END");
					// Sorted before the store, so cached and fresh results share one order.
					if (apiEvents.events != null) Collections.sort(apiEvents.events);
					try {
						if (request.mCacheKey != null) {  // only cache queries that have a cache key
							mEventsCache.putResponse(request, apiEvents); // save in cache
						}
					} catch (Throwable t) {
						reportCacheFailure(this, t);
					}
					if (apiEvents != null) {
						resp = apiEvents.events; // just seed the response directly on the network request too!
					}
				} catch (Throwable t) {
					error = makeRestError(this, request, t);
				}
			}
			ArtistRecommendedEventsResponse response = new ArtistRecommendedEventsResponse(this.getClass(), request, 1, error, resp);
			return response;
		}

		@Override
		public void clearCache() {
			mEventsCache.clearAll();
		}

	}

	/**
	 * Cache-first events similar to one event. The request's map is sent unchanged as the query,
	 * and the result is sorted before caching.
	 */
	public static class RecommendedEventsForEventRequestHandler implements IRestRequestHandler {

		private IZalneVanMusicService.Factory mFactory;
		private BaseCache<Events, RecommendedEventsForEventRequest> mEventsCache;
		private RESTBus mRESTBus;

		public RecommendedEventsForEventRequestHandler(IZalneVanMusicService.Factory factory, BaseCache<Events, RecommendedEventsForEventRequest> eventCache, RESTBus bus) {
			mFactory = factory;
			mEventsCache = eventCache;
			mRESTBus = bus;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof RecommendedEventsForEventRequest;
		}

		@Override
		public RecommendedEventsForEventResponse handleRequest(RestAPIRequest req) {
			RecommendedEventsForEventRequest request = (RecommendedEventsForEventRequest) req;
			Events apiEvents = mEventsCache.getCachedResponse(request);
			List<Event> resp = null;
			if (apiEvents != null) {
				resp = apiEvents.events;
			}

			RestAPIError<RecommendedEventsForEventRequest> error = null;
			if (resp == null) { // if the cache did not contain a valid response
				try {
					Log.d(TAG, "RecommendedEventsForEventResponse NETWORK REQUEST START");
					// The request's map is passed directly; Retrofit only reads it to build the
					// query.
					apiEvents = mFactory.get().getRecommendedEventsForEvent(request.mQueryParams);
					Log.d(TAG, "RecommendedEventsForEventResponse NETWORK REQUEST END");
					if (apiEvents.events != null) Collections.sort(apiEvents.events);
					try {
						if (request.mCacheKey != null) {  // only cache queries that have a cache key
							mEventsCache.putResponse(request, apiEvents); // save in cache
						}
					} catch (Throwable t) {
						reportCacheFailure(this, t);
					}
					if (apiEvents != null) {
						resp = apiEvents.events; // just seed the response directly on the network request too!
					}
				} catch (Throwable t) {
					error = makeRestError(this, request, t);
				}
			}
			RecommendedEventsForEventResponse response = new RecommendedEventsForEventResponse(this.getClass(), request, 1, error, resp);
			return response;
		}

		@Override
		public void clearCache() {
			mEventsCache.clearAll();
		}

	}	

	/**
	 * Has no cache. Fetches ticket data for the request's event id, sending no query parameters.
	 */
	public static class TicketsRequestHandler implements IRestRequestHandler {

		private final IZalneVanMusicService.Factory mFactory;
		public TicketsRequestHandler(IZalneVanMusicService.Factory factory) {
			mFactory = factory;
		}

		@Override
		public boolean handles(RestAPIRequest req) {
			return req instanceof TicketsRestRequest;
		}

		@Override
		public TicketsRestResponse handleRequest(RestAPIRequest req) {
			TicketsRestRequest request = (TicketsRestRequest)req;
			RestAPIError<TicketsRestRequest> error = null;
			Tickets ticketInfo = null;
			try {
				Log.d(TAG, "TicketsRequestHandler NETWORK REQUEST START");
				// A failure leaves ticketInfo null and sets the error, and the response is built
				// the same way either way.
				ticketInfo = mFactory.get().getEventTickets(request.mEventID);
				Log.d(TAG, "TicketsRequestHandler NETWORK REQUEST END");
			} catch (Throwable t) {
				error = makeRestError(this, request, t);
			}
			return new TicketsRestResponse(this.getClass(), request, 1, error, ticketInfo);
		}

		@Override
		public void clearCache() {
			// nothing to do
		}
	}
}
