package com.zalnevan.music.android.ui.util;

import java.util.Locale;

public class HourFormat {
   /**
    * Both instances are stateless markers, so callers tell them apart by reference.
    */
   public static HourFormat Militar = new HourFormat(); //To show date as (hh:mm (hours 00-23))
   public static HourFormat American = new HourFormat(); //To show date as (h:mm a (hours 0-12 AM|PM))

   public static HourFormat getDefault() {
      return getFrom(Locale.getDefault());
   }

   /**
    * US, CA and AU get American (12-hour). Every other country, including a locale with no
    * country, gets Militar (24-hour).
    */
   public static HourFormat getFrom(Locale locale) {
      String country = locale.getCountry();
      if ("US".equals(country)) {
         return HourFormat.American;
      } else if ("CA".equals(country)) {
         return HourFormat.American;
      } else if ("AU".equals(country)) {
         return HourFormat.American;
      }
      return HourFormat.Militar;
   }
}
