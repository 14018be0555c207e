package com.zalnevan.music.android.ui.util;

import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Arrays;
import java.util.List;

public class TextUtil {

    /**
     * A 64-bit FNV-1a hash of the string's characters, used as the local numeric id of a server id.
     * Equal strings always give equal values, across runs as well.
     */
    public static long hash(String s) {
        long h = 0xcbf29ce484222325L;
        for (int i = 0; i < s.length(); i++) {
            h ^= s.charAt(i);
            h *= 0x100000001b3L;
        }
        return h;
    }

    /**
     * Joins the values with commas and no spaces, e.g. {"a", "b"} gives "a,b".
     */
    public static String toCommaSeparatedArray(String[] values) {
        return toCommaSeparatedArray(Arrays.asList(values));
    }

    public static String toCommaSeparatedArray(List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values.get(i));
        }
        return sb.toString();
    }

    /**
     * Number of lines the text takes when laid out with the paint in the given width in pixels.
     */
    public static int getLineCount(String text, int width, Paint paint) {
        return new StaticLayout(text, new TextPaint(paint), width, Layout.Alignment.ALIGN_NORMAL,
                1f, 0f, false).getLineCount();
    }
}
