/*
 * Keeps the active user's profile as JSON strings in one SharedPreferences file and decodes a
 * fresh copy on every read: user ID, push token, favorite artists, event and venue IDs, saved
 * locations, last position and a ranked "you may like" artist list. Most setters skip null and
 * commit at once. Edits to a single entry read the stored list, change that copy and write the
 * whole list back. A profile requested over RESTBus arrives in onEvent and overwrites the stored
 * fields. Uploads run through a backoff retrier whose attempts stop once an upload response
 * carries no error.
 */
package com.zalnevan.music.android.model.cache.impl;

import android.app.Application;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.ZalneVanCancelRestRequest;
import com.zalnevan.music.android.data.UserProfileDownloadRequest;
import com.zalnevan.music.android.data.UserProfileDownloadResponse;
import com.zalnevan.music.android.data.UserProfileUploadRequest;
import com.zalnevan.music.android.data.UserProfileUploadResponse;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.spotify.SavedTrackCount;
import com.zalnevan.music.android.ui.util.AndroidUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class that stores the user profile on the device for access to all
 * interested app components.
 */
public class ActiveUserProfile implements IActiveUserProfile {

    /**
     * Source tags written into FavoriteArtist.externalFavorites and into each SavedTrackCount.
     * They are persisted in the JSON, so changing a value stops stored entries from matching the
     * source checks below.
     */
    public static final String SOURCE_MANUAL = "manual";
    public static final String SOURCE_SPOTIFY = "spotify";
    public static final String SOURCE_INTERNAL = "internal";

    private static final boolean DBG = false;
    /**
     * Gson needs these reified generic types to decode the stored JSON arrays. For a Collection
     * type Gson builds an ArrayList, so the decoded results can be used as mutable Lists.
     */
    private static final Type sStringCollectionType = new TypeToken<Collection<String>>(){}.getType();
    private static final Type sFavoriteArtistCollectionType = new TypeToken<Collection<FavoriteArtist>>(){}.getType();
    private static final Type sLocationCollectionType = new TypeToken<Collection<ModelUserProfile.ModelLocation>>(){}.getType();
    private static final Type sYouMayLikeArtistCollectionType = new TypeToken<Collection<SavedTrackCount>>(){}.getType();

    private final AndroidUtils.ExponentialBackoffRetry mUploader;
    private SharedPreferences mPreferences;
    private static final String TAG = ActiveUserProfile.class.getCanonicalName();
    private Gson mGson;
    /**
     * Upper bound on how many IDs getYouMayLikeArtists returns.
     */
    private static final int YOU_MAY_LIKE_ARTIST_SIZE = 20;

    private RESTBus mRESTBus;
    private Application mApplication;

    public ActiveUserProfile(Application context, String activeUserID, RESTBus restBus) {
        mApplication = context;
        // Mode 0 is Context.MODE_PRIVATE; every stored field of this class lives in this one file.
        mPreferences = context.getSharedPreferences("zalnevan_prefs", 0);
        // IDENTITY keeps the Java field names as JSON keys, so renaming a field of FavoriteArtist,
        // ModelLocation or SavedTrackCount makes already stored values decode without that field.
        // serializeNulls writes null fields explicitly.
        mGson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).serializeNulls().create();
        mRESTBus = restBus;
        // The bus receives this object before any request is posted; onEvent and onEventMainThread
        // below handle the download and upload responses.
        mRESTBus.register(this);

        // Show drift uploads
        mUploader = new AndroidUtils.ExponentialBackoffRetry(
                new Runnable() {

                    // Each attempt builds a fresh upload from the state stored at that moment, and
                    // the timestamp returned by doUploadProfileToServer is dropped here. The
                    // delays that follow are in milliseconds, rising from 8 seconds to 2 hours.
                    @Override
                    public void run() {
                        doUploadProfileToServer();
                    }
                },
                8000L,
                12000L,
                16000L,
                32000L,
                60000L,
                3600000L,
                7200000L
        );

        // A null ID leaves any ID already stored in place, so constructing with null keeps the
        // previous user.
        setUserID(activeUserID);
    }

    @Override
    public synchronized void downloadProfileFromServer(String userID) {
        Map<String, String> params = new HashMap<>();
        // The request uses the given user ID. The reply arrives later through onEvent.
        params.put("userID", userID);
        // Nothing is stored here; the method returns as soon as the request is posted.
        mRESTBus.postMessage(new UserProfileDownloadRequest(getClass(),
                1, -1, params));
    }

    @Override
    public void onEvent(UserProfileDownloadResponse response) {
        // Holding the monitor for the whole block makes the update atomic with respect to the
        // other synchronized methods, so no reader sees new artists together with old locations.
        // The synchronized setters called inside re-enter the same lock.
        synchronized (this) {
            SHMusic.UserProfile shProfile = response.mUserProfile;
            // The deprecated setter rebuilds every favorite with the single source "manual", so
            // external sources stored earlier are lost. The server list must not be null, because
            // it is iterated directly.
            setArtistIDs(shProfile.artist_ids);
            // Null event, venue, token or user ID fields from the server are skipped by their
            // setters, which keeps the values already stored.
            setEventIDs(shProfile.event_ids);
            setVenueIDs(shProfile.venue_ids);
            setPushToken(shProfile.mdns_id);
            setUserID(shProfile.userid);

            // The server's location name becomes the model ID and the server's order is kept, so
            // the server's first location becomes the active one (see getActiveLocation).
            List<ModelUserProfile.ModelLocation> locs = new ArrayList<>();
            for (SHMusic.ProfileLocation shLoc : shProfile.locations) {
                // The radius passes through longValue(), which drops any fraction: a radiusInMiles
                // of 2.7 is stored as 2.0.
                locs.add(new ModelUserProfile.ModelLocation.Builder()
                        .setID(shLoc.name)
                        .setCity(shLoc.getCity())
                        .setState(shLoc.getState())
                        .setRadius(Float.valueOf(shLoc.radiusInMiles.longValue()))
                        .setLatLong(new LatLng(shLoc.getLatitude(), shLoc.getLongitude()))
                        .build());
            }
            // The whole stored list is replaced by these newly built entries, so flags set earlier
            // through setNotifiable are not carried across.
            setLocations(locs);
        }
    }

    @Override
    public synchronized void uploadProfileToServer() {
        // stop() runs before start() so that a sequence already running ends before a new one
        // begins.
        mUploader.stop();
        mUploader.start();
    }

    public void onEventMainThread(UserProfileUploadResponse uploadResponse) {
        // A stored upload ends the retries; after a failed one the next retry stays scheduled.
        if (uploadResponse.mRestAPIError == null) {
            mUploader.stop();
        }
    }

    /**
     * Called by the retrier on each attempt. It reads the stored fields at call time, so an upload
     * carries the profile as it is then, not as it was when uploadProfileToServer was called.
     */
    private synchronized long doUploadProfileToServer() {
        //first cancel any queued profile upload not in progress.
        mRESTBus.cancelRestRequests(
                new ZalneVanCancelRestRequest(getClass(), getClass().getSimpleName())
        );

        // The mdns ID sent is the device identifier, not the token stored by setPushToken. Artist
        // IDs are flattened from the favorites, so their sources are not uploaded, and only
        // notifiable locations are included.
        SHMusic.Showdrift showdrift = new SHMusic.Showdrift.Builder()
                .setMdnsId(AndroidUtils.DeviceBasedUserID.getDeviceIdentifier(mApplication))
                .setArtistIds(getArtistIDs())
                .setEventIds(getEventIDs())
                .setVenueIds(getVenueIDs())
                .setLocations(getSHProfileLocations(getNotifiableLocations()))
                .build();

        SHMusic.OutboundUserProfile outboundUserProfile = new SHMusic.OutboundUserProfile.Builder()
                .setUserId(getUserID())
                .setShowdrift(showdrift)
                .build();


        UserProfileUploadRequest r = new UserProfileUploadRequest(getClass(),1,-1,outboundUserProfile);
        mRESTBus.postMessage(r);
        return r.timeStamp;
    }

    /**
     * Converts the given {@link com.zalnevan.music.android.model.entities.ModelUserProfile.ModelLocation ModelLocation}s
     * into server profile locations.
     * @param locs The list of locations
     */
    private synchronized List<SHMusic.ProfileLocation> getSHProfileLocations(List<ModelUserProfile.ModelLocation> locs) {
        List<SHMusic.ProfileLocation> shLocs;
        // A null list yields an empty list, so the server receives no locations rather than null.
        if (locs == null) {
            shLocs = new ArrayList<>();
        } else {
            shLocs = new ArrayList<>(locs.size());
            for (ModelUserProfile.ModelLocation modelLoc : locs) {
                // Only city, state, coordinates and radius are sent, not the location's ID. The
                // download path rebuilds each ID from the server's name for that location.
                shLocs.add(new SHMusic.ProfileLocation.Builder()
                        .setName(modelLoc.mCity, modelLoc.mState)
                        .setCoordinates(modelLoc.mLatitude, modelLoc.mLongitude)
                        .setRadius(modelLoc.mRadius).build());
            }
        }
        return shLocs;
    }

    @Override
    public synchronized String getUserID() {
        // Null until an ID has been stored.
        return mPreferences.getString(SharedPrefKey.ID.name(), null);
    }

    @Override
    public synchronized void setUserID(String id) {
        if (id != null) {
            // commit() writes synchronously, and the setters below use it the same way, so a value
            // is on disk before the setter returns.
            mPreferences.edit().putString(SharedPrefKey.ID.name(), id).commit();
        }
    }

    @Override
    public synchronized String getPushToken() {
        // Falls back to the literal "NoPushToken" when no token was ever stored, so callers never
        // receive null.
        return mPreferences.getString(SharedPrefKey.PUSH_TOKEN.name(), "NoPushToken");
    }

    @Override
    public synchronized void setPushToken(final String pushToken) {
        if (pushToken != null) {
            mPreferences.edit().putString(SharedPrefKey.PUSH_TOKEN.name(), pushToken).commit();
        }
    }

    @Override
    public synchronized List<FavoriteArtist> getFavoriteArtists() {
        // The ARTIST_IDS key holds FavoriteArtist objects with their sources, not plain ID
        // strings. Each call decodes a new list, so changes to it are not saved until
        // setFavoriteArtists is called.
        String s = mPreferences.getString(SharedPrefKey.ARTIST_IDS.name(), null);
        return s != null ? mGson.<List<FavoriteArtist>>fromJson(s, sFavoriteArtistCollectionType) : new ArrayList<FavoriteArtist>();
    }

    @Override
    public synchronized void setFavoriteArtists(final List<FavoriteArtist> favoriteArtists) {
        if (favoriteArtists != null) {
            // A null list is ignored, while an empty list is stored and clears the favorites.
            mPreferences.edit().putString(SharedPrefKey.ARTIST_IDS.name(), mGson.toJson(favoriteArtists)).commit();
        }
    }

    @Override
    public synchronized List<String> getArtistIDs() {
        // Keeps the stored order and any duplicates: favorites a1 (tagged spotify) and a2 (tagged
        // manual) give ["a1", "a2"].
        List<String> ids = new ArrayList<>();
        List<FavoriteArtist> artists = getFavoriteArtists();
        for (FavoriteArtist a : artists) {
            ids.add(a.id);
        }
        return ids;
    }

    @Override
    @Deprecated
    public synchronized void setArtistIDs(final List<String> artistIDs) {
        // artistIDs must not be null. For example, ["a1", "a2"] becomes two favorites, each with
        // externalFavorites ["manual"], and these replace all stored favorites.
        List<FavoriteArtist> artists = new ArrayList<>();
        for (String id : artistIDs) {
            artists.add(new FavoriteArtist(id, Arrays.asList(SOURCE_MANUAL)));
        }
        setFavoriteArtists(artists);
    }

    @Override
    public synchronized List<String> getEventIDs() {
        String s = mPreferences.getString(SharedPrefKey.EVENT_IDS.name(), null);
        return s != null ? mGson.<List<String>>fromJson(s, sStringCollectionType) : new ArrayList<String>();
    }

    @Override
    public synchronized void setEventIDs(final List<String> eventIDs) {
        if (eventIDs != null) {
            mPreferences.edit().putString(SharedPrefKey.EVENT_IDS.name(), mGson.toJson(eventIDs)).commit();
        }
    }

    @Override
    public synchronized List<String> getVenueIDs() {
        String s = mPreferences.getString(SharedPrefKey.VENUE_IDS.name(), null);
        return s != null ? mGson.<List<String>>fromJson(s, sStringCollectionType) : new ArrayList<String>();
    }

    @Override
    public synchronized void setVenueIDs(final List<String> venueIDs) {
        if (venueIDs != null) {
            mPreferences.edit().putString(SharedPrefKey.VENUE_IDS.name(), mGson.toJson(venueIDs)).commit();
        }
    }

    @Override
    public synchronized List<ModelUserProfile.ModelLocation> getAllLocations() {
        String s = mPreferences.getString(SharedPrefKey.LOCATIONS.name(), null);
        // Returns every location, notifiable or not, in stored order; the first entry also serves
        // as the active location.
        return s != null ? mGson.<List<ModelUserProfile.ModelLocation>>fromJson(s, sLocationCollectionType) : new ArrayList<ModelUserProfile.ModelLocation>();
    }

    @Override
    public synchronized void setLocations(final List<ModelUserProfile.ModelLocation> modelLocations) {
        if (modelLocations != null) {
            mPreferences.edit().putString(SharedPrefKey.LOCATIONS.name(), mGson.toJson(modelLocations)).commit();
        }
    }

    @Override
    public synchronized List<ModelUserProfile.ModelLocation> getNotifiableLocations() {
        List<ModelUserProfile.ModelLocation> all = getAllLocations();
        // The result is a filtered copy in stored order and is never null; editing it does not
        // change storage.
        List<ModelUserProfile.ModelLocation> notifiable = new ArrayList<>(all != null ? all.size() : 0);
        if (all != null) {
            for (ModelUserProfile.ModelLocation l : all) {
                if (l.notificationsWanted()) {
                    notifiable.add(l);
                }
            }
        }
        return notifiable;
    }

    @Override
    public synchronized void setNotifiable(ModelUserProfile.ModelLocation location, boolean notifiable) {
        // Entries are matched by mID because the decoded list holds new objects. Every entry with
        // that ID is updated, and if none matches, the list is written back unchanged.
        List<ModelUserProfile.ModelLocation> all = getAllLocations();
        for (ModelUserProfile.ModelLocation l : all) {
            if (l.mID.equals(location.mID)) {
                l.setNotificationsWanted(notifiable);
            }
        }
        // Writing back is required because the flag was changed only on the decoded copy.
        setLocations(all);
    }

    @Override
    public synchronized ModelUserProfile.ModelLocation getActiveLocation() {
        List<ModelUserProfile.ModelLocation> modelLocations = getAllLocations();
        // The active location is the first stored entry; an empty or absent list gives null.
        return (modelLocations == null || modelLocations.size() < 1) ? null : modelLocations.get(0);
    }

    @Override
    public synchronized void setActiveLocation(String locationID) {
        List<ModelUserProfile.ModelLocation> modelLocations = getAllLocations();
        ModelUserProfile.ModelLocation target = null;
        // Only the first entry with the ID is taken; later duplicates keep their positions.
        for (ModelUserProfile.ModelLocation l : modelLocations) {
            if (l.mID.equals(locationID)) {
                target = l;
                break;
            }
        }

        // Moves the match to the front, so [A, B, C] with C's ID becomes [C, A, B]. An unknown ID
        // writes nothing.
        if (target != null) {
            modelLocations.remove(target);
            modelLocations.add(0, target);
            setLocations(modelLocations);
        }
    }

    @Override
    public UserSelectionCounts getUserSelectionCounts() {
        int artists = 0;
        if (getFavoriteArtists() != null) {
            artists = getFavoriteArtists().size();
        }

        int events = 0;
        if (getEventIDs() != null) {
            events = getEventIDs().size();
        }

        int notifyLocations = 0;
        if (getNotifiableLocations() != null) {
            notifyLocations = getNotifiableLocations().size();
        }

        // numAllNotifications receives the count of all saved locations: with three saved and one
        // notifiable, the result holds 1 and 3.
        int notifications = 0;
        if (getAllLocations() != null) {
            notifications = getAllLocations().size();
        }

        return new UserSelectionCounts(artists, events, notifyLocations, notifications);
    }

    @Override
    public synchronized LatLng getCurrentLocation() {
        // Stored as strings under literal keys outside SharedPrefKey. Built-in default coordinates
        // are returned until saveCurrentLocation has run.
        double lat = Double.parseDouble(mPreferences.getString("latitude", "37.789836"));
        double lon = Double.parseDouble(mPreferences.getString("longitude", "-122.394796"));
        return new LatLng(lat, lon);
    }

    @Override
    public void saveCurrentLocation(Location location) {
        // Double.toString output parses back exactly through parseDouble in getCurrentLocation.
        mPreferences.edit().putString("latitude", Double.valueOf(location.getLatitude()).toString()).commit();
        mPreferences.edit().putString("longitude", Double.valueOf(location.getLongitude()).toString()).commit();
    }

    @Override
    public synchronized List<SavedTrackCount> getYouMayLikeSavedList() {
        String s = mPreferences.getString(SharedPrefKey.YOU_MAY_LIKE_IDS.name(), null);
        List<SavedTrackCount> savedTrackCountList;
        if (s != null)
            savedTrackCountList = mGson.<List<SavedTrackCount>>fromJson(s, sYouMayLikeArtistCollectionType);
        else {
            // With nothing stored, a list is built from the favorites and not saved. Favorites
            // [a1, a2] give [(a1, 1, spotify), (a2, 1, spotify)], and
            // addYouMayLikeArtistFromSpotify later removes these as spotify entries.
            try {
                List<String> favoriteArtistsIDs = getArtistIDs();
                List<SavedTrackCount> simulatedYouMayLikeList = new ArrayList<>(favoriteArtistsIDs.size());
                for (String artistId : favoriteArtistsIDs) {
                    simulatedYouMayLikeList.add(new SavedTrackCount(artistId, 1, SOURCE_SPOTIFY));
                }
                savedTrackCountList = simulatedYouMayLikeList;
            } catch (Exception e) {
                // Any failure while building the fallback yields an empty list.
                savedTrackCountList = new ArrayList<>();
            }
        }
        return savedTrackCountList;
    }

    @Override
    public synchronized List<String> getYouMayLikeArtists() {
        // Stored order is kept sorted by count by saveYouMayLikeArtistList, so this returns the
        // top 20 by count; the unsaved fallback is in favorites order instead. An artist stored
        // under several sources can appear more than once.
        List<String> ids = new ArrayList<>(YOU_MAY_LIKE_ARTIST_SIZE);
        List<SavedTrackCount> artists = getYouMayLikeSavedList();
        for (SavedTrackCount savedTrackCount : artists) {
            if (ids.size() >= YOU_MAY_LIKE_ARTIST_SIZE) {
                break;
            }
            ids.add(savedTrackCount.getArtist());
        }
        return ids;
    }

    @Override
    public void addYouMayLikeArtistId(String artistCompactServerId, String source) {
        List<SavedTrackCount> artists = getYouMayLikeSavedList();

        // Manual picks get count 999, which ranks them above any entry with a lower count, and
        // internal picks get 1. Any other source, spotify included, adds nothing, though the list
        // is still sorted and saved.
        if (SOURCE_MANUAL.equals(source)) {
            // Inserting at index 0 matters with a stable sort: among equal counts the new entry
            // stays ahead of older ones.
            artists.add(0, new SavedTrackCount(artistCompactServerId, 999, SOURCE_MANUAL));
        } else if (SOURCE_INTERNAL.equals(source)) {
            artists.add(0, new SavedTrackCount(artistCompactServerId, 1, SOURCE_INTERNAL));
        }

        saveYouMayLikeArtistList(artists);
    }

    private void saveYouMayLikeArtistList(List<SavedTrackCount> artists) {
        // Sorts the caller's list in place before it is written.
        sortSavedTrackByCount(artists);
        mPreferences.edit().putString(SharedPrefKey.YOU_MAY_LIKE_IDS.name(), mGson.toJson(artists)).commit();
    }

    private void sortSavedTrackByCount(List<SavedTrackCount> savedTrackCountList) {
        // Collections.sort is stable, so entries with equal counts keep their relative order.
        Collections.sort(savedTrackCountList, new Comparator<SavedTrackCount>() {
            @Override
            public int compare(SavedTrackCount lhs, SavedTrackCount rhs) {
                // The arguments are swapped for descending order: counts [1, 999, 5] sort to [999,
                // 5, 1].
                return Integer.compare(rhs.getCount(), lhs.getCount());
            }
        });
    }

    /**
     * Replaces all the artists added by spotify and stores the list provided into the Preferences
     * @param newSavedTrackCount
     */
    @Override
    public void addYouMayLikeArtistFromSpotify(List<SavedTrackCount> newSavedTrackCount) {
        List<SavedTrackCount> toDelete = new ArrayList<>();
        // Entries from other sources are kept, so an artist present both in the new list and under
        // another source ends up listed twice. If nothing was stored yet, the spotify-tagged
        // fallback built from favorites is dropped here.
        List<SavedTrackCount> savedTrackCountList = getYouMayLikeSavedList();
        for(int i = 0; i < savedTrackCountList.size(); i++) {
            if (savedTrackCountList.get(i).getSource().equals(SOURCE_SPOTIFY))
                toDelete.add(savedTrackCountList.get(i));
        }
        // removeAll drops every element equal to a collected one, using SavedTrackCount.equals.
        savedTrackCountList.removeAll(toDelete);
        savedTrackCountList.addAll(newSavedTrackCount);
        saveYouMayLikeArtistList(savedTrackCountList);
    }

    /**
     * Replaces all the artists added by internal usage (favorite artists) and stores the list provided into the Preferences
     * @param newSavedTrackCount
     */
    @Override
    public void addYouMayLikeArtistFromInternal(List<SavedTrackCount> newSavedTrackCount) {
        List<SavedTrackCount> toDelete = new ArrayList<>();
        // Works like the spotify variant but for "internal" entries; the unsaved fallback entries
        // are tagged spotify and survive this.
        List<SavedTrackCount> savedTrackCountList = getYouMayLikeSavedList();
        for(int i = 0; i < savedTrackCountList.size(); i++) {
            if (savedTrackCountList.get(i).getSource().equals(SOURCE_INTERNAL))
                toDelete.add(savedTrackCountList.get(i));
        }
        savedTrackCountList.removeAll(toDelete);
        savedTrackCountList.addAll(newSavedTrackCount);
        saveYouMayLikeArtistList(savedTrackCountList);
    }

    /**
     * deletes all the artists from the source provided
     * @param source
     */
    @Override
    public void deleteYouMayLikeArtists(String source) {
        List<SavedTrackCount> toDelete = new ArrayList<>();
        // If nothing is stored yet, the favorites fallback list is what gets filtered and saved,
        // so from then on the list is read from preferences.
        List<SavedTrackCount> savedTrackCountList = getYouMayLikeSavedList();
        for(int i = 0; i < savedTrackCountList.size(); i++) {
            if (savedTrackCountList.get(i).getSource().equals(source))
                toDelete.add(savedTrackCountList.get(i));
        }
        savedTrackCountList.removeAll(toDelete);
        saveYouMayLikeArtistList(savedTrackCountList);
    }

    @Override
    public void deleteYouMayLikeArtists(Set<ArtistCompact> artistCompacts, String source) {
        List<SavedTrackCount> toDelete = new ArrayList<>();
        List<SavedTrackCount> savedTrackCountList = getYouMayLikeSavedList();
        // The set is copied to a list for indexed access; its iteration order decides the order of
        // matching.
        List<ArtistCompact> artistsToCheck = new ArrayList<>(artistCompacts);
        for (int j = 0; j < artistCompacts.size(); j++) {
            for (int i = 0; i < savedTrackCountList.size(); i++) {
                // For each artist only the first entry whose artist equals its server ID is
                // collected. Because the stored list is sorted by count, that is its highest-count
                // entry: an artist stored as (x, 999, manual) and (x, 3, spotify) has only the
                // manual entry collected.
                if (savedTrackCountList.get(i).getArtist().equals(artistsToCheck.get(j).getServerId())) {
                    toDelete.add(savedTrackCountList.get(i));
                    break;
                }
            }
        }
        savedTrackCountList.removeAll(toDelete);
        saveYouMayLikeArtistList(savedTrackCountList);
    }

    /**
     * The constant names are the preference keys through name(), so renaming one abandons data
     * saved under the old name.
     */
    public enum SharedPrefKey {
        ID, PUSH_TOKEN, ARTIST_IDS, EVENT_IDS, VENUE_IDS, LOCATIONS, ACTIVE_LOCATION, YOU_MAY_LIKE_IDS
    }
}
