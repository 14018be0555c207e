/*
 * Reads and clears the scanned flags of two music sources kept in shared preferences, and removes
 * one source's contribution from the user's favourite artists. Each remove method filters the
 * favourites, resets that source's scanned flag, deletes its you-may-like artists and uploads the
 * profile.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.content.SharedPreferences;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.ui.mvp.interactors.IConnectedLibrariesInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IConnectedLibrariesInteractorProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConnectionLibrariesInteractor extends AbsInteractor<IConnectedLibrariesInteractorProxy> implements IConnectedLibrariesInteractor {

    private SharedPreferences sp;
    private IActiveUserProfile mProfile;

    public ConnectionLibrariesInteractor(SharedPreferences sharedPreferences, IActiveUserProfile profile) {
        sp = sharedPreferences;
        mProfile = profile;
    }

    @Override
    public boolean isDeviceScanned() {
        // Returns false when the flag was never written.
        boolean status = sp.getBoolean("device_scanned", false);
        return status;
    }

    @Override
    public boolean isSpotifyScanned() {
        boolean status = sp.getBoolean("spotify_scanned", false);
        return status;
    }

    @Override
    public void removeSpotifyArtists() {
        List<IActiveUserProfile.FavoriteArtist> favList = mProfile.getFavoriteArtists();
        List<IActiveUserProfile.FavoriteArtist> newList = new ArrayList<>();
        for(Iterator<IActiveUserProfile.FavoriteArtist> i = favList.iterator(); i.hasNext(); ){
            IActiveUserProfile.FavoriteArtist favArt = i.next();
            // An artist is kept only if another source also lists it, and its spotify tag is
            // stripped. For example, {spotify, manual} becomes {manual}, while {spotify} alone, or
            // no tags at all, is dropped.
            if (favArt.externalFavorites.contains("internal") || favArt.externalFavorites.contains("manual")) {
                if (favArt.externalFavorites.contains("spotify"))
                    favArt.externalFavorites.remove("spotify");
                newList.add(favArt);
            } else {
                continue;
            }
        }

        mProfile.setFavoriteArtists(newList);
        // commit writes synchronously, so the flag is already false before the you-may-like
        // deletion and the upload run.
        sp.edit().putBoolean("spotify_scanned", false).commit();
        mProfile.deleteYouMayLikeArtists("spotify");
        mProfile.uploadProfileToServer();
    }

    @Override
    public void removeInternalArtists() {
        List<IActiveUserProfile.FavoriteArtist> favList = mProfile.getFavoriteArtists();
        List<IActiveUserProfile.FavoriteArtist> newList = new ArrayList<>();

        for(Iterator<IActiveUserProfile.FavoriteArtist> i = favList.iterator(); i.hasNext(); ){
            IActiveUserProfile.FavoriteArtist favArt = i.next();
            // The same rule from the other side: an artist stays only if spotify or manual also
            // lists it, and it loses its internal tag. {internal} alone is dropped.
            if (favArt.externalFavorites.contains("spotify") || favArt.externalFavorites.contains("manual")) {
                if (favArt.externalFavorites.contains("internal"))
                    favArt.externalFavorites.remove("internal");
                newList.add(favArt);
            } else {
                continue;
            }
        }

        mProfile.setFavoriteArtists(newList);
        // Clears the flag that isDeviceScanned reads, so device scanning is tied to the internal
        // tag.
        sp.edit().putBoolean("device_scanned", false).commit();
        mProfile.deleteYouMayLikeArtists("internal");
        mProfile.uploadProfileToServer();
    }


}
