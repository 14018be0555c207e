package com.zalnevan.music.android.ui.util;

import java.util.Locale;

public class UnitLocale {
   /**
    * Both instances are stateless markers, so callers tell them apart by reference.
    */
   public static UnitLocale Metric = new UnitLocale(); //Distances in kilometres
   public static UnitLocale Imperial = new UnitLocale(); //Distances in miles

   /**
    * US, LR and MM get Imperial. Every other country, including a locale with no country, gets
    * Metric.
    */
   public static UnitLocale getDefault() {
      String country = Locale.getDefault().getCountry();
      if ("US".equals(country) || "LR".equals(country) || "MM".equals(country)) {
         return UnitLocale.Imperial;
      }
      return UnitLocale.Metric;
   }
}
