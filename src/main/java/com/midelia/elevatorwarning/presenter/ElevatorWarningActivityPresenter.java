/*
 * Runs the elevator-warning screen for one push. It creates a native device handle, looks up the
 * camera by device serial over HTTP, logs the native SDK into that camera and then starts a video
 * preview. Button clicks send alarm commands or post operation logs to the server. Every native
 * call shares mDeviceId from the constructor, while mPreviewId and mTalkToDeviceId hold the
 * handles that the stop calls need. The misinformation counter starts from the count that login
 * fetches.
 */
package com.midelia.elevatorwarning.presenter;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.property.PublicCameraVo;
import com.midelia.base.http.ApiResult;
import com.midelia.base.http.Request;
import com.midelia.componentbase.vo.ElevatorWarningPushVo;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.elevatorwarning.BuildConfig;
import com.midelia.elevatorwarning.JniHandler;
import com.midelia.elevatorwarning.vo.JniCommand;
import com.midelia.lib.base.utils.JsonUtils;
import com.midelia.lib.base.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ElevatorWarningActivityPresenter extends ElevatorWarningActivityContract.AbstractPresenter {
    static {
        System.loadLibrary("SDKWrapper");
    }

    // The setting zhwy.api.url points a run's camera calls at another server.
    private final String HOST = System.getProperty("zhwy.api.url", "https://property.prod.example/");
    /**
     * Reads the same property as HOST, so when that property is set both fields are equal and the
     * build type no longer changes the server.
     */
    private final String HOST_TEST = System.getProperty("zhwy.api.url", "https://test.property.example/");
    /**
     * Base URL ending in a slash; the API paths are appended to it. It is chosen once, in the
     * constructor.
     */
    private String mHost;
    private long mDeviceId;
    private long mPreviewId;
    private long mTalkToDeviceId;
    private ElevatorWarningPushVo mElevatorWarningPushVo;
    /**
     * True means the next talk click starts talking. Each click flips it.
     */
    private boolean mIsTalk = true;
    /**
     * Set by the first misinformation click and never cleared, so a presenter reports at most one
     * false alarm, even if that request fails.
     */
    private boolean mIsFlag;
    /**
     * Seeded from the camera lookup in login and raised by one after each successful false-alarm
     * report. It stays 0 if a report succeeds before login's result arrives.
     */
    private int mMisinformationNumber;


    public ElevatorWarningActivityPresenter(ElevatorWarningActivityContract.View presentationView, ElevatorWarningPushVo elevatorWarningPushVo) {
        super(presentationView);
        // Creates one native device per presenter. Its handle goes to login, preview, talk, logout
        // and every command.
        mDeviceId = JniHandler.rs_create_device();
        mElevatorWarningPushVo = elevatorWarningPushVo;
        // Only the build type "release" uses HOST; any other build type uses HOST_TEST.
        if ("release".equals(BuildConfig.BUILD_TYPE)) {
            mHost = HOST;
        } else {
            mHost = HOST_TEST;
        }
    }

    @Override
    public void login() {

        Request.build(mHost + "api/finger/device/getCameraInfo")
                .setMethod(Request.HTTP_METHOD_GET)
                .addUrlParams("deviceSn", mElevatorWarningPushVo.getDeviceSn())
                .toRxJava()
                .compose(this.<ApiResult>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ApiResult, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(ApiResult apiResult) {
                        PublicCameraVo publicCameraVo = apiResult.getSuccess(PublicCameraVo.class);
                        LogUtils.e("publicCameraVo==" + publicCameraVo);
                        mMisinformationNumber = publicCameraVo.getAlarmFalseCount();
                        mView.setInfo(publicCameraVo.getPositionName(), String.valueOf(publicCameraVo.getDayAlarmeCount()), String.valueOf(publicCameraVo.getAlarmFalseCount()));
                        JSONObject json = new JSONObject();
                        try {
                            json.put("ip or id", publicCameraVo.getSn());
                            // A non-numeric port makes parseInt throw NumberFormatException.
                            // RxJava routes that exception to the error handler, which shows its
                            // message as a toast.
                            json.put("media port", Integer.parseInt(publicCameraVo.getIpPort()));
                            json.put("user", publicCameraVo.getAccount());
                            json.put("password", publicCameraVo.getPassword());
                            json.put("ddns id server addr", "");
                            json.put("p2p type", "rsvv");
                            json.put("oem type", "default");
                        } catch (JSONException e) {
                            LogUtils.e(e);
                        }
                        // the native SDK receives this function object as the login callback
                        long result = JniHandler.rs_device_login(mDeviceId, json.toString(), this);
                        LogUtils.e("======", "rs_device_login:" + result);
                        // The timer emits 0 once after two seconds, and the subscriber then starts
                        // the preview. The native login result is only logged.
                        return Observable.timer(2, TimeUnit.SECONDS);
                    }
                })
                .compose(this.<Long>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong == -1) {
                        mView.finish();
                    } else {
                        startPreviewVideo();
                    }
                }, throwable -> {
                    LogUtils.e(throwable);
                    mView.showToast(throwable.getMessage());
                });
    }


    @Override
    public void logout() {
        int result = JniHandler.rs_device_logout(mDeviceId);
        LogUtils.e("rs_device_logout:" + result);
    }

    @Override
    public void startPreviewVideo() {
        try {
            JSONObject json = new JSONObject();
            json.put("channel", 0);
            json.put("stream type", "sub stream");
            json.put("auto connect", true);
            // The returned handle is kept for stopPreviewVideo and is also passed to the view
            // through setPreviewID.
            mPreviewId = JniHandler.rs_start_preview(mDeviceId, json.toString(), this);
            mView.setPreviewID(mPreviewId);
            LogUtils.e("rs_start_preview:" + mPreviewId);
        } catch (JSONException e) {
            // On a JSON error the native call is skipped, and the log shows the previous preview
            // handle rather than a new one.
            LogUtils.e("rs_start_preview:" + mPreviewId);
        }
    }


    @Override
    public void stopPreviewVideo() {
        // Stops the preview by its stored handle, then clears the handle in both presenter and
        // view. A second call therefore passes 0 to the SDK.
        int result = JniHandler.rs_stop_preview(mPreviewId);
        mView.setPreviewID(0);
        mPreviewId = 0;
        LogUtils.e("rs_stop_preview:" + result);
    }


    @Override
    public void onTalkClick() {
        if (mIsTalk) {
            mIsTalk = false;
            try {
                JSONObject json = new JSONObject();
                json.put("talk mode", "old mode");
                // No callback is given for talk. If this call throws, mIsTalk is already false, so
                // the next click takes the stop branch with the old handle, which is 0 after any
                // earlier stop.
                mTalkToDeviceId = JniHandler.rs_start_talk_to_device(mDeviceId, json.toString(), null);
                LogUtils.e("rs_start_talk_to_device start:" + mTalkToDeviceId);
                mView.setTalk(true);
            } catch (Exception e) {
                LogUtils.e("rs_start_talk_to_device start:" + e);
            }

        } else {
            mIsTalk = true;
            int result = JniHandler.rs_stop_talk(mTalkToDeviceId);
            LogUtils.e("<rs_stop_talk>:result:" + result);
            mTalkToDeviceId = 0;
            mView.setTalk(false);
        }
    }

    @Override
    public void onCloseWarningClick() {
        // When the push has no alarm id, an empty ApiResult is emitted and no log is posted.
        // Otherwise the log carries the push's own operType.
        Observable.just(mElevatorWarningPushVo.getAlarmId())
                .flatMap(alarmId -> {
                    if (TextUtils.isEmpty(alarmId)) {
                        return Observable.just(new ApiResult());
                    } else {
                        return createOrUpdateDeviceLog(mElevatorWarningPushVo.getOperType());
                    }
                })
                .compose(this.<ApiResult>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResult -> {
                    // Runs only after the log step succeeds. On failure no stop command is sent
                    // and the error message is shown as a toast.
                    jniCommand("stopHardAlarm", 30);
                }, throwable -> {
                    LogUtils.e(throwable);
                    mView.showToast(throwable.getMessage());
                });
    }

    @Override
    public void onMisinformationClick() {
        LogUtils.e("点误报");
        if (!mIsFlag) {
            mIsFlag = true;
            createOrUpdateDeviceLog("ALARM_FALSE")
                    .compose(this.<ApiResult>bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiResult -> {
                        // Pre-increment, so a fetched count of 3 is shown as 4.
                        mView.setMisinformationNumber(String.valueOf(++mMisinformationNumber));
                    }, throwable -> {
                        printLog(throwable);
                    });
        }
    }

    private void printLog(Throwable throwable) {
        LogUtils.e(throwable);
    }

    @Override
    public void onElectricCarsActionClick() {
        // Each of these actions posts a log with its own operType. Success is ignored, and errors
        // are only logged, never shown to the user.
        createOrUpdateDeviceLog("ebd")
                .compose(this.<ApiResult>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResult -> {
                }, throwable -> {
                    printLog(throwable);
                });
    }

    @Override
    public void onMalfunctionActionClick() {
        createOrUpdateDeviceLog("DEVICE_FAILURE")
                .compose(this.<ApiResult>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResult -> {
                }, throwable -> {
                    printLog(throwable);
                });
    }

    @Override
    public void onRestoreActionClick() {
        jniCommand("stopHardAlarm", 1);
    }

    @Override
    public void onNormalOpenActionClick() {
        jniCommand("startHardAlarm", 1800);
    }

    @Override
    public void onCloseElevatorActionClick() {
        // Sends the same command and duration as a successful close-warning. Restore sends the
        // same command with duration 1.
        jniCommand("stopHardAlarm", 30);
    }


    // sends an alarm command with the given duration to the device through the native SDK
    private void jniCommand(String command, int duration) {
        try {
            JniCommand.SubData subData = new JniCommand.SubData();
            // Every command carries the algorithm id "ebd", the same value that
            // onElectricCarsActionClick posts as operType.
            subData.setAlgID("ebd");
            subData.setCommand(command);
            subData.setDuration(duration);
            JniCommand.Data data = new JniCommand.Data();
            data.setSubData(subData);
            data.setMsgType("GetGicAlgInfo");
            JniCommand jniCommand = new JniCommand();
            // Data is serialized to a string first and stored in a field, so the outer message
            // carries it as an escaped JSON string, not as a nested object.
            jniCommand.setData(JsonUtils.toJson(data));
            jniCommand.setMessage(429);
            jniCommand.setType(900);
            String message = JsonUtils.toJson(jniCommand);
            LogUtils.e("json:" + message);
            // The result code is only logged. Any exception is caught and logged, so a failed
            // command gives the view no feedback.
            int result = JniHandler.rs_query_param(mDeviceId, message);
            LogUtils.e("rs_query_param:" + result);
        } catch (Exception e) {
            LogUtils.e(e);
            LogUtils.e(e);
        }
    }

    /**
     * The alarm id decides which fields are filled. With no id, id and endTime are "" and
     * createTime is the current time as yyyy-MM-dd HH:mm:ss. With id "A1", id is "A1", createTime
     * is "" and endTime is the current time. The user info is read at call time; if the loader
     * returns null, getGlobalId throws before the request is built.
     */
    private Observable<ApiResult> createOrUpdateDeviceLog(String operType) {
        LoginUserExtVo loginUserExtVo = PreferencesLoader.getObject("USER_INFO", LoginUserExtVo.class);
        return Request.build(mHost + "api/finger/device/createOrUpdateDeviceLog")
                .setMethod(Request.HTTP_METHOD_POST)
                .addBodyParams("id", TextUtils.isEmpty(mElevatorWarningPushVo.getAlarmId()) ? "" : mElevatorWarningPushVo.getAlarmId())
                .addBodyParams("deviceType", "CAMERA")
                .addBodyParams("operType", operType)
                .addBodyParams("createTime", TextUtils.isEmpty(mElevatorWarningPushVo.getAlarmId()) ? DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString() : "")
                .addBodyParams("endTime", !TextUtils.isEmpty(mElevatorWarningPushVo.getAlarmId()) ? DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString() : "")
                .addBodyParams("cameraSn", mElevatorWarningPushVo.getDeviceSn())
                .addBodyParams("operUserId", loginUserExtVo.getGlobalId())
                .toRxJava();
    }


}
