/*
 * Starts external activities for navigation: a map view at given coordinates with an encoded
 * address query, and the dialer prefilled with a phone number.
 */
package com.zalnevan.music.android.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NavigationUtil {

   public static void startMap(Context context, double latitude, double longitude, String address)
      throws UnsupportedEncodingException {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // The address is form-encoded, so spaces become plus signs: latitude 40.5, longitude -3.7
      // and "Main St" give geo:40.5,-3.7?q=Main+St.
      String q = URLEncoder.encode(address, "UTF-8");
      String geoRef = "geo:" + latitude + "," + longitude + "?q=" + q;
      Uri uri = Uri.parse(geoRef);
      intent.setData(uri);
      context.startActivity(intent);

   }

   public static void startCall(Context context, String phoneNumber) {
      // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
      // the call.
      Intent myActivity2 = new Intent(Intent.ACTION_DIAL);
      myActivity2.setData(Uri.parse("tel:" + phoneNumber));
      context.startActivity(myActivity2);
   }

}
