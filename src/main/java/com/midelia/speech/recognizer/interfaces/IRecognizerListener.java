package com.midelia.speech.recognizer.interfaces;

/**
 * 识别引擎的事件回调
 */
public interface IRecognizerListener<T> {

    void onAsrReady();

    void onAsrBegin();

    void onAsrEnd();

    void onAsrPartialResult(String[] partialResult, T result);

    void onAsrOnlineNluResult(String nluResult);

    void onAsrFinalResult(String[] results, T result);

    void onAsrFinish(T result);

    void onAsrFinishError(int errorType, int errorCode, String errorMessage, T result);

    void onAsrLongFinish();

    void onAsrVolume(int volume, int rawVolume);

    void onAsrAudio(byte[] data, int offset, int length);

    void onAsrExit();

    void onOfflineLoaded();

    void onOfflineUnLoaded();
}
