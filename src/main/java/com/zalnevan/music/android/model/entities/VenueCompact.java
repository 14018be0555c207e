/*
 * Holds a compact view of a venue: its id, name, optional coordinates and image, address parts,
 * description and a favorite flag. Its static helpers reuse Venue's MIME types and directory URI,
 * so a compact venue is addressed under the same directory; getItemUri appends the id to it. No
 * setters are shown, so values come from the constructor, the Builder or the parcel wrapper. The
 * fields are package-private so the Parcelable wrapper in the same package can read and write them
 * directly.
 */
package com.zalnevan.music.android.model.entities;

import com.zalnevan.music.android.ui.util.TextUtil;

import java.net.URI;

import org.parceler.Parcel;

@Parcel
public class VenueCompact
	implements IData, Cloneable, IModelCacheable {	
	
	public static String getDirMimeType()
	{
		return Venue.getDirMimeType();
	}
	
	public static URI getDirUri()
	{
		// Converts Venue's directory URI into a java.net.URI by reparsing its string form.
		return URI.create(Venue.getDirUri().toString());
	}
	
	public static String getItemMimeType()
	{
		return Venue.getItemMimeType();
	}
	
	public static URI getItemUri(String id)
	{
		// Example: with id "42" the result is the directory URI followed by "/42".
		return URI.create(getDirUri() + "/" + id);
	}

	String mId;
	String mName;
	Double mLongitude;
	Double mLatitude;
	URI mImage;
	
	String mStreet;
	String mCity;
	String mState;
	String mZip;
	
	String mDescription;
	
	boolean mFavorite;	
	
	public VenueCompact() {
	}

	public VenueCompact(
		String id,
		String name,
		Double longitude,
		Double latitude,
		URI image,
		String street,
		String city,
		String state,
		String zip,
		String description,
		boolean favorite) {
		
		super();
		mId = id;
		mName = name;
		mLongitude = longitude;
		mLatitude = latitude;
		mImage = image;
		mStreet = street;
		mCity = city;
		mState = state;
		mZip = zip;
		mDescription = description;
		mFavorite = favorite;
	}

	@Override
	public long getId()
	{
		// The long id is derived from the string server id through TextUtil.hash, so two venues
		// with equal server ids get equal long ids.
		return TextUtil.hash(mId);
	}	
	
	@Override
	public String getServerId() {
		return mId;
	}

	public String getName()
	{
		return mName;
	}
	
	@Override
	public URI getItemUri() {
		return getItemUri(mId);
	}
	
	/**
	 * 
	 * @return latitude or 0 if none is set
	 */
	public double getLatitude()
	{
		return mLatitude == null ? 0 : mLatitude.doubleValue();
	}
	
	/**
	 * 
	 * @return longitude or 0 if none is set
	 */
	public double getLongitude()
	{
		return mLongitude == null ? 0 : mLongitude.doubleValue();
	}	
	
	/**
	 * 
	 * @return The URI of the image or null if none exists
	 */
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

	@Override
	public VenueCompact clone() {
		// Copies through the Builder instead of Object.clone, so CloneNotSupportedException cannot
		// arise; the copy shares the same URI and boxed Double objects, which are immutable.
		return new Builder()
			.from(this)
			.build();
	}
	
	/**
	 * Any field left unset is passed to build as null, and favorite as false.
	 */
	public static class Builder {
		private String mId;
		private String mName;
		private String mCity;
		private String mState;
		private String mStreet;		
		private boolean mFavorite;
		private Double mLongitude;
		private String mZip;
		private Double mLatitude;
		private String mDescription;
		private URI mImage;
		
		public Builder setId(String id) {
			mId = id;
			return this;
		}
		
		public Builder setName(String name) {
			mName = name;
			return this;
		}
		
		public Builder setLongitude(Double val) {
			mLongitude = val;
			return this;
		}
		
		public Builder setLatitude(Double val) {
			mLatitude = val;
			return this;
		}
		
		public Builder setImage(URI val) {
			mImage = val;
			return this;
		}
		
		public Builder setStreet(String val) {
			mStreet = val;
			return this;
		}
		
		public Builder setCity(String val) {
			mCity = val;
			return this;
		}
		
		public Builder setState(String val) {
			mState = val;
			return this;
		}
		
		public Builder setZip(String val) {
			mZip = val;
			return this;
		}
		
		public Builder setDescription(String val) {
			mDescription = val;
			return this;
		}
		
		public Builder setFavorite(boolean val) {
			mFavorite = val;
			return this;
		}
		
		/**
		 * Overwrites every builder field from the venue, nulls included, so call it before any
		 * setters whose values should be kept.
		 */
		public Builder from(VenueCompact venue) {
			mId = venue.mId;
			mName = venue.mName;
			mLongitude = venue.mLongitude;
			mLatitude = venue.mLatitude;
			mImage = venue.mImage;
			mStreet = venue.mStreet;
			mCity = venue.mCity;
			mState = venue.mState;
			mZip = venue.mZip;
			mDescription = venue.mDescription;
			mFavorite = venue.mFavorite;			
			return this;			
		}
		
		public VenueCompact build() {
			return new VenueCompact(
						mId,
						mName,
						mLongitude,
						mLatitude,
						mImage,
						mStreet,
						mCity,
						mState,
						mZip,
						mDescription,
						mFavorite);
		}
    }
}
