/*
 * Scans a user's music account for artist names and per-artist saved-track counts, asks the
 * backend to match those names to its own artist IDs, and posts the result on the event bus.
 * onHandleIntent starts an asynchronous chain: current user, first page of playlists, every page
 * of each playlist's tracks, then the first page of saved tracks. Two counters track outstanding
 * track-page requests so that saved tracks are fetched only after all of them finish. Failures of
 * the user, playlist, saved-track and match steps post the artist set without counts.
 */
package com.zalnevan.music.android.spotify;

import android.app.IntentService;
import android.content.Intent;

import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.data.SavedTrackScanMatchRestRequest;
import com.zalnevan.music.android.data.SavedTrackScanMatchRestResponse;
import com.zalnevan.music.android.spotify.models.ArtistSimple;
import com.zalnevan.music.android.spotify.models.Pager;
import com.zalnevan.music.android.spotify.models.Playlist;
import com.zalnevan.music.android.spotify.models.PlaylistTrack;
import com.zalnevan.music.android.spotify.models.SavedTrack;
import com.zalnevan.music.android.spotify.models.User;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SpotifyTaskIntentService extends IntentService {

    private static final String TAG = SpotifyTaskIntentService.class.getCanonicalName();
    private static final boolean DBG = false;

    private ZalneVanMessageBus mBus;
    /**
     * Artist names gathered from every playlist track and from the first artist of each saved
     * track; being a set, repeated names collapse to one.
     */
    private Set<String> spotify_artists = new HashSet<String>();
    private boolean needPlayListTracks = false;
    /**
     * Track-page requests issued and completed; getMySavedTracks waits until the two are equal,
     * and both only ever grow.
     */
    private int threadsNumber = 0;
    private int threadsNumberFinished =0;
    /**
     * Per-artist counts from saved tracks, later extended with one count-1 entry per collected
     * artist before being sent for matching.
     */
    private List<SavedTrackCount> mSavedTrackCountList = new ArrayList<SavedTrackCount>();


    public SpotifyTaskIntentService() {
        super(SpotifyTaskIntentService.class.getCanonicalName());
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mBus = new ZalneVanMessageBus(EventBus.getDefault());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Intents without extras are ignored and nothing is posted.
        if(intent != null && intent.getExtras() !=null) {
            String token = intent.getStringExtra("token");
            SpotifyApi api = new SpotifyApi();
            api.setAccessToken(token);
            final SpotifyService spotify = api.getService();
            getMySpotifyUser(spotify);
        }
    }


    /*
        getting current spotify user
     */
    private void getMySpotifyUser(final SpotifyService spotify){

        spotify.getMe(new Callback<User>() {


            @Override
            public void success(User user, Response response) {
                getMyPlayList(spotify, user.id);
            }
            @Override
            public void failure(RetrofitError error) {
                getErrorMessage(error);
                // Posts whatever artists have been collected and no saved-track counts, so
                // listeners get a null count list.
                mBus.postMessage(new SpotifyScanResponseMessage(SpotifyTaskIntentService.this.getClass(), spotify_artists));
            }
        });
    }


    /*
        getting user's playlist
     */
    private void getMyPlayList(final SpotifyService spotify, final String id){
  // User/Playlist/Tracks
        spotify.getPlaylists(id, new Callback<Pager<Playlist>>() {
            @Override
            public void success(Pager<Playlist> playlistPager, Response response) {

                if (playlistPager != null && playlistPager.items != null && playlistPager.items.size() > 0) {
                    // Only the first page of playlists is walked, since the callback overload
                    // fixes offset 0 and limit 50.
                    for (final Playlist playlist : playlistPager.items) {
                        if (playlist != null && playlist.owner != null && playlist.owner.id != null && playlist.id != null) {
                            // Counted before the request is issued, so the pending total is
                            // already raised when any callback compares the counters.
                            threadsNumber ++;
                            final String owner_id = playlist.owner.id;

                            // Tracks are requested under the playlist owner's id rather than the
                            // current user's, 100 per page starting at offset 0.
                            spotify.getPlaylistTracks(owner_id, playlist.id, 0,100, new Callback<Pager<PlaylistTrack>>() {
                                @Override
                                public void success(Pager<PlaylistTrack> playlistTrackPager, final Response response) {

                                    threadsNumberFinished++;
                                    final int total  = playlistTrackPager.total;
                                    int offset = playlistTrackPager.offset;
                                    final int limit  = playlistTrackPager.limit;
                                    // Start of the next page: for example, offset 0 with limit 100
                                    // gives 100.
                                    offset = offset + limit;

                                    //adding this page's tracks to the artists
                                    if(playlistTrackPager != null && playlistTrackPager.items != null && playlistTrackPager.items.size() > 0) {
                                        for (PlaylistTrack playlistTrack : playlistTrackPager.items) {
                                            if (playlistTrack.track != null && playlistTrack.track.artists != null && playlistTrack.track.artists.size()>0) {
                                                for (ArtistSimple artist : playlistTrack.track.artists){
                                                    spotify_artists.add(artist.name);
                                                }
                                            }
                                        }
                                    }

                                    //checking for next pages
                                    if(playlistTrackPager.next != null ){
                                        // Raised before the call to getMySavedTracks below;
                                        // otherwise the counters could match now and saved tracks
                                        // would be fetched while pages remain. For a 250-track
                                        // playlist, pages at 0, 100 and 200 leave the counters at
                                        // 2/1, 3/2, then 3/3, and only the last page proceeds.
                                        threadsNumber++;
                                        // Passing this reuses the same callback, so the next page
                                        // is collected and counted the same way.
                                        spotify.getPlaylistTracks(owner_id, playlist.id, offset, limit, this);
                                    }

                                    getMySavedTracks(spotify);

                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // A failed page still counts as finished, so the scan
                                    // continues without its artists.
                                    threadsNumberFinished++;
                                    getMySavedTracks(spotify);
                                 }
                            });

                        }
                    }
                    // When no playlist qualified, no callback will run, so saved tracks are
                    // fetched here directly.
                    if (threadsNumber == 0){
                        getMySavedTracks(spotify);
                    }

                } else {
                    getMySavedTracks(spotify);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getErrorMessage(error);
                mBus.postMessage(new SpotifyScanResponseMessage(SpotifyTaskIntentService.this.getClass(), spotify_artists));
            }
        });
    }

    private void getMySavedTracks(final SpotifyService spotify){
        // Every finished track page calls this; the request is made once no issued page is still
        // outstanding.
        if(threadsNumber == threadsNumberFinished){
            spotify.getMySavedTracks(new Callback<Pager<SavedTrack>>() {
                @Override
                public void success(Pager<SavedTrack> savedTrackPager, Response response) {
                    if(savedTrackPager != null && savedTrackPager.items != null  && savedTrackPager.items.size() > 0) {
                        for(SavedTrack savedTrack : savedTrackPager.items){
                            if(savedTrack != null && savedTrack.track != null && savedTrack.track.artists != null && savedTrack.track.artists.size()>0) {
                                // Tallies by the first listed artist only, matched by exact name;
                                // three saved tracks by A, A and B give A:2 and B:1.
                                SavedTrackCount savedTrackCount = new SavedTrackCount(savedTrack.track.artists.get(0).name, 1, "spotify");
                                boolean incremented =false;
                                for (SavedTrackCount stcount : mSavedTrackCountList){
                                    if(stcount.artist.equals(savedTrackCount.artist)){
                                        stcount.count ++;

                                        incremented = true;
                                        break;
                                    }
                                }
                                if(!incremented){
                                    mSavedTrackCountList.add(savedTrackCount);
                                }
                                spotify_artists.add(savedTrack.track.artists.get(0).name);
                            }
                        }
                    }
                    // No counted saved tracks means nothing to match, so the artist set is posted
                    // without counts.
                    if(mSavedTrackCountList.size() > 0) {
                        fillSavedTrackCountWithSpotifyArtists();
                        getSavedTrackArtistIDs(mSavedTrackCountList);
                    } else {
                        mBus.postMessage(new SpotifyScanResponseMessage(SpotifyTaskIntentService.this.getClass(), spotify_artists));
                    }
                }
                @Override
                public void failure(RetrofitError error) {
                    getErrorMessage(error);
                    mBus.postMessage(new SpotifyScanResponseMessage(SpotifyTaskIntentService.this.getClass(), spotify_artists));
                }
            });
        }
    }

    /**
     * Appends a count-1 entry for each collected artist after the counted entries, so a name can
     * appear twice; matching takes the first entry for a name, which keeps the saved-track count.
     */
    private void fillSavedTrackCountWithSpotifyArtists() {
        for (String artist_name : spotify_artists) {
            mSavedTrackCountList.add(new SavedTrackCount(artist_name, 1, "spotify"));
        }
    }

    /*************************************** Getting Artist IDs **************************************/
    /**
     * Get service Artist IDs from SavedTrackCount
     *
     * @param savedTrackCountList list of savedtrackcount from scan library
     */
    private void getSavedTrackArtistIDs(List<SavedTrackCount> savedTrackCountList) {
        // Joins names with commas: A and B become "A,B," and the trailing comma is then removed to
        // give "A,B".
        StringBuilder sb = new StringBuilder();
        for (SavedTrackCount savedTrackCount : savedTrackCountList) {
            sb.append(savedTrackCount.artist);
            sb.append(',');
        }
        if (sb.indexOf(",") >= 0)
            sb.deleteCharAt(sb.lastIndexOf(","));

        Map<String, String> params = new HashMap<String, String>();
        params.put("artists", sb.toString());

        SavedTrackScanMatchRestRequest r = new SavedTrackScanMatchRestRequest(getClass(),
                1, -1L, params);
        // Registered only until the match response arrives, so a later scan's response does not
        // reach this instance.
        mBus.register(this);
        mBus.postMessage(r);
    }

    /**
     * EventBus calls this on the main thread when a match response is posted; unregistering first
     * means only one response is handled per registration.
     */
    public void onEventMainThread(SavedTrackScanMatchRestResponse response) {
        mBus.unregister(this);
        if (response.mRestAPIError != null) {
            mBus.postMessage(new SpotifyScanResponseMessage(getClass(), spotify_artists));
        } else {
            // Stays null when the response has no artists, so the posted message then carries a
            // null count list.
            List<SavedTrackCount> spotifySavedTrackCountList = null;
            if (response.getArtists() != null) {
                spotifySavedTrackCountList = new ArrayList<SavedTrackCount>(response.getArtists().size());
                // For each returned artist in response order, the first local entry with the same
                // name supplies count and source, and the returned id replaces the name in the
                // artist slot; returned artists with no local match are dropped.
                for (int i = 0; i < response.getArtists().size(); i++) {
                    for (SavedTrackCount savedTrackCount : mSavedTrackCountList) {
                        if (response.getArtists().get(i).name.equals(savedTrackCount.getArtist())) {
                            spotifySavedTrackCountList.add(new SavedTrackCount(response.getArtists().get(i).id, savedTrackCount.getCount(), savedTrackCount.getSource()));
                            break;
                        }
                    }
                }
            }

            mBus.postMessage(new SpotifyScanResponseMessage(getApplicationContext().getClass(), spotify_artists, spotifySavedTrackCountList));
        }
    }


    /**
     * Reads the error response body as text, parses it as JSON and returns its message field; it
     * returns "default" when the field is absent, and the fallback text when anything throws, such
     * as an error with no response or a non-JSON body.
     */
    public String getErrorMessage(RetrofitError error) {
        String error_message ="DEFAULT ERROR MESSAGE";
        try {
            error_message = "default";
            InputStream is = error.getResponse().getBody().in();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            is.close();
            String aux = sb.toString();
            JSONObject json = new JSONObject(aux);
            if(json!= null && json.has("message")){
                error_message = json.getString("message");            }
        } catch (Exception e) {
            error_message = "DEFAULT ERROR MESSAGE";
        }
        return error_message;
    }



}
