/*
 * Spaces a RecyclerView grid so neighbouring cells, across and down, sit spacing pixels apart
 * while the outer edges stay flush.
 */
package com.midelia.zhwy.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 宫格间距: 每列 spanCount 个, 相邻格子之间留 spacing 像素
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;
    private final int mSpanCount;

    public GridSpaceItemDecoration(int spacing, int spanCount) {
        mSpacing = spacing;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        // Spacing 30, span 3, column 1: left 10, right 30−20=10; one cell's right plus its
        // neighbour's left always sums to spacing.
        outRect.left = column * mSpacing / mSpanCount;
        outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
        if (position >= mSpanCount) {
            outRect.top = mSpacing;
        }
    }
}
