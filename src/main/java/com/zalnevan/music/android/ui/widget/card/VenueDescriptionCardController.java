/*
 * Binds a full venue to a description card with distance from the user, an image and a two-line
 * address, and reports image taps to an optional listener. The matching injector must fill the
 * view fields before onBind runs. onBind reads the venue via getData and either fills the content
 * or shows a placeholder. Distance is worked out from the active user's current location with the
 * unit system chosen by UnitLocale.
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
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.ui.util.LocationUtils;
import com.zalnevan.music.android.ui.util.UnitLocale;

public class VenueDescriptionCardController extends AbsDataCardController<Venue> {
    @InjectView(R.id.venue_title) TextView mTitle;
    @InjectView(R.id.venue_distance) TextView mDistance;
    @InjectView(R.id.venue_image) ImageView mImage;
    @InjectView(R.id.venue_address_line_1) TextView mAddressLine1;
    @InjectView(R.id.venue_address_line_2) TextView mAddressLine2;
    @InjectView(R.id.venue_content) ViewGroup mContent;
    @InjectView(R.id.venue_empty) ImageView mPlaceholder;

    private IActiveUserProfile mUserProfile;
    private OnVenueListener mListener;
    private IImageLoader mLoader;
    private View.OnClickListener mOnClickListener;

    /**
     * Single callback, fired from the image click with the currently bound venue.
     */
    public interface OnVenueListener {
        public void onClickMap(Venue venue);
    }

    public VenueDescriptionCardController(Context context,IActiveUserProfile userProfile, IImageLoader loader, int maxLines, int previewLines, int additionalLinesWhenExpanded,OnVenueListener listener){
        super(context);
        this.mListener = listener;
        this.mUserProfile = userProfile;
        this.mLoader = loader;
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the image is wired to this listener; taps do nothing when no listener was
                // given.
                if (v == mImage) {
                    if (mListener != null) {
                        mListener.onClickMap(getData());
                    }
                }
            }
        };
    }

    @Override
    public void onBind() {
        Venue venue = getData();
        if (venue != null) {
            showContent();
            mImage.setOnClickListener(mOnClickListener);
            mLoader.loadImage(mImage, R.drawable.placeholdermap_venue, venue.getImageUri());

            double latitude = venue.getLatitude();
            double longitude = venue.getLongitude();
            double currentLatitude = mUserProfile.getCurrentLocation().latitude;
            double currentLongitude = mUserProfile.getCurrentLocation().longitude;

            // Unlike the compact card there is no check for zero coordinates, so the distance view
            // is always filled and never hidden here.
            float distanceF = 0f;

            if(UnitLocale.getDefault()==UnitLocale.Metric) {
                distanceF = (float)Math.floor(0f + LocationUtils.distance(latitude,longitude,currentLatitude,currentLongitude,'K'));
            }else{
                distanceF = (float)Math.floor(0f + LocationUtils.distance(latitude,longitude,currentLatitude,currentLongitude,'0'));
            }

            String metric = getContext().getResources().getString(R.string.mertic_distance);
            if(UnitLocale.getDefault()==UnitLocale.Imperial) {
                metric = getContext().getResources().getString(R.string.imperial_distance);
            }
            String distanceStr = null;
            // Same rounding as the compact card: the distance is floored first, then shown as an
            // integer from 2 up (7.0 as "7") and as a float below 2 (1.0 as "1.0").
            if(distanceF>=2) {
                distanceStr = String.valueOf((int)distanceF) + " " + metric;
            }else{
                distanceStr = String.valueOf(distanceF) + " " + metric;
            }
            mDistance.setText(distanceStr);

            // With a street of exactly "UNDEFINED", the city, state and zip line moves up into the
            // first line and the second line is hidden. Otherwise the street goes first and line
            // two is made visible again, since an earlier bind may have hidden it.
            if("UNDEFINED".equals(venue.getStreet())){
                mAddressLine1.setText(getContext().getString(R.string.format_address_line2, venue.getCity(), venue.getState(), venue.getZip()));
                mAddressLine2.setVisibility(View.GONE);
            }else {
                mAddressLine2.setVisibility(View.VISIBLE);
                mAddressLine1.setText(getContext().getString(R.string.format_address_line1, venue.getStreet()));
                mAddressLine2.setText(getContext().getString(R.string.format_address_line2, venue.getCity(), venue.getState(), venue.getZip()));
            }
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

    @Override
    protected boolean shouldHide() {
        return false;
    }

    /**
     * Returns the injected image view, which is null before inject or after reset.
     */
    public View getSharedElement(){
        return mImage;
    }
}
