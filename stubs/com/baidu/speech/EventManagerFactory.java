// Stand-in for the Baidu speech SDK's EventManagerFactory (com.baidu.speech), which no registry serves:
// makes the "asr" and "wp" engines. They hear nothing by themselves; Microphone hands them what a run
// says.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        if ("asr".equals(name)) {
            return new Microphone.Recognizer();
        }
        if ("wp".equals(name)) {
            return new Microphone.WakeUp();
        }
        throw new IllegalArgumentException("unknown speech engine: " + name);
    }
}
