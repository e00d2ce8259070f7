/*
 * Wraps a peer-to-peer camera session so that a Monitor view can show live video from the camera
 * identified by a uid. setMonitor must be called before initPlay, because initPlay uses the
 * monitor right away to size the picture and attach the camera. initPlay connects, starts the
 * session and sends three IOCTRL requests before starting video and, by default, audio listening.
 * onPause and onResume detach and reattach the view without closing the session; onDestroy also
 * unregisters and disconnects. Callbacks from the camera and monitor are received here, but only
 * session status is acted on, by logging.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.bell.common.MyCamera;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.MRegisterMonitiorListener;
import com.tutk.IOTC.Monitor;

public class JKBuilderImpl implements IRegisterIOTCListener, MRegisterMonitiorListener {
    MyCamera mCamera = null;
    private String ACCOUNT = "admin";
    private String PWD = "123456";
    /**
     * The channel used for attach, show, listen and speak calls; it is never changed.
     */
    private int SELECTED_CHANNEL = 0;
    private Monitor mMonitor = null;
    /**
     * Neither audio flag is changed within this class, so listening always starts and speaking
     * never does unless these defaults are edited.
     */
    private boolean mIsListening = true;
    private boolean mIsSpeaking = false;
    private boolean isRecording = false;
    private int mMonitorHeight;
    private int mMonitorWidth;

    public void setMonitor(Monitor mMonitor) {
        this.mMonitor = mMonitor;
    }

    public void initPlay(String uuid) {

        MyCamera.init();
        //布局完成后按监控界面尺寸设置画面大小
        mMonitor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass; a pass with zero width or height, such as before the
                // view is measured, is skipped so the monitor never gets a zero screen size.
                mMonitorHeight = mMonitor.getMeasuredHeight();
                mMonitorWidth = mMonitor.getWidth();
                if (mMonitorHeight != 0 && mMonitorWidth != 0)
                    mMonitor.setScreenSize(mMonitorWidth, mMonitorHeight);
            }
        });
        //设置最大缩放
        mMonitor.setMaxZoom(3.0f);
        // The uid is used as both the camera name and its uid, and the fixed account and password
        // are used both here and for the session start below.
        mCamera = new MyCamera(uuid, uuid, ACCOUNT, PWD);
        mCamera.registerIOTCListener(this);
        LogUtils.i("Liveview", "handler.postDelayed");
        // Connect, then start the session on channel 0, then send the requests; the requests use
        // the payload types named by AVIOCTRLDEFs for supported streams, device info and audio
        // output format.
        mCamera.connect(uuid);
        mCamera.start(0, ACCOUNT, PWD);
        mCamera.sendIOCtrl(0, 808, AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());
        mCamera.sendIOCtrl(0, 816, AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());

        mCamera.sendIOCtrl(0, 810, AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
        mCamera.LastAudioMode = 1;

        // Attaching the camera to the monitor and registering for monitor callbacks must happen
        // before startShow so frames have a view to render into.
        if (mMonitor != null && mCamera != null) {
            mMonitor.attachCamera(mCamera, SELECTED_CHANNEL);
            mMonitor.registerMonitor(this);
        }
        if (mCamera != null) {
            mCamera.startShow(SELECTED_CHANNEL);
            if (mIsListening)
                mCamera.startListening(SELECTED_CHANNEL);
            if (mIsSpeaking)
                mCamera.startSpeaking(SELECTED_CHANNEL);
        }
    }
    @Override
    public void receiveChannelInfo(Camera camera, int i, int i1) {

    }

    /**
     * Logs one fixed message for each recognised session status code and a fallback message for
     * any other code; it changes no state and tells no view.
     */
    @Override
    public void receiveSessionInfo(Camera camera, int i) {
        switch (i) {
            case 2:
                LogUtils.e("", "连接成功");
                break;
            case 1:
                LogUtils.e("", "正在连接");
                break;
            case 8:
                LogUtils.e("", "连接失败");
                break;
            case 3:
                LogUtils.e("", "未连接");
                break;
            case 6:
                LogUtils.e("", "连接超时");
                break;

            case 4:
                LogUtils.e("", "未知设备");
                break;
            default:
                LogUtils.e("", "未知处理");
                break;

        }
    }

    @Override
    public void receiveFrameData(Camera camera, int i, Bitmap bitmap) {

    }

    @Override
    public void receiveFrameInfo(Camera camera, int i, long l, int i1, int i2, int i3, int i4) {

    }

    @Override
    public void receiveIOCtrlData(Camera camera, int i, int i1, byte[] bytes) {

    }

    @Override
    public void receiveMonitorInfo(int i, int i1, int i2) {

    }

    @Override
    public void receiveExtraInfo(Camera camera, int i, int i1, int i2, int i3) {

    }

    /**
     * Repeats the attach and start steps from the end of initPlay, relying on the session that
     * onPause left connected.
     */
    public void onResume() {
        if (mMonitor != null && mCamera != null) {
            mMonitor.attachCamera(mCamera, SELECTED_CHANNEL);
            mMonitor.registerMonitor(this);
        }
        if (mCamera != null) {
            mCamera.startShow(SELECTED_CHANNEL);
            if (mIsListening)
                mCamera.startListening(SELECTED_CHANNEL);
            if (mIsSpeaking)
                mCamera.startSpeaking(SELECTED_CHANNEL);
        }

    }

    /**
     * Stops video and audio and detaches the view, but keeps the connection and the IOTC listener
     * so onResume can restart the same session.
     */
    public void onPause() {
        if (mMonitor != null) {
            mMonitor.deattachCamera();
            mMonitor.unregisterMonitor(this);
        }
        if (mCamera != null) {
            mCamera.stopSpeaking(SELECTED_CHANNEL);
            mCamera.stopListening(SELECTED_CHANNEL);
            mCamera.stopShow(SELECTED_CHANNEL);
        }
    }

    public void onDestroy() {
        if (mMonitor != null) {
            mMonitor.deattachCamera();
            mMonitor.unregisterMonitor(this);
        }
        if (mCamera != null) {

            // Records the audio mode for the camera to use next time: listening gives 1, otherwise
            // speaking gives 2, otherwise 0; with the default flags this is always 1.
            if (mIsListening)
                mCamera.LastAudioMode = 1;
            else if (mIsSpeaking)
                mCamera.LastAudioMode = 2;
            else
                mCamera.LastAudioMode = 0;

            // The listener is removed before stopping and disconnecting, so no further session
            // callbacks reach this object during teardown.
            mCamera.unregisterIOTCListener(this);
            mCamera.stopSpeaking(SELECTED_CHANNEL);
            mCamera.stopListening(SELECTED_CHANNEL);
            mCamera.stopShow(SELECTED_CHANNEL);
            mCamera.disconnect();
        }
    }
}
