package com.midelia.speech.observer;

/**
 * 语音事件观察者：attach 到 SpeechSubject 后收到每个 SpeechEvent
 */
public interface ISpeechObserver {

    void update(SpeechEvent event);
}
