/*
 * Makes a RelativeLayout measure itself as a square cell.
 */
package com.midelia.zhwy.common.squaregrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A grid cell as high as it is wide.
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is measured under the same spec as the width, so an exact width gives an
        // equal height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
