/*
 * Drives the screen that requests an SMS code and then moves on to password reset. The contract
 * and login provider arrive through the injected constructor, and onCreate fills the title and
 * button text through that same contract. callGetVerity validates the phone before sendSms, which
 * starts the countdown only when the send succeeds; next checks that a code was typed before
 * building the intent.
 */
package com.midelia.zhwy.modules.login.gs.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.data.ro.SendMsgRo;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.login.IGetLoginVerityPresenter;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.gs.GsForgetPwResetPwActivity;
import com.midelia.zhwy.util.WxLoginUtil;
import com.midelia.zhwy.vo.SmsBean;

import javax.inject.Inject;

/**
 * Sends an SMS with action SD_UPDATAPWD_MSG (as the first send did). It then passes the phone and the typed code on to
 * GsForgetPwResetPwActivity.
 */
public class GsGetLoginVerityPresenterImpl extends BasePresenterImpl implements IGetLoginVerityPresenter {
    private ILoginProvider provider;
    private IGetVerityCodeContract contract;
    private static final String TAG = "GetLoginVerityPresenter";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contract.setTitle("验证手机号码");
        this.contract.setButtonText("确定");
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Inject
    public GsGetLoginVerityPresenterImpl(IGetVerityCodeContract contract, ILoginProvider ILoginProvider) {
        this.contract = contract;
        this.provider = ILoginProvider;
    }

    @Override
    public void callGetVerity(String phone) {
        // As on the forgot-password screen, only emptiness and an exact length of 11 are checked,
        // and no user-existence request is made before sending.
        if (TextUtils.isEmpty(phone)) {
            this.contract.showToast("电话不能为空");
            return;
        } else if (phone.length() != 11) {
            this.contract.showToast("手机号码不正确");
            return;
        } else {
            sendSms(phone);
        }
    }

    @Override
    public void next(String phone, String verityCode) {
        // Only the code is checked here; the phone is forwarded as given, without repeating the
        // 11-character rule.
        if (TextUtils.isEmpty(verityCode)) {
            this.contract.showToast("请输入验证码");
            return;
        }
        Intent intent = new Intent(this.contract.getActivityContext(), GsForgetPwResetPwActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", verityCode);
        this.contract.startNextActivity(intent);
    }

    @Override
    public void wxLogin() {
        WxLoginUtil.wechatLogin();
    }

    public void sendSms(String phone) {
        SmsBean smsBean = new SmsBean();
        smsBean.setProduct(this.contract.getActivityContext().getResources().getString(R.string.app_label) + "信息");

        SendMsgRo ro = new SendMsgRo();
        ro.setPhoneNum(phone);
        ro.setAction("SD_UPDATAPWD_MSG");
        ro.setParamString(new Gson().toJson(smsBean));
        ro.setOemCode(this.contract.getActivityContext().getResources().getString(R.string.app_oemcode));


        // On success the contract's countdown is started and then the toast is shown; failed
        // responses and errors only show a message.
        provider.sendMsg(ro).subscribe(value -> {
          if (value.isSuccess()) {
              contract.timeCountStart();
              contract.showToast("请注意查收");
          } else {
              contract.showToast(value.getDesc());
          }
        }, e -> {
            LogUtils.e(e);
            contract.showToast(e.getMessage());
        });
    }
}
