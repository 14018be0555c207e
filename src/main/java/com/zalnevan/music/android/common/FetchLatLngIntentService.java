/*
 * IntentService that geocodes on its worker thread. It reads a ResultReceiver, an address string
 * or a Location, and a centre-map flag from the intent extras. It then asks Geocoder for one
 * result: a name lookup for a string, or a reverse lookup for a Location. From that Address it
 * builds a short place label and always reports back through deliverResultToReceiver, passing the
 * flag through unchanged. Every failure path sends FAILURE_RESULT with LatLng(0,0) and a null
 * label.
 */
package com.zalnevan.music.android.common;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.util.USAUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * An IntentService subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class FetchLatLngIntentService extends IntentService {
    private static final String TAG = FetchLatLngIntentService.class.getCanonicalName();
    private static final boolean DBG = false;

    public FetchLatLngIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String errorMessage = "";
        List<Address> addresses = null;

        // Get the location passed to this service through an extra.
        ResultReceiver receiver = intent.getParcelableExtra(Constants.GEOCODING_RECEIVER);

        // Without a receiver there is nowhere to report a result, so the intent is dropped without
        // any lookup.
        if (receiver == null) {
            return;
        }

        String strAddress = intent.getStringExtra(Constants.GEOCODING_LOCATION_DATA_EXTRA);

        Location location = intent.getParcelableExtra(Constants.GEOCODING_LOCATION_DATA_EXTRA2);
        boolean bCenterMapToLocation = intent.getBooleanExtra(Constants.GEOCODING_LOCATION_DATA_EXTRA3,false);

        // At least one of the two location extras must be present; otherwise failure is reported
        // at once, without creating a Geocoder.
        if (strAddress == null && location == null) {
            errorMessage = getString(R.string.no_location_data_provided);
            deliverResultToReceiver(receiver, Constants.FAILURE_RESULT, new LatLng(0, 0), null, bCenterMapToLocation);
            return;
        }

        // The default locale makes Geocoder return place names in the device language.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        try {
            // When both extras are set this lookup is skipped in favour of the reverse lookup
            // below.
            if (strAddress != null && location == null) {
                addresses = geocoder.getFromLocationName(strAddress, 1);
            }
            // A given location takes precedence over the address lookup.
            if (location != null) {
                // Get just a single address.
                addresses = geocoder.getFromLocation(
                        location.getLatitude(),
                        location.getLongitude(),
                        1);
            }
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = getApplicationContext().getString(R.string.service_not_available);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = getString(R.string.invalid_lat_long_used);
        } catch (Exception e) {
            // no service
            errorMessage = getApplicationContext().getString(R.string.service_not_available);
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size()  == 0) {
            if (errorMessage.isEmpty()) {
                errorMessage = getString(R.string.no_address_found);
            }
            // A failure carries the dummy coordinates 0,0, so receivers must check the result code
            // and not the coordinates.
            deliverResultToReceiver(receiver, Constants.FAILURE_RESULT, new LatLng(0,0), null, bCenterMapToLocation);
        } else {
            // Only the first match is used; both lookups request at most one result anyway.
            Address address = addresses.get(0);
            String addressFragments = null;

            if ( address.getLocality() != null) {
                addressFragments = address.getLocality();
            }

            // With no locality, the label comes from the admin area. For a US address it is mapped
            // through USAUtils.getStates(). For other countries the country name is appended, e.g.
            // admin area "Bavaria" with country "Germany" gives "Bavaria, Germany".
            if (addressFragments == null) {
                if (address.getCountryCode() != null && address.getCountryCode().equals("US") &&
                        address.getAdminArea() != null) {
                    addressFragments = USAUtils.getStates().get(address.getAdminArea());
                } else if (address.getCountryCode() != null && address.getCountryCode().equals("US") &&
                        address.getAdminArea() == null) {
                    addressFragments = getString(R.string.location_unknown);
                } else if (address.getAdminArea() != null) {
                    addressFragments = address.getAdminArea();
                    if (address.getCountryName() != null) {
                        addressFragments += ", " + address.getCountryName();
                    }
                } else {
                    addressFragments = getString(R.string.location_unknown);
                }
            } else {
                // With a locality, the state or country is appended. A US address without an admin
                // area replaces even a known locality with the unknown-location text. A non-US
                // address without a country name keeps the bare locality.
                if (address.getCountryCode() != null && address.getCountryCode().equals("US") &&
                        address.getAdminArea() != null) {
                    addressFragments += ", " + USAUtils.getStates().get(address.getAdminArea());
                } else if (address.getCountryCode() != null && address.getCountryCode().equals("US") &&
                        address.getAdminArea() == null) {
                    addressFragments = getString(R.string.location_unknown);
                } else if (address.getCountryName() != null) {
                    addressFragments += ", " + address.getCountryName();
                }
            }

            // The coordinates sent back come from the geocoded Address, not from the Location
            // given in the intent.
            deliverResultToReceiver(receiver, Constants.SUCCESS_RESULT,
                    new LatLng(address.getLatitude(), address.getLongitude()), addressFragments, bCenterMapToLocation);
        }
    }

    /**
     * Sends a resultCode and message to the receiver.
     */
    private void deliverResultToReceiver(ResultReceiver receiver, int resultCode, LatLng message, String address, boolean bCenterMapToLocation) {
        // Result bundle: KEY holds the LatLng, KEY2 the label (null on failure), and KEY3 echoes
        // the centre-map flag. The result code is SUCCESS_RESULT (0) or FAILURE_RESULT (1).
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.GEOCODING_RESULT_DATA_KEY, message);
        bundle.putString(Constants.GEOCODING_RESULT_DATA_KEY2, address);
        bundle.putBoolean(Constants.GEOCODING_RESULT_DATA_KEY3, bCenterMapToLocation);
        receiver.send(resultCode, bundle);
    }
}
