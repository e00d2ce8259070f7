/*
 * Turns a family-lock alarm push into a blocking dialog. The intent's "content" extra is parsed
 * from JSON into a FamilylockEarlyWarningBean. Its alarm type chooses the layout, message string,
 * icon and buttons, and its community, house number and device name fill the message. The alarm
 * phrase is coloured red. Most buttons simply finish the activity. The doorbell confirm button
 * first calls getCmdJson, which fetches the device's command list and passes the matching command
 * to openDoor, and openDoor sends it to the box. Any exception while building the dialog finishes
 * the activity.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.widget.TextView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.BoxControlDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.CmdSetVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.base.widget.CustomDialog;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.FamilylockEarlyWarningBean;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FamilylockEarlyWarningActivity extends BasePushPopupActivity {

    private String TAG = FamilylockEarlyWarningActivity.class.getSimpleName();
    private CustomDialog dialog;
    private String content;
    private Activity mActivity;
    private CustLoginVo custLoginVo;
    private String houseNum;
    private String community;
    private String deviceName;
    private LoginUserExtVo userInfo;
    /**
     * Scratch values that each switch case overwrites while building its message text.
     */
    private SpannableString spannableString;
    private ForegroundColorSpan colorSpan;
    private String contentTxt;
    private int startPos;
    private FamilylockEarlyWarningBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // "content" carries the alarm JSON; pageUrl and pageType are only logged.
        content = intent.getStringExtra("content");
        LogUtils.e(TAG, "content==" + content + ",pageUrl==" + intent.getStringExtra("pageUrl") + ",pageType==" + intent.getStringExtra("pageType"));
        // A null or empty payload finishes at once, before Gson is reached.
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }

        try {
            // A parse error throws into the catch below, which finishes; a null result finishes
            // here.
            bean = new Gson().fromJson(content, FamilylockEarlyWarningBean.class);
            if (bean == null) {
                finish();
                return;
            }

            // Null fields become empty strings so the concatenated location never contains "null".
            houseNum = bean.getHouseNum() == null ? "" : bean.getHouseNum();
            community = bean.getCommunity() == null ? "" : bean.getCommunity();
            // When the community is the fixed home label, it is swapped for a possessive phrase
            // and the house number is cleared. The message then reads as the user's own home
            // rather than as community plus room.
            if ("我的家".equals(community)) {
                community = "我的家庭中的";
                houseNum = "";
            }
            deviceName = bean.getDeviceName() == null ? "" : bean.getDeviceName();

            // One builder is shared by every case: height scale 4 of the display, not cancelable
            // by back or outside touch, CustomDialog style. Each case adds only its own layout and
            // callback.
            Display display = getWindowManager().getDefaultDisplay();
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this)
                    .setDisplay(display)
                    .setHeightScale(4)
                    .cancelable(false)
                    .cancelTouchout(false)
                    .style(R.style.CustomDialog);

            // Six alarm types each build a dialog. Any other value goes to the default branch.
            switch (bean.getAlarmType()) {
                case "LOW_BATTERY":// 电量低

                    // Single-button layout: only dialog_confirm is wired below, and both callbacks
                    // just finish.
                    dialog = dialogBuilder.view(R.layout.famailylock_dialog_tip_singe_btn)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    finish();
                                }

                                @Override
                                public void onPressConfirm() {
                                    finish();
                                }
                            }).build();

                    // The message resource takes one argument, community + houseNum + deviceName.
                    // For example, "A" + "101" + "Lock" gives "A101Lock".
                    contentTxt = String.format(getResources().getString(R.string.familylock_low_battery), community + houseNum + deviceName);
                    // If the formatted text lacks the phrase, indexOf returns -1, setSpan then
                    // throws, and the catch finishes the activity.
                    startPos = contentTxt.indexOf("电量过低");
                    spannableString = new SpannableString(contentTxt);
                    colorSpan = new ForegroundColorSpan(Color.parseColor("#fb5050"));
                    // The span covers the four-character phrase. A phrase found at index 10 is
                    // coloured over 10 to 14, end exclusive.
                    spannableString.setSpan(colorSpan, startPos, startPos + 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).
                            setText(spannableString);

                    dialog.getView().findViewById(R.id.iv_icon)
                            .setBackground(ApplicationUtils.getDrawable(R.drawable.familylock_lowbattery));

                    // Binds the confirm button to the callback; without this the single button
                    // would not respond.
                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                case "PSW_ERROR":// 密码错误锁定
                    dialog = dialogBuilder
                            .view(R.layout.famailylock_dialog_tip_singe_btn)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    finish();
                                }

                                @Override
                                public void onPressConfirm() {
                                    finish();
                                }
                            }).build();

                    contentTxt = String.format(getResources().getString(R.string.familylock_has_been_locked), community + houseNum + deviceName);
                    startPos = contentTxt.indexOf("已被锁定");
                    spannableString = new SpannableString(contentTxt);
                    colorSpan = new ForegroundColorSpan(Color.parseColor("#fb5050"));
                    spannableString.setSpan(colorSpan, startPos, startPos + 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).
                            setText(spannableString);

                    dialog.getView().findViewById(R.id.iv_icon)
                            .setBackground(ApplicationUtils.getDrawable(R.drawable.familylock_has_been_locked));

                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                // Doorbell uses the two-button layout, and it is the only case whose confirm
                // button sends a command.
                case "DOORBELL":// 按门铃
                    dialog = dialogBuilder
                            .view(R.layout.familylock_dialog_tip_double_btn)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    finish();
                                }

                                @Override
                                public void onPressConfirm() {
                                    // getCmdJson only starts an asynchronous request, so finish
                                    // runs at once and the result arrives after the screen has
                                    // closed.
                                    getCmdJson();
                                    finish();
                                }
                            })
                            .build();

                    contentTxt = String.format(getResources().getString(R.string.familylock_doorbell), community + houseNum + deviceName);
                    startPos = contentTxt.indexOf("按门铃");
                    spannableString = new SpannableString(contentTxt);
                    colorSpan = new ForegroundColorSpan(Color.parseColor("#fb5050"));
                    // This phrase has three characters, so the span length is 3 instead of 4.
                    spannableString.setSpan(colorSpan, startPos, startPos + 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).
                            setText(spannableString);

                    dialog.getView().findViewById(R.id.iv_icon)
                            .setBackground(ApplicationUtils.getDrawable(R.drawable.familylock_ring_the_doorbell));

                    // Both buttons are bound here because the double layout has a cancel button
                    // too.
                    dialog.setPressCancel(R.id.dialog_cancel);
                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                case "LOCK_TILT":// 门锁斜舌
                    dialog = dialogBuilder
                            .view(R.layout.famailylock_dialog_tip_singe_btn)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    finish();
                                }

                                @Override
                                public void onPressConfirm() {
                                    finish();
                                }
                            }).build();

                    contentTxt = String.format(getResources().getString(R.string.familylock_door_lock), community + houseNum + deviceName);
                    startPos = contentTxt.indexOf("门锁斜舌");
                    spannableString = new SpannableString(contentTxt);
                    colorSpan = new ForegroundColorSpan(Color.parseColor("#fb5050"));
                    spannableString.setSpan(colorSpan, startPos, startPos + 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).
                            setText(spannableString);

                    dialog.getView().findViewById(R.id.iv_icon)
                            .setBackground(ApplicationUtils.getDrawable(R.drawable.familylock_door_lock));

                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                case "VANDALISM":// 恶意破坏
                    dialog = dialogBuilder
                            .view(R.layout.famailylock_dialog_tip_singe_btn)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    finish();
                                }

                                @Override
                                public void onPressConfirm() {
                                    finish();
                                }
                            }).build();

                    contentTxt = String.format(getResources().getString(R.string.familylock_malicious_destruction), community + houseNum + deviceName);
                    startPos = contentTxt.indexOf("恶意破坏");
                    spannableString = new SpannableString(contentTxt);
                    colorSpan = new ForegroundColorSpan(Color.parseColor("#fb5050"));
                    spannableString.setSpan(colorSpan, startPos, startPos + 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).
                            setText(spannableString);

                    dialog.getView().findViewById(R.id.iv_icon)
                            .setBackground(ApplicationUtils.getDrawable(R.drawable.familylock_malicious_destruction));

                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                case "COERCION_ALARM":// 紧急胁迫
                    dialog = dialogBuilder
                            .view(R.layout.famailylock_dialog_tip_singe_btn)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    finish();
                                }

                                @Override
                                public void onPressConfirm() {
                                    finish();
                                }
                            }).build();

                    contentTxt = String.format(getResources().getString(R.string.familylock_low_emergency_coercion), community + houseNum + deviceName);
                    startPos = contentTxt.indexOf("紧急胁迫");
                    spannableString = new SpannableString(contentTxt);
                    colorSpan = new ForegroundColorSpan(Color.parseColor("#fb5050"));
                    spannableString.setSpan(colorSpan, startPos, startPos + 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).
                            setText(spannableString);
                    dialog.getView().findViewById(R.id.iv_icon)
                            .setBackground(ApplicationUtils.getDrawable(R.drawable.familylock_emergency_coercion));

                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                // Key operation also uses the two-button layout, but its confirm button only
                // finishes.
                case "KEY_OPERATION":// 钥匙操作
                    dialog = dialogBuilder
                            .view(R.layout.familylock_dialog_tip_double_btn)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    finish();
                                }

                                @Override
                                public void onPressConfirm() {
                                    finish();
                                }
                            })
                            .build();

                    contentTxt = String.format(getResources().getString(R.string.familylock_key_operation), community + houseNum + deviceName);
                    startPos = contentTxt.indexOf("钥匙操作");
                    spannableString = new SpannableString(contentTxt);
                    colorSpan = new ForegroundColorSpan(Color.parseColor("#fb5050"));
                    spannableString.setSpan(colorSpan, startPos, startPos + 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).
                            setText(spannableString);

                    dialog.getView().findViewById(R.id.iv_icon)
                            .setBackground(ApplicationUtils.getDrawable(R.drawable.familylock_key_operation));

                    dialog.setPressCancel(R.id.dialog_cancel);
                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                // An unknown alarm type finishes without assigning a dialog.
                default:
                    finish();
                    break;
            }

            // A single show call serves every case, after the switch has set dialog.
            dialog.show();
        } catch (Exception e) {
            LogUtils.e(e);
            finish();
        }
    }
    /**
     * Looks up the device by the bean's deviceGlobalId, finds the first command whose action
     * description matches the open-door label, serializes it with Gson and hands it to openDoor.
     */
    private void getCmdJson(){

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // toasts can be shown.
        SelrorelFactory.getsTvboxApiSingleton().getFamilyDeviceByGlobalId(bean.getDeviceGlobalId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataValue<FamilyDeviceVo>>() {
                    @Override
                    public void call(DataValue<FamilyDeviceVo> dataValue) {
                        // A failed response shows the control-failure toast.
                        if (dataValue.isSuccess()){//成功
                            FamilyDeviceVo data = dataValue.getData();
                            List<CmdSetVo> list = data.getActionCmds();
                            // Scans the commands in order and stops at the first match. If none
                            // matches, nothing is sent and no toast appears.
                            for (int i = 0; i < list.size(); i++) {
                                CmdSetVo cmdSetVo = list.get(i);
                                if (cmdSetVo.getActionDesc().equals("打开门锁")){
                                    try {
                                        Gson gson = new Gson();
                                        String string = gson.toJson(cmdSetVo);
                                        // The whole CmdSetVo, serialized as JSON, becomes the
                                        // command payload.
                                        openDoor(string);//调用下发命令的方法
                                        return;
                                    } catch (Exception e) {
                                        ToastUtil.show(ApplicationUtils.getString(R.string.intranet_control_control_fail));
                                        LogUtils.e(e);
                                        return;
                                    }
                                }
                            }

                        } else {//失败
                            ToastUtil.show(ApplicationUtils.getString(R.string.intranet_control_control_fail));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.show(ApplicationUtils.getString(R.string.intranet_control_control_fail));
                    }
                });
    }

    /**
     * Sends the serialized open-door command to the box for the logged-in user. If no user info or
     * login record is stored, it returns without a request or toast.
     */
    private void openDoor(String openDoorJson) {
        userInfo = PreferencesProvider.getUserInfo();
        if (userInfo == null) {
            return;
        }

        custLoginVo = userInfo.getCustLoginVo();
        if (custLoginVo == null) {
            return;
        }
        // The push SDK client id of this app install is sent along with the command.
        String clientId = PushManager.getInstance().getClientid(ApplicationUtils.getApplication().getApplicationContext());
        // The house number goes in as the org code and the family id as the community code.
        String orgCode = bean.getHouseNum();
        String communityCode = bean.getFamilyId();
        // Group code and stamp are sent as empty strings.
        String groupCode = "";
        String stampStr = "";
        String createAction = "HOME_CONTROLL_ACTION";
        String globalId = custLoginVo.getGlobalId();
        String creater = userInfo.getUserId();

        // The arguments go in this order: group, org, community, stamp, client id, command JSON,
        // action, creator user id, global id.
        SelrorelFactory.getsTvboxApiSingleton().sendCommandToBox(groupCode, orgCode, communityCode, stampStr, clientId, openDoorJson
                , createAction, creater, globalId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataValue<BoxControlDeviceVo>>() {
                    @Override
                    public void call(DataValue<BoxControlDeviceVo> dataValue) {
                        LogUtils.e(TAG, "dataValue.isSuccess()=" + dataValue.isSuccess() + "; " + dataValue.getCode());
                        // An unsuccessful response produces no toast, only the log line above.
                        if (dataValue.isSuccess()) {
                            // A successful response with code "200" is then checked by box status:
                            // "300" shows the timeout toast, "CMD_NULL" shows the failure toast,
                            // and anything else reports the door opened.
                            if (dataValue.getCode().equals("200")) {

                                if (dataValue.getData().getStatus().equals("300")) {
                                    ToastUtil.show(ApplicationUtils.getString(R.string.intranet_control_control_overtime));
                                } else if (dataValue.getData().getStatus().equals("CMD_NULL")) {
                                    ToastUtil.show(ApplicationUtils.getString(R.string.intranet_control_control_fail));
                                } else {
                                    ToastUtil.show("开门成功！");
                                }

                            } else {

                                // Success with any code other than "200" is treated as a control
                                // failure.
                                ToastUtil.show(ApplicationUtils.getString(R.string.intranet_control_control_fail));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or mapping errors show the same failure toast.
                        ToastUtil.show(ApplicationUtils.getString(R.string.intranet_control_control_fail));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so its window does not outlive the activity;
        // nulling it drops the reference.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        dialog=null;
        super.onDestroy();
    }
}
