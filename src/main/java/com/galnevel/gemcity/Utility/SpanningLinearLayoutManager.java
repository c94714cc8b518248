/*
 * Every item measure goes through measureChildWithMargins, which rewrites the item's width or
 * height in its layout params before LinearLayoutManager measures it. The share is recomputed on
 * each measure from the current size and item count, so adding items makes each one smaller.
 */
package com.galnevel.gemcity.Utility;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that shares the list's width (horizontal) or height (vertical) equally
 * among its items, so a short row of chips fills the whole row.
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(Context context) {
        super(context);
    }

    public SpanningLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Sets the item's share of the space before it is measured. Before the list has a size, or
     * with no items, the item keeps its own size.
     */
    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        int itemCount = getItemCount();
        if (itemCount > 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (getOrientation() == HORIZONTAL) {
                int space = getWidth() - getPaddingLeft() - getPaddingRight();
                if (space > 0) {
                    // Margins come out of the share. A list 1080 px wide with no padding and 4
                    // items with 8 px side margins gives round(270) - 16 = 254 px. With 3 items in
                    // 1000 px, 333.33 rounds to 333.
                    params.width = Math.round(space / (float) itemCount) - params.leftMargin - params.rightMargin;
                }
            } else {
                int space = getHeight() - getPaddingTop() - getPaddingBottom();
                if (space > 0) {
                    params.height = Math.round(space / (float) itemCount) - params.topMargin - params.bottomMargin;
                }
            }
        }
        // The base measure reads the params changed above, so this call must come last.
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }
}
