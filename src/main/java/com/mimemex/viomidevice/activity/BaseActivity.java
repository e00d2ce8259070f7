/*
 * Base class for the app's activities. Messages posted to the shared mHandler are passed to the
 * subclass's processMsg. At most one progress dialog is held at a time: each new one replaces the
 * old, and the dialog is dismissed when the activity is destroyed.
 */
package com.mimemex.viomidevice.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.xiaomi.smarthome.common.ui.dialog.XQProgressDialog;

public abstract class BaseActivity extends FragmentActivity {
    private XQProgressDialog mDialog;
    /**
     * Bound to the looper of the thread that builds the activity, so processMsg runs there; any
     * exception it throws is dropped so dispatch continues.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                processMsg(msg);
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        cancelProgressDialog();
        super.onDestroy();
        mHandler = null;
    }

    protected abstract void processMsg(Message msg);

    public void showProgressDialog(String string, boolean canCancel){
        // Dismissing the current dialog first matters because reassigning mDialog would otherwise
        // leave the old dialog on screen with no reference left to close it.
        cancelProgressDialog();
        mDialog = new XQProgressDialog(this);
        mDialog.setMessage(string);
        mDialog.setCancelable(canCancel);
        mDialog.show();
    }

    public void cancelProgressDialog(){
        if(mDialog!=null){
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
