/*
 * Plays one camera's live video into a SurfaceView supplied by the caller, using the EZOpenSDK
 * player. init fetches the access token, serial and verify code from the backend. initEzOpen then
 * sets the SDK token, hooks the surface, loads device info on an io thread and starts the player
 * on the main thread. Player events come back through handleMessage, which moves the integer
 * mStatus and shows toasts, while the SurfaceHolder callbacks keep the player's surface current.
 * onPause and onResume stop and restart playback by mStatus, and ptzOption sends pan-tilt commands
 * for the loaded device.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.widget.CustomTouchListener;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One object serves as both the player's message handler and the surface listener, so player
 * events and surface changes update the same fields.
 */
public class EzOpenVideoBuilderimpl implements Handler.Callback, SurfaceHolder.Callback {


    private static final String TAG = "EzOpenVideoBuilderimpl";
    private Context context;
    private String AccessToken;
    private String validateCode;
    private String devUid;
    private String devNickName;
    private String DevGlobalId;
    private CustomTouchListener mRealPlayTouchListener = null;

    private EZCameraInfo mCameraInfo = null;// 相机信息
    private EZDeviceInfo mDeviceInfo = null;// 设备信息
    private Handler mHandler = null;// 消息处理
    private SurfaceView mRealPlaySv = null;
    private SurfaceHolder mRealPlaySh = null;
    private LocalInfo mLocalInfo = null;
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;// 取流视频清晰度

    private boolean mIsOnTalk = false; // 是否正在对讲
    private EZPlayer mEZPlayer = null;// 播放源
    /**
     * Values as used here: 0 initial, 1 set by startRealPlay, 2 stopped, 3 playing after the
     * success message, 4 paused; onResume also restarts from 5.
     */
    private int mStatus = 0;// 播放状态
    private SurfaceView mMonitor = null; //监控视频对象

    /**
     * The context is used only for the network check in startRealPlay.
     */
    public EzOpenVideoBuilderimpl(Context context) {
        this.context = context;
    }

    public void init(String DevGlobalId) {
        // If the response has isSuccess false or a code other than "200", nothing is shown and
        // playback never starts; only a thrown error reaches the second lambda's toast.
        SelrorelFactory.getsTvboxApiSingleton().getYingShiParm(DevGlobalId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(privateResultDataValue -> {
            if (privateResultDataValue.isSuccess() && "200".equals(privateResultDataValue.getCode())) {
                if (privateResultDataValue.getData() != null) {
                    // Both the token and the verify code must be non-empty; an empty value stops
                    // before any field is set, so a partial configuration is never stored.
                    if (TextUtils.isEmpty(privateResultDataValue.getData().getAccessToken())) {
                        ToastUtil.show("获取设备信息失败");
                        return;
                    }
                    if (TextUtils.isEmpty(privateResultDataValue.getData().getValidateCode())) {
                        ToastUtil.show("获取设备信息失败");
                        return;
                    }
                    setAccessToken(privateResultDataValue.getData().getAccessToken());
                    setDevUid(privateResultDataValue.getData().getSn());
                    setValidateCode(privateResultDataValue.getData().getValidateCode());
                    initEzOpen();
                } else {
                    ToastUtil.show("获取设备信息失败");
                }
            }
        }, throwable -> {
            LogUtils.e(throwable);
            ToastUtil.show("获取设备信息失败");
        });
    }
    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
    public void setAccessToken(String accessToken) {
        this.AccessToken = accessToken;
    }
    public void setDevUid(String devUid) {
        this.devUid = devUid;
    }

    public void setMonitor(SurfaceView mMonitor) {
        this.mMonitor = mMonitor;
    }

    private void initEzOpen() {
        EZOpenSDK.getInstance().setAccessToken(AccessToken); // 设置授权码
        // setMonitor must have been called before this response arrives, because mMonitor is
        // dereferenced here without a check.
        mRealPlaySh = mMonitor.getHolder(); // 视频显示的控件
        mRealPlaySh.addCallback(this);
        // The handler exists only from here on, so player events can arrive only after a
        // successful init.
        mHandler = new Handler(this);
        //查询设备信息
        Observable.create(new Observable.OnSubscribe<EZDeviceInfo>() {
            @Override
            public void call(Subscriber<? super EZDeviceInfo> subscriber) {
                try {
                    //get deviceFullInfo from server
                    mDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(devUid);
                    subscriber.onNext(mDeviceInfo);
                } catch (BaseException e) {
                    LogUtils.e(e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ezDeviceInfo -> {
            if (ezDeviceInfo != null) {
                // An existing player is reused, so calling init again does not create a second
                // player for the device.
                if (mEZPlayer == null)
                    mEZPlayer = EZOpenSDK.getInstance().createPlayer(ezDeviceInfo.getDeviceSerial()
                            , ezDeviceInfo.getCameraNum());
                if (mEZPlayer == null) {
                    return;
                }
                if (mDeviceInfo == null) {
                    return;

                }
                // Encrypted devices need the verify code before the stream starts, otherwise
                // playback fails with a verify-code error.
                if (mDeviceInfo.getIsEncrypt() == 1) {
                    mEZPlayer.setPlayVerifyCode(validateCode);
                }
                if (ezDeviceInfo.isSupportPTZ()) {// 是否支持云台
                    // callback is used without a null check, so setCameraInfoCallback must be
                    // called before the device info arrives.
                    callback.isSupportPTZ(true);
                } else {
                    callback.isSupportPTZ(false);
                }
                mEZPlayer.setHandler(mHandler);
                mEZPlayer.setSurfaceHold(mRealPlaySh);
                // The handler and surface are attached before starting so that the success or
                // failure message and the first frames have somewhere to go.
                mEZPlayer.startRealPlay();
            }

        }, throwable -> {
            LogUtils.e(throwable);
            ToastUtil.show("获取设备信息失败");
        });
    }


    private CameraInfoCallback callback;

    public interface CameraInfoCallback {
        public void isSupportPTZ(boolean isSupportPT);

    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 102: // 播放成功
                handlePlaySuccess(message);
                break;
            case 103: // 播放失败
                handlePlayFail(message.obj);
                break;
            case 114: // 对讲失败
                handleVoiceTalkFailed((ErrorInfo) message.obj);
                break;
            case 115: // 对讲停止
                handleVoiceTalkStoped(false);
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * 转动摄像头
     *
     * @param command
     * @param action
     */
    public void ptzOption(final EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {
        // The SDK call runs on a new thread so it does not block the caller; the result is only
        // logged, and a BaseException leaves it false.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                try {
                    // Needs mDeviceInfo from initEzOpen; the last argument is a fixed speed of 1.
                    result = EZOpenSDK.getInstance().controlPTZ(mDeviceInfo.getDeviceSerial()
                            , mDeviceInfo.getCameraNum(), command, action, 1);
                } catch (BaseException e) {
                    LogUtils.e(e);
                }
                LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + result);
            }
        }).start();
    }

    private void handleVoiceTalkStoped(boolean isErr) {
        if (mIsOnTalk) {
            mIsOnTalk = false;
        }
        // Sound is restored only while playing (status 3), following the LocalInfo sound setting.
        if (mStatus == 3) {//playing
            if (mEZPlayer != null) {
                if (mLocalInfo.isSoundOpen()) {
                    mEZPlayer.openSound();
                } else {
                    mEZPlayer.closeSound();
                }
            }
        }
    }

    /**
     * 停止播放
     */
    private void stopRealPlay() {
        LogUtil.debugLog(TAG, "stopRealPlay");
        // The status becomes 2 even when no player exists yet.
        mStatus = 2;
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
        }
    }

    private void updateRealPlayFailUI(int errorCode) {
        LogUtil.i(TAG, "updateRealPlayFailUI: errorCode:" + errorCode);

        // Example: 380045 logs and toasts that the device has too many connections, while an
        // unlisted code such as 0 falls to the default "视频播放失败" toast.
        switch (errorCode) {
            case 101011:
                ToastUtil.show("验证硬件特征码失败");
                break;
            case 120005:
                ToastUtil.show("验证硬件特征码失败");
                break;
            case 380045:
                LogUtils.d(TAG, "updateRealPlayFailUI: 设备连接数过大，停止其他连接后再试试吧");
                ToastUtil.show("设备连接数过大，停止其他连接后再试试吧");
                break;
            case 400034:
                LogUtils.d(TAG, "updateRealPlayFailUI: 播放失败，连接设备异常");
                ToastUtil.show("播放失败，连接设备异常");
                break;
            case 400035:
            case 400036:
                //是否加密没有或错误
                mEZPlayer.setPlayVerifyCode(validateCode);
                break;
            case 400901:
                LogUtils.d(TAG, "updateRealPlayFailUI: 设备不在线");
                ToastUtil.show("设备不在线");
                break;
            // 400902 and 400903 both end silently without a toast.
            case 400902:
                return;
            case 400903:
                break;
            default:
                LogUtils.d(TAG, "updateRealPlayFailUI: 视频播放失败");
                ToastUtil.show("视频播放失败");
                break;
        }
    }


    /**
     * 播放失败处理
     *
     * @param msg
     */
    private void handlePlayFail(Object msg) {
        // A null message object leaves errorCode at 0, which updateRealPlayFailUI reports through
        // its default toast.
        int errorCode = 0;
        if (msg != null) {
            ErrorInfo errorInfo = (ErrorInfo) msg;
            errorCode = errorInfo.errorCode;
            LogUtil.debugLog(TAG, "handlePlayFail:" + errorInfo.errorCode);
        }
        // 停止播放
        stopRealPlay();
        updateRealPlayFailUI(errorCode);
    }

    /**
     * 播放成功处理
     */
    private void handlePlaySuccess(Message msg) {

        LogUtil.d(TAG, "handlePlaySuccess");
        // Only this success message moves the status to 3, which startRealPlay treats as already
        // playing.
        mStatus = 3;
        setRealPlaySound();
    }

    /**
     * 播放时开启声音
     */
    private void setRealPlaySound() {
        if (mEZPlayer != null) {
            mEZPlayer.openSound();
        }
    }

    /**
     * 停止通话
     */
    private void stopVoiceTalk() {
        if (mEZPlayer == null) {
            return;
        }
        LogUtil.debugLog(TAG, "stopVoiceTalk");
        // 停止对讲
        mEZPlayer.setVoiceTalkStatus(false);

        mEZPlayer.stopVoiceTalk();
        // 恢复状态
        if (mIsOnTalk) {
            mIsOnTalk = false;

        }
    }

    private void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        LogUtil.debugLog(TAG, "Talkback failed. " + errorInfo.toString());
        // 停止对讲
        if (mIsOnTalk) {
            stopVoiceTalk();
        }
        switch (errorInfo.errorCode) {
            default:
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            // A recreated surface is handed to an existing player right away and also stored, so a
            // later startRealPlay uses the current holder.
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            // Detaching the surface before it is gone keeps the player from rendering into a
            // destroyed holder.
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    protected void onDestroy() {
        if (mEZPlayer != null) {
            // After release the player field still holds the released instance, and with mHandler
            // null later events have no handler.
            mEZPlayer.release();
        }
        mHandler = null;
    }

    public void onPause() {
        // Playback is stopped here. onResume restarts from status 4.
        stopRealPlay();
        mStatus = 4;
    }


    public void onResume() {
        // 检查设备端是否可连接
        if (mDeviceInfo != null && mDeviceInfo.getStatus() != 1) {// 不在线
            LogUtils.e("EzOpenCameraActivity", "onResume(EzOpenCameraActivity.java:898)");
            if (mStatus != 2) { // 停止
                LogUtils.e("EzOpenCameraActivity", "onResume(EzOpenCameraActivity.java:900)");
                stopRealPlay();
            }
        } else {
            LogUtils.e("EzOpenCameraActivity", "onResume(EzOpenCameraActivity.java:904)" + mStatus);
            // Example: after onPause the status is 4, so onResume calls startRealPlay; at 2 or 3
            // nothing happens.
            if (mStatus == 0 || mStatus == 4 || mStatus == 5) {
                startRealPlay();
            }
        }
    }

    /**
     * 开始播放
     */
    private void startRealPlay() {
        LogUtil.debugLog(TAG, "startRealPlay" + mStatus);
        // Statuses 1 and 3 mean a start is pending or the stream is playing, so repeated calls do
        // not start a second stream.
        if (mStatus == 1 || mStatus == 3) { // playing
            return;
        }
        if (!ConnectionDetector.isNetworkAvailable(context)) {
            ToastUtil.show("网络不可用，请检查网络！");
            return;
        }
        // The status is set to 1 before the device check, so with mDeviceInfo still null it
        // becomes 1 and no player is created.
        mStatus = 1;
        if (mDeviceInfo != null) {
            if (mEZPlayer == null)
                mEZPlayer = EZOpenSDK.getInstance().createPlayer(mDeviceInfo.getDeviceSerial()
                        , mDeviceInfo.getCameraNum());
            if (mEZPlayer == null) {
                return;
            }
            if (mDeviceInfo == null) {
                return;

            }
            if (mDeviceInfo.getIsEncrypt() == 1) {
                mEZPlayer.setPlayVerifyCode(validateCode);
            }
            mEZPlayer.setHandler(mHandler);
            mEZPlayer.setSurfaceHold(mRealPlaySh);
            mEZPlayer.startRealPlay();
        }
    }

    /**
     * Set this before init's device lookup finishes, since the PTZ support result is delivered
     * without a null check.
     */
    public void setCameraInfoCallback(CameraInfoCallback callback) {
        this.callback = callback;
    }
}
