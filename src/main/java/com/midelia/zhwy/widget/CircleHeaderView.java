/*
 * A LinearLayout whose children come from the scene_header_view layout, so the same header works
 * from code and from XML. Every constructor ends by inflating that layout into itself.
 */
package com.midelia.zhwy.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.midelia.zhwy.R;

public class CircleHeaderView extends LinearLayout {
    public CircleHeaderView(Context context) {
        // The shorter constructors chain down to the three-argument one, so inflation happens
        // exactly once.
        this(context,null);
    }

    public CircleHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the inflated views directly under this layout instead of
        // returning them detached.
        inflater.inflate(R.layout.scene_header_view,this,true);
    }

    /**
     * The LinearLayout constructor that takes defStyleRes exists only from API 21, hence the
     * annotation.
     */
    @TargetApi(21)
    public CircleHeaderView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.scene_header_view, this, true);
    }
}
