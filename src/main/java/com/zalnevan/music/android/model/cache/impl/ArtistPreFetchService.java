package com.zalnevan.music.android.model.cache.impl;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.common.ZalneVanRestResponseProvider;
import com.zalnevan.music.android.data.ArtistDetailRestRequest;
import com.zalnevan.music.android.data.ArtistDetailRestResponse;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.sources.impl.DataObjectMapper;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.impl.ServiceModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fetches the detail of each given artist on the IntentService worker thread and puts the Artist
 * into the two-level artist cache, so ArtistInteractor finds it there without a network request.
 * The detail goes through the same response provider, and so the same handler, as the RESTBus
 * requests of ArtistInteractor.
 */
public class ArtistPreFetchService extends IntentService {

    private static final String ACTION_FETCH_ARTISTS_BY_ID = "com.zalnevan.music.android.action.FETCH_ARTISTS_BY_ID";
    private static final String EXTRA_ARTIST_IDS = "artist_ids";

    @Inject
    ZalneVanRestResponseProvider mResponseProvider;

    @Inject
    IModelObjectCache<Artist, String> mArtistCache;

    @Inject
    Favorites mFavorites;

    public ArtistPreFetchService() {
        super("ArtistPreFetchService");
    }

    public static void startActionFetchArtistsByID(Context context, List<String> artistIds) {
        Intent intent = new Intent(context, ArtistPreFetchService.class);
        intent.setAction(ACTION_FETCH_ARTISTS_BY_ID);
        intent.putStringArrayListExtra(EXTRA_ARTIST_IDS, new ArrayList<>(artistIds));
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ServiceModule is laid over the application graph, so the singletons are the app's own.
        ((ZalneVanApplication) getApplication()).getObjectGraph().plus(new ServiceModule(this)).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_FETCH_ARTISTS_BY_ID.equals(intent.getAction())) {
            for (String id : intent.getStringArrayListExtra(EXTRA_ARTIST_IDS)) {
                fetchArtist(id);
            }
        }
    }

    /**
     * An artist whose detail fails to load is left out of the cache.
     */
    private void fetchArtist(String id) {
        ArtistDetailRestResponse response = (ArtistDetailRestResponse) mResponseProvider
                .synchronousGetResponse(ArtistDetailRestRequest.newInstance(getClass(), id));
        if (response != null && response.mRestAPIError == null && response.mRestArtistDetail != null) {
            Artist artist = DataObjectMapper.translateArtistDetail(mFavorites, response.mRestArtistDetail, null, null);
            if (artist != null) {
                mArtistCache.putObject(id, artist);
            }
        }
    }
}
