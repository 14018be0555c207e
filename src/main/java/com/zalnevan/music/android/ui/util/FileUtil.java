/*
 * Provides file helpers: AnalyticsExternalFile writes a text log to a named file in the shared
 * public Documents directory, and getCacheFile resolves a name inside the app cache directory. A
 * log file is used in order: construct it, open() to create the directory and the stream, write()
 * the entries, then close(), which also hands the file to the media scanner.
 */
package com.zalnevan.music.android.ui.util;

import android.app.Application;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.List;

public class FileUtil {

    public static class AnalyticsExternalFile {

        private static final String TAG = AnalyticsExternalFile.class.getCanonicalName();
        private final Application mApplication;
        private final String mFilename;
        private final File mPath;
        private final File mFile;
        private PrintStream mOutputStream;

        public AnalyticsExternalFile(Application app, final String filename) {
            mApplication = app;
            mFilename = filename;
            mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            mFile = new File(mPath, mFilename);
        }

        /**
         * Must follow a successful open(), because it prints to the stream open() sets. The output
         * is a header with the current date, each entry on its own line and a final newline, so an
         * empty list gives only the header line.
         */
        public void write(final List<String> logEntries) {
            mOutputStream.print("ZalneVan Music Android message log created: " + new Date().toString());
            for(String s : logEntries) {
                mOutputStream.print("\n");
                mOutputStream.print(s);
            }
            mOutputStream.print("\n");
        }

        public OutputStream open() {
            // Resetting first means a failed open leaves the field null: the error is logged and
            // null is returned.
            mOutputStream = null;
            try {
                mPath.mkdirs();
                mOutputStream = new PrintStream(new FileOutputStream(mFile));
            } catch (IOException e) {
                Log.e(TAG, "unable to open: "+mFile.toString());
            }
            return mOutputStream;
        }

        public void close() {
            mOutputStream.close();
            MediaScannerConnection.scanFile(mApplication, new String[]{mFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {

                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }


        void delete() {
            mFile.delete();
        }

        boolean exists() {
            return mFile.exists();
        }
    }

    private static final boolean DBG = false;

    public static File getCacheFile(final Application app, final String cacheName) {
        File dir = app.getApplicationContext().getCacheDir();

        // Fails fast when the cache directory is missing or is not a directory; the returned File
        // itself is not created.
        if (!dir.exists() || !dir.isDirectory()) {
            throw new IllegalStateException();
        }

        File dbfile = new File(dir, cacheName);

        return dbfile;
    }


}
