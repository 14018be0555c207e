package com.zalnevan.music.android;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The framework Geocoder as the device's geocoding service answers it, for tests that name it in
 * {@code @Config(shadows = HostGeocoder.class)}: the service knows the addresses the test gives it
 * and answers every Geocoder, the ones the app creates included. A name finds the known addresses
 * whose locality it starts with; a point finds the nearest known address within 30 km.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    private static final List<Address> sKnown = new ArrayList<>();

    /** The addresses the service knows from now on. */
    public static void knows(Address... addresses) {
        Collections.addAll(sKnown, addresses);
    }

    @Resetter
    public static void reset() {
        sKnown.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address address : sKnown) {
            if (found.size() < maxResults && address.getLocality() != null
                    && name.toLowerCase().startsWith(address.getLocality().toLowerCase())) {
                found.add(address);
            }
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address nearest = null;
        float nearestMetres = 30000;
        for (Address address : sKnown) {
            float[] metres = new float[1];
            Location.distanceBetween(latitude, longitude, address.getLatitude(), address.getLongitude(), metres);
            if (metres[0] <= nearestMetres) {
                nearest = address;
                nearestMetres = metres[0];
            }
        }
        return nearest == null || maxResults < 1 ? new ArrayList<Address>() : Collections.singletonList(nearest);
    }
}
