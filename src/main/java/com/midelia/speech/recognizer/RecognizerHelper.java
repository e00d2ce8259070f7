/*
 * A single shared IRecognizer that passes every call straight to the recognizer obtained from
 * RecognizerFactory, giving callers one entry point while the engine behind it comes from the
 * factory. It holds no state of its own: permissions, parameters, engine lifetime and result
 * callbacks all follow the delegate's rules, and the only return value is the delegate's.
 */
package com.midelia.speech.recognizer;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.midelia.speech.recognizer.domain.BaiduRecogResult;
import com.midelia.speech.recognizer.interfaces.IRecognizer;
import com.midelia.speech.recognizer.interfaces.IRecognizerListener;
import com.midelia.speech.recognizer.interfaces.OnResultCallback;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RecognizerHelper implements IRecognizer<BaiduRecogResult>, Serializable {
    private static volatile RecognizerHelper instance;

    private IRecognizer<BaiduRecogResult> recognizer;

    /**
     * Double-checked locking on the class; the volatile field makes the built instance, including
     * its delegate, visible to other threads.
     */
    public static RecognizerHelper getInstance() {
        if (instance == null) {
            synchronized (RecognizerHelper.class) {
                if (instance == null) {
                    instance = new RecognizerHelper();
                }
            }
        }
        return instance;
    }

    private RecognizerHelper() {
        // The delegate is fetched once, when the shared instance is first built, and this field is
        // never reassigned afterwards.
        this.recognizer = RecognizerFactory.getRecognizer();
    }

    @Override
    public void init(Context context, IRecognizerListener<BaiduRecogResult> iRecognizerListener) {
        // No checks are made here, so a call made before init behaves exactly as the delegate's
        // own would.
        recognizer.init(context, iRecognizerListener);
    }

    @Override
    public void initPermission(Activity activity) {
        recognizer.initPermission(activity);
    }

    @Override
    public void setPermissionsPageEnable(boolean isPermissionsPageEnable) {
        recognizer.setPermissionsPageEnable(isPermissionsPageEnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, OnResultCallback<Boolean> callback) {
        recognizer.onRequestPermissionsResult(requestCode, permissions, grantResults, callback);
    }

    @Override
    public void start() {
        recognizer.start();
    }

    @Override
    public void stop() {
        recognizer.stop();
    }

    @Override
    public void cancel() {
        recognizer.cancel();
    }

    @Override
    public void release() {
        recognizer.release();
    }

    @Override
    public boolean enableOffline(boolean isEnable) {
        return recognizer.enableOffline(isEnable);
    }

    @Override
    public void loadOfflineEngine() {
        recognizer.loadOfflineEngine();
    }

    @Override
    public void unloadOfflineEngine() {
        recognizer.unloadOfflineEngine();
    }

    @Override
    public void setParams(Map<String, Object> params) {
        recognizer.setParams(params);
    }

    @Override
    public void setSlotDataParam(Map<String, List<String>> slotDataMap) {
        recognizer.setSlotDataParam(slotDataMap);
    }

    /**
     * Deserialization returns the shared instance, so no second helper with its own delegate is
     * created.
     */
    private Object readResolve() throws ObjectStreamException {
        return getInstance();
    }
}
