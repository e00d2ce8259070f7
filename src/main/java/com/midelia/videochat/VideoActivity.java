/*
 * Video-call screen, opened through open() with a number that createPresenter hands to the
 * presenter. onCreate prepares a wake lock and the keyguard manager. initPermissions inflates the
 * layout and binds the views, then enters the meeting directly or after all four permissions are
 * granted. The presenter then drives the screen through the contract methods: GL view visibility
 * and layout, which view shows which stream, rotation and camera choice. Each onResume holds the
 * screen awake and disables the keyguard, and each onPause undoes both.
 */
package com.midelia.videochat;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.view.RxView;
import com.midelia.base.update.AutoUpdateDialogFragment;
import com.midelia.lib.base.mvp.AbstractMvpActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.videochat.chat.VideoChatActivityContract;
import com.midelia.videochat.chat.VideoChatCallActivityPresenter;
import com.midelia.videochat.util.chat.VoIPCallHelper;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.voip.video.ECCaptureTextureView;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;
import com.yuntongxun.ecsdk.voip.video.OnCameraInitListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

@Route(path = "/module_video_chat/activity/video_chat")
public class VideoActivity extends AbstractMvpActivity<VideoChatActivityContract.AbstractPresenter> implements VideoChatActivityContract.View {

    public static final String EXTRA_CALL_NUMBER = "con.yuntongxun.ecdemo.VoIP_CALL_NUMBER";
    private static final int REQUEST_CODE = 100;
    private static final int REQUEST_CODE_SETTING = 101;
    /**
     * inMeeting is reached only when all four permissions are held; they are requested together.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ECOpenGlView mLocalECOpenGlView;
    private ECOpenGlView mRemoteECOpenGlView;
    private ImageView mIvReject;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Flipped by each accepted tap on the remote view and set true by initResVideoSuccess;
     * setGlDisplayWindow reads it to choose which view gets which stream.
     */
    private boolean mIsMaxSizeLocalVideo = false;
    /**
     * True from initResVideoSuccess until finish; read through isConnect.
     */
    private boolean mIsConnect = false;
    /**
     * Set in onCreate and cleared in onDestroy; onNewIntent rebuilds the screen only while it is
     * false.
     */
    private boolean mIsCreated = false;
    private ECCaptureTextureView mCaptureView;

    /**
     * The number goes into the "id" extra, which createPresenter reads back.
     * FLAG_ACTIVITY_NEW_TASK lets the call start from a Context that is not an Activity.
     */
    public static void open(Context context, String number) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("id", number);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume, because enterInCallMode uses mWakeLock and keyguardManager
        // without null checks.
        initPowerManager();
        mIsCreated = true;
    }

    @Override
    protected VideoChatActivityContract.AbstractPresenter createPresenter() {
        // Without an "id" extra the presenter receives null.
        return new VideoChatCallActivityPresenter(this, getIntent().getStringExtra("id"));
    }

    // 权限申请结果回调
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。

            inMeeting();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(VideoActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(VideoActivity.this, REQUEST_CODE_SETTING).show();
            }
        }
    };


    @Override
    public void initPermissions() {
        setContentView(R.layout.module_videochat_activity_video_chat);
        initView();
        if (AndPermission.hasPermission(this, PERMISSIONS)) {
            inMeeting();
        } else {
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE)
                    .permission(PERMISSIONS)

                    .callback(mPermissionListener)

                    .rationale(mRationaleListener)
                    .start();
        }
    }

    // 监听Rationale做什么。
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Only the main permission request shows a rationale dialog; other request codes get
            // none.
            if (requestCode == REQUEST_CODE) {
                AndPermission.rationaleDialog(VideoActivity.this, rationale).show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SETTING
        ) {
            if (AndPermission.hasPermission(VideoActivity.this, PERMISSIONS)) {
                // 判断时候已经获取到了权限。
                inMeeting();
            } else {
                finish();
            }
        }
    }

    @Override
    public void videoRatioChanged(VideoRatio videoRatio) {
        if (null == videoRatio) {
            return;
        }
        int w = videoRatio.getWidth();
        int h = videoRatio.getHeight();
        // A zero size is rejected before the division by w below.
        if (w == 0 || h == 0) {
            LogUtils.e("invalid video width(" + w + ") or height(" + h + ")");
            return;
        }
        // The remote view is resumed for any valid ratio, before the orientation check.
        mRemoteECOpenGlView.onResume();
        if (w > h) {
            DisplayMetrics dm = new DisplayMetrics();
            Display display = getWindowManager().getDefaultDisplay();
            display.getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            // For example, a 1080-pixel-wide screen and a 640x360 stream give 1080 * 360 / 640 =
            // 607.
            int setHeight = screenWidth * h / w;
            int margin = 0;
            LogUtils.e("margin:" + margin);
            // A landscape stream makes the remote view fill its parent with zero margins; a
            // portrait stream leaves its layout unchanged.
            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layout.setMargins(0, 0, 0, 0);
            mRemoteECOpenGlView.setLayoutParams(layout);
        }
    }

    @Override
    public AutoUpdateDialogFragment showAutoUpdateDialog(String forceVersion) {
        // Creates the update dialog with this activity's fragment manager.
        return AutoUpdateDialogFragment.newInstance(getSupportFragmentManager(), forceVersion);
    }

    @Override
    public void setGlDisplayWindow(boolean swap) {
        ECVoIPSetupManager voipManager = ECDevice.getECVoIPSetupManager();
        // Without the SDK's setup manager no display window is set.
        if (null == voipManager) {
            return;
        }
        // 设置本地视频采集界面和远程视频显示界面 ECOpenGlView === ViewGroup 或者其子类型
        if (swap) {
            // Order of views passed to setGlDisplayWindow: local then remote when swap is false or
            // mIsMaxSizeLocalVideo is true; remote then local only when swap is true and the flag
            // is false.
            if (mIsMaxSizeLocalVideo) {
                voipManager.setGlDisplayWindow(mLocalECOpenGlView, mRemoteECOpenGlView);
            } else {
                voipManager.setGlDisplayWindow(mRemoteECOpenGlView, mLocalECOpenGlView);
            }

        } else {
            // 同时显示本地和远程视频
            voipManager.setGlDisplayWindow(mLocalECOpenGlView, mRemoteECOpenGlView);
        }
    }

    private void inMeeting() {
        // The update check runs every time, before the branch.
        mPresenter.checkUpdate();
        // With no meeting in progress the call events are set up; with one already running the
        // presenter re-enters it.
        if (!VoIPCallHelper.getInstance().inMeeting()) {
            mPresenter.initCallEvent();
        } else {
            mPresenter.meeting();
        }
    }

    private void initView() {
        mLocalECOpenGlView = (ECOpenGlView) findViewById(R.id.view_ec_open_gl_local);
        mRemoteECOpenGlView = (ECOpenGlView) findViewById(R.id.view_ec_open_gl_remote);
        mIvReject = (ImageView) findViewById(R.id.iv_video_reject);
        // 远程视频
        mRemoteECOpenGlView.setGlType(ECOpenGlView.
                RenderType.RENDER_REMOTE);
        // 远程等比例缩放
        mRemoteECOpenGlView.setAspectMode(ECOpenGlView.AspectMode.CROP);
        // 本地视频矩阵
        mLocalECOpenGlView.setGlType(ECOpenGlView.
                RenderType.RENDER_PREVIEW);
        // 本地等比例缩放
        mLocalECOpenGlView.setAspectMode(ECOpenGlView.AspectMode.CROP);
        // Both GL views start hidden until the presenter shows them.
        setRemoteGlViewVisibility(false);
        setLocalGlViewVisibility(false);
        clickView();
        // A camera that fails to open only shows a toast saying the camera is in use; the flow
        // does not stop.
        mCaptureView = new ECCaptureTextureView(VideoActivity.this);
        mCaptureView.setOnCameraInitListener(new OnCameraInitListener() {
            @Override
            public void onCameraInit(boolean openSuccess) {
                if (!openSuccess) {
                    showToast("摄像头被占用");
                }
            }
        });
    }

    private void clickView() {
        // throttleFirst passes the first tap and drops further taps within 500 ms, so taps at 0,
        // 200 and 600 ms give two toggles (0 and 600).
        RxView.clicks(mRemoteECOpenGlView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mIsMaxSizeLocalVideo = !mIsMaxSizeLocalVideo;
                    attachGlView();
                }, throwable -> {
                    LogUtils.e(throwable);
                });
        RxView.clicks(mIvReject)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> mPresenter.onRejectClick(), throwable -> {
                    LogUtils.e(throwable);
                });
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen by itself; it goes through the
        // presenter's reject handling, like the reject icon.
        mPresenter.onRejectClick();
    }

    /**
     * Replaced on every enterInCallMode and cleared when releaseWakeLock re-enables the keyguard.
     */
    private KeyguardManager.KeyguardLock mKeyguardLock = null;
    private KeyguardManager keyguardManager = null;

    @Override
    protected void onResume() {
        super.onResume();
        enterInCallMode();
        mPresenter.setVoIpListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseWakeLock();
    }

    protected void releaseWakeLock() {
        try {
            // The keyguard is re-enabled only while the wake lock is held; exceptions from the
            // lock calls are logged and swallowed.
            if (mWakeLock.isHeld()) {
                if (mKeyguardLock != null) {
                    mKeyguardLock.reenableKeyguard();
                    mKeyguardLock = null;
                }
                mWakeLock.release();
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    protected void enterInCallMode() {
        if (!mWakeLock.isHeld()) {
            // Without reference counting, the one release in releaseWakeLock frees the lock
            // however many times it was acquired.
            mWakeLock.setReferenceCounted(false);
            mWakeLock.acquire();
        }

        // A new keyguard lock is made and disabled on each resume, even when the wake lock was
        // already held.
        mKeyguardLock = keyguardManager
                .newKeyguardLock("");
        mKeyguardLock.disableKeyguard();
    }

    protected void initPowerManager() {
        PowerManager powerManager = (PowerManager) this
                .getSystemService(Context.POWER_SERVICE);

        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; SCREEN_DIM keeps it
        // at least dimmed while held. super.getClass() returns the runtime class, so the tag names
        // this activity.
        mWakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "CALL_ACTIVITY#" + super.getClass().getName());
        keyguardManager = (KeyguardManager) this
                .getSystemService(Context.KEYGUARD_SERVICE);
    }

    @Override
    public void attachGlView() {
        // 远程视频
        mRemoteECOpenGlView.setGlType(ECOpenGlView.
                RenderType.RENDER_REMOTE);
        // 远程等比例缩放
        mRemoteECOpenGlView.setAspectMode(ECOpenGlView.AspectMode.CROP);
        // 本地视频矩阵
        mLocalECOpenGlView.setGlType(ECOpenGlView.
                RenderType.RENDER_PREVIEW);
        // 本地等比例缩放
        mLocalECOpenGlView.setAspectMode(ECOpenGlView.AspectMode.CROP);
        // 设置本地和远程GLSurfaceView
        mPresenter.setVideoWindow();
        mLocalECOpenGlView.onResume();
        mRemoteECOpenGlView.onResume();
        rotateVideo();
    }

    private void rotateVideo() {
        // 设置视频数据的旋转角度
        int rotate = getIntent().
                getIntExtra("orientation", mPresenter.getDefaultOrientation());
        LogUtils.e("orientation==" + rotate);
        ECVoIPSetupManager.Rotate value;
        // 0, 90, 180 and 270 map to fixed rotations; any other value, such as 45 or -1, gives
        // ROTATE_AUTO.
        switch (rotate) {
            case 90: {
                // 旋转90度  Rotate90
                value = ECVoIPSetupManager.Rotate.ROTATE_90;
                break;
            }

            case 180: {
                // 旋转180度
                value = ECVoIPSetupManager.Rotate.ROTATE_180;
                break;
            }

            case 270: {
                // 旋转270度
                value = ECVoIPSetupManager.Rotate.ROTATE_270;
                break;
            }

            case 0: {
                value = ECVoIPSetupManager.Rotate.ROTATE_0;
                break;
            }
            default:
                value = ECVoIPSetupManager.Rotate.ROTATE_AUTO;
                break;
        }

        // The intent's "camera" extra overrides the presenter default.
        int cameraIndex = getIntent().
                getIntExtra("camera", mPresenter.getDefaultCameraIndex());
        LogUtils.e("cameraIndex==" + cameraIndex);
        int paramsCapabilityIndex =
                mPresenter.getDefaultCapabilityIndex();
        // 选择前置摄像头
        switch (cameraIndex) {
            case 0:
                VoIPCallHelper.getInstance().selectCamera(cameraIndex, value);
                break;
            // 选择后置摄像头
            case 1:
                VoIPCallHelper.getInstance().selectCamera(cameraIndex, value);
                break;
            default:
                break;
        }
    }

    @Override
    public void setLocalGlViewVisibility(boolean visibility) {
        if (visibility) {
            LogUtils.e("show");
            mLocalECOpenGlView.setVisibility(View.VISIBLE);
            // The layout is posted to the main thread's queue, so it runs after the current call
            // returns. The "w", "h", "x" and "y" extras override the presenter's size and left and
            // top margins; right and bottom always come from the presenter.
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            o -> {
                                int[] localSize = mPresenter.getLocalGlViewSize();
                                int[] localMargins = mPresenter.getLocalGlViewMargins();
                                int w = getIntent().getIntExtra("w", localSize[0]);
                                int h = getIntent().getIntExtra("h", localSize[1]);
                                int l = getIntent().getIntExtra("x", localMargins[0]);
                                int t = getIntent().getIntExtra("y", localMargins[1]);
                                int r = localMargins[2];
                                int b = localMargins[3];
                                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(w, h);
                                layout.setMargins(l, t, r, b);
                                mLocalECOpenGlView.setLayoutParams(layout);
                            }, throwable -> {
                                LogUtils.e(throwable);
                            });
        } else {
            mLocalECOpenGlView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRemoteGlViewVisibility(boolean visibility) {
        // The reject icon is shown and hidden together with the remote view.
        mRemoteECOpenGlView.setVisibility(visibility ?
                View.VISIBLE : View.GONE);
        mIvReject.setVisibility(visibility ?
                View.VISIBLE : View.GONE);
        int[] localSize = mPresenter.getLocalGlViewSize();
        ViewGroup.LayoutParams layoutParams = mIvReject.getLayoutParams();
        // The reject icon is sized to the local view size whether or not the remote view is shown.
        layoutParams.width = localSize[0];
        layoutParams.height = localSize[1];
        // The remote layout is posted to the main thread and applied only when the view is being
        // shown.
        Observable.just(visibility)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        visible -> {
                            if (visible) {
                                int[] glSize = mPresenter.getRemoteGlViewSize();
                                int[] glMargins = mPresenter.getRemoteGlViewMargins();
                                int w = glSize[0];
                                int h = glSize[1];
                                int l = glMargins[0];
                                int t = glMargins[1];
                                int r = glMargins[2];
                                int b = glMargins[3];
                                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(w, h);
                                layout.setMargins(l, t, r, b);
                                mRemoteECOpenGlView.setLayoutParams(layout);
                            }
                        }, throwable -> {
                            LogUtils.e(throwable);
                        }
                );
    }


    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.e("onNewIntent");
        // While mIsCreated is true the new intent, including its "id", is ignored and getIntent
        // keeps the first one.
        if (!mIsCreated) {
            setIntent(intent);
            super.onNewIntent(intent);
            initView();
            initPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        LogUtils.e("onDestroy");
        super.onDestroy();
        // Cleared after super.onDestroy, so a later onNewIntent on this instance would rebuild the
        // screen.
        mIsCreated = false;
    }

    @Override
    public boolean isConnect() {
        return mIsConnect;
    }

    @Override
    public void finish() {
        LogUtils.e("finish=============================");
        // The null check covers finish being called before initView has run.
        if (mCaptureView != null) {
            mCaptureView.setVisibility(View.GONE);
        }
        mIsConnect = false;
        super.finish();
    }

    @Override
    public void initResVideoSuccess() {
        // Marks the call connected, hides the capture view and makes the local video the large one
        // before the views are attached.
        mIsConnect = true;
        mCaptureView.setVisibility(View.GONE);
        mIsMaxSizeLocalVideo = true;
        attachGlView();
    }


}
