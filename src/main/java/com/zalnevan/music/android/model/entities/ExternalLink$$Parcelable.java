/*
 * Wraps an ExternalLink so it can cross Android Parcel boundaries, writing the id as a string and
 * the URI with Java serialization. The read constructor fills a new ExternalLink field by field,
 * in the same order that writeToParcel writes them.
 */
package com.zalnevan.music.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;

import org.parceler.ParcelWrapper;

public class ExternalLink$$Parcelable implements Parcelable, ParcelWrapper<ExternalLink> {
	/**
	 * Android looks up this static CREATOR to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<ExternalLink$$Parcelable> CREATOR = new ParcelCreator();

	private ExternalLink externalLink;

	public ExternalLink$$Parcelable(Parcel in) {
		externalLink = new ExternalLink();
		externalLink.mId = in.readString();
		// This read must follow the id read, matching the write order in writeToParcel. Otherwise
		// the fields would be read from the wrong positions.
		externalLink.mUri = (URI) in.readSerializable();
	}

	public ExternalLink$$Parcelable(ExternalLink el) {
		externalLink = el;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(externalLink.mId);
		dest.writeSerializable(externalLink.mUri);
	}

	private static final class ParcelCreator implements Parcelable.Creator<ExternalLink$$Parcelable> {
		@Override
		public ExternalLink$$Parcelable createFromParcel(Parcel in) {
			return new ExternalLink$$Parcelable(in);
		}

		@Override
		public ExternalLink$$Parcelable[] newArray(int size) {
			return new ExternalLink$$Parcelable[size];
		}
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public ExternalLink getParcel() {
		return externalLink;
	}
}
