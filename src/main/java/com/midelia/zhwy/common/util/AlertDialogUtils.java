/*
 * Builds and shows a system AlertDialog in one call, routes each button press to an
 * OnButtonClickListener, and returns the shown dialog so the caller can dismiss it later.
 */
package com.midelia.zhwy.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Plain system alert dialogs. Each button closes the dialog and then tells the listener.
 */
public class AlertDialogUtils {

    /** Button callbacks; override the ones you need. */
    public static class OnButtonClickListener {
        /**
         * Both callbacks are empty by default, so a subclass overrides only the buttons its dialog
         * has.
         */
        public void onPositiveButtonClick(DialogInterface dialog) {
        }

        public void onNegativeButtonClick(DialogInterface dialog) {
        }
    }

    /** One "确定" button. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                OnButtonClickListener listener) {
        // setCancelable(false) stops the back key and outside taps from closing it, so the button
        // is the only way out. The listener must not be null, since the click lambda calls it
        // without a check.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> listener.onPositiveButtonClick(dialog))
                .show();
    }

    public static AlertDialog showAlertDialog(Context context, String title, String message, String positive,
                                              String negative, OnButtonClickListener listener) {
        // This dialog keeps the builder's default of being cancelable, so it can also close with
        // neither callback being called.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> listener.onPositiveButtonClick(dialog))
                .setNegativeButton(negative, (dialog, which) -> listener.onNegativeButtonClick(dialog))
                .show();
    }
}
