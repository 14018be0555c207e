package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.support.v7.widget.CardView;

import butterknife.ButterKnife;

/**
 * Controller that manages a card.
 */
public abstract class AbsCardController {

	private Context mContext;
	private CardView mCard;
	
	/**
	 * Creates a card controller in the given context
	 * @param context
	 */
	public AbsCardController(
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
		// Views are injected before mCard is set, so the injected fields are ready when invalidate
		// calls onBind.
		ButterKnife.inject(this, card);

		mCard = card;
		invalidate();
	}
	
	/**
	 * Unbind from the card.
	 */
	public final void unbind() {
		// onUnbind runs while the card and injected views are still set, so overrides can still
		// use them. ButterKnife.reset then clears the injected fields.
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
	 * @see #AbsCardController(Context)
	 * @return
	 */
	protected final Context getContext() {
		return mContext;
	}
	
	/**
	 * Override this with how you should update your card when your model is changed. Content should not be initialized until this is called.
	 */
	public abstract void onBind();
	
	/**
	 * Refreshes the card.
	 */
	protected void invalidate() {
		// While unbound this does nothing. The next bind calls onBind.
		if(isBound()) {
			onBind();
		}
	}
}
