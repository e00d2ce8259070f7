package com.midelia.speech.observer;

/**
 * 语音事件：action 是事件名（如 "asr_final_result"、"WAKEUP_SUCCESS"、"control_success"），data 是附带的数据
 */
public class SpeechEvent {

    private final String action;
    private final Object data;

    public SpeechEvent(String action, Object data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SpeechEvent{action='" + action + "', data=" + data + '}';
    }
}
