// Stand-in for the Baidu speech SDK's EventManager (com.baidu.speech), which no registry serves: one
// engine ("asr" recognition or "wp" wake-up) driven by named commands with JSON parameters.
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
