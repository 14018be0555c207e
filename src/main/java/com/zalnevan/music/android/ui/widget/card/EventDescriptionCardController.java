/*
 * Shows an event's date and time as two text lines. The constructor builds both formatters once
 * from string resources, choosing the AM/PM time pattern when HourFormat's default is American;
 * onBind applies them to the bound Event's date.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.ui.util.HourFormat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class EventDescriptionCardController extends AbsDataCardController<Event> {	
	
	@InjectView(R.id.event_date) TextView mEventDate;
	@InjectView(R.id.event_time) TextView mEventTime;
	
	private DateFormat mDateFormat;
	private DateFormat mTimeFormat;

	public EventDescriptionCardController(Context context) {
		super(context);
		
		mDateFormat = new SimpleDateFormat(getContext().getString(R.string.format_date));

		if (HourFormat.getDefault() == HourFormat.American) {
			mTimeFormat = new SimpleDateFormat(getContext().getString(R.string.format_time_ampm));
		}
		else {
			mTimeFormat = new SimpleDateFormat(getContext().getString(R.string.format_time));
		}
	}

	@Override
	public void onBind() {
		// getData must return an event here, as the method dereferences it without a check.
		Event event = getData();
		
		mEventDate.setText(mDateFormat.format(event.getDate()));
		mEventTime.setText(mTimeFormat.format(event.getDate()));		
	}
}
