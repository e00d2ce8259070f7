/*
 * Base for the speech control strategies that gives them a shared failure report. sendFailsEvent
 * sends a "control_fails" event with the parsed result to every observer of the SpeechSubject
 * singleton.
 */
package com.midelia.zhwy.modules.speech.handler;

import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;

abstract class AbstractSpeechControlStrategy implements ISpeechControlStrategy {


    public void sendFailsEvent(SpeechParseResultVo resultVo){
        SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("control_fails", resultVo));

    }

}
