/*
 * The constructor inflates view_door_guard, fills in the house number from the DoorMsgBean and
 * wires the two buttons. setButtonCallback must be called before the dialog is shown, because each
 * click calls the callback without a null check.
 */
package com.midelia.zhwy.modules.pushpopup.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.vo.DoorMsgBean;

/**
 * Door-station call dialog: says which house the visitor calls and offers ignore or look. Each
 * button closes the dialog, then tells the callback.
 */
public class DoorGuardDialog extends AlertDialog {

    private PressCallback callback;

    public DoorGuardDialog(Context context, int themeResId, DoorMsgBean bean) {
        super(context, themeResId);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_door_guard, null);
        TextView tvHouse = (TextView) layout.findViewById(R.id.tv_house);
        // With no bean or no house number, the text view keeps the layout's own text.
        if (bean != null && bean.getHouseNum() != null) {
            tvHouse.setText(bean.getHouseNum());
        }
        layout.findViewById(R.id.tv_ignore).setOnClickListener(v -> {
            // cancel() runs before the callback, so the dialog is already closed by the time the
            // callback runs, even if the callback then throws.
            cancel();
            callback.onPressIgnore();
        });
        layout.findViewById(R.id.tv_look).setOnClickListener(v -> {
            cancel();
            callback.onPressOpen();
        });
        setView(layout);
    }

    public void setButtonCallback(PressCallback callback) {
        this.callback = callback;
    }

    public interface PressCallback {
        void onPressIgnore();

        void onPressOpen();
    }
}
