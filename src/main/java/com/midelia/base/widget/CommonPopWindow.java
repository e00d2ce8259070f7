/*
 * Popup window made by Builder: create inflates the layout, lets the ViewInterface wire its child
 * views, then builds the window with the builder's size and touch settings. While it shows through
 * showAtLocation, the hosting activity's window alpha is set to the background level, and any
 * dismiss restores 1.0. Dimming and restoring happen only when the builder's context is an
 * Activity.
 */
package com.midelia.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A pop-up built from a layout: the caller wires the layout's views in ViewInterface, and the
 * screen behind is dimmed to the background level while it shows.
 */
public class CommonPopWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Context mContext;
    private final float mBackGroundLevel;

    private CommonPopWindow(Builder builder, View view) {
        // The true flag makes the popup focusable, so it receives key events such as back.
        super(view, builder.mWidth, builder.mHeight, true);
        mContext = builder.mContext;
        mBackGroundLevel = builder.mBackGroundLevel;
        // Color 0 is fully transparent, so only the layout's own background is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(builder.mOutsideTouchable);
        // Runs on every dismiss, whatever caused it, so the activity always returns to full
        // opacity.
        setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims after showing; showAsDropDown is not overridden, so showing that way leaves the
        // activity undimmed.
        setWindowAlpha(mBackGroundLevel);
    }

    private void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window; with a non-Activity context neither dimming
        // nor restoring takes place.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mLayoutResId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 1.0 means no dimming; e.g. 0.5 leaves the activity at half opacity while the popup is
         * up.
         */
        private float mBackGroundLevel = 1.0f;
        private boolean mOutsideTouchable;
        private ViewInterface mViewInterface;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(int layoutResId) {
            mLayoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        /** Alpha of the screen behind while the pop-up shows, 0 (black) to 1 (not dimmed). */
        public Builder setBackGroundLevel(float level) {
            mBackGroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            mViewInterface = viewInterface;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            return this;
        }

        public CommonPopWindow create() {
            // Inflated with no parent, so the root's layout_ attributes are ignored and the size
            // comes from setWidthAndHeight, wrap_content by default.
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            if (mViewInterface != null) {
                // Runs before the window exists, so the callback can wire views but cannot reach
                // the popup itself.
                mViewInterface.getChildView(view, mLayoutResId);
            }
            return new CommonPopWindow(this, view);
        }
    }
}
