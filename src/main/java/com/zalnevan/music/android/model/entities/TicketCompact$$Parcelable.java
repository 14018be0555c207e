/*
 * Wraps a TicketCompact so it can pass through an Android Parcel as a Parceler ParcelWrapper.
 * writeToParcel flattens the ticket's six fields in a fixed order. The Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order into a fresh TicketCompact.
 * getParcel hands the rebuilt or wrapped ticket back to the caller.
 */
package com.zalnevan.music.android.model.entities;

public class TicketCompact$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zalnevan.music.android.model.entities.TicketCompact> {

    /**
     * Android finds this static field by the name CREATOR when unparcelling, so it must keep that
     * name and stay public static.
     */
    public static final Creator CREATOR = new Creator();
    private com.zalnevan.music.android.model.entities.TicketCompact ticketCompact;

    /**
     * Reads must follow writeToParcel's order exactly: id, currency code, price marker and price,
     * provider, venue flag, URI. Moving a step on either side shifts and corrupts every later
     * field.
     */
    public TicketCompact$$Parcelable(android.os.Parcel parcel) {
        com.zalnevan.music.android.model.entities.TicketCompact ticket = new com.zalnevan.music.android.model.entities.TicketCompact();
        ticket.mId = ((java.lang.String)parcel.readString());
        ticket.mCurrencyCode = ((java.lang.String)parcel.readString());
        Double price;
        // a negative marker means the price was null
        int priceMarker = parcel.readInt();
        // The marker tells whether a double follows. For example, marker 1 followed by 12.5 gives
        // a price of 12.5, while marker -1 means no double was written and the price stays null.
        if (priceMarker < 0) {
            price = null;
        } else {
            price = ((java.lang.Double)parcel.readDouble());
        }
        ticket.mPrice = price;
        ticket.mProvider = ((java.lang.String)parcel.readString());
        // Only 1 reads as true; the writer emits 1 or 0.
        ticket.mIsVenueWebsite = parcel.readInt() == 1;
        ticket.mUri = ((java.net.URI)parcel.readSerializable());
        ticketCompact = ticket;
    }

    /**
     * Holds the given ticket without copying it; writeToParcel dereferences it, so it must not be
     * null by then.
     */
    public TicketCompact$$Parcelable(com.zalnevan.music.android.model.entities.TicketCompact ticketCompact) {
        this.ticketCompact = ticketCompact;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeString(ticketCompact.mId);
        parcel.writeString(ticketCompact.mCurrencyCode);
        // A nullable Double cannot be written directly, so a marker int comes first and the double
        // is written only when present.
        if (ticketCompact.mPrice == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(((java.lang.Double)ticketCompact.mPrice).doubleValue());
        }
        parcel.writeString(ticketCompact.mProvider);
        parcel.writeInt(ticketCompact.mIsVenueWebsite ? 1 : 0);
        parcel.writeSerializable(ticketCompact.mUri);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public com.zalnevan.music.android.model.entities.TicketCompact getParcel() {
        return ticketCompact;
    }

    private static final class Creator implements android.os.Parcelable.Creator<TicketCompact$$Parcelable> {
        @Override
        public com.zalnevan.music.android.model.entities.TicketCompact$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.zalnevan.music.android.model.entities.TicketCompact$$Parcelable(parcel);
        }

        @Override
        public com.zalnevan.music.android.model.entities.TicketCompact$$Parcelable[] newArray(int size) {
            return new com.zalnevan.music.android.model.entities.TicketCompact$$Parcelable[size];
        }
    }

}
