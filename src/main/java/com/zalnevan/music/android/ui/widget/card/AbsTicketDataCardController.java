package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnevan.music.android.model.entities.VenueCompact;

/**
 * Controller that manages a card that displays info about an event. Automatically takes care of
 * {@link #hide()}ing the card when it shouldn't show.
 * @param <T> - The data model for the card
 */
public abstract class AbsTicketDataCardController<T> {

	private Context mContext;
	private CardView mCard;
	private T mData;
	private VenueCompact mVenue;
	
	/**
	 * Creates a card controller in the given context
	 * @param context
	 */
	public AbsTicketDataCardController(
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
	 * @see #AbsTicketDataCardController(Context)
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
	 * This returns whether or not to hide the card, when the data is null. By default, cards are hidden when they have no data. Override this if you want a card to show even with null data.
	 */
	protected boolean shouldHide() {
		// Only the data decides this. A null venue never hides the card.
		return mData == null;
	}
	
	/**
	 * Hides the card. Override this if you want to hide the entire card in some other way. 
	 */
	protected void hide() {
		mCard.setVisibility(View.GONE);
	}
	
	/**
	 * Shows the card. Override this if you want to do something else when a card is shown. 
	 */
	protected void show() {
		mCard.setVisibility(View.VISIBLE);
	}
	
	/**
	 * If any data from the last update should be removed, 
	 * override this method.
	 */
	public void reset() {
		
	}
	
	/**
	 * Sets the model that the card controller should use. Whether a null model hides the card is decided by {@link #shouldHide()}.
	 * @param data
	 * @param venue
	 * @see #shouldHide()
	 */
	public void setData(T data, VenueCompact venue) {
		// Only the data is compared. A new venue passed with the same data instance is ignored,
		// and mVenue keeps its old value.
		if(data != mData) {
			// reset sees the old data and venue before either is replaced.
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
		if(isBound()) {
			if(shouldHide()) {
				hide();
			} else {
				// onBind runs before show, so the card becomes visible only after its content is
				// filled. AbsDataCardController uses the opposite order.
				onBind();
				show();
			}
		}
	}
}
