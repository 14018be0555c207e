/*
 * Groups the app's serializable notification models. Base holds the send timestamp and the seen
 * and read flags. It stores a notification in a cache keyed by that timestamp's text, posts a
 * PushNotificationMessage on the message bus, and formats how old the notification is.
 * EventNotification describes an event alert of kind NEW, DAY_AHEAD or WEEK_AHEAD, with venue and
 * performer details and a date string that follows the user's hour format. URLNotification carries
 * an alert, two text lines, a URI and a kind, which getHandlingClass maps to an activity class.
 * Fields are final, so any change means building a new object through the matching Builder.
 */
package com.zalnevan.music.android.model.entities;

import android.util.Log;

import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.sources.impl.NotificationIntentService;
import com.zalnevan.music.android.ui.activities.ArtistActivity;
import com.zalnevan.music.android.ui.activities.EventsActivity;
import com.zalnevan.music.android.ui.activities.SearchActivity;
import com.zalnevan.music.android.ui.activities.VenueActivity;
import com.zalnevan.music.android.ui.util.HourFormat;

import java.io.Serializable;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ZalneVanNotification implements Serializable {
	
	/**
	 * Used as the log tag for the formatting and URL errors logged below.
	 */
	private static final String TAG = ZalneVanNotification.class.getCanonicalName();
	
	public static class EventNotification extends Base implements Serializable {
		
		public final Kind mKind;
		public final String mNotificationTitle;
		public final String mEventID;
		public final String mEventName;
		public final String mVenueID;
		public final String mVenueName;
		public final String mVenueCity;
		public final String mVenueState;
		public final String mPerformerName;
		public final String mPerformerID;
		public final Date mEventDate;
		public final URI mImageURL;
		
		protected EventNotification(Kind kind, String eventName, String eventID, String notificationTitle,String venueID, String venueName,
				String venueCity, String venueState, String performerName, String performerID, Date eventDate,
				URI imageURL, boolean hasBeenSeen,  boolean hasBeenRead) {
			
			// This overload stamps the notification with the current time; Builder uses it when no
			// timestamp was set.
			super(System.currentTimeMillis(), hasBeenSeen, hasBeenRead);
			this.mEventID = eventID;
			this.mEventName = eventName;
			this.mKind = kind;
			this.mNotificationTitle = notificationTitle;
			this.mVenueName = venueName;
			this.mVenueCity = venueCity;
			this.mVenueState = venueState;
			this.mPerformerName = performerName;
			this.mPerformerID = performerID;
			this.mEventDate = eventDate;
			this.mImageURL = imageURL;
			this.mVenueID = venueID;
		}
		
		protected EventNotification(Kind kind, String eventName, String eventID, String notificationTitle,String venueID, String venueName,
					String venueCity, String venueState, String performerName, String performerID, Date eventDate,
					URI imageURL, boolean hasBeenSeen,  boolean hasBeenRead, Long timeStamp  ) {
				
				// Keeps a caller-supplied send time; build reaches this overload only when its
				// timestamp is not null.
				super(timeStamp, hasBeenSeen, hasBeenRead);
				this.mEventID = eventID;
				this.mEventName = eventName;
				this.mKind = kind;
				this.mNotificationTitle = notificationTitle;
				this.mVenueName = venueName;
				this.mVenueCity = venueCity;
				this.mVenueState = venueState;
				this.mPerformerName = performerName;
				this.mPerformerID = performerID;
				this.mEventDate = eventDate;
				this.mImageURL = imageURL;
				this.mVenueID = venueID;
			}
		
		public enum Kind implements Serializable {NEW, DAY_AHEAD, WEEK_AHEAD };
		
		@Override
		public String toString() {
			// The kind's enum name followed by the title, for example "NEW " plus the title text.
			return mKind + " " + this.mNotificationTitle;
		}
		
		public static class Builder {
			private Kind mKind;
			private String mEventName;
			private String mEventID;
			private String mNotificationTitle;
			private String mVenueID;
			private String mVenueName;
			private String mVenueCity;
			private String mVenueState;
			private String mPerformerName;
			private String mPerformerID;
			private Date mEventDate;
			private URI mImageURL;
			private boolean mHasBeenSeen;
			private boolean mHasBeenRead;
			/**
			 * Null means "stamp at build time"; setTimeStamp with a value makes build keep that
			 * value instead.
			 */
			private Long mTimeStamp = null;
			
			public Builder() {
				
			}
			public Builder setEventID(String id) {
				this.mEventID = id;
				return this;
			}
			public Builder setVenueID(String id) {
				this.mVenueID = id;
				return this;
			}
			public Builder setKind(Kind kind) {
				this.mKind = kind;
				return this;
			}
			public Builder setNotificationTitle(String title) {
				this.mNotificationTitle = title;
				return this;
			}
			public Builder setVenueName(String venueName) {
				this.mVenueName = venueName;
				return this;
			}
			public Builder setVenueCity(String venueCity) {
				this.mVenueCity = venueCity;
				return this;
			}
			public Builder setVenueState(String venueState) {
				this.mVenueState = venueState;
				return this;
			}
			public Builder setPerformerName(String name) {
				this.mPerformerName = name;
				return this;
			}
			public Builder setPerformerID(String id) {
				this.mPerformerID = id;
				return this;
			}
			
			public Builder setEventDate(Date date) {
				this.mEventDate = date;
				return this;
			}
			
			public Builder setImageUrl(String url) {
				// URI.create throws IllegalArgumentException on bad syntax, such as a URL
				// containing a space. The error is logged and the image is left null, so one bad
				// URL does not stop the notification being built.
				try {
					this.mImageURL = url != null ? URI.create(url) : null;
				} catch (IllegalArgumentException e) {
					Log.e(TAG, "bad image url: " + url);
					this.mImageURL = null;
				}
				
				return this;
			}
			
			public Builder setHasBeenSeen(boolean seen) {
				this.mHasBeenSeen = seen;
				return this;
			}
			
			public Builder setHasBeenRead(boolean read) {
				this.mHasBeenRead = read;
				return this;
			}
			
			public Builder setTimeStamp(Long timeStamp) {
				this.mTimeStamp = timeStamp;
				return this;
			}
			
			public EventNotification build() {
				// Picks the constructor by whether a timestamp was supplied. A null value gets the
				// current time, and a set value is kept as is.
				return this.mTimeStamp == null ? 
						new EventNotification(this.mKind, this.mEventName, this.mEventID, this.mNotificationTitle, this.mVenueID, this.mVenueName, this.mVenueCity,
						this.mVenueState, this.mPerformerName, this.mPerformerID, this.mEventDate, this.mImageURL, this.mHasBeenSeen, this.mHasBeenRead) :
							new EventNotification(this.mKind, this.mEventName, this.mEventID, this.mNotificationTitle, this.mVenueID, this.mVenueName, this.mVenueCity,
									this.mVenueState, this.mPerformerName, this.mPerformerID, this.mEventDate, this.mImageURL, this.mHasBeenSeen, this.mHasBeenRead, this.mTimeStamp);
			}

			public Builder setEventName(String eventName) {
				this.mEventName = eventName;
				return this;
			}
		}
		
		public String getFormattedDate()  {
			
			String dateStr = "";
			
			try {
				// American format gives a 12-hour clock with AM/PM and the month before the day.
				// The other format uses a 24-hour clock with the day before the month. Both use
				// the default locale for day and month names.
				if (HourFormat.getDefault() == HourFormat.American)
					dateStr =  new SimpleDateFormat("EEE, MMM d @ h:mm a")
	        			.format(mEventDate);
				else
					dateStr = new SimpleDateFormat("EEE, d MMM @ H:mm").format(mEventDate);
			} catch(Throwable e) {
				Log.e(TAG, "invalid notification date: " + this.mEventDate);
			}	
		
			return dateStr;
		}
	}
	
	public static class URLNotification extends Base implements Serializable {
	
		public final String mAlert;
		public final String mLine1;
		public final String mLine2;
		public final URI mURI;
		public final Kind mKind;
		/**
		 * build reads exactly two lines, and from sizes its array by this constant.
		 */
		public static final int NUM_LINES_IN_ALERT = 2;
		
		public URLNotification(String alert, String line1, String line2, URI URI, Kind kind,
				boolean hasBeenSeen,  boolean hasBeenRead, long timeStamp) {
			
			// The primitive long is boxed into Base's Long field.
			super(timeStamp, hasBeenSeen, hasBeenRead);
			this.mAlert = alert;
			this.mLine1 = line1;
			this.mLine2 = line2;
			this.mURI = URI;
			this.mKind = kind;
		}
		
		public enum Kind implements Serializable {ARTIST, VENUE, SEARCH, VENUE_EVENTS };
		
		public static class Builder {
			private String mAlert;
			/**
			 * Must hold at least two entries before build, which reads indexes 0 and 1. If it is
			 * never set, build throws NullPointerException; with fewer entries it throws
			 * ArrayIndexOutOfBoundsException.
			 */
			private String[] mLines;
			private URI mURI;
			private Kind mKind;
			private boolean mHasBeenSeen;
			private boolean mHasBeenRead;
			private Long mTimeStamp;
			
			public Builder() {
				
			}
			
			public Builder setAlert(String alert) {
				this.mAlert = alert;
				return this;
			}
			
			public Builder setLines(String[] lines) {
				this.mLines = lines;
				return this;
			}
			
			public Builder setURI(URI uri) {
				this.mURI = uri;
				return this;
			}
			
			public Builder setKind(Kind kind) {
				this.mKind = kind;
				return this;
			}
			
			public Builder setHasBeenSeen(boolean seen) {
				this.mHasBeenSeen = seen;
				return this;
			}
			
			public Builder setHasBeenRead(boolean read) {
				this.mHasBeenRead = read;
				return this;
			}
			
			public Builder setTimeStamp(Long timeStamp) {
				this.mTimeStamp = timeStamp;
				return this;
			}
			
			public Builder from(URLNotification n) {
				this.mAlert = n.mAlert;
				this.mLines = new String[NUM_LINES_IN_ALERT];
				// Null lines become empty strings, so a rebuilt notification never carries null
				// lines.
				this.mLines[0] = n.mLine1 != null ? n.mLine1 : "";
				this.mLines[1] = n.mLine2 != null ? n.mLine2 : ""; 
				this.mURI = n.mURI;
				this.mHasBeenSeen = n.mHasBeenSeen;
				this.mHasBeenRead = n.mHasBeenRead;
				// Keeps the original timestamp, so the rebuilt copy has the same cache key used by
				// persistAndNotify.
				this.mTimeStamp = n.mTimeStamp;
				this.mKind = n.mKind;
				return this;
			}
			
			public URLNotification build() {
				return new URLNotification(this.mAlert, this.mLines[0], this.mLines[1], this.mURI, this.mKind, 
						this.mHasBeenSeen, this.mHasBeenRead, 
						this.mTimeStamp == null ? System.currentTimeMillis() : this.mTimeStamp.longValue());
			}
		}
		
		public Class getHandlingClass() {
			Class cls = null;
			
			// A switch on a null enum throws NullPointerException, so a null kind skips the switch
			// and returns null.
			if (this.mKind != null) {
				switch(this.mKind) {
				case ARTIST:
					cls = ArtistActivity.class;
					break;
				case VENUE:
					cls = VenueActivity.class;
					break;
				case SEARCH:
					cls = SearchActivity.class;
					break;
				case VENUE_EVENTS:
					cls = EventsActivity.class;
					break;
				}
			}
			
			return cls;
		}
		
		public static String getPlayStoreURL() {
			return "https://play.google.com/store/apps/details?id=com.zalnevan.music.android";
		}
	}
		
	public static class Base implements Serializable {
		public final Long mTimeStamp;   //the notification send time stamp - used by the cache
		public final boolean mHasBeenSeen;
		public final boolean mHasBeenRead;
		
		public Base(Long timeStamp, boolean hasBeenSeen, boolean hasBeenRead) {
			this.mTimeStamp = timeStamp;
			this.mHasBeenSeen = hasBeenSeen;
			this.mHasBeenRead = hasBeenRead;
		}
		
		public void persistAndNotify(IModelObjectCache<Base, String> notificationCache, ZalneVanMessageBus messageBus) {
			// The cache key is the timestamp's decimal text, so two notifications stamped in the
			// same millisecond share a key. mTimeStamp must not be null here.
			notificationCache.putObject(this.mTimeStamp.toString(), this);
			messageBus.postMessage(new NotificationIntentService.PushNotificationMessage(getClass(), this));
		}
		
		/**
		 * 
		 * @param currentTime
		 * 				in milliseconds from epoch
		 * @return
		 * 				a String with the notification age in a human readable format
		 */
		public String getFormattedNotificationAge(long currentTime) {
			// Each time is cut to whole minutes before subtracting, so this counts minute
			// boundaries crossed. A send time of 59,000 ms and a current time of 61,000 ms give 1
			// − 0 = 1 minute, though only 2 seconds passed.
			long elapsedMinutes = currentTime/60000 - this.mTimeStamp/60000;
			final int CPM = 60;
			final int CPD = CPM*24;
			
			// CPM is minutes per hour and CPD is minutes per day. For example, 95 minutes gives
			// "1h 35m", and 1500 minutes is at least 1440, giving "1d 1h 0m " with a trailing
			// space. A send time later than currentTime gives a negative count and lands in this
			// first branch, such as "-3min".
			if ((int)elapsedMinutes < CPM) 
				return Integer.toString((int)elapsedMinutes) + "min"; 
			else if ((int)elapsedMinutes < CPD) {
				int hours = (int)elapsedMinutes / CPM;
				int minutes = (int)elapsedMinutes%CPM;
				return Integer.toString(hours) + "h " + Integer.toString(minutes) + "m"; 
			} else {
				//otherwise we display in days
				int days = (int) elapsedMinutes / CPD;
				int leftMinutes = (int)elapsedMinutes % CPD;
				int hours = leftMinutes/CPM;
				int minutes = leftMinutes%CPM;
				
				return Integer.toString(days) + "d " + Integer.toString(hours) + "h " + Integer.toString(minutes) + "m ";
			}
		}
	}
	
	/**
	 * Not static, so it needs an enclosing ZalneVanNotification instance. It is always stamped now,
	 * unseen and unread.
	 */
	public class WatchNotification extends Base implements Serializable {
		
		public WatchNotification() {
			super(System.currentTimeMillis(), false, false);
		}
	}
}
