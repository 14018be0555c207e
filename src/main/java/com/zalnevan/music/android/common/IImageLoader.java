/*
 * Contract for loading images into ImageViews. The loadImage overloads take different mixes of an
 * int, a Drawable, a Transformation, a blur flag and a completion callback. pause and resume
 * suspend and restart the loader's pending work.
 */
package com.zalnevan.music.android.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

import java.net.URI;

public interface IImageLoader {

    void loadImage(ImageView imageView, int imageSize, URI imageURI);

    void loadImage(ImageView imageView, int transformation, URI imageURI, boolean blur);

    void loadImage(ImageView imageView, Drawable icon, URI imageURI);

    void loadImage(ImageView imageView, Transformation transformation, int imageSize, URI imageURI);

    void loadImage(ImageView imageView, Transformation transformation, int imageSize, URI imageURI, ICallback cb);

    void loadImage(ImageView imageView, Transformation transformation, Drawable placeholder, URI imageURI, ICallback cb);

    void loadImage(ImageView imageView, Transformation transformation, int imageSize);

    void pause();

    void resume();

    /**
     * Reports whether a single load finished or failed.
     */
    interface ICallback {
        void onSuccess();
        void onError();
    }
}
