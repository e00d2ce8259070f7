// Stand-in for AndroidPicker's (cn.qqtheme.framework) picker.OptionPicker, which no registry serves:
// a bottom dialog with a cancel/submit bar over a WheelView of the options; submit hands the
// selected index and text to the OnOptionPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Builds a new bottom dialog from the stored settings on every show(). Its wheel is this stub's
 * WheelView, so a drag changes the picked row only when the finger lifts, and then by whole rows,
 * without the fling scrolling of the library's wheel. Submit reports the index that wheel holds at
 * the moment of the click.
 */
public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Activity mActivity;
    private final String[] mItems;
    private int mSelectedIndex;
    private boolean mCycleDisable;
    private int mTopBackgroundColor = Color.WHITE;
    private int mTopHeight = 40;
    private int mCancelTextColor = Color.BLACK;
    private int mCancelTextSize;
    private int mSubmitTextColor = Color.BLACK;
    private int mSubmitTextSize;
    private int mTextColorFocus = 0xFF0288CE;
    private int mTextColorNormal = 0xFFBBBBBB;
    private WheelView.DividerConfig mDividerConfig;
    private int mBackgroundColor = Color.WHITE;
    private boolean mCanceledOnTouchOutside = true;
    private OnOptionPickListener mListener;

    public OptionPicker(Activity activity, String[] items) {
        mActivity = activity;
        mItems = items;
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    public void setTopBackgroundColor(int color) {
        mTopBackgroundColor = color;
    }

    /** Height of the top bar in dp. */
    public void setTopHeight(int topHeight) {
        mTopHeight = topHeight;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    /** Size in sp; 0 keeps the default. */
    public void setCancelTextSize(int size) {
        mCancelTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    public void setSubmitTextSize(int size) {
        mSubmitTextSize = size;
    }

    public void setTextColor(int focusColor, int normalColor) {
        mTextColorFocus = focusColor;
        mTextColorNormal = normalColor;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        mDividerConfig = config;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        mCanceledOnTouchOutside = canceled;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = mActivity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mBackgroundColor);

        LinearLayout top = new LinearLayout(mActivity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(mTopBackgroundColor);
        TextView cancel = barButton("取消", mCancelTextColor, mCancelTextSize, density);
        TextView submit = barButton("确定", mSubmitTextColor, mSubmitTextSize, density);
        top.addView(cancel);
        top.addView(new TextView(mActivity), new LinearLayout.LayoutParams(0, 1, 1f));
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (mTopHeight * density)));

        final WheelView wheel = new WheelView(mActivity);
        wheel.setItems(mItems);
        wheel.setCycleDisable(mCycleDisable);
        wheel.setTextColor(mTextColorNormal, mTextColorFocus);
        if (mDividerConfig != null) {
            wheel.setDividerConfig(mDividerConfig);
        }
        wheel.setSelectedIndex(mSelectedIndex);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            int index = wheel.getSelectedIndex();
            if (mListener != null && index >= 0 && index < mItems.length) {
                mListener.onOptionPicked(index, mItems[index]);
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barButton(String text, int color, int sizeSp, float density) {
        TextView button = new TextView(mActivity);
        button.setText(text);
        button.setTextColor(color);
        if (sizeSp > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        int pad = (int) (15 * density);
        button.setPadding(pad, 0, pad, 0);
        button.setGravity(Gravity.CENTER);
        return button;
    }
}
