/*
 * Wraps the EZOpenSDK to find a camera device, show its live stream on a SurfaceHolder, and drive
 * talk, snapshots, recording, sound, stream quality and pan-tilt moves. The usual order is to get
 * a token from getToken or local storage, pass it to setAccessToken, run probeDeviceInfo to fill
 * mDeviceInfo, then call startVideo to create mPlayer. Most other methods quietly return while
 * mDeviceInfo or mPlayer is null. Blocking SDK and server calls run on Rx io threads, and results
 * come back through the nested callback interfaces. Player events and pan-tilt warnings arrive as
 * messages on mHandler, which passes them to the registered listeners, and stopVideo tears the
 * player down and drops pending messages.
 */
package com.midelia.zhwy.modules.pushpopup.doorcontrol;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.YingShiParmVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 萤石云 帮助类
 *
 */

public class EZVideoHelper {
    private static final String TAG = EZVideoHelper.class.getSimpleName();

    /**
     * Single SDK instance taken in the constructor; every device, player and pan-tilt call goes
     * through it.
     */
    private EZOpenSDK mEzOpenSDK;
    /**
     * Filled by probeDeviceInfo on an io thread and read later on other threads; while it is null,
     * startVideo, pan-tilt, video level and talk checks do nothing or return false.
     */
    private EZDeviceInfo mDeviceInfo;
    /**
     * 视频播放器
     */
    private EZPlayer mPlayer;
    /**
     * Taken lazily from LocalInfo.getInstance() in getSoundStatus; setMute uses it without that
     * step, so getSoundStatus must have run first.
     */
    private LocalInfo mLocalInfo = null;
    /**
     * Holds the current pan-tilt chain so stopVideo can cancel a delayed stop command that is
     * still pending.
     */
    private Subscription mTransferSubscription;

    /**
     * Result codes passed from the probe worker to its own observer; they are compared only inside
     * probeDeviceInfo.
     */
    private static final int RESTART_VIDEO = 1020;
    private static final int CONNECT_SUCCESS = 1021;
    private static final int DEVICE_NO_NET = 1022;
    private static final int DEVICE_NO_ONLINE = 1023;

    /**
     * Milliseconds in a day, 86,400,000; checkTokenIsTimeOut uses five of them.
     */
    private static final long day = 1000 * 60 * 60 * 24;

    private static final long year = day * 31 * 12;

    private static final long month = day * 31;
    private static final long hour = 1000 * 60 * 60;
    private static final long minute = 1000 * 60;
    /**
     * Message what value posted by the pan-tilt error path and handled in mHandler.
     */
    private static final int MOVEINFORMATION_BACKINFO = 444;
    private IGetMoveInformation iGetMoveInformation;
    private IGetIsSupportPTZ iGetIsSupportPTZ;
    /**
     * Set by startVideo; mHandler reports the outcome of that play request to it.
     */
    private EzRealPlayCallback mRealPlayCallback;
    /**
     * Cached by getEzCameraInfo and never cleared, so it keeps the first camera found even after a
     * later probe.
     */
    private EZCameraInfo ezCameraInfo;
    /**
     * Last holder given to setSurfaceHolder; startVideo uses its own argument, not this field.
     */
    private SurfaceHolder surfaceHolder;

    /**
     * mHandler is built with the no-argument Handler constructor as part of this object, so the
     * helper must be created on a thread with a Looper, normally the main thread.
     */
    public EZVideoHelper() {
        mEzOpenSDK = EZOpenSDK.getInstance();

    }

    /**
     * 可对讲
     *
     */
    public void speak(boolean isToggle){
        // Talk can only be toggled on a live player.
        if(isNull(mPlayer)){
            return;
        }
        if (!isNull(mDeviceInfo)) {
            // Only half-duplex devices have their talk status set from isToggle; for the other
            // capabilities nothing changes beyond a log line.
            switch (mDeviceInfo.isSupportTalk()) {
                case EZTalkbackNoSupport:
                    //不支持对讲
                    LogUtils.d(TAG, "不支持对讲");
                    break;
                case EZTalkbackHalfDuplex:
                    //支持半双工对讲
                    LogUtils.d(TAG, "支持半双工对讲");
                    mPlayer.setVoiceTalkStatus(isToggle);
                    break;
                case EZTalkbackFullDuplex:
                    //支持全双工对讲
                    LogUtils.d(TAG, "支持全双工对讲");
                    break;
            }
        }
    }

    /**
     * 根据 设备码 查看设备信息
     *
     * @param deviceSerial
     * @param callback
     */
    public void probeDeviceInfo(final String deviceSerial, final EzVideoCallback callback) {
        // With no callback the probe is skipped, and mDeviceInfo stays as it was.
        if(isNull(callback)){
            return;
        }

        // Because of subscribeOn the body runs on an io thread, and observeOn delivers results on
        // the main thread; each path emits one code or one error, and onCompleted is never called.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                //检查及激活设备
                if(isNull(mEzOpenSDK)){
                    subscriber.onNext(RESTART_VIDEO);
                    return;
                }
                //去萤石云上的激活设备看是否存在此设备
                try {
                    // Many device states come back as a BaseException, which the catch below maps
                    // to states instead of plain failures.
                    EZProbeDeviceInfoResult result = mEzOpenSDK.probeDeviceInfo(deviceSerial, "");
                    if(isNull(result)){
                        subscriber.onNext(RESTART_VIDEO);
                        return;
                    }
                    // Kept on the helper so startVideo and the later methods can use the device
                    // after the probe returns.
                    mDeviceInfo = mEzOpenSDK.getDeviceInfo(deviceSerial);
                    if(isNull(mDeviceInfo)){
                        subscriber.onNext(RESTART_VIDEO);
                        return;
                    }
                    subscriber.onNext(CONNECT_SUCCESS);
                } catch (BaseException e) {
                    int errorCode = e.getErrorCode();
                    // Only the listed codes become states, and any other code goes to onError;
                    // 120020 falls through into the 120022 handling, so both fetch the device info
                    // and report a connection.
                    switch (errorCode) {
                        case 120020:
                            LogUtils.e(TAG, "onCreate: 设备在线，已经被自己添加 ");
                            // fall through
                        case 120022:
                            LogUtils.e(TAG, "onCreate: 设备在线，已经被别的用户添加 ");
                            try {
                                mDeviceInfo = mEzOpenSDK.getDeviceInfo(deviceSerial);
                                subscriber.onNext(CONNECT_SUCCESS);
                            } catch (BaseException e1) {
                                LogUtils.e(TAG, "probeDeviceInfo: error Code " + e1.getErrorCode());
                                e1.printStackTrace();
                                subscriber.onError(e1);
                            }
                            break;
                        case 120023:
                            LogUtils.e(TAG, "onCreate: 设备不在线，未被用户添加 （这里需要调用wifi一键配置） ");
                            // This code alone is routed to deviceNoNet.
                            subscriber.onNext(DEVICE_NO_NET);
                            break;
                        case 120029:
                            LogUtils.e(TAG, "onCreate: 设备不在线，已经被自己添加 (给出提示) ");
                            // Codes 120029, 120024 and 120002 all end as DEVICE_NO_ONLINE, which
                            // reaches deviceUnOnline with the message 设备不在线.
                            subscriber.onNext(DEVICE_NO_ONLINE);
                            break;
                        case 120024:
                            LogUtils.e(TAG, "onCreate: 设备不在线，已经被别的用户添加 (给出提示) ");
                            subscriber.onNext(DEVICE_NO_ONLINE);
                            break;
                        case 120002:
                            LogUtils.e(TAG, "onCreate: 设备不在线，未被用户添加 ");
                            subscriber.onNext(DEVICE_NO_ONLINE);
                            break;
                        default:
                            subscriber.onError(e);
                            break;
                    }
                    // Every caught exception is logged after it has been mapped, including those
                    // already turned into a state.
                    LogUtils.e(e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("LiveViewEzFragment", "206-onCompleted: ");

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "probeDeviceInfo: " + e.getMessage());
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(Integer info) {
                        // Maps each code to one callback; RESTART_VIDEO and DEVICE_NO_ONLINE both
                        // use deviceUnOnline, with different messages.
                        switch (info) {
                            case RESTART_VIDEO:
                                callback.deviceUnOnline("请重新开启视频");
                                break;
                            case DEVICE_NO_NET:
                                //设备还未配置网络
                                callback.deviceNoNet("设备还未配置网络");
                                break;
                            case DEVICE_NO_ONLINE:
                                callback.deviceUnOnline("设备不在线");
                                break;
                            case CONNECT_SUCCESS:
                                callback.deviceConnect();
                                break;
                        }
                        // After any result, the pan-tilt listener, if set, learns whether the
                        // current mDeviceInfo supports PTZ, or false when there is none; this
                        // happens only on onNext, not after onError.
                        if(iGetIsSupportPTZ!=null)
                        {
                            if(isNull(mDeviceInfo))
                            {
                                iGetIsSupportPTZ.isSupportPTZ(false);
                                return;
                            }
                            if(!mDeviceInfo.isSupportPTZ()) {
                                LogUtils.d("LiveViewEzFragment", "getIsSupportPTZ: 不支持摇头");
                                iGetIsSupportPTZ.isSupportPTZ(false);
                            }else {
                                iGetIsSupportPTZ.isSupportPTZ(true);
                            }
                        }

                    }
                });

    }

    /**
     * 设置accessToken
     *
     * @param token
     */
    public void setAccessToken(String token) {
        if(isNull(mEzOpenSDK)){
            return;
        }
        // The token goes straight to the SDK; the helper keeps no copy.
        mEzOpenSDK.setAccessToken(token);
    }

    /**
     * 初始化视频数据
     *
     * @param surfaceHolder
     * @param verifyCode
     */
    public void startVideo(SurfaceHolder surfaceHolder, String verifyCode,EzRealPlayCallback ezRealPlayCallback) {
        LogUtils.e(TAG, "mSurfaceHolder==" + surfaceHolder);
        // Returns with no callback at all when no probe has filled mDeviceInfo; the caller gets
        // onFailed(101) only when the SDK returns no player.
        if(isNull(mEzOpenSDK)|| isNull(mDeviceInfo)){
            return;
        }
        // A new player for the probed device and camera replaces mPlayer, and the previous one is
        // not touched here, so callers pair this with stopVideo.
        mPlayer = mEzOpenSDK.createPlayer(mDeviceInfo.getDeviceSerial(),mDeviceInfo.getCameraNum());
        if(isNull(mPlayer)){
            ezRealPlayCallback.onFailed(101);
            return;
        }
        // Saved before the handler is attached so the 102 and 103 messages in mHandler have a
        // target.
        mRealPlayCallback = ezRealPlayCallback;
        mPlayer.setHandler(mHandler);
        mPlayer.setSurfaceHold(surfaceHolder);
        mPlayer.setPlayVerifyCode(verifyCode);
        // Starting is asynchronous; success or failure arrives later as a message on mHandler.
        mPlayer.startRealPlay();
    }

    /**
     * 停止视频
     */
    public void stopVideo() {
        // Clearing pending messages first means no play result or pan-tilt warning is delivered
        // after a stop; this runs even when there is no player.
        if(!isNull(mHandler)){
            mHandler.removeCallbacksAndMessages(null);
        }

        if(isNull(mPlayer)){
            return;
        }
        // Cancels a pan-tilt chain whose delayed stop command has not yet run.
        if(!isNull(mTransferSubscription)&&!mTransferSubscription.isUnsubscribed()){
            mTransferSubscription.unsubscribe();
        }
        // The surface is detached before stop and release; once mPlayer is null every player
        // method here is a no-op until startVideo runs again.
        mPlayer.setSurfaceHold(null);
        mPlayer.stopRealPlay();
        mPlayer.release();
        mPlayer = null;

    }

    /**
     * Returns false without a player, otherwise the SDK's result for starting a recording into
     * fileName.
     */
    public boolean startLocalRecordWithFile(String fileName) {
        if(isNull(mPlayer)){
            return false;
        }
        return mPlayer.startLocalRecordWithFile(fileName);
    }

    public void stopLocalRecord() {
        if(isNull(mPlayer)){
            return;
        }
        mPlayer.stopLocalRecord();

    }

    /**
     * 抓拍
     */
    public void capturePicture(final String path) {

        // Nothing is captured without a player.
        if(isNull(mPlayer)){
            return;
        }


        // The frame is grabbed on an io thread, and with no observeOn the save runs there too;
        // failures end in the empty onError, so the caller is never told whether a file was
        // written.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                subscriber.onNext(mPlayer.capturePicture());
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Bitmap bitmap) {
                try {
                    saveCapturePictrue(path, bitmap);
                } catch (InnerException e) {
                    LogUtils.e(e);
                }
            }
        });

    }

    /**
     * Writes the bitmap as JPEG at quality 100 to cFileName after making missing parent
     * directories; an empty name returns without writing, and I/O errors are only logged, not
     * thrown.
     */
    public void saveCapturePictrue(String cFileName, Bitmap stitchBmp) throws InnerException {
        if (TextUtils.isEmpty(cFileName)) {
            LogUtil.d("EZUtils", "saveCapturePictrue file is null");
            return;
        }
        File file = new File(cFileName);
        File dir = file.getParentFile();
        // Directories are made only when the parent is missing or is a file; the mkdirs result is
        // not checked.
        if (dir != null && (!dir.exists() || dir.isFile())) {
            dir.mkdirs();
        }

        FileOutputStream outputStream = null;
        try {
            if (TextUtils.isEmpty(cFileName))
                return;
            outputStream = new FileOutputStream(file);
            stitchBmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            LogUtils.e(e);
        } catch (IOException e) {
            LogUtils.e(e);
        } finally {
            // Closing in finally releases the file even when compress or flush fails.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
        }
    }

    /**
     * Stops the stream but keeps the player and its surface, so play can start it again.
     */
    public void pause() {
        if(isNull(mPlayer)){
            return;
        }
        mPlayer.stopRealPlay();
    }

    public void play() {
        if(isNull(mPlayer)){
            return;
        }
        mPlayer.startRealPlay();
    }

    /**
     * 开启对讲
     */
    public void startVoiceTalk() {
        if(isNull(mPlayer)){
            return;
        }
        mPlayer.startVoiceTalk();
    }

    /**
     * 结束对讲
     */
    public void stopVoiceTalk() {
        if(isNull(mPlayer)){
            return;
        }
        mPlayer.stopVoiceTalk();
    }

    /**
     * Stores the token through PreferencesProvider; getLocalEzToken reads it back for
     * checkTokenIsTimeOut.
     */
    public static void setEzToken(EzToken token) {
        PreferencesProvider.setEzLocalToken(token);
    }

    public static EzToken getLocalEzToken() {
        return PreferencesProvider.getEzLocalToken();
    }

    /**
     * Token and validate code from the server, plus time in milliseconds taken when the object is
     * built, which is when getToken received the response.
     */
    public class EzToken implements Serializable {
        EzToken(String token, String validateCode) {
            this.token = token;
            this.validateCode = validateCode;
        }

        public String token;
        public String validateCode;
        public long time = System.currentTimeMillis();
    }

    /**
     * 判断  token 是否超时
     *
     * @return
     */
    public boolean checkTokenIsTimeOut() {
        //失效时间 5 天
        EzToken localEzToken = getLocalEzToken();
        // No stored token counts as expired.
        if (localEzToken == null) {
            LogUtils.d(TAG, "checkTokenIsTimeOut: 本地Eztoken为空");
            return true;
        }
        // A token is good for five days: 5 × 86,400,000 = 432,000,000 ms, so one made at time t is
        // valid at t + 432,000,000 and expired a millisecond later.
        if (System.currentTimeMillis() - localEzToken.time > day * 5) {
            return true;
        }
        return false;
    }

    /**
     * 从 服务器获取  ezToken
     *
     * @param indexId
     * @param callback
     */
    public void getToken(String indexId, final TokenCallback callback) {
        // No request is made without a callback or a non-empty indexId.
        if(isNull(callback)||TextUtils.isEmpty(indexId)){
            return;
        }
        // The server request runs on an io thread, and the observer's methods run on the main
        // thread.
        SelrorelFactory.getsTvboxApiSingleton()
                .getYingShiParm(indexId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DataValue<YingShiParmVo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(TAG, "onError: " + e.getMessage());
                        callback.onFailed(e);
                    }

                    @Override
                    public void onNext(DataValue<YingShiParmVo> yingShiParmVoDataValue) {
                        // The token is stored before onSuccess so checkTokenIsTimeOut already sees
                        // it there; an unsuccessful response becomes onFailed carrying its
                        // description.
                        if (yingShiParmVoDataValue.isSuccess()) {
                            YingShiParmVo yingShiParmVo = yingShiParmVoDataValue.getData();
                            setEzToken(new EzToken(yingShiParmVo.getAccessToken(), yingShiParmVo.getValidateCode()));
                            callback.onSuccess(yingShiParmVo.getAccessToken(), yingShiParmVo.getValidateCode());
                        } else {
                            callback.onFailed(new Throwable(yingShiParmVoDataValue.getDesc()));
                        }
                    }
                });
    }

    /**
     * Detaches the surface from any player and clears the stored holder; the argument is only
     * logged.
     */
    public void releaseSurfaceHolder(SurfaceHolder surfaceHolder) {
        if(mPlayer!=null) {
            mPlayer.setSurfaceHold(null);
        }
        LogUtils.e(TAG, "mSurfaceHolder==" + surfaceHolder);
        if(this.surfaceHolder !=null)
            this.surfaceHolder = null;

        LogUtils.e(TAG, "holder=="+surfaceHolder);
        LogUtils.e(TAG, "SurfaceHolder=="+this.surfaceHolder);

    }

    /**
     * The holder is stored and, when a player exists, attached at once, so a recreated surface can
     * be reattached to a running stream.
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        LogUtils.e(TAG, "mSurfaceHolder==" + surfaceHolder);
        this.surfaceHolder = surfaceHolder;
        if(mPlayer!=null)
            mPlayer.setSurfaceHold(this.surfaceHolder);
    }

    /**
     * Exactly one of these methods runs on the main thread for each probe that starts.
     */
    interface EzVideoCallback {
        //回调主线程
        void onError(Throwable e);

        void deviceNoNet(String msg);

        void deviceUnOnline(String msg);

        void deviceConnect();
    }

    /**
     * Results of getToken, delivered on the main thread.
     */
    interface TokenCallback {
        void onSuccess(String token, String validateCode);

        void onFailed(Throwable e);
    }

    /**
     * Outcome of startVideo: onFailed(101) comes straight from startVideo, the other calls from
     * player messages in mHandler.
     */
    interface EzRealPlayCallback {

        void onSuccess();

        void onFailed(int error);
    }

    /**
     * Runs on the Looper of the thread that built the helper; play results from the player set in
     * startVideo and pan-tilt warnings from transferVideo end up here.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 播放成功
                case 102:
                    LogUtils.d(TAG, "handleMessage: "+msg);
                    if(isNull(mRealPlayCallback)){
                        return;
                    }
                    mRealPlayCallback.onSuccess();
                    break;
                // 播放失败
                case 103:
                    if(isNull(mRealPlayCallback)){
                        return;
                    }
                    // For a failed play the message object is cast to ErrorInfo, and its errorCode
                    // goes to onFailed.
                    ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                    int status = errorInfo.errorCode;
                    LogUtils.d(TAG, "handlePlayFail:" + errorInfo.errorCode);
                    mRealPlayCallback.onFailed(status);
                    break;
                //移动失败的消息返回
                case MOVEINFORMATION_BACKINFO:
                    // Warnings are dropped when no listener is registered.
                    if(isNull(iGetMoveInformation)){
                        return;
                    }
                    String warn = msg.obj.toString();
                    if(iGetMoveInformation!=null) {
                        iGetMoveInformation.backMessage(warn);
                    }
                    break;

            }
        }
    };

    /**
     * Reads the SDK's shared sound flag and sets up mLocalInfo on first use.
     */
    public boolean getSoundStatus()
    {
        if(mLocalInfo==null)
            mLocalInfo = LocalInfo.getInstance();
        if(mLocalInfo.isSoundOpen())
            return  true;
        else
            return false;
    }
    //设置是否有声音
    public void setMute() {
        // Flips the shared flag and then opens or closes player sound to match, so it needs
        // getSoundStatus to have run and a live player.
        if(mLocalInfo.isSoundOpen())
        {
            mLocalInfo.setSoundOpen(false);
        }else{
            mLocalInfo.setSoundOpen(true);
        }

        if(mLocalInfo.isSoundOpen())
        {
            LogUtils.d("LiveViewEzFragment", "打开声音:"+mPlayer.openSound());
        }else{
            LogUtils.d("LiveViewEzFragment", "关闭声音:"+mPlayer.closeSound());
        }
    }

    /**
     * 获取当前视频码流
     *
     * @return
     */
    public EZConstants.EZVideoLevel getCurrentVideoLevel() {
        // Returns null when no device is probed; otherwise the level from the cached camera info,
        // which is an empty EZCameraInfo when no camera number matched.
        if (mDeviceInfo == null) {
            LogUtils.d("LiveViewEzFragment", "mDeviceInfo为null");
            return null;
        }
        getEzCameraInfo().getVideoLevel();
        return getEzCameraInfo().getVideoLevel();
    }
    /**
     * 判断设备是否支持对讲
     * @return
     */
    public boolean isSupportTalk()
    {
        // Half and full duplex both count as support; any value other than EZTalkbackNoSupport
        // returns true.
        if(isNull(mDeviceInfo))
            return false;
        if(mDeviceInfo.isSupportTalk()== EZConstants.EZTalkbackCapability.EZTalkbackNoSupport)
        {
            return false;
        }
        return true;
    }
    /**
     * 获取设备相关信息
     * @return
     */
    private EZCameraInfo getEzCameraInfo() {
        // Picks the camera whose number equals the device's camera number, e.g. camera number 1
        // selects the entry with getCameraNo() 1; that entry, or an empty EZCameraInfo when none
        // match, is cached, and mDeviceInfo must be non-null on the first call.
        if (ezCameraInfo == null) {
            if (mDeviceInfo.getCameraInfoList() != null) {
                LogUtils.d("LiveViewEzFragment", "mDeviceInfo.getCameraInfoList()为" + mDeviceInfo.getCameraInfoList());
                for (EZCameraInfo cameraInfo : mDeviceInfo.getCameraInfoList()) {
                    if (cameraInfo.getCameraNo() == mDeviceInfo.getCameraNum()) {
                        LogUtils.d("LiveViewEzFragment", "cameraInfo.getCameraNo = " + cameraInfo.getCameraNo());
                        this.ezCameraInfo = cameraInfo;
                        return ezCameraInfo;
                    }
                }
            }
            this.ezCameraInfo = new EZCameraInfo();
        }
        return ezCameraInfo;
    }
    /**
     * Sends the level to the device and updates the cached camera info only when the SDK reports
     * success, so getCurrentVideoLevel reflects it; SDK errors reach the caller as BaseException.
     */
    public boolean setVideoLevel(EZConstants.EZVideoLevel videoLevel) throws BaseException {
        if(isNull(mEzOpenSDK)||isNull(mDeviceInfo)){
            return false;
        }
        LogUtils.d("LiveViewEzFragment", "deviceSerial = " + mDeviceInfo.getDeviceSerial() + " cameraNum = " + mDeviceInfo.getCameraNum() + " vedioLevel =" + videoLevel.getVideoLevel());
        boolean b = mEzOpenSDK.setVideoLevel(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getCameraNum(), videoLevel.getVideoLevel());
        if (b) {
            getEzCameraInfo().setVideoLevel(videoLevel.getVideoLevel());
        }
        return b;
    }

    /**
     * Blocks the calling thread for 500 ms before starting the stream again.
     */
    public void restartVideo() {
        if(isNull(mPlayer)){
            return;
        }
        SystemClock.sleep(500);
        mPlayer.startRealPlay();
    }

    /**
     * 云台控制
     * @param mEZPTZCommand
     * @param mEZPTZAction
     * @param speed
     */
    public void transferVideo(final EZConstants.EZPTZCommand mEZPTZCommand, final EZConstants.EZPTZAction mEZPTZAction ,final int speed )
    {
        // Without probed device info no pan-tilt command is sent.
        if(isNull(mDeviceInfo)){

            return;
        }
        // Kept so the error lambda can post to this helper's handler.
        EZVideoHelper that = this ;
        // The start command runs on io; a true result becomes a 1500 ms timer whose tick sends
        // STOP for the same command, so each call moves the camera about that long, while false or
        // an exception goes to the error lambda. If the device lacks PTZ support nothing is
        // emitted after the call, and no stop follows.
        mTransferSubscription =Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> sub) {
                try {
                    // 开始调用云台接口
                    boolean bSuc = mEzOpenSDK.controlPTZ(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getCameraNum(), mEZPTZCommand, mEZPTZAction, speed);
                    //判断如果设备当前不支持，退出即可
                    if(!mDeviceInfo.isSupportPTZ()){
                        LogUtils.d(TAG, "call: 不支持摇头");
                        return;
                    }
                    if (bSuc) {
                        //发送停止消息
                        sub.onNext(true);
                    }else{
                        sub.onError(new Throwable("操作返回false"));
                    }
                } catch (BaseException e) {
                    sub.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                flatMap(new Func1<Boolean, Observable<?>>() {
                    @Override
                    public Observable<?> call(Boolean aBoolean) {
                        if(aBoolean) {
                            //延时手动停止
                            return Observable.timer(1500, TimeUnit.MILLISECONDS);
                        }else{
                            return Observable.empty();
                        }
                    }
                }).
                subscribeOn(Schedulers.io()).
                subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                try {
                    // 发送停止命令
                    boolean bSuc = mEzOpenSDK.controlPTZ(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getCameraNum(), mEZPTZCommand, EZConstants.EZPTZAction.EZPTZActionSTOP, speed);
                    LogUtils.d(TAG, "call: 停止状态："+bSuc);
                } catch (BaseException e) {
                    LogUtils.e(e);
                }
            }
        },(e)->{
            LogUtils.e("LiveViewEzFragment", "transferVideo: "+e);
            // The text is Throwable.toString, class name, colon, message, and the part after the
            // first colon is kept; new Throwable("操作返回false") gives "java.lang.Throwable:
            // 操作返回false", so warn is " 操作返回false" with a leading space.
            String a=e+"";

            String[] split = a.split(":");
            String warn=split.length > 1 ? split[1] : "";

                // Warnings containing 限位 or 控制 are posted to the handler as
                // MOVEINFORMATION_BACKINFO for the listener; all others are only logged.
                if(!warn.isEmpty()&&warn.indexOf("限位")!=-1||warn.indexOf("控制")!=-1)
                {
                    Message m = new Message();
                    m.what = MOVEINFORMATION_BACKINFO;
                    m.obj = warn;
                    that.mHandler.sendMessage(m);
                }
        });


    }

    public interface IGetMoveInformation{
        //返回数据
        void backMessage(String infoMation);

    }

    public interface IGetIsSupportPTZ{
        //返回设备是否支持PTZ
        void isSupportPTZ(boolean isSupport);
    }

    /**
     * Receives pan-tilt warnings through mHandler.
     */
    public void setiGetMoveInformation(IGetMoveInformation iGetMoveInformation) {
        this.iGetMoveInformation = iGetMoveInformation;
    }

    /**
     * Told after each probe result whether the device supports PTZ.
     */
    public void setIGetIsSupportPTZ(IGetIsSupportPTZ iGetIsSupportPTZ) {
        this.iGetIsSupportPTZ = iGetIsSupportPTZ;}

    /**
     * Plain null test used by most guards in this class.
     */
    public boolean isNull(Object obj){
        if(obj == null){
            return true;
        }else{
            return false;
        }
    }
}
