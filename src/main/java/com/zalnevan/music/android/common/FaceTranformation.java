/*
 * Scales a bitmap so that it covers mDestWidth by mDestHeight while keeping its aspect ratio, then
 * crops a window of exactly that size. The window is centred horizontally and placed a quarter of
 * the excess height down from the top. Intermediate bitmaps are recycled as soon as they are no
 * longer needed.
 */
package com.zalnevan.music.android.common;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

class FaceTranformation implements Transformation {

    private int mDestWidth;
    private int mDestHeight;

    public FaceTranformation(int destWidth, int destHeight) {
        mDestWidth = destWidth;
        mDestHeight = destHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        float aspectRatio = (float) width / height;

        int newWidth;
        int newHeight;

        // Picks which side to match to the target. Example: a 400x300 source with a 200x200 target
        // gives excesses of 200 and 100, so the height is matched and the result is 200 high and
        // (int)(200*1.333)=266 wide.
        if(width > mDestWidth && height > mDestHeight) {
            if(width - mDestWidth < height - mDestHeight) {
                newWidth = mDestWidth;
                newHeight = (int) (newWidth / aspectRatio);
            } else {
                newHeight = mDestHeight;
                newWidth = (int) (newHeight * aspectRatio);
            }
        } else if(width > mDestWidth) {
            newHeight = mDestHeight;
            newWidth = (int) (newHeight * aspectRatio);
        } else if(height > mDestHeight) {
            newWidth = mDestWidth;
            newHeight = (int) (newWidth / aspectRatio);
        } else {
            if(width - mDestWidth < height - mDestHeight) {
                newWidth = mDestWidth;
                newHeight = (int) (newWidth / aspectRatio);
            } else {
                newHeight = mDestHeight;
                newWidth = (int) (newHeight * aspectRatio);
            }
        }

        // Neither side may fall below the target size, so the crop window below always lies inside
        // the scaled bitmap.
        if(newWidth < mDestWidth) {
            newWidth = mDestWidth;
        }

        if(newHeight < mDestHeight) {
            newHeight = mDestHeight;
        }

        Bitmap inter = Bitmap.createScaledBitmap(source, newWidth, newHeight, false);

        // createScaledBitmap may return the source itself. Picasso expects the source to be
        // recycled only when a new bitmap replaces it.
        if(source != inter) {
            source.recycle();
        }

        int margin_left = (int) ((inter.getWidth() - mDestWidth) * 0.5f);
        // Half of the horizontal excess is cut from the left, but only a quarter of the vertical
        // excess from the top, so more of the upper part is kept. Example: a 266x200 bitmap
        // cropped to 200x200 gives left (int)(66*0.5)=33 and top 0.
        int margin_top  = (int) ((inter.getHeight() - mDestHeight) * 0.25f);
        Bitmap cropped  = Bitmap.createBitmap(inter, margin_left, margin_top,
                mDestWidth, mDestHeight);

        if(inter != cropped) {
            inter.recycle();
        }

        return cropped;
    }

    @Override
    public String key() {
        // Including the target size in the key keeps crops of different sizes apart in Picasso's
        // cache.
        return mDestWidth + ":" + mDestHeight;
    }
}
