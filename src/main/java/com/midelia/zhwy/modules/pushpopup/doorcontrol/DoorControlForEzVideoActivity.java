/*
 * Shows a door-entry camera's live video for an incoming call and lets the person who receives it
 * respond. onCreate reads the call type, device serial and door message from the Intent and picks
 * a layout. Type 1 builds a staff grid (ignore, open, voice) and fetches owner and resident
 * details. Type 2 builds a resident button bar (refuse, open, talk, snapshot, record). Both then
 * wait for the video surface: a token is loaded or fetched, the device is probed, playback starts
 * and voice talk follows, while lifecycle callbacks restart, pause and stop the video through one
 * shared EZVideoHelper.
 */
package com.midelia.zhwy.modules.pushpopup.doorcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.selrorel.lib.core.LoveBus;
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
import com.midelia.lib.bell.event.OpenDoorActionHandlerEvent;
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

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.Permission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

/**
 * 门禁视频对讲界面。
 * <p>
 * 1、物业人员和住户分别使用不同的布局
 * 2、视频播放

 */

public class DoorControlForEzVideoActivity extends BaseActivity {
    private static final String TAG = DoorControlForEzVideoActivity.class.getSimpleName();
    /**
     * Filled only by initManagerView, so these stay null in the resident layout.
     */
    private TextView mTvProjectName, mTvOwnerName, mTvOwnerPhone;
    private RecyclerView mRecyclerViewTab;
    private RecyclerView mRecyclerViewList;
    private BackTitleBar mBackTitleBar;
    /**
     * The resident-layout controls are set only by initUserView and stay null when
     * callingObjectType is 1.
     */
    private ToggleButton ibtSpeak;
    private ImageButton ibtRefuseddoor;
    private ImageButton ibtOpendoor;
    private ImageButton ibtPictures;
    private ToggleButton ibtVideo;
    /**
     * Saved in surfaceCreated and read by startVideo, which only runs after the token and device
     * probe that follow surfaceCreated, so it is set by then.
     */
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    /**
     * Created in onCreate before any layout is chosen, so the lifecycle null checks only matter
     * when onCreate returned early.
     */
    private EZVideoHelper ezVideoHelper;
    /**
     * The door message from the Intent; it supplies the camera id, camera serial, guard device id,
     * project id and house number used throughout.
     */
    private DoorMsgBean bean;
    /**
     * Filled asynchronously by getStaffId; it stays null until that request succeeds, and
     * saveAdministratorOpenDoorRecord does nothing while it is empty.
     */
    private String staffId;
    /**
     * Sent only with the staff open-door record.
     */
    private String devicesn;
    /**
     * Day-only format, used for the snapshot subfolder.
     */
    private DateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 1 selects the staff layout and 2 the resident layout; a missing extra gives 0. deviceConnect
     * reads it again to decide whether the talk button exists.
     */
    private int callingObjectType;
    /**
     * Matched in the rationale listener so the dialog is shown only for this microphone request.
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 1001;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new BasePresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no Intent there is no door message to work from, so the activity closes before any
        // helper or view is built.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        callingObjectType = intent.getIntExtra("CALLING_OBJECT_TYPE", 0);
        devicesn = intent.getStringExtra("DEVICESN");
        bean = (DoorMsgBean) intent.getSerializableExtra("DOORMSGBEAN");
        // Created before the layout switch so both layouts and every callback share the same
        // helper.
        ezVideoHelper = new EZVideoHelper();
        switch (callingObjectType) {
            case 1:
                setContentView(R.layout.doorcontrol_surface_for_manager_activity);
                initManagerView();
                break;
            case 2:
                setContentView(R.layout.doorcontrol_surface_phase_activity);
                initUserView();
                break;
            // Any other type sets no layout here.
            default:
                break;
        }
        // Runs for every call type, after setContentView, so the surface view is looked up in the
        // chosen layout.
        initVideoView();
    }


    private void initUserView() {
        mBackTitleBar = (BackTitleBar) findViewById(R.id.backTitleBar);
        ibtRefuseddoor = (ImageButton) findViewById(R.id.ibt_refuseddoor);
        ibtOpendoor = (ImageButton) findViewById(R.id.ibt_opendoor);
        ibtSpeak = (ToggleButton) findViewById(R.id.ibt_speak);
        ibtPictures = (ImageButton) findViewById(R.id.ibt_picturesr);
        ibtVideo = (ToggleButton) findViewById(R.id.ibt_video);

        ibtRefuseddoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing just closes the screen; onDestroy then stops the video.
                finish();
            }
        });
        ibtOpendoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open request goes out as a bus event carrying the guard device id, an empty
                // string and the camera serial; whoever subscribes performs the unlock.
                LoveBus.getLovelySeat().post(new OpenDoorActionHandlerEvent(bean.getGuardDeviceId(), "", bean.getCamerasn()));
            }
        });
        // With microphone permission, speak receives the inverse of the checked state, so checking
        // the button passes false. Without permission a request starts, and permissionListener
        // applies the same inversion once it is answered.
        ibtSpeak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (AndPermission.hasPermission(DoorControlForEzVideoActivity.this, Permission.MICROPHONE)) {
                    toggleMicro(!isChecked);
                } else {
                    AndPermission.with(DoorControlForEzVideoActivity.this).requestCode(REQUEST_CODE_PERMISSION_MULTI).permission(
                            Permission.MICROPHONE).callback(permissionListener).rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            if (requestCode == REQUEST_CODE_PERMISSION_MULTI) {
                                if (DoorControlForEzVideoActivity.this != null) {
                                    AndPermission.rationaleDialog(DoorControlForEzVideoActivity.this, rationale).show();
                                } else {
                                    ToastUtil.show("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！");
                                }
                            }
                        }
                    }).start();
                }
            }
        });
        ibtPictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ezVideoHelper != null) {
                    String format = formatter1.format(new Date());
                    // The path is Snapshot/<today>/<yyyy-MM-dd>/<camerasn>_<nowDateTime>.jpg, so each
                    // snapshot gets its own timestamped name.
                    String absolutePath = getSaveFileDir("Snapshot", format).getAbsolutePath() + File.separator + bean.getCamerasn() + "_" + TimeUtils.getNowDateTime() + ".jpg";
                    ezVideoHelper.capturePicture(absolutePath);
                }
            }
        });
        ibtVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ezVideoHelper != null) {
                    if (isChecked) {
                        // Recordings go under Record/<today>/ followed by a fixed folder name, and
                        // each file is named after the camera serial and the current time.
                        File saveFileDir = getSaveFileDir("Record", "门禁摄像头录像");
                        String nowDateTime = TimeUtils.getNowDateTime();
                        String absolutePath = saveFileDir.getAbsolutePath() + "/" + bean.getCamerasn() + "_" + nowDateTime + ".mp4";
                        //录制失败则恢复按钮状态
                        if (!ezVideoHelper.startLocalRecordWithFile(absolutePath)) {
                            // Unchecking fires this listener again with false, so stopLocalRecord
                            // is also called after a failed start.
                            ibtVideo.setChecked(false);
                        }
                    } else {
                        ezVideoHelper.stopLocalRecord();
                    }

                }
            }
        });
    }

    /**
     * Both outcomes re-read ibtSpeak's current state rather than a saved value. onFailed still
     * toggles when the microphone permission turns out to be granted after all.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            toggleMicro(!ibtSpeak.isChecked());
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            if (AndPermission.hasPermission(DoorControlForEzVideoActivity.this, Permission
                    .MICROPHONE)) {
                toggleMicro(!ibtSpeak.isChecked());
            }

        }
    };

    /**
     * Uses the external storage root when it is mounted and exists, otherwise the app's internal
     * files directory. Both end in SelrorelCamaras/, and java.io.File collapses the extra slash
     * that getSaveFileDir appends.
     */
    private String getFilePath() {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().exists()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "SelrorelCamaras/";
        } else {
            path = getApplicationContext().getFilesDir().getAbsolutePath() + "/" + "SelrorelCamaras/";
        }
        return path;
    }

    /**
     * Builds root/dirName/today/subDirName, creates root/dirName with mkdirs and the other levels one
     * by one with mkdir, so each parent exists before its child is made. A SecurityException is swallowed, so the returned
     * directory may not exist.
     */
    private File getSaveFileDir(String dirName, String subDirName) {
        // For example, dirName "Snapshot" with a day string as subDirName gives
        // <root>/Snapshot/<nowDate>/<day>.
        File rootDir = new File(getFilePath() + "/" + dirName + "/");
        File dateDir = new File(rootDir.getAbsolutePath() + "/" + TimeUtils.getNowDate() + "/");
        File dir = new File(dateDir.getAbsolutePath() + "/" + subDirName);
        if (!rootDir.exists()) {
            try {
                rootDir.mkdirs();
            } catch (SecurityException e) {
            }
        }
        if (!dateDir.exists()) {
            try {
                dateDir.mkdir();
            } catch (SecurityException e) {
            }
        }
        if (!dir.exists()) {
            try {
                dir.mkdir();
            } catch (SecurityException e) {
            }
        }
        return dir;
    }

    /**
     * Passes the value straight to the helper; every caller hands in the inverse of a button or
     * grid item state.
     */
    private void toggleMicro(boolean isChecked) {
        ezVideoHelper.speak(isChecked);
    }

    /**
     * Only surfaceCreated does work; size changes and surface destruction are ignored here, and
     * video is stopped in onDestroy instead.
     */
    private void initVideoView() {
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Stored before the playback chain starts because startVideo reads this field, not
                // the callback argument.
                DoorControlForEzVideoActivity.this.surfaceHolder = surfaceHolder;
                onSurfaceCreated(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });
    }

    /**
     * Runs on every surface creation. A timed-out token is refetched from the network; otherwise
     * the locally stored token and validate code are reused directly.
     */
    private void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        if (ezVideoHelper.checkTokenIsTimeOut()) {
            getEzTokenForNet();
        } else {
            EZVideoHelper.EzToken ezToken = EZVideoHelper.getLocalEzToken();
            initEzVideo(ezToken.token, ezToken.validateCode);
        }
    }

    private void getEzTokenForNet() {
        // Requests a token for the camera id. On failure the error is only logged and shown, and
        // no playback is attempted.
        ezVideoHelper.getToken(bean.getCameraId(), new EZVideoHelper.TokenCallback() {
            @Override
            public void onSuccess(String accessToken, String validateCode) {
                //获取token后，初始化播放视频
                initEzVideo(accessToken, validateCode);
            }

            @Override
            public void onFailed(Throwable t) {
                LogUtils.d(TAG, "getEzTokenForNet_onFailed: " + t);
                ToastUtil.show(t.getMessage());
            }
        });
    }

    //1、检查设备信息，并开启播放
    private void initEzVideo(final String accessToken, final String validateCode) {
        ezVideoHelper.setAccessToken(accessToken);
        ToastUtil.show("初始化播放");
        ezVideoHelper.probeDeviceInfo(bean.getCamerasn(), new EZVideoHelper.EzVideoCallback() {
            @Override
            public void deviceConnect() {
                // The talk check applies only to the resident layout, since ibtSpeak exists only
                // there.
                if (callingObjectType == 2 && !ezVideoHelper.isSupportTalk()) {
                    //不支持对讲则隐藏对讲按钮
                    ibtSpeak.setVisibility(View.INVISIBLE);
                }
                //开启播放
                startVideo(validateCode);

            }

            @Override
            public void deviceNoNet(String msg) {
                // The no-network, offline and error paths only log and toast, with no retry, so
                // the screen stays without video.
                LogUtils.d(TAG, "deviceNoNet: " + msg);
                ToastUtil.show(msg);
            }

            @Override
            public void deviceUnOnline(String msg) {
                LogUtils.d(TAG, "deviceUnOnline: " + msg);
                ToastUtil.show(msg);
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.show(t.getMessage());
            }
        });
    }


    //开始播放
    private void startVideo(String validateCode) {
        // Voice talk starts only after playback succeeds; on failure the error code is only
        // logged.
        ezVideoHelper.startVideo(surfaceHolder, validateCode, new EZVideoHelper.EzRealPlayCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "播放成功");
                //如果播放成功，则开启对讲
                ezVideoHelper.startVoiceTalk();

            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "onFailed: " + errorCode);

            }
        });
    }

    /**
     * Builds a three-item grid whose listener switches on each item's text, so the labels set here
     * must match the case labels below exactly.
     */
    private void initManagerView() {
        mBackTitleBar = (BackTitleBar) findViewById(R.id.backTitleBar);
        mRecyclerViewTab = (RecyclerView) findViewById(R.id.recyclerview_tab);
        mRecyclerViewList = (RecyclerView) findViewById(R.id.recyclerview_list);
        mTvProjectName = (TextView) findViewById(R.id.tv_project_name);
        mTvOwnerName = (TextView) findViewById(R.id.tv_name);
        mTvOwnerPhone = (TextView) findViewById(R.id.tv_phone);

        List<SquareGridBean> list;
        SquareGridAdapter adapter;
        list = new ArrayList<>();
        list.add(new SquareGridBean()
                .setText("忽略")
                .setNomalGridBg(R.color.doorcontrol_squregrid_nomalGridBg)
                .setPressGridBg(R.color.doorcontrol_squregrid_pressGridBg)
                .setNomalIcon(R.drawable.doorcontrol_ignore_nomal)
                .setPressIcon(R.drawable.doorcontrol_ignore_press)
                .setNomalTextColor(R.color.doorcontrol_squregrid_nomalTextColor)
                .setPressTextColor(R.color.doorcontrol_squregrid_pressTextColor)
                .setPress(false)
        );
        list.add(new SquareGridBean()
                .setText("开门")
                .setNomalGridBg(R.color.doorcontrol_squregrid_nomalGridBg)
                .setPressGridBg(R.color.doorcontrol_squregrid_pressGridBg)
                .setNomalIcon(R.drawable.doorcontrol_opendoor_nomal)
                .setPressIcon(R.drawable.doorcontrol_opendoor_press)
                .setNomalTextColor(R.color.doorcontrol_squregrid_nomalTextColor)
                .setPressTextColor(R.color.doorcontrol_squregrid_pressTextColor)
                .setPress(false)
        );
        list.add(new SquareGridBean()
                .setText("语音")
                .setNomalGridBg(R.color.doorcontrol_squregrid_nomalGridBg)
                .setPressGridBg(R.color.doorcontrol_squregrid_pressGridBg)
                .setNomalIcon(R.drawable.doorcontrol_voice_nomal)
                .setPressIcon(R.drawable.doorcontrol_voice_press)
                .setNomalTextColor(R.color.doorcontrol_squregrid_nomalTextColor)
                .setPressTextColor(R.color.doorcontrol_squregrid_pressTextColor)
                .setPress(false)
        );
        adapter = new SquareGridAdapter(this, list);
        adapter.setOnItemStateChangeListener(new SquareGridAdapter.OnItemStateChangeListener() {
            @Override
            public void onItemStateChange(View itemView, SquareGridBean item, int position) {
                LogUtils.e(TAG, item.getText() + ";位置：" + position);
                // Dispatch goes by the displayed label, not by position.
                switch (item.getText()) {
                    case "忽略":
                        //点击关闭门禁对话框
                        finish();
                        break;
                    case "开门":
                        //点击开门
                        LoveBus.getLovelySeat().post(new OpenDoorActionHandlerEvent(bean.getGuardDeviceId(), "", bean.getCamerasn()));
                        //保存物业的开门记录
                        saveAdministratorOpenDoorRecord();
                        break;
                    case "语音":
                        // Passes the inverse of the item's pressed flag, the same inversion the
                        // resident talk button uses.
                        toggleMicro(!item.isPress());
                        break;
                }
            }
        });
        // Three columns, so the three items sit in one row.
        mRecyclerViewTab.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTab.addItemDecoration(new DividerGridItemDecoration(this));
        mRecyclerViewTab.setAdapter(adapter);

        // The three requests run independently; their results arrive on the main thread in any
        // order.
        getStaffId();
        getProprietor();
        getResidentList();
    }

    /**
     * Looks up the staff archive by the logged-in user's global id. Without a login record staffId
     * stays null, so staff open records are never saved.
     */
    private void getStaffId() {
        CustLoginVo custLoginVo = PreferencesProvider.getUserInfo().getCustLoginVo();
        if (custLoginVo == null) {
            return;
        }
        // The request runs on the io scheduler and its result is handled on the main thread so
        // fields and views can be touched.
        SelrorelFactory.getWorkhSingleton().findByCustGlobalId(custLoginVo.getGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataValue<StaffArchiveVo>>() {
                    @Override
                    public void call(DataValue<StaffArchiveVo> staffArchiveVoDataValue) {
                        if (staffArchiveVoDataValue.isSuccess()) {
                            StaffArchiveVo data = staffArchiveVoDataValue.getData();
                            if (data == null) {
                                return;
                            }
                            staffId = data.getStaffId();

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // 获取网络数据失败
                    }
                });
    }

    /**
     * Fills the owner name, the project plus house number, and the phone number from the project
     * id and house number; with no door message nothing is requested.
     */
    private void getProprietor() {
        if (bean != null) {
            String projectId = bean.getProjectId();
            String houseNum = bean.getHouseNum();
            SelrorelFactory.getPropertySingleton().getProprietor(projectId, houseNum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<DataValue<ProprietorSingleHouseVo>>() {
                        @Override
                        public void call(DataValue<ProprietorSingleHouseVo> proprietorSingleHouseVoDataValue) {
                            if (proprietorSingleHouseVoDataValue.isSuccess()) {
                                ProprietorSingleHouseVo data = proprietorSingleHouseVoDataValue.getData();
                                if (data == null) {
                                    return;
                                }
                                mTvOwnerName.setText("业主：" + data.getName());
                                // Joined without a separator, so the project name runs straight
                                // into the house number.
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
    }

    /**
     * Maps each resident to a name and mobile entry. The list's layout manager and adapter are
     * only attached once a successful response arrives, so the list stays empty until then or on
     * error.
     */
    private void getResidentList() {
        if (bean != null) {
            String projectId = bean.getProjectId();
            String houseNum = bean.getHouseNum();
            SelrorelFactory.getPropertySingleton().getResidentList(houseNum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<DataListValue<ResidentVo>>() {
                        @Override
                        public void call(DataListValue<ResidentVo> residentVodataListValue) {
                            if (residentVodataListValue.isSuccess()) {
                                List<DoorControlUserBean> list = new ArrayList<>();
                                List<ResidentVo> dataList = residentVodataListValue.getDataList();
                                DoorControlUserBean bean1;
                                for (int i = 0; i < dataList.size(); i++) {
                                    bean1 = new DoorControlUserBean();
                                    bean1.setName(dataList.get(i).getName());
                                    bean1.setPhone(dataList.get(i).getMobile());
                                    list.add(bean1);
                                }
                                mRecyclerViewList.setLayoutManager(new LinearLayoutManager(DoorControlForEzVideoActivity.this));
                                DoorControlUserListAdapter adapter1 = new DoorControlUserListAdapter(DoorControlForEzVideoActivity.this, list);
                                mRecyclerViewList.setAdapter(adapter1);

                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtils.e(TAG, "error");
                        }
                    });
        }
    }

    /**
     * 物业人员开门后，保存开门记录
     */
    private void saveAdministratorOpenDoorRecord() {
        // Returns silently while the staff lookup has not finished, so opening the door that early
        // saves no record.
        if (TextUtils.isEmpty(staffId))
            return;

        // The open time is the current clock formatted by TimeUtils and is sent with the device
        // serial and staff id.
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
                        // 获取网络数据失败
                        LogUtils.e(TAG, "saveAdministratorOpenDoorRecord: " + throwable);
                        ToastUtil.show("保存开门记录失败");
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts playback whenever the activity becomes visible, pairing with pause in onStop.
        if (ezVideoHelper != null) {
            ezVideoHelper.restartVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (ezVideoHelper != null) {
            ezVideoHelper.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the video when the screen is destroyed, including after ignore or refuse has
        // finished it.
        if (ezVideoHelper != null) {
            ezVideoHelper.stopVideo();
        }
    }
}
