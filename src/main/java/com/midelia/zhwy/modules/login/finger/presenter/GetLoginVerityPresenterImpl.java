/*
 * Handles the SMS code step of login and hands the entered code back to the calling screen.
 * callGetVerity checks the phone, remembers it and sends a login code. next checks the phone and
 * code against that remembered number and finishes the screen with the code as its result. The
 * contract supplies toasts, resources, the countdown and activity finishing.
 */
package com.midelia.zhwy.modules.login.finger.presenter;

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
import com.midelia.zhwy.util.WxLoginUtil;
import com.midelia.zhwy.vo.SmsBean;

import javax.inject.Inject;

public class GetLoginVerityPresenterImpl extends BasePresenterImpl
implements IGetLoginVerityPresenter {

    IGetVerityCodeContract contract;

    ILoginProvider provider;

    /**
     * Number the last code was requested for. It starts empty, so next refuses any phone until
     * callGetVerity has accepted one.
     */
    private String mobile = "";

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Inject
    public GetLoginVerityPresenterImpl(IGetVerityCodeContract contract,ILoginProvider provider) {
        this.contract = contract;
        this.provider = provider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void callGetVerity(String phone) {
        if (TextUtils.isEmpty(phone)) {
            contract.showToast("电话不能为空");
            return;
        }

        // Only the length of eleven characters is checked; the content is not validated here.
        if (phone.length() != 11){
            contract.showToast("手机号码不正确");
            return;
        }
        // Stored before sending, so next compares against this number even if the SMS request
        // fails.
        mobile = phone;

        sendSms(mobile);

    }

    @Override
    public void next(String phone, String code) {
        if (TextUtils.isEmpty(phone)){
            contract.showToast("请输入手机号码");
            return;
        }

        if (TextUtils.isEmpty(code)){
            contract.showToast("请输入验证码");
            return;
        }

        // A field edited after requesting the code is refused here, for example a code sent to
        // 13800000000 with 13900000000 entered.
        if (!mobile.equals(phone)){
            contract.showToast("验证码与手机号不一致");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("verity", code);
        // The caller receives result code 1, with the code under the verity extra.
        contract.finishActivityWithResult(1, intent);
        contract.finishActivity();
    }

    @Override
    public void wxLogin() {
        WxLoginUtil.wechatLogin();
    }

    /**
     * Builds the same kind of message request as the forgotten-password flow, but with the
     * SD_LOGIN_MSG action; the product name is the app label plus a fixed suffix, serialized as
     * JSON.
     */
    public void sendSms(String phone){
        SmsBean smsBean = new SmsBean();
        LogUtils.d("sendsms", "sendSms: "+contract.getActivityContext().getResources().getString(R.string.app_label));
        smsBean.setProduct(contract.getActivityContext().getResources().getString(R.string.app_label)+"信息");
        SendMsgRo sendMsgRo = new SendMsgRo();
        sendMsgRo.setPhoneNum(phone);
        sendMsgRo.setAction("SD_LOGIN_MSG");
        LogUtils.d("sendsms", "sendSms: "+new Gson().toJson(smsBean));
        sendMsgRo.setParamString(new Gson().toJson(smsBean));
        sendMsgRo.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));
        provider.sendMsg(sendMsgRo)
                .subscribe(rv->{
                    if (rv.isSuccess()){
                        // The countdown starts only after the server accepts the request. A
                        // refusal shows the server's description, and an error shows the exception
                        // message.
                        contract.timeCountStart();
                        contract.showToast("请注意查收");
                    }else {
                        contract.showToast(rv.getDesc());
                    }
                },e->{
                    LogUtils.e(e);
                    contract.showToast(e.getMessage());
                });
    }

}
