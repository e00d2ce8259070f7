/*
 * No-op speech fallback; requests to take or release the microphone, assistant or not, have no
 * effect.
 */
package com.midelia.componentbase.service.empty;

import com.midelia.componentbase.service.SpeechServiceInterface;

public class EmptySpeechService implements SpeechServiceInterface {

    @Override
    public void useMicrophone(boolean isAssistant) {
    }

    @Override
    public void disuseMicrophone() {
    }
}
