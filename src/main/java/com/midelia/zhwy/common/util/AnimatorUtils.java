/*
 * Starts an endless rotation wobble on a view.
 */
package com.midelia.zhwy.common.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 视图动画
 */
public class AnimatorUtils {

    /**
     * 不倒翁式左右摇摆，一直循环
     */
    public static void loopRolyPolyAnimator(View view) {
        // The keyframes tilt 10 degrees one way, back to upright, 10 degrees the other way and
        // back. Each 1500 ms cycle thus starts and ends at 0, and repeats without a jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -10f, 0f, 10f, 0f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
