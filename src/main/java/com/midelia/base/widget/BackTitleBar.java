/*
 * Compound title bar: the constructor inflates a fixed layout into this RelativeLayout, keeps its
 * back, title and action TextViews, and applies the title and action given as XML attributes. Back
 * and action clicks go to the current OnBackTitleListener. The action view is made visible by
 * setActionIcon and shown or hidden by showActionText.
 */
package com.midelia.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelia.base.R;

/**
 * Title bar with a back button on the left, a title in the middle and an optional action (icon
 * and/or text) on the right. In a layout the title and action can be given as btb_title,
 * btb_actionText and btb_actionIcon.
 */
public class BackTitleBar extends RelativeLayout {

    private final TextView mBackView;
    private final TextView mTitleView;
    private final TextView mActionView;
    /**
     * Never null: it starts as the default listener, and setOnBackTitleListener swaps null for a
     * new default, so the click lambdas need no null check.
     */
    private OnBackTitleListener mOnBackTitleListener = new OnBackTitleListener();

    public BackTitleBar(Context context) {
        this(context, null);
    }

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's views under this bar, which the findViewById calls
        // below need.
        LayoutInflater.from(context).inflate(R.layout.base_back_title_bar, this, true);
        mBackView = (TextView) findViewById(R.id.back_title_bar_back);
        mTitleView = (TextView) findViewById(R.id.back_title_bar_title);
        mActionView = (TextView) findViewById(R.id.back_title_bar_action);
        // The lambdas read mOnBackTitleListener at click time, so a listener set after
        // construction is still used.
        mBackView.setOnClickListener(v -> mOnBackTitleListener.onBack(this, mBackView));
        mActionView.setOnClickListener(v -> mOnBackTitleListener.onActionTextClick(this, mActionView));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BackTitleBar);
        mTitleView.setText(a.getString(R.styleable.BackTitleBar_btb_title));
        int icon = a.getResourceId(R.styleable.BackTitleBar_btb_actionIcon, 0);
        String actionText = a.getString(R.styleable.BackTitleBar_btb_actionText);
        // Recycled only after all three attributes are read; the TypedArray must not be touched
        // afterwards.
        a.recycle();
        // The action keeps its look from the layout unless an icon or text is given; e.g. text
        // alone calls setActionIcon(0, text), which shows the text with no icon.
        if (icon != 0 || !TextUtils.isEmpty(actionText)) {
            setActionIcon(icon, actionText);
        }
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitle(@StringRes int title) {
        mTitleView.setText(title);
    }

    public void setTitleTextColor(@ColorInt int color) {
        mTitleView.setTextColor(color);
    }

    /**
     * Takes a color resource id resolved against the bar's context, whereas setTitleTextColor
     * takes a color value.
     */
    public void setBgColor(@ColorRes int color) {
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Shows the action with this icon (0: none), keeping its text.
     */
    public void setActionIcon(@DrawableRes int icon) {
        // Icon 0 clears the left drawable; the view is made visible even if it ends up with
        // neither icon nor text.
        mActionView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        mActionView.setVisibility(VISIBLE);
    }

    public void setActionIcon(@DrawableRes int icon, String text) {
        mActionView.setText(text);
        setActionIcon(icon);
    }

    public void setActionIcon(@DrawableRes int icon, @StringRes int text) {
        setActionIcon(icon, getResources().getString(text));
    }

    public void showActionText(boolean show) {
        mActionView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnBackTitleListener(OnBackTitleListener listener) {
        mOnBackTitleListener = listener == null ? new OnBackTitleListener() : listener;
    }

    /**
     * Clicks on the bar. By default back closes the activity the bar is in and the action does
     * nothing.
     */
    public static class OnBackTitleListener {

        public void onBack(BackTitleBar backTitleBar, TextView backView) {
            Context context = backTitleBar.getContext();
            // Back finishes the activity only when the bar's context is an Activity; in any other
            // context it does nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        public void onActionTextClick(BackTitleBar backTitleBar, TextView actionView) {
        }
    }
}
