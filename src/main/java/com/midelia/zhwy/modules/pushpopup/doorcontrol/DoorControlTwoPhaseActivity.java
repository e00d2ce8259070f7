/*
 * Runs the door-entry call screen: it places an outgoing SIP video call to a door station through
 * the Linphone service, and can open the lock by sending a JSON chat message to the same address.
 * The CALLING_OBJECT_TYPE extra picks the layout. Value 1 gives a manager grid that also loads
 * owner, resident and staff data over REST and logs each door opening. Value 2 gives a
 * three-button user screen. On start the activity waits for the service, shows the video fragment,
 * and one second later registers the core listener and dials. onDestroy cancels pending posts,
 * hangs up, detaches the listener and stops the service.
 */
package com.midelia.zhwy.modules.pushpopup.doorcontrol;

import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.ProprietorSingleHouseVo;
import com.selrorel.lib.restapi.vo.property.ResidentVo;
import com.selrorel.lib.restapi.vo.work.StaffArchiveVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.squaregrid.adapter.SquareGridAdapter;
import com.midelia.zhwy.common.squaregrid.bean.SquareGridBean;
import com.midelia.zhwy.common.squaregrid.itemdecoration.DividerGridItemDecoration;
import com.midelia.zhwy.common.util.TimeUtils;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.pushpopup.doorcontrol.adapter.DoorControlUserListAdapter;
import com.midelia.zhwy.modules.pushpopup.doorcontrol.bean.DoorControlUserBean;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.DoorMsgBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.BluetoothManager;
import org.linphone.CallVideoFragment;
import org.linphone.LinphoneManager;
import org.linphone.LinphonePreferences;
import org.linphone.LinphoneService;
import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.Reason;
import org.linphone.mediastream.Version;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.Permission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

/**
 * 远程呼叫开门
 */

public class DoorControlTwoPhaseActivity extends BaseActivity {

    public static final String TAG="DoorControlTwoPhaseActivity";
    /**
     * Holds this activity for the anonymous listeners, which pass it to the permission and dialog
     * helpers.
     */
    private DoorControlTwoPhaseActivity mActivity;
    /**
     * Filled from the DEV_UID extra in onCreate; it is both the user part of the dialled address
     * and the display name passed to newOutgoingCall.
     */
    private String sipId="";
    /**
     * Carries project and house numbers for the manager lookups; it may be null, and those lookups
     * then do nothing.
     */
    private DoorMsgBean bean;
    /**
     * Address that receives the openlock chat message; it is built once in onCreate.
     */
    private String sipUri;
    private LinphoneCoreListenerBase mLinphoneCoreListener;
    /**
     * Created by the first sendTextMessage and reused for every later message.
     */
    private LinphoneChatRoom chatRoom;

    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    /**
     * Both callbacks apply the speak toggle's current checked state to the microphone once the
     * permission outcome is known.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            toggleMicro(!ibtSpeak.isChecked());
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasPermission(mActivity,Permission.MICROPHONE)) {
                // A reported failure can still leave the microphone granted, so the toggle is
                // applied; otherwise the settings dialog is shown.
                toggleMicro(!ibtSpeak.isChecked());
            }else
            toDoSetting();
        }
    };


    //------------------------------------------------------------------------------------------
    //服务设置
    private ServiceWaitThread mThread;
    /**
     * Created on the main thread in onCreate, so everything posted to it runs there; onDestroy
     * removes all pending posts.
     */
    private Handler mHandler;
    /**
     * 1 selects the manager layout and 2 the user layout; any other value, including the default
     * 0, sets no content view.
     */
    private int callingObjectType;
    /**
     * Device serial number sent with each administrator open-door record.
     */
    private String devicesn;
    //对讲
    //view
    private BackTitleBar mBackTitleBar;
    /**
     * These four views are bound only in the user layout, so they stay null in manager mode.
     */
    FrameLayout fragmentContainer;
    ImageButton ibtRefuseddoor;
    ImageButton ibtOpendoor;
    ToggleButton ibtSpeak;
    //-------------------------------------------------
    private RecyclerView mRecyclerViewTab;
    private RecyclerView mRecyclerViewList;
    private TextView mTvProjectName;
    private TextView mTvOwnerName;
    private TextView mTvOwnerPhone;
    private CallVideoFragment videoCallFragment;
    /**
     * Filled asynchronously by getStaffId; while it is empty, saveAdministratorOpenDoorRecord does
     * nothing.
     */
    private String staffId;
    /** The door station's SIP server; the setting zhwy.sip.host points a run elsewhere. */
    private static final String SIP_HOST = System.getProperty("zhwy.sip.host", "203.0.113.10");

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new BasePresenterImpl();
    }

    @Override
    protected void onDestroy() {
        // The delayed listener set-up and call must not run after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // The core is fetched with the null-safe getter, so hanging up and detaching the listener
        // are skipped when it is already gone; the service is stopped only after both.
        hangUp();
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.removeListener(mLinphoneCoreListener);
        }
        stopService(new Intent(Intent.ACTION_MAIN).setClass(DoorControlTwoPhaseActivity.this, LinphoneService.class));
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        Intent intent = getIntent();
        // Without an intent there is no device or call data, so the screen closes before any extra
        // is read.
        if(intent==null)
        {
            finish();
            return;
        }
        callingObjectType = intent.getIntExtra("CALLING_OBJECT_TYPE",0);
        devicesn = intent.getStringExtra("DEVICESN");
        bean = (DoorMsgBean) intent.getSerializableExtra("DOORMSGBEAN");
        // The layout must be set before the init method runs, because each init method looks up
        // views that exist only in its own layout.
        switch (callingObjectType)
        {
            case 1:
                setContentView(R.layout.doorcontrol_two_phase_for_manager_activity);
                initManagerView();
                break;
            case 2:
                setContentView(R.layout.doorcontrol_two_phase_activity);
                initUserView();
                break;
        }

        sipId = intent.getStringExtra("DEV_UID");
        // For example, a DEV_UID of door01 gives "sip:door01@" followed by SIP_HOST.
        sipUri = "sip:" + sipId + "@" + SIP_HOST;
        mHandler = new Handler();
        // When the service is already running, onServiceReady runs at once and the account sync in
        // ServiceWaitThread is skipped.
        if (LinphoneService.isReady()) {
            onServiceReady();
        } else {
            startService(new Intent(Intent.ACTION_MAIN).setClass(this, LinphoneService.class));
            mThread = new ServiceWaitThread();
            mThread.start();
        }
    }

    /**
     * Shows the video fragment first. The listener is added in the same delayed step just before
     * dialing, so it is in place for the new call's first state changes.
     */
    protected void onServiceReady() {
        if (Version.sdkAboveOrEqual(11)) {
            BluetoothManager.getInstance().initBluetooth();
        }
        showVideoView();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setLinphoneCoreListener();
                callOutgoing();
            }
        },1000);

    }

    /**
     * Keeps a single stored account. A first username that differs from sipId is deleted and
     * replaced, a matching one is left alone, and with no accounts a new one is saved and first
     * launch is marked done. A first launch also turns on video and automatic acceptance of video
     * requests.
     */
    private void syncAccount(String sipId,String password,String domain) {
        LinphonePreferences mPrefs = LinphonePreferences.instance();

        if (mPrefs.isFirstLaunch()) {
            mPrefs.setAutomaticallyAcceptVideoRequests(true);
            mPrefs.enableVideo(true);
        }

        if (mPrefs.getAccountCount() > 0) {
            String lastLoggingUsername = mPrefs.getAccountUsername(0);
            // A stored account with a null username is kept unchanged and nothing new is saved.
            if (lastLoggingUsername != null
                    && !lastLoggingUsername.equals(sipId)) {
                mPrefs.deleteAccount(0);
                saveNewAccount(sipId, password, domain);
            }
        } else {
            saveNewAccount(sipId, password, domain);
            mPrefs.firstLaunchSuccessful();
        }
    }
    /**
     * Saves a UDP account on the given domain; a save failure is only logged, and the call still
     * goes ahead with whatever account the core holds.
     */
    private void saveNewAccount(String userName, String password,
                                String domain) {
        LinphonePreferences.AccountBuilder builder = new LinphonePreferences.AccountBuilder(
                LinphoneManager.getLc())
                .setUsername(userName)
                .setDomain(domain)
                .setPassword(password)
                .setTransport(LinphoneAddress.TransportType.LinphoneTransportUdp);

                try {
                    builder.saveNewAccount();
                } catch (LinphoneCoreException e) {
                    LogUtils.e(e);
                }
    }

    private void initUserView() {
        mBackTitleBar = (BackTitleBar) findViewById(R.id.backTitleBar);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);
        ibtRefuseddoor = (ImageButton) findViewById(R.id.ibt_refuseddoor);
        ibtOpendoor = (ImageButton) findViewById(R.id.ibt_opendoor);
        ibtSpeak = (ToggleButton) findViewById(R.id.ibt_speak);
            //拒绝开门
            ibtRefuseddoor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ends the call before closing; the later hangUp in onDestroy then finds no
                    // current call and falls through to terminateAllCalls.
                    hangUp();
                    finish();
                }
            });
            ibtOpendoor.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The door's reply comes back as a chat message and is shown as a toast by
                    // messageReceived.
                    sendTextMessage("{\"cmd\":\"openlock\"}", sipUri);
                }
            });

        // Checked means the microphone is live: isChecked true gives toggleMicro(false), which
        // calls muteMic(false). Without permission, a request is started, and permissionListener
        // reads the checked state again when it returns.
        ibtSpeak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (AndPermission.hasPermission(mActivity,Permission.MICROPHONE)) {
                    toggleMicro(!isChecked);
                }else{
                    AndPermission.with(mActivity)
                            .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                            .permission(Permission.MICROPHONE)
                            .callback(permissionListener)
                            // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                            // 这样避免用户勾选不再提示，导致以后无法申请权限。
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    // Only the request made here shows the rationale dialog; the
                                    // toast covers a missing activity.
                                    if (requestCode == REQUEST_CODE_PERMISSION_MULTI) {//这里的requestCode就是申请时设置的requestCode。

                                        if(mActivity!=null){
                                            AndPermission.rationaleDialog(mActivity, rationale).show();
                                        }else{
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
     * Builds three tiles whose labels also act as the keys in the state-change switch below, so
     * renaming a label means changing its case too.
     */
    private void initManagerView() {
        mBackTitleBar = (BackTitleBar) findViewById(R.id.backTitleBar);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);
        mRecyclerViewTab = (RecyclerView) findViewById(R.id.recyclerview_tab);
        mRecyclerViewList = (RecyclerView) findViewById(R.id.recyclerview_list);
        mTvProjectName = (TextView) findViewById(R.id.tv_project_name);
        mTvOwnerName = (TextView) findViewById(R.id.tv_name);
        mTvOwnerPhone = (TextView) findViewById(R.id.tv_phone);
        List<SquareGridBean> datas = new ArrayList<>();
        datas.add(new SquareGridBean()
                .setText("忽略")
                .setNomalGridBg(R.color.doorcontrol_squregrid_nomalGridBg)
                .setPressGridBg(R.color.doorcontrol_squregrid_pressGridBg)
                .setNomalIcon(R.drawable.doorcontrol_ignore_nomal)
                .setPressIcon(R.drawable.doorcontrol_ignore_press)
                .setNomalTextColor(R.color.doorcontrol_squregrid_nomalTextColor)
                .setPressTextColor(R.color.doorcontrol_squregrid_pressTextColor)
                .setPress(false)
        );

        datas.add(new SquareGridBean()
                .setText("开门")
                .setNomalGridBg(R.color.doorcontrol_squregrid_nomalGridBg)
                .setPressGridBg(R.color.doorcontrol_squregrid_pressGridBg)
                .setNomalIcon(R.drawable.doorcontrol_opendoor_nomal)
                .setPressIcon(R.drawable.doorcontrol_opendoor_press)
                .setNomalTextColor(R.color.doorcontrol_squregrid_nomalTextColor)
                .setPressTextColor(R.color.doorcontrol_squregrid_pressTextColor)
                .setPress(false)
        );
        datas.add(new SquareGridBean()
                .setText("语音")
                .setNomalGridBg(R.color.doorcontrol_squregrid_nomalGridBg)
                .setPressGridBg(R.color.doorcontrol_squregrid_pressGridBg)
                .setNomalIcon(R.drawable.doorcontrol_voice_nomal)
                .setPressIcon(R.drawable.doorcontrol_voice_press)
                .setNomalTextColor(R.color.doorcontrol_squregrid_nomalTextColor)
                .setPressTextColor(R.color.doorcontrol_squregrid_pressTextColor)
                .setPress(false)
        );
        SquareGridAdapter adapterTab = new SquareGridAdapter(this, datas);
        adapterTab.setOnItemStateChangeListener(new SquareGridAdapter.OnItemStateChangeListener() {
            @Override
            public void onItemStateChange(View view, SquareGridBean bean, int position) {
                LogUtils.e(TAG, bean.getText() + ";位置：" + position);
                // Dispatches on the tile text, so the labels in datas and these cases must match
                // exactly.
                switch (bean.getText()) {
                    case "忽略":
                    {
                        hangUp();
                        finish();
                    }
                    break;
                    case "开门":
                    {
                        sendTextMessage("{\"cmd\":\"openlock\"}", sipUri);
                        // The record is saved as soon as the command is sent, whatever the door
                        // replies; it is skipped while staffId is still unknown.
                        saveAdministratorOpenDoorRecord();
                    }
                    break;
                    case "语音":
                    {
                        // A pressed voice tile gives toggleMicro(false), which unmutes the
                        // microphone, and an unpressed tile mutes it again.
                        toggleMicro(!bean.isPress());
                    }
                    break;
                }
            }
        });
        // Three columns, so the three tiles fill a single row.
        mRecyclerViewTab.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTab.addItemDecoration(new DividerGridItemDecoration(this));
        mRecyclerViewTab.setAdapter(adapterTab);
        // The three lookups run independently, and each fills only its own views when its response
        // arrives.
        getStaffId();
        getProprietor();
        getResidentList();
    }
    /**
     * Finds the staff record for the logged-in customer's global id. With no login, a failed
     * response or an error, staffId stays empty and open-door records are not saved.
     */
    private void getStaffId() {
        CustLoginVo custLoginVo = PreferencesProvider.getUserInfo().getCustLoginVo();
        if (custLoginVo==null){
            return;
        }
        String custGlobalId = custLoginVo.getGlobalId();
        SelrorelFactory.getWorkhSingleton().findByCustGlobalId(custGlobalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataValue<StaffArchiveVo>>() {
                    @Override
                    public void call(DataValue<StaffArchiveVo> dataValue) {
                        if (dataValue.isSuccess()){
                            StaffArchiveVo vo = dataValue.getData();
                            if (vo == null) {
                                return;
                            }
                            staffId = vo.getStaffId();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Fills the owner name, the project name joined with the house number, and the phone from one
     * lookup by project and house number.
     */
    private void getProprietor() {
        if (bean == null) {
            return;
        }
        String projectNo = bean.getProjectId();
        String houseNumber = bean.getHouseNum();
        SelrorelFactory.getPropertySingleton().getProprietor(projectNo, houseNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataValue<ProprietorSingleHouseVo>>() {
                    @Override
                    public void call(DataValue<ProprietorSingleHouseVo> dataValue) {
                        if (dataValue.isSuccess()) {
                            ProprietorSingleHouseVo data = dataValue.getData();
                            if (data == null) {
                                return;
                            }
                            mTvOwnerName.setText("业主：" + data.getName());
                            mTvProjectName.setText(data.getProjectName() + data.getHouseNum());
                            mTvOwnerPhone.setText(data.getPhone());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e(TAG, "error");
                    }
                });
    }

    /**
     * Turns each resident into a row with name and mobile number; the layout manager and adapter
     * are set when the response arrives, not at start.
     */
    private void getResidentList() {
        if (bean == null) {
            return;
        }
        String projectNo = bean.getProjectId();
        String houseNumber = bean.getHouseNum();
        SelrorelFactory.getPropertySingleton().getResidentList(houseNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataListValue<ResidentVo>>() {

                    @Override
                    public void call(DataListValue<ResidentVo> dataListValue) {
                        if (dataListValue.isSuccess()) {
                            List<DoorControlUserBean> datas = new ArrayList<>();
                            List<ResidentVo> dataList = dataListValue.getDataList();
                            // This local variable hides the bean field inside the loop.
                            DoorControlUserBean bean = null;
                            for (int i = 0; i < dataList.size(); i++) {
                                bean = new DoorControlUserBean();
                                bean.setName(dataList.get(i).getName());
                                bean.setPhone(dataList.get(i).getMobile());
                                datas.add(bean);
                            }
                            mRecyclerViewList.setLayoutManager(new LinearLayoutManager(mActivity));
                            DoorControlUserListAdapter adapter = new DoorControlUserListAdapter(mActivity, datas);

                            mRecyclerViewList.setAdapter(adapter);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e(TAG, "error");
                    }
                });
    }

    /**
     * function: 保存管理员开门记录
     */
    private void saveAdministratorOpenDoorRecord() {
        // An empty staffId means getStaffId has not returned or failed, so no record is sent.
        if (TextUtils.isEmpty(staffId)) {
            return;
        }
        // The opening time is taken on the device clock and formatted by TimeUtils; the server's
        // response and any error are ignored.
        String openDoorTime = TimeUtils.longToString(System.currentTimeMillis());

        SelrorelFactory.getPropertySingleton().saveAdministratorOpenDoorRecord(devicesn, staffId, openDoorTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnValue>() {
                    @Override
                    public void call(ReturnValue returnValue) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Offers a dialog whose positive button leads to the app settings and whose negative button
     * just dismisses; a toast stands in if the activity reference is null.
     */
    private void toDoSetting() {
        if(mActivity!=null){
            AndPermission.defaultSettingDialog(mActivity)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("好，去设置").show();
        }else{
            ToastUtil.show("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！");
        }
    }

    /**
     * Polls every 30 ms until the service reports ready, then hands off to the main thread. An
     * interrupt ends the thread by throwing, and the call is then never started.
     */
    private class ServiceWaitThread extends Thread {
        public void run() {
            while (!LinphoneService.isReady()) {
                try {
                    sleep(30);
                } catch (InterruptedException e) {
                    throw new RuntimeException("waiting thread sleep() has been interrupted");
                }
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Syncs a fixed account on SIP_HOST before dialing; this runs only on the path
                    // where this activity started the service.
                    syncAccount("1001","<SIP_PASSWORD>",SIP_HOST);
                    onServiceReady();
                }
            });
            mThread = null;
        }
    }

    /**
     * The same listener instance is stored in the field so onDestroy can remove it; when the core
     * is gone it is created but never registered.
     */
    public void setLinphoneCoreListener() {
        mLinphoneCoreListener = new LinphoneCoreListenerBase() {

            @Override
            public void messageReceived(LinphoneCore lc, LinphoneChatRoom room, LinphoneChatMessage message) {
                LogUtils.e("messageReceived: ");
                // The reply is read from the newest entry in the room's history, not from the
                // message argument.
                room.markAsRead();
                LinphoneChatMessage[] history = room.getHistory(1);
                String msg = history[0].getText();
                try {
                    // The reply must be JSON with a result key. "ok" shows success; any other
                    // value, a missing key or unparseable text shows failure.
                    JSONObject res = new JSONObject(msg);
                    String result = res.getString("result");
                    if (result.equals("ok")) {
                        ToastUtil.show("开门成功！");
                    } else {
                        ToastUtil.show("开门失败！");
                    }
                } catch (JSONException e) {
                    ToastUtil.show("开门失败！");
                    LogUtils.e(e);
                }

            }

            @Override
            public void callState(LinphoneCore lc, final LinphoneCall call, LinphoneCall.State state, String message) {
                LogUtils.e("traces", "callState: " + state.toString());

                // These states need no action here.
                if (state == LinphoneCall.State.OutgoingInit ||
                        state == LinphoneCall.State.OutgoingProgress ||
                        state == LinphoneCall.State.Connected ||
                        state == LinphoneCall.State.IncomingReceived ||
                        state == LinphoneCall.State.Paused ||
                        state == LinphoneCall.State.PausedByRemote ||
                        state == LinphoneCall.State.Pausing ||
                        state == LinphoneCall.State.Resuming
                        ) {
                } else if (state == LinphoneCall.State.StreamsRunning) {
                    // Video is added only once media streams are running.
                    openVideo(true);
            }else if(state == LinphoneCall.State.Error){
                // A known error reason picks a specific toast, any other reason the generic one; a
                // null message shows nothing.
                if (message != null && call.getErrorInfo().getReason() == Reason.Declined) {
                    ToastUtil.show(R.string.error_call_declined);
                } else if (message != null && call.getErrorInfo().getReason() == Reason.NotFound) {
                    ToastUtil.show(R.string.error_user_not_found);
                } else if (message != null && call.getErrorInfo().getReason() == Reason.Media) {
                    ToastUtil.show(R.string.error_incompatible_media);
                } else if (message != null && call.getErrorInfo().getReason() == Reason.Busy) {
                    ToastUtil.show(R.string.error_user_busy);
                } else if (message != null) {
                    ToastUtil.show(R.string.error_unknown);
                }
            }


        }
    };
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc!=null)
    lc.addListener(mLinphoneCoreListener);
}

    /**
     * Sends only when the manager exists, the chat room could be created, the message is non-empty
     * and the network is reachable. Only the unreachable case is reported; the others return
     * silently.
     */
    public void sendTextMessage(String msg, String sipUri) {
        boolean isNetworkReachable = true;
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc == null) {
            isNetworkReachable = false;
        } else {
            isNetworkReachable = lc.isNetworkReachable();
        }

        // Because the room is cached, a later call with a different sipUri still uses the first
        // room.
        if (chatRoom == null && !TextUtils.isEmpty(sipUri)) {
            initChatRoom(sipUri);
        }
        if (LinphoneManager.isInstanciated() && chatRoom != null && msg != null && msg.length() > 0 && isNetworkReachable) {
            LinphoneChatMessage message = chatRoom.createLinphoneChatMessage(msg);
            chatRoom.sendChatMessage(message);
            // The manager instance is set as listener for the sent message's state changes.
            message.setListener(LinphoneManager.getInstance());
        } else if (!isNetworkReachable) {
            ToastUtil.show("网络错误！");
        }
    }

    /**
     * Resolves the address through the core; any exception is logged and the room stays null, so
     * sendTextMessage will try again next time.
     */
    public void initChatRoom(String sipUri) {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        LinphoneAddress lAddress = null;
        if (sipUri != null) {
            try {
                if (lc != null)
                    lAddress = lc.interpretUrl(sipUri);
            } catch (Exception e) {
                LogUtils.e(e);
                return;
            }
        }
        if (lAddress == null) {

            return;
        }
        chatRoom = lc.getChatRoom(lAddress);
        chatRoom.markAsRead();
    }

    /**
     * The argument goes straight to muteMic, so true mutes and false unmutes despite the parameter
     * name.
     */
    private void toggleMicro(boolean enable) {
        LogUtils.e("静音："+enable);
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.muteMic(enable);
        }

    }

    /**
     * A pending incoming call is accepted instead of dialing. Otherwise it dials "sip:<sipId>@"
     * plus SIP_HOST and mutes the microphone at once, so the user must unmute with the speak
     * toggle or the voice tile. A core exception terminates the call.
     */
    private void callOutgoing() {

        try {
            if (LinphoneManager.isInstanciated() && !LinphoneManager.getInstance().acceptCallIfIncomingPending()) {
                String to = String.format("sip:%s@%s", sipId, SIP_HOST);

                LinphoneManager.getInstance().newOutgoingCall(to, sipId);
                LinphoneManager.getLc().muteMic(true);
            }
        } catch (LinphoneCoreException e) {
            if (LinphoneManager.isInstanciated())
                LinphoneManager.getInstance().terminateCall();
        }
    }

    private void showVideoView() {
        // Without a Bluetooth headset, audio goes to the speaker.
        if (!BluetoothManager.getInstance().isBluetoothHeadsetAvailable()) {
            LogUtils.w("Bluetooth not available, using speaker");
            if (LinphoneManager.isInstanciated())
                LinphoneManager.getInstance().routeAudioToSpeaker();
        }

        videoCallFragment = new CallVideoFragment();


        FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.replace(R.id.fragmentContainer, videoCallFragment);
        try {
            // Allows the commit even after state is saved, because this also runs from the delayed
            // start and from the call-state callback.
            trans.commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Adds video to the current call unless the remote side asked for low bandwidth, in which case
     * a toast is shown. The fragment is shown again if it is missing or not visible.
     */
    private void openVideo(boolean isInitiator) {
        LinphoneCore lc = LinphoneManager.getLc();
        LinphoneCall call = lc.getCurrentCall();
        if (call == null) {
            return;
        }
        if (!call.getRemoteParams().isLowBandwidthEnabled()) {
            LinphoneManager.getInstance().addVideo();
            // The speak toggle exists only in the user layout, so it is enabled only for type 2.
            if (callingObjectType == 2) {
                ibtSpeak.setEnabled(true);
            }

            if (videoCallFragment == null || !videoCallFragment.isVisible()) {
                showVideoView();
            }
        } else {
            ToastUtil.show(R.string.error_low_bandwidth);
        }
    }

    /**
     * Ends the current call if there is one, otherwise the conference, otherwise all calls; with
     * no core it does nothing.
     */
    private void hangUp() {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc == null) {
            return;
        }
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
