/*
 * View-side contract for an events list: three int mode codes, an immutable query object filled
 * through a nested Builder, and the actions the list sends its presenter, such as loading events,
 * loading tickets by event id and handling favorite, ticket, share, play and item clicks.
 * requestEvents comes in two forms, one of which also takes an int code.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import android.view.View;

import com.zalnevan.music.android.model.entities.EventCompact;

public interface IEventsViewProxy extends IBaseViewProxy {
    /**
     * Interface fields are implicitly public static final, so these are constants with values 0, 1
     * and 2.
     */
    public static int TYPE_SILENT_REPLACE = 0, TYPE_WIPE_AND_REPLACE = 1, TYPE_LOAD_MORE = 2;

    /**
     * Query values for an events request; every field is a boxed type, so any of them can be null,
     * and there are no setters, so values are assigned only by Builder.build.
     */
    public static class Parameters {
        private Double mLatitude, mLongitude;
        private Float mRadius;
        private String mType;
        private Integer mLimit;
        private String[] mEventIds, mVenueIds, mArtistIds;

        /**
         * Private, so instances come only from Builder, which as a nested class can still call it
         * and write the private fields.
         */
        private Parameters() {
        }

        public Double getLatitude() {
            return mLatitude;
        }

        public Double getLongitude() {
            return mLongitude;
        }

        public Float getRadius() {
            return mRadius;
        }

        public String getType() {
            return mType;
        }

        public Integer getLimit() {
            return mLimit;
        }

        public String[] getEventIds() {
            return mEventIds;
        }

        public String[] getVenueIds() {
            return mVenueIds;
        }

        public String[] getArtistIds() {
            return mArtistIds;
        }

        public static class Builder {
            private Double mLatitude = null, mLongitude = null;
            private Float mRadius = null;
            private String mType = null;
            /**
             * Limit is the only field with a default, 250 unless setLimit is called; every other
             * field stays null until its setter runs.
             */
            private Integer mLimit = 250;
            private String[] mEventIds = null;
            private String[] mVenueIds = null;
            private String[] mArtistIds = null;

            /**
             * Primitive arguments are autoboxed into the Double fields, so once set the
             * coordinates are non-null and always set as a pair.
             */
            public Builder setCoordinates(double latitude, double longitude) {
                this.mLatitude = latitude;
                this.mLongitude = longitude;
                return this;
            }

            public Builder setRadius(float radius) {
                this.mRadius = radius;
                return this;
            }

            public Builder setType(String type) {
                this.mType = type;
                return this;
            }

            public Builder setLimit(int limit) {
                this.mLimit = limit;
                return this;
            }

            /**
             * The array is stored as given, not copied, so the built Parameters shares it with the
             * caller.
             */
            public Builder setEventIds(String[] eventIds) {
                this.mEventIds = eventIds;
                return this;
            }

            public Builder setVenueIds(String[] venueIds) {
                this.mVenueIds = venueIds;
                return this;
            }

            public Builder setArtistIds(String[] artistIds) {
                this.mArtistIds = artistIds;
                return this;
            }

            /**
             * Each call makes a new Parameters from the builder's current values, so one builder
             * can produce several objects, all sharing the same id arrays.
             */
            public Parameters build() {
                Parameters parameters = new Parameters();
                parameters.mLatitude = this.mLatitude;
                parameters.mLongitude = this.mLongitude;
                parameters.mRadius = this.mRadius;
                parameters.mType = this.mType;
                parameters.mLimit = this.mLimit;
                parameters.mEventIds = this.mEventIds;
                parameters.mVenueIds = this.mVenueIds;
                parameters.mArtistIds = this.mArtistIds;
                return parameters;
            }
        }
    }

    public boolean isSpotifyScanned();

    public void requestEvents(Parameters params);

    public void requestEvents(Parameters params, int type);

    public void clickFavorite(EventCompact event);

    public void clickTicket(EventCompact event);

    public void clickShare(EventCompact event);

    public void clickPoweredBy();

    public void clickItem(View imageButton, EventCompact event);

    public void clickPlay(EventCompact event);

    /**
     * Tickets are requested by a numeric event id, while the id filters in Parameters are strings.
     */
    public void requestTickets(long id);
}
