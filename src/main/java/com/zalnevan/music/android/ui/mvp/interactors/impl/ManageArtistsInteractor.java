/*
 * Keeps the manage-artists screen's list of favorite artists in step with the user profile. Artist
 * details are fetched by id through a cache; on a miss a request is posted on the REST bus, and
 * onEventMainThread delivers the answer, matched by sequence number. Deletes are staged:
 * deleteArtists moves entries to a side list, undoDelete puts them back, and finalizeDelete writes
 * the remaining favorites to the profile and uploads it. addArtist records a favorite under the
 * "manual" source, uploads, and reloads the list so the view can scroll to the new artist.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.ArtistRestRequest;
import com.zalnevan.music.android.data.ArtistRestResponse;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IActiveUserProfile.FavoriteArtist;
import com.zalnevan.music.android.model.cache.impl.BaseCache;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.sources.impl.DataObjectMapper;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IManageArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IManageArtistsInteractorProxy;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManageArtistsInteractor extends
        BusInteractor<IManageArtistsInteractorProxy> implements
        IManageArtistsInteractor {
    public static final String TAG = ManageArtistsInteractor.class
            .getCanonicalName();
    /**
     * Artists removed by deleteArtists that are not yet finalized; undoDelete restores them.
     */
    List<ArtistCompact> mDeletedArtists = new ArrayList<ArtistCompact>();
    List<ArtistCompact> mArtists = new ArrayList<ArtistCompact>();
    private ArtistCompact mAddedArtist;
    private BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest> mCache;
    /**
     * Sequence number of the latest posted request; responses carrying any other number are
     * ignored, so only the newest request's answer reaches the presenter.
     */
    private long mRequestSequenceNumber;
    private RESTBus mBus;
    private IActiveUserProfile mProfile;
    private Favorites mFavorites;
    /**
     * The set last passed to deleteArtists; finalizeDelete removes these from the profile's
     * you-may-like artists under the "manual" source.
     */
    private Set<ArtistCompact> mYouMayLikeDeleteArists;

    public ManageArtistsInteractor(IActiveUserProfile userProfile,
                                   RESTBus bus,
                                   BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest> cache, Favorites favorites) {
        mProfile = userProfile;
        mBus = bus;
        mCache = cache;
        mFavorites = favorites;
    }

    @Override
    public void requestArtists() {
        // getArtists returns null on a cache miss, in which case the list arrives later through
        // onEventMainThread.
        List<ArtistCompact> artists = getArtists(mProfile.getArtistIDs());

        if (artists != null) {
            mArtists = sortArtists(artists);
            // -1 tells the presenter there is no row to scroll to.
            getPresenter().setArtists(mArtists, -1);
        }
    }

    private List<ArtistCompact> getArtists(List<String> artist_ids) {
        Map<String, String> params = new HashMap<>(2);
        // The ids are joined into one comma-separated value, and the fields value limits what the
        // request asks for.
        params.put("artistIDs", TextUtil.toCommaSeparatedArray(artist_ids));
        params.put("fields", "id,name,images,eventCount");
        ArtistRestRequest request = new ArtistRestRequest(this.getClass(),
                1, -1L, params);

        // On a cache miss the request is posted and the response arrives in onEventMainThread
        ArrayList<ArtistCompact> artists = mCache.getCachedResponse(request);
        if (artists == null) {
            // The number is recorded before posting so that the matching response is recognised
            // when it comes back.
            mRequestSequenceNumber = request.sequenceNumber;
            mBus.postMessage(request);
            artists = null;
        }

        return artists;
    }

    /**
     * Puts names that do not start with a digit first, then names that do, each group sorted
     * case-insensitively. Digit names get a "#" prefix written into the artist object itself, once:
     * a name sorted before keeps its prefix and stays in the digit group. For
     * example, "2Pac", "abba", "Beck" become "abba", "Beck", "#2Pac".
     */
    private List<ArtistCompact> sortArtists(List<ArtistCompact> artists) {
        List<ArtistCompact> artistCompacts = null;

        // Any exception, such as an empty name making charAt(0) throw, returns the input list
        // unsorted, and names handled earlier in the loop may already carry the "#" prefix.
        try {
            List<ArtistCompact> numbers = new ArrayList<ArtistCompact>();
            List<ArtistCompact> letters = new ArrayList<ArtistCompact>();

            for (int i = 0; i < artists.size(); i++) {
                String name = artists.get(i).getName();
                boolean prefixed = name.length() > 1 && name.charAt(0) == '#' && Character.isDigit(name.charAt(1));
                if (prefixed || Character.isDigit(name.charAt(0))) {
                    if (!prefixed) {
                        artists.get(i).setName("#" + name);
                    }
                    numbers.add(artists.get(i));
                } else {
                    letters.add(artists.get(i));
                }
            }

            Collections.sort(numbers, new Comparator<ArtistCompact>() {
                public int compare(ArtistCompact a, ArtistCompact b) {
                    return a.getName().toLowerCase()
                            .compareTo(b.getName().toLowerCase());
                }
            });

            Collections.sort(letters, new Comparator<ArtistCompact>() {
                public int compare(ArtistCompact a, ArtistCompact b) {
                    return a.getName().toLowerCase()
                            .compareTo(b.getName().toLowerCase());
                }
            });

            // The result is a new list with letter names first and digit names last; the input
            // list is left in its original order.
            letters.addAll(numbers);

            artistCompacts = letters;
        } catch (Exception e) {
            artistCompacts = artists;
        }
        return artistCompacts;
    }

    @Override
    public void deleteArtists(Set<ArtistCompact> artists) {
        for (ArtistCompact artist : artists) {
            int deletePosition = -1;
            for (int i = 0; i < mArtists.size(); i++) {
                ArtistCompact aux = mArtists.get(i);
                // Only the first match per selected artist is removed, and selected artists not
                // present in the list are skipped.
                if (aux.getId() == artist.getId()) {
                    deletePosition = i;
                    mDeletedArtists.add(aux);
                    break;
                }
            }

            if (deletePosition != -1) {
                mArtists.remove(deletePosition);
            }
        }
        // The caller's set is kept as is and read again in finalizeDelete.
        mYouMayLikeDeleteArists = artists;
        getPresenter().setArtists(mArtists, -1);
    }

    @Override
    public void undoDelete() {
        // Restored artists are appended at the end, so the list is sorted again before being
        // shown.
        mArtists.addAll(mDeletedArtists);

        mDeletedArtists.clear();
        mArtists = sortArtists(mArtists);
        getPresenter().setArtists(mArtists, -1);
    }

    @Override
    public void finalizeDelete() {
        // mArtists is null after a response that carried no artists, and then nothing is written.
        if (mArtists != null) {
            mDeletedArtists.clear();

            List<FavoriteArtist> newList = new ArrayList<FavoriteArtist>();
            List<FavoriteArtist> favoriteArtists = mProfile
                    .getFavoriteArtists();
            // Keeps each profile favorite whose id matches the server id of an artist still in
            // mArtists, in the profile's order. Deleted artists drop out, and so does any favorite
            // that was not loaded into mArtists.
            for (int i = 0; i < favoriteArtists.size(); i++) {
                for (int j = 0; j < mArtists.size(); j++) {
                    if (favoriteArtists.get(i).id
                            .equals(mArtists.get(j).getServerId())) {
                        newList.add(favoriteArtists.get(i));
                        break;
                    }
                }
            }
            mProfile.setFavoriteArtists(newList);
            if(mYouMayLikeDeleteArists != null){
                mProfile.deleteYouMayLikeArtists(mYouMayLikeDeleteArists, "manual");
            }
            // The upload follows both profile changes so the server receives them together.
            mProfile.uploadProfileToServer();
        }
    }

    @Override
    public IActiveUserProfile getUserProfile() {
        return mProfile;
    }

    @Override
    public Favorites getFavorites() {
        return mFavorites;
    }

    @Override
    public void addArtist(ArtistCompact artistCompact) {
        // Remembered so findArtistPosition can locate the new row once the reloaded list arrives.
        mAddedArtist = artistCompact;
        List<FavoriteArtist> favoriteArtists = mProfile.getFavoriteArtists();

        boolean alreadyExist = false;
        // If the artist is already a favorite, no entry is added; only the "manual" source is
        // added when it is missing, and the presenter is told the artist already exists.
        for (FavoriteArtist favoriteArtist : favoriteArtists) {

            if (favoriteArtist.id.equals(artistCompact.getServerId())) {
                if (!favoriteArtist.externalFavorites.contains("manual")) {
                    favoriteArtist.externalFavorites.add("manual");
                }
                alreadyExist = true;
                break;
            }
        }

        if (!alreadyExist) {
            // A new favorite starts with "manual" as its only source and is also registered as a
            // you-may-like artist.
            favoriteArtists.add(new FavoriteArtist(artistCompact
                    .getServerId(), Arrays.asList("manual")));
            mProfile.addYouMayLikeArtistId(artistCompact.getServerId(),"manual");
        } else {
            getPresenter().userAlreadyExist();
        }

        // Written back even when the artist already existed, so that an added "manual" source is
        // stored.
        mProfile.setFavoriteArtists(favoriteArtists);
        mProfile.uploadProfileToServer();

        // The reload covers every favorite including the new one; on a cache miss the scroll
        // position is worked out in onEventMainThread instead.
        List<String> artistIDs = new ArrayList<String>();
        for (FavoriteArtist favoriteArtist : favoriteArtists) {
            artistIDs.add(favoriteArtist.id);
        }
        List<ArtistCompact> artists = getArtists(artistIDs);

        if (artists != null) {
            mArtists = sortArtists(artists);
            int positionToScroll = findArtistPosition(mArtists);
            getPresenter().setArtists(mArtists, positionToScroll);
        }

    }

    /**
     * Returns the index of the last added artist by server id, or -1 if none was added, the list
     * is null, or the artist is not in it. mAddedArtist is set only in addArtist and is never
     * reset, so later loads also scroll to that artist.
     */
    private int findArtistPosition(List<ArtistCompact> artists) {
        int positionToScroll = -1;
        if (mAddedArtist != null && artists != null) {
            for (int i = 0; i < artists.size(); i++) {
                ArtistCompact artistCompact = artists.get(i);
                if (artistCompact.getServerId().equals(
                        mAddedArtist.getServerId())) {
                    positionToScroll = i;
                    break;
                }
            }
        }
        return positionToScroll;
    }

    /**
     * Bus callback on the main thread; it assumes the response's request is an ArtistRestRequest.
     */
    public void onEventMainThread(ArtistRestResponse response) {
        if (((ArtistRestRequest) response.request).sequenceNumber == mRequestSequenceNumber) {
            if (response.mRestAPIError != null) {
                // On an error the current list is left unchanged and only the error is reported.
                getPresenter().setError();
            } else {

                if (response.mRestArtists != null
                        && response.mRestArtists.artists != null) {
                    // The translated artists are sorted like every other list; a response without
                    // artists sends a null list to the presenter.
                    mArtists = DataObjectMapper
                            .translateArtists(response.mRestArtists.artists);
                    mArtists = sortArtists(mArtists);
                } else {
                    mArtists = null;
                }

                int positionToScroll = findArtistPosition(mArtists);

                getPresenter().setArtists(mArtists, positionToScroll);
            }
        }
    }
}
