/*
 * A GridView that measures itself tall enough to show all of its rows, so it does not scroll on
 * its own.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {


    public MyGridView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MyGridView(Context context) {
        super(context);

    }

    /*
     * 让高度按全部内容展开，不再自身滚动
     * */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30 size bits of a MeasureSpec,
        // whose top two bits hold the mode. AT_MOST then lets the grid take as much height as all
        // its rows need.
        int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}
