/*
 * Binds a compact venue to a card layout showing name, address, distance from the user and an
 * image, and forwards taps to an optional listener. The matching injector fills the view fields
 * before onBind can use them. onBind reads the bound venue through getData and either fills the
 * content views or swaps in a placeholder. One shared click listener is created in the constructor
 * and attached in onBind, and it picks the listener callback by view identity. Distance uses the
 * user's current location from the active user profile and the unit system from UnitLocale.
 */
package com.zalnevan.music.android.ui.widget.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.ui.util.LocationUtils;
import com.zalnevan.music.android.ui.util.UnitLocale;

public class VenueCardController extends AbsDataCardController<VenueCompact> {
    @InjectView(R.id.venue_name) TextView mName;
    @InjectView(R.id.venue_address_line_1) TextView mAddressLine1;
    @InjectView(R.id.venue_address_line_2) TextView mAddressLine2;
    @InjectView(R.id.venue_distance) TextView mDistance;
    @InjectView(R.id.venue_image) ImageView mImage;
    @InjectView(R.id.venue_page) View mButton;
    @InjectView(R.id.venue_content) ViewGroup mContent;
    @InjectView(R.id.venue_empty) ImageView mPlaceholder;

    private OnVenueListener mListener;
    private IActiveUserProfile mUserProfile;
    private IImageLoader mLoader;
    private View.OnClickListener mOnClickListener;

    /**
     * Callbacks for taps; onClick also receives the card's image view so the receiver can use it
     * alongside the venue.
     */
    public interface OnVenueListener {
        public void onClick(VenueCompact venue, ImageView artwork);
        public void onClickMap(VenueCompact venue);
    }

    public VenueCardController(Context context, int maxLines, IActiveUserProfile userProfile, IImageLoader loader, OnVenueListener listener) {
        super(context);

        mUserProfile = userProfile;
        mLoader = loader;
        mListener = listener;

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button leads to onClick and the image to onClickMap; any other view is
                // ignored, and nothing happens while no listener is set.
                if (v == mButton) {
                    if (mListener != null) {
                        mListener.onClick(getData(), mImage);
                    }
                } else if (v == mImage) {
                    if (mListener != null) {
                        mListener.onClickMap(getData());
                    }
                }
            }
        };
    }


    @Override
    public void onBind() {
        VenueCompact venue = getData();
        if (venue != null) {
            showContent();
            // Listeners are attached on each bind that has a venue; the placeholder branch does
            // not set them.
            mButton.setOnClickListener(mOnClickListener);
            mImage.setOnClickListener(mOnClickListener);

            double latitude = venue.getLatitude();
            double longitude = venue.getLongitude();
            double currentLatitude = mUserProfile.getCurrentLocation().latitude;
            double currentLongitude = mUserProfile.getCurrentLocation().longitude;
            // A zero in either coordinate is treated as no position: for example, latitude 0 with
            // longitude 30 hides the distance view and clears its text.
            if (latitude!=0&&longitude!=0) {
                mDistance.setVisibility(View.VISIBLE);
                float distanceF = 0f;
                // The result is floored, so a distance of 5.7 becomes 5.0; 'K' is passed for
                // metric locales and '0' otherwise.
                if (UnitLocale.getDefault() == UnitLocale.Metric) {
                    distanceF = (float) Math.floor(0f + LocationUtils.distance(latitude, longitude, currentLatitude, currentLongitude, 'K'));
                } else {
                    distanceF = (float) Math.floor(0f + LocationUtils.distance(latitude, longitude, currentLatitude, currentLongitude, '0'));
                }

                // The unit label defaults to the metric string and is replaced only when the
                // locale is Imperial.
                String metric = getContext().getResources().getString(R.string.mertic_distance);
                if (UnitLocale.getDefault() == UnitLocale.Imperial) {
                    metric = getContext().getResources().getString(R.string.imperial_distance);
                }
                String distanceStr = null;
                // From 2 upward the value prints as an integer, so 5.0 shows as "5" plus the unit.
                // Below 2 the float form stays, so 1.0 shows as "1.0" and a floored 0.4 shows as
                // "0.0".
                if (distanceF >= 2) {
                    distanceStr = String.valueOf((int) distanceF) + " " + metric;
                } else {
                    distanceStr = String.valueOf(distanceF) + " " + metric;
                }
                mDistance.setText(distanceStr);
            }else{
                mDistance.setText(null);
                mDistance.setVisibility(View.GONE);
            }

            mLoader.loadImage(mImage, R.drawable.placeholdermap_venue, venue.getImageUri());


            mName.setText(venue.getName());
            // Only the exact string "UNDEFINED" hides the street line; a null street takes the
            // visible branch and is passed to the format string as is.
            if (venue.getStreet() != null && "UNDEFINED".equals(venue.getStreet())) {
                mAddressLine1.setVisibility(View.GONE);
            } else {
                mAddressLine1.setVisibility(View.VISIBLE);
                mAddressLine1.setText(getContext().getString(R.string.format_address_line1, venue.getStreet()));
            }
            
            mAddressLine2.setText(getContext().getString(R.string.format_address_line2, venue.getCity(), venue.getState(), venue.getZip()));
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
     * Always false; a missing venue is shown through the placeholder in onBind rather than by this
     * check.
     */
    @Override
    protected boolean shouldHide() {
        return false;
    }
}
