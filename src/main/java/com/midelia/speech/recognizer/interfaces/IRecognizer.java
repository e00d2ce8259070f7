package com.midelia.speech.recognizer.interfaces;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * 语音识别引擎
 */
public interface IRecognizer<T> {

    void init(Context context, IRecognizerListener<T> iRecognizerListener);

    void initPermission(Activity activity);

    void setPermissionsPageEnable(boolean isPermissionsPageEnable);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults,
                                    OnResultCallback<Boolean> callback);

    void start();

    void stop();

    void cancel();

    void release();

    boolean enableOffline(boolean isEnable);

    void loadOfflineEngine();

    void unloadOfflineEngine();

    void setParams(Map<String, Object> params);

    /**
     * 离线语法的槽位词，如 "deviceName" -> [电视, 客厅灯]
     */
    void setSlotDataParam(Map<String, List<String>> slotDataMap);
}
