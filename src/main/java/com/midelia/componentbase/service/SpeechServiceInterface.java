package com.midelia.componentbase.service;

/**
 * Microphone hand-off for the speech module: whoever needs the microphone takes it, then gives it
 * back so the wake-up can listen again.
 */
public interface SpeechServiceInterface {

    void useMicrophone(boolean isAssistant);

    void disuseMicrophone();

}
