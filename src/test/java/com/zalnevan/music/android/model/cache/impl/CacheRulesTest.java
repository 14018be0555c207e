package com.zalnevan.music.android.model.cache.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalnevan.music.android.data.ArtistDetailRestRequest;
import com.zalnevan.music.android.data.ArtistRestRequest;
import com.zalnevan.music.android.data.VenueRestRequest;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.cache.impl.mem.MapDBMemObjectCache;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mapdb.DB;
import org.mapdb.DBMaker;

/**
 * The cache rules, on caches and DBs made as ApplicationModule makes them (heap DB in front of a
 * persistent file DB).
 */
public class CacheRulesTest {

    @Rule public TemporaryFolder mTmp = new TemporaryFolder();

    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test public void twoLevelCacheAndRequestKeys() throws Exception {
        File file = new File(mTmp.getRoot(), "persistent.mdb");
        DB diskDB = DBMaker.fileDB(file).closeOnJvmShutdown().make();
        IModelObjectCache<String, String> mem = new MapDBMemObjectCache<String, String>(DBMaker.heapDB().make(), "MEM", 100, 730, TimeUnit.DAYS);
        IModelObjectCache<String, String> disk = new BaseObjectCache<String, String>(diskDB, "DISK", 500, 730, TimeUnit.DAYS);
        IModelObjectCache<String, String> cache = new BaseTwoLevelCache<String, String>(mem, disk);

        // a put reaches both levels
        cache.putObject("a", "A");
        assertEquals("A", mem.getCachedObject("a"));
        assertEquals("A", disk.getCachedObject("a"));

        // a disk hit is promoted to memory
        disk.putObject("b", "B");
        assertNull(mem.getCachedObject("b"));
        assertEquals("B", cache.getCachedObject("b"));
        assertEquals("B", mem.getCachedObject("b"));

        // putIfAbsent keeps what either level holds
        cache.putIfAbsent("b", "other");
        assertEquals("B", cache.getCachedObject("b"));

        // asList outlives the memory level: the file is reopened under a new memory level
        diskDB.close();
        diskDB = DBMaker.fileDB(file).closeOnJvmShutdown().make();
        cache = new BaseTwoLevelCache<String, String>(
                new MapDBMemObjectCache<String, String>(DBMaker.heapDB().make(), "MEM", 100, 730, TimeUnit.DAYS),
                new BaseObjectCache<String, String>(diskDB, "DISK", 500, 730, TimeUnit.DAYS));
        assertEquals(new HashSet<>(Arrays.asList("A", "B")), new HashSet<>(cache.asList()));

        // the GET request key ignores parameter order and the sender, but not the request class or path id
        ArtistRestRequest ab = new ArtistRestRequest(CacheRulesTest.class, params("artistIDs", "1,2", "fields", "id"));
        ArtistRestRequest ba = new ArtistRestRequest(String.class, params("fields", "id", "artistIDs", "1,2"));
        VenueRestRequest venue = new VenueRestRequest(CacheRulesTest.class, 1, -1L, params("artistIDs", "1,2", "fields", "id"));
        assertEquals(ab.mCacheKey, ba.mCacheKey);
        assertNotEquals(ab.mCacheKey, venue.mCacheKey);
        assertNotEquals(new ArtistDetailRestRequest(String.class, 1, -1, params(), "1").mCacheKey,
                new ArtistDetailRestRequest(String.class, 1, -1, params(), "2").mCacheKey);

        // a BaseCache on the file DB answers the reordered request and keeps it after a reopen
        BaseCache<String, ArtistRestRequest> artists = new BaseCache<String, ArtistRestRequest>(diskDB, "ARTIST", 501);
        artists.putResponse(ab, "artists");
        diskDB.close();
        diskDB = DBMaker.fileDB(file).closeOnJvmShutdown().make();
        assertTrue(new BaseCache<String, ArtistRestRequest>(diskDB, "ARTIST", 501).cachedResponseIsAvailable(ba));
        diskDB.close();
    }
}
