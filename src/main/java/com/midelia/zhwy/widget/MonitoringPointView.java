/*
 * Moves itself sideways: on draw it starts an endlessly repeating 5-second animation of
 * translationX from 0 to the gap between its left edge and the window width. setWindowScreen
 * should supply that width before the first draw, because otherwise it is 0 and the view slides
 * left by its own left offset. For example, width 1080 and left 200 slide it 880 px right, then it
 * jumps back to 0. Detaching cancels the animation.
 */
package com.midelia.zhwy.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.midelia.lib.base.utils.LogUtils;

/**
 * 描述: 监控点视图,绘制时沿水平方向循环平移
 */

public class MonitoringPointView extends View {

    private static final String TAG = MonitoringPointView.class.getSimpleName();
    private int mWindowWidth, mWindowHeight;
    private ObjectAnimator mTranslationX;

    public MonitoringPointView(Context context) {
        super(context);
        init(context);
    }

    public MonitoringPointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonitoringPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only the width feeds the animation distance; the height is just stored.
     */
    public void setWindowScreen(int windowWidth, int windowHeight) {
        mWindowWidth = windowWidth;
        mWindowHeight = windowHeight;
    }

    private void init(Context context) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils.d(TAG, "onMeasure: ");
        // Before the first layout pass these positions are 0, and afterwards they reflect the
        // previous layout, since measuring runs before positions are set.
        int left = getLeft();
        int right = getRight();
        int top = getTop();
        int bottom = getBottom();
        LogUtils.d(TAG, "onMeasure: " + "lefe:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.d(TAG, "onDraw: ");
        int startX = mWindowWidth - getLeft();
        // Each draw during the animation reaches here, so a new animator is built only when none
        // exists or the last one was cancelled.
        if (mTranslationX == null || !mTranslationX.isStarted()) {
            mTranslationX = ObjectAnimator.ofFloat(this, "translationX", 0, startX);
            mTranslationX.setDuration(5000);
            mTranslationX.setRepeatCount(ObjectAnimator.INFINITE);
            mTranslationX.start();
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the infinite repeat, so the animator no longer drives this view once it
        // is removed. A later draw after reattaching then builds a fresh animator.
        if (mTranslationX != null) {
            mTranslationX.cancel();
        }
        super.onDetachedFromWindow();
    }
}
