/*
 * Each strategy acts on a parsed recognition result in controlSpeech and returns an Observable of
 * type T from loadOffLineSpeech.
 */
package com.midelia.zhwy.modules.speech.handler;

import android.support.annotation.NonNull;

import com.midelia.speech.recognizer.domain.SpeechParseResultVo;

import rx.Observable;

/**
 * 语音控制接口类(语音控制策略)
 */
public interface ISpeechControlStrategy<T> {

    void controlSpeech(SpeechParseResultVo resultVo);

    Observable<T> loadOffLineSpeech(@NonNull String editTable);
}
