/*
 * Holds a link made of an id and a URI. It is filled through its constructors or its Builder and
 * is read back through getters.
 */
package com.zalnevan.music.android.model.entities;

import java.net.URI;

import org.parceler.Parcel;

@Parcel
public class ExternalLink implements IModelCacheable {
	public static final String WEB_MEDIA = "official_url";
	public static final String FACEBOOK_MEDIA = "facebook_url";
	public static final String TWITTER_MEDIA = "twitter_url";

	/**
	 * These fields are package-private, so the Parcelable wrapper in this package can set them
	 * directly after using the no-argument constructor.
	 */
	String mId;
	URI mUri;

	public ExternalLink() {
	}

	public ExternalLink(String id, URI uri) {
		mId = id;
		mUri = uri;
	}

	public String getId() {
		return mId;
	}

	public URI getLink() {
		return mUri;
	}

	public static class Builder {
		private String mId;
		private URI mUri;

		public Builder setId(String id) {
			this.mId = id;
			return this;
		}

		public Builder setUri(URI uri) {
			this.mUri = uri;
			return this;
		}

		/**
		 * Fields that were never set are passed on as null.
		 */
		public ExternalLink build() {
			return new ExternalLink(mId, mUri);
		}
	}
}
