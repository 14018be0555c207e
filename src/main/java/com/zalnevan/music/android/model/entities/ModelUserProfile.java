/*
 * Groups the serializable location model used for a user profile. ModelLocation fixes its place
 * data at construction; only its notification flag can change afterwards, and equality depends on
 * the id alone.
 */
package com.zalnevan.music.android.model.entities;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class ModelUserProfile {

	public static final class ModelLocation implements Serializable {

		public final Double mLatitude;
		public final Double mLongitude;
		public final Float mRadius;
		public final String mID;
		public final String mCity;
		public final String mState;
		private boolean mNotificationsWanted;

		/**
		 * Reads the coordinates straight from latLong, so build() throws NullPointerException
		 * unless setLatLong was called first.
		 */
		private ModelLocation(final String id, final String city, final String state, final LatLng latLong, final Float radius, final boolean notificationsWanted) {
			mID = id;
			mCity = city;
			mState = state;
			mLatitude = latLong.latitude;
			mLongitude = latLong.longitude;
			mRadius = radius;
			mNotificationsWanted = notificationsWanted;
		}

		/**
		 * Copies city and state into new String objects, which throws NullPointerException if
		 * either is null.
		 */
		private ModelLocation(ModelLocation l) {
			this.mID = l.mID;
			this.mCity = new String(l.mCity);
			this.mState = new String(l.mState);
			this.mLatitude = l.mLatitude;
			this.mLongitude = l.mLongitude;
			this.mRadius = l.mRadius;
			this.mNotificationsWanted = l.mNotificationsWanted;
		}
		
		public boolean notificationsWanted() {
			return mNotificationsWanted;
		}

		public void setNotificationsWanted(boolean wanted) {
			mNotificationsWanted = wanted;
		}

		@Override
		public boolean equals(Object o) {
			if (o == null) return false;
			if (!(o instanceof ModelLocation)) return false;
			final ModelLocation other = (ModelLocation) o;
			// A location with a null id is equal to nothing, not even to itself.
			if (mID != null) {
				return mID.equals(other.mID);
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Returns 0 for a null id, which matches equals, since such locations are never equal
			// to anything.
			if (mID == null) {
				return 0;
			} else {
				return mID.hashCode();
			}
		}

		public static final class Builder {
			private String mID;
			private String mCity;
			private String mState;
			private LatLng mLatLong;
			private Float mRadius;
			/**
			 * Notifications are on unless they are turned off before build().
			 */
			private boolean mNotificationsWanted = true;

			public Builder() {
			}

			public Builder setID(final String id) {
				mID = id;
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

			public Builder setLatLong(final LatLng latLong) {
				mLatLong = latLong;
				return this;
			}

			public Builder setRadius(final Float radius) {
				mRadius = radius;
				return this;
			}

			public Builder setNotificationsWanted(boolean notificationsWanted) {
				mNotificationsWanted = notificationsWanted;
				return this;
			}

			public ModelLocation build() {
				return new ModelLocation(mID, mCity, mState, mLatLong, mRadius, mNotificationsWanted);
			}
		}
	}

}
