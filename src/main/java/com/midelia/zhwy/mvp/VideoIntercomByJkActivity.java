/*
 * Hosts a two-way video call screen that plays a camera stream from one of three device kinds and
 * pushes a live return stream. onCreate reads the Intent. For an incoming call, the JSON content's
 * brand code picks the JK-CAMERA presenter, the YINGSHI_CAMERA presenter or the YZY_CAMERA path;
 * for an outgoing call, the screen sends a request and arms a 31-second timeout. After that, Otto
 * bus events drive the screen: call-status events finish, answer or connect, and YZY login,
 * subscribe and device-state events lead to initVideo, whose media callbacks deliver frames this
 * class draws onto surfaceView. deviceType, isRecording and mIsListening are shared by the click
 * handlers, and onDestroy tears down every presenter, the YZY sessions and the callback service.
 */
package com.midelia.zhwy.mvp;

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
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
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
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.adapter.FragmentAdapter;
import com.midelia.zhwy.event.VideoLiveEvent;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.contract.IVideoIntercomContract;
import com.midelia.zhwy.mvp.presenter.impl.AlivcVideoPushUpdateImpl;
import com.midelia.zhwy.mvp.presenter.impl.EzOpenVideoIntercomImpl;
import com.midelia.zhwy.mvp.presenter.impl.RemoteVideoPresenterImpl;
import com.midelia.zhwy.mvp.presenter.impl.VideoIntercomImpl;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.EzOpenVideoBean;
import com.midelia.zhwy.vo.RemoteVediovo;
import com.midelia.zhwy.vo.RemoteVideoBean;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.SmarthDevice;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.DeviceStateBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.LoginResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.NetWorkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.service.P2PCallbackService;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Constant;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Md5Util;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XlinkMediaCallBack;
import com.squareup.otto.Subscribe;
import com.tutk.IOTC.Monitor;
import com.videogo.openapi.EZConstants;
import com.yongchun.library.utils.ScreenUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the view for the intercom contract and as the receiver of both XLinkHelper media
 * callbacks. playMedia gets frames, changeReso gets size changes, and xcloudMediaCallBack gets raw
 * audio and video packets.
 */
public class VideoIntercomByJkActivity extends BaseActivity implements IVideoIntercomContract, XLinkHelper.MediaCallBack,  XlinkMediaCallBack {
    private static final String TAG = "VideoIntercomByJkActivity";
@Bind(R.id.rl_videoTitle)
    BackTitleBar backTitleBar;
    @Bind(R.id.monitor)
    Monitor mMonitor;
    @Bind(R.id.btn_full_mute)
    TextView mBtnFullMute;
    @Bind(R.id.btn_full_catputure)
    TextView mBtnFullCatputure;
    @Bind(R.id.btn_full_record)
    TextView mBtnFullRecord;
    @Bind(R.id.btn_full_clarity)
    TextView mBtnFullClarity;
    @Bind(R.id.btn_exit_full_sceen)
    TextView mBtnExitFullSceen;
    @Bind(R.id.ll_fullcreen_cotrol)
    LinearLayout mLlFullcreenCotrol;
    @Bind(R.id.iv_remotevideo_puture)
    ImageView mIvRemotevideoPuture;
    @Bind(R.id.iv_remotevideo_voice)
    ImageView mIvRemotevideoVoice;
    @Bind(R.id.iv_remotevideo_call)
    ImageView mIvRemotevideoCall;
    @Bind(R.id.iv_remotevideo_chat)
    ImageView mIvRemotevideoChat;
    @Bind(R.id.iv_remotevideo_fullsrceen)
    ImageView mIvRemotevideoFullsrceen;
    @Bind(R.id.ll_remotevideo_miancotrol)
    LinearLayout mLlRemotevideoMiancotrol;
    @Bind(R.id.camera_surface)
    SurfaceView mCameraSurface;
    @Bind(R.id.tv_connetStatus)
    TextView mTvConnetStatus;
    @Bind(R.id.rm)
    RelativeLayout mRm;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    //录像
    @Bind(R.id.timer)
    Chronometer mTimer;
    @Bind(R.id.tv_red_point)
    ImageView mTvRedPoint;
    @Bind(R.id.camera_surface_yzy)
    SurfaceView surfaceView;
    /**
     * At most one quality menu is open at a time. openQualityPopupWindow closes any existing menu
     * first, and the menu's dismiss listener clears this field.
     */
    private PopupWindow mQualityPopupWindow = null;
    // 是否正在听声音
    private boolean mIsListening = true;
    // 是否正在说话
    private boolean mIsSpeaking = false;
    //是否正在录像
    private boolean isRecording = false;
    /**
     * Gates writing packets into the MP4 recorder in xcloudMediaCallBack. closeSession closes the
     * recorder and AAC encoder only when this flag is set.
     */
    protected boolean isPlayVideo;
    private boolean isSendRequst = true;

    private RemoteVideoPresenterImpl mRemoteVideoPresenter;
    private VideoIntercomImpl mVideoIntercom;
    /**
     * Holds the incoming call's JSON from the content extra. It is parsed as RemoteVideoBean and,
     * for YINGSHI_CAMERA, parsed again as EzOpenVideoBean.
     */
    private String Content = "";
    private boolean IsReceive = false;
    /**
     * Checked before capture, mute and record; while it is true, those actions only show a toast
     * and return.
     */
    private boolean IsDisConnect = false;
    private AlivcVideoPushUpdateImpl mAlivcVideoPushUpdate;
    private EzOpenVideoIntercomImpl mEzOpenVideoIntercom;
    /**
     * Holds KEY_JKCAMERA or KEY_YINGSHI_CAMERA once such a stream starts. It is left unset on the
     * YZY_CAMERA path, so the capture, mute, record and quality branches do nothing for that
     * device.
     */
    private String deviceType;
    /**
     * The outgoing-call timeout from Countdown. Any call-status event cancels it, and so does
     * onDestroy.
     */
    Subscription mSubscription;
    private static final String KEY_YINGSHI_CAMERA = "YINGSHI_CAMERA";
    private static final String KEY_JKCAMERA = "JK-CAMERA";
    private static final String YZY_CAMERA = "YZY_CAMERA";
    /**
     * Read by initPlayer when the surface has no width yet: 2 selects the full display height for
     * the drawing rect, and any other value selects half the height.
     */
    int type;
    //小源
    public static int mediaResult;
    /**
     * Session handles returned by openMediaSession, kept static: mediaResult, declared just above,
     * holds the MIDDLEVIDEO session and videoResult holds the AUDIO session. closeSession passes
     * each back together with its channel.
     */
    public static int videoResult;
    /**
     * Set when a YZY_CAMERA stream starts. It makes setVideoViewScale resize surfaceView instead
     * of mMonitor and makes onDestroy call closeSession.
     */
    private boolean isYzy = false;
    private Intent serviceIntent;
    /**
     * Runs the delayed startPush for an incoming call. onDestroy removes its callbacks so the push
     * cannot start after the screen is gone.
     */
    private final Handler mPushHandler = new Handler();
    @Override
    public void loadStatusBarTheme() {
        // Only the gswl OEM code gets a translucent status bar; any other code leaves the theme
        // unchanged.
        switch (ApplicationUtils.getString(R.string.app_oemcode))
        {
            case "gswl":
                StatusBarUtils.setAppTranslucentStatusBar(this);//透明
        }
    }
    @Override
    protected IBaseActivityPresenter providePresenter() {
        // Returns a separate VideoIntercomImpl from the mVideoIntercom field built in onCreate;
        // this screen's own play, record and mute calls go through the field.
        return new VideoIntercomImpl(this);
    }

    /**
     * Set from surfaceView in initVideo; playMedia locks this holder's canvas once per frame.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * Frame bitmap in RGB_565, rebuilt by initPlayer at each size. Each incoming frame buffer must
     * hold width*height*2 bytes, for example 1,843,200 bytes for 1280x720.
     */
    private Bitmap videoBit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videointercom_jk);
        // Binding must follow setContentView so the required views can be found.
        ButterKnife.bind(this);
        // This presenter must exist before initViewPager runs, because both fragments receive it
        // there.
        mRemoteVideoPresenter = new RemoteVideoPresenterImpl(this);
        mVideoIntercom = new VideoIntercomImpl(this);
        mAlivcVideoPushUpdate = new AlivcVideoPushUpdateImpl(getActivityContext(), this);
        mEzOpenVideoIntercom = new EzOpenVideoIntercomImpl(VideoIntercomByJkActivity.this);
        initViewPager();
        final Intent intent = getIntent();
        LogUtils.e(TAG, " intent=" + (intent != null) + "   IsReceive=" + IsReceive);
        if (intent != null) {
            Content = intent.getStringExtra("content");
            // IsReceive true means an incoming call that carries JSON content. False means this
            // user is placing the call and the Intent carries a RemoteVediovo.
            IsReceive = intent.getBooleanExtra("IsReceive", false);
            if (IsReceive) {
                // With null content, nothing starts on the incoming path; only initPush below
                // still runs.
                if (Content != null) {
                    ShowConnectStaus(1, "正在连接...");
                    final RemoteVideoBean bean = new Gson().fromJson(Content, RemoteVideoBean.class);
                    // The brand code picks the playback path. An unknown code starts no stream,
                    // but the title, the ids and the delayed push below still run.
                    if (KEY_JKCAMERA.equals(bean.getBrandCode())) {
                        deviceType = KEY_JKCAMERA;
                        mVideoIntercom.initPlay();
                        mVideoIntercom.statPlay(bean.getSn(), bean.getSn());
                    } else if (KEY_YINGSHI_CAMERA.equals(bean.getBrandCode())) {
                        deviceType = KEY_YINGSHI_CAMERA;
                        // The same content is parsed again to get the access token and validate
                        // code, and both are set before initPlay and statPlay.
                        EzOpenVideoBean ezOpenVideoBean = Beans.str2Bean(Content, EzOpenVideoBean.class);
                        mEzOpenVideoIntercom.setAccessToken(ezOpenVideoBean.getAccessToken());
                        mEzOpenVideoIntercom.setValidateCode(ezOpenVideoBean.getValidateCode());
                        mEzOpenVideoIntercom.initPlay();
                        mEzOpenVideoIntercom.statPlay(ezOpenVideoBean.getSn(), "");
                        mEzOpenVideoIntercom.setVideoLevel();//清晰
                    }
                    else if (YZY_CAMERA.equals(bean.getBrandCode())) {
                        //小源
                        isYzy = true;
                        // YZY frames are drawn by this activity onto surfaceView, so the Monitor
                        // is hidden and deviceType stays unset.
                        surfaceView.setVisibility(View.VISIBLE);
                        mMonitor.setVisibility(View.GONE);
                        // Passes the serial number as the record id and cmd as the password, which
                        // startYzyRmoteViedeo hashes with MD5.
                        startYzyRmoteViedeo(bean.getSn(),bean.getCmd(),bean.getName());
                    }

                    String name = bean.getName();
                    String text = "";
                    // Names longer than 8 characters are cut: a 10-character name keeps its first
                    // 8 characters followed by three dots, and names of 8 characters or fewer are
                    // used whole.
                    if (name.length() > 8) {
                        text = name.substring(0, 8) + "...";
                    } else {
                        text = name;
                    }
                    backTitleBar.setTitle("与" + text + "视频通话中");
                    // Stores this call's ids on the shared presenter before any later presenter
                    // call, such as endRemoteVideo in onDestroy.
                    mRemoteVideoPresenter.setVideoRecordId(bean.getVideoRecordId());
                    mRemoteVideoPresenter.setRecipientsFamilyId(bean.getTvFamilyId());
                    mRemoteVideoPresenter.setReceiptGlobalId(bean.getSenderId());
                    // startPush waits 2000 ms. initPush further down runs right away, so push
                    // setup precedes the start, and onDestroy removes this runnable if the screen
                    // closes within those two seconds.
                    mPushHandler.postDelayed(new Runnable() {
                        public void run() {
                            mAlivcVideoPushUpdate.startPush(bean.getLiveAddr());
                        }
                    }, 2000);
                }

            } else {
                // Outgoing call: the callee's details arrive as a serializable RemoteVediovo
                // rather than JSON.
                RemoteVediovo vediovo = (RemoteVediovo) intent.getSerializableExtra("vediovo");
                String name = vediovo.getName();
                String text = "";
                if (name.length() > 8) {
                    text = name.substring(0, 8) + "...";
                } else {
                    text = name;
                }
                backTitleBar.setTitle("与" + text + "视频通话中");

                mRemoteVideoPresenter.setRecipientsFamilyId(vediovo.getRecipientsFamilyId());
                mRemoteVideoPresenter.setRecipientsMobile(vediovo.getMobile());
                mRemoteVideoPresenter.setReceiptGlobalId(vediovo.getSenderId());
                mRemoteVideoPresenter.setSendFamilyId(vediovo.getSendFamilyId());
                // Sends the call request, then Countdown finishes the screen if no status event
                // arrives within 31 seconds.
                mRemoteVideoPresenter.sendRemoteVideo();
                Countdown();
            }
        }
        // Runs on both paths, after the delayed push is scheduled but before it fires.
        mAlivcVideoPushUpdate.initPush();
        backTitleBar.setOnBackTitleListener(new BackTitleBar.OnBackTitleListener() {
            @Override
            public void onBack(BackTitleBar backTitleBar, TextView textView) {
                super.onBack(backTitleBar, textView);
                // The back arrow finishes directly, without the landscape-to-portrait step that
                // onBackPressed takes.
                finishActivity();
            }

            //录像
            @Override
            public void onActionTextClick(BackTitleBar backTitleBar, TextView textView) {
                super.onActionTextClick(backTitleBar, textView);
                // The title bar action repeats btn_full_record: the same disconnect guard and the
                // same toggle per deviceType. isRecording flips only for the two named device
                // types.
                if (IsDisConnect) {
                    ToastUtil.show("无法操作，连接已断开！");
                    return;
                }
                if (KEY_JKCAMERA.equals(deviceType)) {
                    if (isRecording) {
                        mVideoIntercom.StopRecordVideo();
                        isRecording = false;
                    } else {
                        mVideoIntercom.StarRecordVideo();
                        isRecording = true;
                    }
                } else if (KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    if (isRecording) {
                        mEzOpenVideoIntercom.StopRecordVideo();
                        isRecording = false;
                    } else {
                        mEzOpenVideoIntercom.StarRecordVideo();
                        isRecording = true;
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The speech service releases the microphone while this screen is visible and takes it
        // back, passing false, in onStop.
        ServiceFactory.getInstance().getSpeechService().disuseMicrophone();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ServiceFactory.getInstance().getSpeechService().useMicrophone(false);
    }

    private SmarthDevice device;
    private RectF RectOfScale;
    private Rect RectOfRegion;
    private int nWidth = 1280;
    private int nHeight = 720;
    private boolean VideoInited = false;


    /**
     * Starts P2PCallbackService and stores the device with its password MD5-hashed. No stream
     * opens here; initVideo runs later, only when showToast receives code 2 from a device-state or
     * subscribe event.
     */
    private void startYzyRmoteViedeo(String videoRecordId,String password,String videoName){
        LogUtils.e(TAG,"---------->startYzyRmoteViedeo videoRecordId="+videoRecordId);
        serviceIntent = new Intent(VideoIntercomByJkActivity.this,P2PCallbackService.class);
        startService(serviceIntent);
        device = new SmarthDevice(videoRecordId, Md5Util.md5(password), videoName,0,0);
    }

    @Subscribe
    public void loginResultCallBack(LoginResultBus loginResultBus) {
        LogUtils.e(TAG," loginResultCallBack  loginResultBus.isSuccess()="+loginResultBus.isSuccess());
        // Only records the login outcome in isLoginSuccess.
        if (!loginResultBus.isSuccess()) {
            isLoginSuccess = false; // 登录失败,根据需求处理
        } else {
            isLoginSuccess = true; //登录成功
        }
    }
    private boolean isLoginSuccess = false;
    @Subscribe
    public void subsriceDeviceCallBack(SubscribeXLinkBus subscribeXLinkBus) {
        LogUtils.e(TAG," subsriceDeviceCallBack");
        // Marks the device as connecting (state 1) before subscribing, and returns without
        // subscribing if either credential is null. A result of -1 keeps state 1 and shows the
        // code-1 toast.
        device.setState(1);
        if(device.getProduct_uid()==null||device.getProduct_pass()==null)return;
        int resultCode = XLinkHelper.getIntance().subscribeXLink(device.getProduct_uid(),device.getProduct_pass());
        if(resultCode == -1){
            device.setState(1);
            showToast(1);
        }
    }

    @Subscribe
    public void deviceStateCallBack(DeviceStateBus deviceStateBus) {
        LogUtils.e(TAG," deviceStateCallBack");
        // Events for other devices are ignored by comparing uids. Status 1 sets state 2 and opens
        // the video through showToast(2); any other status sets state 0.
        if(deviceStateBus.getDevice_uid().equals(device.getProduct_uid())){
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

    @Subscribe
    public void subscribeResultBus(SubscribeResultBus subscribeResultBus) {
        LogUtils.e(TAG," subscribeResultBus result="+subscribeResultBus.getResult()+"  "+subscribeResultBus.getSubScribeState());
        // The result string is parsed as JSON. The state string goes through Boolean.parseBoolean,
        // so anything other than true, ignoring case, counts as false.
        SubscribeXLinkResultBus bus = new Gson().fromJson(subscribeResultBus.getResult(), SubscribeXLinkResultBus.class);
        bus.setSubScribeState(Boolean.parseBoolean(subscribeResultBus.getSubScribeState()));
        if(bus.getProduct_uid().equals(device.getProduct_uid())){
            // A failed subscription sets state 3 and shows the last toast branch. A success with
            // the product online sets state 2 and opens the video; otherwise the device is marked
            // offline with state 0.
            if (!bus.isSubScribeState()) {
                device.setState(3);
                showToast(3);
            } else {
                if(bus.isProduct_status()){
                    device.setState(2);
                    showToast(2);
                }else{
                    showToast(0);
                    device.setState(0);
                }
            }
        }
    }
    @Subscribe
    public void netWorkCallBack(NetWorkBus bus) {
        // Only the exact NoNetWork value marks the device offline; other values are ignored.
        if(bus.getNetWork().equals("NoNetWork")) {
            device.setState(0);
            showToast(0);
        }
    };

    /**
     * 提示设备状态
     * @param resultCode
     */
    public void showToast(int resultCode){
        // cancelLoading runs for every code. Codes 0 to 2 each show their own toast, and code 2
        // also opens the video through initVideo. Any other code, such as the 3 from a failed
        // subscription, falls to the last branch.
        cancelLoading();
         if (resultCode ==0) {
            ToastUtil.show("离线");
            LogUtils.e("com.videodemo","离线");
        } else if (resultCode ==1) {
            ToastUtil.show("连接中...");
            LogUtils.e("com.videodemo","连接中...");
        } else if (resultCode ==2) {
            ToastUtil.show("在线...");
            LogUtils.e("com.videodemo","在线...");
            initVideo();
        } else {
            LogUtils.e("com.videodemo","密码错误");
            ToastUtil.show("密码错误");
        }
    }

    private void initVideo() {
        LogUtils.e("com.videodemo","initVideo");
        // Both callback receivers are registered before the sessions open, so packets from those
        // sessions reach this activity. The player is sized to nWidth x nHeight, which is 1280x720
        // unless changeReso has run.
        mSurfaceHolder = surfaceView.getHolder();
        LogUtils.e("com.videodemo","XLinkHelper= "+(XLinkHelper.getIntance()==null));
        XLinkHelper.getIntance().setMediaCallBack(this);
        XLinkHelper.getIntance().setCdkMediaCallBack(this);
        XLinkHelper.getIntance().initMediaPlayer(nWidth, nHeight);
        // Opens a MIDDLEVIDEO session and an AUDIO session for reading. The connecting label is
        // hidden right after both are requested, whatever their results.
        mediaResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(), Constant.MIDDLEVIDEO,Constant._XLOUDRES_OPT_READ);
        videoResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(), Constant.AUDIO,Constant._XLOUDRES_OPT_READ);
        ShowConnectStaus(2,"");
    }

    @Override
    public void playMedia(ByteBuffer bitBuffer) {
        // The player is sized on the first frame, which lets initPlayer use the surface's laid-out
        // size when it has one.
        if(!VideoInited){
            VideoInited = true;
            initPlayer(nWidth,nHeight);
        }
        try {
            // copyPixelsFromBuffer reads from the buffer's current position and advances it, so
            // the buffer is rewound afterwards. A buffer too short for the bitmap throws, and that
            // frame is only logged.
            videoBit.copyPixelsFromBuffer(bitBuffer);
            bitBuffer.position(0);
            // lockCanvas can return null when the surface is not ready, and that frame is then
            // skipped. A null source rect draws the whole bitmap, scaled into RectOfScale.
            Canvas canvas = mSurfaceHolder.lockCanvas(null);
            if(canvas != null){
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(videoBit, RectOfRegion, RectOfScale, null);
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        } catch (Exception e){
            LogUtils.e("mediaPlay->Exception", e.getMessage());
        }
    }

    @Override
    public void changeReso(int nWidth, int nHeight) {
        // initPlayer uses its arguments rather than the fields, so updating the fields afterwards
        // is safe. If no frame has arrived yet, the first-frame init in playMedia then uses the
        // new size.
        initPlayer(nWidth,nHeight);
        this.nWidth = nWidth;
        this.nHeight = nHeight;
    }
    /**
     * Synchronized because both playMedia and changeReso call it; the bitmap and the drawing rects
     * are replaced together under the lock.
     */
    private synchronized void initPlayer(int nWidth,int nHeight) {
        videoBit = Bitmap.createBitmap(nWidth, nHeight,Bitmap.Config.RGB_565);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        RectOfRegion = null;
        int surfaceWidth = surfaceView.getWidth();
        int surfaceHeight = surfaceView.getHeight();
        // A width of 0 means the surface is not laid out yet, so the display size is used instead.
        // On a 1080x1920 display with type 0, RectOfScale becomes (1, 0, 1080, 960). In every
        // branch the rect's left edge is 1.
        if(surfaceWidth==0) {
            if(type==2) {
                int wh[] = calculLateWH(false);
                RectOfScale = new RectF(1, 0, wh[0], wh[1]);
            }else {
                int wh[] = calculLateWH(true);
                RectOfScale = new RectF(1, 0, wh[0], wh[1]);
            }
        }
        else
            RectOfScale = new RectF(1, 0, surfaceWidth, surfaceHeight);
    }

    /**
     * Returns {width, height} of the default display and halves the height when asked. Integer
     * division drops the remainder, so a height of 1921 gives 960.
     */
    public int[] calculLateWH(boolean halfHeight) {
        Display currentDisplay = getWindowManager().getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();
        if (halfHeight) {
            return new int[]{dw, dh / 2};
        } else {
            return new int[]{dw, dh};
        }
    }
    /**
     * Output buffer reused for every AAC encode. The encoder's returned length gives the valid
     * byte count, and only positive lengths are written.
     */
    private byte[] musicOutByte = new byte[1000];
    @Override
    public void xcloudMediaCallBack(int session, int channelID, int keyFrame, int mark,byte[] buf ,int length) {
        // Audio packets are always played. While isPlayVideo is set, they are also AAC-encoded and
        // written to track 0 of the MP4 recorder.
        if(channelID == Constant.AUDIO){
            if(isPlayVideo) {
                int aacOutLen = XLinkHelper.getIntance().AACEncoderEncode(buf,length,musicOutByte);
                if(aacOutLen>0) {
                    XLinkHelper.getIntance().XMP4RECWriteData(0, musicOutByte, aacOutLen);
                }
            }
            XLinkHelper.getIntance().playVideo(buf,length);
        }
        // Both video channel ids are handled alike: while recording, the raw packet goes to track
        // 1, and every packet is then queued with its key-frame and mark values.
        if(channelID == Constant.HIDEOVIDEO||channelID == Constant.MIDDLEVIDEO) {
            if(isPlayVideo){
                XLinkHelper.getIntance().XMP4RECWriteData(1,buf,length);
            }
            XLinkHelper.getIntance().addToMediaQueue(keyFrame,mark,buf,length);
        }
    }


    //导航条
    private void initViewPager() {
        // Titles and fragments are built in matching order, chat first and health data second, and
        // both lists go to FragmentAdapter.
        List<String> mList = new ArrayList<>();
        mList.add("聊天");
        mList.add("健康数据");
        for (int i = 0; i < mList.size(); i++) {
            mTabs.addTab(mTabs.newTab().setText(mList.get(i)));
        }
        List<Fragment> mFragmentlist = new ArrayList<>();
        //聊天
        RemoteVideoChatFragment remoteVideoChatFragment = new RemoteVideoChatFragment(mRemoteVideoPresenter);
        //健康数据
        RemoteVideoHeathFragment remoteVideoHeathFragment = new RemoteVideoHeathFragment(mRemoteVideoPresenter);
        mFragmentlist.add(remoteVideoChatFragment);
        mFragmentlist.add(remoteVideoHeathFragment);
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentlist, mList);
        mViewpager.setAdapter(mFragmentAdapter);
        // setupWithViewPager links tab and page selection, and setTabsFromPagerAdapter then
        // rebuilds the tabs from the adapter.
        mTabs.setupWithViewPager(mViewpager);
        mTabs.setTabsFromPagerAdapter(mFragmentAdapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar, the navigation and the portrait controls, fills the
        // window with video and swaps the force-not-fullscreen flag for fullscreen. Portrait
        // reverses each step and sets the video area to 260 dp tall.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            //状态栏
            StatusBarUtils.hideStatusBarView(VideoIntercomByJkActivity.this);
            //底部 虚拟键
            setSystemUiHide();
            setVideoViewScale(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setSystemUiShow();
            setVideoViewScale(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(260));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);         //这里清除了
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    public int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.0, 260 dp gives 520.5, which truncates to 520;
        // at 1.5, it gives 390.5, which truncates to 390.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置 视频图像框的 宽  和 高
     * 竖屏  横屏
     *
     * @param w
     * @param h
     */
    private void setVideoViewScale(int w, int h) {
        // The container mRm and the video view in use are sized together: surfaceView for a YZY
        // stream, mMonitor otherwise.
        ViewGroup.LayoutParams lp = mRm.getLayoutParams();
        lp.width = w;
        lp.height = h;
        mRm.setLayoutParams(lp);
        if (isYzy) {
            ViewGroup.LayoutParams lp2 = surfaceView.getLayoutParams();
            lp2.width = w;
            lp2.height = h;
            surfaceView.setLayoutParams(lp2);
        }else {
            ViewGroup.LayoutParams lp1 = mMonitor.getLayoutParams();
            lp1.width = w;
            lp1.height = h;
            mMonitor.setLayoutParams(lp1);
        }
    }

    private void setSystemUiHide() {
        backTitleBar.setVisibility(View.GONE);
        mLlRemotevideoMiancotrol.setVisibility(View.GONE);
        mLlFullcreenCotrol.setVisibility(View.VISIBLE);
        mTabs.setVisibility(View.GONE);
        mViewpager.setVisibility(View.GONE);
        // The immersive sticky flags exist from API 19. Older versions still get the visibility
        // changes here and the fullscreen window flag set by the caller.
        if (Build.VERSION.SDK_INT >= 19) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    private void setSystemUiShow() {
        backTitleBar.setVisibility(View.VISIBLE);
        mLlRemotevideoMiancotrol.setVisibility(View.VISIBLE);
        mTabs.setVisibility(View.VISIBLE);
        mViewpager.setVisibility(View.VISIBLE);
        mLlFullcreenCotrol.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 19) {
            // SYSTEM_UI_FLAG_VISIBLE is zero, so it clears every flag that setSystemUiHide set.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back requests portrait instead of leaving; a second back then closes the
        // screen normally.
        int o = getResources().getConfiguration().orientation;
        if (o == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void ShowConnectStaus(int code,String text) {
        // Code 1 shows the given text and code 2 hides the label; other codes change nothing.
        switch (code){
            case 1:
                mTvConnetStatus.setVisibility(View.VISIBLE);
                mTvConnetStatus.setText(""+text);
                break;
            case 2:
                mTvConnetStatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void AliPushStaus(int code) {
        // Only code 1003 is handled: it ends the call through the presenter, pauses the JK-CAMERA
        // player and shows a toast, but the screen stays open.
        switch (code){
            case 1003:
                mRemoteVideoPresenter.endRemoteVideo();
                mVideoIntercom.onPause();
                ToastUtil.show("网络不给力！");
                break;
        }
    }

    @Override
    public void JkPlayStaus(int code) {
    }

    @Subscribe
    public void onRemoteVideoEevent(final VideoLiveEvent evenObject) {
        // Any status event cancels the outgoing-call timeout first, even an event that does not
        // close the screen.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        final RemoteVideoBean bean = new Gson().fromJson(evenObject.getData(), RemoteVideoBean.class);
        LogUtils.e(TAG, "    1：等待同意 2：视频结束 3：正在连接中 4：未响应   == " + bean.toString());
        //等待同意
        if (bean.getStatus().equals("1")) {
            // Status 1 means another call is waiting. It is answered with code 4 under that call's
            // own record id by swapping the presenter's id around the report.
            String ownRecordId = mRemoteVideoPresenter.getVideoRecordId();
            mRemoteVideoPresenter.setVideoRecordId(bean.getVideoRecordId());
            mRemoteVideoPresenter.rptRemoteVideoResponse("4");
            mRemoteVideoPresenter.setVideoRecordId(ownRecordId); // the screen's own call keeps its record for the hang-up
        }
        //视频结束
        if (bean.getStatus().equals("2")) {
            // Statuses 2, 4 and 5 each show their own message and finish the screen.
            ToastUtil.show("对方结束视频...");
            finishActivity();
        }
        //正在连接中
        if (bean.getStatus().equals("3")) {
            // Status 3 starts the same per-brand playback that onCreate starts for an incoming
            // call. Here the push starts at once rather than after 2000 ms, and the record id
            // comes from this event.
            ShowConnectStaus(1,"正在连接...");
            mRemoteVideoPresenter.setVideoRecordId(bean.getVideoRecordId());
            mAlivcVideoPushUpdate.startPush(bean.getLiveAddr());//开启视频回传直播
            if (KEY_JKCAMERA.equals(bean.getBrandCode())) {
                deviceType = KEY_JKCAMERA;
                mVideoIntercom.initPlay();
                mVideoIntercom.statPlay(bean.getSn(), bean.getSn());
            } else if (KEY_YINGSHI_CAMERA.equals(bean.getBrandCode())) {
                deviceType = KEY_YINGSHI_CAMERA;
                // Parsed from the event data, not from Content, because this call may have started
                // with no Intent content.
                EzOpenVideoBean ezOpenVideoBean = Beans.str2Bean(evenObject.getData(), EzOpenVideoBean.class);
                mEzOpenVideoIntercom.setAccessToken(ezOpenVideoBean.getAccessToken());
                mEzOpenVideoIntercom.setValidateCode(ezOpenVideoBean.getValidateCode());
                mEzOpenVideoIntercom.initPlay();
                mEzOpenVideoIntercom.statPlay(ezOpenVideoBean.getSn(), "");
                mEzOpenVideoIntercom.setVideoLevel();//清晰
            }
            else if (YZY_CAMERA.equals(bean.getBrandCode())) {
                //小源
                isYzy = true;
                surfaceView.setVisibility(View.VISIBLE);
                mMonitor.setVisibility(View.GONE);
                String sn = bean.getSn();
                String cmd = bean.getCmd();
                String name = bean.getName();
                LogUtils.e(TAG,"      videoRecordId="+sn+"  videoName="+name);
                startYzyRmoteViedeo(sn,cmd,name);
            }
        }
        //连接超时
        if (bean.getStatus().equals("4")) {
            ToastUtil.show("连接超时");
            finishActivity();
        }
        //对方正在视频中
        if (bean.getStatus().equals("5")) {
            ToastUtil.show("对方正在视频中");
            finishActivity();
        }
    }

    @Override
    public Monitor getMonitor() {
        // Handed to the presenters through the contract.
        return mMonitor;
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Returns mCameraSurface, not the surfaceView that YZY frames are drawn on.
        return mCameraSurface;
    }

    @Override
    public void closeSound() {
        //切换图片效果
        mIvRemotevideoVoice.setImageResource(R.drawable.remote_video_stopvoice);
        // Switches both the portrait voice icon and the fullscreen mute button's top drawable, so
        // the two controls always show the same state.
        Drawable drawableLeft = getResources().getDrawable(R.drawable.remote_video_stopvoice);
        mBtnFullMute.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
    }

    @Override
    public void openSound() {
        //切换图片效果
        mIvRemotevideoVoice.setImageResource(R.drawable.remote_video_voice);
        Drawable drawableLeft = getResources().getDrawable(R.drawable.remote_video_voice);
        mBtnFullMute.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
    }

    //录像
    @Override
    public void startRecord() {
        //切换图片效果
        Drawable drawableLeft = getResources().getDrawable(R.drawable.remote_video_startrecord);
        backTitleBar.setActionIcon(R.drawable.remote_video_startrecord);
        mBtnFullRecord.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        mTvRedPoint.setVisibility(View.VISIBLE);
        mTimer.setVisibility(View.VISIBLE);
        // The chronometer counts from this call, starting at 00:00.
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.start();
    }

    @Override
    public void stopRecord() {
        //切换图片效果
        Drawable drawableLeft = getResources().getDrawable(R.drawable.remote_vedio_record);
        backTitleBar.setActionIcon(R.drawable.remote_vedio_record);
        mBtnFullRecord.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        // Hides the timer and the red dot before stopping the timer.
        mTimer.setVisibility(View.GONE);
        mTvRedPoint.setVisibility(View.GONE);
        mTimer.stop();
    }

    /**
     * 打开清晰度菜单
     *
     * @param viewTxt
     */

    @Override
    public void openQualityPopupWindow(View viewTxt) {
        // Closing first keeps only one menu open.
        closeQualityPopupWindow();
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup view = (ViewGroup) layoutInflater.inflate(R.layout.realplay_quality_items, null, true);
        Button btnOne = (Button) view.findViewById(R.id.quality_hd_btn);
        btnOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each menu button sets one EZConstants video level on the YINGSHI_CAMERA
                // presenter.
                mEzOpenVideoIntercom.setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
            }
        });
        Button btnTwo = (Button) view.findViewById(R.id.quality_balanced_btn);
        btnTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mEzOpenVideoIntercom.setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
            }
        });
        Button btnThree = (Button) view.findViewById(R.id.quality_flunet_btn);
        btnThree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mEzOpenVideoIntercom.setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
            }
        });
        btnThree.setVisibility(View.VISIBLE);
        btnTwo.setVisibility(View.VISIBLE);
        btnOne.setVisibility(View.VISIBLE);
        // The menu is 105 dp tall, and the y offset lifts it above the anchor. At density 2.0 with
        // an 80 px anchor, the offset is -(210 + 80 + 16) = -306, so the menu's bottom lands 16 px
        // above the anchor's top, and it sits 10 px to the left.
        int height = ScreenUtils.dip2px(this, 105);
        mQualityPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, height, true);
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The field is cleared before the close call, so closeQualityPopupWindow finds
                // null and does not dismiss again.
                mQualityPopupWindow = null;
                closeQualityPopupWindow();
            }
        });
        try {
            mQualityPopupWindow.showAsDropDown(viewTxt, -ScreenUtils.dip2px(this, 5.0f), -(height + viewTxt.getHeight() + ScreenUtils.dip2px(this, 8.0f)));
        } catch (Exception e) {
            // If showing fails, the error is logged and the menu is cleared.
            LogUtils.e(e);
            closeQualityPopupWindow();
        }
    }

    @Override
    public void closeQualityPopupWindow() {
        if (mQualityPopupWindow != null) {
            dismissPopWindow(mQualityPopupWindow);
            mQualityPopupWindow = null;
        }
    }

    @Override
    public void setRealPlayQualityBtnText(String btnText) {
        // Each of the three labels switches the icon on both quality controls; any other text only
        // changes the fullscreen button's label.
        if ("高清".equals(btnText)) {
            mIvRemotevideoChat.setImageResource(R.drawable.remote_video_gaoqing);
            Drawable drawableLeft = getResources().getDrawable(R.drawable.remote_video_gaoqing);
            mBtnFullClarity.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        }
        if ("均衡".equals(btnText)) {
            mIvRemotevideoChat.setImageResource(R.drawable.remote_video_juhen);
            Drawable drawableLeft = getResources().getDrawable(R.drawable.remote_video_juhen);
            mBtnFullClarity.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        }
        if ("流畅".equals(btnText)) {
            mIvRemotevideoChat.setImageResource(R.drawable.remote_video_liucan);
            Drawable drawableLeft = getResources().getDrawable(R.drawable.remote_video_liucan);
            mBtnFullClarity.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        }
        mBtnFullClarity.setText(btnText + "");
    }

    private void dismissPopWindow(PopupWindow popupWindow) {
        // Skipped while the activity is finishing, and any error from dismiss is ignored.
        if (popupWindow != null && !isFinishing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                // 忽略关闭时的异常
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the push and the JK-CAMERA presenter follow resume and pause.
        mAlivcVideoPushUpdate.onResume();
        mVideoIntercom.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAlivcVideoPushUpdate.onPause();
        mVideoIntercom.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: stop the timeout, end the call through the presenter, drop any pending
        // delayed push, then destroy the push and both players.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRemoteVideoPresenter.endRemoteVideo();
        mPushHandler.removeCallbacksAndMessages(null);
        mAlivcVideoPushUpdate.onDestroy();
        mVideoIntercom.onDestroy();
        mEzOpenVideoIntercom.onDestroy();
        LogUtils.e(TAG, "  VideoIntercomByJkActivity  onDestroy  isYzy="+isYzy);
        // YZY sessions are closed only if a YZY stream was started, and the callback service is
        // stopped only if it was started.
        if (isYzy){
            closeSession();
        }
        if (serviceIntent!=null){
            stopService(serviceIntent);
        }
    }

    //小源
    private void closeSession() {
        // The recorder and AAC encoder are closed only while recording. Both sessions are then
        // closed with the handles stored by initVideo, each with the channel it was opened on.
        if (isPlayVideo){
            isPlayVideo = false;
            XLinkHelper.getIntance().XMP4RECClose();
            XLinkHelper.getIntance().AACEncoderDestroy();
        }
        XLinkHelper.getIntance().destoryWork();
        XLinkHelper.getIntance().closedMediaSession(mediaResult, Constant.MIDDLEVIDEO);
        XLinkHelper.getIntance().closedMediaSession(videoResult, Constant.AUDIO);
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_exit_full_sceen, R.id.btn_full_mute, R.id.btn_full_catputure, R.id.btn_full_record, R.id.btn_full_clarity, R.id.iv_remotevideo_puture, R.id.iv_remotevideo_voice, R.id.iv_remotevideo_call, R.id.iv_remotevideo_chat, R.id.iv_remotevideo_fullsrceen})
    public void onClick(View view) {
        // One handler serves all ten clickable views; the portrait and fullscreen versions of each
        // action share a case.
        switch (view.getId()) {
            case R.id.iv_remotevideo_fullsrceen:
            case R.id.btn_exit_full_sceen: {//切换横竖屏
                // Toggles on the requested orientation, not the current one. While no landscape
                // request has been made, a tap requests landscape.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            }
            case R.id.btn_full_catputure:
            case R.id.iv_remotevideo_puture: {//截图
                // Capture, mute and record are refused once IsDisConnect is set. Capture and
                // record then do nothing for a device type other than the two named ones.
                if (IsDisConnect) {
                    ToastUtil.show("无法操作，连接已断开！");
                    return;
                }
                if (KEY_JKCAMERA.equals(deviceType)) {
                    mVideoIntercom.Capture();
                } else if (KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    mEzOpenVideoIntercom.Capture();
                }
                break;
            }
            case R.id.iv_remotevideo_voice:
            case R.id.btn_full_mute: {//静音
                if (IsDisConnect) {
                    ToastUtil.show("无法操作，连接已断开！");
                    return;
                }
                if (KEY_JKCAMERA.equals(deviceType)) {
                    // mIsListening starts true, so the first tap sends 2 and the next sends 1. The
                    // flag flips only for the two named device types.
                    if (mIsListening) {
                        mVideoIntercom.SwitchListen(2);
                        mIsListening = false;
                    } else {
                        mVideoIntercom.SwitchListen(1);
                        mIsListening = true;
                    }
                } else if (KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    if (mIsListening) {
                        mEzOpenVideoIntercom.SwitchListen(2);
                        mIsListening = false;
                    } else {
                        mEzOpenVideoIntercom.SwitchListen(1);
                        mIsListening = true;
                    }
                }

                break;
            }
            case R.id.btn_full_clarity: {//清晰度
                // The quality menu opens only for YINGSHI_CAMERA and is anchored to whichever
                // control was tapped.
                if (!TextUtils.isEmpty(deviceType)&&KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    openQualityPopupWindow(mBtnFullClarity);
                }
                break;
            }
            case R.id.iv_remotevideo_chat: {//清晰度
                if (!TextUtils.isEmpty(deviceType)&&KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    openQualityPopupWindow(mIvRemotevideoChat);
                }
                break;
            }
            case R.id.btn_full_record: {//录像
                if (IsDisConnect) {
                    ToastUtil.show("无法操作，连接已断开！");
                    return;
                }
                if (KEY_JKCAMERA.equals(deviceType)) {
                    if (isRecording) {
                        mVideoIntercom.StopRecordVideo();
                        isRecording = false;
                    } else {
                        mVideoIntercom.StarRecordVideo();
                        isRecording = true;
                    }
                } else if (KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    if (isRecording) {
                        mEzOpenVideoIntercom.StopRecordVideo();
                        isRecording = false;
                    } else {
                        mEzOpenVideoIntercom.StarRecordVideo();
                        isRecording = true;
                    }
                }

                break;
            }
            case R.id.iv_remotevideo_call: {//挂断
                // Hang-up only calls finishActivity; ending the call through the presenter happens
                // in onDestroy.
                finishActivity();
                break;
            }

        }

    }

    private void Countdown() {
        // interval emits once a second, and take(31) completes after the 31st tick, about 31
        // seconds in; onCompleted then shows the timeout toast and finishes. observeOn moves that
        // work to the main thread. Unsubscribing, which any status event does, prevents
        // completion.
        mSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(31)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        ToastUtil.show("连接超时");
                        finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long number) {
                    }
                });
    }

}
