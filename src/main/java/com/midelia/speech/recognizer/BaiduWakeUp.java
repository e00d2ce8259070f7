/*
 * Wraps the SDK's "wp" wake-up engine as one shared object. init creates the engine and registers
 * this object for its events; start loads the keyword file from assets and begins listening; stop
 * and release end listening. onEvent passes wake words, errors, exit and audio on to
 * IWakeUpListener. An optional daemon on its own thread checks every 500 ms whether a launcher or
 * a given package is in front and calls start or stop to match, and init throws while an earlier
 * init has not been released.
 */
package com.midelia.speech.recognizer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.WakeUpResult;
import com.midelia.speech.recognizer.interfaces.IWakeUp;
import com.midelia.speech.recognizer.interfaces.IWakeUpListener;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class BaiduWakeUp implements IWakeUp<WakeUpResult>, EventListener,Serializable {

    private static volatile BaiduWakeUp instance;


    public static BaiduWakeUp getInstance() {
        if (instance == null) {
            synchronized (BaiduWakeUp.class) {
                if (instance == null) {
                    instance = new BaiduWakeUp();
                }
            }
        }
        return instance;
    }

    private BaiduWakeUp() {

    }

    /**
     * Null before init and after release; start and stop send nothing while it is null.
     */
    private EventManager wp;
    private boolean isInited;

    private WeakReference<Context> weakReference;
    private IWakeUpListener<WakeUpResult> iWakeupListener;

    private final String TAG = "BaiduWakeup";

    private String className;
    private String extraData;
    private ScheduledExecutorService executorService;

    /**
     * 初始化
     */
    @Override
    public void init(Context context, IWakeUpListener<WakeUpResult> iWakeupListener) {
        // A second init without release throws rather than replacing the engine and listener.
        if (isInited) {
            LogUtils.e(TAG, "还未调用release()，请勿新建一个新类");
            throw new RuntimeException("还未调用release()，请勿新建一个新类");
        }
        weakReference = new WeakReference<>(context);
        this.iWakeupListener = iWakeupListener;
        isInited = true;
        wp = EventManagerFactory.create(context, "wp");
        wp.registerListener(this);
        // Observers are notified once the new engine is registered.
        SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("WAKEUP_INIT", ""));
    }

    /**
     * 唤醒词
     */
    @Override
    public void start() {
        // A fresh map on each call, so only the keyword file path is sent.
        Map<String, Object> params = new HashMap<>();
        // "assets:///WakeUp.bin" 表示WakeUp.bin文件定义在assets目录下
        params.put("kws-file", "assets:///WakeUp.bin");
        String json = new JSONObject(params).toString();
        LogUtils.e(TAG, "wakeup params(反馈请带上此行日志):" + json);
        LogUtils.e(TAG, "wp:" + wp);
        // The field is read once, so the null check and the send use the same engine even if
        // release runs on another thread in between.
        EventManager manager = wp;
        if (manager != null) {
            manager.send("wp.start", json, null, 0, 0);
        }
    }

    /**
     * 停止唤醒
     */
    @Override
    public void stop() {
        LogUtils.e(TAG, "唤醒结束");
        LogUtils.e(TAG, "wp:" + wp);
        EventManager manager = wp;
        if (manager != null) {
            manager.send("wp.stop", null, null, 0, 0);
        }
    }

    /**
     * 释放wp和weakReference
     * isInited置为false
     */
    @Override
    public void release() {
        if (null == wp) {
            return;
        }
        // stop must come before wp is cleared, since it sends nothing once wp is null. The daemon
        // is not stopped here; its later ticks find wp null and send nothing.
        stop();
        wp.unregisterListener(this);
        wp = null;
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
        isInited = false;
    }


    /**
     * 开启定时任务：
     * Launcher或指定包名的程序在前台时（通过比较ActivityManager栈顶程序包名）开启唤醒，否则停止唤醒
     */
    @Override
    public void startDaemon(final String packageName) {
        // Any earlier daemon is shut down first, so only one timer thread calls start or stop.
        stopDaemon();
        //开启线程
        executorService = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable runnable) {
                return new Thread(runnable);
            }
        });
        // Runs at once and then every 500 ms, sending start or stop on every tick, not only when
        // the foreground app changes.
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                String name;
                name = TextUtils.isEmpty(packageName) ? "" : packageName;
                LogUtils.e(TAG, "run ");
                WeakReference<Context> ref = weakReference;
                Context context = ref == null ? null : ref.get();
                // A null or empty packageName becomes "", which also equals the "" that
                // getCurrentPackageName returns when it cannot read the top task, so start is sent
                // in that case. Once the Context is gone, only the package match is checked.
                if ((context != null && isLauncherForeground(context)) || getCurrentPackageName().equals(name)) {
                    LogUtils.e(TAG, "run start");
                    start();
                } else {
                    LogUtils.e(TAG, "run stop");
                    stop();
                }
            }
        }, 0, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * 停止定时任务
     */
    @Override
    public void stopDaemon() {
        if (executorService != null && !executorService.isShutdown()) {
            // shutdownNow interrupts a running tick; the field is cleared so the next startDaemon
            // builds a new executor.
            executorService.shutdownNow();
            executorService = null;
        }
    }



    @Override
    public void setWakeUpActivity(String activityName, String extraData) {
        this.className = activityName;
        this.extraData = extraData;
    }

    @Override
    public String getWakeUpActivityName() {
        return this.className;
    }

    @Override
    public String getWakeUpActivityExtraData() {
        return this.extraData;
    }


    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        LogUtils.e(TAG, "wakeup name:" + name + "; params:" + params);
        // A wp.data event can itself carry an error, so that is checked before it is treated as a
        // wake word; the error text passed on is always empty.
        if ("wp.data".equals(name)) {//唤醒成功
            WakeUpResult result = WakeUpResult.parseJson(name, params);
            int errorCode = result.getErrorCode();
            if (result.hasError()) {
                if (iWakeupListener != null) {
                    iWakeupListener.onError(errorCode, "", result);
                }
            } else {
                String word = result.getWord();
                if (iWakeupListener != null) {
                    iWakeupListener.onSuccess(word, result);
                }
            }
        } else if ("wp.error".equals(name)) {//唤醒出错
            WakeUpResult result = WakeUpResult.parseJson(name, params);
            int errorCode = result.getErrorCode();
            // A wp.error event whose parsed result has no error is not reported.
            if (result.hasError()) {
                if (iWakeupListener != null) {
                    iWakeupListener.onError(errorCode, "", result);
                }
            }
        } else if ("wp.exit".equals(name)) {//唤醒结束
            if (iWakeupListener != null) {
                iWakeupListener.onStop();
            }
        } else if ("wp.audio".equals(name)) {//唤醒数据
            if (iWakeupListener != null) {
                iWakeupListener.onASrAudio(data, offset, length);
            }
        }
    }


    private ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * 通过PackageManager解析Intent获取Launcher 包名列表
     */
    private List<String> getLaunchers(Context context) {
        List<String> names = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);//获取包含intent过滤器Action为Intent.ACTION_MAIN, Category为 Intent.CATEGORY_HOME
        List<ResolveInfo> infoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Both the process name and the package name of each home-screen activity are collected,
        // so a foreground match on either one counts.
        for (ResolveInfo ri : infoList) {
            if (ri.activityInfo != null) {
                names.add(ri.activityInfo.processName);
                names.add(ri.activityInfo.packageName);
            }
        }
        return names;
    }

    /**
     * 判断当前前台进程是否为Launcher
     */
    private boolean isLauncherForeground(Context context) {
        return getLaunchers(context).contains(getCurrentPackageName());
    }

    /**
     * 获取当前前台包名
     *
     * @return 当前包名，返回空字符串为未获取到包名（可能无GET_TASK权限或未获取信息）
     */
    private String getCurrentPackageName() {
        String packageName = "";
        try {
            // Only the top running task is examined. Any failure, such as a null weakReference or
            // a Context that is already gone, is logged and yields an empty string.
            List<ActivityManager.RunningTaskInfo> rti = getActivityManager(weakReference.get()).getRunningTasks(1);
            if (rti != null && rti.size() > 0) {
                packageName = rti.get(0).topActivity.getPackageName();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "e==" + e);
        }

        return packageName;
    }



    /**
     * Deserialization returns the shared instance instead of a new copy.
     */
    private Object readResolve() throws ObjectStreamException {
        return getInstance();
    }
}
