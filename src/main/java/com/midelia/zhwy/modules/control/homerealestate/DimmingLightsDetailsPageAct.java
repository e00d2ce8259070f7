/*
 * Shows one dimmable light passed in through the intent, lets the user switch it and drag five
 * seek bars, and sends each change as a command through the box API. onCreate reads the device and
 * its first action command, then initData paints the on/off state and initEvent hooks the bars.
 * Each bar's onProgressChanged only stores its value; onStopTrackingTouch builds a command from
 * all five stored values, writes it into the shared mCmdSetVo, serialises it to JSON and calls
 * cotrolCmd. The open button sends open or close commands instead, and both back and view_onclick
 * return isOpen and position.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.restapi.vo.tvbox.CmdSetVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.provider.BaseProviderImpl;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.DeviceCmdHelper;
import com.midelia.zhwy.util.NetworkUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//照明设备详细
public class DimmingLightsDetailsPageAct extends AbstractBaseActivity {

    private static final String TAG = "DimmingLightsDetailsPag";
    private static final String KEY_ACTION = "action";
    /**
     * initData compares the action attribute against this value; any other value, including a
     * missing one, is treated as on.
     */
    private static final String closeStaus = "0";
    @Bind(R.id.btn_open)
    ImageView mBtnOpen;
    @Bind(R.id.tv_dev_name)
    TextView mTvDevName;
    @Bind(R.id.sb_lengnuan)
    SeekBar mSbLengnuan;
    @Bind(R.id.sb_mingan)
    SeekBar mSbMingan;
    @Bind(R.id.sb_R)
    SeekBar mSbR;
    @Bind(R.id.sb_G)
    SeekBar mSbG;
    @Bind(R.id.sb_B)
    SeekBar mSbB;
    @Bind(R.id.rl_view)
    RelativeLayout mRlView;
    @Bind(R.id.view_onclick)
    View mViewOnclick;
    /**
     * Set from the "DeviceVo" extra; its serial number goes into every command this screen sends.
     */
    private FamilyDeviceVo mFamilyDeviceVo;
    /**
     * One command object reused for every send: each send overwrites its complete command before
     * serialising, so only the latest command travels.
     */
    private CmdSetVo mCmdSetVo;
    private String familyId;
    private int position;
    private BaseProviderImpl mProvider;
    private static final String HOME_CONTROLL_ACTION = "HOME_CONTROLL_ACTION";
    /**
     * Status strings from the response data, checked in cotrolCmd; a status matching none of the
     * three shows no toast.
     */
    private static final String Control_Timeout = "300";
    private static final String CMD_NULL = "CMD_NULL";
    private static final String Control_Success = "1";
    /**
     * Last progress seen on each bar, starting at 0. A finished drag on any bar sends all five, so
     * a bar never touched still sends 0 rather than the light's current setting.
     */
    private int valueMingAn = 0;
    private int valueLenNuan = 0;
    private int valueR = 0;
    private int valueG = 0;
    private int valueB = 0;
    /**
     * Set from the device attribute in initData, flipped by each open-button tap, and returned to
     * the caller as "type".
     */
    private boolean isOpen = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_dimming_lights);
        ButterKnife.bind(this);
        // Without extras or without a device object the method returns right after binding, so
        // familyId, position and mProvider stay unset and initData and initEvent are skipped.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        mFamilyDeviceVo = (FamilyDeviceVo) bundle.getSerializable("DeviceVo");
        if (mFamilyDeviceVo == null) {
            return;
        }
        // Only the first action command is kept; it is the template for every send. A device with
        // no action commands gets an empty CmdSetVo.
        if (mFamilyDeviceVo.getActionCmds().size() > 0) {
            mCmdSetVo = mFamilyDeviceVo.getActionCmds().get(0);
        } else {
            mCmdSetVo = new CmdSetVo();
        }
        // A missing FamilyId becomes an empty string and a missing position becomes 0.
        familyId = bundle.getString("FamilyId", "");
        position = bundle.getInt("position");
        mProvider = new BaseProviderImpl();

        initData();
        initEvent();
    }

    @Override
    public void onBackPressed() {
        // Builds the same result as the view_onclick branch, so the caller gets the current isOpen
        // and position whichever way the screen closes.
        Intent mIntent = new Intent();
        mIntent.putExtra("isAirCondition", false);
        mIntent.putExtra("type", isOpen);
        mIntent.putExtra("position", position);
        setResult(RESULT_OK, mIntent);
        finish();
        super.onBackPressed();
    }

    private void initEvent() {
        // The five listeners differ only in which field onProgressChanged writes; each stop event
        // sends all five fields in the order MingAn, LenNuan, R, G, B.
        mSbB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: valueMingAn 40, valueLenNuan 10 and R, G, B at 255, 0, 0 reach the
                // helper as "40", "10", "255", "0", "0" after the serial number.
                String s = DeviceCmdHelper.DimmingLightsCmd(mFamilyDeviceVo.getSn(), valueMingAn + "", valueLenNuan + "", valueR + "", valueG + "", valueB + "");
                mCmdSetVo.setCompleteCmd(s);
                String json = Beans.toJson(mCmdSetVo);
                cotrolCmd(json);
            }

            //拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress step, including changes made in code, but nothing is
                // sent until the drag ends.
                valueB = progress;
            }
        });
        mSbG.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                String s = DeviceCmdHelper.DimmingLightsCmd(mFamilyDeviceVo.getSn(),valueMingAn + "", valueLenNuan + "", valueR + "", valueG + "", valueB + "");
                mCmdSetVo.setCompleteCmd(s);
                String json = Beans.toJson(mCmdSetVo);
                cotrolCmd(json);
            }

            //拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueG = progress;
            }
        });
        mSbR.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                String s = DeviceCmdHelper.DimmingLightsCmd(mFamilyDeviceVo.getSn(),valueMingAn + "", valueLenNuan + "", valueR + "", valueG + "", valueB + "");
                mCmdSetVo.setCompleteCmd(s);
                String json = Beans.toJson(mCmdSetVo);
                cotrolCmd(json);
            }

            //拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueR = progress;
            }
        });
        mSbLengnuan.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                String s = DeviceCmdHelper.DimmingLightsCmd(mFamilyDeviceVo.getSn(), valueMingAn + "", valueLenNuan + "", valueR + "", valueG + "", valueB + "");
                mCmdSetVo.setCompleteCmd(s);
                String json = Beans.toJson(mCmdSetVo);
                cotrolCmd(json);
            }

            //拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueLenNuan = progress;
            }
        });
        mSbMingan.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                String s = DeviceCmdHelper.DimmingLightsCmd(mFamilyDeviceVo.getSn(), valueMingAn + "", valueLenNuan + "", valueR + "", valueG + "", valueB + "");
                mCmdSetVo.setCompleteCmd(s);
                String json = Beans.toJson(mCmdSetVo);
                cotrolCmd(json);
            }

            //拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueMingAn = progress;
            }
        });
    }

    private void initData() {
        mTvDevName.setText(mFamilyDeviceVo.getDeviceName());
        // getDeviceAttr() is read as a map keyed by "action"; only the exact closeStaus string
        // counts as off.
        if (closeStaus.equals(mFamilyDeviceVo.getDeviceAttr().get(KEY_ACTION))) {
            isOpen = false;
            mBtnOpen.setImageResource(R.drawable.icon_gray_open);
            mTvDevName.setTextColor(getResources().getColor(R.color.text3));
        } else {
            isOpen = true;
            mBtnOpen.setImageResource(R.drawable.icon_red_open);
            mTvDevName.setTextColor(getResources().getColor(R.color.text1));
        }
    }


    @OnClick({R.id.btn_open, R.id.view_onclick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // Icon and name colour change before the command is sent and are not reverted if
                // sending fails, so the screen shows the requested state, not a confirmed one.
                if (isOpen) {
                    isOpen = false;
                    mBtnOpen.setImageResource(R.drawable.icon_gray_open);
                    mTvDevName.setTextColor(getResources().getColor(R.color.text3));
                    // Open and close use helpers that take only the serial number, so no seek bar
                    // values go with them.
                    String s = DeviceCmdHelper.DimmingLightsCmdClose(mFamilyDeviceVo.getSn());
                    mCmdSetVo.setCompleteCmd(s);
                    String json = Beans.toJson(mCmdSetVo);
                    cotrolCmd(json);
                } else {
                    isOpen = true;
                    mBtnOpen.setImageResource(R.drawable.icon_red_open);
                    mTvDevName.setTextColor(getResources().getColor(R.color.text1));
                    String s = DeviceCmdHelper.DimmingLightsCmdOpen(mFamilyDeviceVo.getSn());
                    mCmdSetVo.setCompleteCmd(s);
                    String json = Beans.toJson(mCmdSetVo);
                    cotrolCmd(json);
                }
                break;
            case R.id.view_onclick:
                Intent mIntent = new Intent();
                mIntent.putExtra("isAirCondition", false);
                mIntent.putExtra("type", isOpen);
                mIntent.putExtra("position", position);
                setResult(RESULT_OK, mIntent);
                finish();
                break;
        }
    }

    //发送控制指令
    private void cotrolCmd(String cmds) {
        // With no connection a toast is shown and the command is dropped, not queued.
        if (!NetworkUtils.isConnectInternet(this)) {
            ToastUtil.show("网络出错，请检查网络！");
            return;
        }
        // The request runs on the io scheduler and the response is handled on the main thread,
        // where the toasts are shown.
        SelrorelFactory.getsTvboxApiSingleton().sendCommandToBox(
                mProvider.getProjectId(),
                mProvider.getHouseNum(),
                familyId, "", "", cmds, HOME_CONTROLL_ACTION, mProvider.getUserId(), mProvider.getCustGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // A response counts as failed unless isSuccess() is true and the code is
                    // exactly "200"; only then is the status in getData() checked.
                    if (!value.isSuccess() || !"200".equals(value.getCode())) {
                        ToastUtil.show("控制出错！");
                        return;
                    }
                    if (Control_Timeout.equals(value.getData().getStatus())) {
                        ToastUtil.show("控制超时，请重试！");
                    } else if (CMD_NULL.equals(value.getData().getStatus())) {
                        ToastUtil.show("操作失败，请重试！");
                    } else if (Control_Success.equals(value.getData().getStatus())) {
                        ToastUtil.show("控制成功！");
                    }
                }, e -> {
                    // Errors from the request show the same toast as a failed response, and the
                    // throwable is logged.
                    ToastUtil.show("控制出错！");
                    LogUtils.e(e);
                });
    }
}
