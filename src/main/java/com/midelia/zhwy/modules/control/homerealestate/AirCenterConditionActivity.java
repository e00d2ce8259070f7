/*
 * Controls one central air conditioner: power, temperature setpoint, cooling or heating mode, and
 * wind speed, with each change sent as a command to a gateway. onCreate reads the device from the
 * intent extras. initData fills the screen first from the device's stored attributes and defaults,
 * then again when the newest control message arrives from the server. A tap in onClick becomes a
 * sendCmd call keyed by an opType string ("0"/"1" power, "6" temperature, "7"/"8" mode, "9" wind).
 * The asynchronous reply goes to controlSuc or controlFaile, which commit or roll back the shared
 * fields temperature, defaultWay, defaultSpeed and isOpen. Pushed results from the event bus
 * update those same fields, and leaving the screen hands temperature, power state and list
 * position back to the caller.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.HomeControlMsgVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.DeviceControlResultEvent;
import com.midelia.zhwy.modules.common.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.provider.BaseProviderImpl;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.DeviceControlResultBean;
import com.midelia.zhwy.vo.GetuiMsgBean;
import com.squareup.otto.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirCenterConditionActivity extends BaseActivity {

    private static final String TAG = "AirCenterConditionActiv";
    /**
     * Key into the device's attribute map. Only the value closeStaus turns the screen off in
     * initData; any other value, including a missing one, shows the unit as on.
     */
    private final static String KEY_ACTION = "action"; //开关 0 关 1 开
    private final static String KEY_temperature = "temperature";
    private final static String closeStaus = "0";
    @Bind(R.id.btn_open)
    ImageView mBtnOpen; //开关
    @Bind(R.id.tv_temperature)
    TextView mTvTemperature; //温度
    @Bind(R.id.rb_makeCool)
    RadioButton mRbMakeCool; //制冷
    @Bind(R.id.rb_makeHot)
    RadioButton mRbMakeHot; //制热
    @Bind(R.id.rg_CoolingMethod)
    RadioGroup mRgCoolingMethod; //制冷方式
    @Bind(R.id.rl_add)
    RelativeLayout mRlAdd;
    @Bind(R.id.rl_less)
    RelativeLayout mRlLess;
    @Bind(R.id.tv_dev_name)
    TextView mTvDevName; //名字
    @Bind(R.id.rb_hight)
    RadioButton mRbHight; //风速高
    @Bind(R.id.rb_mid)
    RadioButton mRbMid; //风速中
    @Bind(R.id.rb_low)
    RadioButton mRbLow; //风速低
    @Bind(R.id.rb_auto)
    RadioButton mRbAuto; //风速自动
    @Bind(R.id.rg_WindSpeed)
    RadioGroup mRgWindSpeed; //风速
    @Bind(R.id.rl_windSpeed)
    RelativeLayout mRlWindSpeed;
    @Bind(R.id.rl_view)
    RelativeLayout mRlView;
    @Bind(R.id.view_onClick)
    View mViewOnClick;
    @Bind(R.id.tv_windSpeed)
    TextView mTvWindSpeed;
    /**
     * Device passed in by the caller; it supplies the displayed name, the stored attributes and
     * the global id.
     */
    private FamilyDeviceVo mFamilyDeviceVo;
    /**
     * Current setpoint shown on screen. Add and less taps change it before the command is sent,
     * and controlFaile steps it back if the command fails.
     */
    private int temperature;
    private boolean isOpen = false; //是否是打开状态 false 关  true 开
    /**
     * Last confirmed mode, "7" for cool and "8" for heat. It re-checks the matching radio button
     * when a mode command fails or a mode is tapped while the unit is off.
     */
    private String defaultWay = "7"; // 默认的制冷模式，给个默认值7
    /**
     * Last confirmed wind speed, 1 to 4 as mapped in setDefaultSpeed. It restores the radio
     * selection after a failed or disallowed speed tap.
     */
    private int defaultSpeed = 4; //默认的 风速，给个默认值4
    /**
     * minTemperature and maxTemperature are the inclusive bounds that onClick checks before
     * sending a temperature command.
     */
    private int minTemperature = 10; //最小温度
    private int maxTemperature = 30; //最大温度
    /**
     * List index handed in by the caller and echoed back in the result, so the caller can tell
     * which row to refresh.
     */
    private int position;
    /**
     * Copied from the device object; each gateway command targets this id.
     */
    private String DeviceGlobalId;
    /**
     * Defaults to an empty string when the extra is absent; it is sent with every command.
     */
    private String familyId;
    private BaseProviderImpl mProvider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_centralair_conditioning);

        // Must follow setContentView, because binding requires each view id to exist in the
        // inflated layout.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras or a device object, initData is skipped and the screen keeps its layout
        // defaults.
        if (bundle == null) return;
        mFamilyDeviceVo = (FamilyDeviceVo) bundle.getSerializable("DeviceVo");
        if (mFamilyDeviceVo == null) return;
        DeviceGlobalId = mFamilyDeviceVo.getDeviceGlobalId();
        familyId = bundle.getString("FamilyId", "");
        LogUtils.d(TAG, "onCreate: " + familyId);
        // getInt returns 0 when the caller passed no position.
        position = bundle.getInt("position");
        mProvider = new BaseProviderImpl();
        initData();
    }



    /**
     * 初始化数据
     */
    private void initData() {
        // A missing or non-numeric temperature attribute makes parseInt throw, and the setpoint
        // falls back to 25.
        try {
            temperature = Integer.parseInt(mFamilyDeviceVo.getDeviceAttr().get(KEY_temperature));
        } catch (Exception e) {
            temperature = 25;
            LogUtils.e(e);
        }
        // Asks the server for the device's newest air-conditioner control message. The request
        // runs on the io scheduler, and the callbacks run on the main thread so they can touch
        // views.
        SelrorelFactory.getsTvboxApiSingleton().getNewestControlMsg(mFamilyDeviceVo.getDeviceGlobalId(), "AIR_CONDITION")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // On a rejected reply, only the temperature field is re-read from the stored
                    // attributes; the views keep what the synchronous code below set.
                    if (!value.isSuccess() || !DataValue.SUCCESS.equals(value.getCode())) {
                        try {
                            temperature = Integer.parseInt(mFamilyDeviceVo.getDeviceAttr().get(KEY_temperature));
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        return;
                    }
                    // A successful reply overrides the setpoint, speed and mode. For example, data
                    // {"temperature":"22","wind":"2","cold":"0"} shows 22, checks the mid speed
                    // and selects heat ("8"). Any "cold" value other than "1", including a missing
                    // one, means heat.
                    if (value.getData() != null) {
                        LogUtils.d(TAG, "initData: " + value.getData().get("temperature"));
                        LogUtils.d(TAG, "initData: " + Integer.parseInt(value.getData().get("temperature")));
                        temperature = Integer.parseInt(value.getData().get("temperature"));
                        defaultSpeed = Integer.parseInt(value.getData().get("wind"));
                        if ("1".equals(value.getData().get("cold"))) {
                            defaultWay = "7";
                        } else {
                            defaultWay = "8";
                        }
                        mTvTemperature.setText("" + temperature);
                        setDefaultSpeed(defaultSpeed);
                        setDefaultWay(defaultWay);
                    }

                }, t -> {
                    try {
                        temperature = Integer.parseInt(mFamilyDeviceVo.getDeviceAttr().get(KEY_temperature));
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    LogUtils.e(t);
                });

        // This runs before the request above returns. The screen first shows the stored
        // temperature and the default cool mode with auto speed, and the subscriber repaints it if
        // the server answers with data.
        mTvDevName.setText(mFamilyDeviceVo.getDeviceName());
        mTvTemperature.setText("" + temperature);
        if (closeStaus.equals(mFamilyDeviceVo.getDeviceAttr().get(KEY_ACTION))) {
            closeStaus();
        } else {
            openStaus();
        }
        setDefaultSpeed(defaultSpeed);
        setDefaultWay(defaultWay);
    }

    /**
     * 刷新UI
     *
     * @param vo 控制消息
     */
    private void initStaus(HomeControlMsgVo vo) {
        // Applies a control message to the screen. Power changes restyle only when the state
        // actually differs, mode changes record and check the new mode, and any other opType is
        // ignored.
        switch (vo.getOpType()) {
            case "1":
                if (!isOpen) {
                    openStaus();
                }
                break;
            case "0":
                if (isOpen) {
                    closeStaus();
                }
                break;
            case "7":
                defaultWay = "7";
                mRbMakeCool.setChecked(true);
                break;
            case "8":
                defaultWay = "8";
                mRbMakeHot.setChecked(true);
                break;
        }
    }

    /**
     * 状态变成开启状态
     */
    private void openStaus() {
        // Sets the power flag, which gates temperature, mode and speed taps in onClick, and
        // restyles every control with the active colours and backgrounds.
        isOpen = true;
        mBtnOpen.setImageResource(R.drawable.icon_red_open);
        mRlAdd.setBackgroundResource(R.drawable.shape_circle_blue_btn);
        mRlLess.setBackgroundResource(R.drawable.shape_circle_blue_btn);
        mTvWindSpeed.setTextColor(getResources().getColor(R.color.text1));
        mTvTemperature.setTextColor(getResources().getColor(R.color.text1));
        mTvDevName.setTextColor(getResources().getColor(R.color.text1));
        mRbAuto.setBackgroundResource(R.drawable.comment_stu_bg);
        mRbHight.setBackgroundResource(R.drawable.comment_stu_bg);
        mRbLow.setBackgroundResource(R.drawable.comment_stu_bg);
        mRbMid.setBackgroundResource(R.drawable.comment_stu_bg);

        mRbMakeCool.setBackgroundResource(R.drawable.selector_open_cool);
        mRbMakeHot.setBackgroundResource(R.drawable.selector_open_hot);

        mRbMakeCool.setTextColor(getResources().getColorStateList(R.drawable.text_selector_blue));
        mRbMakeHot.setTextColor(getResources().getColorStateList(R.drawable.text_selector_blue));

        mRbMid.setTextColor(getResources().getColorStateList(R.drawable.text_selector_blue));
        mRbLow.setTextColor(getResources().getColorStateList(R.drawable.text_selector_blue));
        mRbHight.setTextColor(getResources().getColorStateList(R.drawable.text_selector_blue));
        mRbAuto.setTextColor(getResources().getColorStateList(R.drawable.text_selector_blue));
    }

    /**
     * 状态变成关闭状态
     */
    private void closeStaus() {
        // Clears the power flag and switches every control to grey. After this, temperature taps
        // are ignored and mode or speed taps only restore the last confirmed selection.
        isOpen = false;
        mBtnOpen.setImageResource(R.drawable.icon_gray_open);
        mRlAdd.setBackgroundResource(R.drawable.shape_circle_gray_btn);
        mRlLess.setBackgroundResource(R.drawable.shape_circle_gray_btn);

        mTvWindSpeed.setTextColor(getResources().getColor(R.color.text));
        mTvTemperature.setTextColor(getResources().getColor(R.color.text));
        mTvDevName.setTextColor(getResources().getColor(R.color.text));
        mRbAuto.setBackgroundResource(R.drawable.comment_stu_bg_gray);
        mRbHight.setBackgroundResource(R.drawable.comment_stu_bg_gray);
        mRbLow.setBackgroundResource(R.drawable.comment_stu_bg_gray);
        mRbMid.setBackgroundResource(R.drawable.comment_stu_bg_gray);

        mRbMakeCool.setBackgroundResource(R.drawable.selector_close_cool);

        mRbMakeCool.setTextColor(getResources().getColorStateList(R.drawable.text_selector_gray));
        mRbMakeHot.setTextColor(getResources().getColorStateList(R.drawable.text_selector_gray));

        mRbMid.setTextColor(getResources().getColorStateList(R.drawable.text_selector_gray));
        mRbLow.setTextColor(getResources().getColorStateList(R.drawable.text_selector_gray));
        mRbHight.setTextColor(getResources().getColorStateList(R.drawable.text_selector_gray));
        mRbAuto.setTextColor(getResources().getColorStateList(R.drawable.text_selector_gray));
        mRbMakeHot.setBackgroundResource(R.drawable.selector_close_hot);
    }

    @Override
    public void onBackPressed() {
        // Builds the same result as tapping view_onClick. "type" carries the power flag, and
        // setResult is called before finish so the caller receives it.
        Intent intent = new Intent();
        intent.putExtra("isAirCondition", true);
        intent.putExtra("temperature", temperature);
        intent.putExtra("type", isOpen);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * 发送控制命令
     *
     * @param cmdType  命令类型
     * @param cmdValue 命令值
     * @param type     温度调节方向（"Add" / "Less"），失败时用于回滚
     */
    private void sendCmd(final String cmdType, final int cmdValue, String type) {
        // Sends one command to the gateway for this family, customer and device. Only the "6"
        // command reads type, which it uses to undo the optimistic step on failure.
        SelrorelFactory.getsTvboxApiSingleton().sendCommandToGateway(familyId, cmdType, cmdValue, mProvider.getCustGlobalId(), DeviceGlobalId, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // The reply envelope itself failed or carried a non-success code, so the
                    // command is treated as failed and the view state is rolled back.
                    if (!value.isSuccess() || !DataValue.SUCCESS.equals(value.getCode())) {
                        ToastUtil.show("控制失败！");
                        controlFaile(cmdType, type);
                        LogUtils.d(TAG, "sendCmd faile: " + cmdType);
                        return;
                    }
                    // The envelope succeeded, but the command only counts as applied when the data
                    // field also equals the success code; any other data is reported as a timeout
                    // and rolled back.
                    if (DataValue.SUCCESS.equals(value.getData())) {
                        LogUtils.d(TAG, "sendCmd: " + cmdType);
                        ToastUtil.show("控制成功！");
                        controlSuc(cmdType, cmdValue);
                    } else {
                        ToastUtil.show("控制超时！");
                        controlFaile(cmdType, type);
                        LogUtils.d(TAG, "sendCmd faile: " + cmdType);
                    }

                }, t -> {
                    ToastUtil.show("控制失败！");
                    controlFaile(cmdType, type);
                    LogUtils.e(t);
                });
    }

    /**
     * Commits a confirmed command. Power commands restyle the screen. Mode and speed commands
     * record the new value, whose radio button the tap already checked. A speed outside 1 to 4
     * leaves defaultSpeed unchanged.
     */
    private void controlSuc(String cmdType, int cmdValue) {
        switch (cmdType) {
            case "1":
                openStaus();
                break;
            case "0":
                closeStaus();
                break;
            case "7":
                defaultWay = "7";
                break;
            case "8":
                defaultWay = "8";
                break;
            case "9":
                switch (cmdValue) {
                    case 1:
                        defaultSpeed = 1;
                        break;
                    case 2:
                        defaultSpeed = 2;
                        break;
                    case 3:
                        defaultSpeed = 3;
                        break;
                    case 4:
                        defaultSpeed = 4;
                        break;
                }
                break;
            // Only the text is refreshed, because onClick already stepped the temperature before
            // sending.
            case "6":
                mTvTemperature.setText("" + temperature);
                break;
        }

    }

    /**
     * Undoes the optimistic view change of a failed command. Power commands need no undo, since
     * the screen restyles only on success.
     */
    private void controlFaile(String cmdType, String type) {
        switch (cmdType) {
            case "7":
            case "8":
                setDefaultWay(defaultWay);
                break;
            case "9":
                setDefaultSpeed(defaultSpeed);
                break;
            case "6":
                // Reverses the step made in onClick. For example, at 24 an add tap sends 25, and a
                // failure brings both the field and the text back to 24.
                if ("Add".equals(type)) {
                    temperature--;
                } else if ("Less".equals(type)) {
                    temperature++;
                }
                mTvTemperature.setText("" + temperature);
                break;
        }
    }

    /**
     * 设置默认的温度模式
     *
     * @param defaultWay 7制冷，8制热
     */
    private void setDefaultWay(String defaultWay) {
        // Any value other than "7" or "8" leaves the radio buttons as they are.
        switch (defaultWay) {
            case "7":
                mRbMakeCool.setChecked(true);
                break;
            case "8":
                mRbMakeHot.setChecked(true);
                break;
        }
    }

    /**
     * 设置默认的风速
     *
     * @param defaultSpeed 1低风，2中风，3高风，4自动
     */
    private void setDefaultSpeed(int defaultSpeed) {
        // A speed outside 1 to 4 leaves the radio buttons as they are.
        switch (defaultSpeed) {
            case 1:
                mRbLow.setChecked(true);
                break;
            case 2:
                mRbMid.setChecked(true);
                break;
            case 3:
                mRbHight.setChecked(true);
                break;
            case 4:
                mRbAuto.setChecked(true);
                break;
        }
    }

    @OnClick({R.id.view_onClick, R.id.btn_open, R.id.rl_add, R.id.rl_less, R.id.rb_makeHot, R.id.rb_makeCool, R.id.rb_low, R.id.rb_mid, R.id.rb_hight, R.id.rb_auto})
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; all ten bound click targets arrive here.
        switch (view.getId()) {
            case R.id.view_onClick:
                Intent intent = new Intent();
                intent.putExtra("isAirCondition", true);
                intent.putExtra("temperature", temperature);
                intent.putExtra("type", isOpen);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_open:
                // Sends the opposite of the current power state. The temperature is passed only as
                // the command value, and isOpen changes only when controlSuc confirms the command.
                if (isOpen) {
                    sendCmd("0", temperature, "");
                } else {
                    sendCmd("1", temperature, "");
                }
                break;
            case R.id.rl_add:
                if (!isOpen) {
                    return;
                }
                // Steps first and then checks the inclusive 10 to 30 range. At 30 a tap gives 31,
                // which is out of range, so the value returns to 30 and a toast is shown without
                // sending anything.
                temperature++;
                if (minTemperature <= temperature && maxTemperature >= temperature) {
                    sendCmd("6", temperature, "Add");
                } else {
                    temperature--;
                    ToastUtil.show("温度错误");
                }
                break;
            case R.id.rl_less:
                if (!isOpen) {
                    return;
                }
                // Mirror of the add case. At 10 a tap gives 9, which is reverted, and nothing is
                // sent.
                temperature--;
                if (minTemperature <= temperature && maxTemperature >= temperature) {
                    sendCmd("6", temperature, "Less");
                } else {
                    temperature++;
                    ToastUtil.show("温度错误");
                }
                break;
            case R.id.rb_makeHot:
                // Tapping a radio button checks it immediately. While the unit is off, re-checking
                // the last confirmed mode undoes that tap, and no command is sent.
                if (!isOpen) {
                    setDefaultWay(defaultWay);
                } else {
                    sendCmd("8", temperature, "");
                }
                break;
            case R.id.rb_makeCool:
                if (!isOpen) {
                    setDefaultWay(defaultWay);
                } else {
                    sendCmd("7", temperature, "");
                }
                break;
            //风速
            case R.id.rb_low:
                // Speed taps send 1 for low, 2 for mid, 3 for high and 4 for auto; while the unit
                // is off, the last confirmed speed is re-checked instead.
                if (!isOpen) {
                    setDefaultSpeed(defaultSpeed);
                } else {
                    sendCmd("9", 1, "");
                }
                break;
            case R.id.rb_mid:
                if (!isOpen) {
                    setDefaultSpeed(defaultSpeed);
                } else {
                    sendCmd("9", 2, "");
                }
                break;
            case R.id.rb_hight:
                if (!isOpen) {
                    setDefaultSpeed(defaultSpeed);
                } else {
                    sendCmd("9", 3, "");
                }
                break;
            case R.id.rb_auto:
                if (!isOpen) {
                    setDefaultSpeed(defaultSpeed);
                } else {
                    sendCmd("9", 4, "");
                }
                break;
        }
    }

    @Subscribe
    public void onDeviceControlResultEvent(DeviceControlResultEvent event) {
        // Handles a pushed control result. The payload is JSON whose content field holds the
        // result object as a string, so it is parsed in two stages.
        String bodyString = event.getData();
        LogUtils.d(TAG, "onDeviceControlResultEvent: " + bodyString);
        GetuiMsgBean bean = new Gson().fromJson(bodyString, GetuiMsgBean.class);
        String content = bean.getContent();
        DeviceControlResultBean controlResultBean = Beans.str2Bean(content, DeviceControlResultBean.class);
        String value = controlResultBean.getOpType();
        String value2 = controlResultBean.getOpValue();
        // Power, mode and speed results repeat the handling in initStaus and controlSuc, so state
        // changed from another client shows here too.
        switch (value) {
            case "1":
                if (!isOpen) {
                    openStaus();
                }
                break;
            case "0":
                if (isOpen) {
                    closeStaus();
                }
                break;
            case "7":
                defaultWay = "7";
                mRbMakeCool.setChecked(true);
                break;
            case "8":
                defaultWay = "8";
                mRbMakeHot.setChecked(true);
                break;
            case "6":
                // An empty opValue leaves the setpoint unchanged, and a non-numeric one makes
                // parseInt throw.
                if (!TextUtils.isEmpty(value2)) {
                    this.temperature = Integer.parseInt(value2);
                    mTvTemperature.setText("" + value2);
                }
                break;
            case "9":
                // Switching on a null String throws, so a missing opValue is mapped to an empty
                // string, which matches no case.
                switch (value2 == null ? "" : value2) {
                    case "1":
                        defaultSpeed = 1;
                        mRbLow.setChecked(true);
                        break;
                    case "2":
                        defaultSpeed = 2;
                        mRbMid.setChecked(true);
                        break;
                    case "3":
                        defaultSpeed = 3;
                        mRbHight.setChecked(true);
                        break;
                    case "4":
                        defaultSpeed = 4;
                        mRbAuto.setChecked(true);
                        break;
                }
        }
    }
}
