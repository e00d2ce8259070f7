package com.midelia.speech.speak;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.recognizer.interfaces.OnResultCallback;

/**
 * 语音合成（单例），用系统的 TextToSpeech 朗读回复。调用顺序：initPermission -> 权限结果
 * onRequestPermissionsResult 为 true -> init -> speak/stop -> release。init 之前或 release 之后
 * speak 不出声。
 */
public class SpeechSynthesizerHelper {

    private static final String TAG = "SpeechSynthesizerHelper";
    private static final int REQUEST_CODE = 124;

    private static volatile SpeechSynthesizerHelper instance;

    private TextToSpeech textToSpeech;

    public static SpeechSynthesizerHelper getInstance() {
        if (instance == null) {
            synchronized (SpeechSynthesizerHelper.class) {
                if (instance == null) {
                    instance = new SpeechSynthesizerHelper();
                }
            }
        }
        return instance;
    }

    private SpeechSynthesizerHelper() {
    }

    /**
     * 总是发出请求，结果由 Activity 的 onRequestPermissionsResult 交给本类的同名方法
     */
    public void initPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults, OnResultCallback<Boolean> callback) {
        if (callback == null || requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = true;
        for (int i = 0; i < grantResults.length; i++) {
            // 写存储在新系统上总被拒，朗读不需要它
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                granted = false;
            }
        }
        callback.onResult(granted);
    }

    /**
     * @param listener 引擎就绪后收到 true，失败收到 false；可为 null
     */
    public synchronized void init(Context context, final OnResultCallback<Boolean> listener) {
        if (textToSpeech != null) {
            return;
        }
        textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            LogUtils.e(TAG, "init status==" + status);
            if (listener != null) {
                listener.onResult(status == TextToSpeech.SUCCESS);
            }
        });
    }

    public synchronized void speak(String text) {
        LogUtils.e(TAG, "speak==" + text);
        if (textToSpeech != null) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(text.hashCode()));
        }
    }

    public synchronized void stop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public synchronized void release() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }
}
