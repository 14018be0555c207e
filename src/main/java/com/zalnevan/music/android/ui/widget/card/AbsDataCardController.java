package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Controller that manages a card.
 */
public abstract class AbsDataCardController<T> {

	private Context mContext;
	private CardView mCard;
	private T mData;
	
	/**
	 * Creates a card controller in the given context
	 * @param context
	 */
	public AbsDataCardController(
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
		// onUnbind runs before the card and injected views are cleared, so overrides can still
		// reach them.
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
	 * @see #AbsDataCardController(Context)
	 * @return
	 */
	protected final Context getContext() {
		return mContext;
	}
	
	/**
	 * Returns the current model of the card.
	 * @return
	 */
	public T getData() {
		return mData;
	}
	
	/**
	 * This returns whether or not to hide the card, when the data is null. By default, cards are hidden when they have no data. Override this if you want a card to show even with null data.
	 */
	protected boolean shouldHide() {
		return mData == null;
	}
	
	/**
	 * Hides the card. Override this if you want to hide the entire card in some other way. 
	 */
	protected void hide() {
		// Needs a bound card, because mCard is null after unbind.
		mCard.setVisibility(View.GONE);
	}
	
	/**
	 * Shows the card. Override this if you want to do something else when a card is shown. 
	 */
	protected void show() {
		mCard.setVisibility(View.VISIBLE);
	}
	
	/**
	 * If any references to data from the last update should be removed, 
	 * override this method.
	 */
	public void reset() {
		
	}
	
	/**
	 * Sets the model that the card controller should use. Whether a null model hides the card is decided by {@link #shouldHide()}.
	 * @param data
	 * @see #shouldHide()
	 */
	public void setData(T data) {
		// This compares references. The same instance again skips reset and refresh, so changes
		// made in place are not shown until the next bind.
		if(data != mData) {
			// reset sees the old model, before it is replaced.
			reset();
			mData = data;
			invalidate();
		}
	}

	/**
	 * Override this with how you should update your card when your model is changed. Content should not be initialized until this is called.
	 */
	public abstract void onBind();
	
	/**
	 * Refreshes the card.
	 */
	protected void invalidate() {
		if(isBound()) {
			// A hidden card never gets onBind, so its views keep whatever the last bind put there.
			// show runs before onBind here.
			if(shouldHide()) {
				hide();
			} else {
				show();
				onBind();
			}
		}
	}
}
