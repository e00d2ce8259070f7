/*
 * Wraps a confirmation dialog. The constructor inflates dialog_change once and has ButterKnife
 * fill the text fields. The view is placed in an AlertDialog that is created on the first show(),
 * and later show() calls reuse that dialog. Tapping confirm dismisses the dialog and then calls
 * the public callBack, which the caller must assign beforehand; tapping cancel only dismisses.
 */
package com.midelia.zhwy.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.interfaceui.CallBackByConfirm;

public class CleanPassWordsDialog {
    public CallBackByConfirm callBack;
    private Dialog dialog;
    @Bind(R.id.tv_cancle)
    TextView tv_cancle;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_content2)
    TextView tv_content2;
    private Activity context;
    private View view;

    @OnClick(R.id.tv_cancle)
    public void cancel() {
        dialog.dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        dialog.dismiss();
        callBack.confirm();
    }

    public CleanPassWordsDialog(FragmentActivity context, String content) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_change, null);
        ButterKnife.bind(this, view);
        tv_content.setText(content);
        tv_content.setTextSize(16);
        // Only the first content line is used, and the second is hidden.
        tv_content2.setVisibility(View.GONE);

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        // The first call goes through createdialog, which shows the dialog itself.
        createdialog();
    }

    private void createdialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // The content is set after show() so that it replaces the AlertDialog's own content, which
        // is installed during that first show.
        dialog.setContentView(view);
        // Back presses and outside taps do not close the dialog, so only the two buttons can.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 85% of the screen width; for example, a 1080 px display gives 918 px. An alpha
        // of 0.9 makes the window slightly see-through.
        lp.width = (int) (display.getWidth() * 0.85); //设置宽度
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);
    }
}
