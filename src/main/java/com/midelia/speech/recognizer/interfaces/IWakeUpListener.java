package com.midelia.speech.recognizer.interfaces;

/**
 * 唤醒引擎的事件回调
 */
public interface IWakeUpListener<T> {

    void onSuccess(String word, T result);

    void onStop();

    void onError(int errorCode, String errorMessge, T result);

    void onASrAudio(byte[] data, int offset, int length);

    void setAudioMills(int millis);
}
