// Stand-in for the Baidu speech SDK's EventListener (com.baidu.speech), which no registry serves:
// receives an engine's events ("asr.*", "wp.*") with their JSON parameters, on the main thread.
package com.baidu.speech;

public interface EventListener {

    void onEvent(String name, String params, byte[] data, int offset, int length);
}
