/*
 * Holds a short form of an artist: id, name, image, description, favorite flag and whether events
 * are available. It uses the same content URIs and MIME types as Artist by delegating to it. The
 * image is stored as a string and turned back into a URI when read. Cloning goes through the
 * Builder, which converts the image to a URI and back again.
 */
package com.zalnevan.music.android.model.entities;

import com.zalnevan.music.android.ui.util.TextUtil;

import java.net.URI;

import org.parceler.Parcel;

@Parcel
public class ArtistCompact implements IData, Cloneable, IModelCacheable {

  String mId;
  String mName;
  /**
   * Kept as a string rather than a URI; getImage parses it again on each call.
   */
  String mImage;
  String mDescription;
  boolean mFavorite;
  boolean mEventsAvailable;

  /**
   * Delegates to Artist, so short and full artists share one URI and MIME space.
   */
  public static URI getDirUri() {
    return Artist.getDirUri();
  }

  public static String getDirMimeType() {
    return Artist.getDirMimeType();
  }

  public static URI getItemUri(String id) {
    return Artist.getItemUri(id);
  }

  public static String getItemMimeType() {
    return Artist.getItemMimeType();
  }

  public ArtistCompact() {

  }

  /**
   * A null image stays null; any other URI is stored through toString.
   */
  public ArtistCompact(String mId, String mName, URI mImage, String mDescription, boolean favorite,
      boolean eventsAvailable) {
    this.mId = mId;
    this.mName = mName;
    this.mImage = null;
    if (mImage != null) {
      this.mImage = mImage.toString();
    }
    this.mDescription = mDescription;
    this.mFavorite = favorite;
    mEventsAvailable = eventsAvailable;
  }

  @Override
  public long getId() {
    // Same derivation as Artist.getId, so a short and a full artist with the same server id get
    // the same numeric id.
    return TextUtil.hash(mId);
  }

  @Override
  public String getServerId() {
    return mId;
  }

  public String getName() {
    return mName;
  }

  public void setName(String name) {
    mName = name;
  }

  /**
   * Parses the stored string on every call; a malformed string makes URI.create throw.
   */
  public URI getImage() {
    return null != mImage ? URI.create(mImage) : null;
  }

  public String getDescription() {
    return mDescription;
  }

  public boolean isFavorite() {
    return mFavorite;
  }

  public boolean areEventsAvailable() {
    return mEventsAvailable;
  }

  @Override
  public URI getItemUri() {
    // Produces the same URI as Artist.getItemUri for the same id.
    return URI.create(getDirUri() + "/" + mId);
  }

  @Override
  public ArtistCompact clone() {
    return new Builder().from(this).build();
  }

  public static class Builder {

    private String mId;
    private String mName;
    private URI mImage;
    private String mDescription;
    private boolean mFavorite;
    private boolean mEventsAvailable;

    public Builder setId(String id) {
      mId = id;
      return this;
    }

    public Builder setName(String name) {
      mName = name;
      return this;
    }

    public Builder setImage(URI image) {

      mImage = null != image ? image : null;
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

    public Builder setEventsAvailable(boolean eventsAvailable) {
      this.mEventsAvailable = eventsAvailable;
      return this;
    }

    public Builder from(ArtistCompact artist) {

      mId = artist.mId;
      mName = artist.mName;
      // Turns the stored string back into a URI, which build then converts to a string again.
      mImage = null != artist.mImage ? URI.create(artist.mImage) : null;
      mDescription = artist.mDescription;
      mFavorite = artist.mFavorite;
      mEventsAvailable = artist.mEventsAvailable;
      return this;
    }

    public ArtistCompact build() {
      return new ArtistCompact(mId, mName, mImage, mDescription, mFavorite, mEventsAvailable);
    }
  }
}
