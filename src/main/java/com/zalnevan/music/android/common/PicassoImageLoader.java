/*
 * IImageLoader backed by a Picasso instance. Every URI-based overload ends in the five-argument
 * Drawable version, and an int argument is turned into a drawable resource used as the
 * placeholder. Each URI load adds a FaceTranformation sized to the target view, so loading waits
 * until the view has a measured size. Every request is tagged with the loader's own mTag, so pause
 * and resume affect only this loader's requests.
 */
package com.zalnevan.music.android.common;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class PicassoImageLoader implements IImageLoader {

    private static final String TAG = PicassoImageLoader.class.getCanonicalName();
    private static final boolean DEBUG = false;

    private Picasso mPicasso;
    /**
     * A private object, unique to each loader, used as the Picasso request tag.
     */
    private Object mTag;

    public PicassoImageLoader(Picasso picasso) {
        mPicasso = picasso;
        mTag = new Object();
    }

    public void loadImage(ImageView imageView, int imageSize, URI imageURI) {
        // The int is looked up as a drawable resource and becomes the placeholder.
        loadImage(imageView, (Transformation)null, imageSize, imageURI, null);
    }

    /**
     * Always adds a new BlurTransform, and with it a new RenderScript. The int is passed on as the
     * placeholder resource id.
     */
    public void loadImage(final ImageView imageView, int transformation, final URI imageURI, boolean blur) {
        Transformation transf = new BlurTransform(imageView.getContext());
        loadImage(imageView, transf, transformation, imageURI, null);
    }

    public void loadImage(final ImageView imageView, final Drawable icon, final URI imageURI) {
        loadImage(imageView, (Transformation)null, icon, imageURI, null);
    }

    public void loadImage(final ImageView imageView, Transformation transformation, final int imageSize, final URI imageURI) {
        loadImage(imageView, transformation, imageSize, imageURI, null);
    }

    public void loadImage(final ImageView imageView, Transformation transformation, final int imageSize, final URI imageURI, final ICallback cb) {
        Drawable icon;
        // getDrawable(int, Theme) exists only from Lollipop on; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = imageView.getContext().getResources().getDrawable(imageSize, null);
        } else {
            icon = imageView.getContext().getResources().getDrawable(imageSize);
        }

        loadImage(imageView, transformation, icon, imageURI, cb);
    }

    public void loadImage(final ImageView imageView, final Transformation transformation, final Drawable placeholder,
                          final URI imageURI, final ICallback cb) {
        // Missing arguments end the call quietly: nothing loads and cb is not called.
        if (imageURI == null || imageView == null || placeholder == null) return;

        // Wrapping cb lets callers pass null without Picasso needing a non-null callback.
        final Callback callback = new Callback() {
            @Override
            public void onSuccess() {
                if (cb != null)
                    cb.onSuccess();
            }

            @Override
            public void onError() {
                if (cb != null)
                    cb.onError();
            }
        };

        // FaceTranformation needs the view's real size, so loading starts at once only if the view
        // has already been laid out.
        if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            // A caller's transformation runs first and the face crop second. fit() makes Picasso
            // resize to the view size as well.
            if (transformation != null) {
                List<Transformation> transformationList = new ArrayList<>();
                transformationList.add(transformation);
                transformationList.add(new FaceTranformation(imageView.getWidth(), imageView.getHeight()));
                mPicasso.load(Uri.parse(imageURI.toString()))
                        .tag(mTag).fit().transform(transformationList).placeholder(placeholder).into(imageView, callback);
            } else {
                mPicasso.load(Uri.parse(imageURI.toString()))
                        .tag(mTag).transform(new FaceTranformation(imageView.getWidth(), imageView.getHeight()))
                        .placeholder(placeholder).into(imageView, callback);
            }
        } else {
            // Wait until the view has been measured before loading.
            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener fires on every draw until the view has a nonzero size. A dead
                    // observer must not be touched, so that case is skipped.
                    if (imageView.getViewTreeObserver().isAlive() && imageView.getWidth() > 0 &&
                            imageView.getHeight() > 0) {

                        // Unregistering first ensures that the load is started only once.
                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                        if (transformation != null) {
                            List<Transformation> transformationList = new ArrayList<>();
                            transformationList.add(transformation);
                            transformationList.add(new FaceTranformation(imageView.getWidth(), imageView.getHeight()));
                            mPicasso.load(Uri.parse(imageURI.toString()))
                                    .tag(mTag).fit().transform(transformationList).placeholder(placeholder).into(imageView, callback);
                        } else {
                            mPicasso.load(Uri.parse(imageURI.toString()))
                                    .tag(mTag).transform(new FaceTranformation(imageView.getWidth(), imageView.getHeight()))
                                    .placeholder(placeholder).into(imageView, callback);
                        }
                    }
                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
        }
    }

    /**
     * Loads a drawable resource rather than a URI, with no placeholder, callback or face crop,
     * fitted to the view.
     */
    public void loadImage(final ImageView imageView, Transformation transformation, int imageSize) {
        if (transformation != null) {
            mPicasso.load(imageSize).tag(mTag).fit().transform(transformation).into(imageView);
        } else {
            mPicasso.load(imageSize).tag(mTag).fit().into(imageView);
        }
    }

    @Override
    public void pause() {
        // Only requests carrying this loader's tag are paused or resumed.
        mPicasso.pauseTag(mTag);
    }

    @Override
    public void resume() {
        mPicasso.resumeTag(mTag);
    }
}
