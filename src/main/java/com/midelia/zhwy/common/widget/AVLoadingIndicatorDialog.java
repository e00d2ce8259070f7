/*
 * Shows a loading dialog themed with R.style.dialog, whose whole content is the dialog_loading
 * layout inflated when it is built.
 */
package com.midelia.zhwy.common.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.midelia.zhwy.R;

public class AVLoadingIndicatorDialog extends AlertDialog {
    private Integer count = 0;
    public AVLoadingIndicatorDialog(Context context) {
        super(context, R.style.dialog);
        setView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null));
    }
}
