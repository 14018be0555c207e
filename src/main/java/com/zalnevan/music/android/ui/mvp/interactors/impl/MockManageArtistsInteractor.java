/*
 * Serves an in-memory artist list to a manage-artists presenter, with delete and undo.
 * requestArtists fills mArtists with 100 generated artists, sorts them by first letter and pushes
 * the list to the presenter. deleteArtists moves matching entries into mDeletedArtists and pushes
 * the list again. undoDelete puts the held entries back and re-sorts, while finalizeDelete
 * discards them, so a deletion can be undone only until finalizeDelete runs. The profile and
 * favorites given to the constructor are returned as they are by their getters.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.common.RESTBus;
import com.zalnevan.music.android.data.ArtistRestRequest;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.impl.BaseCache;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ExternalLink;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IManageArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IManageArtistsInteractorProxy;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class MockManageArtistsInteractor extends AbsInteractor<IManageArtistsInteractorProxy>
        implements IManageArtistsInteractor {

    /**
     * The list that every setArtists call passes to the presenter, by reference.
     */
    List<ArtistCompact> mArtists = new ArrayList<>();
    /**
     * Holds artists removed since the last undoDelete or finalizeDelete; undoDelete moves them
     * back into mArtists.
     */
    List<ArtistCompact> mDeletedArtists = new ArrayList<>();
    private IActiveUserProfile mProfile;
    private RESTBus mBus;
    private BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest> mCache;
    private Favorites mFavorites;


    public MockManageArtistsInteractor(IActiveUserProfile userProfile, RESTBus bus,
                                       BaseCache<ArrayList<ArtistCompact>, ArtistRestRequest> cache,
                                       Favorites favorites) {
        mProfile = userProfile;
        mBus = bus;
        mCache = cache;
        mFavorites = favorites;
    }

    /**
     * Builds one artist whose id is the decimal form of id and whose name is a random capital
     * letter, then " name", then the id; for example, id 7 could give "Q name7". Even ids get true
     * as the last constructor flag and odd ids get false.
     */
    public ArtistCompact newArtist(long id) {
        List<ExternalLink> links = new ArrayList<>(Arrays.asList(
                new ExternalLink("facebook_url", URI.create("http://some.link.com/image")),
                new ExternalLink("official_url", URI.create("http://some.link.com/image"))));
        List<EventCompact> events = new ArrayList<EventCompact>(
                Arrays.asList(
                        new EventCompact("0", "title0",
                                new ArrayList(Arrays.asList("artist0")),
                                "genre0", "venue0",
                                "PST", "city0", "state0",
                                false, new Date(), new Date(),
                                "http://some.link.com/image", null, false),
                        new EventCompact("1", "title1",
                                new ArrayList(Arrays.asList("artist1")),
                                "genre1", "venue1",
                                "PST", "city1", "state1",
                                false, new Date(), new Date(),
                                "http://some.link.com/image", null, false)
                )
        );
        List<EventCompact> events1 = new ArrayList<EventCompact>(
                Arrays.asList(
                        new EventCompact("2", "title2",
                                new ArrayList(Arrays.asList("artist2")),
                                "genre2", "venue2",
                                "PST", "city2", "state2",
                                false, new Date(), new Date(),
                                "http://some.link.com/image", null, false),
                        new EventCompact("3", "title3",
                                new ArrayList(Arrays.asList("artist3")),
                                "genre3", "venue3",
                                "PST", "city3", "state3",
                                false, new Date(), new Date(),
                                "http://some.link.com/image", null, false)
                )
        );
        final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        final int N = alphabet.length();
        // A fresh Random on each call; r.nextInt(N) returns 0..25, an index into the 26-letter
        // alphabet, so the letter, and with it the sort order, changes between runs.
        Random r = new Random();
        return new ArtistCompact(
                Long.toString(id),
                alphabet.charAt(r.nextInt(N)) + " name" + id,
                URI.create("http://some.link.com/image.png"),
                "description" + id, false, (id % 2 == 0));
    }

    @Override
    public void requestArtists() {
        // Appends ids 0..99 each time it is called; entries already in mArtists are kept.
        for (int i=0; i<100; ++i) {
            mArtists.add(newArtist(i));
        }
        // Sorting before the push hands the presenter a list grouped by initial letter.
        sortArtists();
        ((IManageArtistsInteractorProxy)getPresenter()).setArtists(mArtists, -1);
    }

    /**
     * Orders mArtists by the first character of each name only; Collections.sort is stable, so
     * artists sharing an initial keep their previous relative order. An empty name would make
     * substring(0, 1) throw, and the catch swallows that.
     */
    private void sortArtists() {
        try {
            Collections.sort(mArtists, new Comparator<ArtistCompact>() {
                @Override
                public int compare(ArtistCompact lhs, ArtistCompact rhs) {
                    // Example: "Q name7" against "B name2" compares "Q" with "B" and returns a
                    // positive value, so the B artist comes first.
                    return lhs.getName().substring(0, 1).compareTo(rhs.getName().substring(0, 1));
                }
            });
        }
        catch (Exception e) { }
    }

    @Override
    public void deleteArtists(Set<ArtistCompact> artists) {
        // Each requested artist is matched against mArtists by id; only the first match is
        // removed, and an artist with no match is skipped.
        for (ArtistCompact artist : artists) {
            // Find index
            int deletePosition = -1;
            for (int i = 0; i < mArtists.size(); ++i) {
                ArtistCompact aux = mArtists.get(i);
                // When the id matches, delete
                if (aux.getId() == artist.getId()) {
                    deletePosition = i;
                    // Stored before removal so that undoDelete restores the very object that was
                    // removed.
                    mDeletedArtists.add(aux);
                    break;
                }
            }
            // The removal waits until the index loop has ended, so the list does not change while
            // it is being indexed.
            if (deletePosition != -1) {
                mArtists.remove(deletePosition);
            }
        }
        ((IManageArtistsInteractorProxy)getPresenter()).setArtists(mArtists, -1);

    }

    @Override
    public void undoDelete() {
        // Restored entries go to the end of the list, so the sort that follows is what returns
        // them to letter order.
        mArtists.addAll(mDeletedArtists);
        mDeletedArtists.clear();
        sortArtists();
        ((IManageArtistsInteractorProxy)getPresenter()).setArtists(mArtists, -1);
    }

    @Override
    public void finalizeDelete() {
        // Drops the undo buffer; after this call undoDelete has nothing to restore.
        mDeletedArtists.clear();
    }

    @Override
    public IActiveUserProfile getUserProfile() {
        return mProfile;
    }

    @Override
    public void addArtist(ArtistCompact artistCompact) {

    }

    @Override
    public Favorites getFavorites() {
        return mFavorites;
    }
}
