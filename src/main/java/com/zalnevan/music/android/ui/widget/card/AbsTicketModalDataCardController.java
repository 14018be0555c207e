package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.support.v7.widget.CardView;

import butterknife.ButterKnife;

import com.zalnevan.music.android.model.entities.VenueCompact;

/**
 * Controller that manages a modal card. Doesn't auto-hide the card like
 * {@link AbsTicketDataCardController} does.
 * @param <T> - The data model for the card
 */
public abstract class AbsTicketModalDataCardController<T> {

	private Context mContext;
	private CardView mCard;
	private T mData;
	private VenueCompact mVenue;
	
	/**
	 * Creates a card controller in the given context
	 * @param context
	 */
	public AbsTicketModalDataCardController(
			Context context
			) {
		mContext = context;
	}
	
	/**
	 * This card controller should bind the given card. Override onBind to make it ready to show. 
	 * @param card
	 * @see #getCard()
	 * @see #onBind()
	 */
	public final void bind(
			CardView card
			) {
		// Views are injected before mCard is set, so onBind, reached through invalidate, can use
		// the injected fields.
		ButterKnife.inject(this, card);

		mCard = card;
		invalidate();
	}
	
	/**
	 * Unbind from the card.
	 */
	public final void unbind() {
		// onUnbind runs before the card and injected views are cleared.
		onUnbind();
		mCard = null;
		ButterKnife.reset(this);
	}
	
	/**
	 * Override onUnbind to release any resources held while bound.
	 */
	public void onUnbind() {}
	
	/**
	 * Returns to you if the controller is currently bound to a card view
	 * @return true if it is currently bound
	 */
	public boolean isBound() {
		return mCard != null;
	}
	
	/**
	 * Returns you the card view that this controller is currently bound to. 
	 * @return The view. If this is null, then this is not currently bound!
	 */
	public final CardView getCard() {
		return mCard;
	}
	
	/**
	 * Returns the context that this view was constructed with.
	 * @see #AbsTicketModalDataCardController(Context)
	 * @return
	 */
	protected final Context getContext() {
		return mContext;
	}
	
	/**
	 * Returns the current model of the card.
	 * @return the data model of the card.
	 */
	public T getData() {
		return mData;
	}
	
	/**
	 * Returns the current venue of the card.
	 * @return the venue object model.
	 */
	public VenueCompact getVenue() {
		return mVenue;
	}
	
	/**
	 * If any data from the last update should be removed, 
	 * override this method.
	 */
	public void reset() {
		
	}
	
	/**
	 * Sets the model that the card controller should use and rebinds if currently bound.
	 * @param data
	 * @param venue
	 */
	public void setData(T data, VenueCompact venue) {
		// Only the data is compared by reference. The venue is updated only when the data changes.
		if(data != mData) {
			reset();
			mData = data;
			mVenue = venue;
			invalidate();
		}
	}

	/**
	 * Override this with how you should update your card when your model is changed.
	 */
	public abstract void onBind();

	/**
	 * Refreshes the card.
	 */
	protected void invalidate() {
		// Nothing hides or shows the card here. onBind also runs for null data, so overrides must
		// handle null.
		if(isBound()) {
			onBind();
		}
	}
}
