/*
 * Shows an air conditioner's name, set temperature and on/off state from a FamilyDeviceVo passed
 * in the launching intent. The user can switch the unit or step the temperature, and each change
 * is sent as a JSON command through the tvbox API singleton. onCreate reads the extras and calls
 * initData, which fills the views and asks the server for the newest control message. onClick
 * builds commands from the device's action command list and hands them to cotrolCmd, which posts
 * them and restyles the screen when a power command succeeds. Leaving by back or view_onClick
 * returns the temperature, power state and list position to the caller.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.provider.BaseProviderImpl;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.vo.AirCondiCmdSetVo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirConditionerDetailsPageAct extends AbstractBaseActivity  {

    private static final String TAG = "AirConditionerDetailsPageAct";

    @Bind(R.id.btn_open)
    ImageView mBtnOpen;
    @Bind(R.id.tv_temperature)
    TextView  mTvTemperature;
    @Bind(R.id.tv_dev_name)
    TextView  mTvDevName;
    @Bind(R.id.view)
    View      mView;
    @Bind(R.id.btn_add)
    Button    mBtnAdd;
    @Bind(R.id.btn_less)
    Button    mBtnLess;
    @Bind(R.id.rl_view)
    RelativeLayout mRlView;
    @Bind(R.id.view_onClick)
    View           mViewOnClick;

    /**
     * Inclusive bounds for the temperature buttons. A step outside 16..30 is undone and nothing is
     * sent.
     */
    private int  minTemperature = 16;
    private int  maxTemperature = 30;

    /**
     * Current set temperature, shown in mTvTemperature and returned to the caller. onClick changes
     * it before the server acknowledges the command.
     */
    private int  temperature;
    /**
     * Power state. It decides which toggle command is sent, whether the temperature buttons act,
     * and which styling is applied.
     */
    private boolean isOpen = false;
    private BaseProviderImpl mProvider;
    private FamilyDeviceVo mFamilyDeviceVo;
    private String familyId;
    private int position;
    /**
     * Status values compared with the response's data status in cotrolCmd. A status that matches
     * none of them shows no message.
     */
    private static final String Control_Success = "1";
    private static final String Control_Timeout = "300";
    private static final String CMD_NULL = "CMD_NULL";
    /**
     * Value of the device attribute under KEY_ACTION that marks the unit as off.
     */
    private static final String closeStaus = "0";
    private static final String KEY_ACTION = "action";
    private static final String KEY_temperature = "temperature";
    private static final String HOME_CONTROLL_ACTION = "HOME_CONTROLL_ACTION";

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_air_conditioning);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Without extras or a device record, onCreate stops before initData, so the views keep
        // their layout defaults and mProvider stays null.
        if (extras == null){
            return;
        }
        mFamilyDeviceVo = (FamilyDeviceVo) extras.getSerializable("DeviceVo");
        if (mFamilyDeviceVo == null){
            return;
        }
        familyId = extras.getString("FamilyId","");
        LogUtils.d(TAG, "onCreate: "+familyId);
        // Index of the device in the caller's list, echoed back in the result. It is 0 when the
        // extra is absent.
        position  = extras.getInt("position");

        mProvider = new BaseProviderImpl();
        initData();
    }

    private void initData() {
        // Uses the device attribute as the starting value, or 25 if it is missing or not numeric.
        // The newest control message may replace it asynchronously.
        try {
            temperature = Integer.parseInt(mFamilyDeviceVo.getDeviceAttr().get("temperature"));
        } catch (Exception e) {
            temperature = 25;
            LogUtils.e(e);
        }
        // The request runs on an IO thread and its result arrives on the main thread, after the
        // synchronous setText below has already shown the starting value.
        SelrorelFactory.getsTvboxApiSingleton()
                .getNewestControlMsg(mFamilyDeviceVo.getDeviceGlobalId(),"AIR_CONDITION")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((value)->{
                    // On a failed or non-success response, the attribute value is parsed again and
                    // the text on screen is left as it is.
                    if (!value.isSuccess() || !DataValue.SUCCESS.equals(value.getCode())){
                        try {
                            temperature = Integer.parseInt(mFamilyDeviceVo.getDeviceAttr().get("temperature"));
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        return;
                    }
                    if (value.getData() !=null){
                        // The server's value wins over the attribute. For example, attribute 25
                        // and message data 22 leave 22 both in the field and on screen.
                        temperature = Integer.parseInt(value.getData().get(KEY_temperature));
                        mTvTemperature.setText(""+temperature);
                    }
                },(e)->{
                    // Transport errors fall back to the attribute value, just as a rejected
                    // response does.
                    try {
                        temperature = Integer.parseInt(mFamilyDeviceVo.getDeviceAttr().get("temperature"));
                    } catch (Exception e2) {
                        LogUtils.e(e2);
                    }
                    LogUtils.e(e);
                });

        mTvDevName.setText(mFamilyDeviceVo.getDeviceName());
        mTvTemperature.setText(temperature + "");

        // The attribute's action value chooses the starting power state. Only the closed value
        // gives the gray styling with isOpen false. Any other value, including a missing one, is
        // treated as on.
        if (closeStaus.equals(mFamilyDeviceVo.getDeviceAttr().get(KEY_ACTION))){//关
            mBtnOpen.setImageResource(R.drawable.icon_gray_open);
            mTvDevName.setTextColor(getResources().getColor(R.color.text3));
            mTvTemperature.setTextColor(getResources().getColor(R.color.text3));
            mBtnAdd.setBackgroundResource(R.drawable.shape_aircondition_grayfull_left);
            mBtnLess.setTextColor(getResources().getColor(R.color.text3));
            mBtnLess.setBackgroundResource(R.drawable.shape_aircondition_white_right);
            isOpen = false;
        }else{//开
            mBtnOpen.setImageResource(R.drawable.icon_red_open);
            mTvDevName.setTextColor(getResources().getColor(R.color.text1));
            mTvTemperature.setTextColor(getResources().getColor(R.color.text1));
            mBtnAdd.setBackgroundResource(R.drawable.shape_aircondition_bluefull_left);
            mBtnLess.setTextColor(getResources().getColor(R.color.text1));
            mBtnLess.setBackgroundResource(R.drawable.shape_aircondition_blue_right);
            isOpen = true;
        }
    }

    /**
     * Returns the current temperature, power state and position so the caller can update its row.
     * The view_onClick branch of onClick builds the same result.
     */
    @Override public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isAirCondition", true);
        intent.putExtra("temperature", temperature);
        intent.putExtra("type",isOpen);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.btn_open, R.id.btn_add, R.id.btn_less,R.id.view_onClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // Index 0 of the action command list is sent while the unit is on and index 1
                // while it is off. isOpen flips only after the server confirms success, inside
                // cotrolCmd.
                if (isOpen) {
                    cotrolCmd(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(0)), true);
                } else {
                    cotrolCmd(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(1)), true);
                }
                break;
            case R.id.btn_add:
                if (!isOpen) {
                    return;
                }
                // For example, at 30 a press makes 31, which fails the range test, so the else
                // branch restores 30 and no command goes out. At 29 the press shows and sends 30.
                temperature++;
                if (minTemperature <= temperature && maxTemperature >= temperature) {
                    mTvTemperature.setText(temperature + "");
                    // The command at index 2 is copied field by field into an AirCondiCmdSetVo
                    // with the new temperature as text. It is then serialised to JSON and sent as
                    // a non-power command.
                    AirCondiCmdSetVo airCondiCmdSetVo = new AirCondiCmdSetVo();
                    airCondiCmdSetVo.setId(mFamilyDeviceVo.getActionCmds().get(2).getId());
                    airCondiCmdSetVo.setAction(mFamilyDeviceVo.getActionCmds().get(2).getAction());
                    airCondiCmdSetVo.setActionCmd(mFamilyDeviceVo.getActionCmds().get(2).getActionCmd());
                    airCondiCmdSetVo.setBrandId(mFamilyDeviceVo.getActionCmds().get(2).getBrandId());
                    airCondiCmdSetVo.setCompleteCmd(mFamilyDeviceVo.getActionCmds().get(2).getCompleteCmd());
                    airCondiCmdSetVo.setDeviceGlobalId(mFamilyDeviceVo.getActionCmds().get(2).getDeviceGlobalId());
                    airCondiCmdSetVo.setTemperature(temperature+"");
                    String s = Beans.toJson(airCondiCmdSetVo);
                    LogUtils.e(TAG, "onClick(AirConditionerDetailsPageAct.java:238)"+s);
                    cotrolCmd(s, false);
                } else {
                    // stay within the allowed range
                    temperature--;
                }
                break;
            case R.id.btn_less:
                if (!isOpen) {
                    return;
                }
                // Mirrors the add branch but uses command index 3. At 16 a press makes 15, which
                // is rolled back to 16.
                temperature--;

                if (minTemperature <= temperature && maxTemperature >= temperature) {
                    mTvTemperature.setText(temperature + "");
                    AirCondiCmdSetVo airCondiCmdSetVo = new AirCondiCmdSetVo();
                    airCondiCmdSetVo.setId(mFamilyDeviceVo.getActionCmds().get(3).getId());
                    airCondiCmdSetVo.setAction(mFamilyDeviceVo.getActionCmds().get(3).getAction());
                    airCondiCmdSetVo.setActionCmd(mFamilyDeviceVo.getActionCmds().get(3).getActionCmd());
                    airCondiCmdSetVo.setBrandId(mFamilyDeviceVo.getActionCmds().get(3).getBrandId());
                    airCondiCmdSetVo.setCompleteCmd(mFamilyDeviceVo.getActionCmds().get(3).getCompleteCmd());
                    airCondiCmdSetVo.setDeviceGlobalId(mFamilyDeviceVo.getActionCmds().get(3).getDeviceGlobalId());
                    airCondiCmdSetVo.setTemperature(temperature+"");
                    String s = Beans.toJson(airCondiCmdSetVo);
                    LogUtils.e(TAG, "onClick(AirConditionerDetailsPageAct.java:238)"+s);
                    cotrolCmd(s, false);
                } else {
                    // stay within the allowed range
                    temperature++;
                }
                break;
            case R.id.view_onClick:
                // Gives the same result as onBackPressed but finishes directly, without going
                // through the back handler.
                Intent intent = new Intent();
                intent.putExtra("isAirCondition", true);
                intent.putExtra("temperature", temperature);
                intent.putExtra("type",isOpen);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void cotrolCmd(String cmd, boolean power){
        // Without a connection, a toast is shown and nothing is sent.
        if (!NetworkUtils.isConnectInternet(AirConditionerDetailsPageAct.this)){
            ToastUtil.show("网络出错，请检查网络！");
            return;
        }
        LogUtils.d(TAG, "cotrolCmd: "+familyId);
        // Captures the power state at send time so the response toggles relative to it, even if
        // isOpen changes before the response arrives.
        final boolean wasOpen = isOpen;
        // The project, house, user and customer IDs come from BaseProviderImpl. The two empty
        // strings and HOME_CONTROLL_ACTION are fixed arguments.
        SelrorelFactory.getsTvboxApiSingleton()
                .sendCommandToBox(mProvider.getProjectId(), mProvider.getHouseNum(),
                        familyId, "", "", cmd, HOME_CONTROLL_ACTION,
                        mProvider.getUserId(), mProvider.getCustGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((value)->{
                    // Only a successful call with a success code reaches the status checks.
                    // Anything else, including errors delivered to the error handler, shows the
                    // generic control error toast.
                    if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())){
                        if (Control_Timeout.equals(value.getData().getStatus())){
                            ToastUtil.show("控制超时，请重试！");
                        }else if (CMD_NULL.equals(value.getData().getStatus())){
                            ToastUtil.show("操作失败，请重试！");
                        }else if (Control_Success.equals(value.getData().getStatus())){
                            ToastUtil.show("控制成功！");
                            //开关命令成功后按发送时的状态切换开/关，调温命令不改变开关状态
                            mTvTemperature.setText(temperature+"");
                            // Besides setting isOpen, these branches apply the same gray and blue
                            // drawables and colours that initData chooses at start, so a change to
                            // either styling should be made in both places.
                            if (power && wasOpen){
                                isOpen = false;
                                mBtnOpen.setImageResource(R.drawable.icon_gray_open);
                                mTvDevName.setTextColor(getResources().getColor(R.color.text3));
                                mTvTemperature.setTextColor(getResources().getColor(R.color.text3));
                                mBtnAdd.setBackgroundResource(R.drawable.shape_aircondition_grayfull_left);
                                mBtnLess.setBackgroundResource(R.drawable.shape_aircondition_white_right);
                                mBtnAdd.setTextColor(getResources().getColor(R.color.white));
                                mBtnLess.setTextColor(getResources().getColor(R.color.text3));
                            } else if (power) {
                                isOpen = true;
                                mBtnOpen.setImageResource(R.drawable.icon_red_open);
                                mTvDevName.setTextColor(getResources().getColor(R.color.text1));
                                mTvTemperature.setTextColor(getResources().getColor(R.color.text1));
                                mBtnAdd.setBackgroundResource(R.drawable.shape_aircondition_bluefull_left);
                                mBtnAdd.setTextColor(getResources().getColor(R.color.white));
                                mBtnLess.setBackgroundResource(R.drawable.shape_aircondition_blue_right);
                                mBtnLess.setTextColor(getResources().getColor(R.color.text1));
                            }

                        }
                    }else {
                        ToastUtil.show("控制出错！");
                    }
                },(e)->{
                    ToastUtil.show("控制出错！");
                    LogUtils.e(e);
                });
    }
}
