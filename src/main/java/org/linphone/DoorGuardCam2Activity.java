/*
 * Runs a video door-intercom screen. It wakes and unlocks the display, makes sure the Linphone
 * background service is running, then places a SIP video call to the device whose id arrives in
 * the launching intent. When the service is ready, either at once or after a polling thread sees
 * it, a one-second delay lets the core listener attach before dialing. Call-state callbacks turn
 * video on when the streams run and show toasts on errors, while the open-door button sends a JSON
 * chat message to the same SIP address and the listener reports the reply's "result". Destroying
 * the screen hangs up, drops pending posts, detaches the listener and stops the service.
 */
package org.linphone;

import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.Reason;
import org.linphone.mediastream.Version;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.Permission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

//可视对讲
public class DoorGuardCam2Activity extends AbstractBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key holding the SIP user part of the door device. It is combined with SIP_HOST
     * to build both sipUri and the dial target.
     */
    public static final String DEV_UID = "DEV_UID";
    public static final String PHOTO = "PHOTO";

    /**
     * Request code checked in the rationale callback, so only this microphone request shows the
     * rationale dialog.
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    private static final int SECONDS_BEFORE_HIDING_CONTROLS = 4000;
    private static final int SECONDS_BEFORE_DENYING_CALL_UPDATE = 30000;
    private static final int PERMISSIONS_REQUEST_CAMERA = 202;
    private static final int PERMISSIONS_ENABLED_CAMERA = 203;
    private static final int PERMISSIONS_ENABLED_MIC = 204;
    /** The door station's SIP server; the setting zhwy.sip.host points a run elsewhere. */
    private static final String SIP_HOST = System.getProperty("zhwy.sip.host", "203.0.113.10");
    /**
     * Main-thread handler created in onCreate. It carries the delayed dial and the service-ready
     * callback, and onDestroy clears it so a pending dial cannot run after the screen is gone.
     */
    private Handler mHandler;
    private CallVideoFragment videoCallFragment;

    ImageButton ibtRefuseddoor;
    ImageButton ibtOpendoor;
    FrameLayout fragmentContainer;
    ToggleButton ibtSpeak;

    private String sipId = "";//sip id
    /**
     * Self reference used inside anonymous listeners for permission checks and dialogs.
     */
    private DoorGuardCam2Activity mActivity;
    /**
     * Built once in onCreate and used as the chat target for the open-lock command.
     */
    private String sipUri;
    /**
     * Set only while waiting for the service to start; the thread clears it itself when it
     * finishes.
     */
    private ServiceWaitThread mThread;
    /**
     * Kept so that onDestroy removes the same instance that setLinphoneCoreListener registered.
     */
    private LinphoneCoreListenerBase mLinphoneCoreListener;
    /**
     * Created lazily on the first send. It stays null if the core is missing or the URI cannot be
     * interpreted, and then sends are dropped.
     */
    private LinphoneChatRoom chatRoom;


    @Override
    protected void onDestroy() {
        //结束呼叫
        hangUp();
        // A null token removes every pending runnable, so the one-second delayed dial cannot fire
        // after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.removeListener(mLinphoneCoreListener);
        }

        stopService(new Intent(Intent.ACTION_MAIN).setClass(this, LinphoneService.class));
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Lets the call screen appear over the lock screen and switch the display on when it is
        // launched while the device sleeps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_doorguardcam2);

        // Without a launching intent there is no device id to dial, so the screen closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }

        sipId = getIntent().getStringExtra(DEV_UID);
        mActivity = this;
        // For example, an id "abc" yields "sip:abc@" followed by the host.
        sipUri = "sip:" + sipId + "@" + SIP_HOST;


        mHandler = new Handler();
        // On the fast path the call starts immediately, without account syncing. Otherwise the
        // service is started, and the polling thread syncs the account before calling
        // onServiceReady.
        if (LinphoneService.isReady()) {
            onServiceReady();
        } else {
            // Start Service in background, then enter it below
            startService(new Intent(Intent.ACTION_MAIN).setClass(this, LinphoneService.class));
            mThread = new ServiceWaitThread();
            mThread.start();
        }

        initView();
    }

    /**
     * 当加载服务出发
     */
    protected void onServiceReady() {
        // Bluetooth set-up runs only on API level 11 and above.
        if (Version.sdkAboveOrEqual(Build.VERSION_CODES.HONEYCOMB)) {
            BluetoothManager.getInstance().initBluetooth();
        }

        // The video fragment is put in place before dialing, so its surface exists when the
        // streams start.
        showVideoView();
        //等待连接上
        mHandler.postDelayed(new Runnable() {
            // The listener is registered just before dialing, so callState sees the call from its
            // first states onward.
            public void run() {
                setLinphoneCoreListener();
                callOutgoing();
            }
        }, 1000);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ibt_refuseddoor) {
            //挂断
            hangUp();
            // Hangs up before finishing. onDestroy hangs up again, and with no current call it
            // falls through to terminating all calls.
            finish();
        } else if (id == R.id.ibt_opendoor) {
            //开门
            sendTextMessage("{\"cmd\":\"openlock\"}", sipUri);
        }
    }

    /**
     * Replaces account slot 0 when its username differs from the requested one. With no accounts
     * it saves one and marks first launch as done. A matching or null stored username leaves
     * everything unchanged.
     */
    private void syncAccount(String username, String password, String domain) {
        LinphonePreferences prefs = LinphonePreferences.instance();
        // On first launch, video and automatic acceptance of video requests are enabled before any
        // account is saved.
        if (prefs.isFirstLaunch()) {
            prefs.setAutomaticallyAcceptVideoRequests(true);
            prefs.enableVideo(true);
        }

        if (prefs.getAccountCount() > 0) {
            String oldUsername = prefs.getAccountUsername(0);
            if (oldUsername != null && !oldUsername.equals(username)) {
                // Only slot 0 is compared and deleted; any other accounts stay.
                final int accountIndex = 0;
                prefs.deleteAccount(accountIndex);
                saveNewAccount(username, password, domain);
            }
        } else {
            saveNewAccount(username, password, domain);
            prefs.firstLaunchSuccessful();
        }
    }

    private void saveNewAccount(String username, String password, String domain) {
        // Builds a UDP-transport account against the current core. A save failure is only logged
        // and leaves no new account.
        LinphonePreferences.AccountBuilder builder = new LinphonePreferences.AccountBuilder(LinphoneManager.getLc()).setUsername(username).setDomain(domain).setPassword(password).setTransport(LinphoneAddress.TransportType.LinphoneTransportUdp);

        try {
            builder.saveNewAccount();
        } catch (LinphoneCoreException e) {
            LogUtils.e(e);
        }
    }

    private void initView() {
        fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);
        ibtRefuseddoor = (ImageButton) findViewById(R.id.ibt_refuseddoor);
        ibtOpendoor = (ImageButton) findViewById(R.id.ibt_opendoor);
        ibtSpeak = (ToggleButton) findViewById(R.id.ibt_speak);

        ibtRefuseddoor.setOnClickListener(this);
        ibtOpendoor.setOnClickListener(this);
        // A checked toggle means speaking, so isChecked=true passes mute=false.
        ibtSpeak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With permission already held, mute follows the toggle directly. Otherwise the
                // request runs, and permissionListener applies the toggle's state afterwards.
                if (AndPermission.hasPermission(mActivity, Permission.MICROPHONE)) {
                    toggleMicro(!isChecked);
                } else { // 申请录音权限。
                    AndPermission.with(mActivity)
                            .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                            .permission(Permission.MICROPHONE)
                            .callback(permissionListener)
                            // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                            // 这样避免用户勾选不再提示，导致以后无法申请权限。
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                    if (requestCode == REQUEST_CODE_PERMISSION_MULTI) {
                                        if (mActivity != null) {
                                            // A null activity falls back to a toast instead of the
                                            // dialog.
                                            AndPermission.rationaleDialog(mActivity, rationale).show();
                                        } else {
                                            ToastUtil.show("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！");
                                        }
                                    }


                                }
                            })
                            .start();
                }
            }
        });
    }

    /**
     * 录音权限申请回调，切换静音状态。
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // Reads the toggle's current state rather than a captured value, so the mic matches
            // whatever the user left the toggle at.
            toggleMicro(!ibtSpeak.isChecked());
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Permission is checked again because a failure callback can still arrive while the
            // microphone is granted. Only a real denial leads to the settings dialog.
            if (AndPermission.hasPermission(mActivity, Permission.MICROPHONE)) {
                toggleMicro(!ibtSpeak.isChecked());
            } else {
                toDoSetting();
            }
        }
    };

    /**
     * 跳转到应用详情设置开启权限。
     */
    private void toDoSetting() {
        // The settings dialog needs the activity; without it a toast shows the same text.
        if (mActivity != null) {
            AndPermission.defaultSettingDialog(mActivity)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("好，去设置")
                    .show();
        } else {
            ToastUtil.show("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！");
        }

    }

    public void setLinphoneCoreListener() {
        // Builds a new listener on each call. onDestroy removes only the instance stored last.
        mLinphoneCoreListener = new LinphoneCoreListenerBase() {
            @Override
            public void messageReceived(LinphoneCore lc, LinphoneChatRoom cr, LinphoneChatMessage message) {
                LogUtils.e("traces", "messageReceived: ");

                cr.markAsRead();
                // The newest history entry (count 1) is read as the reply instead of the message
                // argument.
                LinphoneChatMessage[] history = cr.getHistory(1);

                String msg = history[0].getText();

                try {
                    JSONObject reply = new JSONObject(msg);
                    // For example, a reply of {"result":"ok"} shows success, and any other result
                    // value shows failure.
                    String result = reply.getString("result");

                    if (result.equals("ok")) {
                        ToastUtil.show("开门成功！");
                    } else {
                        ToastUtil.show("开门失败！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show("开门失败！");
                }

            }

            @Override
            public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
                LogUtils.e("traces", "callState: " + state.toString());
                // Setup, connect and pause states return early. Only StreamsRunning and Error are
                // acted on, and any other state, such as End, falls through with no effect.
                if (state == LinphoneCall.State.OutgoingInit || state == LinphoneCall.State.OutgoingProgress || state == LinphoneCall.State.Connected || state == LinphoneCall.State.IncomingReceived || state == LinphoneCall.State.Paused || state == LinphoneCall.State.PausedByRemote || state == LinphoneCall.State.Pausing || state == LinphoneCall.State.Resuming) {
                    return;
                }

                if (state == LinphoneCall.State.StreamsRunning) {
                    openVideo(true);
                } else if (state == LinphoneCall.State.Error) {
                    // An error with a null message shows nothing. Otherwise the error reason picks
                    // the text, and unknown reasons get the raw message appended.
                    if (message != null && call.getErrorInfo().getReason() == Reason.Declined) {
                        ToastUtil.show(getString(R.string.error_call_declined));
                    } else if (message != null && call.getErrorInfo().getReason() == Reason.NotFound) {
                        ToastUtil.show(getString(R.string.error_user_not_found));
                    } else if (message != null && call.getErrorInfo().getReason() == Reason.Media) {
                        ToastUtil.show(getString(R.string.error_incompatible_media));
                    } else if (message != null && call.getErrorInfo().getReason() == Reason.Busy) {
                        ToastUtil.show(getString(R.string.error_user_busy));
                    } else if (message != null) {
                        ToastUtil.show(getString(R.string.error_unknown) + " - " + message);
                    }
                }
            }
        };

        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        // If the core is gone, the listener is built but never registered, so no callbacks arrive.
        if (lc != null) {
            lc.addListener(mLinphoneCoreListener);
        }
    }

    public void sendTextMessage(String msg, String sipuri) {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        // A null core counts as unreachable, so the network-error toast also covers that case.
        boolean isNetworkReachable = lc == null ? false : lc.isNetworkReachable();
        if (chatRoom == null && !TextUtils.isEmpty(sipuri)) {
            initChatRoom(sipuri);
        }
        // Every failed precondition drops the message; only an unreachable network is shown to the
        // user.
        if (!LinphoneManager.isInstanciated() || chatRoom == null || msg == null || msg.length() < 1 || !isNetworkReachable) {
            if (!isNetworkReachable) {
                ToastUtil.show("网络错误");
            }
            return;
        }
        LinphoneChatMessage message = chatRoom.createLinphoneChatMessage(msg);
        // Delivery-state callbacks for the sent message go to the manager instance, not to this
        // activity.
        message.setListener(LinphoneManager.getInstance());
        chatRoom.sendChatMessage(message);

    }

    public void initChatRoom(String sipuri) {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        LinphoneAddress lAddress;
        if (sipuri != null) {
            try {

                // A null core gives a null address, and an interpretUrl exception returns early.
                // In both cases chatRoom stays null.
                lAddress = lc == null ? null : lc.interpretUrl(sipuri);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            if (lAddress != null) {
                chatRoom = lc.getChatRoom(lAddress);
                //界面上显示已读的消息
                chatRoom.markAsRead();
            }

        }
    }

    // ---------------------------------------------------------------------------
    private class ServiceWaitThread extends Thread {
        public void run() {
            // Polls every 30 ms. An interruption throws and ends the thread without posting
            // anything.
            while (!LinphoneService.isReady()) {
                try {
                    sleep(30);
                } catch (InterruptedException e) {
                    throw new RuntimeException("waiting thread sleep() has been interrupted");
                }
            }
            // Account sync and the fragment transaction in onServiceReady run on the main thread
            // through the handler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    //同步帐号
                    syncAccount("1001", "YOUR_SIP_PASSWORD", SIP_HOST);
                    onServiceReady();
                }
            });
            // Clears the field as the thread finishes; the posted runnable may not have run yet.
            mThread = null;
        }
    }

    //////////////////////////////////////////-SIP Conctrol-//////////////////////////////////////////////////

    /**
     * 静音
     *
     * @param mute
     */
    private void toggleMicro(boolean mute) {
        LogUtils.e("traces", "静音：" + mute);
        LinphoneCore lc = LinphoneManager.getLc();
        // true silences the local microphone on the current core.
        lc.muteMic(mute);
    }

    /**
     * 呼叫
     */
    private void callOutgoing() {
        try {
            // A pending incoming call is accepted instead of placing a new call.
            if (!LinphoneManager.getInstance().acceptCallIfIncomingPending()) {
                // Same address as sipUri, built from the device id and SIP_HOST.
                String to = String.format("sip:%s@%s", sipId, SIP_HOST);
                LinphoneManager.getInstance().newOutgoingCall(to, sipId);
                //静音
                LinphoneManager.getLc().muteMic(true);
            }
        } catch (LinphoneCoreException e) {
            // If dialing throws, any partly set-up call is terminated.
            LinphoneManager.getInstance().terminateCall();
        }
    }

    private void showVideoView() {
        // Without a Bluetooth headset, audio goes to the speaker.
        if (!BluetoothManager.getInstance().isBluetoothHeadsetAvailable()) {
            LogUtils.w("Bluetooth not available, using speaker");
            LinphoneManager.getInstance().routeAudioToSpeaker();
        }

        videoCallFragment = new CallVideoFragment();
        FragmentTransaction transaction = this.getFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.fragmentContainer, videoCallFragment);
        try {
            // Allowing state loss lets the commit go through even after the activity state has
            // been saved. Other exceptions are printed, and the previous content stays.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开通视频
     *
     * @param enable
     */
    private void openVideo(boolean enable) {
        LinphoneCore lc = LinphoneManager.getLc();
        LinphoneCall call = lc.getCurrentCall();
        // With no current call there is nothing to add video to, so nothing happens.
        if (call == null) {
            return;
        }
        // A low-bandwidth remote gets a toast and no video, and the speak toggle is not enabled.
        if (!call.getRemoteParams().isLowBandwidthEnabled()) {
            LinphoneManager.getInstance().addVideo();
            ibtSpeak.setEnabled(true);
            // The fragment is shown again only if it is missing or hidden, so a repeated
            // StreamsRunning does not replace it each time.
            if (videoCallFragment == null || !videoCallFragment.isVisible()) {
                showVideoView();
            }
        } else {
            ToastUtil.showLong(getString(R.string.error_low_bandwidth));
        }
    }

    /**
     * Ends the current call first, or the conference if one is active, and otherwise terminates
     * all calls.
     */
    private void hangUp() {
        LinphoneCore lc = LinphoneManager.getLc();
        LinphoneCall currentCall = lc.getCurrentCall();
        if (currentCall != null) {
            lc.terminateCall(currentCall);
        } else if (lc.isInConference()) {
            lc.terminateConference();
        } else {
            lc.terminateAllCalls();
        }
    }
}
