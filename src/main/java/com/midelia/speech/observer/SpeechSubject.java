package com.midelia.speech.observer;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 语音事件的被观察者（单例）。观察者多是界面，所以事件总在主线程送达：主线程上直接送，
 * 其它线程（网络回调）发来的事件转到主线程再送。观察者可在 update 中 detach。
 */
public class SpeechSubject {

    private static volatile SpeechSubject instance;

    private final List<ISpeechObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SpeechSubject getInstance() {
        if (instance == null) {
            synchronized (SpeechSubject.class) {
                if (instance == null) {
                    instance = new SpeechSubject();
                }
            }
        }
        return instance;
    }

    private SpeechSubject() {
    }

    public void attach(ISpeechObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void detach(ISpeechObserver observer) {
        observers.remove(observer);
    }

    public void notifyAllObserver(final SpeechEvent event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> notifyAllObserver(event));
            return;
        }
        for (ISpeechObserver observer : observers) {
            observer.update(event);
        }
    }
}
