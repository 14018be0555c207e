/*
 * Plain data holders for music events, artists, venues, ticket details, search suggestions and
 * push notification payloads, most of them with public mutable fields and most implementing
 * Serializable. Only a few types carry logic. Event orders itself by local date. ProfileLocation
 * splits its name at the first comma and reads its coordinates in longitude-then-latitude order.
 * UserProfileUploadStatus reports success from its rsp field. Outbound profiles are put together
 * through builders: ProfileLocation.Builder produces the locations handed to Showdrift.Builder,
 * whose result goes into OutboundUserProfile.Builder, and that profile is keyed for caching by
 * user id.
 */
package com.zalnevan.music.android.data.apis;

import android.support.annotation.NonNull;

import com.zalnevan.music.android.common.ICacheable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: every nested type except URLNotification is static, so they can be
 * created without an SHMusic instance.
 */
public class SHMusic {

    /**
     * Each constant's string value is spelled exactly like the constant's own name.
     */
    public static class NotificationType {
        public static final String one_week = "one_week";
        public static final String one_day = "one_day";
        public static final String new_event = "new_event";
        public static final String url = "url";
        public static final String watchNotification = "watchNotification";
    }

    /**
     * venueID and venue.id are separate fields, and nothing here keeps them in step.
     */
    public static class EventNotification {
        public String origin;
        public String alert;
        public String type;
        public String eventName;
        public String eventID;
        public Date eventDateLocal;
        public String venueID;
        public EventNotificationVenue venue;
        public ArrayList<NotificationPerformer> performers;
        public String imageUrl;
    }

    public static class NotificationPerformer {
        public String id;
        public String name;
        public String webURI;
    }

    public static class EventNotificationVenue {

        public String id;
        public String name;
        public String city;
        public String state;
        public String country;
        public Double latitude;
        public Double longitude;
    }

    /**
     * Declared without static, so creating one needs an enclosing SHMusic instance. Its constants
     * can still be declared and read through the class name because they are compile-time constant
     * strings, which inner classes are allowed to declare as static.
     */
    public class URLNotification {
        public static final String URL_PREFIX = "stubhubmusic://";

        public static final String SEARCH = "search";
        public static final String VENUE_EVENTS = "venue-events";
        public static final String VENUE = "venue";
        public static final String ARTICLE = "article";
        public static final String ARTIST = "artist";
        public static final String APPSTORE = "appstore";
        public static final String MUSICSCAN = "musicscan";

        public static final String MUSICNEWSHEADER = "musicnewsheader";
        public static final String MUSICNEWS = "musicnews";

        public String alert;
        public String url;
    }

    /**
     * The total and numFound counts are stored apart from the lists and nothing ties them to the
     * list sizes. The primitive counts and expansion flags read 0 and false until set.
     */
    public static class AutoSuggest implements Serializable {
        public List<Performer> performers;
        public List<Event> events;
        public List<Venue> venues;
        public List<Location> locations;
        public int totalEventsFound;
        public int totalVenuesFound;
        public int totalPerformersFound;
        public int numFound;
        public boolean venueExpansion;
        public boolean eventExpansion;
        public boolean performerExpansion;
    }

    public static class Location implements Serializable {
        public Double score;
        public Double latitude;
        public Double longitude;
        public String locationName;
    }

    public static class Event implements Comparable<Event>, Serializable {
        public String id;
        public String name;
        public String description;
        public String status;
        public List<Attribute> attributes;
        public Date eventDateLocal;
        public Date eventDateUTC;
        public TicketInfo ticketInfo;
        public DisplayAttribute displayAttributes;
        public MobileAttribute mobileAttributes;
        public String imageUrl;
        public long bobId;
        public List<String> similarTo;

        public List<Image> images;
        public List<Geo> geos;
        public EventVenue venue;
        public List<Performer> performers;
        public Double distance;
        public Double score;
        public String locale;
        public boolean inYourLibrary;
        public String eventUrl;

        /**
         * Orders by eventDateLocal alone, earliest first, so two events at the same local time
         * compare as 0 even when their ids differ and eventDateUTC is ignored. Both events need a
         * non-null eventDateLocal, because Date.compareTo throws NullPointerException for a null
         * receiver or argument.
         */
        @Override
        public int compareTo(@NonNull Event that) {
            return eventDateLocal.compareTo(that.eventDateLocal);
        }
    }

    public static class EventDetail implements Serializable {
        public String id;
        public String name;
        public Date eventDateLocal;
        public Date eventDateUTC;
        public EventVenue venue;
        public List<EventImage> images;
        public List<EventPerformer> performers;
        public List<EventTicketUrl> ticketUrls;
    }

    public static class EventVenue implements Serializable {
        public String description;
        public String timezone;
        public String name;
        public String id;
        public String link;
        public String address1;
        public String city;
        public String state;
        public Double latitude;
        public Double longitude;
        public String postalCode;
        public String url;
    }

    /**
     * Adds no members, so it carries exactly the credit, size, url and resizable flag of
     * ArtistDetailImage while staying a distinct type for the EventDetail and EventPerformer image
     * lists.
     */
    public static class EventImage extends ArtistDetailImage implements Serializable {
    }

    public static class EventPerformer implements Serializable {
        public List<String> genres;
        public String description;
        public List<EventImage> images;
        public String id;
        public String name;
        public HashMap<String, String> urls;
    }

    public static class EventTicketUrl implements Serializable {
        public String url;
        public String source;
    }

    /**
     * numFound is a primitive long, so it reads 0 rather than null when never set.
     */
    public static class Events implements Serializable {
        public List<Event> events;
        public long numFound;
    }

    public static class ArtistDetail implements Serializable {
        public String id;
        public String name;
        public String description;
        public ArrayList<String> genres;
        public ArrayList<ArtistDetailImage> images;
        public ArtistUpcomingEvents upcomingEvents;
        public Map<String, String> urls;
    }

    public static class ArtistDetailImage implements Serializable {
        public String credit;
        public int height;
        public String url;
        public int width;
        public boolean resizableInd;
    }

    public static class ArtistUpcomingEvents implements Serializable {
        public ArrayList<ArtistEvent> events;
        /**
         * Boxed, unlike Events.numFound, so it can be null, and unboxing it without a check throws
         * NullPointerException.
         */
        public Long numFound;
    }

    public static class ArtistEvent implements Serializable {
        public String id;
        public String name;
        public Date eventDateLocal;
        public VenueDetail venue;
        public String venueId;
        public String imageUrl;
    }

    public static class Artists implements Serializable {
        public List<Artist> artists;
        public long numReturned;
        public long numFound;
    }

    public static class Artist implements Serializable {
        public String id;
        public String name;
        public String genre;
        public List<Image> images;
        public List<Category> categories;
        public List<ArtistEvent> upcomingEvents;
        public List<ArtistEvent> recommendedEvents;
        /**
         * Boxed Integer, so it may be null where Performer.eventCount, a primitive int, would read
         * 0.
         */
        public Integer eventCount;
        public String description;
    }

    public static class Category implements Serializable {
        public String id;
        public String name;
        public String url;
    }

    public static class Image implements Serializable {
        public String url;
        public long height;
        public long width;
        public String source;
        public Boolean isResizable;
    }

    public static class Venues implements Serializable {
        public long numFound;
        public List<Venue> venues;
    }

    public static class Venue implements Serializable {
        public String id;
        public String name;
        public String url;
        public String description;
        public String phone;
        public Double latitude;
        public Double longitude;
        public VenueAddress address;
        public String timezone;
    }

    public static class VenueAddress implements Serializable {
        public String address1;
        public String city;
        public String state;
        public String country;
        public String postalCode;
    }

    public static class VenueDetail implements Serializable {
        public String timezone;
        public String name;
        public String id;
        public String link;
        public String address1;
        public String url;
        public String postalCode;
        public String city;
        public String state;
        public String country;
        public Double latitude;
        public Double longitude;
        public String phone;
        public String description;

    }

    public static class Performers implements Serializable {
        public List<Performer> artists;
        public long artistsFound;
        public long artistsSent;
    }

    public static class Performer implements Serializable {
        public String id;
        public String name;
        public String url;
        public int eventCount;
        public List<String> genres;
    }

    public static class Attribute implements Serializable {
        public String name;
        public String value;
    }

    public static class DisplayAttribute implements Serializable {
        public Boolean isHidden;
        public Boolean hideEventDate;
        public Boolean hideEventTime;
    }

    public static class MobileAttribute implements Serializable {
        public Boolean mobileListingNotAllowed;
        public Boolean enableApplePassbook;
        public Boolean zalnevanMobileTicket;
    }

    public static class ProfileLocation {
        public String name;
        /**
         * Position of the first comma in the name passed to the constructor, or -1 when that name
         * was null or has no comma. It is computed once, so assigning the public name field later
         * leaves both getters splitting at the old position.
         */
        private final int nameCommaIndex;

        public String getCity() {
            // Text before the first comma. No comma, or a comma at index 0, yields an empty
            // string. Example: "Austin,TX" has its comma at 6, giving "Austin".
            return nameCommaIndex > 0 ? name.substring(0, nameCommaIndex) : "";
        }

        public String getState() {
            // Text after the first comma, kept verbatim: "Austin, TX" gives " TX" with its leading
            // space, and "A,B,C" gives "B,C".
            return nameCommaIndex > 0 ? name.substring(nameCommaIndex + 1) : "";
        }

        public Double getLatitude() {
            // Latitude sits at index 1 because the list uses GeoJSON order. When the constructor
            // substituted an empty list for null coordinates, this throws
            // IndexOutOfBoundsException.
            return coordinates.get(1);
        }

        public Double getLongitude() {
            // Longitude is at index 0, and the same empty-list case throws here as well.
            return coordinates.get(0);
        }

        public List<Double> coordinates;
        public Long radiusInMiles;

        /**
         * Replaces each null argument with a default (empty name, empty coordinate list, radius
         * 0), so a Builder with nothing set still constructs without error, although the
         * coordinate getters then throw.
         */
        public ProfileLocation(String name, List<Double> coordinates, Long radiusInMiles) {
            this.name = null != name ? name : "";
            // Searches the original argument rather than the defaulted field; a null name gives
            // -1, the same result as searching an empty string.
            this.nameCommaIndex = null != name ? name.indexOf(',') : -1;
            this.coordinates = null == coordinates ? new ArrayList<Double>()
                    : coordinates;
            this.radiusInMiles = null == radiusInMiles ? 0L : radiusInMiles;
        }

        public static class Builder {
            private String name;
            private List<Double> coordinates;
            private Long radiusInMiles;

            /**
             * Joins the two parts without a space, so ("Austin", "TX") gives "Austin,TX" and the
             * getters split it back exactly. A null part becomes the text "null" through
             * concatenation, and a comma inside the city moves the split point.
             */
            public Builder setName(String city, String state) {
                name = city + "," + state;
                return this;
            }

            public Builder setRadius(Float rangeInMiles) {
                // Math.round on a float returns an int rounded half up, so 24.5f becomes 25 and
                // 24.4f becomes 24 before boxing to Long. A null argument throws
                // NullPointerException on unboxing.
                radiusInMiles = new Long(Math.round(rangeInMiles));
                return this;
            }

            public Builder setCoordinates(double latitude, double longitude) {
                // Stores longitude at index 0 and latitude at index 1, the reverse of the
                // parameter order, matching what getLatitude and getLongitude read. Each call
                // replaces the list rather than appending to it.
                coordinates = new ArrayList<Double>(2);
                coordinates.add(0, longitude); // GEO JSON
                coordinates.add(1, latitude);
                return this;
            }

            public ProfileLocation build() {
                return new ProfileLocation(name, coordinates, radiusInMiles);
            }
        }

    }

    /**
     * The fields are final, but the lists are stored exactly as passed, so a caller that keeps and
     * changes its list also changes what this object holds.
     */
    public static class Showdrift {

        public final String mdns_id;
        public final List<String> artist_ids;
        public final List<String> event_ids;
        public final List<String> venue_ids;
        public final List<ProfileLocation> locations;

        public Showdrift(String mdns_id, List<String> artist_ids,
                         List<String> event_ids, List<String> venue_ids,
                         List<ProfileLocation> locations) {
            this.mdns_id = mdns_id;
            this.artist_ids = artist_ids;
            this.event_ids = event_ids;
            this.venue_ids = venue_ids;
            this.locations = locations;
        }

        public static class Builder {
            private String mdns_id;
            private List<String> artist_ids;
            private List<String> event_ids;
            private List<String> venue_ids;
            private List<ProfileLocation> locations;

            public Builder setMdnsId(String mdns_id) {
                this.mdns_id = mdns_id;
                return this;
            }

            public Builder setArtistIds(List<String> artist_ids) {
                this.artist_ids = artist_ids;
                return this;
            }

            public Builder setVenueIds(List<String> venue_ids) {
                this.venue_ids = venue_ids;
                return this;
            }

            public Builder setEventIds(List<String> event_ids) {
                this.event_ids = event_ids;
                return this;
            }

            public Builder setLocations(List<ProfileLocation> locations) {
                this.locations = locations;
                return this;
            }

            /**
             * No field is required; anything left unset reaches the constructor as null and is
             * kept as null, unlike ProfileLocation's defaults.
             */
            public Showdrift build() {
                return new Showdrift(mdns_id, artist_ids, event_ids, venue_ids,
                        locations);
            }
        }

    }

    public static class OutboundUserProfile implements ICacheable {

        /**
         * Being transient, userid is left out by serialization that honors the modifier, while
         * getCacheKey still reads it in memory.
         */
        public final transient String userid;
        public final Showdrift showdrift;

        public OutboundUserProfile(String userid, Showdrift showdrift) {
            this.userid = userid;
            this.showdrift = showdrift;
        }

        @Override
        public String getCacheKey() {
            // Returns the user id unchanged, so profiles built for the same user share one key,
            // and a null user id gives a null key.
            return userid;
        }

        public static class Builder {
            private String userid;
            private Showdrift showdrift;

            public Builder setUserId(String userid) {
                this.userid = userid;
                return this;
            }

            public Builder setShowdrift(Showdrift showdrift) {
                this.showdrift = showdrift;
                return this;
            }

            public OutboundUserProfile build() {
                return new OutboundUserProfile(userid, showdrift);
            }
        }
    }

    public static class TicketInfo implements Serializable {
        public String source;
        public String url;
        /**
         * Prices and counts sit one level down, so an event's minimum price is read as
         * event.ticketInfo.ticketInfo.minPrice, and each level can be null.
         */
        public InternalTicketInfo ticketInfo;
    }

    public static class InternalTicketInfo implements Serializable {
        public Double minPrice;
        public Double maxPrice;
        public String currencyCode;
        public Long totalTickets;
        public Long totalListings;
        public Long totalPostings;
        public Long popularity;
    }


    public static class Geo implements Serializable {
        public int id;
        public String name;
    }

    public static class Ancestor implements Serializable {
        public List<Geo> geos;
        public List<Performer> performers;
        public List<Category> categories;
        public List<Grouping> groupings;
    }

    public static class Grouping implements Serializable {
        public String id;
        public String name;
        public String url;
    }

    public static class Tickets implements Serializable {
        public VenueDetail venue;
        public List<TicketInfo> ticketUrls;
    }

    /**
     * Holds the same id and location fields as Showdrift plus userid, but all of them mutable and
     * with no builder; nothing here converts between the two types.
     */
    public static class UserProfile {

        public String mdns_id;
        public String userid;
        public List<String> artist_ids;
        public List<String> event_ids;
        public List<String> venue_ids;
        public List<ProfileLocation> locations;

    }

    public static class UserProfileUploadStatus {
        public Success rsp;
        /**
         * Inside this class the simple name Error refers to the nested Error below, not
         * java.lang.Error.
         */
        public Error error;

        public boolean uploadSucceeded() {
            // Success depends only on rsp being present: error is never consulted, and an rsp
            // whose content is false or whose errors text is filled still counts as succeeded.
            return rsp != null;
        }

        public static class Success {
            public String errors;
            public Boolean content;
            public String status;
        }

        public static class Error {
            public String code;
            public String message;
        }

    }

}
