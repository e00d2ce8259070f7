/*
 * Dialog set up through Builder: the constructor inflates the layout, applies the cancel flags,
 * attaches the click listeners collected by addViewOnclick and, when a Display was given, sizes
 * the window from it. After build, setPressConfirm and setPressCancel make a view dismiss the
 * dialog and then notify the PressCallback. Every id passed in is looked up in the inflated
 * layout, so it must exist there.
 */
package com.midelia.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing a layout, sized from the screen: 4/5 of its width and 1/heightScale of its height
 * (heightScale <= 0: as high as the layout). setPressConfirm/setPressCancel route a view's clicks to
 * the PressCallback.
 */
public class CustomDialog extends Dialog {

    private final View mView;
    private final PressCallback mPressCallback;

    private CustomDialog(Builder builder) {
        super(builder.context, builder.style);
        // The layout must have been set with view() before build, since it is inflated here
        // without a check.
        mView = LayoutInflater.from(builder.context).inflate(builder.layout, null);
        mPressCallback = builder.pressCallback;
        setContentView(mView);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        // Each id registered with addViewOnclick gets its listener here; an id not in the layout
        // gives null from findViewById and the call throws.
        for (int i = 0; i < builder.clicks.size(); i++) {
            mView.findViewById(builder.clicks.keyAt(i)).setOnClickListener(builder.clicks.valueAt(i));
        }
        Window window = getWindow();
        // Without setDisplay the window keeps the size its theme gives it.
        if (window != null && builder.display != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Multiplies first, then divides in integer math; e.g. a 1080 px wide display gives
            // 864 px.
            lp.width = builder.display.getWidth() * 4 / 5;
            // e.g. height 1920 with heightScale 3 gives 640 px; the default 0, or any negative
            // value, wraps the content instead.
            lp.height = builder.heightScale > 0
                    ? builder.display.getHeight() / builder.heightScale
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public View getView() {
        return mView;
    }

    public void setPressConfirm(@IdRes int id) {
        mView.findViewById(id).setOnClickListener(v -> {
            // Dismisses before calling back, so the callback runs with the dialog already closing;
            // with no callback the click only dismisses.
            dismiss();
            if (mPressCallback != null) {
                mPressCallback.onPressConfirm();
            }
        });
    }

    public void setPressCancel(@IdRes int id) {
        mView.findViewById(id).setOnClickListener(v -> {
            dismiss();
            if (mPressCallback != null) {
                mPressCallback.onPressCancel();
            }
        });
    }

    public interface PressCallback {
        void onPressCancel();

        void onPressConfirm();
    }

    public static class Builder {
        private final Context context;
        private Display display;
        private int heightScale;
        private boolean cancelable = true;
        private boolean cancelTouchout = true;
        /**
         * 0 lets Dialog use the context's default dialog theme.
         */
        private int style;
        private int layout;
        private PressCallback pressCallback;
        /**
         * Keyed by view id, so a second addViewOnclick with the same id replaces the first
         * listener.
         */
        private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDisplay(Display display) {
            this.display = display;
            return this;
        }

        public Builder setHeightScale(int heightScale) {
            this.heightScale = heightScale;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public Builder style(@StyleRes int style) {
            this.style = style;
            return this;
        }

        public Builder view(@LayoutRes int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setPressCallback(PressCallback pressCallback) {
            this.pressCallback = pressCallback;
            return this;
        }

        public Builder addViewOnclick(@IdRes int id, View.OnClickListener listener) {
            clicks.put(id, listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
