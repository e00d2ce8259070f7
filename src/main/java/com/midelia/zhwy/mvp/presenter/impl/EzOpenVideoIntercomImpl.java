/*
 * Drives an EZOpenSDK player for one device's live video and talkback, turning calls from the view
 * contract into player operations and reporting results back through IVideoIntercomContract. The
 * needed call order is setAccessToken and setValidateCode, then initPlay, which hands the token to
 * the SDK and registers for surface events, then statPlay, which fetches device info and starts
 * playback. Player events come back as Handler messages to handleMessage, which updates the shared
 * mStatus field. setQualityMode, startRealPlay and the talk handlers read mStatus. Capture and
 * recording write files under getFilePath and then ask the media scanner to index them, and
 * onDestroy releases the player.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.mvp.contract.IVideoIntercomContract;
import com.midelia.zhwy.mvp.presenter.IVideoIntercomPresenter;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;
import com.videogo.widget.CustomTouchListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开放平台视频对讲功能实现类
 */

public class EzOpenVideoIntercomImpl extends BasePresenterImpl implements IVideoIntercomPresenter, Handler.Callback, SurfaceHolder.Callback {
    private static final String TAG = "EzOpenVideoIntercomImpl";
    /**
     * Set only when startLocalRecordWithFile succeeds and cleared in stopRealPlayRecord, so
     * StarRecordVideo can act as a start/stop toggle.
     */
    private boolean mIsRecording = false;
    private String AccessToken;

    /**
     * Given to setPlayVerifyCode when the device reports getIsEncrypt() == 1, and again when a
     * play failure carries 400035 or 400036.
     */
    private String validateCode;           //验证码
    private CustomTouchListener mRealPlayTouchListener = null;
    private EZCameraInfo mCameraInfo = null;
    private EZDeviceInfo mDeviceInfo = null;
    private Handler mHandler = null;
    private SurfaceView mRealPlaySv = null;
    private SurfaceHolder mRealPlaySh = null;
    private LocalInfo mLocalInfo = null;
    /**
     * Starts at HD and changes only when the SDK reports a successful level change, or falls back
     * to FLUNET in setQualityMode's error path; setVideoLevel reads it to pick the button label.
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    /**
     * Guards startVoiceTalk so a second start request while already talking returns early.
     */
    private boolean mIsOnTalk = false; // talk status
    private EZPlayer mEZPlayer = null;
    /**
     * Play state: 0 initial, 1 set by startRealPlay, 2 set by stopRealPlay, 3 set by
     * handlePlaySuccess. startRealPlay refuses while it is 1 or 3, and both the quality restart
     * and the sound restore after talk require 3.
     */
    private int mStatus = 0;

    /**
     * Supplies the SurfaceView and Context, and receives connection status, toasts and
     * record/sound UI updates.
     */
    private IVideoIntercomContract mIVideoIntercomContract;

    public EzOpenVideoIntercomImpl(IVideoIntercomContract iVideoIntercomContract) {
        this.mIVideoIntercomContract = iVideoIntercomContract;
    }

    @Override
    public void initPlay() {
        // The SDK singleton receives whatever token is stored at this moment, so setAccessToken
        // must be called before initPlay.
        EZOpenSDK.getInstance().setAccessToken(AccessToken);
        mRealPlaySh = mIVideoIntercomContract.getMonitor().getHolder();
        // Registering here lets surfaceCreated and surfaceDestroyed keep mRealPlaySh and the
        // player's surface in step with the view.
        mRealPlaySh.addCallback(this);
    }

    public void setAccessToken(String accessToken) {
        this.AccessToken = accessToken;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    /**
     * Fetches device info on an io thread, then creates and starts the player on the main thread.
     * The Handler is built here, so this must run on a thread with a Looper, and player messages
     * come back to that thread. If getDeviceInfo throws BaseException, the error is passed on, no
     * player is created and the view is shown a failed connection.
     */
    @Override
    public void statPlay(final String devUid, String token) {
        // The Handler uses this class as its Callback, so player messages set on it below are
        // delivered to handleMessage.
        mHandler = new Handler(this);
        Observable.create(new Observable.OnSubscribe<EZDeviceInfo>() {
            @Override
            public void call(Subscriber<? super EZDeviceInfo> subscriber) {
                try {
                    // Cached in the field so startRealPlay and setQualityMode can reuse the serial
                    // and camera number without another fetch.
                    EzOpenVideoIntercomImpl.this.mDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(devUid);
                    subscriber.onNext(mDeviceInfo);
                } catch (BaseException e) {
                    LogUtils.e(e);
                    subscriber.onError(e);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(eZDeviceInfo -> {
            if (eZDeviceInfo != null) {
                // A player is created only once per presenter; later calls reuse it.
                if (mEZPlayer == null) {
                    mEZPlayer = EZOpenSDK.getInstance().createPlayer(eZDeviceInfo.getDeviceSerial(), eZDeviceInfo.getCameraNum());
                }
                if (mEZPlayer == null) return;
                if (mDeviceInfo == null) return;
                if (mDeviceInfo.getIsEncrypt() == 1) {

                    // Only encrypted devices get the verify code; unencrypted ones play without
                    // it.
                    mEZPlayer.setPlayVerifyCode(validateCode);
                }

                // The handler and surface are attached before startRealPlay so the play result
                // reaches handleMessage; if the surface is not created yet, surfaceCreated
                // attaches it later.
                mEZPlayer.setHandler(mHandler);
                mEZPlayer.setSurfaceHold(mRealPlaySh);
                mEZPlayer.startRealPlay();

            }
        }, e -> {
            LogUtils.e(e);
            mIVideoIntercomContract.ShowConnectStaus(1, "连接失败");
        });
    }

    /**
     * Restarts play from the cached mDeviceInfo; it is called after a successful quality change
     * and does nothing when mDeviceInfo is null.
     */
    private void startRealPlay() {
        LogUtil.debugLog(TAG, "startRealPlay" + mStatus);
        if (mStatus == 1 || mStatus == 3) return;
        if (!ConnectionDetector.isNetworkAvailable(mIVideoIntercomContract.getActivityContext())) {
            // 提示没有连接网络
            ToastUtil.show("网络不可用，请检查网络！");
            return;
        }
        // Set before the player call, so repeated requests while connecting are ignored until
        // handlePlaySuccess sets 3 or stopRealPlay sets 2.
        mStatus = 1;
        if (mDeviceInfo != null) {
            if (mEZPlayer == null) {
                mEZPlayer = EZOpenSDK.getInstance().createPlayer(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getCameraNum());
            }
            if (mEZPlayer == null) return;
            if (mDeviceInfo == null) return;
            if (mDeviceInfo.getIsEncrypt() == 1) {
                mEZPlayer.setPlayVerifyCode(validateCode);
            }
            mEZPlayer.setHandler(mHandler);
            mEZPlayer.setSurfaceHold(mRealPlaySh);
            mEZPlayer.startRealPlay();
        }
    }


    /**
     * 设置清晰度文本显示
     */
    public void setVideoLevel() {
        // Compares the integer level of mCurrentQulityMode with the three SDK levels; a level
        // matching none of them leaves the label unchanged.
        if (mDeviceInfo == null || mEZPlayer == null) {
            return;
        }
        mDeviceInfo.getStatus();
        LogUtils.d(TAG, "setVideoLevel: "  + mCurrentQulityMode.getVideoLevel());

        // 画质模式多个View需要显示，进行统一处理
        if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
            //流畅
            mIVideoIntercomContract.setRealPlayQualityBtnText("流畅");
        } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
            //均衡
            mIVideoIntercomContract.setRealPlayQualityBtnText("均衡");
        } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
            //高清
            mIVideoIntercomContract.setRealPlayQualityBtnText("高清");
        }
    }

    // 设置为指定的画质
    public void setQualityMode(final EZConstants.EZVideoLevel mode) {
        // Checked first so no SDK request is made offline; the player must also exist, since
        // mDeviceInfo is read on the io thread.
        if (!ConnectionDetector.isNetworkAvailable(mIVideoIntercomContract.getActivityContext())) {
            ToastUtil.show("设置失败，请检查您的网络");
            return;
        }
        if (mEZPlayer != null) {

            Observable.create(new Observable.OnSubscribe<Boolean>() {

                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    try {

                        // Blocking SDK request on the io thread; the result decides whether the
                        // mode is recorded.
                        boolean isSetVideoLevelSuccess = EZOpenSDK.getInstance().setVideoLevel(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getCameraNum(), mode.getVideoLevel());
                        // The mode is recorded only when setVideoLevel reports success. On
                        // BaseException nothing is emitted, so the popup stays open
                        // and the mode is kept.
                        if (isSetVideoLevelSuccess) {
                            mCurrentQulityMode = mode;
                        }
                        subscriber.onNext(isSetVideoLevelSuccess);

                    } catch (BaseException e) {
                        LogUtils.e(e);
                    }

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                LogUtil.i(TAG, "setQualityMode success" + mStatus);
                // Only a successful change during active play (status 3) restarts the stream.
                // stopRealPlay sets status 2 so startRealPlay's guard lets it through, with a 500
                // ms sleep between them on the main thread.
                if (aBoolean && mStatus == 3) {
                    stopRealPlay();
                    SystemClock.sleep(500);
                    startRealPlay();
                }
                // The popup is closed and the label refreshed whether or not the change succeeded,
                // so a false result keeps showing the previous mode.
                mIVideoIntercomContract.closeQualityPopupWindow();

                setVideoLevel();
            },throwable -> {
                // Errors that reach this consumer reset the recorded mode to FLUNET before the
                // label is refreshed.
                LogUtils.e(throwable);
                mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                LogUtils.d(TAG, "setQualityMode: " + throwable.getMessage());
                mIVideoIntercomContract.closeQualityPopupWindow();
                setVideoLevel();
            });
        }
    }

    /**
     * 获取保存目录路径，SD卡不可用时使用应用私有目录
     */
    private String getFilePath() {
        // Returns a directory path ending in "/SelrorelCamaras/". For example, with external
        // storage present and root "/storage/emulated/0", the result is
        // "/storage/emulated/0/SelrorelCamaras/".
        String file_dir = "";
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()); // 判断sd卡是否存在

        boolean isSDPresent = android.os.Environment.getExternalStorageDirectory().exists();

        // External storage is used only when it is both mounted and its root exists; otherwise the
        // app's private files directory is used.
        if (sdCardExist && isSDPresent) {
            file_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SelrorelCamaras/";// 获取根目录

        } else {
            file_dir = mIVideoIntercomContract.getActivityContext().getApplicationContext().getFilesDir().getAbsolutePath() + "/SelrorelCamaras/";// filePath:/data/data/
        }
        return file_dir;
    }

    /**
     * 抓拍并保存图片
     */
    @Override
    public void Capture() {
        if (mEZPlayer != null) {
            // capturePicture runs on the io thread; saving the file and the UI feedback happen on
            // the main thread.
            Observable.create(new Observable.OnSubscribe<Bitmap>() {

                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    Bitmap bitmap = mEZPlayer.capturePicture();
                    subscriber.onNext(bitmap);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> {

                if (bitmap != null) {
                    try {
                        // The name is whole seconds since the epoch, e.g. 1234567890123 ms gives
                        // "1234567890.jpg", so two captures within one second target the same file
                        // and the second overwrites the first.
                        String deFileString = getFilePath() + File.separator + "remoteVideoCapture" + File.separator + String.valueOf(System.currentTimeMillis() / 1000) + ".jpg";
                        if (TextUtils.isEmpty(deFileString)) {
                            return;
                        }

                        // saveCapturePictrue rethrows write failures as RuntimeException, which
                        // the catch below turns into the failure toast; the gallery scan runs only
                        // after a successful write.
                        saveCapturePictrue(deFileString, bitmap);
                        updateGallery(deFileString);
                        mIVideoIntercomContract.showToast("抓拍成功！");

                    } catch (Exception e) {
                        LogUtils.e(e);
                        mIVideoIntercomContract.showToast("抓拍失败！");
                    } finally {
                        // Recycled in finally so the bitmap is freed after both success and
                        // failure; nothing uses it afterwards.
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                } else {
                    mIVideoIntercomContract.showToast("抓拍失败！");
                }

            }, throwable -> {
                LogUtils.e(throwable);
                mIVideoIntercomContract.showToast("抓拍失败！");
            });
        }
    }


    /**
     * 开始录像
     */
    @Override
    public void StarRecordVideo() {
        // A call while already recording stops the recording instead of starting a new one.
        if (mIsRecording) {
            stopRealPlayRecord();
            return;
        }
        if (mEZPlayer != null) {
            // Kept in the field so stopRealPlayRecord can pass the same path to the media scanner;
            // it uses the same per-second naming as captures.
            filenameTampe = getFilePath() + File.separator + "remoteVideoRecord" + File.separator + String.valueOf(System.currentTimeMillis() / 1000) + ".mp4";
            boolean startLocalRecordSuccess = mEZPlayer.startLocalRecordWithFile(filenameTampe);
            if (startLocalRecordSuccess) {
                mIsRecording = true;
                mIVideoIntercomContract.showToast("开始录像");
                mIVideoIntercomContract.startRecord();
            } else {
                // When the SDK refuses to start, the view is put back into its stopped-record
                // state.
                mIVideoIntercomContract.showToast("结束录像");
                mIVideoIntercomContract.stopRecord();

            }
        }
    }

    /**
     * 结束录像
     */
    @Override
    public void StopRecordVideo() {
        stopRealPlayRecord();
    }

    /**
     * 设置播放清晰度
     */
    @Override
    public void SwitchClarity(int mode) {

    }

    /**
     * 设置声音
     *
     * @param state 1 为打开声音，其他为关闭
     */
    @Override
    public void SwitchListen(int state) {
        // Without a player, the user gets a toast and the view's sound state is left unchanged.
        if (mEZPlayer == null) {
            mIVideoIntercomContract.showToast("无法操作！");
            return;
        }
        if (mEZPlayer != null) {
            // Player sound and the view's sound indicator are switched together.
            if (state == 1) {
                mEZPlayer.openSound();
                mIVideoIntercomContract.openSound();
            } else {
                mEZPlayer.closeSound();
                mIVideoIntercomContract.closeSound();
            }
        }
    }

    /**
     * 设置对话
     *
     * @param state 1 为开始对讲，其他为停止
     */
    @Override
    public void SwitchSpeak(int state) {
        // Any value other than 1 stops talk, which returns early if there is no player.
        if (state == 1) {
            startVoiceTalk();
        } else {
            stopVoiceTalk();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages 102 and 103 are handled as play success and play failure and also update the
        // view's connection status (2 or 1); 114 carries an ErrorInfo for talk failure and 115
        // ends talk. Returning false lets the Handler run its own handleMessage after this.
        switch (msg.what) {
            //推送播放的消息
            case 102:
                LogUtils.e("TextCamerActivity", "handleMessage(TextCamerActivity.java:84)" + "播放成功");

                handlePlaySuccess(msg);
                mIVideoIntercomContract.ShowConnectStaus(2, "连接成功");
                break;
            //推送播放失败的消息
            case 103:
                handlePlayFail(msg.obj);
                mIVideoIntercomContract.ShowConnectStaus(1, "连接失败");
                break;
            case 114:
                handleVoiceTalkFailed((ErrorInfo) msg.obj);
                break;
            case 115:
                handleVoiceTalkStoped(false);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Called only after play succeeds, so audio is opened once video is running.
     */
    private void setRealPlaySound() {
        if (mEZPlayer != null)
            mEZPlayer.openSound();
    }

    private void handlePlaySuccess(Message msg) {
        LogUtil.d(TAG, "handlePlaySuccess");
        // Status 3 enables the quality-change restart and the sound restore after talk.
        mStatus = 3;
        setRealPlaySound();
    }

    private void handlePlayFail(Object object) {
        // A message without an ErrorInfo leaves the code at 0, which falls into the default branch
        // below.
        int errorCode = 0;
        if (object != null) {

            ErrorInfo errorInfo = (ErrorInfo) object;
            errorCode = errorInfo.errorCode;
            LogUtil.debugLog(TAG, "handlePlayFail:" + errorInfo.errorCode);
        }
        // Stopping first sets status 2, so a later startRealPlay is not blocked.
        stopRealPlay();
        updateRealPlayFailUI(errorCode);

    }

    private void updateRealPlayFailUI(int errorCode) {
        LogUtil.i(TAG, "updateRealPlayFailUI: errorCode:" + errorCode) ;

        // Most codes are only logged. 400035 and 400036 set the verify code on the player again
        // but do not restart play.
        switch (errorCode){
            case 101011:
            case 120005:
            case 400903:
                break;
            case 380045:
                LogUtils.d(TAG, "updateRealPlayFailUI: 设备连接数过大，停止其他连接后再试试吧");
                break;
            case 400034:
                LogUtils.d(TAG, "updateRealPlayFailUI: 播放失败，连接设备异常");
                break;
            case 400035:
            case 400036:
                mEZPlayer.setPlayVerifyCode(validateCode);
                break;
            case 400901:
                LogUtils.d(TAG, "updateRealPlayFailUI: 设备不在线");
                break;
            case 400902:
                break;
            default:
                LogUtils.d(TAG, "updateRealPlayFailUI: 视频播放失败");
                break;
        }



    }

    /**
     * The status becomes 2 even without a player, so startRealPlay's guard no longer blocks.
     */
    private void stopRealPlay() {
        LogUtil.debugLog(TAG, "stopRealPlay");
        mStatus = 2;
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();

        }

    }

    /**
     * The parameter is not read. Sound is restored only while playing, following the sound setting
     * stored in LocalInfo, because startVoiceTalk closed it.
     */
    private void handleVoiceTalkStoped(boolean STARTED) {
        if (mIsOnTalk) {
            mIsOnTalk = false;
        }
        if (mStatus == 3 && mEZPlayer != null) {
            if (mLocalInfo == null) {
                mLocalInfo = LocalInfo.getInstance();
            }
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    private void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        LogUtil.debugLog(TAG, "Talkback failed. " + errorInfo.toString());
        // Talk is stopped before the message is shown, so the player and mIsOnTalk are reset
        // whatever the error code.
        if (mIsOnTalk) {
            stopVoiceTalk();
        }
        switch (errorInfo.errorCode) {
            case 400901:
                Utils.showToast(mIVideoIntercomContract.getActivityContext(), "设备不在线");
                break;
            case 360001:
            case 360002:
            case 361001:
            case 361002:
                // These four codes are shown to the user as the raw number.
                Utils.showToast(mIVideoIntercomContract.getActivityContext(), String.valueOf(errorInfo.errorCode));
                break;
            case 382101:
            case 382102:
            case 382103:
                Utils.showToast(mIVideoIntercomContract.getActivityContext(), "网络异常，对讲已关闭");
                break;
            case 400904:
                Utils.showToast(mIVideoIntercomContract.getActivityContext(), "同一时间只能与一台设备进行对讲哦，请停止其他对讲后再尝试");
                break;
            case 400905:
                Utils.showToast(mIVideoIntercomContract.getActivityContext(), "隐私保护模式下无法对讲");
                break;
            default:
                Utils.showToast(mIVideoIntercomContract.getActivityContext(), "对讲开启失败");
                break;
        }
    }

    /**
     * Player sound is closed before talk starts, and handleVoiceTalkStoped reopens it afterwards.
     */
    private void startVoiceTalk() {
        LogUtil.debugLog(TAG, "startVoiceTalk");
        if (mEZPlayer == null) {
            LogUtil.debugLog(TAG, "EZPlaer is null");
            return;
        }
        if (mIsOnTalk) {
            return;
        }
        mIsOnTalk = true;
        if (mEZPlayer != null) {
            mEZPlayer.closeSound();
        }

        mEZPlayer.startVoiceTalk();
        // The true flag is set right after talk starts; stopVoiceTalk clears it before stopping
        // talk.
        mEZPlayer.setVoiceTalkStatus(true);  //半双工对讲

    }

    /**
     * mIsOnTalk is cleared only when a player exists.
     */
    private void stopVoiceTalk() {
        if (mEZPlayer == null) {
            return;
        }
        LogUtil.debugLog(TAG, "stopVoiceTalk");
        mEZPlayer.setVoiceTalkStatus(false);
        mEZPlayer.stopVoiceTalk();
        if (mIsOnTalk) {
            mIsOnTalk = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mEZPlayer != null) {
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
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * 保存抓拍的图片
     *
     * @param file   保存的目标文件路径
     * @param bitmap 抓拍的图片
     * @throws InnerException
     */
    public void saveCapturePictrue(String file, Bitmap bitmap) throws InnerException {
        // An empty path returns without writing. A missing parent directory, or one that exists as
        // a file, is created with mkdirs before writing.
        if (TextUtils.isEmpty(file)) {
            LogUtil.d("EZUtils", "saveCapturePictrue file is null");
            return;
        }

                File dest = new File(file);

                File dir = dest.getParentFile();
                if (null != dir && (!dir.exists() || dir.isFile())) {
                    dir.mkdirs();
                }


                if (TextUtils.isEmpty(file)) {
                    return;
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(dest);
                    // JPEG at quality 100; open and write failures are logged and rethrown as
                    // RuntimeException, and the finally block closes the stream again if it was
                    // opened.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    LogUtils.e(e);
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    LogUtils.e(e);
                    throw new RuntimeException(e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            LogUtils.e(e);
                        }
                    }
                }
    }

    /**
     * Does nothing unless a player exists and a recording is active; the scan uses the path stored
     * when recording started.
     */
    private void stopRealPlayRecord() {
        if (mEZPlayer != null) {
            if (mIsRecording) {
                mIVideoIntercomContract.showToast("结束录像");
                mIVideoIntercomContract.stopRecord();
                mEZPlayer.stopLocalRecord();
                mIsRecording = false;
                updateGallery(filenameTampe);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        mHandler = null;
    }

    /**
     * Path of the current or last recording, set by StarRecordVideo and read by
     * stopRealPlayRecord.
     */
    String filenameTampe = "";
    private MediaScannerConnection sMediaScannerConnection;

    /**
     * The connection sits in a one-element array so the anonymous client can reach it. The scan
     * starts only once onMediaScannerConnected fires, and the connection disconnects itself when
     * the scan completes.
     */
    private void updateGallery(final String filename) {
        final MediaScannerConnection[] connection = new MediaScannerConnection[1];
        connection[0] = new MediaScannerConnection(mIVideoIntercomContract.getActivityContext(), new MediaScannerConnection.MediaScannerConnectionClient() {

            @Override
            public void onMediaScannerConnected() {
                LogUtils.d("test", "scannerConnected, scan local path:" + filename);
                connection[0].scanFile(filename, null);
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                LogUtils.d("test", "scan complete");
                connection[0].disconnect();
            }
        });
        // Only the most recent connection is kept; each call creates a new one.
        sMediaScannerConnection = connection[0];
        connection[0].connect();
    }

}
