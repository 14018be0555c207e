/*
 * Represents a saved user location: a map center, a radius, a name, an active flag and a
 * notification flag, identified by a server id. Its item URI is formed by adding the id to a fixed
 * "mylocations" directory URI. Unlike ModelLocation, every field except the id can be changed
 * through setters. clone() goes through the Builder, copying each field.
 */
package com.zalnevan.music.android.model.entities;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.net.URI;

public class ZalneVanLocation implements IData {

	public static boolean NOTIFICATIONS_WANTED_DEFAULT = true;
	
	@Override
	public long getId() {
		// Derives the numeric id from the server id string through TextUtil.hash. Two locations
		// with equal ids therefore always get the same numeric id.
		return TextUtil.hash(mId);
	}

	@Override
	public String getServerId() {
		return mId;
	}
	
	public static String getDirMimeType() {
		return DIR_MIME_TYPE;
	}
	
	public static URI getDirUri() {
		return sUri;
	}
	
	public static URI getItemUri(String id) {
		return URI.create(getDirUri() + "/" + id);
	}

	@Override
	public URI getItemUri() {
		return URI.create(getDirUri() + "/" + mId);
	}

	private LatLng mCenter;
	private float mRadius;
	private String mId;
	private String mName;
	private boolean mIsActive;
	private boolean mNotificationsWanted;

	static final String DIR_MIME_TYPE = "application/com.zalnevan.mylocations";

	private static URI sUri = URI.create("zalnevan://com.zalnevan/mylocations");
	
	public ZalneVanLocation(String id, LatLng center, float radius, String name, boolean isActive, boolean notificationsWanted) {
		mId = id;
		mCenter = center;
		mRadius = radius;
		mName = name;
		mIsActive = isActive;
		mNotificationsWanted = notificationsWanted;
	}

	public LatLng getCenter() {
		return mCenter;
	}

	public void setCenter(LatLng center) {
		mCenter = center;
	}

	public float getRadius() {
		return mRadius;
	}

	public void setRadius(float radius) {
		mRadius = radius;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public boolean isActive() {
		return mIsActive;
	}
	
	public void setActive(final boolean isActive) {
		mIsActive = isActive;
	}

	public void setNotificationsWanted(final boolean notificationsWanted) {
		mNotificationsWanted = notificationsWanted;
	}

	public boolean getNotificationsWanted() {
		return mNotificationsWanted;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ZalneVanLocation clone() {
		// The copy shares the same LatLng reference as the original.
		return new Builder().from(this).build();
	}
	
	/**
	 * Fields start at Java defaults, so wantsNotifications is false unless it is set, even though
	 * NOTIFICATIONS_WANTED_DEFAULT is true.
	 */
	public static class Builder {
		String mId;
		LatLng center;
		float radius;
		String name;
		boolean isActive;
		boolean wantsNotifications;

        public Builder setId(String id) {
            mId = id;
            return this;
        }

        public Builder setCenter(final LatLng center) {
			this.center = center;
			return this;
		}

		public Builder setRadius(final float radius) {
			this.radius = radius;
			return this;
		}

		public Builder setName(final String name) {
			this.name = name;
			return this;
		}

		public Builder setActive(final boolean isActive) {
			this.isActive = isActive;
			return this;
		}

		public Builder setWantsNotifications(final boolean wantsNotifications) {
			this.wantsNotifications = wantsNotifications;
			return this;
		}

		public Builder from(ZalneVanLocation data) {
            mId = data.mId;
			center= data.mCenter;
			radius = data.mRadius;
			name = data.mName;
			isActive = data.mIsActive;
			wantsNotifications = data.mNotificationsWanted;
			return this;
		}

		public ZalneVanLocation build() {
			return new ZalneVanLocation(mId, center, radius, name, isActive, wantsNotifications);
		}
	}
}
