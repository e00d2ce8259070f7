/*
 * An ItemDecoration for a RecyclerView with a LinearLayoutManager that reserves a gap after every
 * item except the last and paints a divider in that gap. getItemOffsets sizes the gap, and onDraw
 * picks a vertical or a horizontal pass, each drawing after every visible child except the last
 * one through drawL. The divider comes from the theme's listDivider, from a drawable resource or
 * from a solid paint colour, depending on which constructor is used.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * The theme attribute that the two-argument constructor reads to get the default divider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Paint mPaint;
    private Drawable mDivider;
    /**
     * Gap thickness in pixels; the other constructors replace it with the drawable's intrinsic
     * height or with an explicit value.
     */
    private int mDividerHeight = 2;
    private int mOrientation;

    /**
     * 默认分割线：高度为2px，使用主题的listDivider
     * @param orientation 列表方向
     */
    public RecycleViewDivider(Context context, int orientation){
        // Only the two LinearLayoutManager orientation constants are accepted.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL){
            throw new IllegalArgumentException("请输入正确的参数！");
        }

        mOrientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // If the theme defines no listDivider, getDrawable returns null; drawL then skips the
        // drawable.
        mDivider = a.getDrawable(0);
        a.recycle();
    }


    /**
     * 自定义分割线
     * @param orientation 列表方向
     * @param drawableId 分割线图片
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId){
        this(context, orientation);

        // 取得分割线图片
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // Sizes the gap to the drawable, so the drawable fills it exactly.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * 自定义分割线
     * @param orientation 列表方向
     * @param mDividerHeight 分割线高度
     * @param color 分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int mDividerHeight, int color){
        // The chained constructor also loads the theme divider, so when both mDivider and mPaint
        // are set, drawL paints the drawable and then the coloured rectangle over it.
        this(context, orientation);
        this.mDividerHeight = mDividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves mDividerHeight after every item except the last adapter position: below it in a
        // vertical list, to its right in a horizontal one.
        int gap = parent.getLayoutManager().getPosition(view) == parent.getAdapter().getItemCount() - 1 ? 0 : mDividerHeight;
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, gap);
        } else {
            outRect.set(0, 0, gap, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL){
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 横向列表：在子项右侧绘制分割线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // The divider spans the full height inside the parent's top and bottom padding.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        // Stops before the last visible child, so no divider is drawn after it.
        for (int i = 0; i < childCount-1; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts right after the child's right margin and is mDividerHeight wide, which
            // matches the offset reserved in getItemOffsets.
            int left = child.getRight() + params.rightMargin;
            int right = left + mDividerHeight;
            drawL(canvas, left, top, right, bottom);
        }
    }

    /**
     * Paints whichever sources are set, the drawable, the paint, or both, into the same rectangle.
     */
    private void drawL(Canvas canvas, int left, int top, int right, int bottom) {
        if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        if (mPaint != null) {
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 纵向列表：在子项下方绘制分割线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        if (childCount > 0) {
            final int left = parent.getPaddingLeft();
            // The divider spans the width inside the parent's left and right padding.
            final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount-1; ++i) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // For example, a child bottom of 100 with a bottom margin of 4 and a height of 2
                // gives a divider from 104 to 106.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDividerHeight;
                drawL(canvas, left, top, right, bottom);

            }
        }
    }

}
