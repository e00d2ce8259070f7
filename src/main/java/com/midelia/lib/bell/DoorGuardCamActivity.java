/*
 * Runs a door-camera call as an activity: onCreate reads the device UID, nickname and guard id
 * from the intent, then connects a MyCamera. The screen offers open-door, ignore, push-to-talk,
 * snapshot and record controls. Video and sound start in onResume and stop in onPause. Audio is
 * kept in one of two modes, listening or speaking, through the mIsListening and mIsSpeaking flags;
 * the talk button flips them and onResume restores them. Snapshots and recordings are saved under
 * a dated folder tree below external storage, or below the app's files directory when that is
 * missing. The camera and Monitor callbacks only log. onDestroy releases the camera and marks the
 * door-guard status false.
 */
package com.midelia.lib.bell;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.lib.bell.common.FileUtils;
import com.midelia.lib.bell.common.MyCamera;
import com.midelia.lib.bell.event.OpenDoorActionHandlerEvent;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.MRegisterMonitiorListener;
import com.tutk.IOTC.Monitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * desc:门禁摄像机方式
 */

public class DoorGuardCamActivity extends AbstractBaseActivity implements IRegisterIOTCListener, MRegisterMonitiorListener {

    /**
     * Taken from the intent; showTipNoCamera treats an empty value as no camera.
     */
    private String devUid;
    Monitor monitor = null;
    MyCamera mCamera = null;

    private String ACCOUNT = "admin";
    private String PWD = "123456";
    private int SELECTED_CHANNEL = 0;

    /**
     * Starts true so the first onResume begins listening; the push-to-talk handler keeps it
     * opposite to mIsSpeaking.
     */
    private boolean mIsListening = true;
    private boolean mIsSpeaking = false;
    /**
     * Tracks whether a recording is running, so the toggle never starts or stops one twice, and
     * quit can stop one that is still open.
     */
    private boolean isRecording = false;
    /**
     * Set while a RECORD_AUDIO request is pending; onRequestPermissionsResult clears it for
     * request code 101.
     */
    private boolean isCheckingPermission;

    ImageButton btnOpenDoor;
    ImageButton btnIgnore;
    ImageButton btnSpeak;
    ImageButton btnPhoto;
    ToggleButton btnRecord;
    /**
     * File names carry the time to the second, so two captures within the same second get the same
     * name.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private int mMonitorWidth;//屏幕宽
    private int mMonitorHeight;//屏幕高

    private String guarDeviceId;

    /**
     * Intent extra keys read in onCreate.
     */
    public static String DEV_UID = "DEV_UID";
    public static String DEV_NICK_NAME = "DEV_NICK_NAME";
    public static String GUARD_ID = "GUARD_ID";

    /**
     * First folder level under the storage root for snapshots; RECORD_DIR plays the same role for
     * videos.
     */
    public static String SNAPSHOP_DIR = "Snapshot";
    public static String RECORD_DIR = "Record";

    public static String TAG = "DoorGuardCamActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // With no intent the activity finishes before any view or camera is set up.
        if (intent == null) {
            finish();
            return;
        }

        // Uses the same layout as DoorBellFragment, so both screens share the view ids looked up
        // in initView.
        setContentView(R.layout.fragment_doorbell);
        initView();

        // The camera library must be set up before intitCamera builds the MyCamera.
        MyCamera.init();

        devUid = intent.getStringExtra(DEV_UID);
        String guardDeviceName = intent.getStringExtra(DEV_NICK_NAME);
        String guarId = intent.getStringExtra(GUARD_ID);

        // The guard id becomes guarDeviceId, which is used in file names and in the open-door
        // event.
        intitCamera(devUid, guardDeviceName, guarId);
    }

    private void initView() {
        monitor = (Monitor) findViewById(R.id.monitor);
        // Fires on every layout pass; the size goes to the Monitor only when both sides are
        // nonzero, so passes made before measurement are skipped. The listener is never removed,
        // so later size changes also reach the Monitor.
        monitor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 已经完成布局
                mMonitorHeight = monitor.getMeasuredHeight();
                mMonitorWidth = monitor.getWidth();
                if (mMonitorHeight != 0 && mMonitorWidth != 0) {
                    monitor.setScreenSize(mMonitorWidth, mMonitorHeight);
                }
            }
        });

        btnOpenDoor = (ImageButton) findViewById(R.id.ibt_opendoor);
        btnIgnore = (ImageButton) findViewById(R.id.ibt_refuseddoor);
        btnSpeak = (ImageButton) findViewById(R.id.ibt_speak);
        btnPhoto = (ImageButton) findViewById(R.id.ibt_picturesr);
        btnRecord = (ToggleButton) findViewById(R.id.ibt_video);

        // 开门逻辑
        btnOpenDoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发消息给服务开门
                LoveBus.getLovelySeat().post(new OpenDoorActionHandlerEvent(guarDeviceId,
                        mCamera.getName(), mCamera.getUID()));
            }
        });

        // 忽略并结束通讯
        btnIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 说话
        btnSpeak.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Push-to-talk: a press switches the channel from listening to speaking, and a
                // release or cancel switches it back. Every path returns true, so the button takes
                // the whole gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only shows a toast; the checks below decide whether speaking starts.
                        showTipNoCamera();

                        // If permission is still pending or has just been requested, speaking does
                        // not start, so after granting the user has to press again.
                        if (checkAudioPermisstion()) {
                            if (mCamera == null || !mCamera.isChannelConnected(SELECTED_CHANNEL)) {
                                return true;
                            }
                            mIsListening = false;
                            mIsSpeaking = true;
                            mCamera.stopListening(SELECTED_CHANNEL);
                            mCamera.startSpeaking(SELECTED_CHANNEL);
                            v.setPressed(true);
                        } else {
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // When the channel is down, a release leaves the flags as they were, still
                        // set to speaking if the press succeeded.
                        if (mCamera == null || !mCamera.isChannelConnected(SELECTED_CHANNEL))
                            return true;
                        mIsSpeaking = false;
                        mIsListening = true;
                        mCamera.stopSpeaking(SELECTED_CHANNEL);
                        mCamera.startListening(SELECTED_CHANNEL);
                        v.setPressed(false);
                        break;
                }
                return true;
            }
        });

        // 拍照
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipNoCamera();

                // 判断是否具备摄像头，有摄像头可以截屏
                if (null == mCamera) {
                    return;
                }

                // For example, a snapshot lands at
                // <root>/Snapshot/<yyyy-MM-dd>/门禁照片/<guardId>_<yyyy-MM-dd-HH-mm-ss>.jpg.
                File file = getSaveFileDir(SNAPSHOP_DIR, "门禁照片");
                String filePic = formatter.format(new Date());
                String filePath = file.getAbsolutePath() + "/" + guarDeviceId + ("_") + filePic + (".jpg");
                Bitmap bmp = mCamera.Snapshot(SELECTED_CHANNEL);
                // The toast shows only on success; saveImage logs failures.
                if (saveImage(filePath, bmp)) {
                    ToastUtil.show("成功拍照");
                }
            }
        });

        // 录像
        btnRecord.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showTipNoCamera();

                // 判断是否具备摄像头，有摄像头可以录制
                if (null == mCamera) {
                    return;
                }
                // Checking isRecording as well as isChecked keeps start and stop paired even if
                // the toggle reports the same state twice.
                if (isChecked && !isRecording) {
                    File file = getSaveFileDir(RECORD_DIR, "门禁录像");
                    String filePic = formatter.format((new Date()));
                    String filePath = file.getAbsolutePath() + "/" + guarDeviceId + ("_") + filePic + (".mp4");
                    // 录制相关逻辑,开始录制
                    mCamera.StartRecordvideo(filePath, true);
                    isRecording = true;
                    ToastUtil.show("开始录像");
                } else if (!isChecked && isRecording) {
                    mCamera.StopRecordvideo();
                    isRecording = false;
                    ToastUtil.show("完成录像");
                }
            }
        });
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it asks for it with
     * request code 101 and returns false. While that request is pending it returns false without
     * asking again.
     */
    private boolean checkAudioPermisstion() {
        if (isCheckingPermission) {
            LogUtils.d(TAG, "checkAudioPermisstion: 正在检查权限中");
            return false;
        }
        isCheckingPermission = true;
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED) {
            isCheckingPermission = false;
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 101);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 101 is handled. It clears the pending flag, and a denial just shows a
        // toast; a grant does nothing more until the next press.
        if (requestCode == 101) {
            isCheckingPermission = false;
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                ToastUtil.show("录音权限被拒绝！");
                return;
            }
        }
    }

    /**
     * 创建文件夹
     *
     * @param type
     * @return
     */
    private File getSaveFileDir(String dir, String type) {

        // The first level is created with its parents (mkdirs), the other two one by one with
        // mkdir, outer to inner. A SecurityException leaves a level missing, and the path is
        // returned either way.
        File file1 = new File(getFilePath() + "/" + dir + "/");
        // A local formatter that hides the field; it builds a daily folder from the date alone.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        File file2 = new File(file1.getAbsolutePath() + "/" + formatter.format(new Date()) + "/");
        File file3 = new File(file2.getAbsolutePath() + "/" + type);

        if (!file1.exists()) {
            try {
                file1.mkdirs();
            } catch (SecurityException e) {
            }
        }

        if (!file2.exists()) {
            try {
                file2.mkdir();
            } catch (SecurityException e) {
            }
        }

        if (!file3.exists()) {
            try {
                file3.mkdir();
            } catch (SecurityException e) {
            }
        }

        // The innermost folder is returned whether or not it could be created, so the write that
        // follows may fail and be reported by saveImage.
        return file3;

    }


    /**
     * Registers the listener before connect, so session callbacks reach this activity. It starts
     * channel 0 with the account, sends three control requests and sets LastAudioMode to 1. It
     * does not call startShow or attach the Monitor; onResume, which runs after onCreate, does
     * both.
     */
    private void intitCamera(String uid, String name, String guardDeviceId) {
        this.guarDeviceId = guardDeviceId;
        mCamera = new MyCamera(name, uid, ACCOUNT, PWD);
        mCamera.registerIOTCListener(this);
        LogUtils.i("Liveview", "handler.postDelayed");
        mCamera.connect(uid);
        mCamera.start(0, ACCOUNT, PWD);
        mCamera.sendIOCtrl(0, 808, AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());
        mCamera.sendIOCtrl(0, 816, AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
        mCamera.sendIOCtrl(0, 810, AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
        mCamera.LastAudioMode = 1;
        monitor.setMaxZoom(3.0f);
    }

    /**
     * 保存图片
     *
     * @param filePath
     * @param img
     * @return
     */
    private boolean saveImage(String filePath, Bitmap img) {
        // A null or empty path returns false without touching the file system. Any exception, such
        // as a null bitmap reaching compress, is caught and logged, and the method then returns
        // false.
        if (filePath != null && filePath.length() > 0) {
            File file = FileUtils.getFile(filePath);
            FileOutputStream outputStream = null;
            try {
                outputStream = FileUtils.openOutputStream(file, false);
                // JPEG quality 90 out of 100.
                img.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
                return true;
            } catch (Exception e) {
                System.out.println("saveImage(.): " + e.getMessage());
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取存储根路径，外部存储不可用时使用应用内部目录。
     */
    private String getFilePath() {
        // External storage is used only when it is mounted and its root exists; both branches
        // return a path ending in the same subfolder name.
        final String state = Environment.getExternalStorageState();
        final boolean rootExists = Environment.getExternalStorageDirectory().exists();
        if (Environment.MEDIA_MOUNTED.equals(state) && rootExists) {
            return Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/SelrorelCamaras/";
        } else {
            return getApplicationContext().getFilesDir().getAbsolutePath()
                    + "/SelrorelCamaras/";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            mCamera.stopSpeaking(SELECTED_CHANNEL);
            mCamera.stopListening(SELECTED_CHANNEL);
            mCamera.stopShow(SELECTED_CHANNEL);
        }
        if (monitor != null) {
            monitor.deattachCamera();
            monitor.unregisterMonitor(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (monitor != null) {
            monitor.attachCamera(mCamera, SELECTED_CHANNEL);
            monitor.registerMonitor(this);
        }
        if (mCamera != null) {
            mCamera.startShow(SELECTED_CHANNEL);
            if (mIsListening) {
                mCamera.startListening(SELECTED_CHANNEL);
            }
            if (mIsSpeaking) {
                mCamera.startSpeaking(SELECTED_CHANNEL);
            }
        }
    }

    @Override
    protected void onDestroy() {
        quit();
        // Runs after quit, so the status turns false only once the camera has been released.
        DoorGuardStatus.getInstance().setDoorGuardStatus(false);
        super.onDestroy();
    }

    /**
     * Detaches the Monitor first, then saves the audio mode in LastAudioMode: 1 for listening
     * (checked first), 2 for speaking, 0 for neither. The listener is unregistered before the stop
     * calls so they raise no callbacks here, and an open recording is closed before disconnect.
     */
    private void quit() {
        if (monitor != null) {
            monitor.deattachCamera();
            monitor.unregisterMonitor(this);
        }

        if (mCamera == null) {
            return;
        }

        if (mIsListening) {
            mCamera.LastAudioMode = 1;
        } else if (mIsSpeaking) {
            mCamera.LastAudioMode = 2;
        } else {
            mCamera.LastAudioMode = 0;
        }
        LogUtils.d(TAG, "quit: 关闭视频");
        mCamera.unregisterIOTCListener(this);
        mCamera.stopSpeaking(SELECTED_CHANNEL);
        mCamera.stopListening(SELECTED_CHANNEL);
        mCamera.stopShow(SELECTED_CHANNEL);

        if (isRecording) {
            mCamera.StopRecordvideo();
            isRecording = false;
        }
        mCamera.disconnect();
    }

    @Override
    public void receiveFrameData(Camera camera, int channel, Bitmap bitmap) {
        LogUtils.d(TAG, "receiveFrameData: code:" + channel + " bitmap is null:" + (bitmap == null));
    }

    @Override
    public void receiveFrameInfo(Camera camera, int channel, long bitRate, int frameRate, int onlineNm, int frameCount, int incompleteFrameCount) {
        LogUtils.d(TAG, "receiveFrameInfo: code:" + channel + " long code:" + bitRate + " i1:" + frameRate + " i2:" + onlineNm + " i3:" + frameCount + " i4:" + incompleteFrameCount);
    }

    @Override
    public void receiveSessionInfo(Camera camera, int resultCode) {
        LogUtils.d(TAG, "receiveSessionInfo: code:" + resultCode);
        // Only codes 4, 6 and 8 get their own log messages; any other result, success included,
        // goes to the default branch.
        switch (resultCode) {
            case 4:
                //未知设备
                LogUtils.e("", "未知设备");
                break;
            case 6:
                //连接超时
                LogUtils.e("", "连接超时");
                break;
            case 8:
                //连接失败
                LogUtils.e("", "连接失败");
                break;
            default:
                LogUtils.e("", "未知处理");
        }
    }

    @Override
    public void receiveChannelInfo(Camera camera, int channel, int status) {
        LogUtils.d(TAG, "receiveChannelInfo: i:" + channel + " i1:" + status);
    }

    @Override
    public void receiveIOCtrlData(Camera camera, int channel, int ioCtrlType, byte[] bytes) {
        LogUtils.d(TAG, "receiveIOCtrlData: i:" + channel + " i1:" + ioCtrlType + " bytes sizes:" + bytes.length);
    }

    @Override
    public void receiveExtraInfo(Camera camera, int channel, int eventType, int recvData, int data) {
        LogUtils.d(TAG, "receiveExtraInfo: i:" + channel + " i1:" + eventType + " i2:" + recvData + " i3:" + data);
    }


    @Override
    public void receiveMonitorInfo(int channel, int type, int message) {
        LogUtils.d(TAG, "receiveMonitorInfo: i:" + channel + " i1:" + type + " i2:" + message);
    }

    private void showTipNoCamera() {
        // Shows a toast only; each caller checks mCamera itself before using it.
        if (TextUtils.isEmpty(devUid) || mCamera == null) {
            ToastUtil.show("暂无摄像头");
        }
    }
}
