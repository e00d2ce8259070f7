/*
 * Turns dp values into pixels using the screen density.
 */
package com.midelia.zhwy.common.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class ConvertUtils {

    /**
     * dp 转 px (四舍五入)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10.3 dp at density
        // 3 gives 30.9 + 0.5, truncated to 31.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 与网页标题栏同高的原生标题栏高度(px): 网页标题栏 45dp
     */
    public static float getAdapterH5Height(Context context) {
        // Keeps the fraction, unlike dip2px: at density 2.75 this gives 45 × 2.75 = 123.75 px.
        return 45 * context.getResources().getDisplayMetrics().density;
    }
}
