/*
 * Turns a spoken open or close request into a command sent to a household device through the TV
 * box API. controlSpeech maps the action to "1" or "0". controlDevice then reads the current
 * family id and that family's cached room list from shared preferences. It walks from rooms to
 * devices with the spoken name, then to those devices' commands with the matching action, and
 * posts each command. Each response raises a success event or a failure through sendFailsEvent,
 * and a one-element flag lets the completion step report failure when no response came back.
 * loadOffLineSpeech flattens a given room-list JSON into its devices.
 */
package com.midelia.zhwy.modules.speech.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrorel.lib.restapi.vo.basiccommon.CmdSetVo;
import com.selrorel.lib.restapi.vo.basiccommon.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.basiccommon.RoomLabelVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.restapi.vo.tvbox.BoxControlDeviceVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.SpUtils;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class SpeechControlDevice extends AbstractSpeechControlStrategy {

    private final String TAG = this.getClass().getSimpleName();

    @Override
    public void controlSpeech(SpeechParseResultVo speechParseResultVo) {
        // Only "open" and "close" are handled; any other action sends nothing and reports no
        // failure.
        if ("open".equals(speechParseResultVo.getOpAction())) {
            controlDevice("1", speechParseResultVo);
        } else if ("close".equals(speechParseResultVo.getOpAction())) {
            controlDevice("0", speechParseResultVo);
        }
    }

    /**
     * Parses the JSON as a room list and emits every device of each room that has a device list;
     * rooms whose list is null are skipped. When the JSON parses to null, a single empty
     * FamilyDeviceVo is emitted instead, so subscribers still receive one item.
     */
    @Override
    public Observable<FamilyDeviceVo> loadOffLineSpeech(String result) {
        Type type = new TypeToken<List<RoomLabelVo>>() {
        }.getType();
        List<RoomLabelVo> labelVoList = new Gson().fromJson(result, type);
        if (labelVoList == null) {
            return Observable.just(new FamilyDeviceVo());
        } else {
            return Observable.from(labelVoList)
                    .filter(new Func1<RoomLabelVo, Boolean>() {
                        @Override
                        public Boolean call(RoomLabelVo roomLabelVo) {
                            return roomLabelVo.getDevices() != null;
                        }
                    })
                    .flatMap(new Func1<RoomLabelVo, Observable<FamilyDeviceVo>>() {
                        @Override
                        public Observable<FamilyDeviceVo> call(RoomLabelVo roomLabelVo) {
                            return Observable.from(roomLabelVo.getDevices());
                        }
                    });
        }
    }

    /**
     * The action is "1" for open or "0" for close and is compared with each command's action
     * string; each early return below leaves without any success or failure event.
     */
    private void controlDevice(final String action, final SpeechParseResultVo speechParseResultVo) {
        final String deviceName = speechParseResultVo.getName("deviceName");
        // The family id keys both the device cache and the command request, so without one nothing
        // can be looked up.
        final String currentFamilyId = PreferencesProvider.getCurrentFamilyIds("CURRENTFAMILYIDS", "");
        if (TextUtils.isEmpty(currentFamilyId)) {
            LogUtils.e(TAG, "selectDeviceCmd: family 为空");
            return;
        }
        // The cache key is the fixed prefix plus the family id, e.g. family "12" reads
        // "getFamilyDevicesList12".
        String cache = (String) SpUtils.getSharedPreferences(ApplicationUtils.getApplication(), "getFamilyDevicesList" + currentFamilyId, "null");
        if (TextUtils.isEmpty(cache)) {
            LogUtils.e(TAG, "selectDeviceCmd: 家庭设备缓存信息为空");
            return;
        }
        List<RoomLabelVo> rooms = new Gson().fromJson(cache, new TypeToken<List<RoomLabelVo>>() {
        }.getType());
        // the default value "null" parses to no list when nothing is cached
        if (rooms == null) {
            return;
        }
        // A one-element array so the anonymous callbacks can change it; it becomes true as soon as
        // any response reaches onNext, whatever its outcome.
        final boolean[] flag = {false};

        Observable.from(rooms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<RoomLabelVo, Boolean>() {
                    @Override
                    public Boolean call(RoomLabelVo roomLabelVo) {
                        return roomLabelVo.getDevices() != null;
                    }
                })
                .flatMap(new Func1<RoomLabelVo, Observable<FamilyDeviceVo>>() {
                    @Override
                    public Observable<FamilyDeviceVo> call(RoomLabelVo roomLabelVo) {
                        return Observable.from(roomLabelVo.getDevices());
                    }
                })
                .filter(new Func1<FamilyDeviceVo, Boolean>() {
                    @Override
                    public Boolean call(FamilyDeviceVo familyDeviceVo) {
                        LogUtils.e(TAG, "cache deviceName: " + familyDeviceVo.getDeviceName());
                        // A device is kept only when its name equals the spoken name exactly and
                        // it has commands; two devices with that name in different rooms both
                        // pass, and each gets its commands sent.
                        return deviceName.equals(familyDeviceVo.getDeviceName()) && familyDeviceVo.getActionCmds() != null;
                    }
                })
                .flatMap(new Func1<FamilyDeviceVo, Observable<CmdSetVo>>() {
                    @Override
                    public Observable<CmdSetVo> call(FamilyDeviceVo familyDeviceVo) {
                        return Observable.from(familyDeviceVo.getActionCmds());
                    }
                })
                .filter(new Func1<CmdSetVo, Boolean>() {
                    @Override
                    public Boolean call(CmdSetVo cmdSetVoNew) {
                        LogUtils.e(TAG, "cache action: " + cmdSetVoNew.getAction());
                        // Every command of a matching device whose action equals the requested one
                        // is sent, so a device with two "1" commands gets two requests and two
                        // toasts.
                        return action.equals(cmdSetVoNew.getAction());
                    }
                })
                .flatMap(new Func1<CmdSetVo, Observable<DataValue<BoxControlDeviceVo>>>() {
                    @Override
                    public Observable<DataValue<BoxControlDeviceVo>> call(CmdSetVo cmdSetVo) {
                        LoginUserExtVo loginUserExtVo = PreferencesProvider.getUserInfo();
                        UserHouseVo userHouseVo = loginUserExtVo.getUserHouseVo();
                        // This error ends the stream, and onError reports the failure.
                        if (userHouseVo == null) {
                            LogUtils.e(TAG, "controlDevice: userhousevo 为空");
                            return Observable.error(new Throwable("controlDevice: userhousevo 为空"));
                        }
                        // The toast is shown before the request is made, so it appears even if the
                        // request later fails.
                        if ("1".equals(action)) {
                            ToastUtil.show("打开" + deviceName);
                        } else if ("0".equals(action)) {
                            ToastUtil.show("关闭" + deviceName);
                        }
                        String projectId = userHouseVo.getProjectId();
                        String houseNum = userHouseVo.getHouseNum();
                        // The family id is read again from preferences at send time rather than
                        // reusing currentFamilyId.
                        String familyIds = PreferencesProvider.getCurrentFamilyIds("CURRENTFAMILYIDS", "");
                        // The whole command object is sent as JSON with the project, house number
                        // and family ids, tagged as a home-control action.
                        String jsonObj = new Gson().toJson(cmdSetVo);
                        String globalId = loginUserExtVo.getCustLoginVo().getGlobalId();

                        LogUtils.e(TAG, "调用成功: " + cmdSetVo.getCompleteCmd() + "familyId :" + familyIds + " apikey familyid:" + ApiKey.familyId);
                        return SelrorelFactory
                                .getsTvboxApiSingleton()
                                .sendCommandToBox
                                        (projectId, houseNum
                                                , familyIds
                                                , ""
                                                , ""
                                                , jsonObj
                                                , "HOME_CONTROLL_ACTION"
                                                , ""
                                                , globalId);

                    }
                })
                .doOnCompleted(new Action0() {
                    // Runs before the subscriber's onCompleted. If no response ever reached onNext
                    // because no device or command matched, the speech request is reported as
                    // failed. It does not run after an error, which onError reports instead.
                    @Override
                    public void call() {
                        if (!flag[0]) {
                            sendFailsEvent(speechParseResultVo);
                        }
                    }
                })
                .subscribe(new Observer<DataValue<BoxControlDeviceVo>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "onError: " + e);
                        // Timeouts also show a toast; every error reports failure.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtil.show("控制超时，请重试！:timeout");
                        }
                        sendFailsEvent(speechParseResultVo);
                    }

                    @Override
                    public void onNext(DataValue<BoxControlDeviceVo> boxControlDeviceVoDataValue) {
                        LogUtils.e(TAG, "onNext: " + boxControlDeviceVoDataValue.getData());
                        // Set before the outcome is checked, so a rejected response still counts
                        // as handled: onNext reports it, and the completion step does not report a
                        // second failure.
                        flag[0] = true;
                        // A response that is not successful is reported as a failure.
                        if (boxControlDeviceVoDataValue.isSuccess()) {
                            if (boxControlDeviceVoDataValue.getCode().equals("200")) {
                                // With code "200", status "300" is reported as a timeout and
                                // "CMD_NULL" as a failed operation. Any other status counts as
                                // success and notifies observers with a control_success event
                                // carrying the parse result.
                                if (boxControlDeviceVoDataValue.getData().getStatus().equals("300")) {
                                    LogUtils.e(TAG, "控制超时，请重试");
                                    ToastUtil.show("控制超时，请重试");
                                    sendFailsEvent(speechParseResultVo);
                                } else if (boxControlDeviceVoDataValue.getData().getStatus().equals("CMD_NULL")) {
                                    LogUtils.e(TAG, "onNext: 操作失败，请重试");
                                    ToastUtil.show("操作失败，请重试");
                                    sendFailsEvent(speechParseResultVo);
                                } else {
                                    LogUtils.e(TAG, "onNext: 控制成功");
                                    ToastUtil.show("控制成功");
                                    SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent(
                                            "control_success"
                                            , speechParseResultVo));
                                }
                            } else {
                                LogUtils.e(TAG, "onNext: 操作失败，请重试");
                                ToastUtil.show("操作失败，请重试");
                                sendFailsEvent(speechParseResultVo);
                            }
                        } else {
                            LogUtils.e(TAG, "onNext: 操作失败，请重试");
                            ToastUtil.show("操作失败，请重试");
                            sendFailsEvent(speechParseResultVo);
                        }
                    }
                });
    }


}
