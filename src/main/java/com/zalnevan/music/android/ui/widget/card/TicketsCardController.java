/*
 * Lists up to ten tickets as rows in a card, showing a placeholder while data is null and a text
 * message when the list is empty. onBind rebuilds every row from getData, and bindRow fills in
 * each row's seller and price. One shared click listener maps a tapped row back to its ticket by
 * child index, calls the OnTicketListener and sends the URI host to analytics.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.TicketCompact;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TicketsCardController extends AbsTicketDataCardController<List<TicketCompact>>{
	public static interface OnTicketListener {
		void onClick(TicketCompact ticket);
	}

    /**
     * If the provider of any row that is drawn is in this list, mZalnevanLogo becomes visible.
     */
    public static final List<String> ZALNEVAN_PROVIDER = Arrays.asList("zalnevan.com", "zalnevan.co.uk");
	
	/**
	 * Rows past this index are neither drawn nor clickable.
	 */
	private final static int MAX = 10;
	
	@InjectView(R.id.tickets_list) ViewGroup mGroup;
	@InjectView(R.id.tickets_empty) ViewGroup mPlaceholder;
	@InjectView(R.id.tickets_placeholder_text) TextView mPlaceholderText;
	@InjectView(R.id.tickets_empty_image) View mEmptyImage;
	@InjectView(R.id.tickets_zalnevan_logo) ImageView mZalnevanLogo;
	@InjectView(R.id.progressbar) SmoothProgressBar mProgressBar;
	IAnalytics mAnalytics;
	
	private OnTicketListener mListener;
	private LayoutInflater mInflater;
	private View.OnClickListener mOnClickListener;
	
	public TicketsCardController(Context context, final OnTicketListener listener, IAnalytics analytics) {
		super(context);
		this.mAnalytics = analytics;
		this.mListener = listener;
		this.mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The index is found only when the clicked view is a direct child of mGroup, so
				// ticket_row must be the row's root; otherwise it is -1 and the tap is ignored.
				// Rows are added in data order, so the index is the data position.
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
		if(data != null){//data loaded
			if(data.size() > 0){//not empty
				mGroup.removeAllViews();
				// Starts hidden so the logo reflects only the rows drawn in this pass.
				mZalnevanLogo.setVisibility(View.GONE);
				// fill data
				for(int i = 0; i < data.size() && i < MAX; i++){
					View v = mInflater.inflate(R.layout.ticket_list_item, mGroup, false);
					// The row is freshly inflated and not attached, so it gets a new holder here.
					if(v.getTag() == null){
						RowViewHolder h = new RowViewHolder();
						ButterKnife.inject(h, v);
						v.setTag(h);
					}
					mGroup.addView(v);
					RowViewHolder h = (RowViewHolder)mGroup.getChildAt(i).getTag();
					bindRow(h, data.get(i));
					if (ZALNEVAN_PROVIDER.contains(data.get(i).getProvider())) {
		                mZalnevanLogo.setVisibility(View.VISIBLE);
					}
					// Hides the divider under the last drawn row: i == 9 with 12 tickets, i == 2
					// with 3.
					if(i == data.size() - 1 || i == MAX-1){
						h.mDivider.setVisibility(View.GONE);
					} else{
						h.mDivider.setVisibility(View.VISIBLE);
					}
				}
				showContent();
			}else{//empty
				// For an empty list the placeholder shows, then finishLoading swaps its image for
				// the text.
				showPlaceholder();
				finishLoading();
			}
		}else{//when going to load
			// Null data means loading, so the image placeholder shows and the progress bar's
			// visibility is left unchanged.
			showPlaceholder();
		}
	}

    @Override
    public boolean shouldHide() {
        return false;
    }


    private void showPlaceholder(){
		mGroup.removeAllViews();
		mGroup.setVisibility(View.GONE);
		mEmptyImage.setVisibility(View.VISIBLE);
		mPlaceholder.setVisibility(View.VISIBLE);
	}
	
	private void showContent(){
		mGroup.setVisibility(View.VISIBLE);
		mEmptyImage.setVisibility(View.GONE);
		mPlaceholder.setVisibility(View.GONE);
	}
	
	public void finishLoading() {
		mProgressBar.setVisibility(View.GONE);
		mEmptyImage.setVisibility(View.GONE);
        mPlaceholderText.setVisibility(View.VISIBLE);
		if(getVenue() != null){
		}
	}
	
	static class RowViewHolder{
		@InjectView(R.id.ticket_row) ViewGroup mRow;
		@InjectView(R.id.ticket_price) TextView mPrice;
		@InjectView(R.id.ticket_seller) TextView mSeller;
		@InjectView(R.id.ticket_no_price) TextView mNoPrice;
		@InjectView(R.id.ticket_divider) View mDivider;
	}
	
	/**
	 * Seller text is a venue-website label or the provider; which price views show depends on the
	 * ticket's type and price.
	 */
	private void bindRow(RowViewHolder h, TicketCompact t){
		h.mRow.setOnClickListener(mOnClickListener);
		h.mSeller.setVisibility(View.VISIBLE);

        String provider;
        if (t.isVenueWebsite())
            provider = mGroup.getContext().getString(R.string.check_venue_website);
        else
            provider = t.getProvider();

        // Upper-cases only the first character, e.g. "zalnevan.com" becomes "Zalnevan.com".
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
    			// Unknown codes fall back to CURRENCY_UNKNOWN; the chosen string is the
    			// DecimalFormat pattern, and FLOOR cuts extra fraction digits instead of rounding
    			// up.
    			Integer currency = sCurrencyMap.get(t.getCurrencyCode());
    			DecimalFormat df = new DecimalFormat(mGroup.getContext().getString(currency != null ? currency : R.string.CURRENCY_UNKNOWN));
    			df.setRoundingMode(RoundingMode.FLOOR);
    			String price = df.format(t.getPrice());
    			// For a whole price such as 25.0 the formatted text loses its last character,
    			// while 25.5 keeps it; values past int range never match and keep it too.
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
		// HashMap allows a null key, so a missing code maps to CURRENCY_UNKNOWN.
		sCurrencyMap.put(null, R.string.CURRENCY_UNKNOWN);
		sCurrencyMap.put("USD", R.string.CURRENCY_USD);
		sCurrencyMap.put("EUR", R.string.CURRENCY_EUR);
		sCurrencyMap.put("GBP", R.string.CURRENCY_GBP);
	}
}
