/*
 * Shows up to three tickets as rows in a modal card with a close button, a placeholder while data
 * is null and a message when the list is empty. onBind rebuilds the rows from getData and attaches
 * the shared click listener to the close button. bindRow fills each row. That one listener tells a
 * close tap from a row tap, and for a row maps its child index back to the ticket for the listener
 * and analytics.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.TicketCompact;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class TicketsModalCardController extends AbsTicketModalDataCardController<List<TicketCompact>>{
	/**
	 * onClose is called for the close button, onClick for a tapped ticket row.
	 */
	public static interface OnTicketModalListener {
		void onClick(TicketCompact ticket);
		void onClose();
	}
	public static final String ZALNEVAN_PROVIDER = "zalnevan.com";
	
	/**
	 * Only the first three tickets get rows and can be tapped.
	 */
	private final static int MAX = 3;
	
	@InjectView(R.id.tickets_list) ViewGroup mGroup;
	@InjectView(R.id.tickets_empty) ViewGroup mPlaceholder;
	@InjectView(R.id.tickets_placeholder_text) TextView mPlaceholderText;
	@InjectView(R.id.tickets_empty_image) View mEmptyImage;
	@InjectView(R.id.tickets_modal_close) Button mClose;
	
	private IAnalytics mAnalytics;
	
	private OnTicketModalListener mListener;
	private LayoutInflater mInflater;
	private View.OnClickListener mOnClickListener;
	
	public TicketsModalCardController(Context context, final OnTicketModalListener listener, IAnalytics analytics) {
		super(context);
		this.mAnalytics = analytics;
		this.mListener = listener;
		this.mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    // The close button shares this listener, so it is matched by reference first and
			    // returns before any row lookup.
			    if (v == mClose) {
			        if (mListener != null)
                        mListener.onClose();
                    return;
                }
				// The index exists only when the clicked view is a direct child of mGroup, so
				// ticket_row must be the row's root. Rows are added in data order, so the index is
				// the data position.
				int index = mGroup.indexOfChild(v);
				if(index != -1 && getData() != null){
					TicketCompact t = getData().get(index);
					if (mListener != null) {
						mListener.onClick(t);
					}
					if (t != null && t.getUri() != null) {
						mAnalytics.tapEventsCardTicketsHttp(t.getUri().getHost());
					}
				}
			}
		};
		mInflater = LayoutInflater.from(getContext());
	}

	
	@Override
	public void onBind() {
		List<TicketCompact> data = getData();
		// Set on every bind, so the close button responds whether data is loading, empty or
		// present.
		mClose.setOnClickListener(mOnClickListener);
		if(data != null){//data loaded
			if(data.size() > 0){//not empty
				showContent();
				mGroup.removeAllViews();
				// fill data
				for(int i = 0; i < data.size() && i < MAX; i++){
					View v = mInflater.inflate(R.layout.ticket_modal_list_item, mGroup, false);
					// Each row is freshly inflated and unattached, so it gets a new holder here.
					if(v.getTag() == null){
						RowViewHolder h = new RowViewHolder();
						ButterKnife.inject(h, v);
						v.setTag(h);
					}
					mGroup.addView(v);
					RowViewHolder h = (RowViewHolder)mGroup.getChildAt(i).getTag();
					bindRow(h, data.get(i));
					// Hides the divider under the last drawn row: i == 2 with five tickets, i == 0
					// with one.
					if(i == data.size() - 1 || i == MAX-1){
						h.mDivider.setVisibility(View.GONE);
					} else{
						h.mDivider.setVisibility(View.VISIBLE);
					}
				}
			}else{//empty
				// An empty list only calls finishLoading, which swaps the image for the text; the
				// visibility of the group and the placeholder is not changed here.
				finishLoading();
			}
		}else{//when going to load
			// Null data means loading, so the placeholder image shows.
			showPlaceholder();
		}
	}
	
	private void showPlaceholder(){
		mGroup.removeAllViews();
		mGroup.setVisibility(View.GONE);
		mEmptyImage.setVisibility(View.VISIBLE);
		mPlaceholder.setVisibility(View.VISIBLE);
		mPlaceholder.setVisibility(View.VISIBLE);
		if(getVenue() != null){
		}
	}
	
	private void showContent(){
		mGroup.setVisibility(View.VISIBLE);
        mPlaceholder.setVisibility(View.GONE);
	}
	
	/**
	 * Hides the empty image and reveals the placeholder message.
	 */
	public void finishLoading() {
		mEmptyImage.setVisibility(View.GONE);
        mPlaceholderText.setVisibility(View.VISIBLE);
		if(getVenue() != null){
		}
	}
	
	static class RowViewHolder{
		@InjectView(R.id.ticket_row) ViewGroup mRow;
		@InjectView(R.id.ticket_price) TextView mPrice;
		@InjectView(R.id.ticket_seller) TextView mSeller;
		@InjectView(R.id.ticket_seller_image) ImageView mSellerImage;
		@InjectView(R.id.ticket_no_price) TextView mNoPrice;
		@InjectView(R.id.ticket_divider) View mDivider;
	}
	
	/**
	 * Hides the seller image, sets the seller text to a venue-website label or the provider, and
	 * picks which price views show.
	 */
	private void bindRow(RowViewHolder h, TicketCompact t){
		h.mRow.setOnClickListener(mOnClickListener);
	    h.mSellerImage.setVisibility(View.GONE);
		h.mSeller.setVisibility(View.VISIBLE);

        String provider;
        if (t.isVenueWebsite())
            provider = mGroup.getContext().getString(R.string.check_venue_website);
        else
            provider = t.getProvider();

        // Capitalises the first character only, e.g. "zalnevan.com" becomes "Zalnevan.com".
        if(provider != null && provider.length() > 0)
            provider = provider.substring(0, 1).toUpperCase() + provider.substring(1);
        h.mSeller.setText(provider == null ? "" : provider);
		if(t.isVenueWebsite()){
			h.mNoPrice.setVisibility(View.GONE);
			h.mPrice.setVisibility(View.GONE);
		}else{
            // A zero price shows the no-price label, like a missing one.
            if(t.getPrice() == null || t.getPrice().doubleValue() == 0){
                h.mNoPrice.setVisibility(View.VISIBLE);
    			h.mPrice.setVisibility(View.GONE);
            }else{
            	h.mNoPrice.setVisibility(View.GONE);
    			h.mPrice.setVisibility(View.VISIBLE);
    			// Codes not in sCurrencyMap fall back to CURRENCY_UNKNOWN. That string is the
    			// DecimalFormat pattern, and FLOOR cuts extra fraction digits rather than rounding
    			// up.
    			Integer currencyRes = sCurrencyMap.get(t.getCurrencyCode());
    			DecimalFormat df = new DecimalFormat(mGroup.getContext().getString(currencyRes != null ? currencyRes : R.string.CURRENCY_UNKNOWN));
    			df.setRoundingMode(RoundingMode.FLOOR);
    			String price = df.format(t.getPrice());
    			// For a whole price such as 40.0 the formatted text loses its last character,
    			// while 40.25 keeps it; values past int range never match and keep it too.
    			if(t.getPrice().doubleValue() == (int) t.getPrice().doubleValue()){
    				h.mPrice.setText(price.substring(0,price.length() - 1));
    			}else{
    				h.mPrice.setText(price);
    			}
            }
		}
    }

	private static HashMap<String, Integer> sCurrencyMap = new HashMap<String, Integer>();
	static{
		// HashMap accepts a null key, so a missing code maps to CURRENCY_UNKNOWN.
		sCurrencyMap.put(null, R.string.CURRENCY_UNKNOWN);
		sCurrencyMap.put("USD", R.string.CURRENCY_USD);
		sCurrencyMap.put("EUR", R.string.CURRENCY_EUR);
		sCurrencyMap.put("GBP", R.string.CURRENCY_GBP);
	}
}
