package com.zalnevan.music.android.common;

public class Constants {

    /**
     * Prefix shared by every geocoding extra and result key below.
     */
    public static final String GEOCODING_PACKAGE_NAME =
            "com.zalnevan.music.android.common";

    /**
     * Used to set an intent extra when a location has been obtained
     */
    public static final String GEOCODING_LOCATION_DATA_EXTRA =
            GEOCODING_PACKAGE_NAME + ".LOCATION_DATA_EXTRA";

    /**
     * Carries a Location; FetchLatLngIntentService prefers it over the address string when both
     * are present.
     */
    public static final String GEOCODING_LOCATION_DATA_EXTRA2 =
            GEOCODING_PACKAGE_NAME + ".LOCATION_DATA_EXTRA2";

    /**
     * Boolean passed through the service unchanged and sent back under GEOCODING_RESULT_DATA_KEY3.
     */
    public static final String GEOCODING_LOCATION_DATA_EXTRA3 =
            GEOCODING_PACKAGE_NAME + ".LOCATION_DATA_EXTRA3";

    /**
     * Used to identify the ResultReceiver that handles geocoded location results returned
     * from the FetchLatLngIntentService class.
     */
    public static final String GEOCODING_RECEIVER =
            GEOCODING_PACKAGE_NAME + ".RECEIVER";

    /**
     * Used to set an intent extra when an address has been obtained, so that Geocoding Service
     * can send it back to receiving fragment within the Bundle of the ResultData
     */
    public static final String GEOCODING_RESULT_DATA_KEY =
            GEOCODING_PACKAGE_NAME + ".RESULT_DATA_KEY";

    /**
     *  Used to set an intent extra when an string location has been obtained, so that Geocoding Service
     * can send it back to receiving fragment wihtin the Bundle of the ResultData
     */
    public static final String GEOCODING_RESULT_DATA_KEY2 =
            GEOCODING_PACKAGE_NAME + ".RESULT_DATA_KEY2";

    /**
     * Holds the boolean echoed back from GEOCODING_LOCATION_DATA_EXTRA3.
     */
    public static final String GEOCODING_RESULT_DATA_KEY3 =
            GEOCODING_PACKAGE_NAME + ".RESULT_DATA_KEY3";

    /**
     * Will return SUCCESS if the Geocoder worked and returned a valid address
     */
    public static final int SUCCESS_RESULT = 0;


    /**
     * Indicates there was some problem in geocoding the given lat/long you created
     */
    public static final int FAILURE_RESULT = 1;

    public static final String GOOGLE_STATI_MAPS_URL = "http://maps.googleapis.com/maps/api/staticmap?";
    public static final String GOOGLE_STATI_MAPS_KEY = "YOUR_GOOGLE_STATIC_MAPS_KEY";

    public static final int MAX_PAGES_DEEP = 6;
    public static final String ECHONEST_URL = "http://www.echonest.com";

    public static final boolean NETWORK_TEST = true;

    public static final String SHARED_PREFS = "zalnevan_prefs";
}
