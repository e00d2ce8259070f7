/*
 * Shows a dialog that displays a given number and offers two actions, ignore and look. Each action
 * cancels the dialog and then reports to the PressCallback set through setButtonCallback, so that
 * callback must be set before either view is tapped.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midelia.zhwy.R;

public class CarGuardDialog extends AlertDialog {

    private PressCallback callback;
    private Context context;

    public CarGuardDialog(Context context, String num, int theme) {
        super(context, theme);
        this.context = context;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_opencar, null);

        TextView ignore = (TextView) contentView.findViewById(R.id.tv_ignore);
        TextView look = (TextView) contentView.findViewById(R.id.tv_look);
        TextView number = (TextView) contentView.findViewById(R.id.tv_num);
        // Prepending an empty string turns a null num into the text "null" instead of passing null
        // to setText.
        number.setText("" + num);
        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs before the callback, so the dialog is already closing when the
                // receiver reacts.
                cancel();
                callback.onPressIgnore();
            }
        });

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                callback.onPressOpen();
            }
        });

        setView(contentView);
    }

    public void setButtonCallback(PressCallback callback) {
        this.callback = callback;
    }

    /**
     * The caller implements this to learn which of the two views was tapped.
     */
    public interface PressCallback {
        void onPressIgnore();

        void onPressOpen();
    }
}
