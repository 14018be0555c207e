package com.zalnevan.music.android.ui.widget;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

/**
 * The sticky section headers of the artists list. invalidateHeaders clears the cached headers
 * after a full data change.
 */
public class CustomStickyRecyclerHeadersDecoration extends StickyRecyclerHeadersDecoration {

    public CustomStickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        super(adapter);
    }
}
