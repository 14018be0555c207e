package com.zalnevan.music.android.model.entities;

import com.zalnevan.music.android.ui.util.TextUtil;

import java.net.URI;
import java.util.List;

public class Venue implements IData, IModelCacheable
{
    String mId;
    String mName;
    String mType;
    String mPhoneNumber;
    URI mWebPage;
    /**
     * Primitive coordinates default to 0.0 when never set, so "unset" cannot be told apart from a
     * real position at 0,0.
     */
    double mLatitude;
    double mLongitude;
    URI mImage;
    String mStreet;
    String mCity;
    String mState;
    String mZip;
    String mDescription;
    boolean mFavorite;
    /**
     * Both lists are stored as passed in, without copying, and may be null when never supplied.
     */
    List<EventCompact> mUpcomingEvents;
    List<EventCompact> mRecommendedEvents;

    static final String ITEM_MIME_TYPE = "application/com.zalnevan.venue.item";
    static final String DIR_MIME_TYPE = "application/com.zalnevan.venue.dir";

    /**
     * The base for every venue URI; the directory and item URIs all derive from it.
     */
    private static URI sUri = URI.create("zalnevan://com.zalnevan/venue");

    public static URI getDirUri()
    {
        return sUri;
    }

    public static String getDirMimeType()
    {
        return DIR_MIME_TYPE;
    }

    public static String getItemMimeType()
    {
        return ITEM_MIME_TYPE;
    }

    public static URI getItemUri(String id)
    {
        return URI.create(getDirUri() + "/" + id);
    }

    /**
     * This is the only setter on Venue itself and it swaps the list reference. A clone made
     * earlier keeps the old list. Edits made inside a list shared by both objects show in both.
     */
    public void setUpcomingEvents(List<EventCompact> upcomingEvents)
    {
        this.mUpcomingEvents = upcomingEvents;
    }

    /**
     * Leaves every reference null, the coordinates at 0.0 and favorite false.
     */
    public Venue() { }

    /**
     * Latitude comes before longitude in the parameters; the body assigns them in the other order,
     * but each goes to its own field.
     */
    public Venue(String id, String name, String type, String phoneNumber, URI webPage, double latitude, double longitude, URI image, String street, String city, String state, String zip, String description, boolean favorite, List<EventCompact> upcomingEvents, List<EventCompact> recommendedEvents)
    {
        this.mId = id;
        this.mName = name;
        this.mType = type;
        this.mPhoneNumber = phoneNumber;
        this.mWebPage = webPage;
        this.mLongitude = longitude;
        this.mLatitude = latitude;
        this.mImage = image;
        this.mStreet = street;
        this.mCity = city;
        this.mState = state;
        this.mZip = zip;
        this.mDescription = description;
        this.mFavorite = favorite;
        this.mUpcomingEvents = upcomingEvents;
        this.mRecommendedEvents = recommendedEvents;
    }

    @Override
	public long getId() {
		// Recomputed from mId on every call, so the numeric id changes if the server id does.
		return TextUtil.hash(mId);
	}

    @Override
    public String getServerId()
    {
        return mId;
    }

    public String getName()
    {
        return mName;
    }

    public String getType()
    {
        return mType;
    }

    public String getPhoneNumber()
    {
        return mPhoneNumber;
    }

    public URI getWebPage()
    {
        return mWebPage;
    }

    @Override
    public URI getItemUri()
    {
        // Delegates to the static overload using this venue's own server id.
        return getItemUri(mId);
    }

    public double getLatitude()
    {
        return mLatitude;
    }

    public double getLongitude()
    {
        return mLongitude;
    }

    public URI getImageUri()
    {
        return mImage;
    }

    public String getStreet()
    {
        return mStreet;
    }

    public String getCity()
    {
        return mCity;
    }

    public String getState()
    {
        return mState;
    }

    public String getZip()
    {
        return mZip;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public boolean isFavorite()
    {
        return mFavorite;
    }

    public List<EventCompact> getUpcomingEvents()
    {
        return mUpcomingEvents;
    }

    public List<EventCompact> getRecommendedEvents()
    {
        return mRecommendedEvents;
    }

    public static class Builder {
        private String mId;
        private String mName;
        private String mType;
        private String mPhoneNumber;
        private URI mWebPage;
        /**
         * Like the entity, the builder's coordinates start at 0.0 until a setter is called.
         */
        private double mLatitude;
        private double mLongitude;
        private URI mImage;
        private String mStreet;
        private String mCity;
        private String mState;
        private String mZip;
        private String mDescription;
        private boolean mFavorite;
        private List<EventCompact> mUpcomingEvents;
        private List<EventCompact> mRecommendedEvents;

        public Builder() {
            // Empty constructor
        }

        public Builder setId(String id) {
            this.mId = id;
            return this;
        }

        public Builder setName(String name) {
            this.mName = name;
            return this;
        }

        public Builder setType(String type) {
            this.mType = type;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.mPhoneNumber = phoneNumber;
            return this;
        }

        public Builder setWebPage(URI webPage) {
            this.mWebPage = webPage;
            return this;
        }

        /**
         * Both coordinate setters take a double, so the compiler will not catch swapped latitude
         * and longitude values.
         */
        public Builder setLongitude(double longitude) {
            this.mLongitude = longitude;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.mLatitude = latitude;
            return this;
        }

        public Builder setImage(URI image) {
            this.mImage = image;
            return this;
        }

        public Builder setStreet(String street) {
            this.mStreet = street;
            return this;
        }

        public Builder setCity(String city) {
            this.mCity = city;
            return this;
        }

        public Builder setState(String state) {
            this.mState = state;
            return this;
        }

        public Builder setZip(String zip) {
            this.mZip = zip;
            return this;
        }

        public Builder setDescription(String description) {
            this.mDescription = description;
            return this;
        }

        public Builder setFavorite(boolean favorite) {
            this.mFavorite = favorite;
            return this;
        }

        public Builder setUpcomingEvents(List<EventCompact> upcomingEvents)
        {
            this.mUpcomingEvents = upcomingEvents;
            return this;
        }

        public Builder setRecommendedEvents(List<EventCompact> recommendedEvents)
        {
            this.mRecommendedEvents = recommendedEvents;
            return this;
        }

        /**
         * Copies all sixteen fields; the two lists are copied as references, not as new lists.
         */
        public Builder from(Venue data) {
            this.mId = data.mId;
            this.mName = data.mName;
            this.mType = data.mType;
            this.mPhoneNumber = data.mPhoneNumber;
            this.mWebPage = data.mWebPage;
            this.mLatitude = data.mLatitude;
            this.mLongitude = data.mLongitude;
            this.mImage = data.mImage;
            this.mStreet = data.mStreet;
            this.mCity = data.mCity;
            this.mState = data.mState;
            this.mZip = data.mZip;
            this.mDescription = data.mDescription;
            this.mFavorite = data.mFavorite;
            this.mUpcomingEvents = data.mUpcomingEvents;
            this.mRecommendedEvents = data.mRecommendedEvents;
            return this;
        }

        public Venue build() {
            // The argument order must match the constructor exactly, with latitude before
            // longitude. Both are doubles, so a swap here would still compile.
            return new Venue(mId, mName, mType, mPhoneNumber, mWebPage, mLatitude, mLongitude, mImage, mStreet, mCity, mState, mZip, mDescription, mFavorite, mUpcomingEvents, mRecommendedEvents);
        }
    }

    /**
     * Creates a new Venue with the same field values as this entity. The event lists are shared with this instance.
     * @return Copy of this entity
     */
    @Override
    public Venue clone() {
        // Goes through the builder, so every field, including the shared list references, carries
        // over to the copy.
        return new Venue.Builder()
                .from(this)
                .build();
    }
}
