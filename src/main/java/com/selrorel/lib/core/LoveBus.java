/*
 * Single shared Bus. ThreadEnforcer.ANY lets posts through Otto's thread check from any thread,
 * and post itself moves posts made off the main thread onto the main looper.
 */
package com.selrorel.lib.core;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * 应用内的事件总线(Otto)。任何线程都可以 post，订阅者总在主线程收到事件。
 */
public class LoveBus extends Bus {
    private static final LoveBus sLovelySeat = new LoveBus();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private LoveBus() {
        super(ThreadEnforcer.ANY);
    }

    public static LoveBus getLovelySeat() {
        return sLovelySeat;
    }

    @Override
    public void post(final Object event) {
        // Main-thread posts reach subscribers before post returns; posts from other threads are
        // queued and arrive later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LoveBus.super.post(event);
                }
            });
        }
    }
}
