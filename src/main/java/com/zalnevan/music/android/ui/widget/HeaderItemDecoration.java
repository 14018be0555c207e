package com.zalnevan.music.android.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reserves space above the first adapter item and draws a header view there, so the header scrolls
 * with the list.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    private Rect mChildRect;
    private View mHeader;
    private RecyclerView mParent;
    /**
     * GONE removes the reserved space, INVISIBLE keeps the space without drawing, and VISIBLE
     * draws the header.
     */
    private int mVisibility;

    public HeaderItemDecoration(RecyclerView parent, View header) {
        mParent = parent;
        mHeader = header;
        mChildRect = new Rect();
        mVisibility = View.VISIBLE;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        int pos = vh.getAdapterPosition();
        if (pos == 0 && mVisibility != View.GONE) {
            // Layout header and set the block offset to header height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mHeader.measure(widthSpec, heightSpec);
            mHeader.layout(0, 0, mHeader.getMeasuredWidth(), mHeader.getMeasuredHeight());

            outRect.set(0, mHeader.getHeight(), 0, 0);
        } else {
            // Otherwise left, top, right and bottom are set to 0.
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        View view = parent.getChildAt(0);// getting the first view and getting its view holder to get its adapter position
        if (view == null) {
            return;
        }
        RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        // getAdapterPosition can be -1 during updates, and then the header is not drawn.
        int pos = vh.getAdapterPosition();

        // Only draw the header while the first adapter item is the first visible child
        if (pos == 0 && mVisibility == View.VISIBLE) {
            // Draw Header as a decor vertically above current first child
            int vBottom = view.getTop() - mHeader.getHeight();
            // The header is drawn directly above the first child's top, so it moves as that child
            // scrolls.
            c.save();
            c.translate(0, vBottom);
            mHeader.draw(c);
            c.restore();
        }
    }

    public void setVisibility(int visibility) {
        if (mVisibility != visibility) {
            mVisibility = visibility;
            // Item offsets are recomputed only on layout, so a visibility change needs a new
            // layout pass.
            mParent.requestLayout();
        }
    }
}
