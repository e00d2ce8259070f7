package com.midelia.zhwy.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The family-service screen's tab row: the design library's TabLayout (tabs with custom views,
 * scroll position following the list).
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
