/*
 * Handles push-notification intents on the IntentService worker thread. onCreate fills the
 * injected Gson, message bus and notification cache from the application's object graph.
 * onHandleIntent then logs the raw payload on the bus, parses it according to its type string,
 * maps it to a model notification, posts a system notification and finally passes the model to
 * persistAndNotify with the cache and bus. Event notifications get an expanded custom layout, up
 * to three action buttons and an image, while URL notifications open either an in-app activity or
 * an ACTION_VIEW intent, each through a back stack built by the pending-intent helpers.
 */
package com.zalnevan.music.android.model.sources.impl;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.common.ZalneVanMessage;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.module.impl.ApplicationModule;
import com.zalnevan.music.android.ui.activities.AbsActivity;
import com.zalnevan.music.android.ui.activities.ArtistActivity;
import com.zalnevan.music.android.ui.activities.EventActivity;
import com.zalnevan.music.android.ui.activities.VenueActivity;
import com.zalnevan.music.android.ui.util.AndroidUtils;

import dagger.ObjectGraph;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;

import javax.inject.Inject;

public class NotificationIntentService extends IntentService {

	private static final String TAG = NotificationIntentService.class.getCanonicalName();

	/**
	 * onHandleIntent compares the incoming action against name() of this constant, so any other
	 * action string is ignored.
	 */
	public static enum NotificationAction {
		NOTIFY_EVENT;
	}
	
	/**
	 * The name() of each constant is used as an intent extra key, so senders must use the same
	 * strings.
	 */
	public static enum NotificationParam {
		NOTIFICATION_PAYLOAD,
		NOTIFICATION_TYPE
	}
	
	/**
	 * These fields are package-private so the generated inject adapter in the same package can
	 * assign them directly.
	 */
	@Inject
	Gson mGson;
	
	@Inject
	ZalneVanMessageBus mBus;
	
	@Inject
	IModelObjectCache<ZalneVanNotification.Base,String> mNotificationCache;
	
	/**
	 * Bus message that pairs the sending class with a model notification.
	 */
	public static class PushNotificationMessage extends ZalneVanMessage {
		public final ZalneVanNotification.Base mNotification;
		public PushNotificationMessage(Class sendingContext, ZalneVanNotification.Base notification) {
			super(sendingContext);
			mNotification = notification;
		}
	}

	/**
	 * Bus message that carries the raw JSON payload; toString appends it, so a logged message
	 * shows the whole payload.
	 */
	public static class LogRawNotificationMsg extends ZalneVanMessage {

		private final String json;

		public LogRawNotificationMsg(Class sendingContext, String json) {
			super(sendingContext);
			this.json = json;
		}
		
		@Override
		public String toString() {
			return super.toString() + " " + json;
		}
	}

	/**
	 * IntentService uses this name for its worker thread.
	 */
	public NotificationIntentService() {
		super("NotificationIntentService");
 	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// The application graph injects this service; this must finish before any intent is handled.
		ArrayList<Object> modules = new ArrayList<Object>();
		// The list is empty, so inject gets a zero-length array, skips graph.plus and injects
		// straight from the application graph.
		inject(modules.toArray());

	}

	
	/**
	 * Runs on the worker thread, one intent at a time, so blocking work such as the image fetch
	 * below is allowed here. The action must be non-null because equals is called on it.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if (action.equals(NotificationAction.NOTIFY_EVENT.name())) {
				String payload = intent.getStringExtra(NotificationParam.NOTIFICATION_PAYLOAD.name());
				// The payload is logged before the type is checked, so intents with a missing or
				// ignored type are still logged.
				mBus.postMessage(new LogRawNotificationMsg(getClass(), payload));
				String type = intent.getStringExtra(NotificationParam.NOTIFICATION_TYPE.name());
				
				if ( type == null || type.length() <= 0 ) {
					// Ignore
				} else {
					// The three event types share one path, and showEventNotification later tells
					// them apart by label. "watchNotification" and any other type do nothing.
					switch ( type ) {
					case "new_event":
					case "one_day":
					case "one_week":
						// If the mapper returns null, nothing is shown or persisted. Otherwise the
						// system notification is posted before persistAndNotify runs.
						SHMusic.EventNotification ne = mGson.fromJson(payload, SHMusic.EventNotification.class);
						ZalneVanNotification.EventNotification eventNotification 
							= DataObjectMapper.translateNotificationEvent(ne);
						if (eventNotification != null) {
							showEventNotification(eventNotification, type);
							eventNotification.persistAndNotify(mNotificationCache, mBus);
						}
						break;
					case "url":
						SHMusic.URLNotification sn = mGson.fromJson(payload, SHMusic.URLNotification.class);
						ZalneVanNotification.URLNotification n = DataObjectMapper.translateURLNotification(sn);
						if (n != null) {
							showURLNotification(n);
							n.persistAndNotify(mNotificationCache, mBus);
						}
						break;
					case "watchNotification":
						break;
					}
				}
			}
		}
    }
	
	/**
	 * The label is chosen by fall-through: "new_event" sets its own label and done=true, then
	 * falls into the shared case, which skips the upcoming label. "one_day" or "one_week" leave
	 * done false and get the upcoming label.
	 */
	private void showEventNotification(final ZalneVanNotification.EventNotification eventNotification, final String type) {
		if ( type == null || eventNotification == null ) {
			return;
		}
		final RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_event);
		String typeLabel = null;
		boolean done = false;
		// The event ID must be a decimal integer, or parseInt throws. Reusing it as the
		// notification ID means a later notification for the same event replaces the earlier one,
		// for example ID "1234" always posts as 1234.
		final int notificationID = Integer.parseInt(eventNotification.mEventID);
		switch ( type) {
		case "new_event": typeLabel = getString(R.string.noti_new_event_system); done = true;
		case "one_day":
		case "one_week":
			if ( !done ) {
				typeLabel = getString( R.string.noti_upcoming_event_system);
			}
			if ( typeLabel == null ) {
				typeLabel = getString(R.string.noti_upcoming_event_system);
			}
			final String date = eventNotification.getFormattedDate();
			// This gives the label, an em dash and the formatted date, e.g. label then " — " then
			// the date.
			final String line1 = typeLabel + " \u2014 " + date;
			final String line2 = eventNotification.mEventName;
			final String line3 = eventNotification.mVenueName + " \u2014 " + eventNotification.mVenueCity + ", " + eventNotification.mVenueState; 
			
			SpannableString spanned = new SpannableString(line1);
			// The bold span applies only to the expanded layout; the collapsed title receives the
			// plain line1 string.
			spanned.setSpan(new StyleSpan(Typeface.BOLD), 0 , line1.length(), 0);

			remoteViews.setTextViewText(R.id.line1, spanned);
			remoteViews.setTextViewText(R.id.line2, line2);
			remoteViews.setTextViewText(R.id.line3, line3);

			// The content intent and the "Event" action both open the event screen.
			final NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
			.setContentIntent(
				getPendingIntentForEvent(eventNotification.mEventID, AbsActivity.NotificationIntentSource.FROM_ANDROID))
			.setContentTitle(line1)
			.setContentText(line2)
			.setColor(getResources().getColor(R.color.tango))
			.setSmallIcon(R.drawable.ic_notification);
			
			builder.addAction(R.drawable.ic_local_activity_white_36dp, "Event", getPendingIntentForEvent(eventNotification.mEventID, AbsActivity.NotificationIntentSource.FROM_ANDROID));
			// Venue and Artist actions are added only for non-null, non-empty IDs, so the
			// notification shows one to three actions.
			if ( eventNotification.mVenueID != null && !eventNotification.mVenueID.equals("") ) {
				builder.addAction(R.drawable.ic_place_white_36dp, "Venue", getPendingIntentForVenue(eventNotification.mVenueID, AbsActivity.NotificationIntentSource.FROM_ANDROID));
			}
			if ( eventNotification.mPerformerID != null && !eventNotification.mPerformerID.equals("") ) {
				builder.addAction(R.drawable.ic_person_outline_white_36dp, "Artist", getPendingIntentForArtist(eventNotification.mPerformerID, AbsActivity.NotificationIntentSource.FROM_ANDROID));
			} 

			if ( eventNotification.mImageURL != null ) {
				try {
					// Picasso's get() blocks until the bitmap loads, which is acceptable on this
					// worker thread. The image is used as wearable background and large icon. On
					// IOException the trace is printed and the notification is built without an
					// image.
					final Bitmap bm = Picasso.with(this).load(Uri.parse(eventNotification.mImageURL.toString())).resize(AndroidUtils.px(this,70),AndroidUtils.px(this,70)).centerCrop().get();

					if ( bm != null ) {
						builder.extend(new NotificationCompat.WearableExtender().setBackground(bm));
						builder.setLargeIcon(bm);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			final Notification result = builder.build();
			// Assigned after build(), so the custom RemoteViews replaces the builder's expanded
			// view.
			result.bigContentView = remoteViews;

			if ( eventNotification.mImageURL != null ) {
			// A second load is posted to the main looper. Picasso's into(RemoteViews, viewId,
			// notificationId, notification) re-posts the notification under the same
			// notificationID once the image reaches the iv_event view.
			Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable(){
					@Override
					public void run(){
						Picasso.with(NotificationIntentService.this).load(Uri.parse(eventNotification.mImageURL.toString()))
							.resize(AndroidUtils.px(NotificationIntentService.this, 70),AndroidUtils.px(NotificationIntentService.this, 70)).centerCrop().into(remoteViews, R.id.iv_event, notificationID, result);

					}
				});

			}
			
			NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			nm.notify(notificationID,result);
			break;
		// Only the three event types reach this method from onHandleIntent, so this branch just
		// logs any other caller's type.
		default:
			Log.e(TAG, "unknown notification type " + type );
		}
	}

    /**
     * The artist URI becomes the intent data and the parent stack comes from ArtistActivity's
     * declared parents, so Back walks up to them. FLAG_UPDATE_CURRENT refreshes the extras of a
     * matching existing pending intent.
     */
    private PendingIntent getPendingIntentForArtist(String performerID, AbsActivity.NotificationIntentSource fromAndroid) {
    	URI itemUri = ArtistCompact.getItemUri(performerID);
		Intent resultIntent = new Intent(this, ArtistActivity.class);
		resultIntent.setData(Uri.parse(itemUri.toString()));
		resultIntent.putExtra("from_noti", fromAndroid.toString());
		resultIntent.putExtra("transition_animation", true);
		
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		stackBuilder.addParentStack(ArtistActivity.class);
		stackBuilder.addNextIntent(resultIntent);

		return stackBuilder.getPendingIntent(
			0,
			PendingIntent.FLAG_UPDATE_CURRENT
		);
	}

	/**
	 * Both the URI and the alert must be present; the alert is only checked here, not displayed.
	 */
	private void showURLNotification(ZalneVanNotification.URLNotification n) {
		if ( n == null || n.mURI == null ||  n.mAlert == null ) {
			return;
		}

		PendingIntent pendingIntent = null;
        Notification notification = null;

		// The current millisecond time is truncated to its low 32 bits and may be negative. Each
		// URL notification therefore gets a fresh ID and does not replace earlier ones.
		int notificationID = new Long(System.currentTimeMillis()).intValue();
		// A non-null kind selects an in-app target; otherwise the URI opens through ACTION_VIEW.
		// The two builders differ only in the pending intent.
		if ( n.mKind != null ) {
			pendingIntent = getPendingIntentForModelUrl(n, AbsActivity.NotificationIntentSource.FROM_ANDROID);
			notification = new NotificationCompat.Builder(this)
			  .setContentIntent(pendingIntent)
			  .setSmallIcon(R.drawable.ic_notification)
			  .setColor(getResources().getColor(R.color.tango))
			  .setContentTitle(n.mLine1)
			  .setContentText(n.mLine2)
			  .build();
		} else {
			pendingIntent = getPendingIntentForWebUrl(n, AbsActivity.NotificationIntentSource.FROM_ANDROID);
			notification = new NotificationCompat.Builder(this)
			  .setContentIntent(pendingIntent)
			  .setSmallIcon(R.drawable.ic_notification)
			  .setColor(getResources().getColor(R.color.tango))
			  .setContentTitle(n.mLine1)
			  .setContentText(n.mLine2)
			  .build();
		}

		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.notify(notificationID, notification);
	}

	/**
	 * The stack holds just the ACTION_VIEW intent, so the system picks whichever app handles the
	 * URI.
	 */
	private PendingIntent getPendingIntentForWebUrl(ZalneVanNotification.URLNotification n, AbsActivity.NotificationIntentSource fromAndroid) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(n.mURI.toString()) );
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(i);
		return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Returns null when the model has no handling class, and the notification is then built with a
	 * null content intent. Unlike the other helpers, this one also adds the alpha_background
	 * extra.
	 */
	private PendingIntent getPendingIntentForModelUrl(ZalneVanNotification.URLNotification n, AbsActivity.NotificationIntentSource from) {
		PendingIntent result = null;
		Class handlingClass = n.getHandlingClass();
		if ( handlingClass != null ) {
			Intent i = new Intent(this, handlingClass);
			Uri data = Uri.parse(n.mURI.toString());
			i.setData(data);
			i.putExtra("alpha_background", true);
			i.putExtra("from_noti", from.toString());
			i.putExtra("transition_animation", true);
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
			stackBuilder.addParentStack(handlingClass);
			stackBuilder.addNextIntent(i);
	        result = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		return result;
	}

	/**
	 * Same pattern as the artist helper, with the venue URI and VenueActivity's parent stack.
	 */
	private PendingIntent getPendingIntentForVenue(String venueID, AbsActivity.NotificationIntentSource from) {
		URI itemUri = VenueCompact.getItemUri(venueID);
		Intent resultIntent = new Intent(this, VenueActivity.class);
		resultIntent.setData(Uri.parse(itemUri.toString()));
		resultIntent.putExtra("from_noti", from.toString());
		resultIntent.putExtra("transition_animation", true);
	
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		stackBuilder.addParentStack(VenueActivity.class);
		stackBuilder.addNextIntent(resultIntent);
	
		return stackBuilder.getPendingIntent(
	        0,
	        PendingIntent.FLAG_UPDATE_CURRENT
	    );
	}

	/**
	 * Used twice per event notification, for the content intent and for the "Event" action, with
	 * identical arguments.
	 */
	private PendingIntent getPendingIntentForEvent(String eventID, AbsActivity.NotificationIntentSource from) {
		URI itemUri = EventCompact.getItemUri(eventID);
		Intent resultIntent = new Intent(this, EventActivity.class);
		resultIntent.setData(Uri.parse(itemUri.toString()));
		resultIntent.putExtra("from_noti", from.toString());
		resultIntent.putExtra("transition_animation", true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(EventActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        return stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT
        );
	}

	void inject(Object... modules) {
		ObjectGraph graph = ((ZalneVanApplication)getApplication()).getObjectGraph();
		if (modules.length > 0) {
			graph = graph.plus(modules);
		}
		graph.inject(this);
	}
	
}
