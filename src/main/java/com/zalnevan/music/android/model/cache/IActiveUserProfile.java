package com.zalnevan.music.android.model.cache;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.data.UserProfileDownloadResponse;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.spotify.SavedTrackCount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Profile of the active user on this device: favorite artists, events, venues, saved locations and
 * a ranked "you may like" artist list. In ActiveUserProfile each list setter replaces the stored
 * list as a whole, and getters build a fresh list on every call. Edits to a returned list persist
 * only once it is passed back to a setter.
 */
public interface IActiveUserProfile {

    /**
     * Get this app instance's ID (tied to the ZalneVan login).
     * @return the app instance's user ID.
     */
    String getUserID();

    /**
     * @param id The app instance's user identifier, which matches the ZalneVan login.
     */
    void setUserID(String id);

    /**
     * @return The Mobile Push token
     */
    String getPushToken();

    /**
     * @param pushToken The Mobile Push token
     */
    void setPushToken(String pushToken);

    /**
     * Active favorite artists for this app instance.
     * @return List of favorite artists
     */
    List<FavoriteArtist> getFavoriteArtists();



    /**
     * Set the active favorite artists.
     * @param favoriteArtists The artist ID with external favorites
     */
    void setFavoriteArtists(List<FavoriteArtist> favoriteArtists);

    /**
     * Active artist IDs for this app instance.
     * @return List of IDs
     */
    List<String> getArtistIDs();

    /**
     * Set the active artist IDs. If a concrete subclass supports more than one collection of artist IDs
     * per user profile, an implementation of this method can default to copying artistIDs into the
     * 'active' favorites list.
     * @param artistIDs The artist IDs
     */
    @Deprecated
    void setArtistIDs(List<String> artistIDs);

    /**
     * Active event IDs for this app instance.
     * @return List of IDs
     */
    List<String> getEventIDs();

    /**
     * Set the active event IDs.
     * @param eventIDs The event IDs
     */
    void setEventIDs(List<String> eventIDs);

    /**
     * Active venue IDs for this app instance.
     * @return List of IDs
     */
    List<String> getVenueIDs();

    /**
     * Set the active venue IDs.
     * @param venueIDs The venue IDs
     */
    void setVenueIDs(List<String> venueIDs);

    /**
     * Get the user's notifiable locations.
     * @return List of notifiable locations
     */
    List<ModelUserProfile.ModelLocation> getNotifiableLocations();

    /**
     * Get the user's full list of saved/non-notifiable locations.
     * @return List of user's saved locations
     */
    List<ModelUserProfile.ModelLocation> getAllLocations();

    /**
     * Set the user's notifiable locations.
     * @param modelLocations List of user's notifiable (and possibly non-notifiable) locations.
     */
    void setLocations(List<ModelUserProfile.ModelLocation> modelLocations);

    /**
     * Set the flag for whether or not the given location is notifiable.
     * @param location The location to modify.
     * @param notifiable Whether or not the location should result in notifications.
     */
    void setNotifiable(ModelUserProfile.ModelLocation location, boolean notifiable);

    /**
     * Gets the active (currently selected) location for notifications.
     * @return The active ModelLocation, or null if there is no active location.
     */
    ModelUserProfile.ModelLocation getActiveLocation();

    /**
     * Set the active location.
     * @param locationID The server identifier of the location to make active.
     */
    void setActiveLocation(String locationID);

    /**
     * Counts are taken at the time of the call and do not follow later changes. ActiveUserProfile
     * fills numAllNotifications with the size of the full saved location list, notifiable or not.
     */
    UserSelectionCounts getUserSelectionCounts();

    /**
     * @return LatLng, default latitude, longitude if current location is unavailable
     */
    LatLng getCurrentLocation();

    /**
     * Saves the specified location as the user's current location.
     *
     * @param location
     */
    void saveCurrentLocation(Location location);

    /**
     * @return List of Artists ranked by the count of tracks that the user has saved
     */
    List<SavedTrackCount> getYouMayLikeSavedList();

    /**
     * @return List of Artist IDs ranked by the count of tracks that the user has saved
     */
    List<String> getYouMayLikeArtists();

    /**
     * ActiveUserProfile adds an entry only for SOURCE_MANUAL or SOURCE_INTERNAL. With any other
     * source the entries are left as they are, but the list is still sorted and stored.
     */
    void addYouMayLikeArtistId(String artistCompactServerId, String source);

    /**
     *  Replaces all the artists added by spotify and stores the list provided into the Preferences
     * @param newSavedTrackCount
     */
    void addYouMayLikeArtistFromSpotify(List<SavedTrackCount> newSavedTrackCount);

    /**
     *  Replaces all the artists added by internal usage, usually the favorite artists, and stores the list provided into the Preferences
     * @param newSavedTrackCount
     */
    void addYouMayLikeArtistFromInternal(List<SavedTrackCount> newSavedTrackCount);

    /**
     * deletes all the artists from the source provided
     * @param source
     */
    void deleteYouMayLikeArtists(String source);

    /**
     * Entries are matched by artist ID against each given artist's server ID. ActiveUserProfile
     * removes at most one entry per given artist, the first one in list order.
     */
    void deleteYouMayLikeArtists(Set<ArtistCompact> artistCompacts, String source);

    /**
     * Download user profile and update the Active User Profile
     */
    void downloadProfileFromServer(String id);

    /**
     * Upload current profile information to server.
     */
    void uploadProfileToServer();

    /**
     * Bus callback for a finished profile download. ActiveUserProfile registers itself on the
     * RESTBus in its constructor and overwrites its stored profile from the response.
     */
    void onEvent(UserProfileDownloadResponse downloadResponse);

    /**
     * Count representing the number of artists, events, etc. that the user has explicitly selected.
     */
    public class UserSelectionCounts {
        /**
         * Final fields, so the counts never change after construction.
         */
        public final int numFavoriteArtists;
        public final int numBookmarkedEvents;
        public final int numNotifiableLocations;
        public final int numAllNotifications;

        public UserSelectionCounts(int numFavoriteArtists, int numBookmarkedEvents, int numNotifiableLocations, int numAllNotifications) {
            this.numFavoriteArtists = numFavoriteArtists;
            this.numBookmarkedEvents = numBookmarkedEvents;
            this.numNotifiableLocations = numNotifiableLocations;
            this.numAllNotifications = numAllNotifications;
        }
    }

    /**
     * Entity representing a favorite artist and the external sources of the favorite.
     * The external favorites are kept in a list wrapped by
     * {@link Collections#synchronizedList(List)} for thread safety.
     */
    class FavoriteArtist {

        /**
         * Artist ID. getArtistIDs returns these in stored order.
         */
        public final String id;

        /**
         * Sources that hold this artist as a favorite, for example
         * ActiveUserProfile.SOURCE_MANUAL. Single calls are synchronized, but iterating must hold
         * the list's own lock.
         */
        public final List<String> externalFavorites;

        /**
         * Copies the provided list, or an empty one if none is given, into a synchronized list.
         * @param externalFavorites External favorite services that have this artist as a favorite.
         */
        public FavoriteArtist(String id, List<String> externalFavorites) {
            this.id = id;
            // Copying means later changes to the caller's list don't reach this one. Null gives an
            // empty list, never null.
            this.externalFavorites = externalFavorites != null ?
                    Collections.synchronizedList(new ArrayList<String>(externalFavorites)) : Collections.synchronizedList(new ArrayList<String>(new ArrayList<String>()));
        }

    }
}
