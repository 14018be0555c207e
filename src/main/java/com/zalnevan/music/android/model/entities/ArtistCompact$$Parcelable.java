/*
 * Moves an ArtistCompact through an Android Parcel as a fixed sequence: id, favorite flag,
 * events-available flag, name, description and image string. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them. Both booleans are encoded as ints, and
 * the image is carried in its stored string form.
 */
package com.zalnevan.music.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ArtistCompact$$Parcelable
    implements Parcelable, ParcelWrapper<ArtistCompact>
{

    private ArtistCompact artistCompact;

    /**
     * Android looks up this static field by name to rebuild the wrapper from a parcel.
     */
    public static final ArtistCompact$$Parcelable.Creator CREATOR = new ArtistCompact$$Parcelable.Creator();

    public ArtistCompact$$Parcelable(Parcel parcel)
    {
        artistCompact = new ArtistCompact();
        // The read order must match writeToParcel exactly; only 1 reads back as true for the two
        // flags.
        artistCompact.mId = parcel.readString();
        artistCompact.mFavorite = parcel.readInt() == 1;
        artistCompact.mEventsAvailable = parcel.readInt() == 1;
        artistCompact.mName = parcel.readString();
        artistCompact.mDescription = parcel.readString();
        artistCompact.mImage = parcel.readString();
    }

    public ArtistCompact$$Parcelable(ArtistCompact artistCompact)
    {
        this.artistCompact = artistCompact;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(artistCompact.mId);
        parcel.writeInt(artistCompact.mFavorite ? 1 : 0);
        parcel.writeInt(artistCompact.mEventsAvailable ? 1 : 0);
        parcel.writeString(artistCompact.mName);
        parcel.writeString(artistCompact.mDescription);
        parcel.writeString(artistCompact.mImage);
    }

    @Override
    public ArtistCompact getParcel()
    {
        return artistCompact;
    }


    private static final class Creator
        implements Parcelable.Creator<ArtistCompact$$Parcelable>
    {

        @Override
        public ArtistCompact$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ArtistCompact$$Parcelable(parcel);
        }

        @Override
        public ArtistCompact$$Parcelable[] newArray(int size)
        {
            return new ArtistCompact$$Parcelable[size];
        }
    }

}
