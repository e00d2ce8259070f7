package com.mimemex.viomidevice.fragment;

import android.app.Fragment;
import android.os.Handler;
import android.os.Message;

/**
 * A fragment of the appliance screens: results reach processMsg through mHandler on the main
 * thread, the way BaseActivity does it.
 */
public abstract class BaseFragment extends Fragment {
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() != null) {
                processMsg(msg);
            }
        }
    };

    protected abstract void processMsg(Message msg);
}
