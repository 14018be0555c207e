/*
 * Picasso transformation that blurs each loaded bitmap through UIUtils.blurBitmap, using a
 * RenderScript instance created once per BlurTransform object.
 */
package com.zalnevan.music.android.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.RenderScript;

import com.squareup.picasso.Transformation;
import com.zalnevan.music.android.ui.util.UIUtils;

class BlurTransform implements Transformation {
    RenderScript rs;

    public BlurTransform(Context context) {
        rs = RenderScript.create(context);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap blurred = UIUtils.blurBitmap(rs.getApplicationContext(), source, 25.0F);
        return blurred;
    }

    @Override
    public String key() {
        // Picasso uses this key for its cache, so every instance counts as the same
        // transformation.
        return "blur";
    }
}
