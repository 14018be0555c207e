/*
 * Drives the splash-screen scan. It gathers artist names from the device media store and a Google
 * Music content provider into one shared set, sends them to a match service over the REST bus,
 * merges the matched performers into the profile's favorites, and then asks for their event count.
 * Each reply arrives through an onEventMainThread overload, which starts the next step. It also
 * resolves a location: a connected Google API client gives the last known fix, which is saved to
 * preferences, geocoded by an intent service and written to the profile by the inner result
 * receiver. onStart must run first, because it builds the location request that the settings check
 * uses.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.MediaStore;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.common.Constants;
import com.zalnevan.music.android.common.FetchLatLngIntentService;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.data.ScanMatchEventCountRestRequest;
import com.zalnevan.music.android.data.ScanMatchEventCountRestResponse;
import com.zalnevan.music.android.data.ScanMatchRestRequest;
import com.zalnevan.music.android.data.ScanMatchRestResponse;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.impl.ArtistPreFetchService;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.spotify.SavedTrackCount;
import com.zalnevan.music.android.ui.mvp.interactors.ISplashInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISplashInteractorProxy;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the splash interactor
 */
public class SplashInteractor extends BusInteractor<ISplashInteractorProxy> implements ISplashInteractor, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

    private static final boolean DBG = false;
    private static final String TAG = SplashInteractor.class.getCanonicalName();

    private IActiveUserProfile mProfile;
    private RESTBus mBus;
    private Context mContext;
    /**
     * Shared accumulator for both scans: doInternalScan and doGoogleMusicScan add to it and
     * getEventsForArtists reads it, so a name found by both sources is kept once. Matching is
     * exact and case-sensitive.
     */
    private Set<String> artists = new HashSet();
    private GoogleApiClient mGoogleApiClient;
    private SharedPreferences sharedPreferences;
    /**
     * Last device fix, set by useNewLocation. setUserProfileActiveLocation reads it and the result
     * receiver falls back to it, so it must be set before either of them runs.
     */
    private LatLng mCurrentLocation;
    /**
     * Created in onStart with a Handler bound to that thread's looper, so geocoding results are
     * delivered on that thread.
     */
    private AddressResultReceiver mResultReceiver;
    /**
     * Built in onStart and read by showActivateLocation; it is null until onStart has run.
     */
    LocationRequest locationRequest;

    /**
     * Codes handed to the presenter's setError: 1 when the artist match call fails, 2 when the
     * event-count call fails.
     */
    public static final int ERROR_ARTISTS = 1;
    public static final int ERROR_COUNT = 2;

    IAnalytics mAnalytics;

    /**
     * Constructor
     * @param context
     */
    public SplashInteractor(Context context, IActiveUserProfile profile, RESTBus bus, IAnalytics analytics) {
        mAnalytics = analytics;

        mContext = context;
        // The client is only built here. It is connected on demand in canGetLocationsSuccess and
        // disconnected in onStop.
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        // The Spotify interactor uses the same private preferences file. The keys used here are
        // latitude, longitude, auto_scan_fix and device_scanned.
        sharedPreferences = context.getSharedPreferences("zalnevan_prefs", Context.MODE_PRIVATE);
        mBus = bus;
        mProfile = profile;
    }

    @Override
    public void onStart() {
        super.onStart();

        mResultReceiver = new AddressResultReceiver(new Handler());

        // create() is static, so calling it through the field works even while the field is still
        // null; each start gets a fresh request.
        locationRequest = locationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Intervals are in milliseconds: an update is wanted every 10 s and accepted as often as
        // every 5 s.
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

    }

    @Override
    public void onStop() {

        // onStart never connects the client, so the disconnect runs only when a location request
        // has connected it in the meantime.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

        super.onStop();
    }

    @Override
    public void doInternalScan() {

        // The media-store query runs synchronously on the calling thread. The presenter receives
        // the whole accumulated set, not only what this scan found.
        artists.addAll(readPhoneArtists());
        ((ISplashInteractorProxy) getPresenter()).onInternalScanFinish(artists);
    }

    @Override
    public void doGoogleMusicScan() {

        // Names are added to the same set as the phone scan, so the reported size is the combined
        // distinct count. For example, 12 phone names and 5 Google Music names with 3 in common
        // give 14.
        artists.addAll(readGoogleMusicArtists());
        getPresenter().onGoogleMusicScanFinish(artists.size());

        // The analytics event follows the combined count, so artists found only on the phone still
        // log as artists found.
        if (artists.size() > 0) {
            mAnalytics.viewScanArtistsFound();
        } else {
            mAnalytics.viewScanNoArtistsFound();
        }
    }

    /**
     * Starts prefetching the artist
     * @param context
     * @param artistIds
     */
    @Override
    public void startArtistsPrefetch(Context context, List<String> artistIds) {
        ArtistPreFetchService.startActionFetchArtistsByID(context, artistIds);
    }

    /**
     * Reads phone musics and get artists from there
     * @return a set of strings with the names of the artists
     */
    private Set<String> readPhoneArtists() {

        Set<String> artists = new HashSet<>();

        // Restricts the query to rows that the media store flags as music and skips other audio.
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
        String[] projection = {
                MediaStore.Audio.Media.ARTIST
        };

        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
        if (cursor != null) {
            while(cursor.moveToNext()) {
                String artist_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                // Skips null, empty and the media store's "<unknown>" artist (in any letter case),
                // so these never reach the match request.
                if (artist_name != null && !artist_name.equalsIgnoreCase("<unknown>") && !artist_name.equals("")) {
                    artists.add(artist_name);
                }
            }
            cursor.close();
        }

        return artists;
    }

    /**
     * Scans the google music
     * @return a set of strings with the names of the artists
     */
    private Set<String> readGoogleMusicArtists() {

        Set<String> artists = new HashSet<>();

        // Any failure, such as a missing provider or refused access, is swallowed, and whatever
        // names were already gathered are returned.
        try {
            String[] proj = { MediaStore.Audio.Media.ARTIST };
            Uri gMusicUri = Uri.parse("content://com.google.android.music.MusicContent/audio");
            Cursor cursor = mContext.getContentResolver().query(gMusicUri, proj, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String artist_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    if (artist_name != null && !artist_name.equalsIgnoreCase("<unknown>") && !artist_name.equals("")) {
                        artists.add(artist_name);
                    }
                }
                cursor.close();
            }
        } catch (Throwable t) {
        }

        return artists;
    }

    @Override
    public void canGetLocationsSuccess() {
        // When the client is already connected, onConnected will not fire again, so it is called
        // directly. Otherwise connect() triggers it asynchronously.
        if (mGoogleApiClient.isConnected()) {
            onConnected(null);
        } else {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Make a rest call to get the events for the list of artists
     */
    @Override
    public void getEventsForArtists() {
        // With no names, a count response built locally with null and zero arguments goes straight
        // to the count handler. The presenter therefore still gets its finish callback without a
        // network call.
        if (artists == null || artists.size() == 0) {
            onEventMainThread(new ScanMatchEventCountRestResponse(this.getClass(), null, 0, null, 0l));
        } else {
            StringBuilder sb = new StringBuilder();
            for(String artist_name : artists) {
                sb.append(artist_name);
                sb.append(',');
            }
            // Removes the trailing comma: names A and B build "A,B," and this becomes "A,B".
            if (sb.indexOf(",") >= 0) {
                sb.deleteCharAt(sb.lastIndexOf(","));
            }
            Map<String, String> params = new HashMap<>();
            params.put("artists", sb.toString());
            // The match reply comes back as a ScanMatchRestResponse and is handled by the
            // onEventMainThread overload below.
            ScanMatchRestRequest r = new ScanMatchRestRequest(this.getClass(), 1, -1, params);
            mBus.postMessage(r);
        }
    }

    /**
     * Get the active location that is in the profile
     * @return The ZalneVanLocation
     */
    @Override
    public ZalneVanLocation getActiveZalneVanLocation() {
        // Returns null when the profile has no active location. Otherwise it keeps the entry's own
        // ID and always marks the result active.
        ModelUserProfile.ModelLocation l = mProfile.getActiveLocation();
        return l != null ?
                new ZalneVanLocation(l.mID, new LatLng(l.mLatitude,l.mLongitude), l.mRadius,l.mCity, true, l.notificationsWanted()) :
                null;
    }

    /**
     * Get all the saved locations in the profile
     * @return
     */
    @Override
    public List<ZalneVanLocation> getSHLocations() {
        ZalneVanApplication applicationContext = (ZalneVanApplication) mContext.getApplicationContext();
        List<ZalneVanLocation> locations = new ArrayList<>();
        // IDs are list positions as strings ("0", "1", ...). Only the first entry is flagged
        // active, so its order in the profile decides which location counts as active.
        int i = 0;
        if (mProfile != null && mProfile.getAllLocations() != null) {
            for(ModelUserProfile.ModelLocation l : mProfile.getAllLocations()) {
                locations.add(new ZalneVanLocation(Long.toString(i), new LatLng(l.mLatitude,l.mLongitude), l.mRadius,l.mCity, i == 0, l.notificationsWanted()));
                i++;
            }
        }
        return locations;
    }

    /**
     * Save the incoming location on the profile
     * @param currentLocation The current location of the user
     */
    @Override
    public void saveCurrentLocation(LatLng currentLocation) {
        // Coordinates are stored as decimal strings; for example, 40.4168 becomes "40.4168". Each
        // key is written and committed synchronously in a separate edit.
        sharedPreferences.edit().putString("latitude", Double.valueOf(currentLocation.latitude).toString()).commit();
        sharedPreferences.edit().putString("longitude", Double.valueOf(currentLocation.longitude).toString()).commit();
    }

    /**
     * Saves the switch state
     * @param bool the value to be saved
     */
    @Override
    public void setAutoScan(boolean bool) {
        sharedPreferences.edit().putBoolean("auto_scan_fix", bool).commit();
    }

    /**
     * Gets the autoscan value
     * @return The value saved in preferences
     */
    @Override
    public boolean isAutoScan() {
        // Defaults to true when the key has never been written.
        return sharedPreferences.getBoolean("auto_scan_fix", true);
    }

    /**
     * Set user profile active location. If the google api client is connected the service is used
     * to get the proper address. Otherwise the user is asked to activate the location
     */
    @Override
    public void setUserProfileActiveLocation() {

        //setting the current location to the Location type object
        Location mLastLoc = new Location("");
        // Requires mCurrentLocation to be non-null, which useNewLocation ensures before it calls
        // this method.
        mLastLoc.setLatitude(mCurrentLocation.latitude);
        mLastLoc.setLongitude(mCurrentLocation.longitude);

        // When connected, the service geocodes the fix and replies to mResultReceiver, which
        // writes the profile. When not connected, the settings check runs instead.
        if (mGoogleApiClient.isConnected()) {
            Intent intent = new Intent(mContext, FetchLatLngIntentService.class);
            // Pass the result receiver as an extra to the service.
            intent.putExtra(Constants.GEOCODING_RECEIVER, mResultReceiver);
            // Pass the location data as an extra to the service.
            intent.putExtra(Constants.GEOCODING_LOCATION_DATA_EXTRA2, mLastLoc);
            mContext.startService(intent);
        } else {
            showActivateLocation();
        }
    }

    /**
     * Show a dialog in which the user will be prompted to activate the location
     */
    @Override
    public void showActivateLocation() {

        // Relies on the locationRequest built in onStart.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // SUCCESS means the settings already allow location but no fix was found, so
                    // the presenter hears there is no location. RESOLUTION_REQUIRED hands over the
                    // status so the presenter can show the settings dialog. Other codes produce no
                    // callback.
                    case LocationSettingsStatusCodes.SUCCESS:
                        getPresenter().onNoLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        getPresenter().showDialogLocationSettings(status);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //connected the google api client for access to GPS
    @Override
    public void onConnected(Bundle bundle) {

        // A profile that already holds locations ends the flow at once. Otherwise the last known
        // fix is used, or, if there is none, the user is asked to turn on location.
        if (this.getSHLocations().size() > 0) {
            getPresenter().onLocationAchieved();
        } else {
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location != null) {
                // Leads on to saving the fix in preferences and then geocoding it through
                // setUserProfileActiveLocation.
                useNewLocation(location);
            } else {
                showActivateLocation();
            }
        }
    }

    //if the connection to the google api client is suspended
    @Override
    public void onConnectionSuspended(int i) {
    }

    //if there is an error for failing to connect to the google api client
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * The method called every time the scan matchr call answers. If there is an error the error
     * event will be called. Otherwise, with correct information is going to start the prefetching
     * service and save the event data and call the next service, the eventCount service
     * @param response
     */
    public void onEventMainThread(ScanMatchRestResponse response) {

        // A REST error stops the chain with ERROR_ARTISTS. A missing or empty match list skips the
        // count request and calls the count handler with a locally built empty reply.
        if (response.mRestAPIError != null) {
            mAnalytics.viewScanFailed();
            // ERROR
            getPresenter().setError(ERROR_ARTISTS);
        } else if (response.getArtists() != null && response.getArtists().size() > 0) {

            List<SHMusic.Performer> performers = response.getArtists();

            List<SavedTrackCount> savedTrackCounts = new ArrayList<>(performers.size());
            for(SHMusic.Performer performer : performers) {
                // Each matched performer is recorded with a count of 1 and the source "internal".
                savedTrackCounts.add(new SavedTrackCount(performer.id, 1, "internal"));
            }
            mProfile.addYouMayLikeArtistFromInternal(savedTrackCounts);

            List<IActiveUserProfile.FavoriteArtist> newList = new ArrayList<>();
            // Builds one favorite per distinct performer id, tagged "internal". For example,
            // matches p1, p2, p1 give p1 and p2.
            for(int i = 0; i < performers.size(); i++) {

                boolean found = false;
                for (IActiveUserProfile.FavoriteArtist item : newList) {
                    if (item.id.equals(performers.get(i).id)) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    newList.add(new IActiveUserProfile.FavoriteArtist(performers.get(i).id, Arrays.asList("internal")));
                }
            }
            // Existing favorites whose id is not among the matches are appended after the new
            // entries, so favorites from other sources are kept. A matching favorite is not added
            // a second time.
            List<IActiveUserProfile.FavoriteArtist> myArtists = mProfile.getFavoriteArtists();
            for (int i = 0; i < myArtists.size(); i++) {

                IActiveUserProfile.FavoriteArtist favoriteArtist = myArtists.get(i);

                boolean found = false;
                for (int j = 0; j < newList.size(); j++) {
                    IActiveUserProfile.FavoriteArtist itemList = newList.get(j);
                    if (favoriteArtist.id.equals(itemList.id)) {
                        if (!favoriteArtist.externalFavorites.contains("internal")) {
                            for (String external : favoriteArtist.externalFavorites) {
                                itemList.externalFavorites.add(external);
                            }
                        }
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    newList.add(favoriteArtist);
                }
            }

            // The merged list replaces the profile's favorites and is uploaded before prefetching
            // and counting start.
            mProfile.setFavoriteArtists(newList);
            mProfile.uploadProfileToServer();

            List<String> artistIDs = new ArrayList<>();
            for(IActiveUserProfile.FavoriteArtist artist: newList) {
                artistIDs.add(artist.id);
            }
            ((ISplashInteractorProxy)this.getPresenter()).startArtistsPrefetch(artistIDs);
            Map<String, String> params = new HashMap<>();
            // The count request covers all merged IDs and asks only for the id field. Its reply
            // reaches the ScanMatchEventCountRestResponse handler.
            params.put("artistIDs", TextUtil.toCommaSeparatedArray(artistIDs));
            params.put("fields", "id");
            ScanMatchEventCountRestRequest r = new ScanMatchEventCountRestRequest(this.getClass(), 1, -1, params);
            mBus.postMessage(r);
        } else {
            onEventMainThread(new ScanMatchEventCountRestResponse(this.getClass(), null, 0, null, 0l));
        }
    }

    /**
     * Called every time the scan matchr count service answers
     * @param r
     */
    public void onEventMainThread(ScanMatchEventCountRestResponse r) {

        // An error reports ERROR_COUNT. A reply without an error passes the count to the presenter
        // and sets device_scanned.
        if (r.mRestAPIError != null) {
            mAnalytics.viewScanFailed();
            // ERROR
            getPresenter().setError(ERROR_COUNT);
        } else {
            getPresenter().onGetEventsForArtistsFinish(r.mEventCount);
            setPreferencesInternalScanDone();//data saved right here
            mAnalytics.viewScanEventsMatched();
        }
    }

    /**
     * Saves the value scanned in preferences
     */
    private void setPreferencesInternalScanDone() {

        // Written only after a count reply that carries no REST error.
        sharedPreferences.edit().putBoolean("device_scanned", true).commit();
    }

    /**
     * Update the current location with the new information
     * @param location
     */
    private void useNewLocation(Location location) {
        // Order matters: mCurrentLocation must be assigned before setUserProfileActiveLocation
        // reads it.
        mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        saveCurrentLocation(mCurrentLocation);
        setUserProfileActiveLocation();
    }

    /**
     * Result Receiver class that stores the resolved location as the profile location
     */
    @SuppressLint("ParcelCreator")
    class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {

            // On SUCCESS_RESULT the geocoded center and city name are used. For any other code the
            // last device fix is used and the city is left unset.
            ModelUserProfile.ModelLocation.Builder builder = new ModelUserProfile.ModelLocation.Builder();

            // Use the address sent from the intent service when it succeeded
            if (resultCode == Constants.SUCCESS_RESULT) {
                LatLng center = resultData.getParcelable(Constants.GEOCODING_RESULT_DATA_KEY);
                String mAddressOutput = resultData.getString(Constants.GEOCODING_RESULT_DATA_KEY2);
                builder.setLatLong(center);
                builder.setCity(mAddressOutput);
            }
            // Always builds one location with ID "0" and radius 50.0. It replaces every profile
            // location and becomes the entry that getSHLocations marks active.
            builder.setID("0");
            if (resultCode != Constants.SUCCESS_RESULT) builder.setLatLong(mCurrentLocation);
            builder.setState(null);
            builder.setRadius(50.0F);

            mProfile.setLocations(Arrays.asList(builder.build()));
            mProfile.uploadProfileToServer();
            // The presenter is told a location was achieved whether geocoding succeeded or not.
            getPresenter().onLocationAchieved();
        }
    }

    private class InternalScanAsyncTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {

            try {
                // Waits half a second off the main thread. onPostExecute then reports the shared
                // artist set, as it is at that moment, on the main thread.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ((ISplashInteractorProxy) getPresenter()).onInternalScanFinish(artists);
        }
    }

    private class GoogleMusicScanAsyncTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {

            try {
                // Same half-second wait. The size reported afterwards is the combined size of the
                // shared set.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            getPresenter().onGoogleMusicScanFinish(artists.size());
        }
    }


}
