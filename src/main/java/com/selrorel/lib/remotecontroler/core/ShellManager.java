/*
 * Keeps one process-wide adb connection state and shell for remote control. connect and disconnect
 * each run an adb command on a new thread. connect stores the result in isConn and currentConnDev,
 * then posts CONNECTED or UNABLE_CONNECT to the caller's callback on the main looper. openShell
 * needs isConn to be true and starts an interactive adb shell. sendSimulateKey and closeShell then
 * write into whichever shell was opened last.
 */
package com.selrorel.lib.remotecontroler.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.selrorel.lib.remotecontroler.Device;
import com.selrorel.lib.remotecontroler.IpUtil;
import com.midelia.lib.base.utils.LogUtils;

import java.util.ArrayList;

public class ShellManager {

    private static final String TAG = "ShellManager";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ShellManager manager;

    /**
     * Values of Message.what posted to the connect callback.
     */
    public static final int UNABLE_CONNECT = 0;
    public static final int CONNECTED = 1;

    private Context mContext;

    private ShellProcess mShellProcess;

    //保存下所有的备选设备
    private ArrayList<Device> devList = new ArrayList<Device>();

    //是否有设备连接
    private boolean isConn = false;

    //当前连接的设备
    private Device currentConnDev;

    private Handler mHandler;

    ShellManager() {
    }

    /**
     * Not synchronized; only the Application passed on the first call is stored, and later
     * arguments are ignored.
     */
    public static ShellManager getInstance(Application application) {
        if (manager == null) {
            manager = new ShellManager();
            manager.mContext = application;
        }
        return manager;
    }

    //是否连接有设备
    public boolean isConnect() {
        return isConn;
    }

    public Device getCurrentConnDev() {
        return currentConnDev;
    }

    /**
     * 连接目标ip
     *
     * @param dev   目标设备
     * @param callback 连接回调
     */
    public void connect(final Device dev, Handler.Callback callback) {
        // The handler is replaced on every call. Each connect reports to the callback it was
        // given.
        mHandler = new Handler(mContext.getMainLooper(), callback);
        // Kept in a local so the worker thread posts to this call's handler even if a later
        // connect replaces mHandler.
        final Handler handler = mHandler;
        final String ip = dev.getIp();
        // A null or non-IPv4 ip returns before the thread starts, so no message ever reaches the
        // callback.
        if (ip == null || !IpUtil.isIPv4Address(ip)) {
            LogUtils.e(TAG, "ip error");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectProcess process = new ConnectProcess();
                process.excute("adb connect " + ip);
                // Overwrites the shared flag with this attempt's result; on failure currentConnDev
                // keeps its earlier device.
                isConn = process.isConnect();
                //通知连接结果
                if (isConn) {
                    currentConnDev = dev;
                    Message msg = handler.obtainMessage();
                    msg.what = CONNECTED;
                    LogUtils.d(TAG, "CONNECTED");
                    handler.sendMessage(msg);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = UNABLE_CONNECT;
                    LogUtils.d(TAG, "UNABLE_CONNECT");
                    handler.sendMessage(msg);
                }

            }
        }).start();
    }

    public void disconnect(final String ip) {
        // Does nothing unless a connection is recorded. isConn is cleared when the connected
        // device is disconnected.
        if (!isConn || ip == null || !IpUtil.isIPv4Address(ip)) {
            return;
        }
        // Disconnecting any other ip leaves isConn set, though the adb command is still sent for
        // it.
        if (currentConnDev != null && ip.equals(currentConnDev.getIp())) {
            isConn = false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Its output handler only logs, so the result of the disconnect is not recorded.
                BaseShellProcess process = new BaseShellProcess() {
                    @Override
                    protected void dealInput(String result) {
                        LogUtils.d(TAG, "disconnect");
                    }
                };

                process.excute("adb disconnect " + ip);
            }
        }).start();
    }


    /**
     * 打开shell
     *
     * @param device
     */
    public void openShell(final Device device) {
        if (!isConn) {
            LogUtils.e(TAG, "no device is connected");
            return;
        }
        // Each call replaces the field with a new shell process. The previous shell is exited
        // first.
        if (mShellProcess != null) {
            mShellProcess.sendCmd("exit\r");
        }
        mShellProcess = new ShellProcess();
        LogUtils.d(TAG, "open Shell");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Addresses the device as ip:5555 and runs on a separate thread, so openShell
                // returns without waiting for exec.
                mShellProcess.exec("adb -s " + device.getIp() + ":5555" + " shell" + "\r");
            }
        });
        thread.start();
    }

    /**
     * 关闭shell
     */
    public void closeShell() {
        if (mShellProcess == null) {
            LogUtils.e(TAG, "shell process is null");
            return;
        }
        // The reference is kept after exit, so later key sends still write to this process.
        mShellProcess.sendCmd("exit\r");
    }


    //模拟按键
    public void sendSimulateKey(int keyEvent) {
        if (mShellProcess == null) {
            LogUtils.e(TAG, "shell process is null");
            return;
        }
        // For example KEYCODE_DPAD_UP (19) writes "input keyevent 19\r" to the shell.
        mShellProcess.sendCmd(ShellProcess.KEY_EVENT + keyEvent + "\r");
    }
}
