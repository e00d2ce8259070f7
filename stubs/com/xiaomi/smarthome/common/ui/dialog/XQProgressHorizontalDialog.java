// Stand-in for the Xiaomi smart-home UI library's XQProgressHorizontalDialog
// (com.xiaomi.smarthome.common.ui.dialog), which no registry serves: a progress-bar dialog with a
// message, set as progress out of max.
package com.xiaomi.smarthome.common.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class XQProgressHorizontalDialog extends ProgressDialog {

    public XQProgressHorizontalDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
    }

    public void setProgress(int max, int progress) {
        setMax(max);
        setProgress(progress);
    }
}
