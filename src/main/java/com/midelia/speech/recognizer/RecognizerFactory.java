package com.midelia.speech.recognizer;

import com.midelia.speech.recognizer.domain.BaiduRecogResult;
import com.midelia.speech.recognizer.domain.WakeUpResult;
import com.midelia.speech.recognizer.interfaces.IRecognizer;
import com.midelia.speech.recognizer.interfaces.IWakeUp;

/**
 * 选择识别与唤醒引擎的实现（百度）
 */
public class RecognizerFactory {

    public static IRecognizer<BaiduRecogResult> getRecognizer() {
        return BaiduRecognizer.getInstance();
    }

    public static IWakeUp<WakeUpResult> getWakeup() {
        return BaiduWakeUp.getInstance();
    }
}
