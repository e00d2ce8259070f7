/*
 * Drives the forgotten-password flow across two screens: one that requests and checks an SMS code,
 * and one that sets the new password. The contract passed in decides which role an instance plays;
 * callGetVerity, next and sendSms rely on the code screen, while setPassword and resetPwd rely on
 * the password screen. callGetVerity validates the phone, asks the server whether the user exists
 * and only then sends a code. next checks the inputs against the number the code was sent to and
 * opens the reset screen with phone and code. setPassword checks the password locally before
 * resetPwd sends phone, code and new password and, on success, posts a ChangePassworEvent.
 */
package com.midelia.zhwy.modules.login.finger.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.IForgetPwdProvider;
import com.midelia.zhwy.data.ro.ForgetPwdRo;
import com.midelia.zhwy.data.ro.IsUserExitRo;
import com.midelia.zhwy.data.ro.SendMsgRo;
import com.midelia.zhwy.event.ChangePassworEvent;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.login.IHandleVerityPresenter;
import com.midelia.zhwy.modules.login.finger.ForgetPwResetPwActivity;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.finger.contract.ISetPasswordContract;
import com.midelia.zhwy.modules.login.gs.GsRegisterSetPwActivity;
import com.midelia.zhwy.util.PatternUtils;
import com.midelia.zhwy.util.WxLoginUtil;
import com.midelia.zhwy.vo.SmsBean;

public class ForgetPwdPresenterImpl extends BasePresenterImpl implements IHandleVerityPresenter
        , ISetPasswordPresenter {

    private static final String TAG = "ForgetPwdPresenterImpl";
    /**
     * The same object as one of the two typed contracts below; used for toasts and resources that
     * either screen can supply.
     */
    IBaseContract contract;
    /**
     * Set only when the contract is a code screen, and stays null otherwise.
     */
    IGetVerityCodeContract getContract;
    ISetPasswordContract setContract;

    IForgetPwdProvider provider;

    /**
     * Number the last code request was made for. It stays empty until callGetVerity passes
     * validation, so next rejects any phone before a code is requested.
     */
    private String mobile = "";
    private static final String USER_NOT_EXIT = "用户不存在";

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    public ForgetPwdPresenterImpl(IBaseContract contract,IForgetPwdProvider provider) {
        this.contract = contract;
        // Only the first matching interface is taken, so a contract that implements both is
        // treated as a code screen and setContract stays null.
        if (this.contract instanceof IGetVerityCodeContract){
            getContract = (IGetVerityCodeContract) contract;
        }else if (this.contract instanceof ISetPasswordContract){
            setContract = (ISetPasswordContract) contract;
        }
        this.provider = provider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.contract instanceof IGetVerityCodeContract){
            getContract.setTitle("忘记密码");
        }else if (this.contract instanceof ISetPasswordContract){
            setContract.setTitle("设置密码");
        }
    }

    @Override
    public void callGetVerity(String phone) {
        if (TextUtils.isEmpty(phone)) {
            contract.showToast("电话不能为空");
            return;
        }

        // Only length is checked: an eleven-character value such as 13800000000 passes, while ten
        // or twelve characters are rejected.
        if (phone.length() != 11){
            contract.showToast("手机号码不正确");
            return;
        }
        // Recorded before the existence check completes, so it holds this number even if the
        // lookup or the SMS then fails.
        mobile = phone;
        IsUserExitRo isUserExitRo = new IsUserExitRo();
        isUserExitRo.setMobile(phone);
        // The OEM code comes from the app's string resources and is sent with the lookup.
        isUserExitRo.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));
        provider.isUserExist(isUserExitRo).subscribe(rv->{
            if (rv.isSuccess()){
                // A code is sent only when the server confirms that the user exists. A failed
                // lookup is logged and shown to the user.
                if (rv.getData()){
                    sendSms(phone);
                }else {
                    contract.showToast(USER_NOT_EXIT);
                }
            }else {
                LogUtils.e(TAG,rv.getDesc());
                contract.showToast(rv.getDesc());
            }
        },e->{
            LogUtils.e(e);
            contract.showToast("网络异常,请重试");
        });
    }

    @Override
    public void next(String phone, String code) {
        if (TextUtils.isEmpty(phone)){
            getContract.showToast("请输入手机号码");
            return;
        }

        if (TextUtils.isEmpty(code)){
            getContract.showToast("请输入验证码");
            return;
        }

        // Stops a code requested for one number from being submitted with another; asking for a
        // code on 13800000000 and then editing the field to 13900000000 ends here.
        if (!mobile.equals(phone)){
            getContract.showToast("验证码与手机号不一致");
            return;
        }

        // Both operands are fixed, differing literals, so this is false and the else branch opens
        // ForgetPwResetPwActivity.
        if("gswl".equals("mingshi")){
            Intent intent = new Intent(getContract.getActivityContext(), GsRegisterSetPwActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("code", code);
            getContract.startNextActivity(intent);
        }
        else{
            Intent intent = new Intent(getContract.getActivityContext(), ForgetPwResetPwActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("code", code);
            getContract.startNextActivity(intent);
        }
    }

    @Override
    public void wxLogin() {
        WxLoginUtil.wechatLogin();
    }

    @Override
    public void setPassword(String phone, String password,String code) {
        LogUtils.i("GetLoginVerityPresenter",  "getVerifyCode3");
        // Checks run in order: non-empty, then letters and digits only, then a length from 6 to 16
        // inclusive. Only a password passing all three is sent, so abc123 (6 characters) goes
        // through and abc12 (5) is rejected.
        if (!"".equals(password)) {
            boolean isAlphabet = PatternUtils.matcherNumberAndAlphabet(password);
            if (!isAlphabet) {
                setContract.showToast("只能输入数字与字母");
            } else {
                int len = password.length();
                if (len < 6 || len > 16) {
                    setContract.showToast("请输入6-16位数字或字母");
                } else {
                    resetPwd(phone,password,code);
                }
            }
        } else {
            setContract.showToast("密码不能为空");
        }
    }

    private void resetPwd(String phone, String password,String code) {
        ForgetPwdRo forgetPwdRo = new ForgetPwdRo();
        forgetPwdRo.setMobile(phone);
        forgetPwdRo.setNewPwd(password);
        forgetPwdRo.setCode(code);
        LogUtils.i("GetLoginVerityPresenter","code2");
        provider.forgetPwd(forgetPwdRo)
                .subscribe(rv->{
                    if (rv.isSuccess()){
                        setContract.showToast("修改密码成功");
                        setContract.finishActivity();
                        // The event is posted after this screen finishes, so other subscribers
                        // learn that the reset succeeded.
                        LoveBus.getLovelySeat().post(new ChangePassworEvent(true));
                    }else {
                        setContract.showToast(rv.getDesc());
                    }
                },e->{
                    LogUtils.e(e);
                    setContract.showToast("网络异常,请重试");
                });
    }

    private void sendSms(String phone){
        SmsBean smsBean = new SmsBean();
        // The product field is the app label with a fixed suffix, and it is sent as JSON in the
        // param string.
        smsBean.setProduct(contract.getActivityContext().getResources().getString(R.string.app_label)+"信息");
        SendMsgRo sendMsgRo = new SendMsgRo();
        sendMsgRo.setPhoneNum(phone);
        // This action differs from the SD_LOGIN_MSG action sent by GetLoginVerityPresenterImpl.
        sendMsgRo.setAction("SD_UPDATAPWD_MSG");
        sendMsgRo.setParamString(new Gson().toJson(smsBean));
        sendMsgRo.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));
        provider.sendMsg(sendMsgRo)
                .subscribe(rv->{
                    if (rv.isSuccess()){
                        // getContract is used here, so this path needs the instance to have been
                        // built with a code screen.
                        getContract.timeCountStart();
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
