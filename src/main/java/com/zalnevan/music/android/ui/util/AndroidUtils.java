package com.zalnevan.music.android.ui.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.cache.impl.ActiveUserProfile;
import com.zalnevan.music.android.ui.fragments.EventFragment;
import com.zalnevan.music.android.ui.fragments.EventsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public class AndroidUtils {

   public static boolean isConnectedViaWifi(Context ctx) {
      ConnectivityManager conMan =
         (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
      // Checks only the Wi-Fi network type, so a connection over mobile data returns false.
      NetworkInfo mWifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

      return mWifi.isConnected();
   }

   /**
    * Converts dp to pixels by display density, truncating toward zero. For example, 10dp at
    * density 1.5 gives 15px, and 3dp at 1.33 gives 3px.
    */
   public static int px(Context context, int dp) {
      Resources r = context.getResources();
      return (int) TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
   }

   public static void hideKeyboard(Context context, View view) {
      InputMethodManager imm =
         (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
   }

   public static void showKeyboard(Context context, View view) {
      InputMethodManager imm =
         (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(view, 0);
   }

   /**
    * Capitalizes the first letter after each space, hyphen and ampersand, in three passes, and
    * never lowercases the other letters. Repeated spaces collapse to one, and spaces around "-"
    * and "&" are trimmed away. For example, "rock & roll" becomes "Rock&Roll" and "a--b" becomes
    * "A-B".
    */
   public static String capitalizeFirtLetterEachWord(String value) {
      StringBuffer inProcess = new StringBuffer();
      StringBuffer buffer = new StringBuffer();
      char[] chars;
      String[] words = value.split(" ");
      int index;
      for (String word : words) {
         chars = word.trim().toCharArray();
         if (chars.length > 0) {
            chars[0] = Character.toUpperCase(chars[0]);
            String string = new String(chars);
            inProcess.append(string).append(" ");
         }
      }

      // Trimming here also drops the trailing space that the first pass appended after its last
      // word.
      words = inProcess.toString().split("-");
      for (index = 0; index < words.length; index++) {
         String word = words[index];
         chars = word.trim().toCharArray();
         if (chars.length > 0) {
            chars[0] = Character.toUpperCase(chars[0]);
            String string = new String(chars);
            buffer.append(string);
            if (index < words.length - 1) {
               buffer.append("-");
            }
         }
      }
      value = buffer.toString();
      buffer = new StringBuffer();
      words = value.split("&");
      for (index = 0; index < words.length; index++) {
         String word = words[index];
         chars = word.trim().toCharArray();
         if (chars.length > 0) {
            chars[0] = Character.toUpperCase(chars[0]);
            String string = new String(chars);
            buffer.append(string);
            if (index < words.length - 1) {
               buffer.append("&");
            }
         }
      }
      return buffer.toString();
   }

   public static void sendFeedbackEmail(Context context, String destination) {
      // Stays empty if the package lookup fails, so the subject then ends with a bare space.
      String version = "";
      try {
         PackageInfo pInfo =
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         version = pInfo.versionName;
      } catch (PackageManager.NameNotFoundException e) {
      }

      final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + destination));

      final PackageManager pm = context.getPackageManager();
      final ResolveInfo mInfo = pm.resolveActivity(i, 0);
      if (mInfo == null) {
         return;
      }

      i.setPackage(mInfo.resolvePackageName);
      i.putExtra(android.content.Intent.EXTRA_SUBJECT,
         context.getResources().getString(R.string.feedback_subject) + " " + version);
      i.putExtra(Intent.EXTRA_TEXT, "");

      context.startActivity(i);
   }

   public static void sendShareIntent(Context context, String id, String eventTitle,
      String venueName, String date, String time) {
      final Locale locale = Locale.getDefault();
      // Formats share_url with the event id, the fixed argument "1" and the device country code,
      // for example "US".
      String text = context.getResources().getString(R.string.share_url, id, "1", locale.getCountry());
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT,
         context.getResources().getString(R.string.share_text, eventTitle, venueName, date, time, text));
      sendIntent.setType("text/plain");
      // The chooser makes the user pick a target app each time instead of using a default.
      context.startActivity(
         Intent.createChooser(sendIntent, context.getResources().getText(R.string.share_with)));
   }

   public static void savePictureToDisk(Context context, Bitmap bitmap, String tag) {
      File file;

      // Each known tag maps to one fixed cache file, so every save overwrites the previous picture
      // for that tag.
      if (tag.equals(EventsFragment.TAG)) {
         file = new File(context.getCacheDir(), "event_cachec_picture" + ".jpg");
      } else if (tag.equals(EventFragment.TAG)) {
         file = new File(context.getCacheDir(), "artist_cachec_picture" + ".jpg");
      } else {
         // Any other tag deletes the events picture first, then writes the bitmap to that same
         // path.
         file = new File(context.getCacheDir(), "event_cachec_picture" + ".jpg");
         file.delete();
      }
      FileOutputStream out = null;
      try {
         out = new FileOutputStream(file.getAbsolutePath());
         // 100 is the highest JPEG quality. A failure is only printed and is never reported to the
         // caller.
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Closing in finally releases the stream even when compress throws.
         try {
            if (out != null) {
               out.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Reads back what savePictureToDisk wrote for the same tag. Unknown tags return null, and
    * decodeFile also returns null when the file is missing or cannot be decoded.
    */
   public static Bitmap getPictureFromDisk(Context context, String tag) {
      File file;
      if (tag.equals(EventsFragment.TAG)) {
         file = new File(context.getCacheDir(), "event_cachec_picture" + ".jpg");
      } else if (tag.equals(EventFragment.TAG)) {
         file = new File(context.getCacheDir(), "artist_cachec_picture" + ".jpg");
      } else {
         return null;
      }
      return BitmapFactory.decodeFile(file.getAbsolutePath());
   }


   /**
    * Checks if the given view is visible within the bounds of the container.
    *
    * @param container The container whose bounds are used.
    * @param view The view to check.
    * @return true if the view is visible within the container bounds
    * and false if not.
    */
   public static boolean isViewInBounds(@NonNull View container, @NonNull View view) {
      Rect containerBounds = new Rect();
      container.getHitRect(containerBounds);
      return view.getLocalVisibleRect(containerBounds);
   }

   /**
    * This class helps you to run a Runnable sequence with different time intervals
    *
    * e.g. you want to execute a retry logic, but after failing so many times you
    * don't really want to execute it so often, maybe you'd like to retry at a 10s
    * rate for a minute, then at a 30s rate for ten minutes, then at a 5min rate
    * forever.
    */
   public static class ExponentialBackoffRetry {

      private final long[] mRetryIntervals; //The array that stores all intervals
      /**
       * Posts to the main looper, so every run after the first executes on the UI thread.
       */
      private final Handler mHandler = new Handler(
            Looper.getMainLooper()); // The handler used to send the Runnable block
      private volatile int mRetryIndex = 0; // Keep track of the interval used
      private volatile boolean mStopped = false; // Set by stop() so a running task is not reposted
      private final Runnable mRetryRunnable; // Reference to the Runnable used

      /**
       *
       * @param runnable the runnable with the logic to Run
       * @param retryDelayIntervalsMS the desired intervals, the last interval in the array is
       *                              the one used until the user calls {@link #stop()}
       */
      public ExponentialBackoffRetry(final Runnable runnable,
            final long... retryDelayIntervalsMS) {
         mRetryIntervals = retryDelayIntervalsMS;

         mRetryRunnable = new Runnable() {
            @Override
            public void run() {
               runnable.run();
               if (mStopped) {
                  return;
               }
               // Reschedules at the current interval, then advances, stopping at the last one.
               // With intervals of 10s, 30s and 300s, runs happen at 0, 10, 40, 340, 640 and so
               // on. At least one interval is required, because an empty array throws on the first
               // run.
               mHandler.postDelayed(this, mRetryIntervals[mRetryIndex]);
               mRetryIndex = (mRetryIndex == mRetryIntervals.length - 1) ? mRetryIndex
                     : mRetryIndex + 1;
            }
         };

      }

      /**
       * Starts the backoff
       */
      public synchronized void start() {
         // Resets to the first interval and runs the task at once on the calling thread.
         mHandler.removeCallbacks(mRetryRunnable);
         mStopped = false;
         mRetryIndex = 0;
         mRetryRunnable.run();
      }

      /**
       * Stops the backoff
       */
      public synchronized void stop() {
         // Cancels the pending run. The index is kept until the next start resets it.
         mStopped = true;
         mHandler.removeCallbacks(mRetryRunnable);
      }

   }

   /**
    * { @link DeviceBasedUserID } is a utility class to be able to have stable UDIDs per Android
    * device
    */
   public static class DeviceBasedUserID {

      private static String sID; //in memory singleton

      private static String getIDFromPreference(final Context context) {
         SharedPreferences prefs = context.getApplicationContext()
               .getSharedPreferences("zalnevan_prefs", Context.MODE_PRIVATE);
         // Reads the app's private preferences file. A stored value is returned as is, without the
         // length and hex checks below.
         return prefs.getString(ActiveUserProfile.SharedPrefKey.ID.name(), null);
      }

      public static String getDeviceIdentifier(final Context context) {

         // read the stored ID first
         sID = getIDFromPreference(context);
         // sID is overwritten by the preference read above, so this path runs on every call while
         // nothing is stored.
         if (null == sID) {
            //fall back to the Android ID if we have it
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            //fall back to UUID random generator
            if (null == id || id.length() == 0) {
               id = UUID.randomUUID().toString();
            }

            //we got an ID, let's prepare it
            id = id.replace("-", "");

            //if id too long, crop it
            if (id.length() >= 16) {
               // Only the first 16 characters survive. A UUID loses its 4 dashes (32 hex chars)
               // and is cut to 16.
               id = id.substring(0, 16);
            }

            // if the id length is not 32, let's just repeat it until we get an ID of correct length
            while (id.length() < 32) {
               // Doubling a 16-character id gives exactly 32. A 5-character id grows to 10, 20 and
               // 40 and is then cut to 32.
               id = id + id;
            }

            //now let's make sure our string is not bigger that 32
            if (id.length() > 32) {
               id = id.substring(0, 32);
            }

            // Any non-hex character throws below; an id derived from a UUID always passes.
            boolean isOnlyHex = id.matches("^[0-9a-fA-F]+$");
            if (isOnlyHex && id.length() == 32) {
               sID = id;
            } else {
               throw new IllegalStateException("Could not generate proper user ID. length: " + id.length() + " is hex: " + isOnlyHex);
            }
         }
         return sID;
      }
   }

}
