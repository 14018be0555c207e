package com.zalnevan.music.android.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class UIUtils {

   /**
    * Returns a Gaussian-blurred copy of the bitmap and recycles the original, as a Picasso
    * transformation must. The radius is clamped to RenderScript's range, above 0 and up to 25.
    */
   public static Bitmap blurBitmap(Context context, Bitmap source, float radius) {
      Bitmap blurred = source.copy(Bitmap.Config.ARGB_8888, true);
      RenderScript rs = RenderScript.create(context);
      Allocation input = Allocation.createFromBitmap(rs, blurred);
      Allocation output = Allocation.createTyped(rs, input.getType());
      ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      script.setRadius(Math.max(0.1f, Math.min(25f, radius)));
      script.setInput(input);
      script.forEach(output);
      output.copyTo(blurred);
      rs.destroy();
      source.recycle();
      return blurred;
   }
}
