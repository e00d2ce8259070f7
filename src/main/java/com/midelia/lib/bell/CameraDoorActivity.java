/*
 * Shows the live feed of a networked door camera and lets the user take a snapshot or record a
 * clip, then keep or discard it. onCreate builds the views, then connects a MyCamera using the UID
 * and nickname from the Intent and sends three device requests. onResume attaches the camera to
 * the Monitor view and starts video and audio; onPause stops them and detaches it; onDestroy also
 * disconnects. Button clicks switch the bottom panel between five visibility states, while
 * isRecord and deleRecrd carry the current clip across the start, stop, save and cancel clicks.
 */
package com.midelia.lib.bell;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.lib.bell.common.FileUtils;
import com.midelia.lib.bell.common.MyCamera;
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

public class CameraDoorActivity extends AbstractBaseActivity implements IRegisterIOTCListener, MRegisterMonitiorListener {


    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlRecord;
    RelativeLayout rlPuture;
    RelativeLayout llCancel;
    RelativeLayout llSave;
    RelativeLayout recordStar;
    RelativeLayout recordStop;
    ImageButton btnRecord;
    ImageButton btnPuture;
    /**
     * formatter names recordings and formatter2 names snapshots, with the same pattern; formatter1
     * names the per-day folder.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private DateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * Folder names placed under the root from getFilePath.
     */
    public static String RECORD_DIR = "Record";
    public static String SNAPSHOP_DIR = "Snapshot";
    /**
     * Intent extra keys read in onCreate.
     */
    public static String GUARD_ID = "GUARD_ID";
    public static String DEV_UID = "DEV_UID";
    public static String DEV_NICK_NAME = "DEV_NICK_NAME";
    /**
     * Holds the nickname (devName), not the GUARD_ID extra; it is used as the last folder level
     * and as the file name prefix.
     */
    private String guarDeviceId;

    private String ACCOUNT = "admin";
    private String PWD = "123456";
    /**
     * AV channel passed to every show, listen, speak and snapshot call; start is given a literal
     * 0.
     */
    private int SELECTED_CHANNEL = 0;
    /**
     * Filled by the layout listener in initView and handed to monitor.setScreenSize.
     */
    private int mMonitorHeight;
    private int mMonitorWidth;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setContentView(R.layout.came_layout);
        // initView must run before intitCamera, because intitCamera writes tvTitle and calls
        // monitor.setMaxZoom; in the reverse order both fields are still null.
        initView();
        // MyCamera.init is called before the first MyCamera is built.
        MyCamera.init();
        intitCamera(intent.getStringExtra(DEV_UID), intent.getStringExtra(DEV_NICK_NAME), intent.getStringExtra(GUARD_ID));
    }

    /**
     * Builds the camera and registers this activity for its callbacks before connect is called. It
     * then starts channel 0 with the account and password and queues three control requests.
     */
    private void intitCamera(String uid, String devName, String deviceId) {
        guarDeviceId = devName;
        mCamera = new MyCamera(uid, devName, ACCOUNT, PWD);
        mCamera.registerIOTCListener(this);
        LogUtils.i("Liveview" , "handler.postDelayed");
        tvTitle.setText(devName);
        mCamera.connect(uid);
        mCamera.start(0, ACCOUNT, PWD);
        // Request types are raw numbers, with bodies built by AVIOCTRLDEFs; replies reach
        // receiveIOCtrlData, which does nothing with them.
        mCamera.sendIOCtrl(0, 808, AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());
        mCamera.sendIOCtrl(0, 816, AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
        mCamera.sendIOCtrl(0, 810, AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
        // 1 matches the default of mIsListening being true; quit writes the mode back from the
        // flags.
        mCamera.LastAudioMode = 1;
        monitor.setMaxZoom(3);

    }

    //    主布局
    Monitor monitor = null;
    /**
     * Null until intitCamera runs; each camera click handler returns early while it is null.
     */
    MyCamera mCamera = null;
    /**
     * Neither flag is assigned anywhere else in this class, so onResume always starts listening
     * and never starts speaking.
     */
    private boolean mIsListening = true;
    private boolean mIsSpeaking = false;

    /**
     * isRecording is true only between the start and stop clicks, so quit can stop a recording
     * left running. isRecord stays true from start until save or cancel, and decides whether
     * cancel deletes the clip and whether save only shows a toast.
     */
    private boolean isRecording = false;
    private boolean isRecord = false;


    private void initView() {
        monitor = (Monitor) findViewById(R.id.monitor);
        // Runs on every layout pass and is never removed, so the monitor keeps its size in step
        // with later resizes; zero sizes are skipped until the view is measured.
        monitor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mMonitorHeight = monitor.getMeasuredHeight();
                mMonitorWidth = monitor.getWidth();
                if (mMonitorHeight != 0 && mMonitorWidth != 0)
                    monitor.setScreenSize(mMonitorWidth, mMonitorHeight);
            }
        });

        ivBack = (ImageView) findViewById(R.id.iv_back);
// 标题
        tvTitle = (TextView) findViewById(R.id.tv_title);
// 录制，拍照
        rlRecord = (RelativeLayout) findViewById(R.id.rl_record);
        rlPuture = (RelativeLayout) findViewById(R.id.rl_puture);
//        取消，保存
        llCancel = (RelativeLayout) findViewById(R.id.ll_cancel);
        llSave = (RelativeLayout) findViewById(R.id.ll_save);
//        点击录制，停止录制
        recordStar = (RelativeLayout) findViewById(R.id.rl_record_star);
        recordStop = (RelativeLayout) findViewById(R.id.rl_record_stop);
//        录制，停止录制按键
        btnRecord = (ImageButton) findViewById(R.id.btn_record);
        btnPuture = (ImageButton) findViewById(R.id.btn_puture);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only shows the save and cancel panel; the frame is grabbed later, when save is clicked.
        btnPuture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera == null) return;
                initPutureview();
            }
        });
        // Only shows the start button; recording begins on its click.
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera == null) return;
                initRrecrdStarview();
            }
        });
        // Returns the panel to its idle state. A recorded clip is deleted through the path saved
        // in deleRecrd, while a pending snapshot needs no cleanup because nothing was written yet.
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intFistView();
                if (isRecord) {
                    File filess = new File(deleRecrd);
                    if (filess.exists()) {
                        filess.delete();
                    }
                }
                isRecord = false;
            }
        });
        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recording was already written to deleRecrd by StopRecordvideo, so saving it
                // only shows a toast.
                if (isRecord) {
                    ToastUtil.show("保存成功");
                } else {
                    if (mCamera == null) return;
                    String filetime = formatter2.format(new Date());
                    String filedate = formatter1.format(new Date());
                    // Snapshot path:
                    // root/Snapshot/yyyy-MM-dd/nickname/nickname_yyyy-MM-dd-HH-mm-ss.jpg.
                    // Recordings use formatter, with dashes, and .mp4.
                    String fileName = getSaveFileDir(SNAPSHOP_DIR, filedate).getAbsolutePath() + "/" + guarDeviceId + "_" + filetime + ".jpg";
                    // The current frame of channel 0 is taken at the moment save is clicked, not
                    // when the snapshot button was pressed.
                    Bitmap mBitmap = mCamera.Snapshot(SELECTED_CHANNEL);
                    // When saveImage returns false no toast is shown, but the panel still resets
                    // below.
                    if (saveImage(fileName, mBitmap)) {
                        ToastUtil.show("保存成功");
                    }
                }
                isRecord = false;
                intFistView();
            }
        });
        recordStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera == null) return;
                String filetime = formatter.format(new Date());
                String filedate = formatter1.format(new Date());
                String fileName = getSaveFileDir(RECORD_DIR, filedate).getAbsolutePath() + "/" + guarDeviceId + "_" + filetime + ".mp4";
                // The path is kept so that cancel can delete this clip later.
                deleRecrd = fileName;
                mCamera.StartRecordvideo(fileName, true);
                isRecording = true;
                ToastUtil.show("开始录像");
                isRecord = true;
                // While recording, the stop button is the only control shown.
                initRecordStar();

            }
        });
        recordStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera == null) return;
                // isRecord stays true, so the save and cancel panel shown next acts on this clip.
                mCamera.StopRecordvideo();
                isRecording = false;
                ToastUtil.show("完成录像");
                initRecordStop();
            }
        });

    }

    /**
     * State after recording stops: only cancel and save are visible.
     */
    private void initRecordStop() {
        rlPuture.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        llCancel.setVisibility(View.VISIBLE);
        llSave.setVisibility(View.VISIBLE);
        recordStar.setVisibility(View.GONE);
        recordStop.setVisibility(View.GONE);
    }

    /**
     * State while recording: only stop is visible.
     */
    private void initRecordStar() {
        rlPuture.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        llCancel.setVisibility(View.GONE);
        llSave.setVisibility(View.GONE);
        recordStar.setVisibility(View.GONE);
        recordStop.setVisibility(View.VISIBLE);
    }

    /**
     * Idle state: only the record and snapshot buttons are visible.
     */
    private void intFistView() {
        rlPuture.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.VISIBLE);
        llCancel.setVisibility(View.GONE);
        llSave.setVisibility(View.GONE);
        recordStar.setVisibility(View.GONE);
        recordStop.setVisibility(View.GONE);
    }

    /**
     * State armed for recording: only the start button is visible.
     */
    private void initRrecrdStarview() {
        rlPuture.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        llCancel.setVisibility(View.GONE);
        llSave.setVisibility(View.GONE);
        recordStar.setVisibility(View.VISIBLE);
        recordStop.setVisibility(View.GONE);
    }

    /**
     * State with a snapshot pending: only cancel and save are visible, the same as initRecordStop.
     */
    private void initPutureview() {
        rlPuture.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        llCancel.setVisibility(View.VISIBLE);
        llSave.setVisibility(View.VISIBLE);
        recordStar.setVisibility(View.GONE);
        recordStop.setVisibility(View.GONE);
    }

    /**
     * Undoes onResume in reverse order: the audio and video of the channel are stopped, then the
     * monitor is detached and unregistered.
     */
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

        // The monitor is attached before startShow, so the channel has a view when frames begin.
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
        // quit runs before super.onDestroy, while the views and camera are still referenced.
        quit();
        super.onDestroy();
    }


    /**
     * Detaches the monitor again, then shuts the camera down after saving the audio mode and
     * stopping any unfinished recording.
     */
    private void quit() {
        if (monitor != null) {
            monitor.deattachCamera();
            monitor.unregisterMonitor(this);
        }

        if (mCamera != null) {
            // Listening maps to 1, speaking to 2 and neither to 0; listening wins when both flags
            // are set, so with the defaults the mode is 1.
            if (mIsListening) {
                mCamera.LastAudioMode = 1;
            } else if (mIsSpeaking) {
                mCamera.LastAudioMode = 2;
            } else
                mCamera.LastAudioMode = 0;

            if (isRecording) {
                mCamera.StopRecordvideo();
                isRecording = false;
            }
            // The listener is removed before the streams stop and the session disconnects.
            mCamera.unregisterIOTCListener(this);
            mCamera.stopSpeaking(SELECTED_CHANNEL);
            mCamera.stopListening(SELECTED_CHANNEL);
            mCamera.stopShow(SELECTED_CHANNEL);
            mCamera.disconnect();
        }
    }


    /**
     * Builds root/fileDir/date/nickname. root/fileDir is made with mkdirs, the other levels one by
     * one with mkdir, parent first. Failures are ignored and f is returned anyway, so a bad path
     * only shows up when a file is written.
     */
    private File getSaveFileDir(String fileDir, String dataDir) {
        File fileRecord = new File(getFilePath() + "/" + fileDir + "/");
        File file = new File(fileRecord.getAbsolutePath() + "/" + dataDir + "/");
        File f = new File(file.getAbsolutePath() + "/" + guarDeviceId);
        if (!fileRecord.exists())
            try {
                fileRecord.mkdirs();
            } catch (SecurityException localSecurityException) {
            }
        ;
        if (!file.exists())
            try {
                file.mkdir();
            } catch (SecurityException localSecurityException) {
            }
        ;
        if (!f.exists())
            try {
                f.mkdir();
            } catch (SecurityException localSecurityException) {
            }
        return f;
    }

    /**
     * Returns false without writing for a null or empty name. Otherwise it overwrites the file
     * with JPEG at quality 90. A null bitmap or any stream error throws inside the try, closes the
     * stream and ends in false.
     */
    private boolean saveImage(String sFilename, Bitmap bitmap) {
        if (sFilename != null && sFilename.length() > 0) {
            FileOutputStream fos = null;
            File file = FileUtils.getFile(sFilename);
            try {
                fos = FileUtils.openOutputStream(file, false);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

                fos.flush();
                fos.close();
            } catch (Exception e) {
                System.out.println("saveImage(.): " + e.getMessage());
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The returned root ends in a slash, so the extra slash that getSaveFileDir adds is collapsed
     * by java.io.File.
     */
    private String getFilePath() {
        // mounted is the string value of Environment.MEDIA_MOUNTED.
        boolean mounted = "mounted".equals(Environment.getExternalStorageState());
        boolean exists = Environment.getExternalStorageDirectory().exists();
        // 外部存储可用时存到外部存储，否则存到应用私有目录
        return mounted && exists ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/SelrorelCamaras/"
                : getApplicationContext().getFilesDir().getAbsolutePath() + "/SelrorelCamaras/";
    }

    /**
     * Path of the last started recording; it is empty until one starts, and cancel reads it only
     * while isRecord is true.
     */
    private String deleRecrd = "";


    /**
     * The frame, frame info, channel, IO control, extra and monitor callbacks are all empty; only
     * session state is acted on, and only by logging.
     */
    @Override
    public void receiveFrameData(Camera camera, int avChannel, Bitmap bmp) {

    }

    @Override
    public void receiveFrameInfo(Camera camera, int avChannel, long bitRate, int frameRate, int onlineNm, int frameCount,
                                 int incompleteFrameCount) {

    }

    @Override
    public void receiveSessionInfo(Camera camera, int resultCode) {
        // Each known state code is logged with an empty tag; any code not listed, such as 5 or 7,
        // falls to the default branch.
        switch (resultCode) {
            case 1:
                LogUtils.e("", "正在连接连接");
                break;
            case 2:
                LogUtils.e("", "连接成功");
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
            case 8:
                LogUtils.e("", "连接失败");
                break;
            default:
                LogUtils.e("", "未知处理");
                break;
        }
    }

    @Override
    public void receiveChannelInfo(Camera camera, int avChannel, int resultCode) {

    }

    @Override
    public void receiveIOCtrlData(Camera camera, int avChannel, int avIOCtrlMsgType, byte[] data) {


    }

    @Override
    public void receiveExtraInfo(Camera camera, int channel, int extra1, int extra2, int extra3) {

    }

    /**
     * Treats the text as seconds since the epoch and multiplies by 1000 for milliseconds, so
     * "86400" becomes 86,400,000 ms, one day after the epoch, formatted as yyyy/MM/dd in the
     * default time zone. Null or non-numeric input throws NumberFormatException.
     */
    public static String timeslashData(String data) {
        String dateFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        long timestamp = Long.valueOf(data);
        return sdf.format(new Date(timestamp * 1000L));
    }


    @Override
    public void receiveMonitorInfo(int channel, int type, int message) {

    }


}
