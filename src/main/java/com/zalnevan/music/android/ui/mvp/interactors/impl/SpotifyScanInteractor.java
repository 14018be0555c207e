/*
 * Runs the Spotify import. The access token is stored, a background intent service performs the
 * scan, and the scan result, the REST match reply and the event-count reply each reach an
 * onEventMainThread overload in turn. The scan message has to arrive before the match reply,
 * because it fills mSavedTrackCount, which the match handler adds to the profile only when it is
 * set. Matched performers are merged into the profile's favorites tagged "spotify", the profile is
 * uploaded, and a successful count reply sets the spotify_scanned flag.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.data.ScanMatchEventCountRestRequest;
import com.zalnevan.music.android.data.ScanMatchEventCountRestResponse;
import com.zalnevan.music.android.data.ScanMatchRestRequest;
import com.zalnevan.music.android.data.ScanMatchRestResponse;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.spotify.SavedTrackCount;
import com.zalnevan.music.android.spotify.SpotifyScanResponseMessage;
import com.zalnevan.music.android.spotify.SpotifyTaskIntentService;
import com.zalnevan.music.android.ui.mvp.interactors.ISpotifyScanInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISpotifyScanInteractorProxy;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the spotify scan interactor
 */
public class SpotifyScanInteractor extends BusInteractor<ISpotifyScanInteractorProxy> implements ISpotifyScanInteractor{

    private static final boolean DBG = false;
    private static final String TAG = SpotifyScanInteractor.class.getCanonicalName();

    private IActiveUserProfile mProfile;
    private RESTBus mBus;
    private Context mContext;
    private SharedPreferences sharedPreferences;

    private IAnalytics mAnalytics;

    /**
     * Codes handed to setError: 1 when the match call fails, 2 when the count call fails.
     */
    public static final int ERROR_ARTISTS = 1;
    public static final int ERROR_COUNT = 2;

    public SpotifyScanInteractor(Context context, IActiveUserProfile profile, RESTBus bus, IAnalytics analytics) {
        mAnalytics = analytics;
        mContext = context;
        mProfile = profile;
        // This is the splash interactor's preferences file, so both share auto_scan_fix.
        sharedPreferences = context.getSharedPreferences("zalnevan_prefs", Context.MODE_PRIVATE);
        mBus = bus;
    }

    /**
     * Saves the token in the shared preferences
     * @param token
     */
    @Override
    public void saveSpotifyAccessToken(String token) {
        // The token is kept in the same private "zalnevan_prefs" file the splash flow uses.
        sharedPreferences.edit().putString("spotify_token", token).commit();
        mAnalytics.viewScanSpotifyLogin();
    }

    @Override
    public void getSpotifyScan(String token) {
        // The token travels as the "token" extra. The scan result comes back on the bus as a
        // SpotifyScanResponseMessage.
        Intent intentService = new Intent(mContext, SpotifyTaskIntentService.class);
        intentService.putExtra("token", token);
        mContext.startService(intentService);
    }

    /**
     * Rest request to get the events for the list of artists
     * @param spotifyArtists
     */
    @Override
    public void getEventsForSpotifyArtists(Set<String> spotifyArtists) {

        // Unlike the splash flow, there is no check for an empty set: an empty set posts a request
        // with an empty artists value. Names are joined with commas and the last comma is removed,
        // so "A,B," becomes "A,B".
        StringBuilder sb = new StringBuilder();
        for(String artist_name : spotifyArtists) {
            sb.append(artist_name);
            sb.append(',');
        }
        if (sb.indexOf(",") >= 0) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }

        Map<String, String> params = new HashMap<>();
        params.put("artists", sb.toString());
        ScanMatchRestRequest r = new ScanMatchRestRequest(this.getClass(), 1, -1, params);
        mBus.postMessage(r);

    }

    @Override
    public void setAutoScan(boolean isEnable) {
        sharedPreferences.edit().putBoolean("auto_scan_fix", isEnable).commit();
    }

    /**
     * Set by the scan message and read by the match handler. It is null before the first scan and
     * otherwise keeps the latest scan's counts.
     */
    private List<SavedTrackCount> mSavedTrackCount;

    public void onEventMainThread(SpotifyScanResponseMessage r) {

        mSavedTrackCount = r.getSavedTrackCounts();

        getPresenter().onGetSpotifyArtists(r.getArtists());

        // The analytics event depends only on whether the scan returned any artists.
        if (r.getArtists().size() == 0) {
            mAnalytics.viewScanSpotifyNoArtistsFound();
        } else {
            mAnalytics.viewScanSpotifyArtistsFound();
        }
    }

    public void onEventMainThread(ScanMatchRestResponse response) {

        // A REST error stops the chain with ERROR_ARTISTS. A missing or empty match list goes
        // straight to the count handler with a locally built empty reply.
        if (response.mRestAPIError != null) {
            mAnalytics.viewScanSpotifyFailed();
            // ERROR
            getPresenter().setError(ERROR_ARTISTS);
        } else if (response.getArtists() != null && response.getArtists().size() > 0) {

            if (mSavedTrackCount != null) {
                mProfile.addYouMayLikeArtistFromSpotify(mSavedTrackCount);
            }

            List<SHMusic.Performer> performers = response.getArtists();

            List<IActiveUserProfile.FavoriteArtist> newList = new ArrayList<>();
            // Builds one favorite per distinct performer id, tagged "spotify"; for example, p1,
            // p2, p1 give p1 and p2.
            for(int i = 0; i < performers.size(); i++) {

                boolean found = false;
                for (IActiveUserProfile.FavoriteArtist item : newList) {
                    if (item.id.equals(performers.get(i).id)) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    newList.add(new IActiveUserProfile.FavoriteArtist(performers.get(i).id, Arrays.asList("spotify")));
                }
            }
            // Existing favorites that are not among the matches are appended, so favorites from
            // other sources survive. A matching favorite is not added twice.
            List<IActiveUserProfile.FavoriteArtist> myArtists = mProfile.getFavoriteArtists();
            for (int i = 0; i < myArtists.size(); i++) {

                IActiveUserProfile.FavoriteArtist favoriteArtist = myArtists.get(i);

                boolean found = false;
                for (int j = 0; j < newList.size(); j++) {
                    IActiveUserProfile.FavoriteArtist itemList = newList.get(j);
                    if (favoriteArtist.id.equals(itemList.id)) {
                        if (!favoriteArtist.externalFavorites.contains("spotify")) {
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

            mProfile.setFavoriteArtists(newList);

            mProfile.uploadProfileToServer();

            List<String> artistIDs = new ArrayList<>();
            for(IActiveUserProfile.FavoriteArtist artist: newList) {
                artistIDs.add(artist.id);
            }

            // Requests event counts for every merged ID and only the id field. Unlike the splash
            // flow, no prefetch is started here.
            Map<String, String> params = new HashMap<>();
            params.put("artistIDs", TextUtil.toCommaSeparatedArray(artistIDs));
            params.put("fields", "id");
            ScanMatchEventCountRestRequest r = new ScanMatchEventCountRestRequest(this.getClass(), 1, -1, params);
            mBus.postMessage(r);
        } else {
            onEventMainThread(new ScanMatchEventCountRestResponse(this.getClass(), null, 0, null, 0l));
        }
    }

    public void onEventMainThread(ScanMatchEventCountRestResponse r) {

        // An error reports ERROR_COUNT. Otherwise the count goes to the presenter and the
        // spotify_scanned flag is committed.
        if (r.mRestAPIError != null) {
            // ERROR
            mAnalytics.viewScanSpotifyFailed();
            getPresenter().setError(ERROR_COUNT);
        } else {
            mAnalytics.viewScanSpotifyEventsMatched();

            getPresenter().onGetEventsForSpotifyArtistsFinish(r.mEventCount);
            setPreferencesSpotifyScanDone();
        }
    }

    @Override
    public void setPreferencesSpotifyScanDone() {
        // Committed synchronously. The method is public, so callers can also mark the scan done
        // without a count reply.
        sharedPreferences.edit().putBoolean("spotify_scanned", true).commit();
    }

    @Override
    public void clickSpotify() {
        mAnalytics.tapScanSpotify();
    }

    @Override
    public void clickSkip() {
        mAnalytics.viewScanSpotifySkip();
    }

    @Override
    public void loginDropout() {
        mAnalytics.viewScanSpotifyDropout();
    }
}
