/*
 * Holds the summary data for one event: id, title, artists, genre, venue, place, local and UTC
 * dates, image and a few flags. Instances are built either directly through the two constructors
 * or through the nested Builder, which can copy every field of an existing event with from()
 * before build(). Identity, equality and the content URI all come from the server id string, while
 * ordering uses the local date. The favorite and ticket-loading flags are the only fields that can
 * change after construction.
 */
package com.zalnevan.music.android.model.entities;

import android.content.res.Resources;
import android.net.Uri;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventCompact implements IData, Cloneable, Serializable, Comparable<EventCompact> {
	private final String mId;
    private final String mTitle;
    private final List<String> mArtistNames;
    private final String mGenre;
    private final String mVenueName;
    private final String mVenueTimeZone;
	private final String mCity;
	private final String mState;
	private boolean mFavorite;
	private final Date mDate;
	private final Date mUtcDate;
    private final String mBackgroundImage;
    private String mSimilarTo;
    private boolean mInYourLibrary;
	
	/**
	 * Comma-separated field names kept as one constant string.
	 */
	public static final String SH_EVENT_COMPACT_FIELDS = 
			"id,name,venue,eventDateLocal,eventDateUTC,imageUrl,performers,link,genres";

    /**
     * Uses the same directory URI and MIME types as Event, so these summaries live under the same
     * URI space.
     */
    public static URI getDirUri() {
		return Event.getDirUri();
	}
    
    public static String getDirMimeType() {
		return Event.getDirMimeType();
	}

    /**
     * Builds the item URI by appending "/" and the raw id to the directory URI, for example
     * "<dir>/123" for id "123".
     */
    public static URI getItemUri(String id) {
        return URI.create(getDirUri() + "/" + id);
    }

	public static String getItemMimeType() {
		return Event.getItemMimeType();
	}

	public final void setFavorite(boolean isFavorite) {
		mFavorite = isFavorite;
	}

    /**
     * Neither constructor sets this flag, so it always starts false. Builder.from does not copy it
     * either, so clones begin with it false.
     */
    private boolean mIsLoadingTickets;
    private boolean mIsSpotifyCard;
	
	/**
	 * This constructor never sets mIsSpotifyCard, so it stays false. A null artist list is
	 * replaced with a new empty list, so getArtistNames never returns null.
	 */
	public EventCompact(String id, String title, List<String> artistNames,
                        String genre, String venueName, String venueTimeZone, String city, String state, boolean favorite, Date date, Date utcDate,
                        String backgroundImage, String similarTo, boolean inYourLibrary) {
		mId = id;
		mTitle = title;
		mArtistNames = artistNames != null ? artistNames : new ArrayList<String>();
		mGenre = genre;
		mVenueName = venueName;
        mVenueTimeZone = venueTimeZone;
		mCity = city;
		mState = state;
		mFavorite = favorite;
		mDate = date;
        mUtcDate = utcDate;
        mBackgroundImage = backgroundImage;
        mSimilarTo = similarTo;
        mInYourLibrary = inYourLibrary;
	}

    /**
     * Builder.build uses this constructor, so it is the only path that carries the Spotify-card
     * flag.
     */
    public EventCompact(String id, String title, List<String> artistNames, String genre, String venueName, String venueTimeZone, String city, String state, boolean favorite, Date date, Date utcDate, String backgroundImage, boolean isSpotifyCard, String similarTo, boolean inYourLibrary) {
        mId = id;
        mTitle = title;
        mArtistNames = artistNames != null ? artistNames : new ArrayList<String>();
        mGenre = genre;
        mVenueName = venueName;
        mVenueTimeZone = venueTimeZone;
        mCity = city;
        mState = state;
        mFavorite = favorite;
        mDate = date;
        mUtcDate = utcDate;
        mBackgroundImage = backgroundImage;
        mSimilarTo = similarTo;
        mInYourLibrary = inYourLibrary;
        mIsSpotifyCard = isSpotifyCard;
    }
	
	// ----- Properties ----- //
	
	@Override
	public long getId() {
		// The numeric id is derived from the server id string through TextUtil.hash rather than
		// stored.
		return TextUtil.hash(mId);
	}

	@Override
	public String getServerId() {
		return mId;
	}
	
	public URI getBackgroundImageUri() {
		return mBackgroundImage == null ? null : URI.create(mBackgroundImage);
	}

	public String getTitle() {
		return mTitle;
	}
	
	public List<String> getArtistNames() {
		return mArtistNames;
	}

    /**
     * Returns null when no artist is left to show, which includes a null title, an empty artist
     * list, or a title that already names every artist.
     */
    public String formattedArtistNames(Resources r)
    {
        String artistNames = null;
        // Up to three artists not already named in the title
        List<String> buf = new ArrayList<String>();
        for(String s : getArtistNames())
        {
            if(mTitle != null)
            {
                // The match is case-insensitive and looks for a substring. With the title "X Live"
                // and the artists [X, Y], only Y is kept.
                if(!mTitle.toUpperCase().contains(s.toUpperCase()))
                {
                    buf.add(s);
                    // Collection stops at three names, so buf never holds more than three.
                    if(buf.size() == 3)
                    {
                        break;
                    }
                }
            }
        }
        if(buf.size() == 1)
        {
            // The choice of wording depends on the full artist list, not on the filtered one. With
            // the artists [X, Y] and the title "X Live", buf is [Y] but the list size is 2, so the
            // "with" string is used.
            if(getArtistNames().size() == 1)
            {
                artistNames = r.getString(R.string.single_artist, buf.get(0));
            }
            else
            {
                artistNames = r.getString(R.string.with_single_artist, buf.get(0));
            }
        }
        else if(buf.size() == 2)
        {
            artistNames = r.getString(R.string.two_artists, buf.get(0), buf.get(1));
        }
        else if(buf.size() == 3)
        {
            artistNames = r.getString(R.string.three_artists, buf.get(0), buf.get(1), buf.get(2));
        }
        else if(buf.size() > 3)
        {
            artistNames = r.getString(R.string.n_artists, buf.get(0), buf.get(1), getArtistNames().size() - 2);
        }
        return artistNames;
    }

    /**
     * A null genre is returned as an empty string so callers can use it without a null check.
     */
    public String getGenre() {
		if (mGenre == null) {
			return "";
		} else {
			return mGenre;
		}
	}

	public String getVenueName() {
		return mVenueName;
	}

	public String getCity() {
		return mCity;
	}

    public String getState() { return mState; }
	
	public boolean isFavorite() {
		return mFavorite;
	}

	public Date getDate() {
		return mDate;
	}

    public Date getUtcDate() {
        return mUtcDate;
    }

    public boolean isSpotifyCard() { return mIsSpotifyCard; }

    public boolean isLoadingTickets() {
        return mIsLoadingTickets;
    }

    public void setIsLoadingTickets(boolean isLoadingTickets) {
        mIsLoadingTickets = isLoadingTickets;
    }

    public String getSimilarTo() { return mSimilarTo; }

    public boolean isInYourLibrary() { return mInYourLibrary; }

	@Override
	public int hashCode() {
		// Parses the id as a decimal long. A non-numeric id makes Long.valueOf throw
		// NumberFormatException.
		return Long.valueOf(mId).hashCode();
	}

	@Override
	public URI getItemUri() {
		return getItemUri(mId);
	}

	@Override
	public boolean equals(Object other) {
            // Two events are equal exactly when their id strings are equal. A null mId makes this
            // throw NullPointerException.
            if ((other instanceof EventCompact) && (mId.equals(((EventCompact) other).mId)))
                return true;
            else
                return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public EventCompact clone() {
		// Copies through the Builder. The artist list reference is shared with the original, not
		// duplicated.
		return new EventCompact.Builder().from(this).build();
	}

    @Override
    public int compareTo(EventCompact that) {
        // Orders events by local date, earliest first. A null date on either side throws
        // NullPointerException.
        return this.getDate().compareTo(that.getDate());
    }

    /**
     * Leaves the original untouched and returns a copy that differs only in its favorite flag,
     * apart from the ticket-loading flag, which resets to false.
     */
    public static EventCompact cloneAndSetFavorite(EventCompact e, boolean isFavorite) {
        return new EventCompact.Builder().from(e).setFavorite(isFavorite).build();
    }
	
	// ----- Classes ----- //
	
	public static class Builder {
		/**
		 * Fields start at Java defaults (null or false). A null artist list becomes an empty list
		 * in build().
		 */
		private String mId;
	    private String mTitle;
	    private List<String> mArtistNames;
	    private String mGenre;
	    private String mVenueName;
	    private String mVenueTimeZone;
		private String mCity;
		private String mState;
		private boolean mFavorite;
		private Date mDate;
        private Date mUtcDate;
        private String mBackgroundImage;
        private String mSimilarTo;
        private boolean mInYourLibrary;
        private boolean mIsSpotifyCard;
		
		public Builder setId(final String id) {
			mId = id;
			return this;
		}
		
	    public Builder setTitle(final String title) {
	    	mTitle = title;
	    	return this;
	    }

	    public Builder setArtistNames(final List<String> artistName) {
	    	mArtistNames = artistName;
	    	return this;
	    }

	    public Builder setGenre(final String genre) {
	    	mGenre = genre;
	    	return this;
	    }

	    public Builder setVenueName(final String venueName) {
	    	mVenueName = venueName;
	    	return this;
	    }

        public Builder setVenueTimeZone(final String venueTimeZone) {
            mVenueTimeZone = venueTimeZone;
            return this;
        }
	    
	    public Builder setCity(final String city) {
	    	mCity = city;
	    	return this;
	    }

        public Builder setState(final String state) {
            mState = state;
            return this;
        }

	    public Builder setDate(final Date date) {
	    	mDate = date;
	    	return this;
	    }

        public Builder setUtcDate(final Date date) {
            mUtcDate = date;
            return this;
        }
	    
	    public Builder setFavorite(boolean favorite) {
	    	mFavorite = favorite;
	    	return this;
	    }

        /**
         * Stores the Uri as its string form. Passing null throws NullPointerException.
         */
        public Builder setBackgroundImage(final Uri backgroundImage) {
            mBackgroundImage = backgroundImage.toString();
            return this;
        }

        public Builder setSimilarTo(final String similarTo) {
            mSimilarTo = similarTo;
            return this;
        }

        public Builder setInYourLibrary(final boolean inYourLibrary) {
            mInYourLibrary = inYourLibrary;
            return this;
        }
	    
	    /**
	     * Copies every field except the ticket-loading flag. It is also the only way to set the
	     * Spotify-card flag on a Builder.
	     */
	    public Builder from(EventCompact event) {
	    	mId = event.mId;
	    	mTitle = event.mTitle;
	    	mArtistNames = event.mArtistNames;
	    	mGenre = event.mGenre;
	    	mVenueName = event.mVenueName;
            mVenueTimeZone = event.mVenueTimeZone;
	    	mCity = event.mCity;
            mState = event.mState;
	    	mFavorite = event.mFavorite;
	    	mDate = event.mDate;
            mUtcDate = event.mUtcDate;
            mBackgroundImage = event.mBackgroundImage;
            mSimilarTo = event.mSimilarTo;
            mInYourLibrary = event.mInYourLibrary;
            mIsSpotifyCard = event.mIsSpotifyCard;
	    	return this;
	    }
	    
	    public EventCompact build() {
	    	return new EventCompact(mId, mTitle, mArtistNames,
                    mGenre, mVenueName, mVenueTimeZone, mCity, mState, mFavorite, mDate, mUtcDate,
                    mBackgroundImage, mIsSpotifyCard, mSimilarTo, mInYourLibrary);
	    }
	}
}
