/*
 * Flattens an Event into an Android Parcel and rebuilds it from one. writeToParcel writes the
 * event's fields in a fixed order, and the Parcel constructor reads them back in exactly that
 * order. The private read and write helper pairs do the same for nested venue, ticket and artist
 * objects. Nulls are carried by int markers: -1 for a missing object or list, 1 for a present
 * object, and the size for a present list. The wrapped Event lives in one field, which getParcel
 * returns.
 */
package com.zalnevan.music.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;

import org.parceler.ParcelWrapper;

public class Event$$Parcelable
    implements Parcelable, ParcelWrapper<Event>
{

    /**
     * Android looks up a public static CREATOR field by name when unparceling; this one sends
     * createFromParcel to the Parcel constructor below.
     */
    public static final Creator$$2 CREATOR = new Creator$$2();
    /**
     * Set by either constructor, then read by writeToParcel and getParcel.
     */
    private Event event$$11;

    /**
     * Wraps an existing event for writing; the reference is kept as given.
     */
    public Event$$Parcelable(Event event$$7) {
        event$$11 = event$$7;
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. A change to the order in one method
     * must be matched in the other, or every later field is misread.
     */
    public Event$$Parcelable(Parcel parcel$$7) {
        Event event$$10 = new Event();
        VenueCompact mVenue$$3 = null;
        // A -1 marker means the venue was null; any other value means its fields follow.
        if (parcel$$7 .readInt() != -1) {
            mVenue$$3 = readVenueCompact(parcel$$7);
        }
        event$$10 .mVenue = mVenue$$3;
        int count$$1 = parcel$$7 .readInt();
        ArrayList<TicketCompact> list$$1 = null;
        // A negative count marks a null ticket list, which stays null rather than becoming empty,
        // while a count of 0 gives an empty list.
        if (count$$1 < 0) {
        } else {
            list$$1 = new ArrayList<TicketCompact>();
            for (int count$$1$$1 = 0; (count$$1$$1) < count$$1; count$$1$$1 ++) {
                TicketCompact ticketCompact$$1 = null;
                // Each ticket has its own presence marker, so null entries survive the round trip:
                // [t1, null] is written as 2, then 1 and t1's fields, then -1, and reads back as
                // the same two-element list.
                if (parcel$$7 .readInt() != -1) {
                    ticketCompact$$1 = readTicketCompact(parcel$$7);
                }
                list$$1 .add(ticketCompact$$1);
            }
        }
        event$$10 .mTickets = list$$1;
        event$$10 .mDescription = parcel$$7 .readString();
        event$$10 .mDate = ((Date) parcel$$7 .readSerializable());
        event$$10 .mLink = ((URI) parcel$$7 .readSerializable());
        event$$10 .mImageCredit = parcel$$7 .readString();
        int count$$2 = parcel$$7 .readInt();
        ArrayList<URI> list$$2 = null;
        if (count$$2 < 0) {
        } else {
            list$$2 = new ArrayList<URI>();
            for (int count$$2$$1 = 0; (count$$2$$1) < count$$2; count$$2$$1 ++) {
                // URIs carry no per-item marker; each element goes through Parcel's serializable
                // path.
                list$$2 .add(((URI) parcel$$7 .readSerializable()));
            }
        }
        event$$10 .mImageUrls = list$$2;
        int count$$3 = parcel$$7 .readInt();
        ArrayList<EventCompact> list$$3 = null;
        if (count$$3 < 0) {
        } else {
            list$$3 = new ArrayList<EventCompact>();
            for (int count$$3$$1 = 0; (count$$3$$1) < count$$3; count$$3$$1 ++) {
                list$$3 .add(((EventCompact) parcel$$7 .readSerializable()));
            }
        }
        event$$10 .mRecommended = list$$3;
        event$$10 .mCity = parcel$$7 .readString();
        event$$10 .mId = parcel$$7 .readString();
        // Booleans travel as ints; only 1 reads back as true.
        event$$10 .mFavorite = (parcel$$7 .readInt() == 1);
        int count$$4 = parcel$$7 .readInt();
        ArrayList<ArtistCompact> list$$4 = null;
        if (count$$4 < 0) {
        } else {
            list$$4 = new ArrayList<ArtistCompact>();
            for (int count$$4$$1 = 0; (count$$4$$1) < count$$4; count$$4$$1 ++) {
                // Same per-element marker scheme as the tickets, written inline as a conditional.
                list$$4 .add(((parcel$$7 .readInt() == -1)?null:readArtistCompact(parcel$$7)));
            }
        }
        event$$10 .mArtists = list$$4;
        event$$10 .mTitle = parcel$$7 .readString();
        event$$10 .mDateUTC = ((Date) parcel$$7 .readSerializable());
        event$$10 .mGenre = parcel$$7 .readString();
        event$$11 = event$$10;
    }

    /**
     * Reports no special content such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$8, int flags) {
        // The write order from here down is the contract the Parcel constructor reads against.
        if ((event$$11 .mVenue) == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            writeVenueCompact(event$$11 .mVenue, parcel$$8, flags);
        }
        if ((event$$11 .mTickets) == null) {
            parcel$$8 .writeInt(-1);
        } else {
            // The size goes before the elements so the reader knows how many entries follow.
            parcel$$8 .writeInt((event$$11 .mTickets).size());
            for (TicketCompact ticketCompact$$2 : event$$11 .mTickets) {
                if (ticketCompact$$2 == null) {
                    parcel$$8 .writeInt(-1);
                } else {
                    parcel$$8 .writeInt(1);
                    writeTicketCompact(ticketCompact$$2, parcel$$8, flags);
                }
            }
        }
        parcel$$8 .writeString(event$$11 .mDescription);
        parcel$$8 .writeSerializable(event$$11 .mDate);
        parcel$$8 .writeSerializable(event$$11 .mLink);
        parcel$$8 .writeString(event$$11 .mImageCredit);
        if ((event$$11 .mImageUrls) == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt((event$$11 .mImageUrls).size());
            for (URI u$$1 : event$$11 .mImageUrls) {
                parcel$$8 .writeSerializable(u$$1);
            }
        }
        if ((event$$11 .mRecommended) == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt((event$$11 .mRecommended).size());
            for (EventCompact eventCompact$$1 : event$$11 .mRecommended) {
                parcel$$8 .writeSerializable(eventCompact$$1);
            }
        }
        parcel$$8 .writeString(event$$11 .mCity);
        parcel$$8 .writeString(event$$11 .mId);
        parcel$$8 .writeInt(event$$11 .mFavorite ? 1 : 0);
        if ((event$$11 .mArtists) == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt((event$$11 .mArtists).size());
            for (ArtistCompact artistData$$1 : event$$11 .mArtists) {
                if (artistData$$1 == null) {
                    parcel$$8 .writeInt(-1);
                } else {
                    parcel$$8 .writeInt(1);
                    writeArtistCompact(artistData$$1, parcel$$8, flags);
                }
            }
        }
        parcel$$8 .writeString(event$$11 .mTitle);
        parcel$$8 .writeSerializable(event$$11 .mDateUTC);
        parcel$$8 .writeString(event$$11 .mGenre);
    }

    /**
     * The caller has already consumed the presence marker, so this reads the venue fields straight
     * away, in writeVenueCompact's order.
     */
    private VenueCompact readVenueCompact(Parcel parcel$$1) {
        VenueCompact venueCompact$$1 = new VenueCompact();
        venueCompact$$1 .mCity = parcel$$1 .readString();
        venueCompact$$1 .mId = parcel$$1 .readString();
        venueCompact$$1 .mState = parcel$$1 .readString();
        venueCompact$$1 .mStreet = parcel$$1 .readString();
        venueCompact$$1 .mFavorite = (parcel$$1 .readInt() == 1);
        // The marker is read first: a negative value means null and no double follows; otherwise
        // the double is read next.
        venueCompact$$1 .mLongitude = (parcel$$1 .readInt() < 0 ? null : parcel$$1 .readDouble());
        venueCompact$$1 .mName = parcel$$1 .readString();
        venueCompact$$1 .mZip = parcel$$1 .readString();
        venueCompact$$1 .mLatitude = (parcel$$1 .readInt() < 0 ? null : parcel$$1 .readDouble());
        venueCompact$$1 .mDescription = parcel$$1 .readString();
        venueCompact$$1 .mImage = ((URI) parcel$$1 .readSerializable());
        return venueCompact$$1;
    }

    /**
     * Reads a ticket in writeTicketCompact's order; mPrice uses the same marker-then-double scheme
     * as the venue coordinates.
     */
    private TicketCompact readTicketCompact(Parcel parcel$$2) {
        TicketCompact ticketCompact$$3 = new TicketCompact();
        ticketCompact$$3 .mId = parcel$$2 .readString();
        ticketCompact$$3 .mCurrencyCode = parcel$$2 .readString();
        ticketCompact$$3 .mPrice = (parcel$$2 .readInt() < 0 ? null : parcel$$2 .readDouble());
        ticketCompact$$3 .mProvider = parcel$$2 .readString();
        ticketCompact$$3 .mIsVenueWebsite = (parcel$$2 .readInt() == 1);
        ticketCompact$$3 .mUri = ((URI) parcel$$2 .readSerializable());
        return ticketCompact$$3;
    }

    /**
     * Reads the six artist values in writeArtistCompact's order, with the two booleans as ints.
     */
    private ArtistCompact readArtistCompact(Parcel parcel$$3) {
        ArtistCompact artistCompact$$1 = new ArtistCompact();
        artistCompact$$1 .mId = parcel$$3 .readString();
        artistCompact$$1 .mFavorite = (parcel$$3 .readInt() == 1);
        artistCompact$$1 .mEventsAvailable = (parcel$$3 .readInt() == 1);
        artistCompact$$1 .mName = parcel$$3 .readString();
        artistCompact$$1 .mDescription = parcel$$3 .readString();
        artistCompact$$1 .mImage = parcel$$3 .readString();
        return artistCompact$$1;
    }

    /**
     * Writes the venue fields with no leading marker, because writeToParcel emits the marker
     * before calling this.
     */
    private void writeVenueCompact(VenueCompact venueCompact$$2, Parcel parcel$$6, int flags) {
        parcel$$6 .writeString(venueCompact$$2 .mCity);
        parcel$$6 .writeString(venueCompact$$2 .mId);
        parcel$$6 .writeString(venueCompact$$2 .mState);
        parcel$$6 .writeString(venueCompact$$2 .mStreet);
        parcel$$6 .writeInt(venueCompact$$2 .mFavorite ? 1 : 0);
        // writeDouble would throw when unboxing a null Double, so null is written as -1 alone,
        // with no double after it.
        if ((venueCompact$$2 .mLongitude) == null) {
            parcel$$6 .writeInt(-1);
        } else {
            parcel$$6 .writeInt(1);
            parcel$$6 .writeDouble(venueCompact$$2 .mLongitude);
        }
        parcel$$6 .writeString(venueCompact$$2 .mName);
        parcel$$6 .writeString(venueCompact$$2 .mZip);
        if ((venueCompact$$2 .mLatitude) == null) {
            parcel$$6 .writeInt(-1);
        } else {
            parcel$$6 .writeInt(1);
            parcel$$6 .writeDouble(venueCompact$$2 .mLatitude);
        }
        parcel$$6 .writeString(venueCompact$$2 .mDescription);
        parcel$$6 .writeSerializable(venueCompact$$2 .mImage);
    }

    private void writeTicketCompact(TicketCompact ticketCompact$$4, Parcel parcel$$8, int flags) {
        parcel$$8 .writeString(ticketCompact$$4 .mId);
        parcel$$8 .writeString(ticketCompact$$4 .mCurrencyCode);
        // Same null handling as the venue coordinates: -1 alone for null, else 1 followed by the
        // price.
        if ((ticketCompact$$4 .mPrice) == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            parcel$$8 .writeDouble(ticketCompact$$4 .mPrice);
        }
        parcel$$8 .writeString(ticketCompact$$4 .mProvider);
        parcel$$8 .writeInt(ticketCompact$$4 .mIsVenueWebsite ? 1 : 0);
        parcel$$8 .writeSerializable(ticketCompact$$4 .mUri);
    }

    /**
     * Writes exactly the six values readArtistCompact expects, with the booleans as 1 or 0.
     */
    private void writeArtistCompact(ArtistCompact artistCompact$$3, Parcel parcel$$9, int flags) {
        parcel$$9 .writeString(artistCompact$$3 .mId);
        parcel$$9 .writeInt(artistCompact$$3 .mFavorite ? 1 : 0);
        parcel$$9 .writeInt(artistCompact$$3 .mEventsAvailable ? 1 : 0);
        parcel$$9 .writeString(artistCompact$$3 .mName);
        parcel$$9 .writeString(artistCompact$$3 .mDescription);
        parcel$$9 .writeString(artistCompact$$3 .mImage);
    }

    /**
     * Returns the wrapped event; when built from a parcel, this is the event rebuilt from it.
     */
    public Event getParcel() {
        return event$$11;
    }

    /**
     * Lets the framework create a wrapper from a parcel and allocate sized arrays of wrappers.
     */
    private static final class Creator$$2 implements Parcelable.Creator<Event$$Parcelable> {

        public Event$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new Event$$Parcelable(parcel$$6);
        }

        public Event$$Parcelable[] newArray(int size) {
            return new Event$$Parcelable[size] ;
        }

    }

}
