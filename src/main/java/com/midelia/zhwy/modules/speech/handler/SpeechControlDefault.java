/*
 * Fallback strategy for intents with no handler. controlSpeech sends "control_other" with an empty
 * payload instead of a fail event, and loadOffLineSpeech emits a single 0 because there is nothing
 * to preload.
 */
package com.midelia.zhwy.modules.speech.handler;

import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;

import rx.Observable;

class SpeechControlDefault extends AbstractSpeechControlStrategy {

    @Override
    public void controlSpeech(SpeechParseResultVo speechParseResultVo) {
        SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("control_other", ""));
    }

    @Override
    public Observable loadOffLineSpeech(String string) {
        return Observable.just(0);
    }
}
