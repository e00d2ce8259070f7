/*
 * A plain TextView subclass whose constructors pass code-built and layout-inflated creation
 * straight to TextView.
 */
package com.mimemex.commonviomi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The appliance screens' text view. */
public class MiTextView extends TextView {
    public MiTextView(Context context) {
        super(context);
    }

    public MiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
