// Stand-in for the persistentsearch library's SearchResult (a search widget). No registry serves the
// library with the members the app calls, so this plain replacement is written from the app's callers.
package com.quinny898.library.persistentsearch;

import android.graphics.drawable.Drawable;

/**
 * One suggestion shown in a SearchBox's list.
 */
public class SearchResult {

    public final String title;
    public final Drawable icon;

    public SearchResult(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String toString() {
        return title;
    }
}
