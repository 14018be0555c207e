/*
 * Carries a VenueCompact across an Android Parcel for the Parceler library. writeToParcel writes
 * each field in a fixed sequence, and the Parcel constructor reads them back in that same sequence
 * into a fresh VenueCompact. The nullable longitude and latitude travel as an int presence marker,
 * followed by the double only when a value is present. CREATOR is what Android uses to rebuild the
 * wrapper, and getParcel hands back the wrapped venue.
 */
package com.zalnevan.music.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;

import org.parceler.ParcelWrapper;

public class VenueCompact$$Parcelable
    implements Parcelable, ParcelWrapper<VenueCompact>
{

    private VenueCompact venueCompact$$0;
    public static final Creator$$5 CREATOR = new Creator$$5();

    /**
     * Reads must mirror writeToParcel one for one, because a Parcel is read sequentially; swapping
     * two readString calls would silently put, say, the city into the id.
     */
    public VenueCompact$$Parcelable(Parcel parcel$$0)
    {
        venueCompact$$0 = new VenueCompact();
        venueCompact$$0.mCity = parcel$$0.readString();
        venueCompact$$0.mId = parcel$$0.readString();
        venueCompact$$0.mState = parcel$$0.readString();
        venueCompact$$0.mStreet = parcel$$0.readString();
        // Favorite is stored as an int: 1 for true, 0 otherwise.
        venueCompact$$0.mFavorite = parcel$$0.readInt() == 1;
        // a negative marker means the value was null
        Double longitude;
        if(parcel$$0.readInt() < 0)
        {
            longitude = null;
        } else
        {
            longitude = Double.valueOf(parcel$$0.readDouble());
        }
        venueCompact$$0.mLongitude = longitude;
        venueCompact$$0.mName = parcel$$0.readString();
        venueCompact$$0.mZip = parcel$$0.readString();
        Double latitude;
        if(parcel$$0.readInt() < 0)
        {
            latitude = null;
        } else
        {
            latitude = Double.valueOf(parcel$$0.readDouble());
        }
        venueCompact$$0.mLatitude = latitude;
        venueCompact$$0.mDescription = parcel$$0.readString();
        // The image URI travels as a Java Serializable and is the last value both written and
        // read.
        venueCompact$$0.mImage = (URI)parcel$$0.readSerializable();
    }

    /**
     * Wraps the given venue by reference without copying; writeToParcel reads its fields only when
     * called.
     */
    public VenueCompact$$Parcelable(VenueCompact venueCompact$$1)
    {
        venueCompact$$0 = venueCompact$$1;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        parcel$$0.writeString(venueCompact$$0.mCity);
        parcel$$0.writeString(venueCompact$$0.mId);
        parcel$$0.writeString(venueCompact$$0.mState);
        parcel$$0.writeString(venueCompact$$0.mStreet);
        parcel$$0.writeInt(venueCompact$$0.mFavorite ? 1 : 0);
        // A null longitude writes only the marker -1; a present value writes 1 and then the
        // double, so the reader consumes one or two values to match.
        if(venueCompact$$0.mLongitude == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(1);
            parcel$$0.writeDouble(venueCompact$$0.mLongitude.doubleValue());
        }
        parcel$$0.writeString(venueCompact$$0.mName);
        parcel$$0.writeString(venueCompact$$0.mZip);
        if(venueCompact$$0.mLatitude == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(1);
            parcel$$0.writeDouble(venueCompact$$0.mLatitude.doubleValue());
        }
        parcel$$0.writeString(venueCompact$$0.mDescription);
        parcel$$0.writeSerializable(venueCompact$$0.mImage);
    }

    @Override
    public VenueCompact getParcel()
    {
        return venueCompact$$0;
    }

    /**
     * Android reads the public static CREATOR field to rebuild single instances and typed arrays;
     * each instance is built through the Parcel constructor above.
     */
    private static final class Creator$$5
        implements Parcelable.Creator<VenueCompact$$Parcelable>
    {

        @Override
        public VenueCompact$$Parcelable createFromParcel(Parcel parcel)
        {
            return new VenueCompact$$Parcelable(parcel);
        }

        @Override
        public VenueCompact$$Parcelable[] newArray(int size)
        {
            return new VenueCompact$$Parcelable[size];
        }

    }

}
