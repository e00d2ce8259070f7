/*
 * Shows one curtain device and sends it open, stop, close or position commands. onCreate reads the
 * device, family id and list position from the intent extras, then paints the name by the device's
 * status. The open, stop and close buttons send entries 1, 2 and 0 of the device's action command
 * list. Releasing the slider sends a command built from entry 1, with its complete command made
 * from the serial and the slider value. cotrolCmd sends each command on an IO thread and handles
 * the reply on the main thread. Leaving the screen returns isOpen and the position as the result.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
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

public class CurtainDeviceDetailsPageAct extends AbstractBaseActivity {

    @Bind(R.id.rl_open)
    RelativeLayout mRlOpen;
    @Bind(R.id.rl_stop)
    RelativeLayout mRlStop;
    @Bind(R.id.rl_close)
    RelativeLayout mRlClose;
    @Bind(R.id.sb_curtain)
    SeekBar mSbCurtain;
    @Bind(R.id.tv_dev_name)
    TextView mTvDevName;
    @Bind(R.id.ll_view)
    LinearLayout mLlView;
    @Bind(R.id.view_onclick)
    View mViewOnclick;

    /**
     * Comes from the "DeviceVo" extra. Its action command list must hold at least three entries,
     * because indexes 0 to 2 are read.
     */
    private FamilyDeviceVo mFamilyDeviceVo;
    private BaseProviderImpl mProvider;
    /**
     * Taken from the "FamilyId" extra with "" as the default, and passed with every command.
     */
    private String familyId;
    /**
     * Holds the last slider progress so that onStopTrackingTouch can send the final position
     * rather than every intermediate one.
     */
    private int valueCurtain = 0;
    /**
     * Set by initData from the device status and by successful open or close commands, then
     * returned to the caller as the "type" extra.
     */
    private boolean isOpen = false;
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pop_curtain);

        // Must come after setContentView, because binding looks views up in the inflated layout.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, or without the "DeviceVo" extra, the screen keeps its bare layout and no
        // data or slider listener is set.
        if (bundle == null) return;
        mFamilyDeviceVo = (FamilyDeviceVo) bundle.getSerializable("DeviceVo");

        if (mFamilyDeviceVo == null) return;

        familyId = bundle.getString("FamilyId", "");

        position = bundle.getInt("position");

        mProvider = new BaseProviderImpl();

        initData();
        initEvent();
    }


    private void initEvent() {
        mSbCurtain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Recorded for every change, whatever fromUser is, but a command is sent only when
                // tracking stops.
                valueCurtain = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Copies the id, action and brand from entry 1 (the open entry) but replaces the
                // complete command. For example, releasing at 40 sends CurtainCmd(serial, 40). It
                // passes true, so a successful move counts as open.
                CmdSetVo cmdSetVo = new CmdSetVo();
                cmdSetVo.setId(mFamilyDeviceVo.getActionCmds().get(1).getId());
                cmdSetVo.setAction(mFamilyDeviceVo.getActionCmds().get(1).getAction());
                cmdSetVo.setActionCmd(mFamilyDeviceVo.getActionCmds().get(1).getActionCmd());
                cmdSetVo.setBrandId(mFamilyDeviceVo.getActionCmds().get(1).getBrandId());
                cmdSetVo.setCompleteCmd(DeviceCmdHelper.CurtainCmd(mFamilyDeviceVo.getSn(), valueCurtain));
                cmdSetVo.setDeviceGlobalId(mFamilyDeviceVo.getActionCmds().get(1).getDeviceGlobalId());
                String cmd = Beans.toJson(cmdSetVo);
                cotrolCmd(cmd, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Builds the same result as a tap on view_onclick, so the caller gets the state either
        // way.
        Intent intent = new Intent();
        intent.putExtra("isAirCondition", false);
        intent.putExtra("type", isOpen);
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    private void initData() {
        mTvDevName.setText(mFamilyDeviceVo.getDeviceName());
        // An action attribute of "0" means closed, shown with text3. Any other value, including a
        // missing one, is treated as open and shown with text1. Calling equals on the constant
        // keeps a null action from throwing.
        String action = mFamilyDeviceVo.getDeviceAttr().get(KEY_ACTION);
        if (closeStaus.equals(action)) {
            mTvDevName.setTextColor(getResources().getColor(R.color.text3));
            isOpen = false;
        } else {
            mTvDevName.setTextColor(getResources().getColor(R.color.text1));
            isOpen = true;
        }
    }

    @OnClick({R.id.rl_open, R.id.rl_stop, R.id.rl_close, R.id.view_onclick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_open:
                cotrolCmd(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(1)), true);
                break;
            case R.id.rl_stop:
                // null is passed so that a successful stop leaves isOpen and the name colour
                // unchanged.
                cotrolCmd(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(2)), null);
                break;
            case R.id.rl_close:
                cotrolCmd(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(0)), false);
                break;

            case R.id.view_onclick:
                // Returns the same result as the back key and closes the screen.
                Intent intent = new Intent();
                intent.putExtra("isAirCondition", false);
                intent.putExtra("type", isOpen);
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Sent as the action type with each command. The status constants below are matched against
     * the reply's data status.
     */
    private static final String HOME_CONTROLL_ACTION = "HOME_CONTROLL_ACTION";
    private static final String KEY_ACTION = "action"; //动作
    private static final String closeStaus = "0";
    private static final String CMD_NULL = "CMD_NULL";
    private static final String Control_Success = "1";
    private static final String Control_Timeout = "300";

    private void cotrolCmd(String cmd, Boolean open) {
        // Without a connection it shows a network-error toast and sends nothing.
        if (!NetworkUtils.isConnectInternet(this)) {
            ToastUtil.show("网络出错，请检查网络！");
            return;
        }
        // The request runs on Schedulers.io and the reply is observed on the main thread, so the
        // toasts and colour changes in the callbacks touch views on the UI thread.
        SelrorelFactory.getsTvboxApiSingleton().sendCommandToBox(mProvider.getProjectId(), mProvider.getHouseNum(),
                        familyId, "", "", cmd, HOME_CONTROLL_ACTION,
                        mProvider.getUserId(), mProvider.getCustGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((value) -> {
                    // A reply counts only when isSuccess is true and the code is exactly "200".
                    // Anything else gets a control-error toast.
                    if (!value.isSuccess() || !"200".equals(value.getCode())) {
                        ToastUtil.show("控制出错！");
                        return;
                    } else {
                        // The status is checked against timeout "300", then "CMD_NULL", then
                        // success "1". Any other status shows no toast and changes no state.
                        if (Control_Timeout.equals(value.getData().getStatus())) {
                            ToastUtil.show("控制超时，请重试！");
                            return;
                        } else if (CMD_NULL.equals(value.getData().getStatus())) {
                            ToastUtil.show("操作失败，请重试！");
                            return;
                        } else if (Control_Success.equals(value.getData().getStatus())) {
                            ToastUtil.show("控制成功！");
                            // A successful open (the buttons' or the slider's) or close sets
                            // isOpen and the name colour; stop leaves them.
                            if (Boolean.FALSE.equals(open)) {
                                mTvDevName.setTextColor(getResources().getColor(R.color.text3));
                                isOpen = false;
                            } else if (Boolean.TRUE.equals(open)) {
                                mTvDevName.setTextColor(getResources().getColor(R.color.text1));
                                isOpen = true;
                            }
                        }

                    }

                }, (e) -> {
                    // Transport or parsing failures show the same control-error toast and are
                    // logged.
                    ToastUtil.show("控制出错！");
                    LogUtils.e(e);
                });

    }

}
