/*
 * Fills a card with an artist's name, description and image, and reports taps on the page view.
 * The base class calls onBind whenever the card is bound or the artist changes. Because shouldHide
 * is always false, the card stays visible with no artist, and onBind switches between the content
 * group and the placeholder instead. A tap that reaches the listener disables the page view until
 * onResume enables it again.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.entities.ArtistCompact;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Shows basic information about an artist in the card.
 */
public class ArtistCardController extends AbsDataCardController<ArtistCompact> {
	

	public interface OnArtistListener {
		void onClickPage(ArtistCompact artist, ImageView image);
	}
	
	private IImageLoader mLoader;
	private OnArtistListener mListener;

	@InjectView(R.id.artist_title)
	TextView mTitle;
	
	@InjectView(R.id.artist_image)
	ImageView mImage;
	
	@InjectView(R.id.artist_description)
	TextView mDescription;
	
	@InjectView(R.id.artist_page)
	View mPage;
	
	@InjectView(R.id.artist_content)
	ViewGroup mContent;

	@InjectView(R.id.artist_empty)
	ViewGroup mPlaceholder;

	@InjectView(R.id.progressbar)
	SmoothProgressBar mProgressBar;
	
	@InjectView(R.id.artist_empty_text)
	ViewStub mEmptyText;
	
	private View.OnClickListener mOnClickListener;

	public ArtistCardController(
			Context context, 
			
			
			IImageLoader loader,

			OnArtistListener l
			) {
		super(context);

		mListener = l;
		mLoader = loader;
		
		mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(mListener != null) {
					mListener.onClickPage(
							getData(),
							mImage
							);
					// The page view ignores further taps until onResume re-enables it.
					mPage.setEnabled(false);
				}
			}
		};
	}

	@Override
	public void onBind() {
		ArtistCompact artist = getData();
		if(artist != null) {
			showContent();
			mTitle.setText(artist.getName());

			// Without a description the image is hidden too, even when the artist has one.
			if (artist.getDescription() != null && artist.getDescription().length() > 0) {
				showContent();

				mDescription.setText(artist.getDescription());
				mDescription.setVisibility(View.VISIBLE);

				if (artist.getImage() != null) {
					mLoader.loadImage(
							mImage, 
							R.drawable.placeholderartist, 
							artist.getImage()
							);

					// setTransitionName exists only from API 21, hence the version check.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						mImage.setTransitionName("artist_transition");
					}

					mImage.setVisibility(View.VISIBLE);					
				} else {
					mImage.setVisibility(View.GONE);
				}

			} else {
				finishLoading();
				mDescription.setVisibility(View.GONE);
				mImage.setVisibility(View.GONE);
			}

			// The listener is attached only when an artist is present; with no artist, the page
			// view keeps whatever listener it had before.
			mPage.setOnClickListener(mOnClickListener);

		} else {
			showPlaceholder();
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
	
	/**
	 * Hides the progress bar and the placeholder and makes the empty-text stub visible. On a
	 * ViewStub, setting it visible inflates its layout.
	 */
	public void finishLoading() {
		mProgressBar.setVisibility(View.GONE);
		mPlaceholder.setVisibility(View.GONE);
		mEmptyText.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean shouldHide() {
		return false;
	}

	/**
	 * Undoes the disable done by the click handler.
	 */
	public void onResume() {
		mPage.setEnabled(true);
	}

}
