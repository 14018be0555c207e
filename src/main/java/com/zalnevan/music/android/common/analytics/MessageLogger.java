/*
 * Keeps a log of app messages in a MapDB file in the cache directory, keyed by each message's
 * timestamp and storing its string form. The constructor drops any earlier map of the same name,
 * so each instance starts empty, and messages are only stored after enableLog. Entries can be read
 * by exact timestamp or inclusive range, cleared, or written to an external text file, which also
 * happens when a DumpMessageLogEvent is posted on the default EventBus.
 */
package com.zalnevan.music.android.common.analytics;

import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.common.ZalneVanMessage;
import com.zalnevan.music.android.ui.util.FileUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentNavigableMap;

import org.mapdb.BTreeKeySerializer;
import org.mapdb.BTreeMap;
import org.mapdb.DB;
import org.mapdb.DBMaker;
import org.mapdb.Serializer;

public class MessageLogger implements IMessageLogger {
    private static final String TAG = MessageLogger.class.getCanonicalName();
    protected BTreeMap<Long, String> mMap;
    protected DB mDB;
    private boolean mIsEnabled = false;
    private final ZalneVanApplication mZalneVanApplication;

    public MessageLogger(final ZalneVanApplication zalneVanApplication) {
        mZalneVanApplication = zalneVanApplication;

        // Runtime class name, so a subclass gets its own cache file and map.
        final String fileName = this.getClass().getSimpleName();

        mDB = DBMaker.newFileDB(
                FileUtil.getCacheFile(zalneVanApplication, fileName))
                .closeOnJvmShutdown()
                .make();

        // Drops the previous run's map so the log starts empty.
        if (mDB.exists(fileName)) {
            mDB.delete(fileName);
        }

        mMap = mDB
                .createTreeMap(fileName)
                .keySerializer(BTreeKeySerializer.LONG)
                .valueSerializer(Serializer.STRING)
                .make();

        // Needed for onEvent to receive DumpMessageLogEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public synchronized void logMessage(final ZalneVanMessage message) {
        if (mIsEnabled) {
            // Equal timestamps share a key, so a later message replaces an earlier one; the commit
            // persists each entry at once.
            mMap.put(message.timeStamp, message.toString());
            mDB.commit();
        }
    }

    @Override
    public synchronized void clearLog() {
        mMap.clear();
        // Compacting shrinks the file after the clear; this runs even while logging is disabled.
        mDB.compact();
    }

    @Override
    public String getLogMessage(final Long timeStamp) {
        return mMap.get(timeStamp);
    }

    /**
     * returns a list of the messages logged between the specified timestamps, inclusive
     *
     * @param startTimeStamp start time
     * @param endTimeStamp   end time
     */
    @Override
    public synchronized List<String> getLogMessages(final Long startTimeStamp, final Long endTimeStamp) {
        if (startTimeStamp > endTimeStamp) {
            throw new IllegalStateException("start time after end time");
        }

        // Both bounds are inclusive and values come in ascending timestamp order: with keys 100,
        // 200 and 300 and range 150..300, the result holds the last two.
        final ConcurrentNavigableMap<Long, String> subMap = mMap.subMap(startTimeStamp, true, endTimeStamp, true);
        return subMap == null ? null : new ArrayList<>(subMap.values());
    }

    @Override
    public synchronized void dumpLog() {
        // The name has minute resolution, so two dumps in the same minute get the same name.
        final FileUtil.AnalyticsExternalFile externalFile = new FileUtil.AnalyticsExternalFile(mZalneVanApplication, "ZalneVanMusicLog-" + new SimpleDateFormat("yyyyMMdd-HHmm").format(new Date()) + ".txt");
        externalFile.open();
        externalFile.write(new ArrayList<>(mMap.values()));
        externalFile.close();
    }

    @Override
    public synchronized void enableLog() {
        mIsEnabled = true;
    }

    @Override
    public synchronized void disableLog() {
        mIsEnabled = false;
    }

    public void onEvent(DumpMessageLogEvent event) {
        dumpLog();
    }

    public static class DumpMessageLogEvent extends ZalneVanMessage {

        public DumpMessageLogEvent(final Class sendingContext) {
            super(sendingContext);
        }
    }
}
