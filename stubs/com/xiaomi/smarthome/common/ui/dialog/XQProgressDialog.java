// Stand-in for the Xiaomi smart-home UI library's XQProgressDialog (com.xiaomi.smarthome.common.ui.dialog),
// which no registry serves: a spinning progress dialog with a message.
package com.xiaomi.smarthome.common.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class XQProgressDialog extends ProgressDialog {

    public XQProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_SPINNER);
    }
}
