/*
 * Wraps the speech SDK's "asr" event manager as one shared recognizer. init creates the engine,
 * registers this object as its event listener and loads the offline command-word grammar; start,
 * stop and cancel then send commands, and onEvent turns engine events into IRecognizerListener
 * calls. A single params map is shared by loadOfflineEngine, setParams, setSlotDataParam and
 * start, so every value put there earlier is sent again with each later load or start command.
 * initPermission asks for runtime permissions, and onRequestPermissionsResult reports whether all
 * of them were granted. release tears the engine down and empties params, so init must run again
 * before commands are sent.
 */
package com.midelia.speech.recognizer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.speech.permission.CheckAudioPermission;
import com.midelia.speech.permission.PermissionsPageManager;
import com.midelia.speech.recognizer.domain.BaiduRecogResult;
import com.midelia.speech.recognizer.interfaces.IRecognizer;
import com.midelia.speech.recognizer.interfaces.IRecognizerListener;
import com.midelia.speech.recognizer.interfaces.OnResultCallback;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduRecognizer implements IRecognizer<BaiduRecogResult>, EventListener,Serializable {

    private final String TAG = BaiduRecognizer.class.getSimpleName();
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult inspects grant results
     * only when this same code comes back.
     */
    private final int REQUEST_CODE = 123;

    /**
     * Only release empties this map, so keys added by loadOfflineEngine, setParams and
     * setSlotDataParam stay in every JSON that start sends.
     */
    private Map<String, Object> params;
    private EventManager asr;

    private IRecognizerListener<BaiduRecogResult> iRecognizerListener;
    private boolean enableOffline = false;
    /**
     * Set by init and cleared by release; stop and cancel send nothing while it is false.
     */
    private boolean isInited;

    private WeakReference<Context> weakReference;
    private boolean isPermissionsPageEnable = true;

    private static volatile BaiduRecognizer instance;

    /**
     * Double-checked lazy creation; the volatile field lets threads that skip the lock see the
     * fully built object.
     */
    public static BaiduRecognizer getInstance() {
        if (instance == null) {
            synchronized (BaiduRecognizer.class) {
                if (instance == null) {
                    instance = new BaiduRecognizer();
                }
            }
        }
        return instance;
    }

    private BaiduRecognizer() {
        params = new HashMap<>();
    }

    /**
     * 初始化基础参数
     */
    @Override
    public void init(Context context, IRecognizerListener<BaiduRecogResult> iRecognizerListener) {
        this.iRecognizerListener = iRecognizerListener;
        weakReference = new WeakReference<>(context);
        // Permissions are requested only when an Activity is passed; any other Context skips that
        // step.
        if (context instanceof Activity) {
            initPermission((Activity) context);
        }
        // An existing engine is cancelled, its offline grammar unloaded and this listener removed
        // before a new one is made, so the old engine no longer calls back here. The params map is
        // kept, not reset.
        if (asr != null) {
            cancel();
            unloadOfflineEngine();
            asr.unregisterListener(this);
        }
        asr = EventManagerFactory.create(context, "asr");
        asr.registerListener(this);
        isInited = true;
        // Loading right after creation sets the offline flag and adds the decoder, grammar and nlu
        // keys to params, which start will later send as well.
        loadOfflineEngine();
    }

    /**
     * 初始化请求Android权限
     * 需在Activity中执行此方法
     */
    @Override
    public void initPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            ArrayList<String> toApplyList = new ArrayList<>();

            // Each permission is added whatever its check result, so the list holds all five and
            // the request below is made on every call at API 23 or higher.
            for (String perm : permissions) {
                LogUtils.e(TAG, "perm==" + perm + ":" + ContextCompat.checkSelfPermission(activity, perm));
                //添加所有申请的权限
                toApplyList.add(perm);
                LogUtils.e(TAG, "没有权限");
            }

            String[] tmpList = new String[toApplyList.size()];
            if (!toApplyList.isEmpty()) {
                ActivityCompat.requestPermissions(activity, toApplyList.toArray(tmpList), REQUEST_CODE);
            }

        } else {
            //低于Android 6.0的机型,获取是否录音权限
            int recordState = CheckAudioPermission.getRecordState();
            LogUtils.e(TAG, "recordState==" + recordState);
            // The settings page opens only for a denied state, and only while
            // setPermissionsPageEnable has not turned it off.
            if (CheckAudioPermission.STATE_NO_PERMISSION == recordState) {
                //录音权限被禁
                if (isPermissionsPageEnable) {
                    ToastUtil.show("请打开录音权限");
                    activity.startActivity(PermissionsPageManager.getIntent(activity));
                }
            }
        }
    }

    @Override
    public void setPermissionsPageEnable(boolean isPermissionsPageEnable) {
        this.isPermissionsPageEnable = isPermissionsPageEnable;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults, OnResultCallback<Boolean> callback) {
        // With no callback the outcome is dropped.
        if (callback == null) {
            return;
        }
        boolean hasAllGranted = true;
        // A different request code skips the loop and leaves hasAllGranted true, so the callback
        // gets true; an empty grantResults array gives the same result. Example: results {GRANTED,
        // DENIED} stop at the second entry and report false.
        if (requestCode == REQUEST_CODE) {
            // 判断是否所有的权限都已经授予了
            for (int grantResult : grantResults) {
                hasAllGranted = grantResult == PackageManager.PERMISSION_GRANTED;
                if (!hasAllGranted) {
                    LogUtils.e(TAG, "grantResults[i]==" + grantResult + "权限被禁");
                    break;
                }
            }
        }
        if (hasAllGranted) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }

    }

    /**
     * 开始识别
     */
    @Override
    public void start() {
        //设置识别参数
        params.put("vad", "dnn");
        // These three keys are written on every start and override same-named values from
        // setParams; the map still holds whatever loadOfflineEngine and setSlotDataParam put
        // there.
        params.put("pid", 1936);
        params.put("disable-punctuation", true);

        LogUtils.e(TAG, "开始识别");

        String json = new JSONObject(params).toString();
        LogUtils.e(TAG + ".Debug", "识别参数（反馈请带上此行日志）" + json);
        LogUtils.e(TAG, "start()==" + params);
        // Before init the command is not sent, but the params above are still stored.
        if (asr != null) {
            asr.send("asr.start", json, null, 0, 0);
        }
    }

    /**
     * 停止识别，即上传录音
     */
    @Override
    public void stop() {
        LogUtils.e(TAG, "停止识别：ASR_STOP");
        if (!isInited) {
            LogUtils.e(TAG, "release() was called");
            return;
        }
        if (asr != null) {
            asr.send("asr.stop", "{}", null, 0, 0);
        }
    }

    /**
     * 取消正在进行的识别，即录音和上传都停止
     */
    @Override
    public void cancel() {
        LogUtils.e(TAG, "取消识别");
        if (!isInited) {
            LogUtils.e(TAG, "release() was called");
            return;
        }
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
        }
    }

    /**
     * 识别停止之后再次调用该方法以销毁实例:
     * 解除引用
     * 注销listener
     * 注销加载离线引擎引擎
     */
    @Override
    public void release() {
        if (null == asr) {
            return;
        }
        // cancel runs before asr is nulled and isInited is cleared, because either guard would
        // otherwise stop it from sending; unloading needs asr for the same reason.
        cancel();
        unloadOfflineEngine();
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
        asr.unregisterListener(this);
        // After this, the map starts empty again for a later init() or start().
        params = new HashMap<>();
        asr = null;
        isInited = false;
    }

    /**
     * 是否开启离线引擎，默认直接开启
     */
    @Override
    public boolean enableOffline(boolean isEnable) {
        // Only sets the flag that unloadOfflineEngine reads. loadOfflineEngine sets it back to
        // true regardless, and passing false makes a later unload send nothing.
        enableOffline = isEnable;
        return enableOffline;
    }

    /**
     * 加载离线命令词引擎
     */
    @Override
    public void loadOfflineEngine() {
        // These keys stay in the shared map, so the JSON sent here includes any slot-data and
        // earlier params, and the next start sends them too.
        params.put("decoder", 2);
        params.put("grammar", "assets:///baidu_speech_grammar.bsg");
        params.put("nlu", "enable");
        String json = new JSONObject(params).toString();
        // The flag is set even when asr is null and nothing is sent.
        enableOffline = true;
        if (asr != null) {
            asr.send("asr.kws.load", json, null, 0, 0);
        }
    }

    /**
     * 卸载离线命令词引擎
     */
    @Override
    public void unloadOfflineEngine() {
        // The flag is cleared after unloading, so a second unload sends nothing.
        if (enableOffline && asr != null) {
            asr.send("asr.kws.unload", null, null, 0, 0);
            enableOffline = false;
        }
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        LogUtils.e(TAG, "onEvent name==" + name + ",params==" + params + ",data==" + data + ",offset==" + offset + ",length==" + length);
        // Without a listener every event is only logged.
        if (iRecognizerListener == null) {
            return;
        }
        if (name.equals("asr.loaded")) {
            iRecognizerListener.onOfflineLoaded();
        } else if (name.equals("asr.unloaded")) {
            iRecognizerListener.onOfflineUnLoaded();
        } else if (name.equals("asr.ready")) {
            // 引擎准备就绪，可以开始说话
            iRecognizerListener.onAsrReady();
        } else if (name.equals("asr.begin")) {
            // 检测到用户的已经开始说话
            iRecognizerListener.onAsrBegin();
        } else if (name.equals("asr.end")) {
            // 检测到用户的已经停止说话
            iRecognizerListener.onAsrEnd();
        } else if (name.equals("asr.partial")) {
            // 给用户显示的中间识别结果
            BaiduRecogResult result = BaiduRecogResult.parseJson(params);
            // One event name carries three kinds of result, and the parsed result decides which
            // callback fires. The NLU text is built from the data bytes with the platform default
            // charset, not from params.
            final String[] results = result.getResultsRecognition();
            if (result.isFinalResult()) {
                iRecognizerListener.onAsrFinalResult(results, result);
            } else if (result.isPartialResult()) {
                iRecognizerListener.onAsrPartialResult(results, result);
            } else if (result.isNluResult()) {
                // 一句话的语义解析结果
                iRecognizerListener.onAsrOnlineNluResult(new String(data, offset, length));
            }
        } else if (name.equals("asr.finish")) {
            // 识别结束， 最终识别结果或可能的错误
            BaiduRecogResult result = BaiduRecogResult.parseJson(params);
            // The full params JSON is logged, while the listener receives the parsed main code,
            // sub-code and description.
            if (result.hasError()) {
                String desc = result.getDesc();
                int errorCode = result.getError();
                int subErrorCode = result.getSubError();
                String errorMessage = "asr error:" + params;
                LogUtils.e(TAG, errorMessage);
                iRecognizerListener.onAsrFinishError(errorCode, subErrorCode, desc, result);
            } else {
                iRecognizerListener.onAsrFinish(result);
            }
        } else if (name.equals("asr.long-speech.finish")) {
            iRecognizerListener.onAsrLongFinish(); // 长语音
        } else if (name.equals("asr.exit")) {
            iRecognizerListener.onAsrExit(); // 退出事件
        } else if (name.equals("asr.volume")) {
            LogUtils.e(TAG, "asr volume event:" + params);
            // If parsing fails, any field not yet read stays at -1, so the listener can receive -1
            // for the percent, the volume or both.
            Volume vol = parseVolumeJson(params);
            iRecognizerListener.onAsrVolume(vol.volumePercent, vol.volume);
        } else if (name.equals("asr.audio")) {
            // A mismatch is only logged; the audio is still forwarded with the given offset and
            // length.
            if (data.length != length) {
                LogUtils.e(TAG, "internal error: asr.audio callback data length is not equal to length param");
            }
            iRecognizerListener.onAsrAudio(data, offset, length);
        }
    }

    @Override
    public void setParams(Map<String, Object> params) {
        // Values are merged, so a key given here replaces that key's earlier value and all other
        // keys remain.
        if (this.params != null) {
            this.params.putAll(params);
        }
    }

    @Override
    public void setSlotDataParam(Map<String, List<String>> slotDataMap) {
        LogUtils.e(TAG, "setSlotDataParam==" + slotDataMap);
        try {
            JSONObject json;
            // Existing slot data is reused only when it is a JSONObject; any other stored value is
            // replaced by an empty object and lost.
            if (params.get("slot-data") != null) {
                if ((params.get("slot-data")) instanceof JSONObject) {
                    json = (JSONObject) params.get("slot-data");
                    LogUtils.e(TAG, "setSlotDataParam=params.get(SpeechConstant.SLOT_DATA)=" + json);
                } else {
                    json = new JSONObject();
                }
            } else {
                json = new JSONObject();
            }
            for (Map.Entry<String, List<String>> listEntry : slotDataMap.entrySet()) {
                List<String> nameList = listEntry.getValue();
                JSONArray nameArray = new JSONArray();
                for (String name : nameList) {
                    nameArray.put(name);
                }
                // Lists are merged only when the key already holds an array and the new list is
                // non-empty. Otherwise the new array is put as is, so an empty list clears the
                // stored one.
                if (json.optJSONArray(listEntry.getKey()) != null && nameArray.length() > 0 && json.get(listEntry.getKey()) instanceof JSONArray) {
                    JSONArray array = (JSONArray) json.get(listEntry.getKey());
                    for (int i = 0; i < nameArray.length(); i++) {
                        array.put(nameArray.getString(i));
                    }

                    // 去除重复项
                    for (int i = 0; i < array.length() - 1; i++) {
                        for (int j = array.length() - 1; j > i; j--) {
                            if (array.getString(j).equals(array.getString(i))) {
                                array.remove(j);
                            }
                        }
                    }
                    json.put(listEntry.getKey(), array);
                } else {
                    json.put(listEntry.getKey(), nameArray);
                }
            }
            LogUtils.e(TAG, "setSlotDataParam=json=" + json);
            params.put("slot-data", json);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "setSlotDataParam=e=" + e);
        } finally {
            // Runs even after an exception, so the offline engine is reloaded with params as they
            // now stand, including the new slot-data when the merge succeeded.
            loadOfflineEngine();
        }
    }

    //volume
    private class Volume {
        /**
         * Both levels start at -1, which is the value left when the event JSON lacks them or
         * cannot be parsed.
         */
        private int volumePercent = -1;
        private int volume = -1;
        private String origalJson;
    }

    private Volume parseVolumeJson(String jsonStr) {
        Volume vol = new Volume();
        vol.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            vol.volumePercent = json.getInt("volume-percent");
            vol.volume = json.getInt("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vol;
    }

    /**
     * Deserialization returns the shared instance instead of a new copy.
     */
    private Object readResolve() throws ObjectStreamException {
        return getInstance();
    }
}
