package com.zalnevan.music.android.ui.util;

public class LocationUtils {

   private static final double EARTH_RADIUS_KM = 6371.0088;
   private static final double KM_PER_MILE = 1.609344;

   /**
    * Great-circle distance between two points given in degrees: kilometres when unit is 'K',
    * miles for any other unit.
    */
   public static double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
      double dLat = Math.toRadians(lat2 - lat1);
      double dLon = Math.toRadians(lon2 - lon1);
      double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
              + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
      double km = 2 * EARTH_RADIUS_KM * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
      return unit == 'K' ? km : km / KM_PER_MILE;
   }
}
