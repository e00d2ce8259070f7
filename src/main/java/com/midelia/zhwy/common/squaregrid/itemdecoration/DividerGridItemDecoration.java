package com.midelia.zhwy.common.squaregrid.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One-pixel gaps between the cells of a grid, so the grid's background shows as divider lines.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    public DividerGridItemDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 1, 1);
    }
}
