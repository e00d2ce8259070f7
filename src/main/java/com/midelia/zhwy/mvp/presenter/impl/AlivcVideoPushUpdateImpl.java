/*
 * Drives one AlivcLivePusher for the video-intercom push. initPush configures and creates the
 * pusher, registers its listeners, and starts camera preview once the contract's SurfaceView has a
 * surface. The pusher's callbacks write two shared fields that the other methods read:
 * mIsPreviewPrepare, set when preview starts, and pushStatus, which tracks whether the push is
 * started, paused, resumed or stopped. startPush only streams once preview is ready, onPause and
 * onResume pause or resume according to pushStatus, and onDestroy stops the push and destroys the
 * pusher off the calling thread. The required order is initPush, then wait for preview, then
 * startPush.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.contract.ITvRemoteVideoContact;
import com.midelia.zhwy.mvp.contract.IVideoIntercomContract;
import com.midelia.zhwy.mvp.presenter.IVideoIntercomPushPresenter;
import com.midelia.zhwy.util.AliPushUriUtils;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

public class AlivcVideoPushUpdateImpl implements IVideoIntercomPushPresenter {


    /**
     * Log tag for every message from this class, including those from the anonymous listeners and
     * the surface callback.
     */
    String TAG = AlivcVideoPushUpdateImpl.class.getSimpleName();
    private IVideoIntercomContract mContract;
    private final Context mContext;
    private SurfaceView mSurfaceView;

    /**
     * The SurfaceView is fetched once, here, so initPush uses whatever the contract returned at
     * construction. If it was null, initPush returns before arranging any preview.
     */
    public AlivcVideoPushUpdateImpl(Context context,IVideoIntercomContract contract) {
        mContext = context;
        mContract = contract;
        mSurfaceView = contract.getSurfaceView();
    }

    /**
     * This constructor leaves mContract null; initPush previews into the contract's surface all the
     * same.
     */
    public AlivcVideoPushUpdateImpl( Context context, ITvRemoteVideoContact contract) {
        mContext = context;
        mSurfaceView = contract.getSurfaceView();
    }

    private AlivcLivePusher mAlivcLivePusher;
    /**
     * Set only by onPreviewStarted and cleared in onDestroy. While it is false, startPush logs and
     * does not push.
     */
    private boolean mIsPreviewPrepare;
    /**
     * The last address passed to startPush, kept so that onPushURLAuthenticationOverdue can build
     * a replacement URL from it.
     */
    private String mLiveAddr;


    /**
     * -1 means no push callback has fired yet. It matches none of the constants, so onPause and
     * onResume do nothing until the pusher reports a state. Only the info-listener callbacks write
     * this field, not the calls this class makes.
     */
    private int pushStatus = -1;
    /**
     * Codes stored in pushStatus. Only 1 and 2 let onPause act, and only 3 lets onResume act.
     */
    private int PUSH_START = 1;
    private int PUSH_STOP = 0;
    private int PUSH_RESUME = 2;
    private int PUSH_PAUSE = 3;

    @Override
    public void initPush() {
        AlivcLivePushConfig config = new AlivcLivePushConfig();
        config.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
        config.setFps(AlivcFpsEnum.FPS_20);
        //音频采集格式
        config.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        config.setQualityMode(AlivcQualityModeEnum.QM_FLUENCY_FIRST);

        // If init throws, mAlivcLivePusher is already assigned but has no listeners and no surface
        // callback. mIsPreviewPrepare then never becomes true, so startPush never pushes, and the
        // exception is only logged.
        try {
            mAlivcLivePusher = new AlivcLivePusher();
            mAlivcLivePusher.init(mContext, config);

            mAlivcLivePusher.setLivePushInfoListener(new AlivcLivePushInfoListener() {
                @Override
                public void onPreviewStarted(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onPreviewStarted: 预览开始");
                    // This flag is the gate that startPush checks before pushing.
                    mIsPreviewPrepare = true;
                }

                @Override
                public void onPreviewStoped(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onPreviewStoped: 预览结束");
                }

                @Override
                public void onPushStarted(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onPushStarted: 推流开始");
                    // pushStatus is written here and in the paused, resumed and stopped callbacks
                    // below. onPause and onResume base their decisions on it.
                    pushStatus = PUSH_START;
                }

                @Override
                public void onPushPauesed(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onPushPauesed: 推流暂停");
                    pushStatus = PUSH_PAUSE;
                }

                @Override
                public void onPushResumed(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onPushResumed: 推流恢复");
                    pushStatus = PUSH_RESUME;
                }

                @Override
                public void onPushStoped(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onPushStoped: 推流停止");
                    pushStatus = PUSH_STOP;
                }

                @Override
                public void onPushRestarted(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onPushRestarted: 推流重启");
                }

                @Override
                public void onFirstFramePreviewed(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onFirstFramePreviewed: 第一帧到达");
                }

                @Override
                public void onDropFrame(AlivcLivePusher pusher, int i, int i1) {
                    LogUtils.d(TAG,"onDropFrame: 丢帧通知");
                }

                @Override
                public void onAdjustBitRate(AlivcLivePusher pusher, int i, int i1) {
                    LogUtils.d(TAG,"onAdjustBitRate: 调整码率通知,i:" + i + " i1:" + i1);
                }

                @Override
                public void onAdjustFps(AlivcLivePusher pusher, int i, int i1) {
                    LogUtils.d(TAG,"onAdjustFps: 调整帧率通知");
                }
            });

            mAlivcLivePusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
                @Override
                public void onNetworkPoor(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onNetworkPoor: ");
                }

                @Override
                public void onNetworkRecovery(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onNetworkRecovery: 网络恢复");
                }

                @Override
                public void onReconnectStart(AlivcLivePusher pusher) {
                    LogUtils.e(TAG,"onReconnectStart: 重连开始");
                }

                @Override
                public void onReconnectFail(AlivcLivePusher pusher) {
                    LogUtils.e(TAG,"onReconnectFail: 重连失败");
                }

                @Override
                public void onReconnectSucceed(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onReconnectSucceed: 重连成功");
                }

                @Override
                public void onSendDataTimeout(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onSendDataTimeout: 发送数据超时");
                }

                @Override
                public void onConnectFail(AlivcLivePusher pusher) {
                    // This callback carries no error object, so the message is read from the
                    // pusher's getLastError.
                    LogUtils.e(TAG,"onConnectFail: 连接失败,msg:" + pusher.getLastError().getMsg());
                }

                @Override
                public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onPushURLAuthenticationOverdue: ");
                    // The pusher asks for a replacement URL here. It is rebuilt from the stored
                    // mLiveAddr with the same 120000L argument that startPush uses, and is
                    // null-based if startPush was never called.
                    return AliPushUriUtils.makePashUrl(mLiveAddr, 120000L);
                }

                @Override
                public void onSendMessage(AlivcLivePusher pusher) {
                    LogUtils.d(TAG,"onSendMessage: ");
                }
            });

            mAlivcLivePusher.setLivePushErrorListener(new AlivcLivePushErrorListener() {
                @Override
                public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {
                    LogUtils.e(TAG,"onSystemError: " + error.getMsg() + " error code:" + error.getCode());
                }

                @Override
                public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {
                    LogUtils.e(TAG,"onSDKError: " + error.getMsg() + " error code:" + error.getCode());
                }
            });

            // With no surface the pusher stays initialised but preview never starts, so every
            // later startPush only logs.
            if (mSurfaceView == null) {
                LogUtils.e(TAG,"initPush: 界面初始化有问题");
                return;
            }
            // Preview cannot start until the surface exists, so it is deferred to surfaceCreated.
            // The resulting onPreviewStarted callback then sets mIsPreviewPrepare.
            mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    try {
                        mAlivcLivePusher.startPreview(mSurfaceView);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void startPush(String liveAddr) {
        // Does nothing if initPush has not created the pusher.
        if (mAlivcLivePusher != null) {
            // Stored before the preview check, so the address is kept even when no push starts and
            // remains available to the URL-renewal callback.
            mLiveAddr = liveAddr;
            // There is no retry. If preview is not ready yet, the caller must call startPush again
            // later.
            if (mIsPreviewPrepare ) {
                LogUtils.d(TAG,"startPush: 预览准备完成开始播放");
                mAlivcLivePusher.startPush(AliPushUriUtils.makePashUrl(liveAddr, 120000L));
            }else {
                LogUtils.d(TAG,"startPush: 视频还没有开始预览");
            }
        }
    }


    @Override
    public void onDestroy() {
        // The isPushing check means stopPush is only attempted on a pusher that is currently
        // pushing.
        if (mAlivcLivePusher != null && mAlivcLivePusher.isPushing()) {
            try {
                mAlivcLivePusher.stopPush();
            } catch (Exception e) {
                LogUtils.e(TAG,"onDestroy: 停止没有成功",e);
            }

        }

        if (mAlivcLivePusher != null){
            try {
                // Copied into a final local so the anonymous observer can capture it.
                final AlivcLivePusher pusher = mAlivcLivePusher;
                // Observable.empty emits only onCompleted. observeOn(Schedulers.io()) moves that
                // onCompleted onto an io thread, so pusher.destroy runs off the calling thread and
                // onDestroy returns without waiting for it.
                Observable.empty()
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onCompleted() {
                                pusher.destroy();
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e(TAG,"onError: ",e);
                            }

                            @Override
                            public void onNext(Object o) {

                            }
                        });
            }catch (Exception e){
                LogUtils.e(TAG,"onDestroy: 结束失败",e);
            }

        }
        // Cleared so that a later startPush will not push until a new preview reports started.
        mIsPreviewPrepare = false;

    }

    @Override
    public boolean hasUserInfo(IBaseContract contract) {
        // This presenter needs no user info and no login, so both answers are fixed at false.
        return false;
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Override
    public void resetToLogin(IBaseContract contract) {

    }

    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onResume() {

        // Resumes only after the pusher has reported a pause. In any other state, including -1
        // before any callback, this is a no-op.
        if (mAlivcLivePusher != null && pushStatus == PUSH_PAUSE) {
            try {
                mAlivcLivePusher.resume();

            } catch (Exception e) {
                LogUtils.e(TAG,"onResume: 还没有开始停止",e);
            }
        }
    }

    @Override
    public void onPause() {
        // PUSH_START and PUSH_RESUME both qualify.
        if (mAlivcLivePusher != null && (pushStatus == PUSH_START || pushStatus == PUSH_RESUME)) {
            try {
                mAlivcLivePusher.pause();
            } catch (Exception e) {
                LogUtils.e(TAG,"onPause: 还没有开始推流",e);
            }
        }
    }





    @Override
    public void onStop() {

    }

}
