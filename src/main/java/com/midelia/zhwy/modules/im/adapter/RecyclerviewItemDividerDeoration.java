/*
 * The orientation is a set of bit flags tested separately with &, so BOTH (3) turns on both
 * dividers and a value without bit 1 or 2 draws none. getItemOffsets reserves space at each item's
 * right and bottom edge, and onDraw paints into that same space.
 */
package com.midelia.zhwy.modules.im.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线: orientation 1 每项下方一条, 2 每项右侧一条, 3 两者都有(宫格); 线宽 dividerSize 像素, 颜色 dividerColor
 */
public class RecyclerviewItemDividerDeoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    public static final int BOTH = 3;

    private int mOrientation;
    private int mDividerSize;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerviewItemDividerDeoration(int orientation, int dividerSize, int dividerColor) {
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With BOTH and dividerSize 2 the offsets are (0, 0, 2, 2); with VERTICAL alone they are
        // (0, 0, 0, 2).
        outRect.set(0, 0, (mOrientation & HORIZONTAL) != 0 ? mDividerSize : 0, (mOrientation & VERTICAL) != 0 ? mDividerSize : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if ((mOrientation & VERTICAL) != 0) {
                // When HORIZONTAL is also set, the bottom strip is widened by dividerSize so it
                // fills the corner square where it meets the right strip.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + ((mOrientation & HORIZONTAL) != 0 ? mDividerSize : 0), child.getBottom() + mDividerSize, mPaint);
            }
            if ((mOrientation & HORIZONTAL) != 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom(), mPaint);
            }
        }
    }
}
