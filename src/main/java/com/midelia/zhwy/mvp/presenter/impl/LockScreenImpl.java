/*
 * Runs a Bluetooth door unlock for the lock screen and logs each attempt. openDoor first requires
 * a logged-in user. It then takes the target device from setDoorGuardDevive or from a
 * LiteBleHelper lookup, finds that device's stored password, and sends an unlock command whose
 * reply picks a success or failure path on the contract. Each outcome that is handled posts a
 * message to myHandler. The handler appends an open-door record to preferences and, when online,
 * uploads the whole stored list, clearing it once the server accepts it. exit disconnects the
 * helper and closes the activity.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.service.ui.contract.ILockScreenContract;
import com.midelia.zhwy.service.ui.presenter.ILockScreenPresenter;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.LiteBleHelper;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.BleMsgBean;
import com.midelia.zhwy.vo.BleOpenDoorRecorListdVo;
import com.midelia.zhwy.vo.BleOpenDoorRecordVo;
import com.midelia.zhwy.vo.DoorPwdMap;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Talks to the view only through ILockScreenContract. Failure paths end with cancelLoading, a
 * dialog and openFailureTip, while success calls openSuccessTip and cancelLoading.
 */
public class LockScreenImpl extends BasePresenterImpl implements ILockScreenPresenter {

    private final ILockScreenContract mILockScreenContract;
    public final static String OPEN_DOOR_SUCCESS="openSuccess";
    public final static String DisConnected="disConnected";
    public final static String SearchFailed="SearchFailed";
    public final static String SearchTimeout="SearchTimeout";
    private LiteBleHelper helper;
    boolean BleConnetStatus=false;//断开蓝牙连接标志位
    public final static String BLE_STATE_VALID="valid";
    public final static String BLE_STATE_INVALID="invalid";
    public final static String BLE_STATE_FAIL="fail";

    public LockScreenImpl(ILockScreenContract mILockScreenContract) {
        this.mILockScreenContract = mILockScreenContract;
    }
    private String BlePwd;
    private DoorPwdMap mDoorPwdMap;
    @Override
    public void openDoor() {
        if (PreferencesProvider.getUserInfo().getCustLoginVo() == null) {
            mILockScreenContract.showDialog("您没有登录指点，请登录！");
            mILockScreenContract.openFailureTip();
            mILockScreenContract.cancelLoading();
            return;
        }
        // The helper is only assigned here, so onActivityResult relies on openDoor having run
        // first.
        helper = LiteBleHelper.getInstance();
        helper.init();
        // A device passed in through setDoorGuardDevive skips the lookup. Otherwise the helper's
        // reply is a JSON string, parsed into a BleMsgBean before the same private openDoor
        // handles it.
        if (doorGuardDevice!=null){
            openDoor(doorGuardDevice);
        }else {
            helper.getBleMsg(new CallBackFunction() {
                @Override
                public void onCallBack(String s) {
                    LogUtils.e("callback","callback"+s);
                    BleMsgBean bean = Beans.str2Bean(s, BleMsgBean.class);
                    openDoor(bean);
                }
            });
        }
    }

    /**
     * Turns outcome messages into saved records on the looper of the thread that created the
     * presenter. what 1 stores result "2" for a failed attempt and what 2 stores "1" for a
     * success, with obj carrying the device name; other values are ignored.
     */
    Handler myHandler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String devicename1=(String) msg.obj;
                    saveBleOpenDoorRecord(devicename1,"2");
                    break;
                case 2:
                    String devicename2=(String) msg.obj;
                    saveBleOpenDoorRecord(devicename2,"1");
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private boolean hasDoorGuard=false;
    private BleMsgBean doorGuardDevice;
    private void openDoor(BleMsgBean bleMsgBean) {

        // Lookup failures and the valid state are handled here. The two checks cannot both
        // match, since a state equals at most one of the strings.
        if (bleMsgBean.getBleState().equals(SearchTimeout) || bleMsgBean.getBleState().equals(BLE_STATE_FAIL)) {
            // A timeout or fail state from the lookup is recorded as a failed attempt for the
            // reported device name before the view is told.
            Message message=new Message();
            message.what=1;
            message.obj=bleMsgBean.getDeviceName();
            myHandler.sendMessage(message);
            mILockScreenContract.cancelLoading();
            mILockScreenContract.showDialog("设备不存在！");
            mILockScreenContract.openFailureTip();
        }
        if (bleMsgBean.getBleState().equals(BLE_STATE_VALID)){
            mDoorPwdMap=new DoorPwdMap();
            mDoorPwdMap = PreferencesProvider.getDoorPwdMap();
            // Passwords are keyed by device name. A name with no entry goes to the no-permission
            // branch below instead of trying the lock.
            BlePwd=mDoorPwdMap.get(bleMsgBean.getDeviceName());
            if (BlePwd!=null){
                LogUtils.d("Taf","======密码");
                // The command is a fixed prefix, the stored password and a trailing "#". The reply
                // comes back as JSON and is parsed again to read its state.
                helper.sendBleMsg( "o=FH0113"+BlePwd+"#",new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {
                        BleMsgBean bean = Beans.str2Bean(s, BleMsgBean.class);
                        // Each reply state is checked separately. A state matching none of the
                        // three leaves the view and the record store untouched, including the
                        // loading indicator.
                        if ( bean.getBleState().equals(OPEN_DOOR_SUCCESS)){
                            Message message2=new Message();
                            message2.what=2;
                            message2.obj=bleMsgBean.getDeviceName();
                            myHandler.sendMessage(message2);
                            mILockScreenContract.openSuccessTip();
                            mILockScreenContract.cancelLoading();

                        }
                        // A lock-reported failure and, below, a dropped connection both record
                        // result "2" and differ only in the dialog text.
                        if ( bean.getBleState().equals(LiteBleHelper.OPEN_DOOR_FAIL)){
                            Message message=new Message();
                            message.what=1;
                            message.obj=bleMsgBean.getDeviceName();
                            myHandler.sendMessage(message);
                            mILockScreenContract.cancelLoading();
                            mILockScreenContract.showDialog("开门失败！");
                            mILockScreenContract.openFailureTip();
                        }
                        if (bean.getBleState().equals(DisConnected)){
                            Message message3=new Message();
                            message3.what=1;
                            message3.obj=bleMsgBean.getDeviceName();
                            myHandler.sendMessage(message3);
                            mILockScreenContract.cancelLoading();
                            mILockScreenContract.showDialog("蓝牙连接失败！");
                            mILockScreenContract.openFailureTip();
                        }
                    }
                });
            }
            else {
                // A known device with no stored password also counts as a failed attempt, so it
                // still produces a record.
                Message message=new Message();
                message.what=1;
                message.obj=bleMsgBean.getDeviceName();
                myHandler.sendMessage(message);
                mILockScreenContract.showDialog("您没有该门权限！");
                mILockScreenContract.openFailureTip();
                mILockScreenContract.cancelLoading();
            }
        }

    }

    @Override
    public void setDoorGuardDevive(BleMsgBean doorGuardDevice) {
        // Kept until replaced. Once set, later openDoor calls target this device without a lookup.
        this.doorGuardDevice=doorGuardDevice;
    }

    @Override
    public void exit() {
        // helper stays null until openDoor runs, hence the check before disconnecting.
        if (helper != null) {
            helper.disconnectBle();
        }
        mILockScreenContract.finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the activity result to the helper, which is only set by openDoor, so an unlock
        // must have started before this is called.
        helper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存蓝牙开门记录 开门记录格式 开门id(时间戳) 操作用户id 操作用户类型(业委or 普通用户)  门禁设备编号  开门结果
     */
    private void saveBleOpenDoorRecord(String devicename,String result) {
        // Starts from the stored list when it has at least one entry, otherwise from an empty
        // list. It then appends the new record and writes the whole list back, so records pile up
        // across attempts until an upload succeeds.
        List<BleOpenDoorRecordVo> bleOpenDoorRecordVoList =new ArrayList<>();
        PreferencesProvider.getBleOpenDoorRecorListdVo().getVoList();
        if (PreferencesProvider.getBleOpenDoorRecorListdVo()!=null&&PreferencesProvider.getBleOpenDoorRecorListdVo ().getVoList()!=null&&PreferencesProvider.getBleOpenDoorRecorListdVo ().getVoList().size()>0){
            bleOpenDoorRecordVoList=PreferencesProvider.getBleOpenDoorRecorListdVo ().getVoList();
        }
        BleOpenDoorRecordVo vo = new BleOpenDoorRecordVo();
        vo.setGuardDeviceNum(devicename);
        // Example: a success on device "A1" stores the current epoch milliseconds as text for the
        // open time, the user id and type from the login info, and opResult "1".
        vo.setOpenTime(getTimeStap()+"");
        vo.setOperUserId(getOperUserId());
        vo.setOperUserType(getOperUserType());
        vo.setOpResult(result);

        bleOpenDoorRecordVoList.add(vo);
        BleOpenDoorRecorListdVo bleOpenDoorRecorListdVo = new BleOpenDoorRecorListdVo();
        bleOpenDoorRecorListdVo.setVoList(bleOpenDoorRecordVoList);
        PreferencesProvider.setBleOpenDoorRecord(bleOpenDoorRecorListdVo);

        // Offline, the record stays only in preferences, and the next call made while online
        // uploads it together with its own record.
        if (!NetworkUtils.isConnectInternet(mILockScreenContract.getActivityContext())){
            return;
        }
        if(PreferencesProvider.getBleOpenDoorRecorListdVo()==null) return;

        BleOpenDoorRecorListdVo listfromsp = PreferencesProvider.getBleOpenDoorRecorListdVo ();

        Gson gson = new Gson();
        // The full stored list, not just the new record, is sent as one JSON array.
        String openDoorRecordListJson = gson.toJson(listfromsp.getVoList());
        LogUtils.e("TextAcitivity", "onClick(TextAcitivity.java:72)" + openDoorRecordListJson);
        if (openDoorRecordListJson==null) return;

        SelrorelFactory.getPropertySingleton()
                .saveOpenDoorRecord(openDoorRecordListJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        returnValue -> {
                            if (returnValue.isSuccess()) {
                                LogUtils.e("TextAcitivity", "onClick(TextAcitivity.java:82)" + "上传成功");
                                // The "BleOpenDoorRecord" entry is removed only after the server
                                // reports success; a rejected or failed upload leaves it for the
                                // next attempt.
                                removeBleOpenDoorRecord();

                            }

                        },
                        throwable -> LogUtils.e("TextAcitivity", "saveOpenDoorRecord failed: " + throwable.getMessage())
                );

    }

    private void removeBleOpenDoorRecord() {
        PreferencesProvider.remove("BleOpenDoorRecord");
    }

    private String getTimeStap() {
        return String.valueOf(System.currentTimeMillis());
    }

    private String getOperUserType() {
        // Returns an empty string when the user info or its household type is missing, so an empty
        // string rather than null is passed to the record.
        return PreferencesProvider.getUserInfo()!=null&&
                PreferencesProvider.getUserInfo().getHouseholdType()!=null?
                PreferencesProvider.getUserInfo().getHouseholdType():"";    }

    private String getOperUserId() {
        return PreferencesProvider.getUserInfo()!=null&&
                PreferencesProvider.getUserInfo().getUserId()!=null?
                PreferencesProvider.getUserInfo().getUserId():"";
    }

}
