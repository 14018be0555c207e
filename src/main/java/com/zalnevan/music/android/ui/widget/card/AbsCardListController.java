package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

/**
 * Controller that manages a group of cards.
 *
 * @param <T> - The information for each card in the group
 * @param <H> - The view holder for the each card view
 */
public abstract class AbsCardListController<T, H> {

	private Context mContext;
	private ViewGroup mCards;
	private T mData;
	
	/**
	 * Creates a card list controller in the given context
	 * @param context
	 */
	public AbsCardListController(
			Context context
			) {
		mContext = context;
	}
	
	/**
	 * This card controller should bind the given card. Override onBind to make it ready to show. 
	 * @param cards
	 * @see #getCard(int)
	 * @see #onBind()
	 */
	public final void bind(
			ViewGroup cards
			) {

		mCards = cards;
		// Every child must be a CardView or the cast throws. A holder is made only for a child
		// with no tag, so binding the same group again reuses the existing holders.
		for(int i = 0; i < mCards.getChildCount(); i++) {

			CardView card = (CardView) cards.getChildAt(i);
			H rowViewHolder = (H) card.getTag();
			if(rowViewHolder == null) {
				rowViewHolder = onCreateRowHolder(card);
				card.setTag(rowViewHolder);
			}
		}
		
		// onBind runs after every child has a holder, so it can read the tag of each getCard(i).
		onBind();
	}
	
	/**
	 * Unbind from the card.
	 */
	public final void unbind() {
		onUnbind();
		mCards = null;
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
		return mCards != null;
	}
	
	/**
	 * Returns you the card views that this controller is currently bound to. 
	 * @return The view.
	 */
	public final CardView getCard(int index) {
		// Only valid while bound. After unbind mCards is null, and this call throws.
		return (CardView) mCards.getChildAt(index);
	}
	
	/**
	 * Returns the context that this view was constructed with.
	 * @see #AbsCardListController(Context)
	 * @return
	 */
	protected final Context getContext() {
		return mContext;
	}
	
	/**
	 * Returns the current model of the cards in the list.
	 * @return
	 */
	public T getData() {
		return mData;
	}
	
	/**
	 * If any references to data from the last update should be removed, 
	 * override this method.
	 */
	public void reset() {
		
	}
	
	/**
	 * Sets the model that the card controller should use and rebinds if currently bound.
	 * @param data
	 */
	public void setData(T data) {
		// This compares references. Passing the same instance again neither resets nor rebinds,
		// even if its contents changed. Passing null clears the model.
		if(data != mData) {
			// reset runs before mData is replaced, so an override still sees the previous model.
			reset();
			mData = data;
			if(isBound()) {
				onBind();
			}
		}
	}

	/**
	 * Create the row holder for each card view that this controller manages. 
	 * @param card
	 * @return Returns the holder for the card view.
	 */
	public abstract H onCreateRowHolder(CardView card);
	
	/**
	 * Override this with how you should update your card list when your model is changed.
	 */
	public abstract void onBind();
}
