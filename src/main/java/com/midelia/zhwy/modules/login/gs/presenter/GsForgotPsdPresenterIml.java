/*
 * Handles the forgot-password phone step: getVerityCode validates the number, asks the provider
 * whether that user exists, and sends an SMS with action SD_UPDATAPWD_MSG only for an existing
 * user. After a successful send, gotoVerityCode opens GsVerityActivity2 with the phone and an
 * empty code. Both requests report failures as toasts through the shared contract, and the last
 * accepted number is kept in the mobile field.
 */
package com.midelia.zhwy.modules.login.gs.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.IForgetPwdProvider;
import com.midelia.zhwy.data.ro.IsUserExitRo;
import com.midelia.zhwy.data.ro.SendMsgRo;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.login.gs.GsVerityActivity2;
import com.midelia.zhwy.modules.login.gs.contract.GsForgotPsdContract;
import com.midelia.zhwy.vo.SmsBean;

public class GsForgotPsdPresenterIml extends BasePresenterImpl implements GsForgotPsdContract.BasePresenter {
    private static final String TAG = "GsForgotPsdPresenterIml";
    private  IBaseContract contract;
    private IForgetPwdProvider provider;
    private String mobile;

    public GsForgotPsdPresenterIml(IBaseContract contract, IForgetPwdProvider provider) {
        this.contract = contract;
        this.provider = provider;
    }

    @Override
    public void next(String phone, String verityCode) {

    }

    @Override
    public void getVerityCode(String phone) {
        // Only emptiness and a length of exactly 11 are checked; "1380013800" (10 characters) is
        // refused, but an 11-character value containing letters passes on.
        if (TextUtils.isEmpty(phone)) {
            contract.showToast("电话不能为空");
            return;
        } else if (phone.length() != 11) {
            contract.showToast("手机号码不正确");
            return;
        }

        mobile = phone;
        //请求接口判断用户是否存在
        IsUserExitRo ro = new IsUserExitRo();
        ro.setMobile(phone);
        ro.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));
        // A successful response whose data is true leads to sendSms; false shows that the user
        // does not exist, and a failed response shows its description.
        provider.isUserExist(ro).subscribe(value -> {
            if (value.isSuccess()) {

                if (value.getData()) {
                    sendSms(phone);
                } else {
                    contract.showToast("用户不存在");
                }
            } else {
                LogUtils.e(TAG, value.getDesc());
                contract.showToast(value.getDesc());
            }
        }, e -> {
            LogUtils.e(e);
            contract.showToast("网络异常,请重试");
        });
    }
    /**
     * The cast requires the contract given to the constructor to also be a
     * GsForgotPsdContract.BaseView, otherwise it throws ClassCastException.
     */
    private void gotoVerityCode(final String mobile, final String verityCode) {
        Intent intent;
        intent = new Intent(contract.getActivityContext(), GsVerityActivity2.class);
        intent.putExtra("phone", mobile);
        intent.putExtra("verityCode", verityCode);
        ((GsForgotPsdContract.BaseView) contract).startNextActivity(intent);

    }
    //发送短息
        private void sendSms(final String mobile) {
            SmsBean smsBean = new SmsBean();
            // The SMS template parameter is the app label followed by "信息", serialized to JSON
            // with Gson and sent as the param string.
            smsBean.setProduct(contract.getActivityContext().getResources().getString(R.string.app_label) + "信息");

            SendMsgRo ro = new SendMsgRo();
            ro.setPhoneNum(mobile);
            ro.setAction("SD_UPDATAPWD_MSG");
            ro.setParamString(new Gson().toJson(smsBean));
            ro.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));
            provider.sendMsg(ro).subscribe(value -> {
                if (value.isSuccess()) {
                    contract.showToast("请注意查收");
                    // The code passed on is empty, so GsVerityActivity2 receives only the phone as
                    // a usable value.
                    gotoVerityCode(mobile, "");
                } else {
                    contract.showToast(value.getDesc());
                }
            }, e -> {
                LogUtils.e(e);
                contract.showToast(e.getMessage());
            });
        }
}
