/*
 * Provides one process-wide wake-up object that forwards every IWakeUp call unchanged to the
 * implementation RecognizerFactory.getWakeup() returned when the instance was first built. Callers
 * pass a listener to init, and the service reads the configured activity name and extra key from
 * this object when a wake-up arrives.
 */
package com.midelia.speech.recognizer;

import android.content.Context;

import com.midelia.speech.recognizer.domain.WakeUpResult;
import com.midelia.speech.recognizer.interfaces.IWakeUp;
import com.midelia.speech.recognizer.interfaces.IWakeUpListener;

import java.io.ObjectStreamException;
import java.io.Serializable;

public class WakeUpHelper implements IWakeUp<WakeUpResult>, Serializable {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private volatile static WakeUpHelper wakeupHelper;

    private IWakeUp<WakeUpResult> iWakeup;

    private WakeUpHelper() {
        // The backend is chosen once here, and every later call goes to this same object.
        iWakeup = RecognizerFactory.getWakeup();
    }

    public static WakeUpHelper getInstance() {
        if (wakeupHelper == null) {
            synchronized (WakeUpHelper.class) {
                // The second check inside the lock means that two threads which both saw null
                // still create only one instance.
                if (wakeupHelper == null) {
                    wakeupHelper = new WakeUpHelper();
                }
            }
        }
        return wakeupHelper;
    }

    @Override
    public void init(Context context, IWakeUpListener<WakeUpResult> iRecognizerListener) {
        iWakeup.init(context, iRecognizerListener);
    }

    @Override
    public void start() {
        iWakeup.start();
    }

    @Override
    public void stop() {
        iWakeup.stop();
    }

    @Override
    public void release() {
        iWakeup.release();
    }

    @Override
    public void startDaemon(String workSpaceRootPath) {
        iWakeup.startDaemon(workSpaceRootPath);
    }

    @Override
    public void stopDaemon() {
        iWakeup.stopDaemon();
    }

    @Override
    public void setWakeUpActivity(String name, String extra) {
        iWakeup.setWakeUpActivity(name, extra);
    }

    @Override
    public String getWakeUpActivityName() {
        return iWakeup.getWakeUpActivityName();
    }

    @Override
    public String getWakeUpActivityExtraData() {
        return iWakeup.getWakeUpActivityExtraData();
    }

    /**
     * 此函数防止反序列化时生成一个新的实例
     */
    private Object readResolve() throws ObjectStreamException {
        return WakeUpHelper.getInstance();
    }

}
