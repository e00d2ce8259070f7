/*
 * Runs a live camera session on the view's Monitor and handles snapshots, recording and switching
 * between listening and talking. initPlay must run first so mMonitor is set, then statPlay
 * connects a MyCamera, attaches it to the monitor and starts video plus audio. onPause detaches
 * and stops, onResume reattaches and restarts, and onDestroy also disconnects. mIsListening and
 * mIsSpeaking record the audio mode so a restart restores it, while isRecording and filenameTampe
 * track an open recording so that stopping or destroying can close it and hand the file to the
 * media scanner. Session-state callbacks from the camera reach the view on the Android main
 * thread.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewTreeObserver;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.bell.common.FileUtils;
import com.midelia.lib.bell.common.MyCamera;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.mvp.contract.IVideoIntercomContract;
import com.midelia.zhwy.mvp.presenter.IVideoIntercomPresenter;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.MRegisterMonitiorListener;
import com.tutk.IOTC.Monitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoIntercomImpl extends BasePresenterImpl implements IVideoIntercomPresenter, IRegisterIOTCListener, MRegisterMonitiorListener {

    private IVideoIntercomContract mIVideoIntercomContract;//视图层

    private IVideoIntercomPresenter mIVideoIntercomPresenter;

    private int mMonitorHeight;
    private int mMonitorWidth;

    /**
     * Holds the most recent scanner connection made by updateGallery; each call replaces it.
     */
    private MediaScannerConnection sMediaScannerConnection;
    MyCamera mCamera = null;
    private String ACCOUNT = "admin";
    private String PWD = "123456";
    private int SELECTED_CHANNEL = 0;
    /**
     * Defaults: listening on and speaking off, so a fresh session plays the device's sound.
     */
    private boolean mIsListening = true;
    private boolean mIsSpeaking = false;
    private boolean isRecording = false;
    private Monitor mMonitor = null;
    /**
     * Path of the recording in progress, set when recording starts and cleared after the media
     * scanner is told about it.
     */
    String filenameTampe = "";
    File rootFolderTampe = null;

    public VideoIntercomImpl(IVideoIntercomContract iVideoIntercomContract) {
        mIVideoIntercomContract = iVideoIntercomContract;
    }

    @Override
    public void initPlay() {
        // Static camera setup that runs before statPlay builds a MyCamera.
        MyCamera.init();
        mMonitor = mIVideoIntercomContract.getMonitor();

        // The listener stays registered, so every layout pass re-reads the size; passes where
        // either side is still 0 are skipped, and a 1080 by 608 layout, for example, is passed on
        // as-is.
        mMonitor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mMonitorHeight = mMonitor.getMeasuredHeight();
                mMonitorWidth = mMonitor.getWidth();
                if (mMonitorHeight != 0 && mMonitorWidth != 0) {
                    mMonitor.setScreenSize(mMonitorWidth, mMonitorHeight);
                }
            }
        });
        mMonitor.setMaxZoom(3.0f);
    }

    @Override
    public void statPlay(String UID, String deviceId) {
        // Each call builds a new camera and registers this class for its session, channel, frame
        // and IO-control callbacks.
        mCamera = new MyCamera(UID, deviceId, ACCOUNT, PWD);
        mCamera.registerIOTCListener(this);
        LogUtils.i("Liveview", "handler.postDelayed");
        mCamera.connect(UID);
        mCamera.start(0, ACCOUNT, PWD);
        // Three IO-control requests on channel 0 are sent right after start; their payloads come
        // from the AVIOCTRLDEFs request builders.
        mCamera.sendIOCtrl(0, 808,
                AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());
        mCamera.sendIOCtrl(0, 816,
                AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
        mCamera.sendIOCtrl(0, 810,
                AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
        // 设置是否播放声音
        mCamera.LastAudioMode = 1;
        // mMonitor is null if initPlay has not run, and then the camera is not attached to any
        // view.
        if (mMonitor != null && mCamera != null) {
            mMonitor.attachCamera(mCamera, SELECTED_CHANNEL);
            mMonitor.registerMonitor(this);
        }

        if (mCamera != null) {
            // Video starts first, then audio in the mode the flags hold; with the defaults only
            // listening starts.
            mCamera.startShow(SELECTED_CHANNEL);
            if (mIsListening == true) {
                mCamera.startListening(SELECTED_CHANNEL);
            }

            if (mIsSpeaking == true) {
                mCamera.startSpeaking(SELECTED_CHANNEL);
            }
        }
    }

    @Override
    public void Capture() {
        if (null != mCamera) {
            // 创建文件夹
            File rootFolder = new File(getFilePath() + "/remoteVideoCapture/");
            if (!rootFolder.exists()) {
                try {
                    rootFolder.mkdir();
                } catch (SecurityException e) {
                }
            }
            // 创建文件
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            String filename = rootFolder.getAbsolutePath() + "/" + time + ".jpg";
            LogUtils.e("VideoIntercomImpl", "Capture(VideoIntercomImpl.java:123)" + filename);
            Bitmap bitmap = mCamera.Snapshot(SELECTED_CHANNEL);
            boolean saved = saveImage(filename, bitmap);
            // The success toast appears only when saveImage returns true; a failed save shows
            // nothing.
            if (saved) {
                mIVideoIntercomContract.showToast("抓拍成功！");
            }
        } else {
            mIVideoIntercomContract.showToast("抓拍失败！");
        }
    }

    @Override
    public void StarRecordVideo() {
        if (null != mCamera) {
            // A second call while already recording does nothing, so only one recording file is
            // open at a time.
            if (!isRecording){
                // 创建文件夹
                File rootFolder = new File(getFilePath() + "/remoteVideoRecord/");
                if (!rootFolder.exists()) {
                    try {
                        rootFolder.mkdirs();
                    } catch (SecurityException e) {
                    }
                }
                // 创建文件
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                String filename = rootFolder.getAbsolutePath() + "/" + time + ".mp4";
                // Kept so that StopRecordVideo or onDestroy can pass the finished file to the
                // media scanner.
                filenameTampe = filename;
                LogUtils.e("VideoIntercomImpl", "Capture(VideoIntercomImpl.java:123)" + filename);
                mCamera.StartRecordvideo(filename,true);
                rootFolderTampe = rootFolder;
                mIVideoIntercomContract.showToast("开始录像");
                mIVideoIntercomContract.startRecord();
                isRecording = true;
            }
        } else {
            mIVideoIntercomContract.showToast("无法操作！");
        }
    }

    @Override
    public void StopRecordVideo() {
        if (null != mCamera) {
            if (isRecording){
                mCamera.StopRecordvideo();
                mIVideoIntercomContract.showToast("结束录像");
                mIVideoIntercomContract.stopRecord();
                isRecording = false;
                // The scan runs after the recorder stops, so the scanner sees the finished file.
                updateGallery(filenameTampe);
                filenameTampe = "";
                rootFolderTampe = null;
            }
        } else {
            mIVideoIntercomContract.showToast("无法操作！");
        }
    }

    @Override
    public void SwitchClarity(int status) {

    }

    @Override
    public void SwitchListen(int status) {
        if (null != mCamera) {
            // Status 1 switches to listening only when the channel is connected; status 2 switches
            // to speaking without that check; other values are ignored. The view's sound state
            // follows each switch.
            if (status == 1) {
                if (mCamera != null && mCamera.isChannelConnected(SELECTED_CHANNEL)) {
                    mIsSpeaking = false;
                    mIsListening = true;
                    mCamera.stopSpeaking(SELECTED_CHANNEL);
                    mCamera.startListening(SELECTED_CHANNEL);
                    mIVideoIntercomContract.openSound();
                }
            } else if (status == 2) {
                mIsSpeaking = true;
                mIsListening = false;
                mCamera.stopListening(SELECTED_CHANNEL);
                mCamera.startSpeaking(SELECTED_CHANNEL);
                mIVideoIntercomContract.closeSound();
            }
        }else{
            mIVideoIntercomContract.showToast("无法操作！");
        }

    }

    @Override
    public void SwitchSpeak(int status) {
        if (null != mCamera) {
            // Status 1 switches to speaking and status 2 back to listening, each only when the
            // channel is connected; the flags are updated so onResume restores the same mode.
            if (status == 1) {
                if (mCamera != null && mCamera.isChannelConnected(SELECTED_CHANNEL)) {
                    mIsListening = false;
                    mIsSpeaking = true;
                    mCamera.stopListening(SELECTED_CHANNEL);
                    mCamera.startSpeaking(SELECTED_CHANNEL);
                }
            } else if (status == 2) {
                if (mCamera != null &&  mCamera.isChannelConnected(SELECTED_CHANNEL)) {
                    mIsSpeaking = false;
                    mIsListening = true;
                    mCamera.stopSpeaking(SELECTED_CHANNEL);
                    mCamera.startListening(SELECTED_CHANNEL);
                }
            }
        }else {
            mIVideoIntercomContract.showToast("无法操作！");
        }
    }

    @Override
    public void receiveFrameData(Camera camera, int avChannel, Bitmap bmp) {

    }

    @Override
    public void receiveFrameInfo(Camera camera, int avChannel, long bitRate, int frameRate, int onlineNm, int frameCount, int incompleteFrameCount) {

    }

    @Override
    public void receiveSessionInfo(Camera camera, int status) {
        // Only states 2 (connected) and 8 (failed) reach the view, as codes 2 and 1; the other
        // cases are just logged.
        switch (status) {
            case 1://正在连接
                LogUtils.e("", "正在连接");
                break;
            case 2://连接成功
                // The Observable moves the view update onto the Android main thread.
                Observable.just("连接成功").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(s -> mIVideoIntercomContract.ShowConnectStaus(2, s));
                LogUtils.e("", "连接成功");
                break;
            case 3://未连接
                LogUtils.e("", "未连接");
                break;
            case 4://未知设备
                LogUtils.e("", "未知设备");
                break;
            case 6://连接超时
                LogUtils.e("", "连接超时");
                break;

            case 8://连接失败
                LogUtils.e("", "连接失败");
                Observable.just("连接失败").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(s -> mIVideoIntercomContract.ShowConnectStaus(1, s));
                break;
            default:
                LogUtils.e("", "未知处理");
                break;
        }
    }

    @Override
    public void receiveChannelInfo(Camera camera, int avChannel, int status) {

    }

    @Override
    public void receiveIOCtrlData(Camera camera, int avChannel, int avIOCtrlMsgType, byte[] data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the attach and start steps of statPlay, using the audio mode held in the flags.
        if (mMonitor != null && mCamera != null) {
            mMonitor.attachCamera(mCamera, SELECTED_CHANNEL);
            mMonitor.registerMonitor(this);
        }

        if (mCamera != null) {
            mCamera.startShow(SELECTED_CHANNEL);
            if (mIsListening == true) {
                mCamera.startListening(SELECTED_CHANNEL);
            }

            if (mIsSpeaking == true) {
                mCamera.startSpeaking(SELECTED_CHANNEL);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMonitor != null) {
            // The monitor is detached before the camera streams stop; the camera stays connected
            // so onResume can restart it.
            mMonitor.deattachCamera();
            mMonitor.unregisterMonitor(this);
        }

        if (mCamera != null) {
            mCamera.stopSpeaking(SELECTED_CHANNEL);
            mCamera.stopListening(SELECTED_CHANNEL);
            mCamera.stopShow(SELECTED_CHANNEL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMonitor != null) {
            mMonitor.deattachCamera();
            mMonitor.unregisterMonitor(this);
        }

        // Stores the audio mode on the camera: 1 when listening, 2 when speaking, 0 for neither;
        // listening wins if both flags are true.
        if (mCamera != null) {
            if (mIsListening == true) {
                mCamera.LastAudioMode = 1;
            } else if (mIsSpeaking == true) {
                mCamera.LastAudioMode = 2;
            } else {
                mCamera.LastAudioMode = 0;
            }
            // An open recording is closed and scanned before the camera disconnects.
            if (isRecording) {
                mCamera.StopRecordvideo();
                isRecording = false;
                updateGallery(filenameTampe);
                filenameTampe = "";
                rootFolderTampe = null;
            }
            // Callbacks are unregistered first, so none reach this class during teardown.
            mCamera.unregisterIOTCListener(this);
            mCamera.stopSpeaking(SELECTED_CHANNEL);
            mCamera.stopListening(SELECTED_CHANNEL);
            mCamera.stopShow(SELECTED_CHANNEL);
            mCamera.disconnect();
        }
    }


    @Override
    public void receiveExtraInfo(Camera camera, int avChannel, int eventType, int recvData, int data) {

    }

    @Override
    public void receiveMonitorInfo(int i, int i1, int i2) {

    }

    private boolean saveImage(String filepath, Bitmap image) {
        // Null or empty paths give false without touching the file system.
        if ((filepath == null) || (filepath.length() <= 0))
            return false;

        File file = FileUtils.getFile(filepath);
        FileOutputStream out = null;

        try {
            // The stream is opened without append, so an existing file with the same name is
            // replaced; the JPEG is written at quality 90 and closed before the scan.
            out = FileUtils.openOutputStream(file, false);
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            updateGallery(filepath);
            return true;
        } catch (Exception e) {
            System.out.println("saveImage(.): " + e.getMessage());
            // On any failure the stream is closed if it was opened, and false is returned.
            try {
                if (out != null)
                    out.close();
            } catch (IOException e1) {
                LogUtils.e(e1);
            }
            return false;
        }
    }

    /**
     * 文件夹路径
     */
    private String getFilePath() {
        // External storage is used when it is mounted and its directory exists; otherwise the
        // app's files dir is used. Both end in "/SelrorelCamaras/", so callers get a double slash
        // such as "…/SelrorelCamaras//remoteVideoCapture/", which File accepts.
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());//判断sd卡是否存在
        boolean isTrue = Environment.getExternalStorageDirectory().exists();
        return ((sdCardExist && isTrue) ? Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/SelrorelCamaras/" : mIVideoIntercomContract.getActivityContext().getApplicationContext().getFilesDir().getAbsolutePath() + "/SelrorelCamaras/");
    }

    private void updateGallery(final String filename) {
        // The one-element array lets the anonymous client reach the connection created after it:
        // it scans the file once connected and disconnects when the scan completes.
        final MediaScannerConnection[] connection = new MediaScannerConnection[1];
        connection[0] = new MediaScannerConnection(mIVideoIntercomContract.getActivityContext().getApplicationContext(),
                new MediaScannerConnection.MediaScannerConnectionClient() {

                    @Override
                    public void onMediaScannerConnected() {
                        LogUtils.d("test", "scannerConnected, scan local path:"
                                + filename);
                        connection[0].scanFile(filename, null);
                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        LogUtils.d("test", "scan complete");
                        connection[0].disconnect();
                    }
                });
        sMediaScannerConnection = connection[0];
        connection[0].connect();
    }
}
