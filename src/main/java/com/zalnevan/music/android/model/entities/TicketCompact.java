/*
 * Holds one ticket offer for an event: server id, provider, link URI, an optional price with its
 * currency code, and whether the link is the venue's own website. The class is marked for the
 * Parceler library, and TicketCompact$$Parcelable in the same package reads and writes its
 * package-private fields directly after using the no-argument constructor. Identity rests on the
 * server id. equals and hashCode look only at mId, getId turns it into a long through
 * TextUtil.hash, and getItemUri builds a URI from it. Builder gathers field values, and clone goes
 * through Builder.from and then build.
 */
package com.zalnevan.music.android.model.entities;

import com.zalnevan.music.android.ui.util.TextUtil;

import java.net.URI;

import org.parceler.Parcel;

@Parcel
public class TicketCompact implements IData, IModelCacheable
{
    String mId;
    String mProvider;
    URI mUri;
    Double mPrice;
    String mCurrencyCode;
    boolean mIsVenueWebsite;

    static final String ITEM_MIME_TYPE = "application/com.zalnevan.ticket.item";
    static final String DIR_MIME_TYPE = "application/com.zalnevan.ticket.dir";

    /**
     * The base for every ticket URI; getItemUri appends "/" and the id to it.
     */
    private static URI sUri = URI.create("zalnevan://com.zalnevan/ticket");

    public static URI getDirUri()
    {
        return sUri;
    }

    public static String getDirMimeType()
    {
        return DIR_MIME_TYPE;
    }

    public static URI getItemUri(String id)
    {
        return URI.create(getDirUri() + "/" + id);
    }

    /**
     * Parceling code creates the instance through this constructor and then fills the fields one
     * by one.
     */
    public TicketCompact()
    {
        // Required empty constructor
    }

    public TicketCompact(String id, String provider, URI uri, String currencyCode, Double price, boolean isVenue)
    {
        this.mId = id;
        this.mProvider = provider;
        this.mUri = uri;
        this.mCurrencyCode = currencyCode;
        this.mPrice = price;
        this.mIsVenueWebsite = isVenue;
    }
    
    @Override
	public long getId() {
		// Derived from mId on each call rather than stored, so it always follows the current
		// server id.
		return TextUtil.hash(mId);
	}

    @Override
    public String getServerId()
    {
        return mId;
    }

    public String getProvider()
    {
        return mProvider;
    }

    public URI getUri()
    {
        return mUri;
    }

    public Double getPrice() { return mPrice; }

    public String getCurrencyCode() { return mCurrencyCode; }

    public boolean isVenueWebsite() { return mIsVenueWebsite; }

    @Override
    public URI getItemUri()
    {
        return getItemUri(mId);
    }

    /**
     * Creates a new TicketCompact with the same field values as this entity.
     * @return Copy of this entity
     */
    @Override
    public TicketCompact clone() {
        // Every field is copied by reference, and the fields all hold String, URI, Double or
        // boolean values.
        return new TicketCompact.Builder()
                .from(this)
                .build();
    }

    @Override
    public boolean equals(Object o)
    {
        // Only the id is compared, so two tickets with the same id but different prices or
        // providers are equal. Two tickets with null ids are also equal.
        return (o instanceof TicketCompact)
                && (this.mId == null ? ((TicketCompact) o).mId == null : this.mId.equals(((TicketCompact) o).mId));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same single field that equals compares, with 0 for a null id, so equal
        // tickets always hash alike.
        return mId == null ? 0 : mId.hashCode();
    }

    /**
     * Unset fields stay null, or false for the venue flag, and build passes them on unchanged.
     */
    public static class Builder {
        private String mId;
        private String mProvider;
        private URI mUri;
        private Double mPrice;
        private String mCurrencyCode;
        private boolean mIsVenueWebsite;

        public Builder() {
            // Empty constructor
        }

        public Builder setId(String id) {
            this.mId = id;
            return this;
        }

        public Builder setProvider(String provider) {
            this.mProvider = provider;
            return this;
        }

        public Builder setUri(URI uri) {
            this.mUri = uri;
            return this;
        }

        public Builder setCurrencyCode(String code) {
            this.mCurrencyCode = code;
            return this;
        }

        public Builder setPrice(Double price) {
            this.mPrice = price;
            return this;
        }

        public Builder setIsVenueWebsite (boolean b) {
            this.mIsVenueWebsite = b;
            return this;
        }

        /**
         * Overwrites all six fields, including any values set earlier; setters called afterwards
         * still override single fields.
         */
        public Builder from(TicketCompact data) {
            this.mId = data.mId;
            this.mProvider = data.mProvider;
            this.mUri = data.mUri;
            this.mCurrencyCode = data.mCurrencyCode;
            this.mPrice = data.mPrice;
            this.mIsVenueWebsite = data.mIsVenueWebsite;

            return this;
        }


        public TicketCompact build() {
            // The constructor takes the currency code before the price, unlike the field order
            // above.
            return new TicketCompact(mId, mProvider, mUri, mCurrencyCode, mPrice, mIsVenueWebsite);
        }
    }
}
