/*
 * Shows live video and audio from a remote camera and lets the user switch quality, take
 * snapshots, record MP4 files and send pan/tilt commands. initData reads the device uid, nickname
 * and cmd from the intent, starts P2PCallbackService and builds a SmarthDevice. Otto @Subscribe
 * callbacks then track the device state, and showToast(2) or a HelloXLinkBus event calls
 * initVideo, which opens a video session and an audio session through XLinkHelper. Stream data
 * arrives in xcloudMediaCallBack: audio goes to playback, video goes to the helper's media queue,
 * and both are written into the MP4 while isPlayVideo is true. Pixel frames come back through
 * playMedia and are drawn on the SurfaceView. closeSession releases the sessions by their stored
 * handles when settings open and on destroy.
 */
package com.midelia.zhwy.modules.videomonitor.yzy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.google.gson.Gson;
import com.midelia.base.utils.StatusBarUtils;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseActivity;
import com.midelia.zhwy.widget.DirectionControlView;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.SmarthDevice;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.DeviceStateBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.LoginResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.NetWorkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.HelloXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.service.P2PCallbackService;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Constant;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.FileUtil;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Md5Util;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XlinkMediaCallBack;
import com.squareup.otto.Subscribe;
import com.videogo.util.ConnectionDetector;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The three interfaces supply the stream callbacks (playMedia, changeReso, xcloudMediaCallBack)
 * and the eight slide callbacks of the direction pad, all implemented below.
 */
public class YzyMainActivity extends BaseActivity implements XLinkHelper.MediaCallBack, XlinkMediaCallBack, DirectionControlView.DirectionControlListener {

  private final String TAG = "YzyMainActivity";
  private Intent serviceIntent;
  /**
   * Intent extra keys read in initData; DEVICE_INFO is the key used to hand the SmarthDevice to
   * the settings screen.
   */
  private static final String FamilyId = "familyId";
  public static final String DEVICE_INFO = "DEVICE_INFO";
  public static String DEV_UID = "DEV_UID";
  public static String DEV_GlobalId = "DEV_GlobalId";
  public static String DEV_NICK_NAME = "DEV_NICK_NAME";
  public static final String SN = "SN";
  public static final String CMD = "cmd";
  /**
   * True once initVideo has opened sessions, so the next initVideo closes the old handles before
   * opening new ones; closeSession resets it.
   */
  private boolean isStart = false;
  /**
   * Stream type of the open video session. It must match mediaResult when that session is closed,
   * which is why setQualityMode closes with the old value before assigning the new one.
   */
  private int definition = Constant.HIDEOVIDEO;
  /**
   * Set from the subscribe result's product id; initVideo shows the direction pad only when it
   * equals 261.
   */
  private int product_type;
  private Bitmap videoBit;
  private boolean isLoginSuccess = false;
  /**
   * Frame size used for the bitmap in initPlayer and for the MP4 video parameters; changeReso
   * replaces it.
   */
  private int nWidth = 1280;
  private int nHeight = 720;
  /**
   * videoResult holds the handle of the session opened with Constant.AUDIO, and mediaResult holds
   * the one opened with definition. Both are static, so every instance of this activity shares
   * them.
   */
  public static int videoResult;
  public static int mediaResult;
  /**
   * Reset by initVideo; the first playMedia after that builds the bitmap and drawing rects before
   * drawing.
   */
  private boolean VideoInited = false;
  /**
   * Set when the settings screen is opened after closeSession; onResume then reopens the sessions
   * once.
   */
  private boolean isRestartVideo;
  private SmarthDevice device;
  /**
   * Output buffer for AACEncoderEncode; only the returned length of bytes is written to the
   * recording.
   */
  private byte[] musicOutByte = new byte[1000];
  private boolean isOpenSound = false;
  /**
   * True after a recording has been stopped and is waiting for cancel or save. Cancel then deletes
   * the file at deleRecrd, and save just clears the flag.
   */
  private boolean isRecord = false;
  private String deleRecrd = "";
  /**
   * Current quality choice shown in the popup: 1 pairs with the smooth label and
   * Constant.MIDDLEVIDEO, 2 with the HD label and Constant.HIDEOVIDEO. The default 2 matches the
   * default definition.
   */
  private int Type = 2;

  @Bind(R.id.main_dcv) DirectionControlView mMainDcv;
  @Bind(R.id.iv_guide) ImageView mIvGuide;
  @Bind(R.id.iv_fullsreen_sound) ImageView mIvFullsreenSound;
  @Bind(R.id.tv_fullsreen_sharpness) TextView mTvFullsreenSharpness;
  @Bind(R.id.iv_fullsreen_sreen) ImageView mIvFullsreenSreen;
  @Bind(R.id.ll_fullcreen_cotrol) LinearLayout mLlFullcreenCotrol;
  @Bind(R.id.iv_sound) ImageView mIvSound;
  @Bind(R.id.tv_sharpness) TextView mTvSharpness;
  @Bind(R.id.iv_sreen) ImageView mIvSreen;
  @Bind(R.id.ll_camera_control) LinearLayout mLlCameraControl;
  @Bind(R.id.fm_monitor) FrameLayout mFmMonitor;
  @Bind(R.id.btn_record) ImageButton mBtnRecord;
  @Bind(R.id.rl_record) RelativeLayout mRlRecord;
  @Bind(R.id.btn_puture) ImageButton mBtnPuture;
  @Bind(R.id.rl_puture) RelativeLayout mRlPuture;
  @Bind(R.id.btn_cancel) ImageButton mBtnCancel;
  @Bind(R.id.ll_cancel) RelativeLayout mLlCancel;
  @Bind(R.id.btn_save) ImageButton mBtnSave;
  @Bind(R.id.ll_save) RelativeLayout mLlSave;
  @Bind(R.id.btn_record_stop) ImageButton mBtnRecordStop;
  @Bind(R.id.rl_record_stop) RelativeLayout mRlRecordStop;
  @Bind(R.id.btn_record_star) ImageButton mBtnRecordStar;
  @Bind(R.id.rl_record_star) RelativeLayout mRlRecordStar;
  @Bind(R.id.ll_control) RelativeLayout mLlControl;
  @Bind(R.id.avm_video)
  SurfaceView mSurfaceView;
  /**
   * True while the configuration is landscape; it chooses the fallback draw size in initPlayer and
   * makes back rotate to portrait in onKeyDown.
   */
  private  boolean l_type;

  @Bind(R.id.backTitleBar)
  BackTitleBar backTitleBar;

  private String devUid;

  private String devNickName;

  private String familyId;

  private String password;

  private String DevGlobalId;
  /**
   * True while an MP4 recording is open; xcloudMediaCallBack writes audio and video into it only
   * in that state.
   */
  protected boolean isPlayVideo;
  private SurfaceHolder mSurfaceHolder;
  /**
   * A null RectOfRegion makes drawBitmap use the whole bitmap as source; RectOfScale is the
   * destination on the surface.
   */
  private Rect RectOfRegion;
  private RectF RectOfScale;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setStatusBarDarkMode(this, true);
    setContentView(R.layout.activity_yzy_main);
    // Views must be bound before initData, which uses mMainDcv and backTitleBar.
    ButterKnife.bind(this);
    initData();
    initView();
  }

  private void initData() {
    requestPermission();

    Intent intent = getIntent();
    devUid = intent.getStringExtra(DEV_UID);
    devNickName = intent.getStringExtra(DEV_NICK_NAME);
    DevGlobalId = intent.getStringExtra(DEV_GlobalId);
    familyId = intent.getStringExtra(FamilyId);
    // The password comes from the cmd extra. If it is empty, init returns before creating device,
    // so the handlers that check device do nothing.
    password = intent.getStringExtra(CMD);
    mMainDcv.setControlStateListener(this);

    LogUtils.e(TAG,"devUid="+devUid+" devNickName="+devNickName +" DevGlobalId="+DevGlobalId +"  familyId"+familyId);
    init(password);

    // The action text closes the sessions before opening settings and sets isRestartVideo, so
    // onResume reopens them on return.
    backTitleBar.setOnBackTitleListener(new BackTitleBar.OnBackTitleListener() {
      @Override public void onBack(BackTitleBar backTitle, TextView titleTextView) {
        super.onBack(backTitle, titleTextView);
        finish();
      }

      @Override public void onActionTextClick(BackTitleBar backTitle, TextView titleTextView) {
        super.onActionTextClick(backTitle, titleTextView);
        closeSession();
        isRestartVideo =true;
        Intent intent = new Intent(YzyMainActivity.this,YzySettingMainActivity.class);
        intent.putExtra(DEVICE_INFO,device);
        startActivity(intent);
      }
    });
  }

  private void requestPermission() {
    // Asks for both permissions with request code 33; initData does not wait for the answer and
    // continues at once.
    ActivityCompat.requestPermissions(YzyMainActivity.this,
        new String[] { Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
        33);
  }

  private void initView() {
  }

  private void init(String cmd) {

    // Without a cmd no service is started, no loading indicator is shown and device stays null.
    if(TextUtils.isEmpty(cmd)) {
      return;
    }
    showLoading();
    serviceIntent = new Intent(YzyMainActivity.this, P2PCallbackService.class);
    startService(serviceIntent);

    backTitleBar.setTitle(devNickName);

    // The cmd is kept only as its MD5 hash, which subsriceDeviceCallBack later passes to
    // subscribeXLink.
    device = new SmarthDevice(devUid, Md5Util.md5(cmd), devNickName, 0, 0);
  }

  @Override public void onResume() {
    super.onResume();
    if (isRestartVideo) {
      isRestartVideo = false;
      initVideo();
    }
  }

  private void initVideo() {
    LogUtils.e(TAG,"initVideo");
    // Only product type 261 makes the direction pad visible; nothing here hides it again.
    if (product_type != 128) {
      if(product_type == 261){
        mMainDcv.setVisibility(View.VISIBLE);
      }
    }
    mSurfaceHolder = mSurfaceView.getHolder();
    // Cleared so that the next playMedia rebuilds the bitmap and rects for the current size and
    // layout.
    VideoInited = false;
    XLinkHelper.getIntance().setMediaCallBack(this);

    XLinkHelper.getIntance().setCdkMediaCallBack(this);
    XLinkHelper.getIntance().initMediaPlayer(nWidth, nHeight);
    // On a restart the old handles are closed first. The audio session is closed only if sound was
    // on, because muting has already closed it.
    if (isStart) {
      XLinkHelper.getIntance().closedMediaSession(mediaResult, definition);
      if (isOpenSound) {
        XLinkHelper.getIntance().closedMediaSession(videoResult, Constant.AUDIO);
      }
    }
    // Each open returns a new handle that replaces the stored one; later closes use these values.
    mediaResult = XLinkHelper.getIntance()
        .openMediaSession(device.getProduct_uid(), definition, Constant._XLOUDRES_OPT_READ);
    videoResult = XLinkHelper.getIntance()
        .openMediaSession(device.getProduct_uid(), Constant.AUDIO, Constant._XLOUDRES_OPT_READ);
    // Sound is always turned on by initVideo, so both sound icons are reset to the open state.
    isStart = true;
    isOpenSound = true;
    mIvSound.setImageResource(R.drawable.icon_camera_opensound);
    mIvFullsreenSound.setImageResource(R.drawable.icon_camera_opensound);
  }

  @OnClick({ R.id.btn_puture, R.id.btn_record, R.id.iv_fullsreen_sound,
      R.id.iv_fullsreen_sreen, R.id.ll_cancel, R.id.ll_save, R.id.rl_record_star,
      R.id.rl_record_stop, R.id.iv_sound, R.id.iv_sreen, R.id.tv_sharpness,
      R.id.tv_fullsreen_sharpness, R.id.iv_guide }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_fullsreen_sreen:
      case R.id.iv_sreen:
        LogUtils.e(TAG, " 全屏  ");
        // Only the requested orientation changes here; the layout switch happens in
        // onConfigurationChanged when the new configuration arrives.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        break;
      case R.id.iv_fullsreen_sound:
        LogUtils.e(TAG, " 2   打开听");
        if (device == null) {
          break;
        }
        // Muting closes the audio session, and unmuting opens a new one and stores its handle.
        // Only this button's icon is updated.
        if(isOpenSound){
          mIvFullsreenSound.setImageResource(R.drawable.icon_camera_mute);
          isOpenSound =false;
          XLinkHelper.getIntance().closedMediaSession(videoResult, Constant.AUDIO);
        }else{
          mIvFullsreenSound.setImageResource(R.drawable.icon_camera_opensound);
          isOpenSound =true;
          videoResult = XLinkHelper.getIntance()
              .openMediaSession(device.getProduct_uid(), Constant.AUDIO, Constant._XLOUDRES_OPT_READ);

        }

        break;
      case R.id.tv_fullsreen_sharpness:
        LogUtils.e(TAG, " 全屏 清晰度");
        // The current Type is passed so the popup offers the other quality; 2 selects the
        // full-screen placement.
        openQualityPopupWindow(mTvFullsreenSharpness, Type,2);
        break;
      case R.id.iv_sound:
        LogUtils.e(TAG, " 1   打开听" );
        if (device == null) {
          break;
        }
        if(isOpenSound){
          mIvSound.setImageResource(R.drawable.icon_camera_mute);
          isOpenSound =false;
          XLinkHelper.getIntance().closedMediaSession(videoResult, Constant.AUDIO);
        }else{
          mIvSound.setImageResource(R.drawable.icon_camera_opensound);
          isOpenSound =true;
          videoResult = XLinkHelper.getIntance()
              .openMediaSession(device.getProduct_uid(), Constant.AUDIO, Constant._XLOUDRES_OPT_READ);
        }

        break;
      case R.id.tv_sharpness:
        LogUtils.e(TAG, " 半屏 清晰度 ");
        openQualityPopupWindow(mTvSharpness, Type,1);
        break;
      case R.id.btn_puture:
        // Snapshot flow: this shows cancel and save, and save then captures whatever frame
        // videoBit holds at that moment.
        initPutureview();
        break;
      case R.id.btn_record:
        if (device == null) {
          break;
        }
        // Recording flow: this shows only the start control; rl_record_star then calls
        // StarRecordVideo.
        initRrecrdStarview();
        break;
      case R.id.ll_cancel:
        LogUtils.e(TAG, "----------->ll_cancel");
        intFistView();
        // Only a stopped recording leaves a file to delete; cancelling a snapshot prompt has
        // written nothing.
        if (isRecord) {
          File file = new File(deleRecrd);
          if (file.exists()) {
            file.delete();
          }
          isPlayVideo = false;
          isRecord = false;
        }
        break;
      case R.id.ll_save:
        // A stopped recording is already on disk, so save only clears the flag; without one it
        // captures a snapshot.
        if (isRecord) {
          ToastUtil.show("保存成功");
          isRecord = false;
        } else {
          Capture();
        }
        intFistView();
        break;
      case R.id.rl_record_star:
        StarRecordVideo();
        break;
      case R.id.rl_record_stop:
        StopRecordVideo();
        break;
      default:
        break;
    }
  }

  //通过Otto获取设备状态
  @Subscribe public void loginResultCallBack(LoginResultBus loginResultBus) {
    // Only stores the flag; no other method shown here reads isLoginSuccess.
    isLoginSuccess = loginResultBus.isSuccess();
    LogUtils.e(TAG, " loginResultCallBack  isLoginSuccess=" + isLoginSuccess);
  }

  @Subscribe public void subsriceDeviceCallBack(SubscribeXLinkBus subscribeXLinkBus) {
    LogUtils.e(TAG, " subsriceDeviceCallBack");
    // The state becomes 1 before subscribing and stays 1 whatever subscribeXLink returns. A
    // subscription is tried only when both the uid and the hashed password are set.
    device.setState(1);
    if (device.getProduct_uid() != null && device.getProduct_pass() != null) {
      int s = XLinkHelper.getIntance()
          .subscribeXLink(device.getProduct_uid(), device.getProduct_pass());
      if (s == -1) {
        LogUtils.e(TAG, " 返回值为-1只有一种情况，登录失败 ");
        device.setState(1);
      }
    }
  }

  @Subscribe public void deviceStateCallBack(DeviceStateBus deviceStateBus) {
    LogUtils.e(TAG, " deviceStateCallBack");
    // Events for other devices are ignored; status 1 maps to state 2 and any other status to 0,
    // each reported through showToast.
    if (deviceStateBus.getDevice_uid().equals(device.getProduct_uid())) {
      if (deviceStateBus.getStatu() == 1) {
        device.setState(2);
        LogUtils.e(TAG,"设备上下线 2");
        showToast(2);
      } else {
        device.setState(0);
        showToast(0);
      }
    }
  }

  @Subscribe public void subscribeResultBus(SubscribeResultBus subscribeResultBus) {
    LogUtils.e(TAG,
        ""
            + " subscribeResultBus result="
            + subscribeResultBus.getResult()
            + "  "
            + subscribeResultBus.getSubScribeState());
    // The JSON result is parsed with Gson, and the subscribe state string goes through
    // Boolean.parseBoolean, so anything other than a case-insensitive "true", null included,
    // counts as failed.
    SubscribeXLinkResultBus subscribeXLinkResultBus =
        new Gson().fromJson(subscribeResultBus.getResult(), SubscribeXLinkResultBus.class);
    subscribeXLinkResultBus.setSubScribeState(
        Boolean.parseBoolean(subscribeResultBus.getSubScribeState()));
    if (subscribeXLinkResultBus.getProduct_uid().equals(device.getProduct_uid())) {
      if (!subscribeXLinkResultBus.isSubScribeState()) {
        // A failed subscription uses state 3, which showToast handles in its default branch.
        device.setState(3);
        showToast(3);
      } else {
        if (subscribeXLinkResultBus.isProduct_status()) {
          device.setState(2);
          // product_type is stored before showToast(2) so that the initVideo it triggers sees the
          // new type.
          product_type = subscribeXLinkResultBus.getProduct_id();
          LogUtils.e("com.beini","设备上线  product_type="+product_type);
          device.setDeviceType(product_type);
          showToast(2);
        } else {
          showToast(0);
          device.setState(0);
        }
      }
    }
  }

  @Subscribe public void netWorkCallBack(NetWorkBus netWorkBus) {
    LogUtils.e(TAG, "    netWorkCallBack  " + netWorkBus.getNetWork());

    // Only the exact string "NoNetWork" marks the device offline; any other value is just logged.
    if (netWorkBus.getNetWork().equals("NoNetWork")) {
      device.setState(0);
      showToast(0);
    }
  }

  @Subscribe public void helloXLinkBus(HelloXLinkBus helloXLinkBus) {
    // product_type starts at 0 and is only set from the product id, so this runs initVideo unless
    // that id is -1.
    if (product_type != -1) {
      initVideo();
    }
  }

  public void showToast(int state) {
    // Any state closes the loading indicator shown by init. State 2 also starts the video, and 3
    // or any other value falls to the default branch.
    cancelLoading();
    switch (state) {
      case 0:
        ToastUtil.show("离线");
        LogUtils.e("com.beini","离线");
        break;
      case 1:
        ToastUtil.show("连接中...");
        LogUtils.e("com.beini","连接中...");
        break;
      case 2:
        ToastUtil.show("在线...");
        LogUtils.e("com.beini","在线...");
        if (product_type != -1) {
          initVideo();
        }
        break;
      default:
        LogUtils.e("com.beini","密码错误");
        ToastUtil.show("密码错误");
        break;
    }
  }

  private synchronized void initPlayer(int width, int height) {
    // A new RGB_565 bitmap is made on every call, at 2 bytes per pixel, so 1280 by 720 needs a
    // buffer of 1,843,200 bytes for copyPixelsFromBuffer.
    videoBit = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);

    RectOfRegion = null;

    int nSurWidth = mSurfaceView.getWidth();
    int nSurheight = mSurfaceView.getHeight();

    // A width of 0 means the surface has not been measured yet, so the screen size is used
    // instead. In portrait on a 1080 by 1920 screen the destination becomes RectF(1, 0, 1080,
    // 960).
    if (nSurWidth == 0) {
      if (l_type) {
        int[] ints = calculLateWH(false);
        RectOfScale = new RectF(1, 0, ints[0], ints[1]);
      } else {
        int[] ints = calculLateWH(true);
        RectOfScale = new RectF(1, 0, ints[0], ints[1]);
      }
    } else {
      RectOfScale = new RectF(1, 0, nSurWidth, nSurheight);
    }
  }

  @Override public void playMedia(ByteBuffer mideaBuffer) {
    LogUtils.e(TAG, "--------->playMedia  VideoInited=" + VideoInited
        + "  mideaBuffer=" + (mideaBuffer == null));
    // The first frame after initVideo creates the bitmap at the current nWidth by nHeight.
    if (!VideoInited) {
      VideoInited = true;
      initPlayer(nWidth, nHeight);
    }
    Canvas c = null;
    try {

      // copyPixelsFromBuffer moves the buffer position forward, so it is rewound to 0 afterwards
      // for whoever reads the buffer next.
      videoBit.copyPixelsFromBuffer(mideaBuffer);
      mideaBuffer.position(0);

      // lockCanvas returns null while the surface is not ready; that frame is then skipped.
      c = mSurfaceHolder.lockCanvas(null);  //获取SurfaceView的Canvas对象
      if (c != null) {
        c.drawColor(Color.BLACK);

        c.drawBitmap(videoBit, RectOfRegion, RectOfScale, null);
        mSurfaceHolder.unlockCanvasAndPost(c);
      }
    } catch (Exception e) {
      LogUtils.e("com.beini",e.getMessage());
    }
  }

  @Override public void changeReso(int nWidth, int nHeight) {
    LogUtils.e(TAG, "   changeReso   ");
    // initPlayer uses the new size at once, and the fields are updated for later recordings and
    // restarts. VideoInited stays true, so playMedia does not rebuild the bitmap again.
    initPlayer(nWidth, nHeight);
    this.nWidth = nWidth;
    this.nHeight = nHeight;
  }

  @Override
  public void xcloudMediaCallBack(int nSID, int nMedioType, int nInfoFlag, int nPTS, byte[] data,
                                       int nBufLen) {

    LogUtils.e("xcloudMediaCallBack","--------->xcloudMediaCallBack  MediaType=" + nMedioType
        + "  nSID="
        + nSID
        + "   hParam="
        + nInfoFlag
        + "  lParam="
        + nPTS
        + "  nBuflen="
        + nBufLen);

    // Audio is AAC-encoded and written to the MP4 with first argument 0 while recording, and
    // always handed to playVideo for playback.
    if (nMedioType == Constant.AUDIO) {
      if (isPlayVideo) {
        int l = XLinkHelper.getIntance().AACEncoderEncode(data, nBufLen, musicOutByte);
        if (l > 0) {
          XLinkHelper.getIntance().XMP4RECWriteData(0, musicOutByte, l);
        }
      }

      XLinkHelper.getIntance().playVideo(data, nBufLen);
    }
    // Both video qualities are written raw with first argument 1 while recording, and always
    // queued with their flag and PTS for the helper.
    if (nMedioType == Constant.HIDEOVIDEO || nMedioType == Constant.MIDDLEVIDEO) {
      if (isPlayVideo) {
        XLinkHelper.getIntance().XMP4RECWriteData(1, data, nBufLen);
      }
      XLinkHelper.getIntance().addToMediaQueue(nInfoFlag, nPTS, data, nBufLen);
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Views are bound again and the holder refetched after the configuration change, before the
    // layout is adjusted.
    ButterKnife.bind(this);
    mSurfaceHolder = mSurfaceView.getHolder();
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

      l_type =true;

      setSystemUiHide();
      StatusBarUtils.hideStatusBarView(YzyMainActivity.this);

      // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so in landscape the video fills both
      // dimensions.
      setVideoViewScale(-1, -1);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

      l_type = false;

      setSystemUiShow();
      // In portrait the video keeps full width and a fixed 320dp height.
      setVideoViewScale(-1, dp2px(320));
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }
  }

  private void setSystemUiShow() {

    backTitleBar.setVisibility(View.VISIBLE);
    mLlCameraControl.setVisibility(View.VISIBLE);
    mLlFullcreenCotrol.setVisibility(View.GONE);
    mLlControl.setVisibility(View.VISIBLE);
  }

  /**
   * The frame, the surface and the direction pad get the same size so that the pad overlays the
   * whole video area.
   */
  private void setVideoViewScale(int width, int height) {
    ViewGroup.LayoutParams layoutParams = mFmMonitor.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    mFmMonitor.setLayoutParams(layoutParams);

    ViewGroup.LayoutParams layoutParams_m = mSurfaceView.getLayoutParams();
    layoutParams_m.width = width;
    layoutParams_m.height = height;
    mSurfaceView.setLayoutParams(layoutParams_m);

    ViewGroup.LayoutParams layoutParams_d = mMainDcv.getLayoutParams();
    layoutParams_d.width = width;
    layoutParams_d.height = height;
    mMainDcv.setLayoutParams(layoutParams_d);
  }

  private void setSystemUiHide() {
    backTitleBar.setVisibility(View.GONE);
    mLlControl.setVisibility(View.GONE);
    mLlCancel.setVisibility(View.GONE);
    mLlSave.setVisibility(View.GONE);
    mRlRecordStar.setVisibility(View.GONE);
    mRlRecordStop.setVisibility(View.GONE);
    mLlCameraControl.setVisibility(View.GONE);

    WindowManager wm = getWindowManager();
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    int width = dm.widthPixels;
    int height = dm.heightPixels;

    ViewGroup.LayoutParams layoutParams = mLlFullcreenCotrol.getLayoutParams();
    // The full-screen bar is half the screen wide and 40dp tall; on a 1920-pixel-wide screen at
    // density 3 that is 960 by 120 pixels.
    layoutParams.width = width / 2;
    layoutParams.height = dip2px(YzyMainActivity.this, 40);
    mLlFullcreenCotrol.setLayoutParams(layoutParams);
    mLlFullcreenCotrol.setVisibility(View.VISIBLE);
  }

  /**
   * @param halfHeight false 表示全屏
   */
  public int[] calculLateWH(boolean halfHeight) {
    // Returns the screen width with either half or all of the screen height; initPlayer uses it
    // when the surface has no size yet.
    Display display = getWindowManager().getDefaultDisplay();
    int screenWidth = display.getWidth();
    int screenHeight = display.getHeight();

    if (halfHeight) {
      return new int[]{ screenWidth, screenHeight / 2 };
    }
    return new int[]{ screenWidth, screenHeight };
  }

  public int dip2px(Context context, float dp) {
    // Adding 0.5 before truncation rounds to the nearest pixel: 320dp at density 2.75 gives 880.5,
    // which becomes 880.
    float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }

  public int dp2px(float dp) {
    float scale = this.getResources().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }


  public void openQualityPopupWindow(View anchor, final int type, int screenType) {
    // Nothing opens before the device exists, because the quality switch needs its product uid.
    if (device == null) {
      return;
    }
    closeQualityPopupWindow();
    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ViewGroup customView = (ViewGroup) inflater.inflate(R.layout.pop_switch_sharpness_yzy, null, true);
    final TextView tv2 = (TextView) customView.findViewById(R.id.tv_two);

    // Both labels show the current quality, and the popup's single entry offers the other one.
    if (type == 1) {
      mTvSharpness.setText("流畅");
      mTvFullsreenSharpness.setText("流畅");
      tv2.setText("高清");
    } else {
      mTvSharpness.setText("高清");
      mTvFullsreenSharpness.setText("高清");
      tv2.setText("流畅");
    }

    tv2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Type and the labels change even when setQualityMode refuses for lack of network.
        if (type == 1) {
          Type =2;
          setQualityMode(2);
          mTvSharpness.setText("高清");
          mTvFullsreenSharpness.setText("高清");
          tv2.setText("流畅");
        } else {
          Type =1;
          setQualityMode(1);
          mTvSharpness.setText("流畅");
          mTvFullsreenSharpness.setText("流畅");
          tv2.setText("高清");
        }
        closeQualityPopupWindow();
      }
    });
    // The popup is as wide as the label it belongs to: the half-screen one for screenType 1, the
    // full-screen one otherwise.
    mQualityPopupWindow = new PopupWindow(customView, (screenType ==1 ? mTvSharpness:mTvFullsreenSharpness).getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        // The field is cleared before closeQualityPopupWindow, so that call finds nothing and does
        // not dismiss the window a second time.
        mQualityPopupWindow = null;
        closeQualityPopupWindow();
      }
    });

    try {
      // Half-screen centres the popup with offset (0, -20); full screen places it at the bottom
      // with offset (260, 70). If showing throws, the window is discarded.
      mQualityPopupWindow.showAtLocation(anchor, screenType ==1 ? Gravity.CENTER  : Gravity.BOTTOM, screenType ==1 ? 0 : 260, screenType ==1 ? -20 : 70);
    } catch (Exception e) {
      LogUtils.e(e);
      closeQualityPopupWindow();
    }
  }


  private PopupWindow mQualityPopupWindow;
  public void closeQualityPopupWindow() {
    if (mQualityPopupWindow != null) {
      // Dismissal is skipped while the activity is finishing, and errors during it are ignored.
      dismissPopWindow(mQualityPopupWindow);
      mQualityPopupWindow = null;
    }
  }


  /**
   * 设置清晰度模式
   */
  public void setQualityMode(int mode) {
    // The old session is closed with the old definition before the new one is stored and opened.
    // Without network only a message is shown and the session is left unchanged.
    if (!ConnectionDetector.isNetworkAvailable(YzyMainActivity.this)) {
      ToastUtil.show("设置失败，请检查您的网络");
    }else {
      if(mode == 1){
        XLinkHelper.getIntance().closedMediaSession(mediaResult, definition);
        definition = Constant.MIDDLEVIDEO;
        mediaResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(), definition, Constant._XLOUDRES_OPT_READ);
      }else {
        XLinkHelper.getIntance().closedMediaSession(mediaResult, definition);
        definition = Constant.HIDEOVIDEO;
        mediaResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(), definition, Constant._XLOUDRES_OPT_READ);

      }
    }
  }

  private void dismissPopWindow(PopupWindow popWindow) {
    if (popWindow != null && !isFinishing()) {
      try {
        popWindow.dismiss();
      } catch (Exception e) {
      }
    }
  }


  //录像逻辑

  private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
  /**
   * Recording names use dashes; snapshot names use formatter2, with colons. The date directory
   * uses formatter1.
   */
  private DateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
  public static String SNAPSHOP_DIR = "Snapshot";
  public static String RECORD_DIR = "Record";

  /**
   * 开启录像
   */
  public void StarRecordVideo() {
    LogUtils.e("com.beini","videotape");
    // Files go under Record/<date>/<nickname> and are named <uid>_<timestamp>.mp4.
    String timestamp = formatter.format(new Date());
    String date = formatter1.format(new Date());
    File saveFileDir = getSaveFileDir(RECORD_DIR, date);
    String path = saveFileDir.getAbsolutePath() + "/";
    String fileName = devUid + "_" + timestamp + ".mp4";
    // The start control toggles: a second tap while recording closes the MP4 and the encoder, then
    // triggers the media scan.
    if (isPlayVideo) {
      isPlayVideo = false;
      XLinkHelper.getIntance().XMP4RECClose();

      XLinkHelper.getIntance().AACEncoderDestroy();
      ToastUtil.show("保存成功");
      stopRealPlayRecord();
    } else {
      isPlayVideo = true;
      // The path is kept both for the media scan and for deletion if the user cancels.
      filenameTampe = path + fileName;
      deleRecrd = filenameTampe;
      XLinkHelper.getIntance()
          .XMP4Open(FileUtil.getMP4FileName(device.getProduct_uid(), path, fileName), 0);
      XLinkHelper.getIntance()
          .XMP4RECSetVideoParam(nWidth,nHeight, 25);

      XLinkHelper.getIntance().AACEncoderInit(1, 1, 8000, 16);
      initRecordStar();
      ToastUtil.show("开始录像");
    }
  }

  private void stopRealPlayRecord() {
    showToast("结束录像");
    // The media scanner is pointed at the saved file so it shows up in the device's media library.
    updateGallery(filenameTampe);
    isRecord = false;
  }

  private MediaScannerConnection sMediaScannerConnection;

  String filenameTampe = "";

  /**
   * 通知手机媒体库更新
   */
  private void updateGallery(final String filename) {
    // connect is asynchronous; the scan starts in onMediaScannerConnected and the connection
    // closes once the scan completes. Each call uses its own connection.
    final MediaScannerConnection[] connection = new MediaScannerConnection[1];
    // The client's callbacks need the connection, which does not exist until this constructor
    // returns, so they read it through the one-element array filled just after.
    sMediaScannerConnection =
        new MediaScannerConnection(YzyMainActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
          @Override
          public void onMediaScannerConnected() {
            LogUtils.d("test", "scannerConnected, scan local path:" + filename);
            connection[0].scanFile(filename, "video/mp4");
          }

          @Override
          public void onScanCompleted(String path, Uri uri) {
            LogUtils.d("test", "scan complete");
            connection[0].disconnect();
          }
        });
    connection[0] = sMediaScannerConnection;

    sMediaScannerConnection.connect();
  }

  /**
   * 关闭录像
   */
  public void StopRecordVideo() {
    // The writer and encoder are closed only if a recording is open, but the scan and the
    // cancel/save state follow either way.
    if (isPlayVideo) {
      isPlayVideo = false;
      XLinkHelper.getIntance().XMP4RECClose();

      XLinkHelper.getIntance().AACEncoderDestroy();
    }
    stopRealPlayRecord();
    initRecordStop();
    // isRecord is set last because stopRealPlayRecord clears it; cancel then deletes the file and
    // save keeps it.
    isRecord = true;
  }

  private DateFormat formatter2 = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");

  /**
   * 截图
   */
  public void Capture() {
    LogUtils.e("com.beini","screenshot");
    // Snapshots go under Snapshot/<date>/<nickname> as <uid>_<timestamp>.jpg, taken from the last
    // drawn frame. The success message appears before the save is attempted.
    String timestamp = formatter2.format(new Date());
    String date = formatter1.format(new Date());
    File saveFileDir1 = getSaveFileDir(SNAPSHOP_DIR, date);
    String path = saveFileDir1.getAbsolutePath() + File.separator;
    String filename = devUid + "_" + timestamp + ".jpg";
    ToastUtil.show("保存成功!");
    FileUtil.saveLastImage(YzyMainActivity.this, videoBit, path, filename);
  }

  /**
   * Builds <root>/<typeDir> with its parents, then <date>/<nickname> one level at a time, because
   * mkdir creates only the last level and needs the parent. Failures are ignored, so the returned directory may not
   * exist.
   */
  private File getSaveFileDir(String typeDir, String date) {

    // getFilePath already ends with a slash; File collapses the doubled separator.
    String path = getFilePath() + "/" + typeDir + "/";
    File dir = new File(path);

    File videoDir = new File(dir.getAbsolutePath() + "/" + date + "/");
    File typeVideoDir = new File(videoDir.getAbsolutePath() + "/" + this.devNickName);
    if (!dir.exists()) {
      try {
        dir.mkdirs();
      } catch (SecurityException se) {
      }
    }
    if (!videoDir.exists()) {
      try {
        videoDir.mkdir();
      } catch (SecurityException se) {
      }
    }
    if (!typeVideoDir.exists()) {
      try {
        typeVideoDir.mkdir();
      } catch (SecurityException se) {
      }
    }
    return typeVideoDir;
  }

  private String getFilePath() {
    String appName = "SelrorelCamaras";
    String hnAppDir;

    // External storage is used when it is mounted and its root exists; otherwise the app's
    // internal files directory. Both get the same app folder name.
    boolean sdCardExist =
        Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    boolean endWithPath = Environment.getExternalStorageDirectory().exists();
    if (sdCardExist && endWithPath) {
      hnAppDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + appName + "/";
    } else {
      hnAppDir = getApplicationContext().getFilesDir().getAbsolutePath() + "/" + appName + "/";
    }
    return hnAppDir;
  }

  /**
   * Shows only the start-recording control.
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
   * Shows only cancel and save, for a pending snapshot.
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
   * Back to the idle state with the snapshot and record buttons.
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
   * Same layout as the snapshot prompt, so the user can cancel or save the finished recording.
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
   * Shows only the stop control while recording.
   */
  private void initRecordStar() {
    mRlPuture.setVisibility(View.GONE);
    mRlRecord.setVisibility(View.GONE);
    mLlCancel.setVisibility(View.GONE);
    mLlSave.setVisibility(View.GONE);
    mRlRecordStar.setVisibility(View.GONE);
    mRlRecordStop.setVisibility(View.VISIBLE);
  }


  @Override protected void onStop() {
    super.onStop();

  }

  @Override protected void onDestroy() {
    YzyMainActivity activity = this;
    // closeSession runs on an io thread; afterwards the service is stopped on the main thread. The
    // local activity reference is what the lambda uses, and errors are ignored.
    rx.Observable.create(new Observable.OnSubscribe<Object>() {
      @Override public void call(Subscriber<? super Object> subscriber) {
        closeSession();
        subscriber.onNext(0);
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
          if(activity.serviceIntent!=null){
            activity.stopService(activity.serviceIntent);
          }
        },
        throwable -> {

        });
    // super.onDestroy runs at once, without waiting for the sessions to close.
    super.onDestroy();
  }

  private void closeSession() {
    LogUtils.e(TAG, "      isPlayVideo= " + isPlayVideo);
    // An open recording is finished first, so that no more stream data is written during shutdown.
    if (isPlayVideo) {
      isPlayVideo = false;
      XLinkHelper.getIntance().XMP4RECClose();

      XLinkHelper.getIntance().AACEncoderDestroy();
    }
    // Cleared so that a later initVideo does not close handles that have already been closed.
    isStart = false;
    // If one helper call throws, the calls after it in this block are skipped and the error is
    // only logged.
    try {
      XLinkHelper.getIntance().destoryWork();
      XLinkHelper.getIntance().closedMediaSession(mediaResult, definition);
      XLinkHelper.getIntance().closedMediaSession(videoResult, Constant.AUDIO);
      XLinkHelper.getIntance().stopRecord();
    } catch (Exception e) {
      LogUtils.e(e);
    }
  }


  private void moveOrder(String order) {
    // The JSON is built by string concatenation with a fixed msg_id of 123456. With "left" it ends
    // in "ptz_control": {"ptz_direction":"left"}. The order is inserted unescaped; the callers
    // here pass only fixed words.
    String mCMD = "{\"msg_id\":" + 123456+","
        + "\"msg_type\":\"set\","
        + "\"device_id\":\"" + device.getProduct_uid() + "\","
        + "\"device_type\":" + device.getDeviceType() + ","
        + "\"devices\":["
        + "{"
        + "\"device_id\":\"" + device.getProduct_uid() + "\","
        + "\"device_type\":" + device.getDeviceType() + ","
        + "\"services\":{"
        + "\"ptz_control\": {"
        + "\"ptz_direction\":\"" + order + "\""
        + "}"
        + "}"
        + "}"
        + "]"
        + "}";
    XLinkHelper.getIntance().postXLinkMessage(device.getProduct_uid(),mCMD);
  }

  /**
   * The up and down callbacks for one direction send the same command; no separate stop command is
   * sent.
   */
  @Override public void leftSlideUp() {
    LogUtils.e(TAG,"leftSlideUp");
    moveOrder("left");

  }

  @Override public void rightSlideUp() {
    LogUtils.e(TAG,"rightSlideUp");
    moveOrder("right");
  }

  @Override public void upSlideUp() {
    LogUtils.e(TAG,"upSlideUp");
    moveOrder("up");
  }

  @Override public void downSlideUp() {
    LogUtils.e(TAG,"downSlideUp");
    moveOrder("down");
  }

  @Override public void leftSlideDown() {
    LogUtils.e(TAG,"leftSlideDown");
    moveOrder("left");
  }

  @Override public void rightSlideDown() {
    LogUtils.e(TAG,"rightSlideDown");
    moveOrder("right");
  }

  @Override public void upSlideDown() {
    LogUtils.e(TAG,"upSlideDown");
    moveOrder("up");
  }

  @Override public void downSlideDown() {
    LogUtils.e(TAG,"downSlideDown");
    moveOrder("down");
  }

  /**
   * In landscape, back returns the screen to portrait and returns false without calling super, so
   * the activity stays open; in portrait back works as usual.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    //横屏按返回键，直接让他变竖屏
    if(keyCode == KeyEvent.KEYCODE_BACK&&l_type){
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }
}
