/*
 * Moves an Artist through an Android Parcel by writing its fields in a fixed order and reading
 * them back in exactly that order. Lists are written as a size, or -1 for null, followed by their
 * elements. Event entries and URIs go through Java serialization, and each link is written as its
 * id and URI. Nullable links and the event count carry a leading marker int.
 */
package com.zalnevan.music.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;
import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class Artist$$Parcelable
    implements Parcelable, ParcelWrapper<Artist>
{

    private Artist artist;

    /**
     * Android finds this static CREATOR field by name when it rebuilds the wrapper from a parcel.
     */
    public static final Artist$$Parcelable.Creator CREATOR = new Artist$$Parcelable.Creator();

    /**
     * The read order must mirror writeToParcel field for field; any mismatch shifts every later
     * read.
     */
    public Artist$$Parcelable(Parcel parcel)
    {
        artist = new Artist();
        // A negative size marks a null list
        int recommendedSize = parcel.readInt();
        ArrayList<EventCompact> recommended;
        if(recommendedSize < 0)
        {
            recommended = null;
        }
        else
        {
            recommended = new ArrayList<>();
            for(int i = 0; i < recommendedSize; i++)
                recommended.add((EventCompact) parcel.readSerializable());
        }
        artist.mRecommended = recommended;
        artist.mId = parcel.readString();
        int linksSize = parcel.readInt();
        ArrayList<ExternalLink> links;
        if(linksSize < 0)
        {
            links = null;
        }
        else
        {
            links = new ArrayList<>();
            for(int i = 0; i < linksSize; i++)
            {
                ExternalLink externalLink;
                // A -1 marker means a null entry; any other value means an id and URI follow.
                if(parcel.readInt() == -1)
                    externalLink = null;
                else
                    externalLink = readExternalLink(parcel);
                links.add(externalLink);
            }
        }
        artist.mLinks = links;
        // Booleans travel as ints, and only 1 reads back as true.
        artist.mFavorite = parcel.readInt() == 1;
        artist.mImageURI = (URI) parcel.readSerializable();
        artist.mGenre = parcel.readString();
        artist.mName = parcel.readString();
        artist.mDescription = parcel.readString();
        artist.mImageCredit = parcel.readString();
        // A negative flag means null and no value follows; otherwise the next int is the count.
        int eventCountFlag = parcel.readInt();
        Integer eventCount;
        if(eventCountFlag < 0)
            eventCount = null;
        else
            eventCount = parcel.readInt();
        artist.mEventCount = eventCount;
        int upcomingSize = parcel.readInt();
        ArrayList<EventCompact> upcoming;
        if(upcomingSize < 0)
        {
            upcoming = null;
        }
        else
        {
            upcoming = new ArrayList<>();
            for(int i = 0; i < upcomingSize; i++)
                upcoming.add((EventCompact) parcel.readSerializable());
        }
        artist.mUpcoming = upcoming;
    }

    public Artist$$Parcelable(Artist artist)
    {
        this.artist = artist;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Null lists are written as -1. A list of two events writes 2 and then two serialized
        // entries.
        if(artist.mRecommended == null)
        {
            parcel.writeInt(-1);
        }
        else
        {
            parcel.writeInt(artist.mRecommended.size());
            for(EventCompact eventCompact : artist.mRecommended)
                parcel.writeSerializable(eventCompact);
        }
        parcel.writeString(artist.mId);
        if(artist.mLinks == null)
        {
            parcel.writeInt(-1);
        }
        else
        {
            parcel.writeInt(artist.mLinks.size());
            for(ExternalLink externalLink : artist.mLinks)
            {
                // Each link writes -1 if it is null, or 1 followed by its id and URI, so the
                // reader can keep null entries in place.
                if(externalLink == null)
                {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writeExternalLink(externalLink, parcel, flags);
            }
        }
        parcel.writeInt(artist.mFavorite ? 1 : 0);
        parcel.writeSerializable(artist.mImageURI);
        parcel.writeString(artist.mGenre);
        parcel.writeString(artist.mName);
        parcel.writeString(artist.mDescription);
        parcel.writeString(artist.mImageCredit);
        // A count of 7 is written as the two ints 1 and 7; null is written as the single int -1.
        if(artist.mEventCount == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(artist.mEventCount);
        }
        if(artist.mUpcoming == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(artist.mUpcoming.size());
            for(EventCompact eventCompact : artist.mUpcoming)
                parcel.writeSerializable(eventCompact);
        }
    }

    /**
     * Writes the id and then the URI; readExternalLink reads in the same order.
     */
    private void writeExternalLink(ExternalLink externalLink, Parcel parcel, int flags)
    {
        parcel.writeString(externalLink.mId);
        parcel.writeSerializable(externalLink.mUri);
    }

    private ExternalLink readExternalLink(Parcel parcel)
    {
        ExternalLink externalLink = new ExternalLink();
        externalLink.mId = parcel.readString();
        externalLink.mUri = (URI) parcel.readSerializable();
        return externalLink;
    }

    @Override
    public Artist getParcel()
    {
        return artist;
    }


    private static final class Creator
        implements Parcelable.Creator<Artist$$Parcelable>
    {

        @Override
        public Artist$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Artist$$Parcelable(parcel);
        }

        @Override
        public Artist$$Parcelable[] newArray(int size)
        {
            return new Artist$$Parcelable[size];
        }
    }

}
