/*
 * Shows up to three recommended events as rows, with a button for more. onBind rebuilds the rows
 * from getData, each bound through a RowViewHolder; an empty list shows the empty-text state and
 * null data the placeholder. A single click listener serves the button, which calls
 * onMoreRecommended, and every row, whose position in mGroup indexes the data list.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.ui.util.HourFormat;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class RecommendedCardController extends AbsDataCardController<List<EventCompact>> {
	
	public interface OnEventListener {
		void onClick(EventCompact event);
		void onMoreRecommended();
	}

	@InjectView(R.id.recommended_event_list) ViewGroup mGroup;
	@InjectView(R.id.recommended_event_show_more) View mButton;
	@InjectView(R.id.recommended_empty) ViewGroup mPlaceholder;
	@InjectView(R.id.recommended_empty_image) View mEmptyImage;
	@InjectView(R.id.progressbar) SmoothProgressBar mProgressBar;
	@InjectView(R.id.recommended_empty_text) ViewStub mEmptyText;
	
	private OnEventListener mListener;
	private IImageLoader mLoader;
	private LayoutInflater mInflater;
	private View.OnClickListener mOnClickListener;
	
	/**
	 * Most rows ever shown; more events than this make the button visible.
	 */
	private static final int MAX = 3;

	public RecommendedCardController(Context context, IImageLoader loader, OnEventListener listener) {
		super(context);

		mLoader = loader;

		mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v == mButton) {
					if (mListener != null) {
						mListener.onMoreRecommended();
					}
				}
				else {
					// Row positions match data positions because onBind clears mGroup and appends
					// rows in list order.
					int index = mGroup.indexOfChild(v);
					if (index != -1 && mListener != null) {
						mListener.onClick(getData().get(index));
					}
				}
			}
		};
			
		// Assigned after the click listener is built; the listener reads mListener at click time,
		// so the order does not matter.
		mListener = listener; 
		mInflater = LayoutInflater.from(getContext());
	}

	@Override
	public boolean shouldHide() {
		return false;
	}

	@Override
	public void onBind() {
		List<EventCompact> events = getData();
        if (events != null) {
		    if (events.size() > 0) {
		    	mGroup.removeAllViews();
		    	
			    // Example: 5 events give 3 rows and a visible button; 2 events give 2 rows and no
			    // button.
			    for (int i = 0; i < events.size() && i < MAX; i++) {
                    View child = mInflater.inflate(R.layout.recommended_event_row, mGroup, false);
                    // The holder is kept on the row's tag so the lines below can read it back
                    // through getChildAt(i).
                    if(child.getTag() == null) {
                        RowViewHolder holder = new RowViewHolder();
                        ButterKnife.inject(holder, child);
                        child.setTag(holder);
                    }

                    mGroup.addView(child);

				    RowViewHolder holder = (RowViewHolder) mGroup.getChildAt(i).getTag();
				    bindRow(holder, events.get(i));

                    // hide show more button if there are no more than MAX events
                    if(events.size() <= MAX)
                        mButton.setVisibility(View.GONE);
                    else
                        mButton.setVisibility(View.VISIBLE);
			    }
			    showContent();
			    mButton.setOnClickListener(mOnClickListener);
		    }
		    else {
				mGroup.removeAllViews();
				// A non-null empty list means loading finished with no events: the progress bar
				// and image go away and the placeholder shows the empty text.
				finishLoading();
		    	mButton.setVisibility(View.GONE);
		    }		
       }
       else {
           // Null data hides the list and shows the placeholder with its image.
           showPlaceholder();
           mButton.setVisibility(View.GONE);
       }
    }
    private void showPlaceholder() {
        mGroup.removeAllViews();
        mGroup.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.VISIBLE);
        mPlaceholder.setVisibility(View.VISIBLE);
    }
    private void showContent() {
        mGroup.setVisibility(View.VISIBLE);
        mEmptyImage.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.GONE);
    }

    public void finishLoading(){
        mProgressBar.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.VISIBLE);
        // Making the ViewStub visible inflates its layout in place.
        mEmptyText.setVisibility(View.VISIBLE);
    }

	public void bindRow(RowViewHolder holder, EventCompact event) {
		holder.mRow.setOnClickListener(mOnClickListener);
		holder.mEvent.setText(event.getTitle());

		DateFormat dateFormat;
		// The date pattern is picked per row from HourFormat's default, so a change to that
		// setting shows on the next bind.
		if (HourFormat.getDefault() == HourFormat.American) {
			dateFormat = new SimpleDateFormat(getContext().getString(R.string.format_date_app));			
		}
		else {
			dateFormat = new SimpleDateFormat(getContext().getString(R.string.format_date_app_int));
		}
		holder.mDate.setText(dateFormat.format(event.getDate()));		

		mLoader.loadImage(holder.mImage, R.drawable.thumbnaileventplaceholder, event.getBackgroundImageUri());
	}
	
	static class RowViewHolder {
		@InjectView(R.id.recommended_event_row) View mRow;
		@InjectView(R.id.recommended_event_row_event) TextView mEvent;
		@InjectView(R.id.recommended_event_row_date) TextView mDate;
		@InjectView(R.id.recommended_event_row_image) ImageView mImage;
	}
}
