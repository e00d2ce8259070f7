/*
 * Runs a started background service that connects speech recognition and wake-word detection to
 * the rest of the app. The constructor builds two listeners. onCreate hands them to the
 * RecognizerHelper and WakeUpHelper singletons, which call back into them, and onDestroy releases
 * both helpers. Recognizer callbacks become SpeechEvent objects broadcast through the
 * SpeechSubject singleton, and a final result is reduced to a SpeechParseResultVo. A wake-up
 * unlocks the device, opens the activity configured in WakeUpHelper with the wake-up result as an
 * extra, and then broadcasts WAKEUP_SUCCESS.
 */
package com.midelia.speech.recognizer;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.BaiduRecogNluResult;
import com.midelia.speech.recognizer.domain.BaiduRecogResult;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.speech.recognizer.domain.WakeUpResult;
import com.midelia.speech.recognizer.interfaces.IRecognizerListener;
import com.midelia.speech.recognizer.interfaces.IWakeUpListener;
import com.midelia.speech.recognizer.interfaces.OnResultCallback;

public class WakeUpAndUnlockService extends Service {
    private final String TAG = "WakeUpAndUnlockService";
    private IRecognizerListener<BaiduRecogResult> iRecognizerListener;
    private IWakeUpListener<WakeUpResult> iWakeupListener;

    public WakeUpAndUnlockService() {
        // Both listeners are created in the constructor, so they already exist when onCreate
        // passes them to the helpers. Each callback that other components rely on becomes a
        // SpeechEvent, and observers match on the event's string name.
        iRecognizerListener = new IRecognizerListener<BaiduRecogResult>() {

            @Override
            public void onAsrReady() {
                LogUtils.e(TAG, "onAsrReady()");
                SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("asr_ready", "准备识别"));
            }

            @Override
            public void onAsrBegin() {
                LogUtils.e(TAG, "onAsrBegin()");
                SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("asr_begin", "开始识别"));
            }

            @Override
            public void onAsrEnd() {
                LogUtils.e(TAG, "onAsrEnd()");
                SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("asr_end", "停止识别"));
            }

            @Override
            public void onAsrPartialResult(String[] partialResult, BaiduRecogResult baiduRecogResult) {
                LogUtils.e(TAG, "onAsrPartialResult()");
            }

            @Override
            public void onAsrOnlineNluResult(String nluResult) {
                LogUtils.e(TAG, "onAsrOnlineNluResult()");
            }

            @Override
            public void onAsrFinalResult(String[] results, BaiduRecogResult recogResult) {
                LogUtils.e(TAG, "onAsrFinalResult()");
                BaiduRecogNluResult nluResult = recogResult.getBaiduRecogNluResult();
                SpeechParseResultVo speechParseResultVo;
                // The NLU part may be absent. In that case all four fields are empty strings, so
                // observers still receive a result object rather than null.
                if (nluResult == null) {
                    speechParseResultVo = new SpeechParseResultVo("", "", "", "");
                } else {
                    // getKey picks one entry when there are several NLU results. Here domain
                    // becomes opType, intent becomes opAction and object becomes name, and that
                    // object value is what SpeechParseResultVo.getName later parses as JSON.
                    String domain = nluResult.getKey("domain");
                    String intent = nluResult.getKey("intent");
                    String name = nluResult.getKey("object");
                    speechParseResultVo = new SpeechParseResultVo(nluResult.getRawText(), domain, intent, name);
                }
                SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("asr_final_result", speechParseResultVo));
            }

            @Override
            public void onAsrFinish(BaiduRecogResult recogResult) {
                LogUtils.e(TAG, "onAsrFinish()");
            }

            @Override
            public void onAsrFinishError(int errorType, int errorCode,
                                         String errorMessage, BaiduRecogResult recogResult) {
                LogUtils.e(TAG, "onAsrFinishError()");
                // The payload here is the raw BaiduRecogResult rather than a message. The
                // errorType, errorCode and errorMessage arguments are not forwarded to observers.
                SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("asr_finish_error", recogResult));
            }

            @Override
            public void onAsrLongFinish() {
                LogUtils.e(TAG, "onAsrLongFinish()");
            }

            @Override
            public void onAsrVolume(int volume, int rawVolume) {
                LogUtils.e(TAG, "onAsrVolume()");
            }

            @Override
            public void onAsrAudio(byte[] data, int offset, int length) {
                LogUtils.e(TAG, "onAsrAudio()");
            }

            @Override
            public void onAsrExit() {
                LogUtils.e(TAG, "onAsrExit()");
                SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("asr_exit", "完成识别"));
            }

            @Override
            public void onOfflineLoaded() {
                LogUtils.e(TAG, "onOfflineLoaded()");
                SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("offline_loaded", "离线命令词资源加载成功"));
            }

            @Override
            public void onOfflineUnLoaded() {
                LogUtils.e(TAG, "onOfflineUnLoaded()");
                // This event name is upper case while the other recognizer event names are lower
                // case, so observers must compare against this exact spelling.
                SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("OFFLINE_UNLOADED", "离线命令词资源释放成功"));
            }
        };

        iWakeupListener = new BaiduWakeUpListener(new OnResultCallback<WakeUpResult>() {
            @Override
            public void onResult(WakeUpResult wakeUpResult) {
                // Unlocking runs before the activity launch and outside the try block, so it
                // happens even when the activity class cannot be resolved.
                WakeUpAndUnlockUtils.wakeUpAndUnlock(getBaseContext());
                try {
                    // The activity is looked up by class name at run time. If no name is
                    // configured or the class does not exist, the exception is caught below and
                    // WAKEUP_SUCCESS is not broadcast.
                    Intent homeIntent = new Intent(getBaseContext(), Class.forName(WakeUpHelper.getInstance().getWakeUpActivityName()));
                    homeIntent.putExtra(WakeUpHelper.getInstance().getWakeUpActivityExtraData(), wakeUpResult);
                    // This flag is needed because the launch comes from a service context, which
                    // has no task of its own.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getBaseContext().startActivity(homeIntent);
                    SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("WAKEUP_SUCCESS", wakeUpResult));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "e==" + e);
                    LogUtils.e(TAG, "唤醒异常");
                }
            }
        });

    }

    /**
     * Starts the service from any context and returns the intent it used, which a caller can later
     * pass to stopService. Permissions are requested only when the context is an Activity, because
     * initPermission takes an Activity.
     */
    public static Intent newInstance(Context context) {
        if (context instanceof Activity) {
            RecognizerHelper.getInstance().initPermission((Activity) context);
        }
        Intent intent = new Intent(context, WakeUpAndUnlockService.class);
        context.startService(intent);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The helpers receive the listeners built in the constructor and call them back from then
        // on.
        RecognizerHelper.getInstance().init(getBaseContext(), iRecognizerListener);
        WakeUpHelper.getInstance().init(getBaseContext(), iWakeupListener);
    }

    /**
     * Both helpers are released before delegating; onDestroy also releases them when the service
     * is stopped by any other means.
     */
    @Override
    public boolean stopService(Intent name) {
        RecognizerHelper.getInstance().release();
        WakeUpHelper.getInstance().release();
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        RecognizerHelper.getInstance().release();
        WakeUpHelper.getInstance().release();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to the service; it works only as a started
        // service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it. That reruns
        // onCreate and initialises both helpers again. The intent may then be null, but it is not
        // read here.
        return START_STICKY;
    }

}
