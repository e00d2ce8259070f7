/*
 * Picks one control strategy from the intent type when it is built and sends every later call to
 * it, logging each call. The choice is fixed for the handler's lifetime. The switch on a String
 * throws NullPointerException for a null intent type.
 */
package com.midelia.zhwy.modules.speech.handler;

import android.support.annotation.NonNull;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;

import rx.Observable;

/**
 * <p>
 * 语音控制管理者
 */
public class SpeechControlContextHandler {

    private final String TAG = getClass().getSimpleName();

    private AbstractSpeechControlStrategy controlSpeech;

    public SpeechControlContextHandler(String intentType) {
        switch (intentType) {
            case "devices":
                controlSpeech = new SpeechControlDevice();
                break;
            case "scene":
                controlSpeech = new SpeechControlScene();
                break;
            case "guard":
                controlSpeech = new SpeechControlGuard();
                break;
            case "activity":
                controlSpeech = new SpeechControlActivity();
                break;
            case "telephone":
                controlSpeech = new SpeechControlCallPhone();
                break;
            case "video":
                controlSpeech = new SpeechControlVideo();
                break;
            case "speech":
                controlSpeech = new SpeechControlFinishActivity();
                break;
            case "shopping":
                controlSpeech = new SpeechControlShopping();
                break;
            // Any type not listed, including different case, falls back to the default strategy.
            default:
                controlSpeech = new SpeechControlDefault();
                break;
        }
    }

    public void controlSpeech(SpeechParseResultVo resultVo) {
        LogUtils.e(TAG, "SpeechParseResultVo==" + resultVo);
        // Whether the result succeeds or fails is reported through SpeechSubject events, not
        // returned.
        controlSpeech.controlSpeech(resultVo);
    }

    public Observable loadOffLineSpeech(@NonNull String s) {
        LogUtils.e(TAG, "loadOffLineSpeech==" + s);
        return controlSpeech.loadOffLineSpeech(s);
    }
}
