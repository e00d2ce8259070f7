package com.midelia.speech.recognizer.interfaces;

import android.content.Context;

/**
 * 唤醒引擎；唤醒后打开 setWakeUpActivity 给出的界面
 */
public interface IWakeUp<T> {

    void init(Context context, IWakeUpListener<T> iWakeUpListener);

    void start();

    void stop();

    void release();

    void startDaemon(String packageName);

    void stopDaemon();

    void setWakeUpActivity(String activityName, String extraData);

    String getWakeUpActivityName();

    String getWakeUpActivityExtraData();
}
