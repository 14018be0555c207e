/*
 * Shows an artist's description, capped to a number of lines, with a button that reveals more in
 * steps, plus up to three external link buttons. The full line count is measured with a Paint
 * against the display width minus paddings, then compared with mShown, the lines currently
 * allowed. setData calls reset, which returns mShown to the minimum, before onBind draws the new
 * artist. Each button tap then either expands, capped at mMaxLines, or collapses back to the
 * minimum and notifies the show-less listener.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.ExternalLink;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.net.URI;
import java.util.HashMap;

/**
 * Shows the description and external links of an artist in the card.
 */
public class ArtistDescriptionCardController extends AbsDataCardController<Artist> {
	private static final boolean DBG = false;
	private static final String TAG = ArtistDescriptionCardController.class.getCanonicalName();

    private int mWidth;
    private int mIncrementBy;
    private int mMaxLines;
    private int mMinLines;
    /**
     * Lines the description may show now. reset sets it to mMinLines, and onBind lowers it to
     * mActualLines for shorter text.
     */
    private int mShown;
    /**
     * Line count of the full newline-doubled description, measured in onBind.
     */
    private int mActualLines;
    private boolean mIsExpanded = false;
    private View.OnClickListener mOnClickListener;
    private OnArtistDescriptionListener mListener;
    private OnShowLessListener mOnShowLessListener;
    private IAnalytics mAnalytics;
    
	/**
	 * Maps a link id to the layout inflated for it; links whose id is not a key are skipped. The
	 * map is shared by all instances and filled once by the static block.
	 */
	private static HashMap<String, Integer> sLinkImageMap = new HashMap<String, Integer>();
	static {
		sLinkImageMap.put("official_url", R.layout.artist_website);
		sLinkImageMap.put("facebook_url", R.layout.artist_facebook);
		sLinkImageMap.put("twitter_url", R.layout.artist_twitter);
	}

	public interface OnArtistDescriptionListener {
		void onClickLink(URI link);
	}

	public interface OnShowLessListener {
		void onShowLess();
	}

	private Paint mPaint;
	
	@InjectView(R.id.artist_description_description)
	TextView mDescription;
	
	@InjectView(R.id.artist_description_links)
	ViewGroup mLinkList;

	@InjectView(R.id.artist_description_show_more)
	Button mButton;

	@InjectView(R.id.artist_description_divider)
	View mBottomDivider;

	@InjectView(R.id.artist_empty)
	ViewGroup mPlaceholder;

	@InjectView(R.id.artist_description_content)
	ViewGroup mContent;
	
	@InjectView(R.id.artist_empty_text)
	ViewStub mEmptyText;
	
	@InjectView(R.id.artist_empty_image)
	View mEmptyImage;

	public ArtistDescriptionCardController(
			Context context, 

			OnArtistDescriptionListener l, 
			int maxLines, 
			int minLines,
            int incrementBy,
            IAnalytics analytics

			) {
		super(context);

        mAnalytics = analytics;
		mListener = l;
        mMaxLines = maxLines;
        mMinLines = minLines;
        mIncrementBy = incrementBy;

		// The flag is set after the action, and turns true only once every measured line is shown.
		mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mIsExpanded) { // not expanded
					expand();
					mIsExpanded = mShown >= mActualLines;
				} else {  // expanded
					collapse();
					mIsExpanded = false;
				}
			}
		};

		// paint used to measure how many lines the description needs
		mPaint = new Paint();
        // System display metrics convert 14sp to pixels for the measuring paint.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int textsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics);
        mPaint.setTextSize(textsize);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Regular.ttf");
        mPaint.setTypeface(typeface);
    }
	
	private void updateWidth() {
        WindowManager mgr = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        Point size = new Point();
        mgr.getDefaultDisplay().getSize(size);
        // Takes the full display width and subtracts the card's and the text view's horizontal
        // padding. getCard() is non-null here because onBind runs only while bound.
        mWidth = size.x - (getCard().getPaddingLeft() + getCard().getPaddingRight() + mDescription.getPaddingLeft() + mDescription.getPaddingRight());
	}
	
    /**
     * setData calls this before storing a new artist, so each new artist starts collapsed at the
     * minimum line count; collapse calls it too.
     */
    @Override
    public void reset() {
    	mShown = mMinLines;
    	mIsExpanded = false;
    }

	@Override
	public void onBind() {

		updateWidth();

		final Artist artist = getData();
		if(artist != null) {
			
			showContent();

			boolean showingSocialMedia = false;
			if (artist.getLinks() != null && artist.getLinks().size() > 0) {
				showingSocialMedia = true;

				mLinkList.removeAllViews();
				int maxLinksToShow = 3;
				int i = 0;
				// At most three buttons are added. Unknown ids are skipped and not counted, so
				// five links with two unknown ids still yield three buttons.
				for (ExternalLink link : artist.getLinks()) {
					if (i == maxLinksToShow) {
						break;
					}

					String id = link.getId();
					int layout = sLinkImageMap.get(link.getId()) != null ? sLinkImageMap.get(link.getId()) : -1;
					if (layout != -1) {
						View v = LayoutInflater.from(getContext()).inflate(layout, mLinkList, false);

						final URI clicked = link.getLink();
						final int layoutFinal = layout;
						v.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
                                // The inflated layout tells which link was tapped, so the matching
                                // analytics event is sent before the listener gets the URI.
                                switch (layoutFinal) {
                                    case R.layout.artist_website:
                                        mAnalytics.tapArtistPgCardAboutWeb();
                                        break;
                                    case R.layout.artist_facebook:
                                        mAnalytics.tapArtistPgCardAboutFb();
                                        break;
                                    case R.layout.artist_twitter:
                                        mAnalytics.tapArtistPgCardAboutTwit();
                                        break;
                                }
								mListener.onClickLink(clicked);
							}
						});
						
						mLinkList.addView(v);
						i++;
					}
				}

				mLinkList.setVisibility(View.VISIBLE);

			} else {
				mLinkList.setVisibility(View.GONE);
			}

			mButton.setOnClickListener(mOnClickListener);

			if (artist.getDescription() != null && !"".equals(artist.getDescription())) {
				// Each newline is doubled for spacing. The line count below is measured on the
				// doubled text.
				mDescription.setText(artist.getDescription().replace("\n", "\n\n"));
				mDescription.setVisibility(View.VISIBLE);
				// Counted with mWidth and mPaint, not from the TextView's layout, so the count
				// does not depend on the view having been laid out.
				mActualLines = TextUtil.getLineCount(artist.getDescription().replace("\n", "\n\n"), mWidth, mPaint);
				// Example: a minimum of 4 on 2 measured lines gives mShown 2, and since 2 <= 2 the
				// button is hidden; 12 measured lines keep 4 and show the button.
				mShown = Math.min(mShown, mActualLines);
				mDescription.setMaxLines(mShown);

				if (mActualLines <= mShown) {
					mButton.setVisibility(View.GONE);
				} else {
					mButton.setVisibility(View.VISIBLE);
					mButton.setText(getContext().getString(R.string.show_more));
					mButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_show_more, 0, 0, 0);
				}
			} else {
				// With no description and no links, the card is hidden here even though shouldHide
				// returns false. The next invalidate calls show before onBind again.
				finishLoading();
				mDescription.setVisibility(View.GONE);
				
				if (!showingSocialMedia) {
					mPlaceholder.setVisibility(View.VISIBLE);
					hide();
				}
				mButton.setVisibility(View.GONE);
				mBottomDivider.setVisibility(View.GONE);
			}
		} else {
			showPlaceholder();
			mButton.setVisibility(View.GONE);
		}
		
	}

	private void showContent() {
		mContent.setVisibility(View.VISIBLE);
		mPlaceholder.setVisibility(View.GONE);
	}

	private void showPlaceholder() {
		mContent.setVisibility(View.GONE);
		mPlaceholder.setVisibility(View.VISIBLE);
	}
	
	public void finishLoading() {
		mPlaceholder.setVisibility(View.GONE);
		mEmptyText.setVisibility(View.VISIBLE);
	}

    /**
     * Grows from the line count the view reports, not from mShown. Example: with mMaxLines 20,
     * mIncrementBy 5, 12 measured lines and 4 reported lines, a tap allows 9 lines and the label
     * stays show more. A second tap allows 14, and since 14 >= 12 the label becomes show less. If
     * mMaxLines is below the measured count, the label never switches.
     */
    private void expand() {
        int incremented = mDescription.getLineCount() + mIncrementBy;
        // guard against integer overflow
        if (incremented < 0) {
            // With MAX_VALUE the min below picks mMaxLines.
            incremented = Integer.MAX_VALUE;
        }
        mShown = Math.min(mMaxLines, incremented);
        mDescription.setMaxLines(mShown);
        if (mDescription.getMaxLines() >= mActualLines) {
        	mButton.setText(getContext().getString(R.string.show_less));
        	mButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uparrow, 0, 0, 0);
        }
    }
    
    /**
     * reset lowers mShown to mMinLines before it is applied. The button goes back to the show-more
     * label, and the optional show-less listener is told.
     */
    private void collapse() {
        reset();
        mDescription.setMaxLines(mShown);
		mButton.setVisibility(View.VISIBLE);
		mButton.setText(getContext().getString(R.string.show_more));
    	mButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_show_more, 0, 0, 0);
    	
    	if (mOnShowLessListener != null) {
    		mOnShowLessListener.onShowLess();
    	}
    }

    @Override
	protected boolean shouldHide() {
		return false;
	}

    /**
     * Optional; collapse checks for null before calling it.
     */
    public void setOnShowLessListener(OnShowLessListener onShowLessListener) {
    	mOnShowLessListener = onShowLessListener;
    }

}
