/*
 * Keeps the activity's first content child sized to the visible window area. A global-layout
 * listener reads the visible frame after each layout and, whenever the usable height changes, sets
 * that height as the child's layout height.
 */
package com.midelia.zhwy.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏或沉浸式状态栏下 adjustResize 不生效（软键盘盖住网页输入框）的补救：
 * 监听内容视图的布局，按可见区域高度改写其高度
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final boolean mWithStatusBar;
    private int mUsableHeightPrevious;

    /**
     * @param withStatusBar 内容是否延伸到状态栏之下；是则可见高度从屏幕顶端算起
     */
    public static void assistActivity(Activity activity, boolean withStatusBar) {
        // The instance is held only by the listener it registers, so the caller keeps no
        // reference.
        new AndroidBug5497Workaround(activity, withStatusBar);
    }

    private AndroidBug5497Workaround(Activity activity, boolean withStatusBar) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mWithStatusBar = withStatusBar;
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeight = mWithStatusBar ? r.bottom : r.bottom - r.top;
        // Skipping an unchanged height keeps requestLayout from retriggering the listener in a
        // loop.
        if (usableHeight == mUsableHeightPrevious || usableHeight <= 0) {
            return;
        }
        mChildOfContent.getLayoutParams().height = usableHeight;
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeight;
    }
}
