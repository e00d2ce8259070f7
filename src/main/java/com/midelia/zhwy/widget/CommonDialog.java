/*
 * A two-button dialog with a title and message taken from dialog_common. It shows itself during
 * construction, so the fluent setters used by openDialog fill in text on a dialog that is already
 * visible. A button tap dismisses the dialog and reports onLeftClick or onRightClick to the
 * listener, if one is set. A cancel, such as the back key, also reports to the listener; btnMode
 * decides which side a cancel counts as.
 */
package com.midelia.zhwy.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.IntDef;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midelia.zhwy.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonDialog extends AlertDialog implements View.OnClickListener {
    /**
     * btnMode starts at 0, so right-hand mode is the default. In that mode a cancel is reported as
     * a left click, and in left-hand mode it is reported as a right click.
     */
    public static final int MODE_RIGHT_HANDER = 0;
    public static final int MODE_LEFT_HANDER = 1;
    private Button btnLeft;
    private Button btnRight;
    private TextView tvTitle;
    private TextView tvContent;
    private int btnMode;

    /**
     * The returned dialog is already showing, because the constructor calls show().
     */
    public static CommonDialog build(Context context) {
        return new CommonDialog(context);
    }

    public static CommonDialog openDialog(Context context, String title,
                                          String contentText, String btnLeftText, String btnRightText, ICommonDialogListListener listener) {
        CommonDialog commonDialog = CommonDialog.build(context);
        commonDialog.setTitle(title)
                .setContentText(contentText)
                .setBtnLeftText(btnLeftText)
                .setBtnRightText(btnRightText)
                .setListListener(listener);
        return commonDialog;
    }

    /**
     * A source-only marker for the two btnMode values. setBtnMode accepts any int, and a value
     * other than 0 or 1 makes a cancel report to neither callback.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MODE_RIGHT_HANDER, MODE_LEFT_HANDER})
    @interface Mode {

    }

    public CommonDialog setBtnMode(int btnMode) {

        this.btnMode = btnMode;
        return this;

    }

    private ICommonDialogListListener listListener;

    public CommonDialog setListListener(ICommonDialogListListener listListener) {

        this.listListener = listListener;
        return this;

    }

    protected CommonDialog(Context context) {
        super(context);

        View rootView = View.inflate(context, R.layout.dialog_common, null);
        // The layout is set before show() so that AlertDialog places it in its content area.
        setView(rootView);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        btnLeft = (Button) rootView.findViewById(R.id.btn_left);
        btnRight = (Button) rootView.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        // The listener and mode are read when the cancel happens, so values set after construction
        // still apply.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listListener != null) {
                    if (btnMode == MODE_RIGHT_HANDER) {
                        listListener.onLeftClick();
                    } else if (btnMode == MODE_LEFT_HANDER) {
                        listListener.onRightClick();
                    }
                }
            }
        });

        show();
    }

    public CommonDialog setTitle(String titleText) {
        tvTitle.setText(titleText);
        return this;
    }

    public CommonDialog setContentText(String contentText) {
        tvContent.setText(contentText);
        return this;
    }

    public CommonDialog setBtnLeftText(String btnText) {
        btnLeft.setText(btnText);
        return this;

    }

    public CommonDialog setBtnRightText(String btnText) {
        btnRight.setText(btnText);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses first and then notifies. dismiss() does not trigger the cancel
        // listener, so a tap yields exactly one callback, and with no listener it only closes the
        // dialog.
        switch (v.getId()) {
            case R.id.btn_left:
                dismiss();
                if (listListener != null) {
                    listListener.onLeftClick();
                }
                break;
            case R.id.btn_right:
                dismiss();
                if (listListener != null) {
                    listListener.onRightClick();
                }
                break;
        }
    }

    public interface ICommonDialogListListener {
        void onLeftClick();

        void onRightClick();
    }


}
