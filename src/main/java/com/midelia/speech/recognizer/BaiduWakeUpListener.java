/*
 * Wake-up listener that forwards only successful wake-ups, with their parsed result, to the
 * OnResultCallback given at construction; stop, error and audio events are just logged.
 */
package com.midelia.speech.recognizer;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.recognizer.domain.WakeUpResult;
import com.midelia.speech.recognizer.interfaces.IWakeUpListener;
import com.midelia.speech.recognizer.interfaces.OnResultCallback;

public class BaiduWakeUpListener implements IWakeUpListener<WakeUpResult> {

    private final String TAG = "BaiduWakeupListener";
    /**
     * Starts at 0 and is changed only by setAudioMills.
     */
    private int backTrackInMs = 0;
    private OnResultCallback<WakeUpResult> callback;

    public BaiduWakeUpListener(OnResultCallback<WakeUpResult> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String word, WakeUpResult result) {
        LogUtils.e(TAG, "onSuccess()" + "result==" + result.toString());
        // With a null callback a success is only logged.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onStop() {
        LogUtils.e(TAG, "onStop()");
    }

    @Override
    public void onError(int errorCode, String errorMessge, WakeUpResult result) {
        LogUtils.e(TAG, "onError()");
    }

    @Override
    public void onASrAudio(byte[] data, int offset, int length) {
        LogUtils.e(TAG, "onASrAudio()");
    }

    @Override
    public void setAudioMills(int millis) {
        backTrackInMs = millis;
    }
}
