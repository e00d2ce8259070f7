/*
 * Shows the live stream of one camera through EZOpenSDK and adds snapshots, local recording,
 * quality switching, sound toggling, full-screen rotation and pan/tilt. onCreate asks the backend
 * for the access token, serial and validate code tied to DevGlobalId. On success, initEzOpen sets
 * the token, loads the device info on an io thread, then creates the EZPlayer and starts playback
 * on the main thread. The player reports back through mHandler into handleMessage, which moves
 * mStatus and ends the loading indicator; the lifecycle callbacks and setQualityMode read mStatus
 * to decide whether to stop or restart. Recordings and snapshots go under getFilePath() in Record
 * or Snapshot, then a date folder, then the device nickname, and are passed to the media scanner.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.base.utils.StatusBarUtils;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.base.widget.CommonPopWindow;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseActivity;
import com.midelia.zhwy.widget.DirectionControlView;
import com.tutk.IOTC.Monitor;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as its own Handler.Callback, so player messages arrive in handleMessage on the main
 * thread. It is also its own SurfaceHolder.Callback, which keeps the player attached to mMonitor's
 * current surface. As the DirectionControlListener, its slide callbacks drive pan/tilt.
 */
public class EzOpenCameraActivity extends BaseActivity implements Handler.Callback
        ,SurfaceHolder.Callback, DirectionControlView.DirectionControlListener {
    private static final String TAG = "EzOpenCameraActivity";
    @Bind(R.id.main_dcv)
    DirectionControlView mMainDcv;
    @Bind(R.id.iv_guide)
    ImageView mIvGuide;
    @Bind(R.id.monitor)
    Monitor mMonitor;
    @Bind(R.id.iv_fullsreen_sound)
    ImageView mIvFullsreenSound;
    @Bind(R.id.tv_fullsreen_sharpness)
    TextView mTvFullsreenSharpness;
    @Bind(R.id.iv_fullsreen_sreen)
    ImageView mIvFullsreenSreen;
    @Bind(R.id.ll_fullcreen_cotrol)
    LinearLayout mLlFullcreenCotrol;
    @Bind(R.id.iv_sound)
    ImageView mIvSound;
    @Bind(R.id.tv_sharpness)
    TextView mTvSharpness;
    @Bind(R.id.iv_sreen)
    ImageView mIvSreen;
    @Bind(R.id.ll_camera_control)
    LinearLayout mLlCameraControl;

    @Bind(R.id.fm_monitor)
    FrameLayout mFmMonitor;
    @Bind(R.id.btn_record)
    ImageButton mBtnRecord;
    @Bind(R.id.rl_record)
    RelativeLayout mRlRecord;
    @Bind(R.id.btn_puture)
    ImageButton mBtnPuture;
    @Bind(R.id.rl_puture)
    RelativeLayout mRlPuture;
    @Bind(R.id.btn_cancel)
    ImageButton mBtnCancel;
    @Bind(R.id.ll_cancel)
    RelativeLayout mLlCancel;
    @Bind(R.id.btn_save)
    ImageButton mBtnSave;
    @Bind(R.id.ll_save)
    RelativeLayout mLlSave;
    @Bind(R.id.btn_record_stop)
    ImageButton mBtnRecordStop;
    @Bind(R.id.rl_record_stop)
    RelativeLayout mRlRecordStop;
    @Bind(R.id.btn_record_star)
    ImageButton mBtnRecordStar;
    @Bind(R.id.rl_record_star)
    RelativeLayout mRlRecordStar;
    @Bind(R.id.ll_control)
    RelativeLayout mLlControl;

    /**
     * Holds the level last accepted by EZOpenSDK.setVideoLevel; only setQualityMode assigns it,
     * and only after the SDK call returns. setVideoLevel() draws both quality labels from it, and
     * a failed change resets Type from it.
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel
            .VIDEO_LEVEL_FLUNET;

    /**
     * Guards stopRealPlayRecord and onDestroy, so stopLocalRecord runs only while a recording
     * started by StarRecordVideo is active.
     */
    private boolean mIsRecording = false;   //是否在录像

    private EZDeviceInfo mDeviceInfo = null;
    /**
     * Created in initEzOpen on the main thread and handed to the player; onDestroy drops it.
     */
    private Handler mHandler = null;

    /**
     * Starts as the intent extra and is then replaced by the sn from the backend. It is the serial
     * passed to getDeviceInfo and the prefix of every recording and snapshot file name.
     */
    private String devUid;

    /**
     * Passed to setPlayVerifyCode when the device reports encryption, and again when playback
     * fails with 400035 or 400036.
     */
    private String validateCode;    //设备的验证码
    /**
     * Intent extra key; onCreate reads the value and passes it unchanged to the settings screen.
     */
    private static final String FamilyId = "familyId";
    private String familyId;
    /**
     * Set from the backend reply before initEzOpen hands it to EZOpenSDK; no SDK call is made
     * before then.
     */
    private String AccessToken;

    /**
     * Key for the backend lookup in onCreate. A missing extra becomes an empty string, which is
     * still sent.
     */
    private String DevGlobalId;

    /**
     * Points to the current surface: initEzOpen takes it from mMonitor, surfaceCreated replaces it
     * and surfaceDestroyed clears it.
     */
    private SurfaceHolder mRealPlaySh = null;
    private LocalInfo mLocalInfo = null;
    private boolean mIsOnTalk = false;
    private EZPlayer mEZPlayer = null;
    /**
     * Playback state as set in this class: 0 before any start, 1 once startRealPlay has asked for
     * playback, 2 after stopRealPlay, 3 after the success message, and 4 after onPause.
     * startRealPlay returns at once in 1 or 3, and onResume restarts only from 0, 4 or 5.
     */
    private int mStatus = 0;
    /**
     * Used as the title and as the last folder level for saved files. A rename from the settings
     * screen changes it, so files saved after that go into a new folder.
     */
    private String devNickName;

    public static String DEV_UID = "DEV_UID";
    public static String DEV_NICK_NAME = "DEV_NICK_NAME";
    public static String DEV_GlobalId = "DEV_GlobalId";

    /**
     * Set once a recording starts and cleared by the next cancel or save. Until then, cancel
     * deletes deleRecrd and save only shows a toast instead of taking a snapshot.
     */
    private boolean isRecord = false;

    /**
     * Path of the most recent recording; ll_cancel deletes this file while isRecord is set.
     */
    private String deleRecrd = "";

    /**
     * formatter names recording files, formatter1 names the per-day folder shared by recordings
     * and snapshots, and formatter2 names snapshot files.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private DateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat formatter2 = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");

    /**
     * Starts true because handlePlaySuccess opens sound. Each tap on either sound icon flips it
     * and calls SwitchListen with 2 to mute or 1 to unmute.
     */
    private boolean mIsListening = true;
    /**
     * Holds at most one quality popup. openQualityPopupWindow closes the previous one first, and
     * every close path sets this back to null.
     */
    private PopupWindow mQualityPopupWindow = null;
    /**
     * Level currently offered by the quality popup: 1 is 流畅 (FLUNET), 2 is 标清 (BALANCED), 3 is 高清
     * (HD). It starts at 1 to match mCurrentQulityMode; the popup item listeners change it, and a
     * failed change sets it back to match mCurrentQulityMode.
     */
    private int Type = 1;

    /**
     * Folder names under getFilePath(): StarRecordVideo uses RECORD_DIR and Capture uses
     * SNAPSHOP_DIR.
     */
    public static String RECORD_DIR = "Record";
    public static String SNAPSHOP_DIR = "Snapshot";

    @Bind(R.id.backTitleBar)
    BackTitleBar backTitleBar;

    /**
     * Binding must come before any field is used. The backend request then runs on an io thread,
     * and the player is set up only from its success branch, so playback cannot start before the
     * token, serial and validate code are stored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.camera_yinshi_layouy);
        ButterKnife.bind(this);
        // Only the flavor check sets the title color here; other flavors keep the BackTitleBar
        // default.
        if (ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()) {
            backTitleBar.setTitleTextColor(Color.BLACK);
        }
        final Intent intent = getIntent();
        devUid = intent.getStringExtra(DEV_UID);
        devNickName = intent.getStringExtra(DEV_NICK_NAME);
        DevGlobalId = intent.getStringExtra(DEV_GlobalId);
        familyId = intent.getStringExtra(FamilyId);
        // Missing extras become empty strings, so later concatenation and TextUtils checks never
        // see null.
        if (TextUtils.isEmpty(DevGlobalId)){
            DevGlobalId = "";
        }
        if (TextUtils.isEmpty(devNickName)){
            devNickName = "";
        }
        if (TextUtils.isEmpty(devUid)){
            devUid = "";
        }
        mMainDcv.setControlStateListener(this);
        backTitleBar.setTitle(devNickName);
        // The loading indicator stays up until handleMessage gets a play result or one of the
        // failure branches below calls cancelLoading.
        showLoading();

        // The request goes through addSubscription. Its reply is handled on the main thread
        // because it shows toasts and starts the player.
        addSubscription(SelrorelFactory.getsTvboxApiSingleton().getYingShiParm(DevGlobalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataValue -> {
                    // Both the success flag and the string code "200" are required. Any other
                    // reply, null data, an empty token or an empty validate code shows the same
                    // failure toast and stops here.
                    if (dataValue.isSuccess() && "200".equals(dataValue.getCode())) {
                        if (dataValue.getData() != null) {
                            if (TextUtils.isEmpty(dataValue.getData().getAccessToken())){
                                ToastUtil.show("获取设备信息失败");
                                cancelLoading();
                                return;
                            }
                            if (TextUtils.isEmpty(dataValue.getData().getValidateCode())) {
                                ToastUtil.show("获取设备信息失败");
                                cancelLoading();
                                return;
                            }
                            // The three setters must run before initEzOpen, which reads
                            // AccessToken, devUid and validateCode. getSn replaces the devUid that
                            // came from the intent.
                            setAccessToken(dataValue.getData().getAccessToken());
                            setDevUid(dataValue.getData().getSn());
                            setValidateCode(dataValue.getData().getValidateCode());
                            initEzOpen();

                        } else {
                            ToastUtil.show("获取设备信息失败");
                            cancelLoading();
                        }
                    } else {
                        ToastUtil.show("获取设备信息失败");
                        cancelLoading();
                    }
                }, throwable -> {
                    LogUtils.e(throwable);
                    ToastUtil.show("获取设备信息失败");
                    cancelLoading();
                }));
        // Back closes the screen. The action text opens the settings screen with the same four
        // extras and request code 1001, and onActivityResult handles the result.
        backTitleBar.setOnBackTitleListener(new BackTitleBar.OnBackTitleListener() {
            @Override
            public void onBack(BackTitleBar backTitleBar, TextView v) {
                super.onBack(backTitleBar, v);
                finishActivity();
            }

            @Override
            public void onActionTextClick(BackTitleBar backTitleBar, TextView v) {
                super.onActionTextClick(backTitleBar, v);
                Intent first = new Intent();
                first.putExtra(DEV_UID,devUid);
                first.putExtra(DEV_NICK_NAME,devNickName);
                first.putExtra(DEV_GlobalId,DevGlobalId);
                first.putExtra(FamilyId, familyId);
                first.setClass(EzOpenCameraActivity.this,CameraSettingsActivity.class);
                startActivityForResult(first,1001);
            }
        });

    }

    /**
     * The token is set before any other SDK call. The surface callback is registered so
     * surfaceCreated and surfaceDestroyed keep the player attached to the current surface. If
     * getDeviceInfo throws, the error is passed on, loading ends with a toast, and playback is not
     * started from here.
     */
    private void initEzOpen() {
        EZOpenSDK.getInstance().setAccessToken(AccessToken);
        // The holder callback is registered before the player exists, so a surface created early
        // is still recorded in mRealPlaySh.
        mRealPlaySh = mMonitor.getHolder();
        mRealPlaySh.addCallback(this);
        mHandler = new Handler(this);
        // getDeviceInfo is a blocking SDK call, so it runs on an io thread. mDeviceInfo is
        // assigned there before onNext, and the result is then used on the main thread.
        addSubscription(Observable.create(new Observable.OnSubscribe<EZDeviceInfo>() {
            @Override
            public void call(Subscriber<? super EZDeviceInfo> subscriber) {
                try {
                    mDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(devUid);
                    subscriber.onNext(mDeviceInfo);
                } catch (BaseException e) {
                    LogUtils.e(e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eZDeviceInfo -> {
                    if (eZDeviceInfo != null) {
                        // An existing player is reused, so running this path again does not create
                        // a second one.
                        if (mEZPlayer == null){
                            mEZPlayer = EZOpenSDK.getInstance().createPlayer(eZDeviceInfo.getDeviceSerial(),
                                    eZDeviceInfo.getCameraNum());
                        }

                        if (mEZPlayer == null) {
                            return;
                        }
                        if (mDeviceInfo == null) {
                            return;
                        }
                        LogUtils.d(TAG, "initEzOpen: " + mDeviceInfo.isSupportPTZ() + " isencrypt:" + mDeviceInfo.getIsEncrypt());
                        // Only devices that report encryption as 1 get the validate code.
                        if (mDeviceInfo.getIsEncrypt() == 1){
                            mEZPlayer.setPlayVerifyCode(validateCode);
                        }
                        // The guide image and the direction pad are shown only when the device
                        // supports pan/tilt; otherwise both are hidden.
                        if (mDeviceInfo.isSupportPTZ()){
                            mIvGuide.setVisibility(View.VISIBLE);
                            mMainDcv.setVisibility(View.VISIBLE);
                        }else {
                            mIvGuide.setVisibility(View.GONE);
                            mMainDcv.setVisibility(View.GONE);
                        }

                        // The handler is set before startRealPlay so that its success or failure
                        // message reaches handleMessage. This path does not touch mStatus, which
                        // keeps whatever value onResume left.
                        mEZPlayer.setHandler(mHandler);
                        mEZPlayer.setSurfaceHold(mRealPlaySh);
                        mEZPlayer.startRealPlay();
                    }

                }, throwable -> {
                    LogUtils.e(throwable);
                    ToastUtil.show("获取设备信息失败");
                    cancelLoading();
                }));
    }

    /**
     * Restarts playback for a device that is already loaded. On first launch, onResume runs while
     * the device info is still loading, so mStatus goes from 0 to 1 but nothing starts. initEzOpen
     * then starts playback itself, and message 102 moves mStatus to 3. From state 2 or 4 the
     * method proceeds.
     */
    private void startRealPlay() {
        LogUtil.debugLog(TAG, "startRealPlay" + mStatus);

        if (mStatus == 1 || mStatus == 3) {
            return;
        }
        // With no network it returns before changing mStatus, so a later onResume can try again.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            ToastUtil.show("网络不可用，请检查网络！");
            return;
        }
        // mStatus is set to 1 before the device check, so a repeated call while the start is
        // pending returns early.
        mStatus = 1;
            if (mDeviceInfo != null) {
                if (mEZPlayer == null){
                    mEZPlayer = EZOpenSDK.getInstance().createPlayer(mDeviceInfo.getDeviceSerial(),
                            mDeviceInfo.getCameraNum());
                }

            if (mEZPlayer == null) {
                return;
            }
            if (mDeviceInfo == null) {
                return;
            }
            // 判断是否已经加密
            if (mDeviceInfo.getIsEncrypt() == 1) {
                mEZPlayer.setPlayVerifyCode(validateCode);
            }

                mEZPlayer.setHandler(mHandler);
                mEZPlayer.setSurfaceHold(mRealPlaySh);
                mEZPlayer.startRealPlay();
            }


    }

    /**
     * These three setters are called only from the backend reply in onCreate.
     */
    public void setDevUid(String devUid){
        this.devUid = devUid;
    }
    public void setAccessToken(String token){
        this.AccessToken = token;
    }
    public void setValidateCode(String code){
        this.validateCode = code;
    }
    /**
     * After a recording stops, only cancel and save remain: cancel deletes the file and save keeps
     * it.
     */
    private void initRecordStop() {
        mRlPuture.setVisibility(View.GONE);
        mRlRecord.setVisibility(View.GONE);
        mLlCancel.setVisibility(View.VISIBLE);
        mLlSave.setVisibility(View.VISIBLE);
        mRlRecordStar.setVisibility(View.GONE);
        mRlRecordStop.setVisibility(View.GONE);
    }

    /**
     * While recording, only the stop control is visible.
     */
    private void initRecordStar() {
        mRlPuture.setVisibility(View.GONE);
        mRlRecord.setVisibility(View.GONE);
        mLlCancel.setVisibility(View.GONE);
        mLlSave.setVisibility(View.GONE);
        mRlRecordStar.setVisibility(View.GONE);
        mRlRecordStop.setVisibility(View.VISIBLE);
    }

    /**
     * Default state: the capture and record entries are visible and the other four containers are
     * hidden.
     */
    private void intFistView() {
        mRlPuture.setVisibility(View.VISIBLE);
        mRlRecord.setVisibility(View.VISIBLE);
        mLlCancel.setVisibility(View.GONE);
        mLlSave.setVisibility(View.GONE);
        mRlRecordStar.setVisibility(View.GONE);
        mRlRecordStop.setVisibility(View.GONE);
    }

    /**
     * After the record entry is tapped, only the start control is visible. StarRecordVideo
     * switches to the stop layout only if recording really starts.
     */
    private void initRrecrdStarview() {
        mRlPuture.setVisibility(View.GONE);
        mRlRecord.setVisibility(View.GONE);
        mLlCancel.setVisibility(View.GONE);
        mLlSave.setVisibility(View.GONE);
        mRlRecordStar.setVisibility(View.VISIBLE);
        mRlRecordStop.setVisibility(View.GONE);
    }

    /**
     * Capture waits for a choice here: save takes the snapshot, and cancel returns to the default
     * layout without one.
     */
    private void initPutureview() {
        mRlPuture.setVisibility(View.GONE);
        mRlRecord.setVisibility(View.GONE);
        mLlCancel.setVisibility(View.VISIBLE);
        mLlSave.setVisibility(View.VISIBLE);
        mRlRecordStar.setVisibility(View.GONE);
        mRlRecordStop.setVisibility(View.GONE);
    }

    /**
     * 开启/关闭声音
     *
     * @param status 1：开启 其他：关闭
     */
    public void SwitchListen(int status) {
        if (mEZPlayer == null) {
            ToastUtil.show("无法操作！");
            return;
        }
        if (mEZPlayer == null) {
            return;
        }
        // Only the portrait icon mIvSound changes here; the full-screen sound icon keeps its
        // image.
        if (status == 1) {
            mEZPlayer.openSound();
            mIvSound.setImageResource(R.drawable.icon_camera_opensound);
        } else {
            mEZPlayer.closeSound();
            mIvSound.setImageResource(R.drawable.icon_camera_mute);
        }
    }

    /**
     * Every bound tap arrives here. The portrait and full-screen copies of sound and rotate share
     * one branch, while the two quality labels pass 1 or 2 to choose the popup's anchor and
     * placement.
     */
    @OnClick({R.id.btn_puture, R.id.btn_record, R.id.iv_fullsreen_sound, R.id.iv_fullsreen_sreen
            , R.id.iv_guide, R.id.rl_record_star, R.id.rl_record_stop, R.id.iv_sound
            , R.id.tv_fullsreen_sharpness, R.id.iv_sreen, R.id.tv_sharpness, R.id.ll_cancel
            , R.id.ll_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_puture:       //拍摄
                // Capture takes two steps: this tap only shows cancel and save, and the picture is
                // taken when save is tapped.
                initPutureview();
                break;
            case R.id.ll_cancel:
                intFistView();
                // A cancelled snapshot leaves isRecord false and deletes nothing. After a
                // recording, the file is removed only if it exists on disk.
                if (isRecord){
                    File delRecord = new File(deleRecrd);
                    if (delRecord.exists()){
                        delRecord.delete();
                    }
                    isRecord = false;
                }
                break;
            case R.id.ll_save:      //进行拍摄或保存录像，然后重置默认状态
                // A stopped recording is already on disk and scanned, so saving it only clears the
                // flag. Otherwise save means a snapshot, which is taken asynchronously while the
                // layout resets at once.
                if (isRecord) {
                    ToastUtil.show("保存成功");
                    isRecord = false;
                } else {
                    Capture();
                }
                intFistView();
                break;
            case R.id.btn_record:       //录像，切换到开始录像的布局
                initRrecrdStarview();
                break;
            // StarRecordVideo stops the recording instead when one is already running.
            case R.id.rl_record_star:
                StarRecordVideo();
                break;
            case R.id.rl_record_stop:
                StopRecordVideo();
                break;
            case R.id.iv_guide:
                mIvGuide.setVisibility(View.GONE);
                break;
            case R.id.iv_fullsreen_sound:
            case R.id.iv_sound:
                // True means sound is on, so the tap mutes with 2 and clears the flag; otherwise
                // it unmutes with 1.
                if (mIsListening) {
                    SwitchListen(2);
                    mIsListening = false;
                } else {
                    SwitchListen(1);
                    mIsListening = true;
                }
                break;
            case R.id.iv_fullsreen_sreen:
            case R.id.iv_sreen:
                // Rotation is forced through the requested orientation; onConfigurationChanged
                // then resizes the video and swaps the control bars.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.tv_sharpness:
                // Type is the level the popup treats as current. The last argument, 1 or 2,
                // anchors it to the portrait or the full-screen label.
                openQualityPopupWindow(mTvSharpness, Type,1);
                break;
            case R.id.tv_fullsreen_sharpness:
                openQualityPopupWindow(mTvFullsreenSharpness, Type,2);
                break;
        }

    }

    /**
     * Changes the stream level on the device. With no network it only shows a toast; with no
     * player it returns silently.
     */
    public void setQualityMode(final EZConstants.EZVideoLevel mode) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            ToastUtil.show("设置失败，请检查您的网络");
            return;
        }
        if (mEZPlayer == null) {
            return;
        }
        // setVideoLevel is called on an io thread and the result is handled on the main thread.
        // mCurrentQulityMode changes only when the SDK call returns. If it throws BaseException,
        // the error handler below sets Type and the labels back to the stored level.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Uses mDeviceInfo's serial and camera number, so it needs the device info
                    // that initEzOpen loads.
                    boolean b = EZOpenSDK.getInstance().setVideoLevel(mDeviceInfo.getDeviceSerial(),
                            mDeviceInfo.getCameraNum(), mode.getVideoLevel());
                    mCurrentQulityMode = mode;
                    subscriber.onNext(b);
                }catch (BaseException e){
                    LogUtils.e(e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    LogUtil.i(TAG, "setQualityMode success" + mStatus);
                    // A level change reaches a running stream by restarting it. stopRealPlay sets
                    // mStatus to 2, which lets startRealPlay pass its guard after the 500 ms pause
                    // on the main thread. The next success message then sets 3 again.
                    if (mStatus == 3) {
                        stopRealPlay();
                        SystemClock.sleep(500);
                        startRealPlay();
                    }
                    closeQualityPopupWindow();
                    // Labels are redrawn from mCurrentQulityMode, overriding the ones the popup
                    // set before the result came back.
                    setVideoLevel();
                }, throwable -> {
                    LogUtils.e(throwable);
                    // The stored level is still the last one applied; Type follows it.
                    Type = mCurrentQulityMode == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD ? 3
                            : mCurrentQulityMode == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED ? 2 : 1;
                    LogUtils.d(TAG, "setQualityMode: " + throwable.getMessage());
                    closeQualityPopupWindow();
                    setVideoLevel();
                });
    }

    /**
     * Maps mCurrentQulityMode to the two labels by comparing integer levels. A level other than
     * the three known ones leaves the labels unchanged, and nothing happens until both the device
     * info and the player exist.
     */
    public void setVideoLevel() {
        if (mDeviceInfo == null) {
            return;
        }
        if (mEZPlayer == null) {
            return;
        }
        mDeviceInfo.getStatus();
        LogUtils.d(TAG, "setVideoLevel: " + mCurrentQulityMode.getVideoLevel());
        if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
            mTvSharpness.setText("流畅");
            mTvFullsreenSharpness.setText("流畅");
        } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
            mTvSharpness.setText("标清");
            mTvFullsreenSharpness.setText("标清");
        } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
            mTvSharpness.setText("高清");
            mTvFullsreenSharpness.setText("高清");
        }
    }

    /**
     * 打开清晰度切换窗口
     */
    public void openQualityPopupWindow(View parent, int type, int id) {
        // type is the current level, and the two rows offer the other two levels with the lower
        // first. For example, type 2 sets both labels to the level-2 text and lists levels 1 and
        // 3; tapping the second row sets Type to 3 and requests VIDEO_LEVEL_HD. The row listeners
        // use the type passed in, not the field Type, so the mapping is fixed when the popup
        // opens.
        closeQualityPopupWindow();

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        ViewGroup vp = (ViewGroup) layoutInflater.inflate(R.layout.pop_switch_sharpness,null,true);
        TextView tv1 = (TextView) vp.findViewById(R.id.tv_one);
        TextView tv2 = (TextView) vp.findViewById(R.id.tv_two);

        // Both labels are reset to match type before the popup appears, so they show the level
        // being replaced.
        if (type == 1){
            mTvSharpness.setText("流畅");
            mTvFullsreenSharpness.setText("流畅");
            tv1.setText("标清");
            tv2.setText("高清");
        }else if (type == 2){
            mTvSharpness.setText("标清");
            mTvFullsreenSharpness.setText("标清");
            tv1.setText("流畅");
            tv2.setText("高清");
        }else {
            mTvSharpness.setText("高清");
            mTvFullsreenSharpness.setText("高清");
            tv1.setText("流畅");
            tv2.setText("标清");
        }

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch sets Type, starts the SDK change and updates the labels and rows at
                // once. setQualityMode later redraws the labels from the level it actually stored.
                if (type == 1){
                    Type = 2;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                    mTvSharpness.setText("标清");
                    mTvFullsreenSharpness.setText("标清");
                    tv1.setText("流畅");
                    tv2.setText("高清");
                }else if (type == 2){
                    Type = 1;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                    mTvSharpness.setText("流畅");
                    mTvFullsreenSharpness.setText("流畅");
                    tv1.setText("标清");
                    tv2.setText("高清");
                }else if (type == 3){
                    Type = 1;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                    mTvSharpness.setText("流畅");
                    mTvFullsreenSharpness.setText("流畅");
                    tv1.setText("标清");
                    tv2.setText("高清");
                }
                closeQualityPopupWindow();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1){
                    Type = 3;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                    mTvSharpness.setText("高清");
                    mTvFullsreenSharpness.setText("高清");
                    tv1.setText("流畅");
                    tv2.setText("标清");
                }else if (type == 2){
                    Type = 3;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                    mTvSharpness.setText("高清");
                    mTvFullsreenSharpness.setText("高清");
                    tv1.setText("流畅");
                    tv2.setText("标清");
                }else if (type == 3){
                    Type = 2;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                    mTvSharpness.setText("标清");
                    mTvFullsreenSharpness.setText("标清");
                    tv1.setText("流畅");
                    tv2.setText("高清");
                }
                closeQualityPopupWindow();
            }
        });
        // The width follows the anchor label so the popup lines up with it; h of -2 is
        // LayoutParams.WRAP_CONTENT.
        int w ;
        int h = -2;
        TextView view ;
        if (id == 1){
            view = mTvSharpness;
        }else {
            view = mTvFullsreenSharpness;
        }
        w = view.getWidth();

        // A focusable popup with a background drawable is dismissed by a touch outside it or by
        // Back.
        mQualityPopupWindow = new PopupWindow(vp, w,h,true);
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The field is cleared first, so the closeQualityPopupWindow call that follows
                // finds null and does not dismiss again.
                mQualityPopupWindow = null;
                closeQualityPopupWindow();
            }
        });
        int GRAVITY;
        int X;
        int Y;
        // Portrait places the popup at the window centre, raised by 20 px. Full screen places it
        // at the bottom with offsets of 650 px and 160 px, as raw pixels whatever the density.
        // parent only supplies the window.
        if (id == 1){
            GRAVITY = Gravity.CENTER;
            X = 0;
            Y = -20;
        }else {
            GRAVITY = Gravity.BOTTOM;
            X = 650;
            Y = 160;
        }

        // showAtLocation can throw when the window is no longer attached; in that case the popup
        // is dropped.
        try {
            mQualityPopupWindow.showAtLocation(parent, GRAVITY,X,Y);
        }catch (Exception e){
            LogUtils.e(e);
            closeQualityPopupWindow();
        }
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 40 dp gives 110 + 0.5, which truncates to 110.
     */
    public int dip2px(Context context,float dpValue){
         final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void closeQualityPopupWindow(){
        if (mQualityPopupWindow != null){
            dismissPopWindow(mQualityPopupWindow);
            mQualityPopupWindow = null;
        }
    }
    /**
     * Does nothing while the activity is finishing, and swallows any exception from dismiss, so
     * closing never throws.
     */
    private void dismissPopWindow(PopupWindow pop){
        if (pop == null || isFinishing()){
            return;
        }
        try {
            pop.dismiss();
        }catch (Exception e){
        }
    }

    /**
     * Path of the recording in progress; stopRealPlayRecord passes it to the media scanner.
     */
    String filenameTampe = "";

    /**
     * Returns quietly unless a recording is running. Otherwise it stops the SDK recording, clears
     * the flag and has the file scanned.
     */
    private void stopRealPlayRecord(){
       if (mEZPlayer == null || !mIsRecording){
           return;
       }
        showToast("结束录像");
        mEZPlayer.stopLocalRecord();
        mIsRecording = false;
        updateGallery(filenameTampe);
    }
    /**
     * 停止录像
     */
    public void StopRecordVideo() {
        // The layout switches to cancel and save even when nothing was being recorded.
        stopRealPlayRecord();
        initRecordStop();
    }

    /**
     * 开始录像
     */
    public void StarRecordVideo() {
        // A tap while recording acts as stop and leaves the layout unchanged. Otherwise the file
        // name is devUid, an underscore, a timestamp to the second and .mp4, inside the per-day,
        // per-device record folder.
        if (mIsRecording){
            stopRealPlayRecord();
        }else {
            String time = formatter.format(new Date());
            String time1 = formatter1.format(new Date());
            if (mEZPlayer == null) {
                return;
            }
            File file = getSaveFileDir(RECORD_DIR,time1);
            String filename = file.getAbsolutePath()+"/"+ devUid +"_"+time+".mp4";
            // Both paths are stored before the SDK call, so they name the new file even if
            // recording fails to start.
            deleRecrd = filename;
            filenameTampe = filename;
            boolean b = mEZPlayer.startLocalRecordWithFile(filename);
            // Only a successful start sets the two flags and shows the stop layout; on failure the
            // start layout stays.
            if (b) {
                mIsRecording = true;
                isRecord = true;
                showToast("开始录像");
                initRecordStar();
            } else {
                showToast("结束录像");
            }
        }
    }

    //文件的存放位置
    private File getSaveFileDir(String typeDir,String time){
        // Builds root/typeDir/date/nickname and creates each missing level. A SecurityException is
        // ignored, so the returned folder may not exist. With an empty nickname the last level
        // resolves to the date folder itself.
        File dir = new File(getFilePath()+"/"+typeDir+"/");
        File dateDir = new File(dir.getAbsolutePath()+"/"+time+"/");
        File deviceDir = new File(dateDir.getAbsolutePath()+"/"+devNickName);
        if(!dir.exists()){
            try{
                // mkdirs creates the root and type levels together. The next two levels use mkdir,
                // which needs the parent to exist already.
                dir.mkdirs();
            }catch (SecurityException e){

            }
        }
        if(!dateDir.exists()){
            try{
                dateDir.mkdir();
            }catch (SecurityException e){

            }
        }


        if (!deviceDir.exists()){
            try{
                deviceDir.mkdir();
            }catch (SecurityException e){

            }
        }

        return deviceDir;
    }

    /**
     * 抓拍
     */
    public void Capture() {
        // capturePicture runs on an io thread and the file is written on the main thread. A null
        // bitmap shows the failure toast. The bitmap is recycled in finally whether or not the
        // write succeeded, so nothing may hold on to it afterwards.
        if (mEZPlayer == null) {
            return;
        }
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap b = mEZPlayer.capturePicture();
                subscriber.onNext(b);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap == null){
                        showToast("保存失败！");
                       return;
                    }
                    try{
                        String timeStamp = formatter2.format(new Date());
                        String time1 = formatter1.format(new Date());

                        File file1 = getSaveFileDir(SNAPSHOP_DIR,time1);
                        // The name is devUid, an underscore, the colon-separated timestamp and
                        // .jpg, under the per-day, per-device snapshot folder.
                        String strFilePath = file1.getAbsolutePath() + File.separator + devUid +"_"+ timeStamp + ".jpg";
                        if (TextUtils.isEmpty(strFilePath)) {
                            return;
                        }
                        // A FileNotFoundException from the write comes back as a RuntimeException
                        // and lands in the catch below, which shows the failure toast instead of
                        // scanning.
                        saveCapturePictrue(strFilePath, bitmap);
                        updateGallery(strFilePath);
                        showToast("保存成功！");
                    }catch (Exception e){
                        LogUtils.e(e);
                        showToast("保存失败！");
                    }finally {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }

                }, throwable -> {
                    LogUtils.e(throwable);
                    showToast("保存失败！");
                });
    }

    private MediaScannerConnection sMediaScannerConnection;
    private void updateGallery(final String filename) {
        final MediaScannerConnection[] connection = new MediaScannerConnection[1];
        sMediaScannerConnection = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                LogUtils.d("test", "scannerConnected, scan local path:" + filename);
                connection[0].scanFile(filename, filename.endsWith(".mp4") ? "video/mp4" : "image/*");
            }

            @Override
            public void onScanCompleted(String s, Uri uri) {
                LogUtils.d("test", "scan complete");
                connection[0].disconnect();
            }
        });
        connection[0] = sMediaScannerConnection;

        sMediaScannerConnection.connect();
    }

    /**
     * 保存抓拍图片
     *
     * @param strFilePath 图片路径
     * @param bitmap      Bitmap对象
     */
    public void saveCapturePictrue(String strFilePath, Bitmap bitmap) throws InnerException {
        // Writes the bitmap as a quality-100 JPEG and creates the parent folder if it is missing.
        // An empty path returns without writing. A FileNotFoundException is rethrown unchecked,
        // while other IOExceptions are only logged and the method returns normally. The stream is
        // closed again in finally, and a second close of a FileOutputStream has no effect.
        if (TextUtils.isEmpty(strFilePath)) {
            LogUtil.d("EZUtils", "saveCapturePictrue file is null");
            return;
        }

        // make sure the directory exists
        File destFile = new File(strFilePath);
        File dir = destFile.getParentFile();
        if (dir != null && (!dir.exists() || dir.isFile())) {
            dir.mkdirs();
        }

        FileOutputStream fout = null;
        try {
            if (TextUtils.isEmpty(strFilePath)) {
                return;
            }
            fout = new FileOutputStream(strFilePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
        } catch (FileNotFoundException e) {
            LogUtils.e(e);
            throw new RuntimeException(e);
        } catch (IOException e) {
            LogUtils.e(e);
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
        }

    }


    /**
     * 102 calls handlePlaySuccess and ends loading. 103 ends loading and passes msg.obj to
     * handlePlayFail. 114 and 115 go to the talk handlers, and other codes are ignored. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                handlePlaySuccess(msg);
                cancelLoading();
                break;
            case 103:
                cancelLoading();
                handlePlayFail(msg.obj);
                break;
            case 114:
                handleVoiceTalkFailed((ErrorInfo) msg.obj);
                break;
            case 115:
                handleVoiceTalkStoped(false);
                break;
        }
        return false;
    }

    /**
     * Turns off the talk status, stops talk on the player, then clears mIsOnTalk.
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

    /**
     * Stops talk first if it is on, then shows a toast. The first four codes show the bare error
     * code, the other listed codes show fixed messages, and any other code shows a generic failure
     * message.
     */
    private void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        LogUtil.debugLog(TAG, "Talkback failed. " + errorInfo.toString());
        if (mIsOnTalk){
            stopVoiceTalk();
        }
        switch (errorInfo.errorCode) {
            case 360001:
            case 360002:
            case 361001:
            case 361002:
                Utils.showToast(this, String.valueOf(errorInfo.errorCode));
                break;
            case 382101:
            case 382102:
            case 382103:
                // 网络异常，对讲已关闭
                Utils.showToast(this, "网络异常，对讲已关闭");
                break;
            case 400901:
                Utils.showToast(this, "设备不在线");
                break;
            case 400904:
                Utils.showToast(this, "同一时间只能与一台设备进行对讲哦，请停止其他对讲后再尝试");
                break;
            case 400905:
                Utils.showToast(this, "隐私保护模式下无法对讲");
                break;
            default:
                Utils.showToast(this, "对讲开启失败");
                break;
        }

    }

    /**
     * While mStatus is 3, sound is reopened or closed according to mLocalInfo.isSoundOpen().
     */
    private void handleVoiceTalkStoped(boolean changeCallingGone) {
        if (mIsOnTalk){
            mIsOnTalk = false;
        }
        if (mStatus == 3){
            if (mEZPlayer == null) {
                return;
            }
            if (mLocalInfo.isSoundOpen()){
                mEZPlayer.openSound();
            }else {
                mEZPlayer.closeSound();
            }
        }
    }

    /**
     * mStatus becomes 2 even when there is no player, and that is what lets startRealPlay run
     * again.
     */
    private void stopRealPlay() {
        LogUtil.debugLog(TAG, "stopRealPlay");
        mStatus = 2;
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
        }
    }

    /**
     * 400035 and 400036 only set the validate code on the player again. 400901 also opens the
     * offline popup over the video. 400902 and 400903 show nothing, and any unlisted code,
     * including 0, shows the generic play-failure toast.
     */
    private void updateRealPlayFailUI(int status) {
        LogUtil.i(TAG, "updateRealPlayFailUI: errorCode:" + status);
        switch (status) {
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
                mEZPlayer.setPlayVerifyCode(validateCode);
                break;
            case 400901:
                LogUtils.d(TAG, "updateRealPlayFailUI: 设备不在线");
                ToastUtil.show("设备不在线");
                initPop("设备不在线",mMonitor);
                break;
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
     * errorCode stays 0 when the message carries no ErrorInfo, and updateRealPlayFailUI treats 0
     * as a generic failure. Playback is stopped before the feedback, so mStatus is 2 afterwards.
     */
    private void handlePlayFail(Object obj) {
        int errorCode = 0;
        if (obj != null) {
            ErrorInfo errorInfo = (ErrorInfo) obj;
            errorCode = errorInfo.errorCode;
            LogUtil.debugLog(TAG, "handlePlayFail:" + errorInfo.errorCode);
        }
        stopRealPlay();
        updateRealPlayFailUI(errorCode);
    }

    /**
     * Setting 3 blocks a second startRealPlay and makes setQualityMode restart the stream. Sound
     * is opened on every successful start.
     */
    private void handlePlaySuccess(Message msg) {
        LogUtil.d(TAG, "handlePlaySuccess");
        mStatus = 3;
        setRealPlaySound();
    }

    private void setRealPlaySound() {
        if (mEZPlayer == null){
            return;
        }
        mEZPlayer.openSound();
    }


    /**
     * Reattaches the player to a new surface, for example after the activity returns from the
     * background, and keeps the holder for the next start.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder){
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    /**
     * The player is detached and mRealPlaySh cleared once the surface is gone.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * An active local recording is stopped before the player is released, and mHandler is dropped
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEZPlayer != null) {
            if (mIsRecording) {
                mEZPlayer.stopLocalRecord();
                mIsRecording = false;
            }
            mEZPlayer.release();
        }
        mHandler = null;
    }

    /**
     * Storage root is external storage when it is mounted and exists, otherwise the app's internal
     * files directory; both end in /SelrorelCamaras/.
     */
    private String getFilePath() {
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());// 判断sd卡是否存在
        boolean dirExist = Environment.getExternalStorageDirectory().exists();
        if (sdCardExist && dirExist) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/SelrorelCamaras/";
        } else {// sd不存在
            return getApplicationContext().getFilesDir().getAbsolutePath() + "/SelrorelCamaras/";
        }
    }

    private CommonPopWindow mPop;

    /**
     * Shows the offline popup centred over parent with err as its text. Its help button opens the
     * disconnect help screen and dismisses the popup through mPop, which is why the popup is kept
     * in a field.
     */
    private void initPop(final String err, View parent){
        mPop = new CommonPopWindow.Builder(this)
                .setView(R.layout.lay_cameraoffline)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView textView = view.findViewById(R.id.tv_err);
                        textView.setText(err+"");
                        Button button = view.findViewById(R.id.btn_checkHelp);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(EzOpenCameraActivity.this,CameradisconnectHelpAct.class));
                                mPop.dismiss();
                            }
                        });

                    }
                })
                .setOutsideTouchable(true)
                .create();
        mPop.showAtLocation(parent, Gravity.CENTER,0,0);
    }

    /**
     * Only request 1001 with RESULT_OK is handled. Type "1" renames the device, setting
     * devNickName and the title from msg, and type "2" closes this screen. Missing extras become
     * empty strings, which match neither type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK){
            String typeB = intent.getStringExtra("type");
            String msgB = intent.getStringExtra("msg");
            if (TextUtils.isEmpty(typeB)){
                typeB = "";
            }
            if (TextUtils.isEmpty(msgB)){
                msgB = "";
            }
            LogUtils.i(TAG, "onActivityResult: msgB=" + msgB + "type" + typeB);
            if ("1".equals(typeB)){
                devNickName = msgB;
                backTitleBar.setTitle(msgB);
            }
            if ("2".equals(typeB)){
                finishActivity();
            }
        }
    }

    @Override
    public void onPause() {
        // Playback is stopped here. onResume restarts from status 4.
        super.onPause();
        stopRealPlay();
        mStatus = 4;
    }

    /**
     * When the device info is not loaded yet or its status is 1, playback restarts from state 0, 4
     * or 5. Otherwise playback is stopped unless it is already in state 2. After onPause has set
     * 4, resuming goes through startRealPlay, which restarts the player with the stored device.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mDeviceInfo==null || mDeviceInfo.getStatus() == 1) {
            LogUtils.e(TAG, "onResume(EzOpenCameraActivity.java:904)" + mStatus);
            if (mStatus == 0 || mStatus == 4 || mStatus == 5){
                startRealPlay();
            }
        }else {
            LogUtils.e(TAG, "onResume(EzOpenCameraActivity.java:898)");
            if (mStatus != 2) {
                LogUtils.e(TAG, "onResume(EzOpenCameraActivity.java:900)");
                stopRealPlay();
            }
        }

    }

    /**
     * The four SlideUp callbacks send STOP for their direction and the four SlideDown callbacks
     * below send START, so pressing starts the motion and releasing ends it.
     */
    @Override
    public void leftSlideUp() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
    }

    @Override
    public void rightSlideUp() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);

    }

    @Override
    public void upSlideUp() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);

    }

    @Override
    public void downSlideUp() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);

    }

    @Override
    public void leftSlideDown() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);

    }

    @Override
    public void rightSlideDown() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);

    }

    @Override
    public void upSlideDown() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);

    }

    @Override
    public void downSlideDown() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);

    }

    /**
     * controlPTZ is a blocking network call, so each command runs on its own new thread at speed
     * 1. The result and any BaseException are only logged. It reads mDeviceInfo, which initEzOpen
     * loads.
     */
    public void ptzOption(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                try {
                    result = EZOpenSDK.getInstance().controlPTZ(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getCameraNum(),
                            command, action, 1);
                }catch (BaseException e){
                    LogUtils.e(e);
                }
                LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + result);
            }
        }).start();
    }

    /**
     * Landscape hides the status bar, the title and the portrait controls, shows the full-screen
     * bar and makes the video fill the window with the fullscreen flag. Portrait restores the
     * bars, clears that flag and sets the video height to 320 dp, which is 960 px at density 3.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            //横屏
            StatusBarUtils.hideStatusBarView(this);
            setSystemUiHide();

            setVideoViewScale(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            //竖屏


            setSystemUiShow();
            setVideoViewScale(WindowManager.LayoutParams.MATCH_PARENT, dp2px(320));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        }
    }
//竖屏时显示标题栏和控制按钮
    private void setSystemUiShow() {
        backTitleBar.setVisibility(View.VISIBLE);
        mLlCameraControl.setVisibility(View.VISIBLE);
        mLlFullcreenCotrol.setVisibility(View.GONE);
        mLlControl.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same rounding as dip2px, with this activity's resources.
     */
    public int dp2px(float dpValue){
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    //横屏时隐藏标题栏和控制按钮，显示全屏控制栏
    private void setSystemUiHide() {
        backTitleBar.setVisibility(View.GONE);
        mLlCameraControl.setVisibility(View.GONE);
        mLlControl.setVisibility(View.GONE);
        WindowManager wm = this.getWindowManager();

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = mLlFullcreenCotrol.getLayoutParams();
        // The full-screen bar takes half the display width and 40 dp of height; on a display 1920
        // px wide at density 3 that is 960 by 120 px.
        layoutParams.width = width / 2;
        layoutParams.height = dip2px(this,40);
        mLlFullcreenCotrol.setLayoutParams(layoutParams);
        mLlFullcreenCotrol.setVisibility(View.VISIBLE);
    }

    /**
     * The frame, the surface and the direction pad get the same size, so the pad keeps covering
     * the whole video.
     */
    private void setVideoViewScale(int width, int height) {
        ViewGroup.LayoutParams layoutParams = mFmMonitor.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mFmMonitor.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams surfaceParams = mMonitor.getLayoutParams();
        surfaceParams.width = width;
        surfaceParams.height = height;
        mMonitor.setLayoutParams(surfaceParams);

        ViewGroup.LayoutParams mMainDcvParams = mMainDcv.getLayoutParams();
        mMainDcvParams.width = width;
        mMainDcvParams.height = height;
        mMainDcv.setLayoutParams(mMainDcvParams);
    }

    /**
     * In landscape, Back returns to portrait instead of leaving; only Back in portrait closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            super.onBackPressed();
        }

    }


}
