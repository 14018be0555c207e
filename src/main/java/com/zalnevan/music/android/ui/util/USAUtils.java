/*
 * Holds a fixed lookup from US state names to two-letter postal codes, filled once when the class
 * loads and handed out only as a read-only view. It has 52 entries, the fifty states plus the
 * District of Columbia and Puerto Rico; any other name gives null from get.
 */
package com.zalnevan.music.android.ui.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class USAUtils {

   /**
    * Keys match exactly, with case and spacing as written, so "New York" finds "NY" while "new
    * york" or "New York " finds nothing.
    */
   private static final Map<String, String> STATES = new HashMap<>();

   static {
      // Filled before any caller can reach getStates and never written afterwards, since callers
      // receive only the unmodifiable wrapper.
      STATES.put("Alabama", "AL");
      STATES.put("Alaska", "AK");
      STATES.put("Arizona", "AZ");
      STATES.put("Arkansas", "AR");
      STATES.put("California", "CA");
      STATES.put("Colorado", "CO");
      STATES.put("Connecticut", "CT");
      STATES.put("Delaware", "DE");
      STATES.put("District of Columbia", "DC");
      STATES.put("Florida", "FL");
      STATES.put("Georgia", "GA");
      STATES.put("Hawaii", "HI");
      STATES.put("Idaho", "ID");
      STATES.put("Illinois", "IL");
      STATES.put("Indiana", "IN");
      STATES.put("Iowa", "IA");
      STATES.put("Kansas", "KS");
      STATES.put("Kentucky", "KY");
      STATES.put("Louisiana", "LA");
      STATES.put("Maine", "ME");
      STATES.put("Maryland", "MD");
      STATES.put("Massachusetts", "MA");
      STATES.put("Michigan", "MI");
      STATES.put("Minnesota", "MN");
      STATES.put("Mississippi", "MS");
      STATES.put("Missouri", "MO");
      STATES.put("Montana", "MT");
      STATES.put("Nebraska", "NE");
      STATES.put("Nevada", "NV");
      STATES.put("New Hampshire", "NH");
      STATES.put("New Jersey", "NJ");
      STATES.put("New Mexico", "NM");
      STATES.put("New York", "NY");
      STATES.put("North Carolina", "NC");
      STATES.put("North Dakota", "ND");
      STATES.put("Ohio", "OH");
      STATES.put("Oklahoma", "OK");
      STATES.put("Oregon", "OR");
      STATES.put("Pennsylvania", "PA");
      STATES.put("Puerto Rico", "PR");
      STATES.put("Rhode Island", "RI");
      STATES.put("South Carolina", "SC");
      STATES.put("South Dakota", "SD");
      STATES.put("Tennessee", "TN");
      STATES.put("Texas", "TX");
      STATES.put("Utah", "UT");
      STATES.put("Vermont", "VT");
      STATES.put("Virginia", "VA");
      STATES.put("Washington", "WA");
      STATES.put("West Virginia", "WV");
      STATES.put("Wisconsin", "WI");
      STATES.put("Wyoming", "WY");
   }

   /**
    * Maps a state's full name, as a geocoder gives it for the admin area, to its postal code.
    */
   public static Map<String, String> getStates() {
      // Each call makes a new wrapper over the same map; put or remove on it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(STATES);
   }
}
