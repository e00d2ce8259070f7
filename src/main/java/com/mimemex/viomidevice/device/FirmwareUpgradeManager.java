/*
 * Drives firmware work for a device through the device SDK. queryFirmwareInfo and upgradeFirmware
 * start asynchronous SDK calls and forward the outcome to the AppCallback stored for the latest
 * call. Upgrade monitoring runs through a Handler: a start-success message arms a one-minute timer
 * whose expiry posts a timeout failure, and progress messages carry a MiotFirmware that ends the
 * watch on failure or completion, with both outcomes going to mUpgradeCallback. close stops the
 * timer and clears every callback and the handler.
 */
package com.mimemex.viomidevice.device;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanvirel.api.CompletionHandler;
import com.lanvirel.api.DeviceManager;
import com.lanvirel.api.MiotManager;
import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.common.device.firmware.MiotFirmware;
import com.lanvirel.common.exception.MiotException;
import com.mimemex.commonviomi.util.log;
import com.mimemex.viomidevice.api.AppCallback;
import com.mimemex.viomidevice.api.UpgradeCallback;

import java.util.Timer;
import java.util.TimerTask;

public class FirmwareUpgradeManager {
    private static final String TAG = "FirmwareUpgradeManager";
    private static final int ERROR_CODE_FIRMWARE_INFO_CHECK_FAIL = -99;
    private static final int ERROR_CODE_UPGRADE_FAIL = -100;
    private static final int ERROR_CODE_UPGRADE_EXCEPTION = -101;
    private static final int ERROR_CODE_UPGRADE_TIMEOUT = -102;
    /**
     * 60 * 1000 gives 60000 ms, the delay before a started upgrade is reported as timed out.
     */
    private static final int TIME_OUT = 60 * 1000;

    private static final int MSG_WHAT_UPGRADE_START_SUCCESS = 0;
    private static final int MSG_WHAT_UPGRADE_START_FAIL = 1;
    private static final int MSG_WHAT_UPGRADE_PROGRESS = 2;
    private static FirmwareUpgradeManager INSTANCE;
    private UpgradeCallback mUpgradeCallback;
    private AppCallback mGetInfoCallback;
    private AppCallback mStartUpgradeCallback;

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Built with the no-argument Handler constructor, it binds to the Looper of the thread that
     * first creates the singleton, and every message below is handled on that thread.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // A start success only arms the timeout. The final result comes later, through
                    // a progress message or the timer.
                    case MSG_WHAT_UPGRADE_START_SUCCESS:
                        startTimer();
                        break;
                    case MSG_WHAT_UPGRADE_START_FAIL:
                        // arg1 carries the error code and obj the message text, as the timer task
                        // fills them in.
                        int msgCode = msg.arg1;
                        String errorMessage = (String) msg.obj;
                        mUpgradeCallback.onFail(msgCode, errorMessage);
                        break;
                    case MSG_WHAT_UPGRADE_PROGRESS:
                        MiotFirmware firmware = (MiotFirmware) msg.obj;
                        // A negative progress counts as failure. Otherwise the upgrade is done
                        // when the device is no longer upgrading and reports the latest version,
                        // so isUpgrading=false with isLatestVersion=true ends in onSuccess(null).
                        // Any other state passes the progress value on.
                        if (firmware.getOtaProgress() < 0) {
                            // The timer is cancelled once a final result is reported, so the
                            // one-minute timeout is not scheduled past it.
                            stopTimer();
                            mUpgradeCallback.onFail(ERROR_CODE_UPGRADE_FAIL, "ota updrade fail!");
                        } else if (!firmware.isUpgrading() && firmware.isLatestVersion()) {
                            // 成功
                            stopTimer();
                            mUpgradeCallback.onSuccess(null);
                        } else {
                            mUpgradeCallback.onProgress(firmware.getOtaProgress());
                        }
                        break;
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    };


    public static FirmwareUpgradeManager getInstance() {
        if (INSTANCE == null) {
            synchronized (FirmwareUpgradeManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FirmwareUpgradeManager();
                }
            }
        }
        return INSTANCE;
    }

    public void upgradeFirmware(AbstractDevice device, AppCallback callback) {
        // The callback sits in a field that the SDK handler reads when it completes. A second call
        // before the first finishes therefore sends the first result to the newer callback.
        mStartUpgradeCallback = callback;

        try {
            MiotManager.getDeviceManager().startUpgradeFirmware(device, new CompletionHandler() {

                @Override
                public void onSucceed() {
                    Log.i(TAG, "startUpgradeFirmware: OK");
                    mStartUpgradeCallback.onSuccess(null);
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    Log.e(TAG, String.format("startUpgradeFirmware Failed, code: %d %s", errorCode, message));
                    mStartUpgradeCallback.onFail(errorCode, message);
                }
            });
        } catch (MiotException e) {
            e.printStackTrace();
            // A MiotException thrown while starting is reported to the same callback with
            // ERROR_CODE_UPGRADE_FAIL (-100), so the caller sees a single failure path.
            mStartUpgradeCallback.onFail(ERROR_CODE_UPGRADE_FAIL, e.getMessage());
        }
    }


    public void queryFirmwareInfo(AbstractDevice device, AppCallback callback) {
        // As in upgradeFirmware, the most recent callback receives the result.
        mGetInfoCallback = callback;

        try {
            MiotManager.getDeviceManager().queryFirmwareUpgradeInfo(device, new DeviceManager.QueryFirmwareHandler() {
                @Override
                public void onSucceed(MiotFirmware firmware) {
                    Log.i(TAG, "queryFirmwareUpgradeInfo: OK");
                    // The firmware state is logged, for example
                    // "isUpgrading:false,isLatestVersion:true,ota_progress:0", then handed to the
                    // callback unchanged.
                    String upgradeInfo = "isUpgrading:" + firmware.isUpgrading() + ",isLatestVersion:"
                            + firmware.isLatestVersion() + ",ota_progress:" + firmware.getOtaProgress();
                    log.d(TAG, upgradeInfo);
                    mGetInfoCallback.onSuccess(firmware);
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    Log.e(TAG, String.format("queryFirmwareUpgradeInfo Failed, code: %d %s", errorCode, message));
                    mGetInfoCallback.onFail(errorCode, message);
                }
            });
        } catch (MiotException e) {
            e.printStackTrace();
            Log.e(TAG, "queryFirmwareUpgradeInfo exception,msg= " + e.getMessage());
            // A MiotException thrown synchronously is reported with -101 rather than an SDK error
            // code.
            mGetInfoCallback.onFail(ERROR_CODE_UPGRADE_EXCEPTION, e.getMessage());
        }
    }


    public void close() {
        // The timer is stopped before the handler and callbacks are cleared, so no timeout fires
        // into them afterward.
        stopTimer();
        mGetInfoCallback = null;
        mStartUpgradeCallback = null;
        mUpgradeCallback = null;
        mHander = null;
    }

    /**
     * 升级超时计时，一分钟后回调超时失败
     */
    private void startTimer() {
        // Any earlier timer is cancelled first, so at most one timeout is scheduled.
        stopTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = mHander.obtainMessage();
                msg.what = MSG_WHAT_UPGRADE_START_FAIL;
                msg.arg1 = ERROR_CODE_UPGRADE_TIMEOUT;
                msg.obj = "upgrade time out";
                // The timer thread does not call the callback itself. It posts the failure to
                // mHander 100 ms later, so onFail runs on the Handler's thread.
                mHander.sendMessageDelayed(msg, 100);
            }
        };
        // The task runs once, TIME_OUT (60000 ms) after the start.
        mTimer.schedule(mTimerTask, TIME_OUT);
    }

    private void stopTimer() {
        // Both the Timer and the task are cancelled and cleared. The null checks let stopTimer be
        // called when nothing is scheduled.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
