/*
 * Both builders assemble their views in code, create a BottomSheet and pass the content to place,
 * which drops the title, sets the content and anchors the window to the bottom at the given size.
 * Items and the time are captured when build runs, but listeners are read at click time, so a
 * listener set after build still takes effect. build only returns the dialog: the caller shows it,
 * and neither builder dismisses it on click.
 */
package com.midelia.zhwy.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelia.zhwy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that slides up from the bottom of the screen: a list of choices (BottomListSheetBuilder)
 * or the time setting of a timed switch-on (ButtomSettingOpenDialog).
 */
public class BottomSheet extends Dialog {

    public BottomSheet(Context context) {
        super(context);
    }

    /** Shows content at the bottom, width and height in px (-1 fills the screen's width). */
    private BottomSheet place(View content, int width, int height) {
        // requestWindowFeature must come before setContentView, or the dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Any negative width maps to MATCH_PARENT. The height is passed through unchanged, so
            // -1 there also means MATCH_PARENT and -2 means WRAP_CONTENT.
            window.setLayout(width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width, height);
        }
        return this;
    }

    /** 列表选择 */
    public static class BottomListSheetBuilder {
        private final Context mContext;
        private final List<String> mItems = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public interface OnSheetItemClickListener {
            void onClick(BottomSheet bottomSheet, View itemView, int position, String tag);
        }

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder addItem(String item) {
            mItems.add(item);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public BottomSheet build(int width, int height) {
            final BottomSheet sheet = new BottomSheet(mContext);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < mItems.size(); i++) {
                // Copied to a final local so that each click lambda keeps its own index.
                final int position = i;
                TextView item = new TextView(mContext);
                item.setText(mItems.get(i));
                // The tag carries the item text back to the listener as its tag argument.
                item.setTag(mItems.get(i));
                item.setGravity(Gravity.CENTER);
                // The resource sets only a minimum height, so long text can make a row taller.
                item.setMinHeight(mContext.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_item_height));
                item.setOnClickListener(v -> {
                    if (mListener != null) {
                        // The sheet is passed to the listener so that it can dismiss it.
                        mListener.onClick(sheet, v, position, (String) v.getTag());
                    }
                });
                list.addView(item);
            }
            // An empty item list still yields a dialog, showing an empty column.
            return sheet.place(list, width, height);
        }
    }

    /** 定时开启：显示时间，确定后交给监听 */
    public static class ButtomSettingOpenDialog {
        private final Context mContext;
        private final String mTime;
        private OnViewOnClickListener mListener;

        public interface OnViewOnClickListener {
            void onClick(BottomSheet bottomSheet, String time);
        }

        public ButtomSettingOpenDialog(Context context, String time) {
            mContext = context;
            mTime = time;
        }

        public ButtomSettingOpenDialog setOnViewOnClickListener(OnViewOnClickListener listener) {
            mListener = listener;
            return this;
        }

        public BottomSheet build(int width, int height) {
            final BottomSheet sheet = new BottomSheet(mContext);
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            TextView time = new TextView(mContext);
            time.setText(mTime);
            content.addView(time);
            Button ok = new Button(mContext);
            ok.setText(R.string.bottom_sheet_ok);
            ok.setOnClickListener(v -> {
                if (mListener != null) {
                    // The listener receives the time given to the constructor, not anything
                    // entered in the dialog.
                    mListener.onClick(sheet, mTime);
                }
            });
            content.addView(ok);
            return sheet.place(content, width, height);
        }
    }
}
