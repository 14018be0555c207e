/*
 * Models a music event with its venue, dates, images, tickets, artists and recommended events, and
 * gives each event and the event collection a URI and a MIME type. The fields have package access,
 * which lets the Parcel wrapper in this package read and write them directly. The @Parcel
 * annotation and the no-arg constructor serve Parceler. The Builder collects values, and build()
 * passes them to the full constructor, which swaps null image and artist lists for empty ones.
 * clone() reuses that path, and formattedArtistNames turns the artist list into a display string
 * from string resources.
 */
package com.zalnevan.music.android.model.entities;

import android.content.res.Resources;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Event implements IData, IModelCacheable {

    /**
     * Server-side id; it is also the source of getId's hash and of the item URI.
     */
    String mId;
    String mTitle;
    String mGenre;
    VenueCompact mVenue;
    String mCity;
    boolean mFavorite;
    Date mDate;
    Date mDateUTC;
    List<URI> mImageUrls;
    String mImageCredit;
    String mDescription;
    List<TicketCompact> mTickets;
    List<ArtistCompact> mArtists;

    List<EventCompact> mRecommended;
    URI mLink;

    /**
     * Base of every item URI; getItemUri appends a slash and the id.
     */
    private static URI sUri = URI.create("zalnevan://com.zalnevan/event");

    public static URI getDirUri() {
        return sUri;
    }

    static final String DIR_MIME_TYPE = "application/com.zalnevan.event.dir";

    public static String getDirMimeType() {
        return DIR_MIME_TYPE;
    }

    /**
     * Concatenates the id without encoding, so the id must already be valid in a URI or URI.create
     * throws IllegalArgumentException. For example, id "42" yields the base URI followed by "/42".
     */
    public static URI getItemUri(String id) {
        return URI.create(getDirUri() + "/" + id);
    }

    static final String ITEM_MIME_TYPE = "application/com.zalnevan.event.item";

    public static String getItemMimeType() {
        return ITEM_MIME_TYPE;
    }

    public void setRecommendedEvents (List<EventCompact> mRecommended) {
        this.mRecommended = mRecommended;
    }

    // Default constructor required by Parceler
    public Event() {

    }

    /**
     * Only the image and artist lists are replaced by empty lists when null. Tickets and
     * recommended events can stay null, so readers must check those two.
     */
    public Event(String id, String title, String genre, VenueCompact venue,
                    String city, boolean favorite, Date date, Date dateUTC, List<URI> imageUrls,
                    String imageCredit, String description,
                    List<TicketCompact> tickets, List<ArtistCompact> artists,
                    List<EventCompact> recommended, URI link) {
        mId = id;
        mTitle = title;
        mGenre = genre;
        mVenue = venue;
        mCity = city;
        mFavorite = favorite;
        mDate = date;
        mDateUTC = dateUTC;
        mImageUrls = (imageUrls == null) ? new ArrayList<URI>() : imageUrls;
        mImageCredit = imageCredit;
        mDescription = description;
        mTickets = (tickets == null) ? null : tickets;
        mArtists = (artists == null) ? new ArrayList<ArtistCompact>() : artists;
        mRecommended = (recommended == null) ? null : recommended;
        mLink = link;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getGenre() {
        return mGenre;
    }

    public VenueCompact getVenue() {
        return mVenue;
    }

    public String getCity() {
        return mCity;
    }

    public boolean isFavorite() {
        return mFavorite;
    }

    public Date getDate() {
        return mDate;
    }

    public Date getDateUTC() {
        return mDateUTC;
    }

    public List<URI> getImageUrls() {
        return mImageUrls;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImageCredit() {
        return mImageCredit;
    }

    public List<TicketCompact> getTickets() {
        return mTickets;
    }

    public void setTickets(List<TicketCompact> tickets){
        mTickets = tickets;
    }

    public List<ArtistCompact> getArtists() {
        return mArtists;
    }

    public URI getWebLink() {
        return mLink;
    }

    /**
     * Builds a display string from the artists whose names do not appear in the title (compared
     * ignoring case), keeping at most three.
     */
    public String formattedArtistNames(Resources r) {
        String formattedArtistNames = null;
        List<ArtistCompact> artistsToShow = new ArrayList<>();
        for(ArtistCompact artistCompact : getArtists()) {
            // A null title skips every artist, and the method then returns null.
            if(mTitle != null && !mTitle.toUpperCase().contains(artistCompact.getName().toUpperCase())) {
                artistsToShow.add(artistCompact);
                // Stops after the third kept artist.
                if(artistsToShow.size() == 3) {
                    break;
                }
            }
        }

        int length = artistsToShow.size();
        // Trace: title "Foo with Bar" with artists Foo, Bar and Baz keeps only Baz. length is then
        // 1 while the full list has 3 entries, so the with_single_artist string is used. With no
        // kept artists, the result stays null.
        if(length == 1) {
            if(getArtists().size() == 1) {
                formattedArtistNames = r.getString(R.string.single_artist, artistsToShow.get(0).getName());
            } else {
                formattedArtistNames = r.getString(R.string.with_single_artist, artistsToShow.get(0).getName());
            }
        } else if(length == 2) {
            formattedArtistNames = r.getString(R.string.two_artists, artistsToShow.get(0).getName(), artistsToShow.get(1).getName());
        } else if(length == 3) {
            formattedArtistNames = r.getString(R.string.three_artists, artistsToShow.get(0).getName(), artistsToShow.get(1).getName(), artistsToShow.get(2).getName());
        } else if (length > 3) {
            formattedArtistNames = r.getString(R.string.n_artists, artistsToShow.get(0).getName(), artistsToShow.get(1).getName(), (getArtists().size() - 2) );
        }

        return formattedArtistNames;
    }

    public List<EventCompact> getRecommended() {
        return mRecommended;
    }

    /**
     * Derived from mId with TextUtil.hash, so two events with the same server id get the same
     * value.
     */
    @Override
    public long getId() {
        return TextUtil.hash(mId);
    }

    @Override
    public String getServerId() {
        return mId;
    }

    /**
     * Copies through the Builder, so lists and nested objects are shared with this event rather
     * than copied. A null image or artist list comes back as an empty list, because build() goes
     * through the full constructor.
     */
    @Override
    public Event clone() {
        return new Event.Builder().from(this).build();
    }

    @Override
    public URI getItemUri() {
        return Event.getItemUri(mId);
    }

    /**
     * Each setter returns this so calls can be chained; fields that are never set stay null or
     * false until build().
     */
    public static class Builder {

        private String mId;
        private String mTitle;
        private String mGenre;
        private VenueCompact mVenue;
        private String mCity;
        private boolean mFavorite;
        private Date mDate;
        private Date mDateUTC;
        private List<URI> mImageUrls;
        private String mImageCredit;
        private String mDescription;
        private List<TicketCompact> mTickets;
        private List<ArtistCompact> mArtists;
        private List<EventCompact> mRecommended;
        private URI mLink;


        public Builder setId(String id) {
            mId = id;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setGenre(String genre) {
            mGenre = genre;
            return this;
        }

        public Builder setVenue(VenueCompact venue) {
            mVenue = venue;
            return this;
        }

        public Builder setCity(String city) {
            mCity = city;
            return this;
        }

        public Builder setFavorite(boolean favorite) {
            mFavorite = favorite;
            return this;
        }

        public Builder setDate(Date date) {
            mDate = date;
            return this;
        }

        public Builder setDateUTC(Date date) {
            mDateUTC = date;
            return this;
        }

        public Builder setImageUrls(List<URI> imageUrls) {
            mImageUrls = imageUrls;
            return this;
        }

        public Builder setImageCredit(String credit) {
            mImageCredit = credit;
            return this;
        }

        public Builder setDescription(String description) {
            mDescription = description;
            return this;
        }

        public Builder setTickets(List<TicketCompact> tickets) {
            mTickets = tickets;
            return this;
        }

        public Builder setArtists(List<ArtistCompact> artists) {
            mArtists = artists;
            return this;
        }

        public Builder setRecommended(List<EventCompact> recommended) {
            mRecommended = recommended;
            return this;
        }

        /**
         * A malformed string makes URI.create throw IllegalArgumentException. That is caught and
         * leaves the link null, the same result as a null argument.
         */
        public Builder setWebLink(String weblink) {
            try {
                mLink = weblink != null ? URI.create(weblink) : null;
            } catch (Exception e) {
                mLink = null;
            }
            return this;
        }

        /**
         * Copies every field of data by reference and overwrites earlier setter calls; setters
         * called afterwards change single fields.
         */
        public Builder from(Event data) {
            mId = data.mId;
            mTitle = data.mTitle;
            mGenre = data.mGenre;
            mVenue = data.mVenue;
            mCity = data.mCity;
            mFavorite = data.mFavorite;
            mDate = data.mDate;
            mDateUTC = data.mDateUTC;
            mImageUrls = data.mImageUrls;
            mImageCredit = data.mImageCredit;
            mDescription = data.mDescription;
            mTickets = data.mTickets;
            mArtists = data.mArtists;
            mRecommended = data.mRecommended;
            mLink = data.mLink;
            return this;
        }

        /**
         * Passes all fields to the full constructor, which applies its empty-list defaults.
         */
        public Event build() {
            return new Event(mId, mTitle, mGenre, mVenue, mCity, mFavorite, mDate, mDateUTC,
                    mImageUrls, mImageCredit, mDescription, mTickets, mArtists,mRecommended, mLink);
        }
    }


    /**
     * Converts each URI to its string form and keeps the list's order; the list and its elements
     * must be non-null.
     */
    private static List<String> fromUriList(List<URI> uriList) {
        List<String> l = new ArrayList<>(uriList.size());

        for(URI uri : uriList) {
            l.add(uri.toString());
        }

        return l;
    }

    /**
     * Parses each string with URI.create, which throws IllegalArgumentException on a malformed
     * entry, so one bad string fails the whole conversion.
     */
    private static List<URI> fromStringList(List<String> uriStrings) {
        List<URI> l = new ArrayList<URI>(uriStrings.size());

        for(String s : uriStrings) {
            l.add(URI.create(s));
        }

        return l;
    }


}
