/*
 * Shows a live stream from one device through XLinkHelper, with pan-tilt, flip and local MP4
 * recording controls. onCreate builds the views, reads the SmarthDevice from the intent extras and
 * calls initPlay. initPlay registers this activity for media callbacks and, on wifi with the
 * device in state 2, opens a video session and an audio session. Incoming data reaches
 * xcloudMediaCallBack: audio is played and video is queued in the helper, which passes frame
 * buffers back to playMedia for drawing on the SurfaceView. Status panels change only through
 * MyHandler and changeState, and methods marked @Subscribe take Otto events for device state and
 * network changes.
 */
package com.midelia.zhwy.modules.videomonitor.yzy;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.SmarthDevice;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.DeviceStateBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.LoginResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.NetWorkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.HelloXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Constant;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.FileUtil;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XlinkMediaCallBack;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TestShakeVideoActivity extends BaseActivity implements XlinkMediaCallBack, XLinkHelper.MediaCallBack, View.OnClickListener {

    /**
     * Handles returned by openMediaSession: mediaResult is the HIDEOVIDEO session and videoResult
     * the AUDIO session. closeSession and XLinkBus pass them back to closedMediaSession with the
     * matching type.
     */
    public static int mediaResult, videoResult;
    /**
     * Set once both sessions are opened; XLinkBus uses it to decide whether old sessions must be
     * closed before it opens new ones.
     */
    private boolean isStart;// 会话是否已打开
    private static final String TAG = "TestShakeVideoActivity";
    /**
     * Source rectangle for drawBitmap; it is kept null, which draws the whole bitmap.
     */
    private Rect RectOfRegion;
    /**
     * Destination rectangle on the surface canvas, computed by initPlayer from the surface size or
     * the screen size.
     */
    private RectF RectOfScale;
    /**
     * Screen orientation recorded in onConfigurationChanged; initPlayer compares it with 2, the
     * value of Configuration.ORIENTATION_LANDSCAPE. Until the first configuration change it stays
     * 0.
     */
    int type;
    /**
     * True while the video panel state is shown; playMedia posts the video message only while it
     * is false, so the panels are hidden once per start rather than on every frame.
     */
    private boolean isPlay;// 是否播放
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;

    private ImageButton ib_filp;//镜像
    private ImageButton ib_mp4;//选择手机幕像机
    private ImageButton ib_SDCard;//SD 卡录像
    private ImageButton ib_btn_cruise;// 巡航
    private ImageButton ib_center_up; // 上
    private ImageButton ib_center_left;// 左
    private ImageButton ib_center_right;// 右
    private ImageButton ib_center_down; //下
    protected ImageButton ibVideotype; //手机录像

    protected ImageView ivLoading;
    protected AnimationDrawable frameAnim;

    private LinearLayout ll_loading;
    private LinearLayout ll_bofang;
    private LinearLayout ll_statu;
    private LinearLayout ll_network;

    /**
     * Message ids for MyHandler; changeState treats every id other than the first four as video.
     */
    private final int loading = 0, bofang = 1, statu = 2, network = 3, video = 4;

    /**
     * isPlayVideo is true while an MP4 recording is open and makes xcloudMediaCallBack write
     * frames to the file. isGoMp4Activity asks the next onResume to run initPlay again after
     * closeSession.
     */
    protected boolean isPlayVideo, isGoMp4Activity = false;
    private Bitmap videoBit;
    /**
     * Frame size used for the player, the bitmap and the recording parameters; changeReso replaces
     * these defaults.
     */
    private int nWidth = 1280, nHeight = 720;

    /**
     * True after a switch to landscape; onKeyDown uses it to turn back into a return to portrait.
     */
    private boolean l_type;

    /**
     * Static reference to the live instance; onDestroy clears it and the helper callbacks only
     * while it still points to the instance being destroyed.
     */
    public static TestShakeVideoActivity testShakeVideoActivity;
    private SmarthDevice smarthDevice;
    private String product_uid;
    private MyHandler mHandler;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        // The base presenter is used as is; this activity keeps its own logic.
        return new BasePresenterImpl();
    }

    private Button btnScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as the stream window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_testshake);
        initView();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set when an mp4 button closed the sessions, so playback restarts only after
        // that path and not on every resume.
        if (isGoMp4Activity) {
            isGoMp4Activity = false;
            initPlay();
        }
    }

    private void initView() {
        // Control buttons are looked up only in portrait; in landscape their fields keep whatever
        // they held before, or null on a first landscape start, which bindListeners checks through
        // ib_center_up.
        if (!isScreenChange(this)) {
            ib_center_up = (ImageButton) findViewById(R.id.btn_center_top);
            ib_center_left = (ImageButton) findViewById(R.id.btn_left_center);
            ib_center_right = (ImageButton) findViewById(R.id.btn_right_center);
            ib_center_down = (ImageButton) findViewById(R.id.btn_down_center);
            ib_btn_cruise = (ImageButton) findViewById(R.id.btn_cruise);
            ib_filp = (ImageButton) findViewById(R.id.btn_filp);
            ib_mp4 = (ImageButton) findViewById(R.id.mp4);
            ib_SDCard = (ImageButton) findViewById(R.id.videoSDCard);
            ibVideotype = (ImageButton) findViewById(R.id.videotype);
        }

        btnScreen = (Button) findViewById(R.id.btn_screen);
        /** 播放 */
        mSurfaceView = (SurfaceView) findViewById(R.id.avm_video);
        /** 设置加载动画 */
        ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        ivLoading = (ImageView) findViewById(R.id.home_loading);
        // The image's background must be an AnimationDrawable, or the cast throws a
        // ClassCastException.
        frameAnim = (AnimationDrawable) ivLoading.getBackground();
        frameAnim.start();
        ll_bofang = (LinearLayout) findViewById(R.id.ll_bofang);
        ll_statu = (LinearLayout) findViewById(R.id.ll_statu);
        ll_network = (LinearLayout) findViewById(R.id.ll_network);

        mSurfaceHolder = mSurfaceView.getHolder();
        // Cleared so that the next frame in playMedia calls initPlayer and sizes the drawing area
        // for this layout.
        VideoInited = false;
    }

    public void init() {
        // Stored before the session opens, so onDestroy can tell whether this instance is still
        // the registered one.
        testShakeVideoActivity = this;
        Bundle bundle = getIntent().getExtras();
        // The intent must carry a serialized SmarthDevice under "device"; without extras or the
        // entry, the next line fails with a NullPointerException.
        smarthDevice = (SmarthDevice) bundle.getSerializable("device");
        product_uid = smarthDevice.getProduct_uid();
        // Created here on the thread that runs onCreate, so handled messages run on the UI thread
        // even when sent from media callbacks.
        mHandler = new MyHandler(this);

        bindListeners();
        initPlay();
    }

    private void bindListeners() {
        // ib_center_up stands for the whole control group, since initView finds all of those
        // buttons or none of them.
        if (ib_center_up != null) {
            ib_center_up.setOnClickListener(this);
            ib_center_left.setOnClickListener(this);
            ib_center_right.setOnClickListener(this);
            ib_center_down.setOnClickListener(this);
            ib_btn_cruise.setOnClickListener(this);
            ib_filp.setOnClickListener(this);
            ib_mp4.setOnClickListener(this);
            ibVideotype.setOnClickListener(this);
            ib_SDCard.setOnClickListener(this);
        }
        ll_bofang.setOnClickListener(this);
        btnScreen.setOnClickListener(this);
    }

    /**
     * Chooses a panel from the network and device state, and opens sessions only on wifi with an
     * online device. On a connection that is not wifi the play panel is shown and nothing opens
     * until ll_bofang is tapped.
     */
    private void initPlay() {
        // Both callbacks are registered before any session opens, so the first media data already
        // has a receiver.
        XLinkHelper.getIntance().setMediaCallBack(this);
        XLinkHelper.getIntance().setCdkMediaCallBack(this);
        XLinkHelper.getIntance().initMediaPlayer(nWidth, nHeight);

        if (!NetworkUtils.isConnectInternet(TestShakeVideoActivity.this)) {
            mHandler.sendEmptyMessage(network);
        } else if (!NetworkUtils.isWifi(this)) {
            mHandler.sendEmptyMessage(bofang);
        } else {
            // 2 is the state deviceStateCallBack stores when the bus reports status 1 for this
            // device.
            if (smarthDevice.getState() == 2) {
                mHandler.sendEmptyMessage(loading);
                mediaResult = XLinkHelper.getIntance().openMediaSession(smarthDevice.getProduct_uid(), Constant.HIDEOVIDEO, Constant._XLOUDRES_OPT_READ);
                videoResult = XLinkHelper.getIntance().openMediaSession(smarthDevice.getProduct_uid(), Constant.AUDIO, Constant._XLOUDRES_OPT_READ);
                isStart = true;
            } else {
                mHandler.sendEmptyMessage(statu);
            }
        }
    }

    /**
     * Called from playMedia on the first frame and from changeReso. It allocates the RGB_565
     * bitmap that each frame is copied into, so width and height must match the frame size. When
     * the surface has not been laid out yet its width is 0, and the screen size is used instead:
     * full screen if type is landscape, otherwise half the height. For example, on a 1080x1920
     * portrait screen the target becomes (1, 0, 1080, 960).
     */
    private synchronized void initPlayer(int width, int height) {

        videoBit = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // These metrics are filled in but not read afterwards.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        RectOfRegion = null;
        int w = mSurfaceView.getWidth();
        int h = mSurfaceView.getHeight();
        if (w == 0) {
            if (type == 2) {
                int mWH[] = calculLateWH(false);
                RectOfScale = new RectF(1, 0, mWH[0], mWH[1]);
            } else {
                int mWH[] = calculLateWH(true);
                RectOfScale = new RectF(1, 0, mWH[0], mWH[1]);
            }
        } else {
            RectOfScale = new RectF(1, 0, w, h);
        }
    }

    private boolean VideoInited = false;
    /**
     * Output buffer for AAC encoding of one audio frame; AACEncoderEncode returns the encoded
     * length written into it.
     */
    private byte[] musicOutByte = new byte[1000];

    @Override
    public void xcloudMediaCallBack(int session, int mediaType, int infoFlag,
                                    int pts, byte[] data, int len) {
        // Audio is played every time and, while recording, is AAC-encoded and written to track 0
        // of the MP4. A return of 0 or less from the encoder writes nothing.
        if (mediaType == Constant.AUDIO) {
            if (isPlayVideo) {
                //由帧长度编码为了AAC长度
                int wLen = XLinkHelper.getIntance().AACEncoderEncode(data, len, musicOutByte);
                if (wLen > 0) {//声音写入录像的文件里
                    XLinkHelper.getIntance().XMP4RECWriteData(0, musicOutByte, wLen);
                }
            }
            XLinkHelper.getIntance().playVideo(data, len);
        }
        // Both video stream types are written raw to track 1 while recording and always queued in
        // the helper, which later delivers frame buffers to playMedia.
        if (mediaType == Constant.HIDEOVIDEO || mediaType == Constant.MIDDLEVIDEO) {
            if (isPlayVideo)
                XLinkHelper.getIntance().XMP4RECWriteData(1, data, len);
            XLinkHelper.getIntance().addToMediaQueue(infoFlag, pts, data, len);
        }
    }

    @Subscribe
    public void subsriceDeviceCallBack(SubscribeXLinkBus subscribeXLinkBus) {
        LogUtils.e(TAG, " subsriceDeviceCallBack");
        smarthDevice.setState(1);
        if (smarthDevice.getProduct_uid() != null && smarthDevice.getProduct_pass() != null) {
            // 登陆SDK
            int i = XLinkHelper.getIntance().subscribeXLink(smarthDevice.getProduct_uid(), smarthDevice.getProduct_pass());

            if (i == -1) {
                LogUtils.e(TAG, " 返回值为-1只有一种情况，登录失败 ");
                smarthDevice.setState(1);
            }
        }
    }

    @Subscribe
    public void deviceStateCallBack(DeviceStateBus deviceStateBus) {
        LogUtils.e(TAG, " deviceStateCallBack");
        // Only events for this device's uid change its state: status 1 stores 2, which lets
        // initPlay open sessions; any other status stores 0.
        if (deviceStateBus.getDevice_uid().equals(smarthDevice.getProduct_uid())) {
            if (deviceStateBus.getStatu() == 1) {
                smarthDevice.setState(2);
                LogUtils.e(TAG, "设备上下线 2");
            } else {
                smarthDevice.setState(0);
            }
        }
    }

    /**
     * Requests the opposite orientation of the current one; other orientation values are left
     * alone. The resulting change arrives in onConfigurationChanged.
     */
    private void setLand() {
        int ori = this.getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    // 判断横竖屏 true 为横屏 false 为竖屏
    public static boolean isScreenChange(Context mContext) {

        Configuration mConfiguration = mContext.getResources().getConfiguration(); //获取设置的配置信息

        int ori = mConfiguration.orientation; //获取屏幕方向

        // Any orientation other than landscape, including an undefined one, returns false.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            return true;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            return false;
        }
        return false;
    }

    /**
     * Returns the display width and height, with the height halved when flag is true. For example,
     * on 1080x1920, true gives {1080, 960} and false gives {1080, 1920}.
     */
    public int[] calculLateWH(boolean flag) {
        Display mDisplay = getWindowManager().getDefaultDisplay();
        int mWidth = mDisplay.getWidth(); // 屏幕宽度
        int mHeight = mDisplay.getHeight();// 屏幕高度
        if (flag) {
            int newWH[] = {mWidth, mHeight / 2};
            return newWH;
        } else {
            int newWH[] = {mWidth, mHeight};
            return newWH;
        }
    }


    /**
     * 关闭会话
     */
    private void closeSession() {
        // An open recording is closed first and its encoder freed, so no file stays open after the
        // sessions end; ibVideotype being null means no recording button is bound.
        if (isPlayVideo && ibVideotype != null) {
            isPlayVideo = false;
            XLinkHelper.getIntance().XMP4RECClose();
            XLinkHelper.getIntance().AACEncoderDestroy();
            ibVideotype.setBackgroundResource(R.drawable.icon_video);
        }
        isStart = false;
        // Sets isStart false, stops the helper's work, then closes both sessions with the handles
        // stored when they opened.
        XLinkHelper.getIntance().destoryWork();
        XLinkHelper.getIntance().closedMediaSession(mediaResult, Constant.HIDEOVIDEO);
        XLinkHelper.getIntance().closedMediaSession(videoResult, Constant.AUDIO);
        XLinkHelper.getIntance().stopRecord();
    }

    @Override
    public void playMedia(ByteBuffer buff) {
        // The first frame after initView or startup triggers initPlayer, so the bitmap and target
        // rectangle exist before any frame is drawn.
        if (!VideoInited) {
            VideoInited = true;
            initPlayer(nWidth, nHeight);//连接设备之后
        }
        // Hides the status panels through the handler, because this callback is not guaranteed to
        // run on the UI thread.
        if (isPlay == false) {
            mHandler.sendEmptyMessage(video);
        }
        try {
            // The buffer must hold at least width x height RGB_565 pixels, or copyPixelsFromBuffer
            // throws and the frame is dropped in the catch. Its position is reset afterwards so
            // the same buffer can be read again.
            videoBit.copyPixelsFromBuffer(buff);
            buff.position(0);
            // lockCanvas returns null when the surface is not ready, for example during a layout
            // change; that frame is then skipped.
            Canvas mCanvas = mSurfaceHolder.lockCanvas(null);
            if (mCanvas != null) {
                // Each frame clears to black before drawing, so areas outside RectOfScale do not
                // keep old pixels.
                mCanvas.drawColor(Color.BLACK);
                mCanvas.drawBitmap(videoBit, RectOfRegion, RectOfScale, null);
                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
            }
        } catch (Exception e) {
            LogUtils.e("mediaPlay->Exception", e.getMessage());
        }
    }

    @Override
    public void changeReso(int
                                   width, int height) {
        // The bitmap is rebuilt at the new size before nWidth and nHeight change, and later
        // recordings use the new values.
        initPlayer(width, height);
        nWidth = width;
        nHeight = height;
    }

    /**
     * The layout is inflated again, so every view field must be looked up again. initView also
     * clears VideoInited, so the next frame recomputes the target rectangle for the new surface.
     * Every listener is set again here. In landscape, initView skips the control
     * buttons, so those fields keep their earlier views.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reads the orientation from the resources, not from newConfig; initPlayer later compares
        // it with landscape.
        type = this.getResources().getConfiguration().orientation; // 获取屏幕方向
        setContentView(R.layout.activity_testshake);
        if (type == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Landscape hides the status bar and lets the layout extend past the window insets;
            // portrait undoes both.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            initView();
            l_type = true;
        } else if (type == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            initView();
            l_type = false;
        }
        // Forces the next frame to post the video message, which hides the panels of the new
        // layout again.
        isPlay = false;
        bindListeners();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 巡航，云台
     *
     * @param order
     */
    private void moveOrder(String order) {
        // Builds a set message with the ptz_direction service for the order (cruise, up, down,
        // left or right from onClick) and sends it to this device. The uid and device type are
        // joined in without escaping.
        String message = "{\"msg_id\":123456,\"msg_type\":\"set\",\"device_id\":\"" + product_uid + "\",\"device_type\":" + smarthDevice.getDeviceType() + ",\"devices\":[{\"device_id\":\"" + product_uid + "\",\"device_type\":" + smarthDevice.getDeviceType() + ",\"services\":{\"ptz_control\": {\"ptz_direction\":\"" + order + "\"}}}]}";
        XLinkHelper.getIntance().postXLinkMessage(product_uid, message);
    }

    /**
     * 翻转
     */
    private void setFlip() {
        // Sends a set message with the picture_inversion service to this device, in the same
        // layout as moveOrder.
        String message = "{\n" +
                "\"msg_id\":123456,\n" +
                "\"msg_type\":\"set\",\n" +
                "\"device_id\":\"" + product_uid + "\",\n" +
                "\"device_type\":" + smarthDevice.getDeviceType() + ",\n" +
                "\"devices\":[\n" +
                "     {\"device_id\":\"" + product_uid + "\",\"device_type\":" + smarthDevice.getDeviceType() + ",\n" +
                "      \"services\":\n" +
                "         {\n" +
                "            \"picture_inversion\":\"\" \n" +
                "         }\n" +
                "     }\n" +
                "]\n" +
                "}\n";
        XLinkHelper.getIntance().postXLinkMessage(product_uid, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both this and the SD card button only close the sessions and set the flag; the next
            // onResume reopens them through initPlay.
            case R.id.mp4://幕像机录像
                isGoMp4Activity = true;
                closeSession();
                break;
            case R.id.btn_cruise://巡航
                moveOrder("cruise");
                break;
            case R.id.btn_center_top://上
                moveOrder("up");
                break;
            case R.id.btn_down_center://下
                moveOrder("down");
                break;
            case R.id.btn_left_center://左
                moveOrder("left");
                break;
            case R.id.btn_right_center://右
                moveOrder("right");
                break;
            case R.id.videotype://手机录像
                recordMp4();
                break;
            case R.id.videoSDCard://SD卡录像
                isGoMp4Activity = true;
                closeSession();
                break;
            case R.id.btn_filp:
                setFlip();
                break;
            // Reconnecting from the play panel goes through XLinkBus with no event, which skips
            // the network and device state checks in initPlay.
            case R.id.ll_bofang:
                helloXLinkBus(null);
                break;
            case R.id.btn_screen:
                setLand();
                break;
        }
    }

    /**
     * Returns the current date as yyyyMMdd in the default locale.
     */
    private String getSelectedDatesString() {
        Date mDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(mDate);
    }

    /**
     * 开始或停止手机录像
     */
    private void recordMp4() {
        // Files go under the app camera root as 1/11/1/, created by getSaveFileDir.
        File file = getSaveFileDir("1", "11");
        String filePath = file.getAbsolutePath() + "/";
        if (isPlayVideo) {
            // Clearing the flag before closing stops xcloudMediaCallBack from writing more frames
            // into a closing file.
            isPlayVideo = false;
            //录像关闭
            XLinkHelper.getIntance().XMP4RECClose();
            //释放声音编码
            XLinkHelper.getIntance().AACEncoderDestroy();
            ibVideotype.setBackgroundResource(R.drawable.icon_video);
            ToastUtil.show("录像成功，保存在/AdnroidXloudDemo/video/文件夹下");
        } else {
            // The file opens with the current nWidth and nHeight as video parameters and with the
            // AAC encoder set up for the audio track.
            isPlayVideo = true;
            //录像打开
            XLinkHelper.getIntance().XMP4Open(FileUtil.getMP4FileName(product_uid, filePath, "1_1.mp4"), 0);

            //AVC视频参数
            XLinkHelper.getIntance().XMP4RECSetVideoParam(nWidth, nHeight, 25);
            // AAC声音参数
            XLinkHelper.getIntance().AACEncoderInit(1, 1, 8000, 16);
            ibVideotype.setBackgroundResource(R.drawable.icon_video_tool_pre);
            ToastUtil.show("开始录像");
        }
    }

    /**
     * The root is created with its parents, then each lower level separately. Failures are
     * ignored, so the returned directory may not exist.
     */
    private File getSaveFileDir(String sn, String decimalUid) {
        // getFilePath already ends in a slash, so the path holds a double slash, which File
        // collapses.
        File fileRoot = new File(getFilePath() + "/" + sn + "/");

        File file = new File(fileRoot.getAbsolutePath() + "/" + decimalUid + "/");
        File file1 = new File(file.getAbsolutePath() + "/1");
        if (!fileRoot.exists()) {
            try {
                fileRoot.mkdirs();
            } catch (SecurityException s) {

            }
        }
        if (!file.exists()) {
            try {
                file.mkdir();
            } catch (SecurityException s) {

            }
        }

        if (!file1.exists()) {
            try {
                file1.mkdir();
            } catch (SecurityException s) {

            }
        }
        return file1;
    }

    private String getFilePath() {
        // Uses external storage only when it is mounted and its directory exists; otherwise the
        // app's private files directory, both with an AppCameras folder.
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());   //判断sd卡是否存在
        boolean sdCardExists = Environment.getExternalStorageDirectory().exists();
        String filePath;
        if (sdCardExist && sdCardExists) {
            filePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/AppCameras/";// 获取根目录
        } else {
            filePath = getApplicationContext().getFilesDir()
                    .getAbsolutePath() + "/AppCameras/";
        }
        return filePath;
    }

    /**
     * Holds the activity only weakly, so a message still queued after the activity is gone is
     * dropped instead of keeping it alive.
     */
    private static class MyHandler extends Handler {

        WeakReference<TestShakeVideoActivity> mActivityReference;

        MyHandler(TestShakeVideoActivity activity) {
            mActivityReference = new WeakReference<TestShakeVideoActivity>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            TestShakeVideoActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.changeState(msg.what);
            }
        }
    }

    /**
     * Shows at most one of the four status panels. loading, bofang, statu and network each show
     * their panel and set isPlay false; any other id hides all four and sets isPlay true, which
     * playMedia uses to avoid posting again.
     */
    private void changeState(int id) {

        if (id == network) {
            isPlay = false;
            ll_network.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.GONE);
            ll_bofang.setVisibility(View.GONE);
            ll_statu.setVisibility(View.GONE);
        } else if (id == statu) {
            isPlay = false;
            ll_network.setVisibility(View.GONE);
            ll_loading.setVisibility(View.GONE);
            ll_bofang.setVisibility(View.GONE);
            ll_statu.setVisibility(View.VISIBLE);
        } else if (id == bofang) {
            isPlay = false;
            ll_network.setVisibility(View.GONE);
            ll_loading.setVisibility(View.GONE);
            ll_bofang.setVisibility(View.VISIBLE);
            ll_statu.setVisibility(View.GONE);
        } else if (id == loading) {
            isPlay = false;
            ll_network.setVisibility(View.GONE);
            ll_loading.setVisibility(View.VISIBLE);
            ll_bofang.setVisibility(View.GONE);
            ll_statu.setVisibility(View.GONE);
        } else {
            isPlay = true;
            ll_network.setVisibility(View.GONE);
            ll_loading.setVisibility(View.GONE);
            ll_bofang.setVisibility(View.GONE);
            ll_statu.setVisibility(View.GONE);
        }
    }

    /**
     * Reacts to the network text from the bus. "NoNetWork" ends any recording and shows the
     * network panel, "4g" shows the play panel and "wifi" shows loading without opening sessions.
     * Any other text changes nothing.
     */
    protected void netWork(NetWorkBus mNetWorkUtil) {
        if (mNetWorkUtil.getNetWork().equals("NoNetWork")) {
            LogUtils.e("<<<<<<<<<<<<<<<<<<<<<<<", "没有网络");
            if (isPlayVideo && ibVideotype != null) {
                isPlayVideo = false;
                //录像关闭
                XLinkHelper.getIntance().XMP4RECClose();
                //释放声音编码
                XLinkHelper.getIntance().AACEncoderDestroy();
                ibVideotype.setBackgroundResource(R.drawable.icon_video);
            }
            mHandler.sendEmptyMessage(network);
        } else if (mNetWorkUtil.getNetWork().equals("4g")) {
            LogUtils.e("<<<<<<<<<<<<<<<<<<<<<<<", "4g");
            mHandler.sendEmptyMessage(bofang);
        } else if (mNetWorkUtil.getNetWork().equals("wifi")) {
            LogUtils.e("<<<<<<<<<<<<<<<<<<<<<<<", "wifi");
            mHandler.sendEmptyMessage(loading);
        }
    }

    @Subscribe
    public void helloXLinkBus(HelloXLinkBus hello) {
        XLinkBus();
    }

    @Subscribe
    public void stateBus(NetWorkBus mNetWorkUtil) {
        netWork(mNetWorkUtil);
    }

    @Subscribe
    public void loginResultCallBack(LoginResultBus loginResultBus) {

    }

    @Override
    protected void onDestroy() {
        // Sessions are closed before the callbacks are cleared, so the helper stops sending data
        // before the receiver is removed.
        closeSession();
        if (testShakeVideoActivity == this) {
            testShakeVideoActivity = null;
            XLinkHelper.getIntance().setMediaCallBack(null);
            XLinkHelper.getIntance().setCdkMediaCallBack(null);
        }
        super.onDestroy();
    }

    /**
     * Shows loading, closes the sessions still open and opens both again. Unlike initPlay, it does
     * not check network or device state, and it initialises the player after opening the sessions
     * rather than before.
     */
    protected void XLinkBus() {
        mHandler.sendEmptyMessage(loading);
        XLinkHelper.getIntance().setMediaCallBack(this);
        XLinkHelper.getIntance().setCdkMediaCallBack(this);
        //尤在云设备连接
        LogUtils.e("》》》》》》》》》》》》连接设备", "product_uid" + product_uid);
        // Closes the old handles first only when a session was opened, so repeated taps do not
        // leave earlier sessions open.
        if (isStart) {
            XLinkHelper.getIntance().closedMediaSession(mediaResult, Constant.HIDEOVIDEO);
            XLinkHelper.getIntance().closedMediaSession(videoResult, Constant.AUDIO);
        }
        mediaResult = XLinkHelper.getIntance().openMediaSession(product_uid, Constant.HIDEOVIDEO, Constant._XLOUDRES_OPT_READ);
        LogUtils.e("》》》》》》》》》》》》打开会话", mediaResult + ",Constant.HIDEOVIDEO");
        videoResult = XLinkHelper.getIntance().openMediaSession(product_uid, Constant.AUDIO, Constant._XLOUDRES_OPT_READ);
        LogUtils.e("》》》》》》》》》》》》打开音频", videoResult + "");
        isStart = true;
        XLinkHelper.getIntance().initMediaPlayer(nWidth, nHeight);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // In landscape, back returns to portrait; skipping super keeps the default back handling,
        // which would close the activity, from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && l_type) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
