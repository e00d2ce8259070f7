package com.midelia.speech.recognizer.interfaces;

/**
 * 单个结果的回调（权限结果、唤醒结果等）
 */
public interface OnResultCallback<T> {

    void onResult(T result);
}
