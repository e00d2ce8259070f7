/*
 * Handles the "finish" action by notifying speech observers with a control_finish event and an
 * empty payload; its offline loader emits a single 0 and loads nothing.
 */
package com.midelia.zhwy.modules.speech.handler;

import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;

import rx.Observable;

class SpeechControlFinishActivity extends AbstractSpeechControlStrategy {
    @Override
    public void controlSpeech(SpeechParseResultVo speechParseResultVo) {
        if ("finish".equals(speechParseResultVo.getOpAction())) {
            SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("control_finish",""));
        }
    }

    @Override
    public Observable loadOffLineSpeech(String result) {
        return Observable.just(0);
    }
}
