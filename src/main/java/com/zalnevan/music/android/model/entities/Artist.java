/*
 * Holds an artist's details: id, name, genre, description, favorite flag, external links, upcoming
 * and recommended events, image URI and credit, and event count. It also gives the content URIs
 * and MIME types for artists. The numeric id is a hash of the server id string. Cloning copies the
 * fields through the Builder, which shares the same list and URI references rather than copying
 * them.
 */
package com.zalnevan.music.android.model.entities;

import com.zalnevan.music.android.ui.util.TextUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Artist implements IData, IModelCacheable {

  /**
   * Base URI for artists; item URIs are formed by appending a slash and the server id.
   */
  private static URI sUri = URI.create("zalnevan://com.zalnevan/artist");

  static final String DIR_MIME_TYPE = "application/com.zalnevan.artist.dir";
  static final String ITEM_MIME_TYPE = "application/com.zalnevan.artist.item";

  String mId;
  String mName;
  String mGenre;
  String mDescription;
  boolean mFavorite;
  ArrayList<ExternalLink> mLinks;
  ArrayList<EventCompact> mUpcoming;
  ArrayList<EventCompact> mRecommended;
  URI mImageURI;
  Integer mEventCount;
  String mImageCredit;

  public static URI getDirUri() {
    return sUri;
  }

  public static String getDirMimeType() {
    return DIR_MIME_TYPE;
  }

  public static URI getItemUri(String id) {
    return URI.create(getDirUri().toString() + "/" + id);
  }

  public static String getItemMimeType() {
    return ITEM_MIME_TYPE;
  }

  public Artist() {

  }

  /**
   * The count arrives as a primitive int, so this constructor always stores a non-null
   * mEventCount.
   */
  public Artist(String mId, String mName, String mGenre, String mDescription,
      boolean mFavorite, ArrayList<ExternalLink> mLinks, ArrayList<EventCompact> upcomingEvents,
      ArrayList<EventCompact> recommendedEvents,  URI mImageURI, String mImageCredit, int mEventCount) {
    this.mId = mId;
    this.mName = mName;
    this.mGenre = mGenre;
    this.mDescription = mDescription;
    this.mFavorite = mFavorite;
    this.mLinks = mLinks;
    this.mUpcoming = upcomingEvents;
    this.mRecommended = recommendedEvents;
    this.mImageURI = mImageURI;
    this.mEventCount = mEventCount;
    this.mImageCredit = mImageCredit;
  }

  /**
   * Derived from the string id on every call rather than stored; depends on TextUtil.hash.
   */
  @Override
  public long getId() {
    return TextUtil.hash(mId);
  }

  @Override
  public String getServerId() {
    return mId;
  }

  @Override
  public URI getItemUri() {
    return getItemUri(mId);
  }

  public String getName() {
    return mName;
  }

  public String getGenre() {
    return mGenre;
  }

  public String getDescription() {
    return mDescription;
  }

  public boolean isFavorite() {
    return mFavorite;
  }

  /**
   * Returns the internal list itself, so changes made by the caller change this artist.
   */
  public List<ExternalLink> getLinks() {
    return mLinks;
  }

  public List<EventCompact> getUpcomingEvents() {
    return mUpcoming;
  }
  public void setUpcomingEvents(ArrayList<EventCompact> upcoming) {
    this.mUpcoming = upcoming;
  }
  public List<EventCompact> getRecommendedEvents() {
    return mRecommended;
  }
  public void setRecommendedEvents(ArrayList<EventCompact> recommended) {
    this.mRecommended = recommended;
  }

  public URI getImageURI() {
    return mImageURI;
  }

  public String getImageCredit() {
    return mImageCredit;
  }

  public Integer getEventCount() {
      return mEventCount;
  }

  /**
   * Shallow copy: the lists and URI are shared with the original, and a null event count becomes
   * 0.
   */
  @Override
  public Artist clone() {
    return new Builder().from(this).build();
  }

  public static class Builder {

    private String mId;
    private String mServerId;
    private String mName;
    private String mGenre;
    private String mDescription;
    private boolean mFavorite;
    private ArrayList<ExternalLink> mLinks;
    private ArrayList<EventCompact> mUpcoming;
    private ArrayList<EventCompact> mRecommended;
    private URI mImageURI;
    private String mImageCredit;
    /**
     * Starts at 0 so build can unbox it even when setEventCount is never called.
     */
    private Integer mEventCount=0;

    public Builder setId(String id) {
      mId = id;
      return this;
    }

    public Builder setName(String name) {
      mName = name;
      return this;
    }

    public Builder setGenre(String genre) {
      mGenre = genre;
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

    public Builder setLinks(ArrayList<ExternalLink> links) {
      this.mLinks = links;
      return this;
    }

    public Builder setUpcoming(ArrayList<EventCompact> upcomingEvents) {
      this.mUpcoming = upcomingEvents;
      return this;
    }

    public Builder setRecommended (ArrayList<EventCompact> recommendedEvents) {
      this.mRecommended = recommendedEvents;
      return this;
    }

    public Builder setImageURI (URI imageURI) {
      this.mImageURI = imageURI;
      return this;
    }

    public Builder setImageCredit (String imagecredit) {
      this.mImageCredit = imagecredit;
      return this;
    }

      public Builder setEventCount (int count) {
          this.mEventCount = count;
          return this;
      }

    public Builder from(Artist artist) {

      mId = artist.mId;
      mName = artist.mName;
      mGenre = artist.mGenre;
      mDescription = artist.mDescription;
      mFavorite = artist.mFavorite;
      mLinks = artist.mLinks;
      mUpcoming = artist.mUpcoming;
      mRecommended =  artist.mRecommended;
      mImageURI = artist.mImageURI;
      mImageCredit = artist.mImageCredit;
      // A null count, which the parcel form can produce, becomes 0 here, so build never unboxes
      // null.
      mEventCount = artist.mEventCount != null ? artist.mEventCount : 0;
      return this;
    }

    public Artist build() {
      return new Artist(mId, mName, mGenre, mDescription, mFavorite, mLinks, mUpcoming,
          mRecommended, mImageURI, mImageCredit, mEventCount.intValue());
    }
  }
}
